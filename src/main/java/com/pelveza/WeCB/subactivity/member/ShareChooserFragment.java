/*
 * Share choice dialog with send-to-friend, send-to-circle and cancel entries. onViewReady binds
 * the three entries, sends all their clicks to this view, then skins them. The click handler must
 * tell them apart by view id.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

public class ShareChooserFragment extends DialogBaseView {
	private TextView sendToFriendView;
	private TextView sendToCircleView;
	private TextView cancelView;
	/**
	 * The single Drawable object fetched here becomes the background of all three entries. If it
	 * is missing, all three keep their layout backgrounds.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("selector_main_button", "drawable"));
			if (drawable != null) {
				sendToFriendView.setBackgroundDrawable(drawable);
				sendToCircleView.setBackgroundDrawable(drawable);
				cancelView.setBackgroundDrawable(drawable);
			}
		}
	}
	/**
	 * All three entries must be bound before the listeners are set and applySkin runs.
	 */
	@Override
	protected void onViewReady() {
		cancelView = (TextView) getContentView().findViewById(R.id.btn_cancel);
		sendToCircleView = findTextView(R.id.btn_sendtoCircle);
		sendToFriendView = findTextView(R.id.btn_sendtofriend);
		
		sendToFriendView.setOnClickListener(this);
		sendToCircleView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		
		applySkin();
	}
	public TextView getSendToFriendView() {
		return sendToFriendView;
	}
}
