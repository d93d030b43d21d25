/*
 * Withdrawal dialog view. onViewReady finds the amount, account, confirmation and real-name inputs
 * and the three wallet totals, and registers this view for the withdraw button's clicks.
 * showWalletInfo fills the totals from a JSON string, and the getters hand the input fields to
 * callers that read them.
 */
package com.pelveza.WeCB.ui;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawView extends DialogBaseView {
    EditText amountEditText, accountEditText, accountConfirmEditText, realNameEditText;
    Button withdrawButton;
    TextView totalRebateText, withdrawedText, availableText;

    @Override
    protected void onViewReady() {
        // Looked up in this view: it is not yet in the activity's window here.
        amountEditText = findEditText(R.id.et_money);
        accountEditText = findEditText(R.id.et_account);
        accountConfirmEditText = findEditText(R.id.et_account_sure);
        realNameEditText = findEditText(R.id.et_realName_withdraw);
        totalRebateText = findTextView(R.id.tv_total_rebate);
        withdrawedText = findTextView(R.id.tv_withdrawed);
        availableText = findTextView(R.id.tv_able_withdraw);
        withdrawButton = findButton(R.id.withdraw_btn);
        withdrawButton.setOnClickListener(this);
        applyWithdrawButtonBackground();
    }

    /**
     * Uses the skin's selector_main_button drawable when both the skin manager and the drawable
     * exist, and keeps the layout's background otherwise.
     */
    private void applyWithdrawButtonBackground() {
        SkinManager skinManager=SkinManager.getInstance(getContext());
        if(skinManager!=null){
            int id=skinManager.getResourceId("selector_main_button","drawable");
            Drawable drawable=skinManager.getDrawable(id);
            if(drawable!=null)
                withdrawButton.setBackgroundDrawable(drawable);
        }
    }

    public void showWalletInfo(String jsonStr){
        // An empty string leaves all three totals unchanged. Each total is shown as "¥" followed
        // by the raw JSON value, so commissionSum "12.50" shows "¥12.50", and an empty value
        // leaves its text as it was.
        if(!TextChecks.isEmpty(jsonStr)){
            try {
                JSONObject jsonObject=new JSONObject(jsonStr);
                if(jsonObject!=null){
                    // getString throws JSONException for a missing key. Because the keys are read
                    // in order, a missing key skips itself and every later key, and the exception
                    // is only printed.
                    String commissionSum=jsonObject.getString("commissionSum");
                    if(!TextChecks.isEmpty(commissionSum)){
                        totalRebateText.setText("¥"+commissionSum);
                    }
                    String withDrawSum=jsonObject.getString("enableWithDrawSum");
                    if(!TextChecks.isEmpty(withDrawSum)){
                        availableText.setText("¥"+withDrawSum);
                    }
                    String hisWithDrawSum=jsonObject.getString("hisWithDrawSum");
                    if(!TextChecks.isEmpty(hisWithDrawSum)){
                        withdrawedText.setText("¥"+hisWithDrawSum);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public EditText getAccountEditText() {
        return accountEditText;
    }

    public EditText getAmountEditText() {
        return amountEditText;
    }

    public EditText getAccountConfirmEditText() {
        return accountConfirmEditText;
    }

    public EditText getRealNameEditText() {
        return realNameEditText;
    }
}
