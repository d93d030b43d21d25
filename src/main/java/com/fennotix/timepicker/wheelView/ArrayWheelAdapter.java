/*
 * Adapts a list of WheelItem values to the wheel: each row's text comes from the element's
 * toWheelItem, the count comes from the list size, and the maximum length is a fixed number given
 * at construction.
 */
package com.fennotix.timepicker.wheelView;

import java.util.List;

/**
 * items 的adpter类
 */
public class ArrayWheelAdapter <T extends WheelItem> extends BaseWheelAdapter implements
        WheelAdapter  {

    /**
     * Passed when no length is given, so getMaximumLength then reports -1.
     */
    public static final int DEFAULT_LENGTH = -1;

    /**
     * 可滚动的item数据
     */
    private List<T> mList;

    /**
     * item的 字符串长度
     */
    private int length;

    /**
     * 构造器
     *
     * @param mList 数据源
     * @param length item的 字符串长度
     */
    public ArrayWheelAdapter(List<T> mList, int length) {
        this.mList = mList;
        this.length = length;
    }

    public ArrayWheelAdapter(List<T> mList) {
        this(mList,DEFAULT_LENGTH);
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null; with three items, index 3 or -1 returns null.
        if (index >= 0 && index < mList.size()) {
            return mList.get(index).toWheelItem();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getMaximumLength() {
        return length;
    }

}
