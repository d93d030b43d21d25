/*
 * Bridges container selection to LinearTabLayout: it repaints the indicator band, then forwards
 * the item to the user listener if one is set.
 */
package com.fennotix.ui.tab;

class LinearTabSelectionListener implements TabSelectListener {
    final LinearTabLayout tabLayout;

    LinearTabSelectionListener(LinearTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabItem tabItem) {
        tabLayout.invalidateIndicator();
        if (tabLayout.tabListener != null)
            tabLayout.tabListener.onTabSelected(tabItem);
    }
}
