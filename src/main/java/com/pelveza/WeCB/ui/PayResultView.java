/*
 * Dialog view of a payment result, showing product, order code, original price, discount and final
 * price. Taps on its account-pay and share buttons go to the PayResultCallback set as the
 * presenter. setPayResult fills the first three values; setDiscount and setResultPrice each set
 * one value on their own.
 */
package com.pelveza.WeCB.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.contract.PayResultCallback;

public class PayResultView extends DialogBaseView {

    TextView productText, orderText, originPriceText, discountText, resultPriceText;

    Button accountButton, shareButton;

    @Override
    protected void onViewReady() {
        // The base setup runs before the views are looked up.
        super.onViewReady();
        productText = findTextView(R.id.tv_product_pay_result);
        orderText = findTextView(R.id.tv_order_pay_result);
        originPriceText = findTextView(R.id.tv_origin_price_pay_result);
        discountText = findTextView(R.id.tv_discount_pay_result);
        resultPriceText = findTextView(R.id.tv_result_price_pay_result);
        accountButton = findButton(R.id.btn_account_pay_result);
        shareButton = findButton(R.id.btn_share_pay_result);

        // Both buttons share this view's onClick, which tells them apart by id.
        accountButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    /**
     * The account and share taps go to this callback.
     */
    public void setCallback(PayResultCallback callback) {
        // The callback becomes the presenter that onClick casts to PayResultCallback.
        setPresenter(callback);
    }

    public void setPayResult(String productName, String orderCode, String price) {
        productText.setText(productName);
        orderText.setText(orderCode);
        // Prepends the currency symbol resource: a price of "30" shows as that symbol followed by
        // "30".
        originPriceText.setText(getResString(R.string.symbol_money) + price);
    }

    public void setResultPrice(String price) {
        // Shown as given, without the currency symbol the other two amounts get.
        resultPriceText.setText(price);
    }

    public void setDiscount(String discount) {
        discountText.setText(getResString(R.string.symbol_money) + discount);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both casts require the presenter to implement PayResultCallback.
        switch (v.getId()) {
            case R.id.btn_account_pay_result:
                ((PayResultCallback) getPresenter()).onAccountPay();
                break;
            case R.id.btn_share_pay_result:
                ((PayResultCallback) getPresenter()).onShare();
                break;
        }
    }
}
