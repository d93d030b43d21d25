/*
 * Shows the user's coupons as a paged RecyclerView list. setupViews registers request ids 78
 * (reload from page 1) and 76 (next page), loadData sends the coupon request under the matching
 * id, and CouponListCallback feeds each returned page back into the list. Tapping a row opens
 * CouponDetailFragment with the coupon passed as a Parcelable. The callback is detached from
 * ApiRequester in onDestroy.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchConfig;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.ActionBarHelper;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.DefaultListView;
import com.pelveza.WeCB.util.ToolbarUtils;

public class CouponFragment extends RecyclerListPresenter {

  /**
   * Shared by every loadData request and by the registrations in setupViews; created in the
   * constructor so it exists before either runs.
   */
  ResponseDispatcher callback;

  public CouponFragment() {
    callback = new CouponListCallback(this);
  }

  @Override
  public void
  setupViews() {
    super.setupViews();
    // These are the two ids loadData sends and CouponListCallback switches on.
    callback.register(78);
    callback.register(76);
    Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
    // Home navigation is turned off before the toolbar title is set.
    new ActionBarHelper((BaseActivity) getActivity()).setHomeEnabled(false);
    ToolbarUtils.setToolbarTitle(toolbar, R.string.my_coupons);
  }

  @Override
  public RecyclerAdapter
  createListPresenter(SwitchableList presented) {
    return new CouponListAdapter(this, getActivity(), presented, getRecyclerView());
  }

  @Override
  public void
  onItemClick(View view, int position) {
    Coupon coupon = (Coupon) getItem(position);
    Bundle bundle = new Bundle();
    bundle.putParcelable("coupon", coupon);
    FragmentLaunchConfig args = new FragmentLaunchBuilder(CouponDetailFragment.class)
                    .setArgs(bundle)
                    .build();
    FragmentContainerActivity.startFragment(this, args);
  }

  @Override
  public void
  loadData(SwitchableList data, boolean reload) {
    // A reload uses id 78 and page 1; otherwise id 76 asks for the page after the current one,
    // e.g. getPage() of 2 requests page 3.
    int id = reload ? 78 : 76;
    int nextPage = data.getPage() + 1;
    int page = reload ? 1 : nextPage;
    ApiRequester.getInstance().getMyCoupon(id, callback, page);
    // notifyLoaded runs as soon as the request is sent, not when its response arrives.
    data.notifyLoaded();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mycoupon;
  }

  @Override
  public Class getPresenterClass() {
    return DefaultListView.class;
  }

  @Override
  public void onDestroy() {
    // Detaches the callback from the shared ApiRequester before the superclass teardown.
    ApiRequester.getInstance().removeListener(callback);
    super.onDestroy();
  }

  @Override
  public android.support.v7.widget.RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getActivity());
  }

}
