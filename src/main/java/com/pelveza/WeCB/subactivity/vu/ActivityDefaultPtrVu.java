/*
 * List view based on PtrListVuImpl that asks for the bottom layout and adds no setup of its own.
 */
package com.pelveza.WeCB.subactivity.vu;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;

public class ActivityDefaultPtrVu extends PtrListVuImpl {
	@Override
	public boolean isAddBottomLayout() {
		return true;
	}

	@Override
	protected void onViewCreate() {
	}

}
