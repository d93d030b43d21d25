/*
 * Exposes the wheelView attribute array from R.styleable together with the literal position of
 * each attribute inside it.
 */
package com.fennotix.timepicker;

/**
 * 资源描述工具类。
 */
public final class StyleableRes {

	/**
	 * The index constants below are hard-coded, so they must match the order of this array or
	 * attribute reads pick the wrong entry.
	 */
	public static final int[] wheelView = R.styleable.wheelView;

	/**
	 * Index 2: wheelView_bottomShadow
	 */
	public static final int wheelView_bottomShadow = 2;

	/**
	 * Index 4: wheelView_drawBottomShadow
	 */
	public static final int wheelView_drawBottomShadow = 4;

	/**
	 * Index 3: wheelView_drawTopShadow
	 */
	public static final int wheelView_drawTopShadow = 3;

	/**
	 * Index 1: wheelView_topShadow
	 */
	public static final int wheelView_topShadow = 1;

	/**
	 * 可视条目数.
	 */
	public static final int wheelView_visitCount = 0;
}
