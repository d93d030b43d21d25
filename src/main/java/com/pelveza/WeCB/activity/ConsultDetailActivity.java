/*
 * Shows one consultation with its replies loaded page by page, and sends new replies. initData
 * registers the callback for three request ids, reads the consultation from the intent, fills a
 * header row and hands the adapter the shared reply list, then asks for the first page. Later
 * pages come from refresh, and showNotice sends a reply through the same callback. The callback is
 * removed from ApiRequester in onDestroy.
 */
package com.pelveza.WeCB.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.contract.NoticeView;
import com.pelveza.WeCB.activity.ui.ConsultDetailView;
import com.pelveza.WeCB.adapter.holder.ConsultationHeadViewHolder;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.Consultation;
import com.pelveza.WeCB.util.ToolbarUtils;

/**
 * 咨询详情：咨询内容和回复列表（220 第一页，219 下一页），回复咨询（221）
 */
public class ConsultDetailActivity extends BasePresentActivity implements NoticeView, Refreshable {

    public static final String EXTRA_DATA = "consultation";

    Consultation consultation;
    /**
     * Reply pages shared with the adapter; requestReplies resets or advances its page before each
     * request.
     */
    SwitchableList replyList = new SwitchableList(1);
    /**
     * Set before each reply request; refresh starts nothing while it is true, so a second scroll
     * to the bottom does not ask for another page during a load.
     */
    boolean loadingMore;
    ConsultDetailAdapter adapter;
    /**
     * Built with this screen in both roles; initData registers it for the ids used below.
     */
    ResponseDispatcher callback = new ConsultDetailCallback(this, this);

    @Override
    public Class getPresenterClass() {
        return ConsultDetailView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The view reports its clicks to this screen.
        ((ConsultDetailView) getPresenter()).setPresenter(this);
        // The default title is hidden so the toolbar title set on the next line is the only one
        // shown.
        getActionBarHelper().setHomeEnabled(false);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.consultation_detail);
    }

    @Override
    protected void initData() {
        callback.register(219);
        callback.register(220);
        callback.register(221);
        // The intent must carry the consultation under EXTRA_DATA, because it is dereferenced a
        // few lines below.
        consultation = getIntent().getParcelableExtra(EXTRA_DATA);
        ConsultDetailView view = (ConsultDetailView) getPresenter();
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        view.setLoadMoreListener(this);
        // The adapter is given replyList itself, so refreshAdapter shows whatever the list holds
        // at that moment.
        adapter = new ConsultDetailAdapter(this, this, replyList, view.getRecyclerView());
        // The adapter never binds its header, so the head row is filled here once.
        ConsultationHeadViewHolder head = ConsultationHeadViewHolder.create(this);
        head.onBindPosition(consultation.getViewType());
        head.bindConsultation(0, consultation, consultation.getViewType());
        adapter.setHeader(head);
        view.setAdapter(adapter);
        requestReplies(true);
    }

    /**
     * With fromStart the page is reset and id 220 is used; otherwise the page advances and id 219
     * is used. The page is read only after this step.
     */
    void requestReplies(boolean fromStart) {
        if (fromStart) {
            replyList.resetPage();
        } else {
            replyList.nextPage();
        }
        loadingMore = true;
        showLoading();
        ApiRequester.getInstance().getReplyList(fromStart ? 220 : 219, callback,
                consultation.getId(), replyList.getPage());
    }

    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 回复已发出，重新加载回复列表
     */
    @Override
    public void notifyDataChanged() {
        // Reloads from the first page, so a new reply shows in its place.
        requestReplies(true);
    }

    void setInputEnabled(boolean enabled) {
        findViewById(R.id.tv_send_consult_detail).setEnabled(enabled);
        findViewById(R.id.et_consult_detail).setEnabled(enabled);
    }

    /** 发送回复 */
    @Override
    public void showNotice(String msg) {
        // Input is turned off before the request so the same text cannot be sent again while it
        // runs.
        setInputEnabled(false);
        showLoading();
        ApiRequester.getInstance().saveReply(221, callback, consultation.getId(), msg);
    }

    /** 滚动到底时加载下一页回复 */
    @Override
    public void refresh() {
        // Does nothing during a load or once the last page is reached.
        if (!loadingMore && !replyList.isLastPage()) {
            requestReplies(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before the activity is torn down.
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }
}
