/*
 * Payment result screen. It shows the bought product's name, the order number, the activity price,
 * the coupon discount and the final price, and offers sharing and an account action. Product,
 * coupon and order number arrive through the bundle built by newArguments. onCreate reads them
 * from the arguments or from saved state under the same three keys, and onSaveInstanceState writes
 * them back. wxApi is created here and used by the share callbacks once the share image has
 * loaded.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.util.Arith;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.CommonProduct;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.contract.PayResultCallback;
import com.pelveza.WeCB.ui.PayResultView;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.pelveza.WeCB.view.ShareDialog;

public class PayResultFragment extends AppActivityPresenter implements PayResultCallback {
    CommonProduct product;
    Coupon coupon;
    String orderNo;

    /**
     * Shared with PayResultShareImageCallback, which registers the app and sends requests through
     * it.
     */
    IWXAPI wxApi;

    /**
     * The keys here must match those read in onCreate and written in onSaveInstanceState; the
     * coupon may be null.
     */
    public static Bundle newArguments(CommonProduct product, Coupon coupon, String no) {
        Bundle args = new Bundle();
        args.putParcelable("product", product);
        args.putParcelable("coupon", coupon);
        args.putString("order", no);
        return args;
    }

    /**
     * The final price is the activity price less the coupon amount, e.g. 99.0 and 10.0 show
     * "89.0". Without a coupon the activity price is shown unchanged. Nothing is shown while the
     * product field is null.
     */
    private void updatePrice(CommonProduct product) {
        if (this.product != null) {
            double price = product.getActivityPriceValue();
            if (coupon != null) {
                price = Arith.subtract(price, coupon.getAmountValue());
                ((PayResultView) getViewDelegate()).setResultPrice(String.valueOf(price));
            } else {
                ((PayResultView) getViewDelegate()).setResultPrice(String.valueOf(price));
            }
        }
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.purchase_success);
        ((PayResultView) getViewDelegate()).setCallback(this);
    }

    @Override
    public void onAccountPay() {
        // Opens AddAccountFragment in a container activity.
        FragmentContainerActivity.startFragment(this, AddAccountFragment.class);
    }

    @Override
    public void initViews(Bundle instance) {
        super.initViews(instance);
        // Name, order number and price are shown only when a product was passed in.
        if (product != null) {
            ((PayResultView) getViewDelegate()).setPayResult(String.valueOf(product.getName()), orderNo, String.valueOf(product.getActivityPriceValue()));
        }

        // Without a coupon, the discount line reads "0".
        if (coupon != null) {
            ((PayResultView) getViewDelegate()).setDiscount(String.valueOf(coupon.getAmountValue()));
        } else {
            ((PayResultView) getViewDelegate()).setDiscount("0");
        }
        updatePrice(product);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_result;
    }

    @Override
    public void initData() {
    }

    @Override
    public String getFragmentTag() {
        return "CommonPayResultFragment";
    }

    @Override
    public void onShare() {
        // Share choices go to PayResultShareListener, which reaches back into this fragment for
        // the user, the progress display and wxApi.
        ShareDialog dialog = new ShareDialog(getActivity(), new PayResultShareListener(this));
        dialog.show();
    }

    @Override
    public Class getPresenterClass() {
        return PayResultView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        // A fresh start reads the launch arguments, and a recreation reads the state saved below.
        // Launch arguments must therefore be present on first creation.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            product = bundle.getParcelable("product");
            coupon = bundle.getParcelable("coupon");
            orderNo = bundle.getString("order");
        } else {
            product = savedInstanceState.getParcelable("product");
            coupon = savedInstanceState.getParcelable("coupon");
            orderNo = savedInstanceState.getString("order");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("product", product);
        outState.putParcelable("coupon", coupon);
        outState.putString("order", orderNo);
    }
}
