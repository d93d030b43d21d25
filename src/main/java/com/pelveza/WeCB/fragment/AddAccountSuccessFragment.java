/*
 * Shows the screen that confirms an account was added and lets the user share it. setListeners
 * hides the action-bar title, sets the toolbar title, finds the account text and share button in
 * the presenter's root view and creates a WeChat API handle. initView then puts the "account"
 * argument into the text view. accountText is assigned only in setListeners, so initView must run
 * after it. A tap on the share button opens a ShareDialog.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ui.AddAccountSuccessView;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.pelveza.WeCB.view.ShareDialog;

public class AddAccountSuccessFragment extends AppActivityPresenter implements View.OnClickListener {
    /**
     * getFragmentName also returns this as the fragment name.
     */
    public static final String TAG = AddAccountSuccessFragment.class.getSimpleName();

    private TextView accountText;
    ShareDialog shareDialog;

    IWXAPI wxApi;
    Button shareButton;

    @Override
    public void setListeners() {
        // This assumes the hosting activity is a BaseActivity. The title is set through
        // ToolbarUtils, so the action bar's own title display is switched off on the next line.
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.add_manager_account_reverse);
        // Both views are found through the presenter's root view, so getPresenter must return the
        // AddAccountSuccessView named in getPresenterClass.
        accountText = (TextView) ((AddAccountSuccessView) getPresenter()).getRootView().findViewById(R.id.tv_manageraccount);
        shareButton = (Button) ((AddAccountSuccessView) getPresenter()).getRootView().findViewById(R.id.share_to_friend);
        shareButton.setOnClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_account_success;
    }


    @Override
    public void initView() {
        // With no arguments the text view keeps its layout default. Arguments without an "account"
        // key pass null to setText.
        if (getArguments() != null) {
            String data = getArguments().getString("account");
            accountText.setText(data);
        }

    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public Class getPresenterClass() {
        return AddAccountSuccessView.class;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_to_friend:
                // Each click builds a new dialog whose listener is given this fragment.
                shareDialog = new ShareDialog(getActivity(), new WithdrawShareListener(this));
                shareDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
