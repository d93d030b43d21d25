/*
 * Handles a remove event by taking the item at which out of DragSortFragment's adapter and then
 * passing its position and object to onItemRemoved, so the subclass sees the list without it.
 */
package com.pelveza.WeCB.fragment;

import com.mobeta.android.dslv.DragSortListView;

/**
 * 拖拽排序的移除监听器
 */
class ItemRemoveListener implements DragSortListView.RemoveListener {
    final DragSortFragment fragment;

    ItemRemoveListener(DragSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void remove(int which) {
        Object remove = fragment.arrayAdapter.getItem(which);
        Object item = fragment.arrayAdapter.getItem(which);
        fragment.arrayAdapter.remove(item);
        fragment.onItemRemoved(which, remove);
    }
}
