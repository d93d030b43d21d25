/*
 * Runs an inventory detail screen built on a recycler view. It has a toolbar with cancel and
 * delete actions, two add buttons, operator and checker labels, and a bottom layout. All clicks go
 * to the callback. The cancel and delete actions start hidden; showDeleteButton slides them in
 * from the toolbar's left and right edges, and hideDeleteButton hides them at once.
 */
package com.pelveza.WeCB.activity.vu;

import android.animation.ObjectAnimator;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.Toolbar.LayoutParams;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.InventoryDetailCallBack;

public class InventoryDetailVu extends RecyclerViewVuImpl<InventoryDetailCallBack>{

	Toolbar mToolbar;
	TextView tv_cancel;
	TextView tv_delete;
	Button btn_add1, btn_add2;
	TextView tv_checker, tv_operator;
	View mBottomLayout;
	
	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		mToolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);
		// Both actions are inflated from the same layout, so each gets its id here; onClick uses
		// those ids to tell the two apart.
		tv_cancel = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
		tv_cancel.setId(R.id.tv_cancel);
		tv_cancel.setText(R.string._cancel);
		tv_delete = (TextView) View.inflate(getContext(), R.layout.textview_accent, null);
		tv_delete.setId(R.id.tv_delete);
		tv_delete.setText(R.string._delete);
		btn_add1 = findButton(R.id.btn_add1_inventory);
		btn_add2 = findButton(R.id.btn_add2_inventory);
		tv_checker = findTextView(R.id.tv_checker_inventory_detail);
		tv_operator = findTextView(R.id.tv_operator_inventory_detail);
		mBottomLayout = getContentView().findViewById(R.id.layout_bottom_inventory_detail);

		tv_cancel.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		btn_add1.setOnClickListener(this);
		btn_add2.setOnClickListener(this);

		// Adding the views to the toolbar gives them the Toolbar.LayoutParams that
		// showDeleteButton casts to when it reads the margins.
		setUpToolBar();
	}

	private void setUpToolBar() {
		LayoutParams lp = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		lp.leftMargin = getResources().getDimensionPixelSize(
				R.dimen.dimen_large);
		mToolbar.addView(tv_cancel, lp);
		tv_cancel.setVisibility(View.GONE);

		LayoutParams lp2 = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp2.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		lp2.rightMargin = getResources().getDimensionPixelSize(
				R.dimen.dimen_large);
		mToolbar.addView(tv_delete, lp2);
		tv_delete.setVisibility(View.GONE);
	}
	/**
	 * The operator comes first and the checker second, which is the reverse of the field order.
	 */
	public void setUser(String operator,String checker){
		tv_operator.setText(operator);
		tv_checker.setText(checker);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.tv_cancel:
			getCallBack().hideDeleteView();
			break;
		case R.id.tv_delete:
			getCallBack().deleteSelectProduct();
			break;
		case R.id.btn_add1_inventory:
			getCallBack().addCustomerProduct();
			break;
		case R.id.btn_add2_inventory:
			getCallBack().addShopProduct();
			break;
		}
	}	
	public void showDeleteButton() {
		tv_cancel.setVisibility(View.VISIBLE);
		// Measuring gives a width even though the view was GONE and has not been laid out.
		tv_cancel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// Starts one full width plus the left margin to the left, which is just off the edge, and
		// ends at the view's place. For example, a width of 120 px and a margin of 24 px animate
		// from -144 to 0 over 300 ms.
		ObjectAnimator
				.ofFloat(
						tv_cancel,
						"translationX",
						-(tv_cancel.getMeasuredWidth() + ((LayoutParams) tv_cancel
								.getLayoutParams()).leftMargin), 0)
				.setDuration(300).start();
		tv_delete.setVisibility(View.VISIBLE);
		tv_delete.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The mirror image of the cancel slide: it starts off the right edge by the width plus the
		// right margin.
		ObjectAnimator
				.ofFloat(
						tv_delete,
						"translationX",
						tv_delete.getMeasuredWidth()
								+ ((LayoutParams) tv_delete.getLayoutParams()).rightMargin,
						0).setDuration(300).start();
	}
	
	/**
	 * Hides both actions at once, with no reverse animation.
	 */
	public void hideDeleteButton(){
		tv_cancel.setVisibility(View.GONE);
		tv_delete.setVisibility(View.GONE);
	}
	public void hideBottomView(){
		mBottomLayout.setVisibility(View.GONE);
	}
}
