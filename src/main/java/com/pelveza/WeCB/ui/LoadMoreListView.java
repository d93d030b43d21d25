/*
 * BaseListView that reports having a bottom layout.
 */
package com.pelveza.WeCB.ui;

public class LoadMoreListView extends BaseListView {

    @Override
    protected void onViewReady() {
    }

    @Override
    public boolean hasBottomLayout() {
        return true;
    }
}
