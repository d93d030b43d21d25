/*
 * Sets up a pull-to-refresh list that shows the empty_remind text while it has no items, and
 * answers true to isAddBottomLayout.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;

public class VisitSelectTypeVu extends PtrListVuImpl {
	TextView empty_remind;
	@Override
	protected void onViewCreate() {
		empty_remind = findTextView(R.id.empty_remind);
		 getListView().setEmptyView(empty_remind);
	}
	 public boolean isAddBottomLayout(){
	    	return true;
	    }
}
