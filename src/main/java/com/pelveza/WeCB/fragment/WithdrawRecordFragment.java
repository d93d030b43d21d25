/*
 * Paged list of withdrawal records, with a menu action that opens the withdrawal form. loadData
 * requests page one on refresh or the next page otherwise, and WithdrawRecordCallback fills the
 * list and the commission text. The fragment subscribes to the default EventBus, so a successful
 * withdrawal announced by WithdrawCallback refreshes the list. pageExtra links the two screens:
 * the callback stores it and the menu action passes it to WithdrawFragment.
 */
package com.pelveza.WeCB.fragment;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.pelveza.WeCB.util.KeyValue;
import com.pelveza.WeCB.util.ToolbarUtils;

public class WithdrawRecordFragment extends RecyclerListPresenter {
    /**
     * Null until the first response arrives, so opening the form before then passes a null
     * "extra".
     */
    String pageExtra;
    /**
     * Created at field initialization so it already exists when setupToolbar registers its ids.
     */
    ResponseDispatcher callback = new WithdrawRecordCallback(this);
    @Override
    public int getLayoutId() {
        return R.layout.fragment_polularize_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public String getFragmentTag() {
        return "WithDrawFragment";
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
    public void setupToolbar() {
        super.setupToolbar();
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.setToolbarTitle(toolbar, R.string.withdraw_record);
        // Both ids are registered here, together with EventBus.getDefault().register(this). onDestroy undoes both.
        callback.register(154);
        callback.register(155);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu.FIRST is the id that onOptionsItemSelected checks, and the item is always shown in
        // the action bar.
        menu.add(Menu.NONE, Menu.FIRST, 0, "提现").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList data) {
        return new WithdrawRecordAdapter(this, getActivity(), data, getRecyclerView());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int pos) {
    }

    /**
     * EventBus calls this on the main thread for each posted object it delivers here; only a
     * KeyValue with key "refresh_withdraw" acts.
     */
    public void onEventMainThread(Object object) {
        if (object instanceof KeyValue) {
            if ("refresh_withdraw".equals(((KeyValue) object).getKey())) {
                //提现的事件
                ((WithdrawInfoView) getViewDelegate()).prepareRefresh();
                // Reloads as a refresh, so the request uses id 155 and page 1.
                loadData(getAdapter(), true);
            }
        }
    }

    @Override
    public void loadData(SwitchableList data, boolean doRefresh) {
        int requestId;
        int page;
        // For example, with current page 2 a load-more asks for page 3; a refresh ignores this
        // value and asks for page 1.
        int nextPage = data.getCurrentPage() + 1;
        if (doRefresh) {
            requestId = 155;
            page = 1;
        } else {
            requestId = 154;
            page = nextPage;
        }
        // The request id tells the callback whether to clear the old rows or add the new page
        // after them.
        ApiRequester.getInstance().listWithdraw(requestId, callback, page);
        // The data is marked as loading after the request has been sent.
        data.markLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == Menu.FIRST){
            Bundle bundle = new Bundle();
            // pageExtra becomes the wallet info that WithdrawFragment shows.
            bundle.putString("extra",pageExtra);
            FragmentContainerActivity.startFragment(this, new FragmentLaunchBuilder(WithdrawFragment.class).setArgs(bundle).build());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
