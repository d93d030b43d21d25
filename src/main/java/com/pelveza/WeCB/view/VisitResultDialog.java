/*
 * Untitled dialog with three choice buttons and a close button. A choice dismisses the dialog and
 * then reports its position, 0 to 2, to the listener if one is set. The close button has its own
 * listener that only dismisses, and touches outside the dialog do not close it.
 */
package com.pelveza.WeCB.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pelveza.WeCB.R;

public class VisitResultDialog extends Dialog implements View.OnClickListener{
	
	Button firstButton, secondButton, thirdButton, closeButton;
	VisitChoiceListener listener;

	public VisitResultDialog(Context context, VisitChoiceListener listener) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.visit_result_dialog);
		this.setCanceledOnTouchOutside(false);
		bindViews();
		// The listener is assigned after bindViews, but clicks can only arrive later, so onClick
		// always sees it.
		this.listener = listener;
	}
	
	private void bindViews(){
		firstButton = (Button)this.findViewById(R.id.visit_button1);
		secondButton = (Button)this.findViewById(R.id.visit_button2);
		thirdButton = (Button)this.findViewById(R.id.visit_button3);
		closeButton = (Button)this.findViewById(R.id.visit_button4);
		setListeners();
	}
	
	private void setListeners(){
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		closeButton.setOnClickListener(new VisitDismissListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// Dismissing before the switch means each choice closes the dialog, even when no listener
		// is set.
		dismiss();
		switch (v.getId()) {
		case R.id.visit_button1:
			if(listener!=null)
				listener.onVisitChoice(0);
			break;
		case R.id.visit_button2:
			if(listener!=null)
				listener.onVisitChoice(1);
			break;
		case R.id.visit_button3:
			if(listener!=null)
				listener.onVisitChoice(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Replaces the default window background with a transparent one before the dialog is
		// created.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		super.onCreate(savedInstanceState);
	}
	
	
}
