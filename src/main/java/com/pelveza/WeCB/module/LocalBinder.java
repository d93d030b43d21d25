/*
 * Binder that holds a ClickBeautyService and returns it from getService for in-process binding.
 */
package com.pelveza.WeCB.module;

import android.os.Binder;

public class LocalBinder extends Binder {
	final ClickBeautyService service;

	public LocalBinder(ClickBeautyService service) {
		this.service = service;
	}

	public ClickBeautyService getService() {
		return service;
	}
}
