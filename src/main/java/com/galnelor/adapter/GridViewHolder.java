/*
 * Binds one grid cell's text and colors it by whether its position is the adapter's selected
 * index.
 */
package com.galnelor.adapter;

import android.view.View;
import android.widget.TextView;

import com.galnelor.ColorIds;
import com.galnelor.ViewIds;

class GridViewHolder {
	final GridAdapter adapter;
	TextView textView;

	public GridViewHolder(GridAdapter adapter,View view) {
		this.adapter = adapter;
		textView = (TextView) view.findViewById(ViewIds.text1);
	}

	public void bind(String content, int position) {
		textView.setText(content);
		// Both colors are set on every bind, so a recycled view that was once selected does not
		// keep the highlight.
		if (position == adapter.selectedIndex) {
			textView.setTextColor(adapter.context.getResources().getColor(ColorIds.white));
			textView.setBackgroundColor(adapter.context.getResources().getColor(ColorIds.thislight_blue));
		} else {
			textView.setTextColor(adapter.context.getResources().getColor(ColorIds.light_gray));
			textView.setBackgroundColor(adapter.context.getResources().getColor(ColorIds.white));
		}
	}
}
