/*
 * Remark editor with a text field and a save button. onViewReady binds both, sends save clicks to
 * this view, then skins the button. showRemark fills the text, and getRemarkEdit lets the caller
 * read the edited text back.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.skin.SkinManager;

public class RemarkEditFragment extends ListBaseView {
	private EditText remarkEdit;
	private Button saveButton;

	/**
	 * The primary color is looked up but only the save button background changes, and only when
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
				saveButton.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * A null remark leaves the field's current text in place.
	 */
	public void showRemark(ShopUserRemark remark) {
		if (remark != null) {
			remarkEdit.setText(remark.getRemark());
		}
	}

	/**
	 * Both views must be bound before applySkin runs.
	 */
	@Override
	protected void onViewReady() {
		remarkEdit = (EditText) getContentView().findViewById(R.id.et_remark);
		saveButton = (Button) getContentView().findViewById(R.id.save_btn);

		saveButton.setOnClickListener(this);
		applySkin();
	}

	public EditText getRemarkEdit() {
		return remarkEdit;
	}
}
