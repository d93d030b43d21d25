/*
 * Message-sending dialog. onViewReady binds the text field and send button, sends send clicks to
 * this view, then skins the button. getMessageEdit lets the caller read the typed message when
 * send is tapped.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

public class SendMessageFragment extends DialogBaseView {
	EditText messageEdit;
	Button sendButton;

	/**
	 * The primary color is looked up but only the send button background changes, and only when
	 * the skin drawable exists.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int color_Id = skinManager.getResourceId("primaryColor", "color");
			if (color_Id != 0) {
				int color = skinManager.getSkinColor(color_Id);
			}
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("selector_main_button", "drawable"));
			if (drawable != null) {
				sendButton.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * Both views must be bound before applySkin runs.
	 */
	@Override
	protected void onViewReady() {
		messageEdit = (EditText) getContentView().findViewById(R.id.et_msg);
		sendButton = (Button) getContentView().findViewById(R.id.sendMsg_btn);

		sendButton.setOnClickListener(this);
		applySkin();
	}
	public EditText getMessageEdit() {
		return messageEdit;
	}
}
