package com.fennotix.framework.ui.listener;

import android.view.View;

/**
 * Long-press counterpart of OnItemClickListener; returns nothing, so it cannot report consumption.
 */
public interface OnItemLongClickListener {

    /**
     * 长按点击
     *
     * @param view     条目视图
     * @param position 条目索引
     */
    void onItemLongClick(View view, int position);
}
