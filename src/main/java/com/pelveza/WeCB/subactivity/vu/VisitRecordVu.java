/*
 * A plain pull-to-refresh list screen that only asks the base class to add its bottom layout.
 */
package com.pelveza.WeCB.subactivity.vu;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;

public class VisitRecordVu extends PtrListVuImpl {
	
	
	@Override
	protected void onViewCreate() {

	}

	@Override
	public boolean isAddBottomLayout() {
		return true;
	}

}
