/*
 * Pays for one product. initData reads the product and an optional coupon from the intent and
 * shows the name, price, coupon discount and amount due. Choosing a pay method sends the order
 * request with code 250, and onPayComplete sends the payment result with code 255. callback is
 * registered for both codes and receives the replies. A WeChat pay result arrives as the
 * ACTION_WX_PAY broadcast, taken by wxPayReceiver, which is registered in initData and
 * unregistered in onDestroy.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;

import com.fennotix.framework.util.Arith;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.contract.PayMethodView;
import com.pelveza.WeCB.activity.ui.PayView;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.CommonProduct;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.bean.PayInfo;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 购买商品：显示名称、价格、优惠和应付金额，选择支付宝或微信支付后下单（250），支付完成后回传结果（255）
 */
public class CommonPayActivity extends BasePresentActivity implements PayMethodView {

    /** 微信支付结果的广播，extra "result" 为是否成功 */
    public static final String ACTION_WX_PAY = "action.wxPayResult";

    CommonProduct product;
    Coupon coupon;
    PayInfo payInfo;
    IWXAPI wxApi;
    Handler payHandler = new CommonPayHandler(this);
    ResponseDispatcher callback = new CommonPayCallback(this, this);
    BroadcastReceiver wxPayReceiver = new WxPayReceiver(this);

    @Override
    public Class getPresenterClass() {
        return PayView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_pay;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The view reports its clicks to this screen.
        ((PayView) getPresenter()).setPresenter(this);
        getActionBarHelper().setHomeEnabled(false);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.pay);
    }

    @Override
    protected void initData() {
        callback.register(250);
        callback.register(255);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        registerReceiver(wxPayReceiver, new IntentFilter(ACTION_WX_PAY));
        // The product extra is required: its price and name are read right below, and its id in
        // setPayMethod.
        product = getIntent().getParcelableExtra("product");
        coupon = getIntent().getParcelableExtra("coupon");
        PayView view = (PayView) getPresenter();
        double price = product.getActivityPriceValue();
        view.setNameAndAmount(product.getName(), String.valueOf(price));
        // Without a coupon the discount is 0, no discount line is shown, and the amount due equals
        // the price.
        double discount = coupon != null ? coupon.getAmountValue() : 0;
        if (coupon != null) {
            view.setDiscountText(coupon.getTitle() + " -" + coupon.getAmountString());
        }
        view.setResultText(String.valueOf(Arith.subtract(price, discount)));
    }

    @Override
    public void setPayMethod(PayInfo.PayMethod payMethod) {
        showLoading();
        // Coupon id 0 is sent when there is no coupon.
        ApiRequester.getInstance().createPay(250, callback, product.getId(),
                coupon != null ? coupon.getId() : 0, 1, payMethod.method(), null, null);
    }

    /**
     * 支付完成，把结果回传服务器确认
     */
    void onPayComplete(int payType, String result) {
        showLoading();
        // payInfo must be set before this runs, since its out_trade_no identifies the order being
        // confirmed.
        ApiRequester.getInstance().payCallBack(255, callback, payType, payInfo.getOut_trade_no(), result);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initData; the callback is also removed, so replies no
        // longer reach this screen.
        unregisterReceiver(wxPayReceiver);
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }
}
