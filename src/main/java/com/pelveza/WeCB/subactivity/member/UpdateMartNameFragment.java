/*
 * Store-name edit dialog. onViewReady binds the name field, hint and save button, sends save
 * clicks to this view, then skins them. setNameText pre-fills the current name, and getNameEdit
 * lets the caller read the new name on save.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

public class UpdateMartNameFragment extends DialogBaseView {
	EditText nameEdit;
	TextView hintView;
	Button saveButton;

	/**
	 * The hint takes the primary color only when its id is non-zero. The save button background
	 * changes only when the skin drawable exists.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int color_Id = skinManager.getResourceId("primaryColor", "color");
			if (color_Id != 0) {
				int color = skinManager.getSkinColor(color_Id);
				hintView.setTextColor(color);
			}
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("selector_main_button", "drawable"));
			if (drawable != null) {
				saveButton.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * Call this only after onViewReady, because nameEdit is null before it.
	 */
	public void setNameText(final String name) {
		nameEdit.setText(name);
	}

	/**
	 * All three views must be bound before applySkin runs.
	 */
	@Override
	protected void onViewReady() {
		nameEdit = findEditText(R.id.update_name);
		hintView = findTextView(R.id.hint_update_name);
		saveButton = findButton(R.id.save_martname);

		saveButton.setOnClickListener(this);
		applySkin();
	}

	public EditText getNameEdit() {
		return nameEdit;
	}

}
