/*
 * Product purchase screen. On view setup it requests the system coupon and the product list, lets
 * the user pick one row, and shows that product's price less the coupon. CommonProductCallback
 * fills products and coupon, and effectivePrice combines them both for the displayed amount and
 * for the check in onBuy. Buying starts CommonPayActivity with request code 257, and a successful
 * return closes the hosting activity. The coupon survives recreation through the saved-state
 * bundle, while the products are fetched again.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.util.Arith;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.CommonPayActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.CommonProduct;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.base.LoginStatePresenter;
import com.pelveza.WeCB.contract.BuySoftwareCallback;
import com.pelveza.WeCB.ui.SoftwareDiscountView;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonProductFragment extends LoginStatePresenter implements OnItemClickListener, BuySoftwareCallback {

    /**
     * This list instance is handed to the adapter in initViews and refilled in place by the
     * callback, so it must not be replaced after setup.
     */
    List<CommonProduct> products;

    SelectableRecyclerAdapter adapter;
    Coupon coupon = null;
    /**
     * Created at field initialization so it already exists when initViews registers its ids.
     */
    ResponseDispatcher callback = new CommonProductCallback(this);

    /**
     * Subtracts the coupon amount from the activity price with Arith.subtract, or returns the
     * plain activity price when there is no coupon. For example, 5.0 with a 10.0 coupon gives
     * -5.0, which onBuy refuses.
     */
    double effectivePrice(CommonProduct product) {
        double price = product.getActivityPriceValue();
        if (coupon != null) {
            price = Arith.subtract(price, coupon.getAmountValue());
        }
        return price;
    }

    @Override
    public void setupToolbar() {
        ((SoftwareDiscountView) getViewDelegate()).setCallback(this);
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string._purchase);
    }

    void loadProducts() {
        showProgress();
        ApiRequester.getInstance().getProductList2(253, callback);
    }

    @Override
    public void initViews(Bundle instance) {
        super.initViews(instance);
        if (instance != null) {
            // Restores the coupon saved by onSaveInstanceState before either request is sent.
            coupon = instance.getParcelable("coupon");
        }
        // Both ids are registered before the requests below, so their responses reach the
        // callback.
        callback.register(253);
        callback.register(254);

        products = new ArrayList<>();
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonProductAdapter(this,getActivity(), products);
        adapter.setClickListener(this);
        setAdapter(adapter);
        loadCoupon();
        loadProducts();
    }

    @Override
    public void onItemClick(View view, int position) {
        CommonProduct product = products.get(position);
        // Changing the selection only updates the row highlight and the amount locally; no request
        // is sent.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        ((SoftwareDiscountView) getViewDelegate()).setAmount(String.valueOf(effectivePrice(product)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_product;
    }

    @Override
    public void initData() {
    }

    @Override
    public String getFragmentTag() {
        return "CommonProFragment";
    }

    @Override
    public Class getPresenterClass() {
        return SoftwareDiscountView.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 257 is the request code used by onBuy, so a successful payment closes the whole
            // purchase screen.
            if (requestCode == 257) {
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {

        // Detaches the callback from the shared requester before the base teardown.
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the coupon is saved; products are requested again in initViews.
        outState.putParcelable("coupon", coupon);
        super.onSaveInstanceState(outState);
    }

    void loadCoupon() {
        showProgress();
        ApiRequester.getInstance().getSystemCoupon(254, callback);
    }

    @Override
    public void onBuy() {
        // With no products loaded, the buy action does nothing.
        if (products != null && products.size() > 0) {
            CommonProduct product = products.get(adapter.getSelectedPosition());
            // A price at or below zero is rejected with a toast instead of opening payment.
            if (effectivePrice(product) <= 0) {
                showToast(R.string.price_error_prompt);
            } else {
                Intent intent = new Intent(getActivity(), CommonPayActivity.class);
                intent.putExtra("product", product);
                // The coupon is passed only when one was received, so the pay screen may get no
                // "coupon" extra.
                if (coupon != null) {
                    intent.putExtra("coupon", coupon);
                }
                startActivityForResult(intent, 257);
            }
        }
    }
}
