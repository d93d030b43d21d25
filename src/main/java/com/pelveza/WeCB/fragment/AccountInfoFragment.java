/*
 * Presents an account screen inside the app's activity framework. initPresenter sets up the
 * toolbar and a WeChat API handle, initView passes the "account" argument to the view, and a tap
 * on the share button opens a ShareDialog whose AccountShareListener carries out the share. The
 * wxApi and shareDialog fields are package-visible because AccountShareListener and
 * AccountShareImageCallback read them to dismiss the dialog and send the request. onDestroy
 * dismisses any dialog that is still open.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.ActionBarHelper;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.ui.AccountInfoView;
import com.pelveza.WeCB.view.ShareDialog;

public class AccountInfoFragment extends AppActivityPresenter implements View.OnClickListener {


    public static final String TAG = AccountInfoFragment.class.getSimpleName();
    IWXAPI wxApi;
    ShareDialog shareDialog;

    @Override
    public void initPresenter() {
        // The activity is cast to BaseActivity, so this presenter must be hosted by that activity
        // type. The home button is turned off before the title is set.
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        new ActionBarHelper((BaseActivity) getActivity()).setHomeEnabled(false);
        com.pelveza.WeCB.util.ToolbarUtils.setToolbarTitle(toolbar, R.string
                .add_manager_account_reverse);
        // The handle is kept in wxApi for the share classes, which register the app again before
        // each send.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_info;
    }

    @Override
    public void initView() {
        // Without arguments the view is left unbound. Bundle.getString returns null for a missing
        // "account" key, so bindAccount can receive null.
        if (getArguments() != null) {
            String account = getArguments().getString("account");
            ((AccountInfoView) getMvpView()).bindAccount(account);
        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public Class getPresenterClass() {
        return AccountInfoView.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_to_friend:
                // A new dialog is built on every tap, and it replaces the reference to any earlier
                // one.
                shareDialog = new ShareDialog(getActivity(), new AccountShareListener(this));
                shareDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        super.onDestroy();
    }
}
