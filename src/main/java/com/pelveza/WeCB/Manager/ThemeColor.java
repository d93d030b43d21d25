package com.pelveza.WeCB.Manager;

/**
 * Lists three theme colors, each with an int code from 0 to 2.
 */
public enum ThemeColor {
    DEFAULT(0), BLUE(1), PINK(2);
    int value;

    ThemeColor(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
