package com.fennotix.ui.tab;

/**
 * Called with the new tab whether the change came from a tap or from the ViewPager.
 */
public interface TabListener {

    /**
     * 当Tab状态更改[点击背Tab，或者PagerView改变]
     *
     * @param tab 更改后的Tab
     */
    void onTabSelect(Tab tab);
}
