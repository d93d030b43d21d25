/*
 * List screen built on a pull-to-refresh ListView. After the parent inflation, it finds the widget
 * by base_ptl_list and takes its inner ListView. When a subclass opts in with hasBottomLayout, it
 * adds a footer made by createBottomLayout. Adapters and item clicks go to the pull-to-refresh
 * widget and its inner list instead of the parent's adapterView. A refresh starts by posting a
 * ListRefreshRunnable and ends with message 2 to ListHandler, which may be delayed.
 */
package com.fennotix.framework.mvp.impl.base;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennotix.framework.mvp.contract.view.IListView;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.fennotix.framework.ui.bottomlayout.BottomLayout;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.galnelor.ViewIds;

/**
 * 类功能描述:带下拉刷新的list
 */
public class ListBaseView extends AdapterBaseView implements IListView {
    /**
     * Built with the instance, so it binds to the constructing thread's Looper; only message 2
     * does anything.
     */
    public Handler listHandler = new ListHandler(this);
    protected PullToRefreshListView refreshView;
    protected ListView listView;
    protected BaseBottomLayout bottomLayout;

    @Override
    public void setOnItemClickListener2(AdapterView.OnItemClickListener listener) {
        // Overrides the parent hook, so both setOnItemClickListener variants reach the inner
        // ListView.
        if (getListView() != null)
            getListView().setOnItemClickListener(listener);
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        // Needs inflation first, since refreshView is null until then.
        refreshView.setAdapter(adapter);
    }


    public void setBottomState(BottomState state) {
        if (bottomLayout != null)
            bottomLayout.setState(state);
    }

    public void updateBottomLayout(BottomState state) {
        // refreshBottomView runs only when a footer exists; with hasBottomLayout left false, this
        // does nothing.
        if (bottomLayout != null) {
            setBottomState(state);
            bottomLayout.refreshBottomView();
        }
    }



    public void setRefreshEnabled(boolean allow) {
        refreshView.setPullToRefreshEnabled(allow);
    }


    @Override
    public void inflateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        super.inflateView(context, layoutId, parentViewGroup);
        // This cast and the getRefreshableView call below need base_ptl_list in the layout;
        // without it, inflation throws.
        refreshView = (PullToRefreshListView) getRootView().findViewById(ViewIds.base_ptl_list);
        listView = refreshView.getRefreshableView();
        if (hasBottomLayout()) {
            bottomLayout = createBottomLayout();
            // Added with null data and isSelectable false, so the footer is not selectable as a
            // normal row.
            listView.addFooterView(bottomLayout, null, false);
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    /**
     * 延时下拉刷新的结束的动画
     */
    public final void completeRefreshDelayed(int delayMillis) {
        // Message 2 makes ListHandler call onRefreshComplete once the delay passes.
        listHandler.sendEmptyMessageDelayed(2, delayMillis);
    }


    /*********************************** 数据刷新 ***************************/

    public final void completeRefresh() {
        listHandler.sendEmptyMessage(2);
    }


    @Override
    public ListView getListView() {
        return listView;
    }

    public PullToRefreshListView getRefreshView() {
        return refreshView;
    }

    public void startRefreshing() {
        // Posted to the widget's queue, so setRefreshing runs on the UI thread after the current
        // work, even when this is called during setup.
        getRefreshView().post(new ListRefreshRunnable(this));
    }

    public BaseBottomLayout getBottomLayout() {
        return bottomLayout;
    }

    public boolean hasBottomLayout() {
        // Returns false, so no footer is made unless a subclass overrides this to return true.
        return false;
    }

    /**
     * 给子类复写产生自己定义的bottomlayout.默认为create
     *
     * @return BaseBottomLayout;
     */
    public BaseBottomLayout createBottomLayout() {
        return BottomLayout.createBottomLayout(getContext());
    }

}
