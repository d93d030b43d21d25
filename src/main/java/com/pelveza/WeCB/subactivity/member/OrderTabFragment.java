/*
 * Dialog view holding a three-tab bar with tab ids 0, 1 and 2. onViewReady builds the tabs, and
 * only after it can setTabListener and selectTab be used, because the tab layout is null before
 * then.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.ui.tab.LinearTabLayout;
import com.fennotix.ui.tab.TabItem;
import com.fennotix.ui.tab.TabSelectListener;
import com.pelveza.WeCB.R;

public class OrderTabFragment extends DialogBaseView {
    private LinearTabLayout tabLayout;

    public void setTabListener(TabSelectListener listener) {
        this.tabLayout.setTabListener(listener);
    }

    @Override
    protected void onViewReady() {
        tabLayout = (LinearTabLayout) getRootView().findViewById(R.id.center_page_tab);

        TabItem[] items = new TabItem[]{
                new TabItem(0, "分销订单"),
                new TabItem(1, "我的团队"),
                new TabItem(2, "分销佣金")};

        tabLayout.setTabs(items);
    }

    /**
     * index picks a tab by position, from 0 to 2, matching the tab ids set in onViewReady.
     */
    public void selectTab(int index) {
        this.tabLayout.setCurrentItem(index);
    }
}
