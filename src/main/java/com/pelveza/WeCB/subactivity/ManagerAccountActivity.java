/*
 * Screen for creating an administrator account, with the form held by an AddAccountFragment
 * presenter. When events are bound, it registers request codes 150 and 151 on a
 * ManagerAccountCallback and loads the current admin account with code 151. Clicking the add
 * button validates the form, then sends a create request with code 150; the share button opens a
 * ShareDialog instead. The form is disabled while each request is pending.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.subactivity.member.AddAccountFragment;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.pelveza.WeCB.view.ShareDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ManagerAccountActivity extends BasePresentActivity implements View.OnClickListener {

    IWXAPI wxApi;
    TextView titleView;
    ShareDialog shareDialog;

    /**
     * One dispatcher instance is registered for both codes, passed to every request and removed
     * from ApiRequester in onDestroy.
     */
    ResponseDispatcher callback = new ManagerAccountCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_account;
    }

    @Override
    protected void bindEvents() {
        // Both codes are registered before loadAccount issues its first request.
        callback.register(150);
        callback.register(151);

        loadAccount();
    }

    @Override
    public void initViews() {
        super.initViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title starts empty; setTitle later writes into this same view.
        titleView = ToolbarUtils.setToolbarTitle(getToolbar(), "");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    @Override
    public Class getPresenterClass() {
        return AddAccountFragment.class;
    }

    // 获取当前管理员账号信息
    void loadAccount() {
        notifyDataChanged();
        ((AddAccountFragment)getPresenter()).setInputEnabled(false);
        ApiRequester.getInstance().getAdminAccount(151, callback);
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast: empty name, then
     * empty password, then a password that differs from its confirmation after trimming, so "abc "
     * and "abc" count as equal.
     */
    private boolean validateInput() {
        if (TextChecks.isEmpty(((AddAccountFragment)getPresenter()).getAccountNameEdit())) {
            showToast(R.string.account_notnull);
            return false;
        } else if (TextChecks.isEmpty(((AddAccountFragment)getPresenter()).getPasswordEdit())) {
            showToast(R.string.pwd_is_null);
            return false;
        } else if (!((AddAccountFragment)getPresenter()).getPasswordEdit().getText().toString().trim()
                .equals(((AddAccountFragment)getPresenter()).getConfirmPasswordEdit().getText().toString().trim())) {
            showToast(R.string.pwd_inconfirmity);
            return false;
        }

        return true;
    }

    private void submitAccount(String account, String pwd) {
        notifyDataChanged();
        ((AddAccountFragment)getPresenter()).setInputEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        // The server receives the keys loginName and pwd.
        params.put("loginName", account);
        params.put("pwd", pwd);
        ApiRequester.getInstance().createAdminAccount(150, callback, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_to_friend: // 分享给好友
                shareDialog = new ShareDialog(this, new ShareSelectListener(this));
                shareDialog.show();
                break;
            case R.id.addAccount_btn: // 提交账号注册信息
                if (validateInput()) {
                    // The values are trimmed the same way validateInput compared them.
                    String account = ((AddAccountFragment) getPresenter()).getAccountNameEdit().getText().toString().trim();
                    String pwd = ((AddAccountFragment) getPresenter()).getPasswordEdit().getText().toString().trim();
                    submitAccount(account, pwd);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The callback is detached from the shared ApiRequester singleton before teardown.
        ApiRequester.getInstance().removeListener(callback);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setTitle(int resId) {
        // If setTitle runs before initViews has created the title view, a new title view is
        // created from the resource id.
        if (titleView != null) {
            titleView.setText(resId);
        } else {
            titleView = ToolbarUtils.setToolbarTitle(getToolbar(), resId);
        }
    }
}
