/*
 * Shows 32 placeholder strings, "0" to "31", in the base activity's recycler view as a
 * horizontally scrolling staggered grid with 9 spans. initViews hides the default action bar title
 * and sets a fixed toolbar title. It routes item clicks and pull-to-refresh to this activity, then
 * opens TargetProgressFragment through FragmentContainerActivity. initData builds the list and the
 * TargetRecyclerAdapter and hands the adapter to the base class. Every view lookup goes through
 * getViewDelegate, which casts the presenter to PlainListFragment, the class that getViewClass
 * returns.
 */
package com.pelveza.WeCB.subactivity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseRecyclerViewActivity;
import com.pelveza.WeCB.adapter.TargetRecyclerAdapter;
import com.pelveza.WeCB.fragment.TargetProgressFragment;
import com.pelveza.WeCB.subactivity.member.PlainListFragment;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberTargetActivity extends BaseRecyclerViewActivity implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener,
    Refreshable, OnItemClickListener {
    List items;
    TargetRecyclerAdapter adapter;
    long refreshIntervalMs = 86400000L;

    /**
     * Replaces any earlier list with a new one holding "0" through "31". initData calls this
     * before it builds the adapter, which is given this same list.
     */
    private void initItems() {
        Log.e("sssss", "测试");
        items = new ArrayList();
        for (int i = 0; i < 32; i++) {
            items.add(i + "");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        getSupportActionBarCompat();
        ToolbarUtils.setToolbarTitle(getToolbar(), "指标管理");
        // getViewDelegate casts getPresenter() to PlainListFragment, so a presenter of any other
        // type would throw ClassCastException here.
        getViewDelegate().setOnItemClickListener((OnItemClickListener) this);
        getViewDelegate().getRefreshLayout().setOnRefreshListener(this);
        FragmentContainerActivity.startFragment(this, TargetProgressFragment.class);

    }

    PlainListFragment getViewDelegate() {
        return (PlainListFragment) getPresenter();
    }

    private void getSupportActionBarCompat() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onRefresh() {

        // Only ends the swipe-refresh indicator after 1000 ms; no data is reloaded.
        stopRefreshDelayed(1000L);
    }

    @Override
    public void refresh() {
    }

    @Override
    public Class<PlainListFragment> getViewClass() {
        return PlainListFragment.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 100 is the value onOptionsItemSelected checks. SHOW_AS_ACTION_ALWAYS keeps the item
        // on the toolbar instead of in the overflow menu.
        menu.add(Menu.NONE, 100, Menu.NONE, "筛选").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the activity and consumes the event. Every other id,
        // including 100, falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == 100) {
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void initData() {
        initItems();
        // The adapter is given the delegate's recycler view and the items list filled just above.
        adapter = new TargetRecyclerAdapter(this, items, getViewDelegate().getRecyclerView());
        adapter.setOnItemClickListener(this);
        // With HORIZONTAL orientation, the 9 spans are rows and the grid scrolls sideways.
        getContentRecyclerView().setLayoutManager(new android.support.v7.widget.StaggeredGridLayoutManager(9, StaggeredGridLayoutManager.HORIZONTAL));
        ((android.support.v7.widget.SimpleItemAnimator) getContentRecyclerView().getItemAnimator()).setSupportsChangeAnimations(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new MemberTargetViewTypeProvider(this));
        // The base activity attaches the adapter to the content recycler view.
        setRecyclerAdapter(adapter);
    }
}
