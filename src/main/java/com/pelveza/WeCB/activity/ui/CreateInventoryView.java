/*
 * New-inventory form with date, store and remark fields that report to an InventoryCreateListener.
 * Tapping the date opens a picker seeded with today, tapping the store opens a list dialog whose
 * pick StoreSelectListener turns into a store, and the create button submits the trimmed remark. A
 * text watcher keeps a remaining-characters count under the remark. setListener must be called
 * before any of these can fire.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

import java.util.Calendar;

/**
 * <p>描述：新建盘点界面</p>
 */
public class CreateInventoryView extends DialogBaseView implements TextWatcher,
		OnDateSetListener {

	TextView dateText;
	TextView storeText;
	EditText remarkEdit;
	Button createButton;
	TextView remarkCountText;
	/**
	 * Read by StoreSelectListener as well as by this view; it must be set before the user
	 * interacts.
	 */
	InventoryCreateListener listener;
	TextView hintDateText;
	TextView hintDateSecondText;
	// 应用主题
	private void applyTheme() {
		SkinManager sm = SkinManager.getInstance(getContext());
		if (sm != null) {
			int colorID = sm.getResourceId("primaryColor", "color");
			if (colorID != 0) {
				int color = sm.getSkinColor(colorID);
				hintDateText.setTextColor(color);
				hintDateSecondText.setTextColor(color);
			}
			int selectorBg = sm.getResourceId("selector_main_button", "drawable");
			Drawable cb = sm.getSkinDrawable(selectorBg);
			// A missing skin drawable leaves the button's layout background.
			if (cb != null)
				createButton.setBackgroundDrawable(cb);
		}

	}
	@Override
	public void onDateSet(DatePicker d, int year, int month, int day) {
		// The month comes straight from the picker and is zero-based, so March arrives as 2.
		listener.onDatePicked(year, month, day);
	}

	public void setListener(InventoryCreateListener listener) {
		this.listener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Remaining characters out of 120: a 30-character remark shows 90.
		remarkCountText.setText(String.valueOf(120 - s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * 设置时间
	 *
	 * @param dateText dateText
	 */
	public void setDateText(String dateText) {
		this.dateText.setText(dateText);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		remarkCountText = findTextView(R.id.tv_textLength_create_inventory);
		dateText = findTextView(R.id.tv_date_create_inventory);
		createButton = findButton(R.id.btn_create_inventory);
		storeText = findTextView(R.id.tv_store_create_inventory);
		remarkEdit = findEditText(R.id.et_remark_create_inventory);
		hintDateText = findTextView( R.id.hint_date_create);
		hintDateSecondText = findTextView( R.id.hint_date_create);
		// The count text is first updated on the first edit of the remark.
		remarkEdit.addTextChangedListener(this);
		createButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
		storeText.setOnClickListener(this);
		applyTheme();
	}

	/**
	 * 设置店铺
	 *
	 * @param storeText storeText
	 */
	public void setStoreText(String storeText) {
		this.storeText.setText(storeText);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_date_create_inventory:
				Calendar calendar = Calendar.getInstance();
				// Calendar.MONTH is zero-based like the picker's month, so today's date is
				// preselected as it is.
				DatePickerDialog dialog =
						new DatePickerDialog(getContext(), this,
								calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
								calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				break;
			case R.id.tv_store_create_inventory:
				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
						getContext());
				builder.setTitle(R.string.select_store).setItems(
						R.array.store_items, new StoreSelectListener(this));
				builder.create().show();
				break;
			case R.id.btn_create_inventory:
				// An empty remark is submitted as an empty string; no check is made here.
				listener.onSubmit(remarkEdit.getText().toString().trim());
				break;
		}
	}
}
