/*
 * Shows a paged, pull-to-refresh list of coupons. loadData sends listCoupon with tag 77 and page 1
 * on refresh, or tag 74 and the next page otherwise. CouponCallback, registered for both tags in
 * initPresenter, puts the results into the list. Tapping a coupon opens CouponDetailFragment with
 * request code 257, and an OK result from it reloads from page one. A menu item opens
 * CouponFragment, and onDestroy removes the callback from ApiRequester.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.RefreshListView;
import com.pelveza.WeCB.util.ToolbarUtils;

public class CouponFragment2 extends RecyclerListPresenter {
    /**
     * One dispatcher serves every page request. It is registered for its tags in initPresenter and
     * removed in onDestroy.
     */
    ResponseDispatcher callback = new CouponCallback(this, getActivity());

    @Override
    public void initPresenter() {
        super.initPresenter();

        // 77: first page, 74: next page
        callback.register(77);
        callback.register(74);

        // The host activity must be a BaseActivity, or these casts fail. The default title is
        // hidden so that the toolbar shows the coupon title instead.
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.new_coupon);
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList dataList) {
        return new CouponAdapter(this, getActivity(), dataList, getRecyclerView());
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
    }

    @Override
    public void onItemClick(View view, int position) {
        Coupon coupon = (Coupon) getItem(position);
        Bundle args = new Bundle();
        // The tapped coupon goes to the detail screen as a Parcelable under the "coupon" key.
        args.putParcelable("coupon", coupon);
        FragmentContainerActivity.startFragment(this, new FragmentLaunchBuilder(CouponDetailFragment.class)
                .setArgs(args).setRequestCode(257).build());
    }

    @Override
    public void loadData(SwitchableList dataList, boolean isRefresh) {
        int tag = isRefresh ? 77 : 74;
        // Example: with pages 1 and 2 loaded, getCurrentPage() is 2, so a load-more asks for page
        // 3 with tag 74. A refresh always asks for page 1 with tag 77.
        int pageNo = isRefresh ? 1 : dataList.getCurrentPage() + 1;

        ApiRequester.getInstance().listCoupon(tag, callback, pageNo);
        // Runs as soon as the request is sent, not when the reply arrives; CouponCallback updates
        // the list later.
        dataList.finishLoad();
    }

    @Override
    public String getFragmentName() {
        return "NewCouponFragment";
    }

    @Override
    public Class getPresenterClass() {
        return RefreshListView.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying code 257, from the coupon detail screen, shows progress and
        // reloads the first page.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 257:
                    showProgress();
                    requestData(true);
                    break;
            }
        }
        // The superclass sees every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id Menu.FIRST + 100 links this entry to the check in onOptionsItemSelected.
        menu.add(Menu.NONE, Menu.FIRST + 100, 0, R.string.my_coupons).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // Removing the callback keeps replies that arrive after destruction from being dispatched
        // to this fragment.
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case Menu.FIRST + 100:
                FragmentContainerActivity.startFragment(this, CouponFragment.class);
                result = true;
                break;
        }
        // Any id other than this one falls through to the superclass.
        return result || super.onOptionsItemSelected(item);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
