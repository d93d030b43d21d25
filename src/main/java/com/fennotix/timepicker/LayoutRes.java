/*
 * Copies the two layout ids date_selector and view_date_picker from R.layout.
 */
package com.fennotix.timepicker;

/**
 * 资源描述工具类。
 */
public final class LayoutRes {

	public static final int date_selector = R.layout.date_selector;
	public static final int view_date_picker = R.layout.view_date_picker;
}
