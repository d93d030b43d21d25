package com.fennotix.ui.tab;

import android.support.v4.view.ViewPager;

/**
 * PagerView
 */
public interface ViewPagerTabLayout extends TabLayout {
    /**
     * 设置PageView和Tab选项的初始页
     *
     * @param viewPager
     * @param initialPosition
     */
    void setViewPager( ViewPager viewPager, int initialPosition);

    /**
     * 设置Tab中对应的ViewPager的事件，可以在Tab中获取ViewPager中的Page的位置信息（Listener的position是Tab的位置会被设置为Position）
     *
     * @param viewPagerListener ViewPager Tab 对应的监听器
     */
    void setPageChangeListener(ViewPager.OnPageChangeListener viewPagerListener);


}
