/*
 * Shows the user's commission records as a paged, pull-to-refresh list. loadData requests page 1
 * with tag 153 on refresh, or the next page with tag 152 otherwise. PopularizeCallback, registered
 * for both tags in initPresenter, adds the records and stores the pager's extra value in extra.
 * The menu entry opens WithdrawFragment and passes that value under the "extra" key.
 */
package com.pelveza.WeCB.fragment;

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
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.WithdrawInfoView;
import com.pelveza.WeCB.util.ToolbarUtils;

public class PopularizeFragment extends RecyclerListPresenter {
    /**
     * One dispatcher serves every page request; it must be registered for its tags before replies
     * arrive.
     */
    ResponseDispatcher callback = new PopularizeCallback(this);
    /**
     * Set by each reply that has a pager, and null until the first one arrives. It is forwarded to
     * WithdrawFragment as it stands.
     */
    String extra;

    @Override
    public void initPresenter() {
        super.initPresenter();

        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.popularize_record);

        // 153: first page, 152: next page
        callback.register(152);
        callback.register(153);
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList dataList) {
        return new PopularizeAdapter(this, getActivity(), dataList, getRecyclerView());
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void loadData(SwitchableList dataList, boolean isRefresh) {
        int tag = isRefresh ? 153 : 152;
        // Example: with 3 pages loaded, a load-more asks for page 4 with tag 152, and a refresh
        // asks for page 1 with tag 153.
        int pageNo = isRefresh ? 1 : dataList.getCurrentPage() + 1;

        ApiRequester.getInstance().listProducts(tag, callback, pageNo);
        // Marks the load finished once the request is sent; the records arrive later through
        // PopularizeCallback.
        dataList.finishLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_polularize_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getFragmentName() {
        return "PopularizeFragment";
    }

    @Override
    public Class getPresenterClass() {
        return WithdrawInfoView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // onOptionsItemSelected checks item id Menu.FIRST to recognize this entry.
        menu.add(Menu.NONE, Menu.FIRST, 0, "提现").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            Bundle bundle = new Bundle();
            bundle.putString("extra", extra);
            FragmentContainerActivity.startFragment(this, new FragmentLaunchBuilder(WithdrawFragment.class).setArgs(bundle).build());
        }
        // Even after handling the withdraw item, the superclass result is the one returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
