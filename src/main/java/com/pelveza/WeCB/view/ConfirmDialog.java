/*
 * Modal yes/no dialog that shows one message in a custom layout with a transparent style, sized to
 * 70% of the screen width. Tapping the negative view just dismisses it. Tapping the positive view
 * forwards BUTTON_POSITIVE to the caller's listener and leaves closing the dialog to that
 * listener.
 */
package com.pelveza.WeCB.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelveza.WeCB.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener{
	
	TextView negativeView, positiveView;
	TextView contentView;
	DialogInterface.OnClickListener listener;
	
	public ConfirmDialog(Context context, String content, DialogInterface.OnClickListener listener) {
		super(context, R.style.Transparent_Dialog);
		// The title feature has to be requested before setContentView below, because the window
		// rejects feature requests once content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog is not cancelable, so the back key does not close it; only the negative view
		// or the listener can.
		this.setCancelable(false);
		this.listener = listener;
		this.setContentView(R.layout.layout_alert_dialog);
		
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// For example, a 1080 px wide display gives a 756 px dialog.
		lp.width = (int)(getContext().getResources().getDisplayMetrics().widthPixels*0.7);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		
		this.getWindow().setAttributes(lp);

		negativeView = (TextView) findViewById(R.id.tv_negative_alert);
		positiveView = (TextView) findViewById(R.id.tv_positive_alert);
		contentView = (TextView) findViewById(R.id.tv_content_alert);
		contentView.setText(content);
		negativeView.setOnClickListener(this);
		positiveView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_negative_alert:
			this.dismiss();
			break;
		case R.id.tv_positive_alert:
			// The dialog stays open after this call, and a null listener makes the positive view
			// do nothing.
			if(listener!=null)
				listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			break;
		default:
			break;
		}
	}

}
