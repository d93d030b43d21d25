/*
 * Gives each whole number from minValue to maxValue as a wheel string, with index 0 standing for
 * minValue.
 */
package com.fennotix.timepicker.wheelView;

/**
 * 数字滚轮适配器: the numbers min..max, both included.
 */
public class NumericWheelAdapter extends BaseWheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(minValue + index);
        }
        // Any index outside the range gives null.
        return null;
    }

    @Override
    public int getItemsCount() {
        // E.g. 0..59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // Both ends are measured because a negative minimum can be the longer one, e.g. -100..5
        // gives 4.
        return Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
    }
}
