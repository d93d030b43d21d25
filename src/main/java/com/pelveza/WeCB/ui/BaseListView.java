/*
 * List view with no setup of its own and no bottom layout.
 */
package com.pelveza.WeCB.ui;

import com.fennotix.framework.mvp.impl.base.ListBaseView;

public class BaseListView extends ListBaseView {

    @Override
    protected void onViewReady() {
    }

    @Override
    public boolean hasBottomLayout() {
        return false;
    }
}
