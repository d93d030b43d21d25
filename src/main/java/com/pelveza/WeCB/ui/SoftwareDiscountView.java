package com.pelveza.WeCB.ui;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.contract.BuySoftwareCallback;

/**
 * Recycler view for the software purchase screen. It shows the amount to pay, an optional discount
 * row, a buy button and two underlined phone numbers. A buy tap goes to the BuySoftwareCallback
 * set as the presenter. A phone tap opens a dialog whose choice SoftwareDialogClickListener
 * handles. resizeList sets the list height to 56dp per item so the whole list shows without
 * scrolling inside it.
 */
public class SoftwareDiscountView extends RecyclerBaseView {

    TextView amountText, discountText, tel1Text, tel2Text;
    Button buyButton;
    View discountLayout;

    @Override
    protected void onViewReady() {
        // The base setup runs before the views are looked up.
        super.onViewReady();
        buyButton = findButton(R.id.btn_buy_software);
        discountText = (TextView) findView(R.id.tv_discount_common_pro);
        discountLayout = findView(R.id.layout_discount_common_pro);
        amountText = findTextView(R.id.tv_amount_software);
        tel1Text = findTextView(R.id.tv_tel1_common_pro);
        tel2Text = findTextView(R.id.tv_tel2_common_pro);
        // Adds the underline flag to the paint's existing flag set.
        tel1Text.getPaint().setFlags(tel1Text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tel2Text.getPaint().setFlags(tel2Text.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        buyButton.setOnClickListener(this);
        tel1Text.setOnClickListener(this);
        tel2Text.setOnClickListener(this);
        // Turns off the over-scroll edge effect on the list.
        getAdapterView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setDiscount(String discount) {
        // The discount row appears only after this call; hideDiscount hides it again.
        discountText.setText(getResString(R.string.software_discount) + discount);
        discountLayout.setVisibility(View.VISIBLE);
    }

    public void hideDiscount() {
        discountLayout.setVisibility(View.GONE);
    }

    public void setAmount(String price) {
        // Uses a literal text prefix here rather than a string resource.
        amountText.setText("需支付:" + price);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_buy_software:
                ((BuySoftwareCallback) getPresenter()).onBuy();
                break;
            case R.id.tv_tel2_common_pro:
                // Number 2 shows the purchase_explaition3 string and number 1 shows
                // purchase_explaition2. That text is both the dialog title and the number that is
                // dialled or copied, so the resource must hold a dialable number.
                showCallDialog(getResString(R.string.purchase_explaition3));
                break;
            case R.id.tv_tel1_common_pro:
                showCallDialog(getResString(R.string.purchase_explaition2));
                break;
        }
    }

    private void showCallDialog(String tel) {
        // Dialog items come from the tel_action array, and their positions drive the listener's
        // choice.
        new AlertDialog.Builder(getContext()).setTitle(tel)
                .setItems(R.array.tel_action, new SoftwareDialogClickListener(this, tel)).show();
    }

    /**
     * The buy button's tap goes to this callback.
     */
    public void setCallback(BuySoftwareCallback callback) {
        setPresenter(callback);
    }

    public void toast(int resId) {
        // Gives the package-level dialog listener access to showToast.
        showToast(resId);
    }

    public RecyclerView getAdapterView() {
        return getRecyclerView();
    }

    public void resizeList() {
        ViewGroup.LayoutParams lp = getAdapterView().getLayoutParams();
        // The dp-to-pixel value is cast to int before the multiplication. At density 1.5, one row
        // is 84 px, so 4 items give 336 px. An adapter must already be set, or getAdapter returns
        // null.
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getAppResources().getDisplayMetrics()) * getAdapterView().getAdapter().getItemCount();
        getAdapterView().setLayoutParams(lp);
    }
}
