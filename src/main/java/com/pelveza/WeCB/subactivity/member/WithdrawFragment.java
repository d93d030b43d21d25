/*
 * Dialog view for a withdrawal request: available amount, amount to withdraw, name, two account
 * fields, a link and a type spinner. onViewReady finds the views, routes clicks on the withdraw
 * button to this view's click handler and gives that button the skin's button background when one
 * exists. Callers supply the spinner's choices through setTypeAdapter, show the available amount
 * with setAbleMoney and read the entries back through the getters, which return the raw, untrimmed
 * text. Every other method needs onViewReady to have run first, because the views are null until
 * then.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

public class WithdrawFragment extends DialogBaseView {
    EditText ableMoneyEdit;
    EditText withdrawMoneyEdit;
    EditText nameEdit;
    EditText accountEdit;
    EditText account2Edit;
    EditText linkEdit;
    Spinner typeSpinner;
    Button withdrawButton;

    /**
     * The button keeps its layout background when the manager is missing or the skin has no such
     * drawable.
     */
    private void applyTheme() {
        SkinManager manager = SkinManager.getInstance(getContext());
        if (manager != null) {
            Drawable drawable = manager.getSkinDrawable(manager.getResourceId("selector_main_button", "drawable"));
            if (drawable != null) {
                withdrawButton.setBackgroundDrawable(drawable);
            }
        }
    }

    public void setTypeAdapter(BaseAdapter adapter) {
        typeSpinner.setAdapter(adapter);
    }

    /**
     * The text is shown exactly as given, with no formatting.
     */
    public void setAbleMoney(String money) {
        ableMoneyEdit.setText(money);
    }

    @Override
    protected void onViewReady() {
        ableMoneyEdit = (EditText) getRootView().findViewById(R.id.et_able_money);
        withdrawMoneyEdit = (EditText) getRootView().findViewById(R.id.et_withdraw_money);
        nameEdit = (EditText) getRootView().findViewById(R.id.et_withdraw_name);
        accountEdit = (EditText) getRootView().findViewById(R.id.et_withdraw_account);
        account2Edit = (EditText) getRootView().findViewById(R.id.et_withdraw_account2);
        linkEdit = (EditText) getRootView().findViewById(R.id.et_withdraw_link);
        typeSpinner = (Spinner) getRootView().findViewById(R.id.spinner_withdraw_type);
        withdrawButton = (Button) getRootView().findViewById(R.id.withdraw_btn);
        withdrawButton.setOnClickListener(this);
        // Theming runs last, once the withdraw button has been found.
        applyTheme();
    }

    public String getWithdrawMoney() {
        return withdrawMoneyEdit.getText().toString();
    }

    public String getAccount() {
        return accountEdit.getText().toString();
    }

    public String getAccount2() {
        return account2Edit.getText().toString();
    }

    public String getLink() {
        return linkEdit.getText().toString();
    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    /**
     * Returns the spinner itself so callers can read its current selection.
     */
    public Spinner getTypeSpinner() {
        return typeSpinner;
    }
}
