/*
 * Lists the product entries of one treat card, whose id and title come from the arguments
 * OrderRecordFragment2 fills. loadData sends code 101 for a refresh at page 1 or code 97 for the
 * next page, with the card id, and TreatRecordCallback adds the reply to the list; init registers
 * both codes and titles the toolbar.
 */
package com.pelveza.WeCB.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.ui.SeriesEmptyView;
import com.pelveza.WeCB.util.ToolbarUtils;

public class TreatRecordFragment extends com.pelveza.WeCB.base.RecyclerListPresenter {
    public static final String TAG = TreatRecordFragment.class.getSimpleName();

    private String treatCardId;
    ResponseDispatcher responseCallback = new TreatRecordCallback(this);

    @Override
    public void init() {
        super.init();
        responseCallback.register(Integer.valueOf(101));
        responseCallback.register(Integer.valueOf(97));
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Without arguments treatCardId stays null and is passed to the request as is, and no
        // title is set here.
        if (getArguments() != null) {
            treatCardId = getArguments().getString("treatCardId");
            ToolbarUtils.setToolbarTitle(toolbar, getArguments().getString("title"));
        }
    }

    @Override
    public RecyclerAdapter createListPresenter(SwitchableList paging) {
        return new TreatRecordAdapter(this, getActivity(), paging, getRecyclerView());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void loadData(SwitchableList paging, boolean checkByUser) {
        // 101 为刷新，97 为加载更多
        Integer what = checkByUser ? 101 : 97;
        // Load-more asks for the page after the current one, e.g. current page 4 requests page 5;
        // a refresh always starts at page 1.
        int page = paging.getPage() + 1;
        if (checkByUser) {
            page = 1;
        }
        ApiRequester.getInstance().listTreatProductInfo(what, responseCallback, page, treatCardId);

        paging.markLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public Class getViewClass() {
        return SeriesEmptyView.class;
    }

    @Override
    public void onDestroy() {
        // Unregisters the callback so replies arriving after destruction no longer reach this
        // fragment.
        ApiRequester.getInstance().removeListener(responseCallback);
        super.onDestroy();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

}
