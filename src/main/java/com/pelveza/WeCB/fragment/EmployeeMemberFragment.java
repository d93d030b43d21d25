/*
 * Shows employee members in a four-column grid backed by EmployeeMemberAdapter, with
 * SeriesEmptyView as presenter. initView fills the adapter with ten placeholder strings, "0" to
 * "9", and loadData sends no request; it only dismisses loading. The callback is registered for
 * codes 93 and 92 in setupListeners and removed from ApiRequester in onDestroy.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.base.RecyclerListPresenter;
import com.pelveza.WeCB.ui.SeriesEmptyView;

public class EmployeeMemberFragment extends RecyclerListPresenter {

    public static final String TAG = EmployeeMemberFragment.class.getSimpleName();
    /**
     * Created with the field, so it already exists when setupListeners registers its codes.
     */
    ResponseDispatcher callback = new EmployeeMemberCallback(this);

    @Override
    public void setupListeners() {
        super.setupListeners();
        callback.register(93);
        callback.register(92);

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void loadData(SwitchableList list, boolean isRefresh) {
        int pageCount = list.getCurrentPage() + 1;
        // No request is sent here, so this is the only step that ends a loading indicator for this
        // load.
        dismissLoading();
    }

    @Override
    public void initView() {
        super.initView();
        for (int i = 0; i < 10; i++) {
            // Each placeholder is the loop index as text; for example, i = 3 adds "3".
            getAdapter().add(i + "");
        }
        // The list is refreshed once, after all ten adds, rather than once per item.
        updateList();
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList list) {
        return new EmployeeMemberAdapter(this, getActivity(), list, getRecyclerView());
    }

    @Override
    public Class getPresenterClass() {
        return SeriesEmptyView.class;
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy, so no response reaches this fragment
        // while it is being torn down.
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 4);
    }

}
