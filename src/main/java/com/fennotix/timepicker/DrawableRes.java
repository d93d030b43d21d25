/*
 * Copies four R.drawable ids into static constants so callers can reference these drawables
 * through DrawableRes instead of R.
 */
package com.fennotix.timepicker;

/**
 * 资源描述工具类。
 */
public final class DrawableRes {

    public static final int bg_left_toggle_cart = R.drawable.bg_left_toggle_cart;
    public static final int bg_right_toggle_cart = R.drawable.bg_right_toggle_cart;
    public static final int wheel_bg = R.drawable.wheel_bg;
    public static final int wheel_val = R.drawable.wheel_val;

}
