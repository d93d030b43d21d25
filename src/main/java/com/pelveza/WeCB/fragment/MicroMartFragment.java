/*
 * Drives the shop home screen: it loads income, banners, product teams, hot products and the shop
 * promotion through ApiRequester and lets MicroMartCallback write the results back into its lists
 * and the MartFragment view. initView registers on the callback the same ids that the load methods
 * send and the callback switches on. Shop binding goes through the WX SDK: a login broadcast sets
 * loginPending, the next time the fragment is shown it prompts to bind, the dialog starts
 * RegisterAppRunnable to register the app and send an auth request, and a "bind_wx_success" event
 * reloads everything once the user has a shop id. The ProductEditView callbacks serve as
 * navigation entry points to other activities.
 */
package com.pelveza.WeCB.fragment;

import com.sylerix.netEngine.framework.http.PalHttp;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.fennotix.ui.banner.BannerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.MicroPreViewActivity;
import com.pelveza.WeCB.activity.ProductDetailActivity2;
import com.pelveza.WeCB.activity.ProductEditActivity;
import com.pelveza.WeCB.activity.contract.ProductEditView;
import com.pelveza.WeCB.activity.ui.MartFragment;
import com.pelveza.WeCB.adapter.NewsBannerAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.base.UserAwarePresenter;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.subactivity.DistributionCenterActivity;
import com.pelveza.WeCB.subactivity.MicroMartSettingActivity;
import com.pelveza.WeCB.util.BitmapUtils;
import com.pelveza.WeCB.util.DialogUtils;
import com.pelveza.WeCB.util.TextChecks;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MicroMartFragment extends UserAwarePresenter implements
    android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener,
    AdapterView.OnItemClickListener,
    ProductEditView,
    ThemeListener
{

  /**
   * Set from the display's densityDpi in setupListeners and read by loadProductPage to choose the
   * team size.
   */
  int screenDensity;
  /**
   * Banner items, refilled in place by the 237 response.
   */
  List   dataList;
  BannerAdapter itemAdapter;
  /**
   * Hot products shown by productAdapter and indexed by onItemClick; refilled in place by the 235
   * response.
   */
  ArrayList products;
  ItemAdapter productAdapter;

  TransShopPromotion promotion;
  /**
   * Created lazily by getWxApi; sendWxAuth and RegisterAppRunnable read the field directly, so
   * getWxApi must have run first, which the isWxAvailable check in showLoading ensures.
   */
  IWXAPI wxApi;

  /**
   * Set by the login broadcast, cleared once onHiddenChanged has prompted for binding, and saved
   * as isLoginTag.
   */
  boolean loginPending = false;

  final void setLoginPending() {
    loginPending = true;
    // Invalidating makes the activity rebuild its options menu for the new login state.
    getActivity().invalidateOptionsMenu();
  }

  /**
   * Passed to the bind confirmation dialog in promptBindWx; a click calls showLoading.
   */
  DialogInterface.OnClickListener retryListener = new RetryClickListener(this);

  private void loadDistributionStatus() {
    ApiRequester.getInstance().getFxStatus(72, callback, null);
  }

  private void loadIncome() {
    ApiRequester.getInstance().getIncomeDetail(236, callback, null);
  }

  /* loadShopCards */
  private void loadShopCards() {
    ApiRequester.getInstance().getBannerListAll(237, callback);
  }

  /* loadProductTeams */
  private void loadProductPage() {
    // An exact match is needed: a 480 dpi (XXHIGH) screen asks for 5 products per team, while 320
    // or 640 dpi screens ask for 4.
    int productsInPage = (screenDensity == DisplayMetrics.DENSITY_XXHIGH)? 5 : 4;
    ApiRequester.getInstance().getMyTeamIndex(234, callback, productsInPage);
  }

  private void loadProductList() {
    ApiRequester.getInstance().getHotProducts(235, callback);
  }

  private void loadPromotion() {
    // The promotion request is sent with an empty parameter map.
    HashMap data = new HashMap();
    ApiRequester.getInstance().getWholeShopPromotion(580, callback, data);
  }

  private String buildTransactionId(String type) {
    // Type plus the current millisecond clock, e.g. "webpage" followed by the millis; a null type
    // yields just the millis.
    return type == null ? String.valueOf(System.currentTimeMillis()) : type
        + System.currentTimeMillis();
  }

  /**
   * Fetches the thumbnail over the network, so it must run off the UI thread. The share events
   * that DistributionShareActivity posts belong to the screen that opened it, never this one.
   * Does nothing until a promotion has loaded.
   */
  private void shareWebpage(boolean timeline) {
    if (promotion != null) {
      showProgress();
      String url = promotion.getLinkPromotion().getLinkUrl();

      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = url;

      WXMediaMessage message = new WXMediaMessage(webpage);
      message.title = promotion.getLinkPromotion().getTitle();
      message.description = promotion.getLinkPromotion().getDes();

      try {
        // The image path is expanded to a full address by PalHttp.serverUrl before it is opened.
        URL picUrl = new URL(PalHttp.serverUrl(promotion.getLinkPromotion().getImgUrl()));
        InputStream in = picUrl.openStream();
        Bitmap bmp;
        try {
          bmp = BitmapFactory.decodeStream(in);
        } finally {
          // Closed in finally so the stream is released even if decoding throws.
          in.close();
        }
        if (bmp != null) {
          // The thumbnail is scaled to 150x150 before it is converted to bytes.
          Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
          message.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, true);
        }
      } catch (Exception ex) {
        // Any failure fetching or decoding the image only leaves thumbData unset; the share is
        // still sent without a thumbnail.
        ex.printStackTrace();
      }

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = buildTransactionId("webpage");
      req.message = message;
      // timeline selects the timeline scene; otherwise the page goes to a chat session.
      req.scene = timeline ?
          SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

      wxApi.sendReq(req);
    }
  }

  private void ensureWxBound() {
    // Only when the WX app is usable and the user has a shop id is the prompt hidden and the whole
    // screen reloaded.
    if (hasBoundShop()) {
      ((MartFragment) getPresenter()).hideWeixinPrompt();
      reloadMicroMart();
    }
  }

  private boolean hasBoundShop() {
    // isWxAvailable runs first and may show a message, so this check has a visible side effect
    // when the WX app is missing or too old; a null user short-circuits before getKmshopid.
    return isWxAvailable() &&
        getUser() != null &&
        !TextChecks.isEmpty(getUser().getKmshopid());
  }

  private void reloadMicroMart() {
    // The distribution status is requested only here, not in loadAllData, so a plain loadAllData
    // leaves the stored flag unchanged.
    showProgress();
    loadDistributionStatus();
    loadAllData();
  }

  private boolean isWxAvailable() {
    boolean status = false;
    // getWxApi creates the API object on first use; each failing branch shows its own message and
    // returns false.
    if (!getWxApi().isWXAppInstalled()) {
      showMessage(R.string.please_install_wx);
    } else if (getWxApi().getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
      showMessage("请先更新微信应用");
    } else {
      status = true;
    }
    return status;
  }

  final void sendWxAuth() {
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "zakj_wecb";
    wxApi.sendReq(req);
  }

  private void initItemAdapter() {
    // The list is created before the adapter so the adapter and the callback share one instance.
    dataList = new ArrayList();
    itemAdapter = new NewsBannerAdapter(
        ((MartFragment)getPresenter()).getViewPager(), getActivity(), dataList);
    ((MartFragment) getPresenter()).setPagerAdapter(itemAdapter);
  }

  private void initProductAdapter() {
    // Removes the list's dividers before the product adapter is attached.
    getListView().setDivider(null);
    products = new ArrayList();
    productAdapter = new ProductListAdapter(this, getActivity(), products,
        getListView());
    setAdapter(productAdapter);
  }



  @Override
  public int getLayoutId() {
    return R.layout.fragment_micro_mart;
  }

  ResponseDispatcher callback = new MicroMartCallback(this, getActivity());

  @Override
  public void
  setupListeners() {
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Read later by loadProductPage to pick how many products each team request asks for.
    screenDensity = metrics.densityDpi;

    ((MartFragment) getPresenter()).setPresenter(this);
    ((MartFragment) getPresenter()).setOnRefreshListener(this);
    ((MartFragment) getPresenter()).setOnItemClickListener(this);
    getWeCBApplication().register(this);
  }

  @Override
  public void
  onPreCreate(Bundle savedState) {
    // Restores the promotion and pending-login flag written by onSaveInstanceState; on first
    // creation they keep their defaults, null and false.
    if (savedState != null) {
      promotion = (TransShopPromotion) savedState.getSerializable("promotion");
      loginPending = savedState.getBoolean("isLoginTag");
    }
  }

  @Override
  public void
  initView() {
    // EventBus delivers the bind events to onEventMainThread; onDestroy unregisters it along with
    // the receiver and callback.
    EventBus.getDefault().register(this);
    callback.register(236);
    callback.register(234);
    callback.register(235);
    callback.register(237);
    callback.register(72);
    callback.register(580);
    initProductAdapter();
    initItemAdapter();
    // The login receiver is registered here and unregistered in onDestroy.
    registerLoginReceiver();
  }

  @Override
  public String
  getFragmentName() {
    return "MicroMartFragment";
  }

  @Override
  public void
  onFirstVisible() {
    super.onFirstVisible();
  }

  @Override
  public void
  loadAllData() {
    // Five requests sent with no ordering between them; each response is handled by its own case
    // in MicroMartCallback.
    loadIncome();
    loadShopCards();
    loadProductPage();
    loadProductList();
    loadPromotion();
  }

  @Override
  public void
  showSaving() {
    // ProductEditView callbacks act as navigation here: showSaving opens
    // DistributionCenterActivity on its default tab, showSaved on position 1.
    startActivity(new Intent(getActivity(), DistributionCenterActivity.class));
  }

  @Override
  public void
  showSaved() {
    Intent intent = new Intent(getActivity(), DistributionCenterActivity.class);
    intent.putExtra("position", 1);
    startActivity(intent);
  }

  @Override
  public void
  showLoading() {
    // Registration and auth run on a new thread only after isWxAvailable passes; the progress
    // shown here is hidden by a bind event or by onStop.
    if (isWxAvailable()) {
      showProgress();
      new Thread(registerTask).start();
    }
  }

  @Override
  public void
  hideLoading() {
    startActivity(new Intent(getActivity(), MicroPreViewActivity.class));
  }

  @Override
  public void
  onSaveSuccess() {
    startActivity(new Intent(getActivity(), ProductEditActivity.class));
  }

  @Override
  public void
  onSaveFailed() {
    startActivity(new Intent(getActivity(), MicroMartSettingActivity.class));
  }

  @Override
  public Class getPresenterClass() {
    return MartFragment.class;
  }

  @Override
  public void onReset() {
    startActivity(new Intent(getActivity(), ProductEditActivity.class));
  }

  @Override
  public void
  onCreate(Bundle savedState) {
    super.onCreate(savedState);
  }

  @Override
  public void
  onDestroy() {
    EventBus.getDefault().unregister(this);
    getWeCBApplication().unregister(this);
    getActivity().unregisterReceiver(loginReceiver);
    ApiRequester.getInstance().removeListener(callback);
    super.onDestroy();
  }

  @Override
  public void
  onEventMainThread(Object event) {
    // Events are compared by string value; any other event object is ignored.
    if ("bind_wx_dismiss".equals(event)) {
      hideProgress();
    } else if ("bind_wx_success".equals(event)) {
      hideProgress();
      // ensureWxBound reloads only if a shop id is now present; the menu is then rebuilt for the
      // bound state.
      ensureWxBound();
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void
  onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Uses isHidden() rather than the argument; clearing the flag afterwards means one prompt per
    // pending login.
    if (!isHidden() && loginPending) {
      promptBindWx();
      ensureWxBound();
      loginPending = false;
    }
  }

  @Override
  public void
  setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void
  onItemClick(AdapterView parent, View view, int position, long id) {
    // The click position indexes products directly, so list positions must match indexes in that
    // list.
    TransProduct product = (TransProduct) products.get(position);
    Intent intent = new Intent(getActivity(), ProductDetailActivity2.class);
    intent.putExtra(ProductDetailActivity2.PRODUCT_EXTRA, product);

    startActivity(intent);
  }

  @Override
  public void
  onThemeChanged() {

  }

  @Override
  public void
  onSaveInstanceState(Bundle outState) {
    // Saved as Serializable; null is written when no promotion has loaded.
    outState.putSerializable("promotion", promotion);
    outState.putBoolean("isLoginTag", loginPending);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void
  onStop() {
    // Hides any progress left over from the bind flow when the screen stops.
    hideProgress();
    super.onStop();
  }

  Runnable registerTask = new RegisterAppRunnable(this);

  BroadcastReceiver loginReceiver = new LoginReceiver(this);

  void
  registerLoginReceiver() {
    IntentFilter filter = new IntentFilter();
    // Only broadcasts with this action reach LoginReceiver.
    filter.addAction("com.sylerix.WeCb.login");
    getActivity().registerReceiver(loginReceiver, filter);
    getWeCBApplication().register(this);
  }

  public void
  promptBindWx() {
    // Shown only while hasBoundShop is false, which also covers a missing or outdated WX app after
    // isWxAvailable has shown its message.
    if (!hasBoundShop()) {
      ((MartFragment) getPresenter()).showWeixinPrompt();
      DialogUtils.showConfirmDialog(
          getActivity(), R.string.bind_weixin_hint, retryListener);
    }
  }

  public IWXAPI
  getWxApi() {
    if (wxApi == null) {
      // Created once and reused; the false argument turns signature checking off.
      wxApi = WXAPIFactory.createWXAPI(
          getActivity(), "YOUR_WX_APP_ID", false);
    }
    return wxApi;
  }

}
