/*
 * Bottom sheet that offers two share targets and a cancel action, stretched to the full width of
 * the window. Each share button first reports its ShareTarget to the listener, if there is one,
 * and then dismisses the dialog; cancel only dismisses.
 */
package com.pelveza.WeCB.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelveza.WeCB.R;

public class ShareDialog extends Dialog implements View.OnClickListener{
	
	TextView wechatButton;
	TextView timelineButton;
	TextView cancelButton;
	ShareTargetListener listener;

	public ShareDialog(Context context, ShareTargetListener listener) {
		super(context, R.style.Share_dialog);
		// This has to come before setContentView, because the window accepts feature requests only
		// before content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		this.listener = listener;
		
		lp.x = 0;
		lp.y = -1000;
		lp.gravity = Gravity.BOTTOM;
		// Pushes the edited width, position and gravity onto the window.
		this.onWindowAttributesChanged(lp);
		
		View view = View.inflate(context, R.layout.layout_share_dialog, null);
		// The large minimum width makes the content take all the width the window allows.
		view.setMinimumWidth(10000);
		this.setContentView(view);
		wechatButton = (TextView)this.findViewById(R.id.tv_share_wechat);
		timelineButton = (TextView)this.findViewById(R.id.tv_share_wxtimeline);
		cancelButton = (TextView)this.findViewById(R.id.tv_cancel_share);
		
		cancelButton.setOnClickListener(this);
		timelineButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_share_wechat:
			if (listener != null) {
				listener.onShareTarget(ShareTarget.WX_FRIEND);
			}
			dismiss();
			break;
		case R.id.tv_share_wxtimeline:
			if (listener != null) {
				listener.onShareTarget(ShareTarget.WX_TIME_LINE);
			}
			dismiss();
			break;
		case R.id.tv_cancel_share:
			dismiss();
			break;
		default:
			break;
		}
	}
}
