/*
 * A pull-to-refresh list with the base bottom layout turned on; it finds the add-reminder button
 * and sends its clicks to the base class's listener.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.Button;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;

public class MemberRemindListVu extends PtrListVuImpl {
	Button remind_add_btn;
	
	@Override
	protected void onViewCreate() {
		remind_add_btn = (Button) getContentView().findViewById(R.id.remind_add_btn);
		remind_add_btn.setOnClickListener(this);
	}
	
	@Override
	public boolean isAddBottomLayout() {
		return true;
	}

}
