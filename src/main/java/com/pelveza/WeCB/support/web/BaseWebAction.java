/*
 * Abstract base that holds the Context a subclass acts on and reports the subclass's simple class
 * name as its interface name.
 */
package com.pelveza.WeCB.support.web;

import android.content.Context;

public abstract class BaseWebAction {
	
	final Context context;
	
	public BaseWebAction(Context context) {
		this.context = context;
	}
	
	public Context getContext() {
		return context;
	}
	
	public String getInterfaceName() {
		return getClass().getSimpleName();
	}

}
