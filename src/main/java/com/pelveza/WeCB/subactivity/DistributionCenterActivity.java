/*
 * Hosts three distribution tabs (orders, team, commission), which are built only once the user
 * counts as linked to WeChat. initData first checks that WeChat is installed and recent enough. If
 * the user already has a kmshopid, the fragments are built at once; otherwise a WeChat SendAuth
 * request is sent from a worker thread. In that case the fragments are built when an EventBus
 * "bind_wx_success" event arrives on the main thread. EventBus registration is done in onVuCreated
 * and undone in onDestroy.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.fennotix.ui.tab.Tab;
import com.fennotix.ui.tab.TabListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.fragment.DistributionCommissionFragment;
import com.pelveza.WeCB.fragment.DistributionOrderFragment;
import com.pelveza.WeCB.fragment.DistributionTeamFragment;
import com.pelveza.WeCB.subactivity.vu.DistributionCenterVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

public class DistributionCenterActivity extends BasePresentActivity<DistributionCenterVu> implements View
        .OnClickListener, TabListener {

    /**
     * Read from the "position" extra (default 0); the same index selects both the first fragment
     * added and the tab shown.
     */
    private int position;
    PresenterFragmentBase[] mFragments;

    private IWXAPI api;

    /**
     * Started from initData on a new thread: registers the app id with the WeChat API, then sends
     * the auth request. It relies on api having been created in onVuCreated.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            ConnectToWX();
        }
    };

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "分销中心");

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        EventBus.getDefault().register(this);
    }

    /**
     * Checks run in order, installation first and then the supported API level against
     * PAY_SUPPORTED_SDK_INT; a failing check shows a toast and returns false.
     */
    private boolean isWxStateRight() {
        if (!getApi().isWXAppInstalled()) {
            showToast("请先安装微信应用");
            return false;
        } else if (getApi().getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            showToast("请先更新微信应用");
            return false;
        } else {
            return true;
        }
    }

    /** Sends the WeChat authorization request (after registerApp). */
    void loadData() {
        ConnectToWX();
    }

    private void ConnectToWX() {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope; the state string is returned with WeChat's auth response.
        req.scope = "snsapi_userinfo";
        req.state = "zakj_wecb";
        api.sendReq(req);
    }


    /**
     * Creates the API object on first use, so isWxStateRight works even if api is still null.
     */
    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        }
        return api;
    }

    @Override
    public void onEventMainThread(Object event) {
        // Only this exact string builds the fragments; every other event is ignored.
        if ("bind_wx_success".equals(event)) {
            FragmentConfig();
        }
    }

    /**
     * initFragment must run before addFragment uses mFragments. The page-change listener is
     * attached last, after the tab is set to the same position as the added fragment.
     */
    private void FragmentConfig() {
        initFragment();
        addFragment(R.id.center_framelayout, position, mFragments);
        getVuInstance().setCurrentItem(position);
        getVuInstance().setPageChangeListener(this);
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        boolean wxStateRight = isWxStateRight();
        // If WeChat is unusable, nothing is set up beyond the toast from isWxStateRight. If it is
        // usable but the user has no kmshopid, authorization starts instead.
        if (!wxStateRight || !isBindWeixin()) {
            // not bound yet: start WeChat authorization, fragments are set up on "bind_wx_success"
            if (wxStateRight) {
                new Thread(runnable).start();
            }
        } else {
            FragmentConfig();
        }

    }

    private boolean isBindWeixin() {
        // Counts as bound only if a user exists and the user's kmshopid is non-empty. The caller
        // checks that WeChat is usable.
        return getAppUser() != null && !StringUtil.stringIsNull(getAppUser().getKmshopid());
    }

    private void initFragment() {
        mFragments = new PresenterFragmentBase[3];
        mFragments[0] = new DistributionOrderFragment();
        mFragments[1] = new DistributionTeamFragment();
        mFragments[2] = new DistributionCommissionFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_distribution_center;
    }

    @Override
    public Class<DistributionCenterVu> getVuClass() {
        return DistributionCenterVu.class;
    }

    @Override
    public void onTabSelect(Tab tab) {
        // Tab indexes follow the array order in initFragment; any other position shows nothing
        // new.
        switch (tab.getPosition()) {
            case 0:
                showFragment(DistributionOrderFragment.TAG, null);
                break;
            case 1:
                showFragment(DistributionTeamFragment.TAG, null);
                break;
            case 2:
                showFragment(DistributionCommissionFragment.TAG, null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onStop() {
        dismissDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
