/*
 * Reminder list screen with an add button. onViewReady binds the button, sends its clicks to this
 * view, then gives it the skinned main-button background.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

public class RemindAddFragment extends ListBaseView {
	Button remindAddButton;

	/**
	 * The primary color is looked up but only the button background changes, and only when the
	 * skin drawable exists.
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
				remindAddButton.setBackgroundDrawable(drawable);
			}
		}
	}

	@Override
	public boolean hasBottomLayout() {
		return true;
	}

	/**
	 * The button must be bound before applySkin runs, because applySkin sets its background.
	 */
	@Override
	protected void onViewReady() {
		remindAddButton = (Button) getContentView().findViewById(
				R.id.remind_add_btn);
		remindAddButton.setOnClickListener(this);
		applySkin();
	}

}
