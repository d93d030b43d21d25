/*
 * A pull-to-refresh list with the base bottom layout turned on; it finds the add-remark button and
 * sends its clicks to the base class's listener.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.Button;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;

public class MemberRemarkListVu extends PtrListVuImpl {
	Button remark_add_btn;
	
	@Override
	protected void onViewCreate() {
		remark_add_btn = (Button) getContentView().findViewById(R.id.remark_add_btn);
		remark_add_btn.setOnClickListener(this);
	}
	
	@Override
	public boolean isAddBottomLayout() {
		return true;
	}



}
