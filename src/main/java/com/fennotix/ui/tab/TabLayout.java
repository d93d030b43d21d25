package com.fennotix.ui.tab;

/**
 * Tab布局
 */
interface TabLayout {
    /**
     * As an interface field it is implicitly static and final, and shared by every implementation.
     */
    int DEFAULT_INDICATOR_HEIGHT = 2;

    /**
     * 设置指示器的高度, 单位为像素
     *
     * @param indicatorHeightPx 指示器高度: 单位为像素
     */
    void setIndicatorHeight(int indicatorHeightPx);

    /**
     * 设置指示器的颜色
     *
     * @param color 指示器的颜色
     */
    void setIndicatorColor(int color);

    /**
     * 设置指示器margin
     *
     * @param indicatorMarginPx 指示边距: 单位为像素
     */
    void setIndicatorMargin(int indicatorMarginPx);

    /**
     * 获取指示器的高度
     *
     * @return 指示器高度: 单位为像素
     */
    int getIndicatorHeight();

    /**
     * 获取指示器的颜色
     *
     * @return 指示器颜色
     */
    int getIndicatorColor();

    /**
     * 获取指示器的边距
     *
     * @return 指示器边距：单位为像素
     */
    int getIndicatorMargin();

    /**
     * 设置Tab
     *
     * @param tabs Tab的对象数组
     */
    void setTabs(Tab[] tabs);

    /**
     * 设置 Tab监听器
     *
     * @param listener Tab监听器
     */
    void setTabListener(TabListener listener);

    /**
     * 获取当前选中条目
     *
     * @return
     */
    int getCurrentItem();

    /**
     * 设置当前选中的Tab条目
     *
     * @param position
     */
    void setCurrentItem(int position);

    /**
     * 更新Tab
     */
    void updateTabs();
}
