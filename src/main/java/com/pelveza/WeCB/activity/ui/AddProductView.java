/*
 * Add-product screen with two grid popups for brand and series, a quantity field and a confirm
 * button, all reporting to one ProductActionListener. onViewReady looks up the views, builds both
 * popups, wires the clicks and applies the skin. Tapping the brand or series text opens its popup
 * below the top bar, a grid pick closes the popup and forwards its position, and confirm forwards
 * the parsed quantity. setListener must be called before any click, and setAdapters,
 * setSearchListener and the text setters only after onViewReady, since they use fields it fills.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.view.GridPopupWindow;
import com.pelveza.WeCB.view.SearchEditTextView;

/**
 * <p>描述：添加商品</p>
 */
public class AddProductView extends RecyclerBaseView implements AdapterView.OnItemClickListener {

	GridPopupWindow brandPopup;
	/**
	 * Its item clicks go to AddProductItemClickListener, while brandPopup's item clicks go to this
	 * view's own onItemClick.
	 */
	GridPopupWindow seriesPopup;
	TextView brandText;
	TextView seriesText;
	EditText numberEdit;
	Button configButton;
	View topAddLayout;
	View topSelectLayout;
	View bottomLayout;

	/**
	 * Created with the object, before onViewReady; it reads seriesPopup and listener only when
	 * clicked, so assigning them later works.
	 */
	AdapterView.OnItemClickListener seriesItemClickListener = new AddProductItemClickListener(this);
	ProductActionListener listener;
	SearchEditTextView searchView;

	private void applyTheme() {
		SkinManager sm = SkinManager.getInstance(getContext());
		if (sm != null) {
			int colorID = sm.getResourceId("primaryColorLight", "color");
			// A zero id means the skin has no such color, so the three layout backgrounds are left
			// as they were.
			if (colorID != 0) {
				int topAddColor = sm.getSkinColor(colorID);
				topAddLayout.setBackgroundColor(topAddColor);
				topSelectLayout.setBackgroundColor(topAddColor);
				bottomLayout.setBackgroundColor(topAddColor);
			}
			int selectorBg = sm.getResourceId("selector_main_button", "drawable");
			Drawable cb = sm.getSkinDrawable(selectorBg);
			// Without a skin drawable the button keeps its layout background.
			if (cb != null)
				configButton.setBackgroundDrawable(cb);
		}

	}

	/**
	 * 显示品牌弹窗
	 */
	private void showBrandPopup() {
		// Anchored to the top add bar, with no horizontal offset and shifted down by dimen_tiny
		// pixels.
		android.support.v4.widget.PopupWindowCompat.showAsDropDown(brandPopup, topAddLayout, 0,
				getResources().getDimensionPixelSize(R.dimen.dimen_tiny), Gravity.BOTTOM);
	}

	/**
	 * 显示品类弹窗
	 */
	private void showSeriesPopup() {
		android.support.v4.widget.PopupWindowCompat.showAsDropDown(seriesPopup, topAddLayout, 0,
				getResources().getDimensionPixelSize(R.dimen.dimen_tiny), Gravity.BOTTOM);
	}

	/**
	 * 设置品牌和品类的adapters
	 *
	 * @param brandAdapter Adapter
	 * @param seriesAdapter Adapter
	 */
	public void setAdapters(ArrayAdapter brandAdapter, ArrayAdapter seriesAdapter) {
		brandPopup.setAdapter(brandAdapter);
		seriesPopup.setAdapter(seriesAdapter);
	}

	public void setListener(ProductActionListener listener) {
		this.listener = listener;
	}

	public void setSearchListener(SearchEditTextView.SearchListener listener) {
		searchView.setSearchListener(listener);
	}

	/**
	 * 设置品牌
	 *
	 * @param text text
	 */
	public void setBrandText(String text) {
		brandText.setText(text);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		searchView = (SearchEditTextView) getRootView().findViewById(R.id.sv_add_product);
		topAddLayout = getRootView().findViewById(R.id.layout_top_add_product);
		topSelectLayout = getRootView().findViewById(R.id.layout_top_select_product);
		bottomLayout = getRootView().findViewById(R.id.layout_bottom_set_product);
		brandPopup = new GridPopupWindow(getContext(), this);
		seriesPopup = new GridPopupWindow(getContext(), seriesItemClickListener);
		brandText = findTextView(R.id.tv_brand_add_product);
		seriesText = findTextView(R.id.tv_series_add_product);
		numberEdit = findEditText(R.id.et_number_add_product);
		configButton = findButton(R.id.btn_config_add_product);
		configButton.setOnClickListener(this);
		brandText.setOnClickListener(this);
		seriesText.setOnClickListener(this);
		// Runs last because it paints views found above; before their lookup it would hit null
		// fields.
		applyTheme();
	}

	/**
	 * 设置品类
	 *
	 * @param text text
	 */
	public void setSeriesText(String text) {
		seriesText.setText(text);
	}

	/**
	 * 返回当前搜索框内的值
	 *
	 * @return 搜索框文本
	 */
	public String getSearchText() {
		return searchView.getContentText();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_brand_add_product:
				showBrandPopup();
				break;
			case R.id.tv_series_add_product:
				showSeriesPopup();
				break;
			case R.id.btn_config_add_product:
				// Stays 0 when the field is empty or the text does not parse: " 12 " gives 12,
				// while "abc" or a value beyond int range throws, the exception is swallowed, and
				// 0 is sent.
				int number = 0;
				if (!StringHelper.isEmpty(numberEdit.getText())) {
					try {
						number = Integer.valueOf(numberEdit.getText().toString().trim());
					} catch (Exception e) {
						// ignore
					}
				}
				listener.onConfirm(number);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		brandPopup.dismiss();
		listener.onBrandSelected(position);
	}
}
