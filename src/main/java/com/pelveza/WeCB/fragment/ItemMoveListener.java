/*
 * Reorders DragSortFragment's adapter on drop by removing the item at from and reinserting it at
 * to, an index into the shortened list: from 0 to 2 turns A,B,C,D into B,C,A,D.
 */
package com.pelveza.WeCB.fragment;

import com.mobeta.android.dslv.DragSortListView;

/**
 * 拖拽排序的移动监听器
 */
class ItemMoveListener implements DragSortListView.DropListener {
    final DragSortFragment fragment;

    ItemMoveListener(DragSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void drop(int from, int to) {
        if (from != to) {
            Object item = fragment.arrayAdapter.getItem(from);
            fragment.arrayAdapter.remove(item);
            fragment.arrayAdapter.insert(item, to);
        }
    }
}
