/*
 * Shows team targets in a two-column grid, filled in initView with ten placeholder strings.
 * Clicking any item opens CouponDetailFragment in a FragmentContainerActivity. loadData sends no
 * request and only dismisses loading. The TeamTargetCallback is registered for codes 93 and 92 in
 * setupListeners and removed in onDestroy.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.SeriesEmptyView;

public class TeamTargetFragment extends RecyclerListPresenter {

    public static final String TAG = TeamTargetFragment.class.getSimpleName();
    ResponseDispatcher callback = new TeamTargetCallback(this);

    @Override
    public void setupListeners() {
        super.setupListeners();
        callback.register(93);
        callback.register(92);

    }

    @Override
    public void onItemClick(View view, int position) {

        // Every position opens the same screen with an empty argument Bundle; the clicked item is
        // not passed on.
        FragmentContainerActivity.startFragment(this,
                new FragmentLaunchBuilder(CouponDetailFragment.class)
                        .setArgs(new Bundle())
                        .build());
    }

    @Override
    public void loadData(SwitchableList list, boolean isRefresh) {
        int pageCount = list.getCurrentPage() + 1;
        // No request is sent, so dismissing here ends any loading indicator for this load.
        dismissLoading();
    }

    @Override
    public void initView() {
        super.initView();
        for (int i = 0; i < 10; i++) {
            // Items are "0" to "9", and updateList runs once after the loop rather than per item.
            getAdapter().add(i + "");
        }
        updateList();
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList list) {
        return new TeamTargetAdapter(this, getActivity(), list, getRecyclerView());
    }

    @Override
    public Class getPresenterClass() {
        return SeriesEmptyView.class;
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, so the callback stops receiving replies
        // during teardown.
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager createLayoutManager() {
        // A span count of 2 lays the ten placeholder items out in five rows.
        return new GridLayoutManager(getActivity(), 2);
    }

}
