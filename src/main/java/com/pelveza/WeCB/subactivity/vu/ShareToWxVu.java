/*
 * A share popup whose cancel, send-to-moments and send-to-friend TextViews act as buttons. All
 * three send their clicks to the base class's listener, and only the send-to-friend view is
 * exposed to callers.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;

public class ShareToWxVu extends BaseVuImpl {
	private TextView btn_cancel;  //分享的弹出框中取消分享按钮
	private TextView btn_sendtoCircle;  //发送到朋友圈按钮
	private TextView btn_sendtofriend;  //发送给朋友按钮
	
	@Override
	protected void onViewCreate() {
		btn_cancel = (TextView) getContentView().findViewById(R.id.btn_cancel);
		btn_sendtoCircle = findTextView(R.id.btn_sendtoCircle);
		btn_sendtofriend = findTextView(R.id.btn_sendtofriend);
		btn_sendtofriend.setOnClickListener(this);
		btn_sendtoCircle.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}
	//获取到给朋友发送的按钮数据
	public TextView getBtn_sendtofriend() {
		return btn_sendtofriend;
	}

}
