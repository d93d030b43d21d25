/*
 * Drives a screen for creating an admin account: it fetches the current admin account on start,
 * checks the entered name and passwords, and then posts them to the server. initData registers
 * codes 150 and 151 on the AccountCallback dispatcher before any request is sent. Each request
 * first shows a progress dialog that cannot be cancelled. The input widgets come from the view
 * object that getPresenter() returns. onDestroy removes the dispatcher from ApiRequester.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.HashMap;

public class AddAccountFragment extends AppActivityPresenter implements View.OnClickListener {
    public static final String TAG = AddAccountFragment.class.getSimpleName();
    /**
     * One dispatcher serves both requests on this screen; it is passed to every ApiRequester call
     * here together with code 150 or 151.
     */
    ResponseDispatcher presenter = new AccountCallback(this);

    @Override
    public void setupViews() {
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.add_manager_account_reverse);

    }

    /**
     * Shows a progress dialog that cannot be cancelled before fetching with code 151, which
     * initData registers; AccountCallback hides it.
     */
    void refreshAccountData() {
        showProgress();
        ((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).setDialogCancelable(false);
        ApiRequester.getInstance().getAdminAccount(151, presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_account;
    }

    @Override
    public void initData() {
        // Both codes are registered before refreshAccountData sends 151, so the code is already
        // known to the dispatcher when the first reply comes back.
        presenter.register(150);
        presenter.register(151);
        refreshAccountData();
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public Class getPresenterClass() {
        return com.pelveza.WeCB.subactivity.member.AddAccountFragment.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addAccount_btn:
                // Only input that passes every check reaches the network; a failing check shows
                // its own toast and nothing is sent.
                if (validateInput()) {
                    submitAccount(((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).getAccountNameEdit().getText().toString().trim(), ((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).getPasswordEdit().getText().toString().trim());
                }

                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows: empty name, then
     * empty password, then mismatch. Password and confirmation are compared after trimming, so
     * "abc " and "abc" count as equal.
     */
    private boolean validateInput() {
        if (TextChecks.isEmpty(((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).getAccountNameEdit())) {
            showToast(R.string.account_notnull);
            return false;
        } else if (TextChecks.isEmpty(((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).getPasswordEdit())) {
            showToast(R.string.pwd_is_null);
            return false;
        } else if (!((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).getPasswordEdit().getText().toString().trim().equals(((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).getConfirmPasswordEdit().getText().toString().trim())) {
            showToast(R.string.pwd_inconfirmity);
            return false;
        }

        return true;
    }

    /**
     * Sends the trimmed name and password under the keys loginName and pwd with code 150, and the
     * shared dispatcher receives the reply.
     */
    private void submitAccount(String loginName, String pwd) {
        showProgress();
        ((com.pelveza.WeCB.subactivity.member.AddAccountFragment) getPresenter()).setDialogCancelable(false);
        HashMap<String, String> args = new HashMap<>();
        args.put("loginName", loginName);
        args.put("pwd", pwd);
        ApiRequester.getInstance().createAdminAccount(150, presenter, args);
    }

    @Override
    public void onDestroy() {
        // The dispatcher is detached before the superclass teardown, so ApiRequester no longer
        // holds it once the screen is gone.
        ApiRequester.getInstance().removeListener(presenter);
        super.onDestroy();
    }
}
