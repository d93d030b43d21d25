/*
 * Payment screen showing name, amount, discount and result texts set by the caller, plus a choice
 * of payment method. onViewReady finds the views and wires the pay button, whose click reports the
 * chosen method to the presenter, which must implement PayMethodView.
 */
package com.pelveza.WeCB.activity.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.PayMethodView;
import com.pelveza.WeCB.bean.PayInfo;

/**
 * <p>描述：付款Ui</p>
 */
public class PayView extends DialogBaseView {

	TextView nameText;
	TextView amountText;
	TextView discountText;
	TextView resultText;
	RadioGroup payMethodGroup;
	Button payButton;

	/**
	 * 设置优惠信息
	 *
	 * @param discount discount
	 */
	public void setDiscountText(String discount) {
		discountText.setText(discount);
	}

	/**
	 * 设置名称和金额
	 *
	 * @param name   name
	 * @param amount amount
	 */
	public void setNameAndAmount(String name, String amount) {
		nameText.setText(name);
		amountText.setText(amount);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		nameText = findTextView(R.id.tv_name_pay);
		amountText = findTextView(R.id.tv_amount_pay);
		discountText = findTextView(R.id.tv_discount_pay);
		resultText = findTextView(R.id.tv_result_pay);
		payMethodGroup = (RadioGroup) findView(R.id.rg_pay_method);
		payButton = findButton(R.id.btn_pay_product);
		// Only the pay button is wired; the radio group is read at click time, not when the choice
		// changes.
		payButton.setOnClickListener(this);
	}

	/**
	 * 设置结果金额
	 *
	 * @param result result
	 */
	public void setResultText(String result) {
		resultText.setText(result);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_pay_product:
				// Only the Alipay radio selects ALIPAY; any other checked button, or none at all
				// (reported as -1), selects WX.
				if (payMethodGroup.getCheckedRadioButtonId() == R.id.rb_alipay_pay) {
					((PayMethodView) getPresenter()).setPayMethod(PayInfo.PayMethod.ALIPAY);
				} else {
					((PayMethodView) getPresenter()).setPayMethod(PayInfo.PayMethod.WX);
				}
				break;
		}
	}
}
