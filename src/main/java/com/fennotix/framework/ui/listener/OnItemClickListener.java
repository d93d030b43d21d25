package com.fennotix.framework.ui.listener;

import android.view.View;

/**
 * Called with the tapped item's view and its position in the list.
 */
public interface OnItemClickListener {

    /**
     * 点击
     *
     * @param view     条目视图
     * @param position 索引
     */
    void onItemClick(View view, int position);

}
