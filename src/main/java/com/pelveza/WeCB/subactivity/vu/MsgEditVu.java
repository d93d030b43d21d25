/*
 * A message-compose screen: it finds the message box and the send button, sends send clicks to the
 * base class's listener, and hands the box out so a caller can read the text to send.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;

public class MsgEditVu extends BaseVuImpl {
	EditText et_msg;
	Button sendMsg_btn;
	
	@Override
	protected void onViewCreate() {	
		et_msg = (EditText) getContentView().findViewById(R.id.et_msg);
		sendMsg_btn = (Button) getContentView().findViewById(R.id.sendMsg_btn);
		sendMsg_btn.setOnClickListener(this);
	}
	
	/**
	 * 返回消息输入框
	 * @return
	 */
	public EditText getEt_msg(){
		return et_msg;
	}
}
