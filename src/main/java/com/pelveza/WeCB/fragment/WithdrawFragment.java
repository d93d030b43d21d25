/*
 * Withdrawal form. It shows the wallet info passed in by the caller and checks the amount,
 * account, repeated account and real name fields. It then submits them through ApiRequester with
 * request id 156. WithdrawCallback receives the response; a success posts the refresh event and
 * closes this screen. The id is registered in initData, and the callback is detached in onDestroy.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.ui.WithdrawView;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.util.ToolbarUtils;

public class WithdrawFragment extends AppActivityPresenter implements View.OnClickListener {
    public static final String TAG = WithdrawFragment.class.getSimpleName();
    ResponseDispatcher resultCallback = new WithdrawCallback(this);

    private void submitWithdraw(String balance, String account, String realname) {
        showProgress();
        // The amount is sent as a double parsed from the trimmed field text.
        ApiRequester.getInstance().withdraw(156, resultCallback, Double.parseDouble(balance), account, realname);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, an empty amount is reported even when the account is empty too.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (TextChecks.isEmpty(((WithdrawView) getViewDelegate()).getAmountEditText())) {
            showToast(R.string.money_not_null);
            valid = false;
        } else if (TextChecks.isEmpty(((WithdrawView) getViewDelegate()).getAccountEditText())) {
            showToast(R.string.zfb_account_notnull);
            valid = false;
        } else if (!((WithdrawView) getViewDelegate()).getAccountEditText().getText().toString().trim().equals(((WithdrawView) getViewDelegate()).getAccountConfirmEditText().getText().toString().trim())) {
            showToast(R.string.account_not_equals);
            valid = false;
        } else if (TextChecks.isEmpty(((WithdrawView) getViewDelegate()).getRealNameEditText())) {
            showToast(R.string.plz_input_aliPay_username);
            valid = false;
        }
        return valid;
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, "提现");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void initData() {
        resultCallback.register(156);
        if (getArguments() != null) {
            // "extra" carries the pageExtra string that WithdrawRecordFragment's menu action
            // passes in.
            String money = getArguments().getString("extra");
            ((WithdrawView) getViewDelegate()).showWalletInfo(money);
        }

    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class getPresenterClass() {
        return WithdrawView.class;
    }

    @Override
    public void onClick(View v) {
        // Only the withdraw button id is acted on, and only after every check passes.
        switch (v.getId()) {
            case R.id.withdraw_btn:
                if (validateInput()) {
                    String withdrawAmount = ((WithdrawView) getViewDelegate()).getAmountEditText().getText().toString().trim();
                    String account = ((WithdrawView) getViewDelegate()).getAccountEditText().getText().toString().trim();
                    String realname = ((WithdrawView) getViewDelegate()).getRealNameEditText().getText().toString();

                    submitWithdraw(withdrawAmount, account, realname);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host window pans for the keyboard and starts with the keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        // Detaches the callback from the shared requester before the base teardown.
        ApiRequester.getInstance().removeListener(resultCallback);
        super.onDestroy();
    }
}
