/*
 * Builds the detail screen's toolbar actions and wires its buttons. onViewReady inflates two
 * accent texts, cancel and delete, adds them hidden to the toolbar, finds the operator, checker
 * and hint texts, then applies skin colours. showCancelAndDelete slides the two texts in from
 * opposite edges, and hideCancelAndDelete hides them again. Clicks on the two texts and the two
 * add buttons go to the presenter as an OrderActionView.
 */
package com.pelveza.WeCB.activity.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.OrderActionView;
import com.pelveza.WeCB.skin.SkinManager;

public class InventoryDetailFragment extends RecyclerBaseView {
	Button addButton1, addButton2;
	TextView operatorText;
	TextView checkerText;

	TextView productNoHint, productNameHint;

	/**
	 * Needs toolbar, cancelText and deleteText already set, which onViewReady does before calling
	 * this.
	 */
	private void addToolbarViews() {
		// Wraps its content and is centred vertically; left gravity plus the large left margin pin
		// cancel to the toolbar's start.
		Toolbar.LayoutParams cancelParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
		cancelParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		cancelParams.leftMargin = getResources2().getDimensionPixelSize(R.dimen.dimen_large);
		toolbar.addView(cancelText, cancelParams);
		// Added hidden; only showCancelAndDelete makes it visible.
		cancelText.setVisibility(View.GONE);

		Toolbar.LayoutParams deleteParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
		// Right gravity with a matching right margin puts delete at the far end. That margin is
		// also part of the distance it slides in from.
		deleteParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		deleteParams.rightMargin = getResources2().getDimensionPixelSize(R.dimen.dimen_large);
		toolbar.addView(deleteText, deleteParams);
		deleteText.setVisibility(View.GONE);
	}

	/**
	 * Each colour step is skipped when the lookup returns 0, and the drawable step is skipped when
	 * no drawable comes back, so the layout's own styling stays. A null skin manager skips all
	 * three steps.
	 */
	private void applyTheme() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int textColorId = skinManager.getResourceId("primaryColor", "color");
			if (textColorId != 0) {
				int color = skinManager.getSkinColor(textColorId);

				productNoHint.setTextColor(color);
				productNameHint.setTextColor(color);
			}

			// The theme layout background uses the same primaryColor entry as the hint texts.
			int layoutColorId = skinManager.getResourceId("primaryColor", "color");
			if (layoutColorId != 0) {
				int color = skinManager.getSkinColor(layoutColorId);
				themeLayout.setBackgroundColor(color);
			}

			int drawableId = skinManager.getResourceId("selector_main_button", "drawable");
			Drawable drawable = skinManager.getSkinDrawable(drawableId);
			if (drawable != null) {
				addButton1.setBackgroundDrawable(drawable);
				addButton2.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * Found on the root view, so the layout must contain R.id.toolbar.
	 */
	Toolbar toolbar;
	TextView cancelText;
	TextView deleteText;
	View bottomLayout;
	View themeLayout;

	public void setCheckerAndOperator(String operator, String checker) {
		operatorText.setText(operator);
		checkerText.setText(checker);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();

		toolbar = (Toolbar) getRootView().findViewById(R.id.toolbar);
		// Both texts come from the same layout, so each gets its own id here for onClick to tell
		// them apart.
		cancelText = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
		cancelText.setId(R.id.tv_cancel);
		cancelText.setText(R.string._cancel);
		deleteText = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
		deleteText.setId(R.id.tv_delete);
		deleteText.setText(R.string._delete);
		addButton1 = findButton(R.id.btn_add1_inventory);
		addButton2 = findButton(R.id.btn_add2_inventory);
		checkerText = findTextView(R.id.tv_checker_inventory_detail);
		operatorText = findTextView(R.id.tv_operator_inventory_detail);
		productNoHint = findTextView(R.id.hint_productno);
		productNameHint = findTextView(R.id.hint_productname);
		bottomLayout = getRootView().findViewById(R.id.layout_bottom_inventory_detail);
		themeLayout = getRootView().findViewById(R.id.layout_inventory_theme);

		cancelText.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		addButton1.setOnClickListener(this);
		addButton2.setOnClickListener(this);

		addToolbarViews();
		// Runs last because it writes to the hint texts, the add buttons and the theme layout
		// found above.
		applyTheme();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every branch casts the presenter to OrderActionView, so a presenter of any other type
		// fails with a ClassCastException on the first of these clicks.
		switch (v.getId()) {
			case R.id.tv_cancel:
				((OrderActionView) getPresenter()).onReject();
				break;
			case R.id.tv_delete:
				((OrderActionView) getPresenter()).onAccept();
				break;
			case R.id.btn_add1_inventory:
				((OrderActionView) getPresenter()).onShip();
				break;
			case R.id.btn_add2_inventory:
				((OrderActionView) getPresenter()).onFinish();
				break;
			default:
				break;
		}
	}

	/**
	 * Measures each text with unspecified bounds to get its width, then slides it over 300 ms from
	 * just outside its edge to 0. A 120-pixel cancel text with a 24-pixel margin starts at -144;
	 * delete starts at its width plus its right margin, on the positive side.
	 */
	public void showCancelAndDelete() {
		cancelText.setVisibility(View.VISIBLE);
		cancelText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The cast holds because addToolbarViews attached the text with Toolbar.LayoutParams.
		ObjectAnimator.ofFloat(cancelText, "translationX",
				 -(cancelText.getMeasuredWidth() + ((Toolbar.LayoutParams) cancelText.getLayoutParams()).leftMargin),
				0).setDuration(300).start();

		deleteText.setVisibility(View.VISIBLE);
		deleteText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		ObjectAnimator.ofFloat(deleteText, "translationX",
		(deleteText.getMeasuredWidth()+ ((Toolbar.LayoutParams)deleteText.getLayoutParams()).rightMargin),
				0).setDuration(300).start();
	}

	/**
	 * Hides both at once, with no reverse animation.
	 */
	public void hideCancelAndDelete() {
		cancelText.setVisibility(View.GONE);
		deleteText.setVisibility(View.GONE);
	}

	public void hideBottomLayout() {
		bottomLayout.setVisibility(View.GONE);
	}
}
