/*
 * Maps a click to a tab selection by scanning the container's children. Every other child is
 * deselected. The clicked one, unless it is already current, is selected, stored as currentTab and
 * reported with the tabs entry at the same index.
 */
package com.fennotix.ui.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabContainerLayout tabContainer;

    TabClickListener(TabContainerLayout container) {
        this.tabContainer = container;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            if (tab == v) {
                if (tabContainer.getCurrentTab() != i) {
                    v.setSelected(true);
                    tabContainer.currentTab = i;
                    tabContainer.tabListener.onTabSelected(tabContainer.tabs.valueAt(i));
                }
            } else {
                tab.setSelected(false);
            }
        }
    }
}
