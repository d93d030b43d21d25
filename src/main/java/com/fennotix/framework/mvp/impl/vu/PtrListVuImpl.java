package com.fennotix.framework.mvp.impl.vu;

import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.fennotix.framework.ui.bottomlayout.BottomLayout;
import com.galnelor.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Vu of a pull-to-refresh list (base_ptl_list), optionally with a footer that shows the paging
 * state.
 */
public class PtrListVuImpl<C extends AbstractVu.CallBack> extends BaseVuImpl<C> {
    PullToRefreshListView ptlListView;
    ListView listView;
    BaseBottomLayout bottomLayout;
    Handler handler = new Handler();

    @Override
    void initViews() {
        super.initViews();
        ptlListView = (PullToRefreshListView) findViewById(ViewIds.base_ptl_list);
        listView = ptlListView.getRefreshableView();
        // The footer is added before any adapter, and is not selectable.
        if (isAddBottomLayout()) {
            bottomLayout = BottomLayout.createBottomLayout(getContext());
            listView.addFooterView(bottomLayout, null, false);
        }
    }

    /**
     * Return true to get the paging footer; asked once, while the views are found.
     */
    public boolean isAddBottomLayout() {
        return false;
    }

    public PullToRefreshListView getPtlListView() {
        return ptlListView;
    }

    public ListView getListView() {
        return listView;
    }

    public BaseBottomLayout getBottomLayout() {
        return bottomLayout;
    }

    public void setAdapter(ListAdapter adapter) {
        ptlListView.setAdapter(adapter);
    }

    /**
     * Shows state in the footer; does nothing without one.
     */
    public void refreshBottomView(BaseBottomLayout.State state) {
        if (bottomLayout != null) {
            bottomLayout.setState(state);
            bottomLayout.refreshBottomView();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        ptlListView.setOnItemClickListener(listener);
    }

    /**
     * true turns pulling off; false lets the list be pulled down to refresh.
     */
    public void setPullRefreshDisable(boolean disable) {
        ptlListView.setMode(disable ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Shows the refreshing header, posted so that it works before the first layout too.
     */
    public void postRefreshing() {
        ptlListView.post(new Runnable() {
            @Override
            public void run() {
                ptlListView.setRefreshing();
            }
        });
    }

    /**
     * Ends the refreshing header after delayMillis.
     */
    public void completeRefreshDelay(long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptlListView.onRefreshComplete();
            }
        }, delayMillis);
    }
}
