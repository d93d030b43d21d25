package com.fennotix.timepicker.wheelView;

import android.database.DataSetObserver;

/**
 * Wheel Adapter 接口
 */
public interface WheelAdapter {
    /**
     * 从适配器中获取条目
     *
     * @param index
     *            条目的下标
     * @return
     */
    String getItem(int index);

    /**
     * 获取条目总数
     *
     * @return
     */
    int getItemsCount();

    /**
     * 获取条目内容的最大长度
     *
     * @return 最大长度
     */
    int getMaximumLength();

    /**
     * 注册DataSetObserver
     *
     * @param observer
     *            DataSetObserver
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销DataSetObserver
     *
     * @param observer
     *            DataSetObserver
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
