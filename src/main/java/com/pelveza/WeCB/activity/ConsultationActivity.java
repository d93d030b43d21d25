/*
 * Lists customer consultations page by page and opens the detail screen for a tapped one. initData
 * registers the callback for two request ids, builds the adapter over the shared consultations
 * list and asks for the first page. refresh then fetches later pages. A tap passes the tapped
 * consultation as a Parcelable extra under the key ConsultDetailActivity reads.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.PlaceholderView;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.Consultation;
import com.pelveza.WeCB.util.ToolbarUtils;

/**
 * 顾客咨询列表：217 第一页，216 下一页；点击打开咨询详情
 */
public class ConsultationActivity extends BasePresentActivity implements OnItemClickListener, Refreshable {

    /**
     * Shared with the adapter, so refreshList shows the list as it stands.
     */
    SwitchableList consultations = new SwitchableList(1);
    final Object listLock = new Object();
    /**
     * Set before each page request; refresh skips a new request while it is true.
     */
    boolean loading;
    ConsultationAdapter adapter;
    /**
     * Registered in initData for ids 216 and 217 and removed in onDestroy.
     */
    ResponseDispatcher callback = new ConsultationListCallback(this, this);

    @Override
    public Class getPresenterClass() {
        return PlaceholderView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation;
    }

    @Override
    public void initViews() {
        super.initViews();
        getActionBarHelper().setHomeEnabled(false);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.consultation);
    }

    @Override
    protected void initData() {
        callback.register(216);
        callback.register(217);
        PlaceholderView view = (PlaceholderView) getPresenter();
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        view.setLoadMoreListener(this);
        // The adapter gets the list itself, not a copy of its contents.
        adapter = new ConsultationAdapter(this, this, consultations, view.getRecyclerView());
        adapter.setClickListener(this);
        view.setAdapter(adapter);
        requestPage(true);
    }

    /**
     * fromStart resets the page and sends id 217; otherwise the page advances and id 216 is sent.
     * The page and page size are read only after that step.
     */
    void requestPage(boolean fromStart) {
        if (fromStart) {
            consultations.resetPage();
        } else {
            consultations.nextPage();
        }
        loading = true;
        showLoading();
        ApiRequester.getInstance().getConsultations(fromStart ? 217 : 216,
                consultations.getPage(), consultations.getPageSize(), callback);
    }

    void refreshList() {
        adapter.notifyDataSetChanged();
    }

    void hideProgress() {
        hideLoading();
    }

    /** 滚动到底时加载下一页 */
    @Override
    public void refresh() {
        // Without this check, scrolling during a load or past the last page would send another
        // request.
        if (!loading && !consultations.isLastPage()) {
            requestPage(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ConsultDetailActivity.class);
        // The item at position must be a Consultation, since it is cast here to be parcelled into
        // the intent.
        intent.putExtra(ConsultDetailActivity.EXTRA_DATA, (Consultation) consultations.get(position));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Removed from ApiRequester before the activity is torn down.
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }
}
