package com.galnelor.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row adapter of {@link WheelView}, under the names this package gives its members.
 */
public abstract class WheelAdapter extends com.fennotix.timepicker.wheelView2.WheelAdapter {

	public abstract int getItemsCount();

	public abstract View getItemView(int index, View cachedView, ViewGroup parent);

	@Override
	public int getItemCount() {
		return getItemsCount();
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		return getItemView(index, convertView, parent);
	}
}
