/*
 * Shows one coupon and lets the user claim it. The coupon is read from saved state or the launch
 * arguments under the key "coupon", bound to CouponDetailView, and decides whether the claim
 * button shows. The view calls onGetCoupon, which sends request code 75 through the dispatcher
 * registered in onInitData, and CouponDetailCallback finishes the activity on success.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.bean.UserCoupon;
import com.pelveza.WeCB.ui.CouponDetailView;
import com.pelveza.WeCB.util.ToolbarUtils;

/**
 * The contract interface is written fully qualified because the package-local CouponDetailCallback
 * class has the same simple name.
 */
public class CouponDetailFragment extends AppActivityPresenter implements com.pelveza.WeCB.contract.CouponDetailCallback {

    /**
     * Resolves to the package-local response dispatcher, not the contract interface; it is removed
     * from ApiRequester in onDestroy.
     */
    ResponseDispatcher callback = new CouponDetailCallback(this, getActivity());

    Coupon coupon;

    @Override
    public void init() {
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.coupon_detail);

        ((CouponDetailView) getViewDelegate()).setCouponActionListener(this);
    }

    @Override
    public void onGetCoupon() {
        showLoading();
        // Code 75 must match the code registered in onInitData and the case in
        // CouponDetailCallback; coupon must already have been set by onInitData.
        ApiRequester.getInstance().receiveCoupon(Integer.valueOf(75), callback, coupon.getId().longValue());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        callback.register(Integer.valueOf(75));

        if (savedInstanceState != null) {
            coupon = savedInstanceState.getParcelable("coupon");
        } else {
            coupon = getArguments().getParcelable("coupon");
        }
        ((CouponDetailView) getViewDelegate()).bindCoupon(coupon);
        // A UserCoupon gets neither call, so the button keeps whatever state the view gives it.
        if (!(coupon instanceof UserCoupon)) {
            if (coupon.canReceive()) {
                ((CouponDetailView) getViewDelegate()).showButton();
            } else {
                ((CouponDetailView) getViewDelegate()).hideButton();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getFragmentName() {
        return "CouponDetailFragment";
    }

    @Override
    public Class getViewClass() {
        return CouponDetailView.class;
    }


    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("coupon", coupon);
        super.onSaveInstanceState(outState);
    }
}
