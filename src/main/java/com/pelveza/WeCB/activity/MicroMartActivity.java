/*
 * Runs the micro-mart home screen. It checks that WeChat is installed, new enough and bound to the
 * user's shop, and then either prompts for binding or loads income figures, banners, new team
 * members, hot products and the current promotion. Each load is a request with its own code, and
 * the single callBackImpl answers all of them by filling the lists the adapters hold and ending
 * the swipe refresh. Binding runs through the WeChat SDK on a background thread, and its outcome
 * arrives as EventBus strings. The share menu opens a share screen whose choice returns as an
 * event and is sent as a WeChat webpage message built from the stored promotion.
 */
package com.pelveza.WeCB.activity;

import com.sylerix.netEngine.framework.http.PalHttp;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.ui.util.RecyclerViewPagerAdapter;
import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.SwipeListActivity;
import com.pelveza.WeCB.activity.callback.MicroMartCallBack;
import com.pelveza.WeCB.activity.vu.MicroMartVu;
import com.pelveza.WeCB.adapter.BannerPagerAdapter;
import com.pelveza.WeCB.adapter.holder.HotProductViewHolder;
import com.pelveza.WeCB.bean.InComeDetail;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.DistributionCenterActivity;
import com.pelveza.WeCB.subactivity.DistributionShareActivity;
import com.pelveza.WeCB.subactivity.MicroMartSettingActivity;
import com.pelveza.WeCB.util.BaseDialog;
import com.pelveza.WeCB.util.BitmapUtil;
import com.pelveza.WeCB.util.DateUtils;
import com.pelveza.WeCB.util.JsonHandler;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MicroMartActivity extends SwipeListActivity<MicroMartVu> implements AdapterView.OnItemClickListener, MicroMartCallBack, SwipeRefreshLayout.OnRefreshListener {


    CommonAdapter<TransProduct> mAdapter;
    RecyclerViewPagerAdapter mPagerAdapter;
    ArrayList<TransProduct> mProducts;
    /**
     * Created lazily by getApi. The binding and sharing code read this field directly, so getApi
     * must have run first.
     */
    private IWXAPI api;
    // 分享缩略图的大小
    private static final int THUMB_SIZE = 150;
    /**
     * Latest promotion from request 580. The share message is built from it, and it is kept across
     * activity recreation through the saved state.
     */
    TransShopPromotion mCurrentPromotion;
    List<NewsBean> mBannerList;
    /**
     * Screen density read in onVuCreated. queryNewTeams uses it to decide how many new team
     * members to ask for.
     */
    int densityDpi;
    /** Set while the share screen that this screen's 分享 item opened is up: only its choice is this screen's to send. */
    volatile boolean ownShareOpen;

    @Override
    public void onPresenterCreated(Bundle savedInstanceState) {
        // Restoring the promotion lets sharing work after a recreation, even before request 580
        // answers again.
        if (savedInstanceState != null) {
            mCurrentPromotion = (TransShopPromotion) savedInstanceState.getSerializable("promotion");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("promotion", mCurrentPromotion);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // The theme is applied before the content view is set so that the inflated layout uses it.
        ThemeManager.applyActivityTheme(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_micro_mart;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        densityDpi = dm.densityDpi;
        getVuInstance().setCallback(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "微商城");
        getVuInstance().setRefreshListener(this);
        getVuInstance().setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Each code registered here matches the code one query method below passes and has its own
        // case in callBackImpl's onHttpSuccess.
        callBackImpl.addRequestCode(236);
        callBackImpl.addRequestCode(234);
        callBackImpl.addRequestCode(235);
        callBackImpl.addRequestCode(237);
        callBackImpl.addRequestCode(72);//分销状态
        callBackImpl.addRequestCode(580);//推广信息
        // Both adapters must exist before any query is sent, because the responses fill the lists
        // they hold.
        prepareListView();
        prepareViewPager();
        // Without a bound WeChat account, the prompt view and a confirm dialog are shown and
        // nothing is queried. Data loads later, when the bind_wx_success event arrives.
        if (!isBindWeixin()) {
            getVuInstance().showWeixinPromptView();//微信未绑定
            BaseDialog.getSureDialog(this, R.string.bind_weixin_hint, OnDialogListener);
        } else {
            getVuInstance().showContentView();
            doQueryThing();
        }
    }

    @Override
    public void bindWeixin() {
        // isWxStateRight calls getApi, which creates the api field that the background runnable
        // then uses.
        if (isWxStateRight()) {
            showDialog();
            new Thread(runnable).start();
        }
    }

    //是否绑定微信
    private boolean isBindWeixin() {
        // True only when WeChat passes the install and version checks and the logged-in user has a
        // non-empty shop id. Because isWxStateRight shows a toast when it fails, calling this can
        // show a toast as well.
        return isWxStateRight() && getAppUser() != null && !StringUtil.stringIsNull(getAppUser().getKmshopid());
    }

    private void doQueryThing() {
        // The dialog opened here is closed by the responses for codes 235, 234 or 580, or by a
        // failed 580 request.
        showDialog();
        queryFxStatus();
        onRefresh();
    }

    DialogInterface.OnClickListener OnDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (isWxStateRight()) {
                showDialog();
                new Thread(runnable).start();
            }
        }
    };


    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        }
        return api;
    }

    private boolean isWxStateRight() {
        if (!getApi().isWXAppInstalled()) {
            showToast("请先安装微信应用");
        } else if (getApi().getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            showToast("请先更新微信应用");
        } else {
            return true;
        }

        return false;
    }

    private void ConnectToWX() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info authorization. This screen reacts to the outcome only through
        // the bind_wx_dismiss and bind_wx_success events.
        req.scope = "snsapi_userinfo";
        req.state = "zakj_wecb";
        api.sendReq(req);
    }

    /**
     * Registers the app with WeChat and sends the authorization request off the main thread. Both
     * callers check isWxStateRight first, so api already exists when this runs.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            api.registerApp("YOUR_WX_APP_ID");
            ConnectToWX();
        }
    };

    private void prepareViewPager() {
        mBannerList = new ArrayList<>();
        // The banner adapter holds mBannerList itself, so the 237 response refills that list in
        // place instead of replacing it.
        mPagerAdapter = new BannerPagerAdapter(getVuInstance().getBannerPager(), this, mBannerList);
        getVuInstance().setViewPagerAdapter(mPagerAdapter);
    }

    private void prepareListView() {
        getListView().setDivider(null);
        mProducts = new ArrayList<>();
        mAdapter = new CommonAdapter<TransProduct>(this, mProducts, getListView()) {
            @Override
            public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
                return new HotProductViewHolder(context);
            }
        };
        setAdapter(mAdapter);
    }

    @Override
    public Class<MicroMartVu> getVuClass() {
        return MicroMartVu.class;
    }

    @Override
    public void onRefresh() {
        queryDistributionData();
        queryBanner();
        queryNewTeams();
        queryHotProducts();
        queryPromotionMsg();
    }

    @Override
    public void onEventMainThread(Object event) {
        // bind_wx_dismiss only closes the dialog. bind_wx_success swaps the prompt for the content
        // view, loads data as a bound start would, and rebuilds the menu so the share item
        // appears.
        if ("bind_wx_dismiss".equals(event)) {
            dismissDialog();
        } else if ("bind_wx_success".equals(event)) {
            dismissDialog();
            getVuInstance().showContentView();
            doQueryThing();
            invalidateOptionsMenu();//刷新menu状态
        }
    }

    @Override
    public void onEventBackgroundThread(Object event) {
        // Delivered off the main thread, so the thumbnail download in getUrlShare does not block
        // the UI.
        if (!ownShareOpen) {
            return;
        }
        if ("send_to_friend".equals(event)) {
            getUrlShare(false);
        } else if ("send_to_circle".equals(event)) {
            getUrlShare(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the share screen, whichever opened it.
        ownShareOpen = false;
    }

    private void queryFxStatus() {
        HttpDataEngine.getInstance().GetFxStatus(72, callBackImpl, null);
    }

    private void queryDistributionData() {
        HttpDataEngine.getInstance().Get_DistributionIncomeDetail(236, callBackImpl, null);
    }

    private void queryBanner() {
        HttpDataEngine.getInstance().queryMartBanner(237, callBackImpl);
    }

    private void queryNewTeams() {
        int count = 4;
        // Example: a 480 dpi screen asks for 5 new team members, and any other density asks for 4.
        if (densityDpi == 480) {
            count = 5;
        }
        HttpDataEngine.getInstance().queryNewTeams(234, callBackImpl, count);
    }

    private void queryHotProducts() {
        HttpDataEngine.getInstance().queryHotProduct(235, callBackImpl);
    }

    //查询推广信息
    private void queryPromotionMsg() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map. The 580 case stores the answer as mCurrentPromotion.
        HttpDataEngine.getInstance().Get_DistributionWhole(580, callBackImpl, map);
    }

    @Override
    public void openPreview() {
        Intent intent = new Intent(this, MicroPreViewActivity.class);
        startActivity(intent);
    }

    @Override
    public void edit() {
        Intent intent = new Intent(this, ProductEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void setting() {
        Intent intent = new Intent(this, MicroMartSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void distribution() {
        Intent intent = new Intent(this, DistributionCenterActivity.class);
        startActivity(intent);
    }

    @Override
    public void MoreTeam() {
        Intent intent = new Intent(this, DistributionCenterActivity.class);
        // Opens the same distribution center as distribution(), but with position 1 passed in.
        intent.putExtra("position", 1);
        startActivity(intent);
    }

    @Override
    public void moreProduct() {
        Intent intent = new Intent(this, ProductEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mProducts, the list the list adapter was built with.
        TransProduct product = mProducts.get(position);
        Intent intent = new Intent(this, ProductDetailActivity2.class);
        intent.putExtra(ProductDetailActivity2.EXTRA_DATA, product);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the share item that onOptionsItemSelected checks. Without a bound account the
        // menu is emptied, and bind_wx_success calls invalidateOptionsMenu to run this again.
        if (!isBindWeixin()) {
            menu.clear();
        } else {
            MenuItem item = menu.add(Menu.NONE, 1, 0, "分享");
            item.setIcon(R.drawable.ic_share_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            Intent intent = new Intent(this, DistributionShareActivity.class);
            intent.putExtra("extra_type", 1);
            // Set before the share screen starts so the send event that comes back is accepted.
            // onResume clears it when this screen returns.
            ownShareOpen = true;
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    private void getUrlShare(boolean isCircle) {
        // Nothing is sent until request 580 has supplied a promotion.
        if (mCurrentPromotion != null) {
            showDialog();
            String url = mCurrentPromotion.getLinkPromotion().getLinkUrl();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mCurrentPromotion.getLinkPromotion().getTitle();//--------标题
            msg.description = mCurrentPromotion.getLinkPromotion().getDes();//---描述
            Bitmap bmp = null;
            try {
                // PalHttp.serverUrl turns the image path into a full address, and the image is
                // downloaded synchronously. Any failure is caught, and the message is then sent
                // without a thumbnail.
                URL imageUrl = new URL(PalHttp.serverUrl(mCurrentPromotion.getLinkPromotion().getImgUrl()));
                InputStream in = imageUrl.openStream();
                try {
                    bmp = BitmapFactory.decodeStream(in);//网络图片
                } finally {
                    in.close();
                }
                if (bmp != null) {
                    // The image is stretched to 150 by 150 pixels whatever its shape, so a 600 by
                    // 300 image also becomes 150 by 150.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            //分享到朋友圈或好友
            req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // Adds the current millisecond count to the type prefix, such as webpage followed by those
        // digits, so each request gets a distinct transaction id. A null type gives just the
        // digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack(this) {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 235:
                    // Replaces the products in place and notifies through the activity's helper.
                    // The dialog closes and the refresh ends even when the list is null.
                    List<TransProduct> list = (List<TransProduct>) taskResult.getResultValue();
                    if (list != null) {
                        mProducts.clear();
                        mProducts.addAll(list);
                        notifyDataSetChanged();
                    }
                    dismissDialog();
                    completeRefresh();
                    break;
                case 236:
                    // Parses the JSON into InComeDetail. The time view is updated even when the
                    // figures are missing, so it shows when the refresh ran.
                    if (taskResult != null && taskResult.getResultValue() != null) {
                        JSONObject object = (JSONObject) taskResult.getResultValue();
                        InComeDetail detail = JsonHandler.ObjectExecutor(object.toString(), InComeDetail.class);
                        if (detail != null) {
                            getVuInstance().setDistributionData(detail.getTotalFeeDay(), detail.getTotalFeeWeek(), detail.getTotalFeeMonth(), detail.getRealFee());
                        }

                    }
                    String now_time = DateUtils.parseTimeMillis(System.currentTimeMillis(), "MM-dd HH:mm:ss");
                    getVuInstance().updateTimeView(now_time);
                    completeRefresh();
                    break;
                case 237:
                    List<NewsBean> banner = (List<NewsBean>) taskResult.getResultValue();
                    if (banner != null) {
                        mBannerList.clear();
                        mBannerList.addAll(banner);
                        mPagerAdapter.notifyDataSetChanged();
                        // The indicator count follows the refreshed banner list, so 3 banners give
                        // 3 indicators.
                        getVuInstance().setIndicatorCount(mBannerList.size());
                    }
                    // Ends the refresh after 300 ms, whether or not banners arrived.
                    getVuInstance().completeRefreshDelay(300);
                    break;
                case 234:
                    List<TransShopUser> users = (List<TransShopUser>)taskResult.getResultValue();
                    if ( users != null){
                        getVuInstance().setNewTeam(users);
                    }
                    dismissDialog();
                    completeRefresh();
                    break;
                case 72:  //分销状态
                    JSONObject jsonObject = (JSONObject)taskResult.getResultValue();
                    if (jsonObject == null) break;
                    // optInt yields 0 when fxStatus is missing, so only a value of 1 saves
                    // distribution as open. Any other value saves false.
                    int fxStatus = jsonObject.optInt("fxStatus");
                    PrefManager.saveMartSetting(MicroMartActivity.this, "open_distribution",fxStatus == 1);
                    break;
                case 580:
                    dismissDialog();
                    if (taskResult.getResultValue() != null){
                        // A null result keeps the previous promotion, so sharing goes on using it.
                        mCurrentPromotion = (TransShopPromotion)taskResult.getResultValue();
                    }
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            // Only a failed 580 request closes the dialog here. Every failure shows the server
            // message and ends the refresh at once.
            if (code == 580){
                dismissDialog();
            }
            showToast(result.getMessage());
            completeRefreshDelay(0);
        }
    };



    @Override
    protected void onStop() {
        // Closing the dialog when the screen stops keeps it from staying up after the user has
        // left.
        dismissDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and detaches the callback, undoing the registrations made in
        // initData.
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
