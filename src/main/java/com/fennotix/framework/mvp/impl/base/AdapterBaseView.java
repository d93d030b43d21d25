/*
 * Base view for screens built around an AdapterView. After the inherited inflation, it looks up
 * the list, a progress view, and optional empty and error views by fixed ids. It then forwards
 * adapter, item-click, selection and data-change calls to the list. Every list call is skipped
 * while adapterView is null, so calls made before inflation, or on a layout without the list, do
 * nothing. Clicks on the empty and error views arrive through the inherited onClick chain and are
 * routed by id.
 */
package com.fennotix.framework.mvp.impl.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fennotix.framework.mvp.contract.view.IAdapterView;
import com.fennotix.framework.ui.attach.ViewAttacher;
import com.fennotix.framework.ui.listener.OnViewClickListener;
import com.galnelor.ViewIds;

/**
 * 带adapter的listview的基类
 */
@SuppressWarnings("rawtypes")
public class AdapterBaseView extends DialogBaseView implements IAdapterView {

    /**
     * Read directly by AdapterHandler, which swaps it with the list; null when the layout has no
     * view_progressing id.
     */
    protected View progressView;
    View emptyView;
    View errorView;
    /**
     * When the error view is tapped, this gets the error view itself through attachView rather
     * than an onClick call.
     */
    ViewAttacher errorClickListener;
    OnViewClickListener emptyListener;
    protected AdapterView adapterView;

    /**
     * Hook that subclasses override (ListBaseView sends it to its inner ListView); the public
     * setOnItemClickListener always goes through it.
     */
    public void setOnItemClickListener2(AdapterView.OnItemClickListener listener) {
        if (adapterView != null)
            adapterView.setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener2(listener);
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        if (adapterView != null) {
            adapterView.setAdapter(adapter);
        }
    }

    @Override
    protected void inflateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        super.inflateView(context, layoutId, parentViewGroup);
        // The cast needs the view with id base_adapter_view to be an AdapterView, or inflation
        // throws; a layout without that id leaves adapterView null.
        adapterView = (AdapterView) getRootView().findViewById(ViewIds.base_adapter_view);
        progressView = getRootView().findViewById(ViewIds.view_progressing);
        emptyView = findView(ViewIds.empty_view);
        // This object is registered as the listener so that onClick below can dispatch by view id.
        if (emptyView != null)
            emptyView.setOnClickListener(AdapterBaseView.this);
        errorView = findView(ViewIds.error_view);
        if (errorView != null) {
            errorView.setOnClickListener(AdapterBaseView.this);
        }
    }
    
    /**
     * 更新空白页的状态
     * 
     * @param emptyCount 代表为空
     */
    public void updateEmptyState(int emptyCount) {
        // emptyCount is the item count treated as empty, so a list with one fixed row could pass
        // 1. For example, count 0 with emptyCount 0 shows the empty view and hides the list with
        // GONE, while count 3 does the reverse. Nothing changes when either view is missing.
        if (emptyView != null && adapterView != null) {
            if (getAdapterView().getAdapter().getCount() == emptyCount) {
                emptyView.setVisibility(View.VISIBLE);
                adapterView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapterView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        // Only a BaseAdapter exposes notifyDataSetChanged here; other adapter types are left
        // alone.
        if (adapterView != null && adapterView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) adapterView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setPosition(long position) {
        // The long position is narrowed to int for setSelection.
        if (adapterView != null)
            adapterView.setSelection((int) position);
    }

    public AdapterView getAdapterView() {
        return adapterView;
    }


    /*************************** listener *************************/

    @Override
    public void onClick(View v) {
        // The parent first passes the click to any listener given with setClickListener; the id
        // checks below then handle the empty and error views.
        super.onClick(v);
        if (v.getId() == ViewIds.empty_view) {
            if (emptyListener != null)
                emptyListener.onClick(v);
        } else if (v.getId() == ViewIds.error_view) {
            if (errorClickListener != null)
                errorClickListener.attachView(errorView);
        }
    }

    /**
     * Its messages 0 and 1 show the list or the progress view; it is built with the instance, so
     * it binds to the Looper of the constructing thread.
     */
    private Handler adapterHandler = new AdapterHandler(this);

}
