package com.pelveza.WeCB;

/**
 * The attribute arrays of the app's custom views, read by index in declaration order.
 */
public final class Styleable {

    /** itemTitle, itemIcon, itemLayout */
    public static final int[] SimpleItem = R.styleable.SimpleItem;

    /** onDrawable, offDrawable */
    public static final int[] SwitchButton = R.styleable.SwitchButton;
}
