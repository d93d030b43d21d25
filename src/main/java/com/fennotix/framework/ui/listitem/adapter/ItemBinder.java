/*
 * Row binder contract: initView runs once per inflated row, and bindItem runs on every display of
 * a position.
 */
package com.fennotix.framework.ui.listitem.adapter;

import android.view.View;

import com.fennotix.framework.ui.listitem.ListItemLayout;

public interface ItemBinder extends ListItemLayout {
	void initView(View itemView, int itemViewType);
	void bindItem(int position, Object item, int itemViewType);
}
