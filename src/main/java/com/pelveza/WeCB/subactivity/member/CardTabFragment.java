/*
 * Dialog view holding a three-tab bar with tab ids 0, 1 and 2. onViewReady builds the tabs, and
 * setTabListener must come after it because the tab layout is null until then.
 */
package com.pelveza.WeCB.subactivity.member;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.ui.tab.LinearTabLayout;
import com.fennotix.ui.tab.TabItem;
import com.fennotix.ui.tab.TabSelectListener;
import com.pelveza.WeCB.R;

public class CardTabFragment extends DialogBaseView {
    LinearTabLayout tabLayout;

    public void setTabListener(TabSelectListener listener) {
        tabLayout.setTabListener(listener);
    }

    @Override
    protected void onViewReady() {
        tabLayout = (LinearTabLayout) getRootView().findViewById(R.id.card_page_tab);

        TabItem[] items = new TabItem[]{
                new TabItem(0, "会员卡"),
                new TabItem(1, "疗程卡"),
                new TabItem(2, "综合卡")};

        tabLayout.setTabs(items);
    }

}
