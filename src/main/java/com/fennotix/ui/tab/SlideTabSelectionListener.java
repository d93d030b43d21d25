/*
 * On a tab pick, moves the pager to that position, scrolls the strip to the tab and redraws the
 * indicator, then tells the user listener if one is set.
 */
package com.fennotix.ui.tab;

class SlideTabSelectionListener implements TabSelectListener {
    final SlideTabLayout slideTabLayout;

    SlideTabSelectionListener(SlideTabLayout tabLayout) {
        slideTabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(TabItem tabItem) {
        slideTabLayout.viewPager.setCurrentItem(tabItem.getPosition(), true);
        slideTabLayout.scrollToTab(tabItem.getPosition());
        slideTabLayout.invalidateIndicator();
        if (slideTabLayout.tabListener != null)
            slideTabLayout.tabListener.onTabSelected(tabItem);

    }
}
