/*
 * Supplies the rows of a wheel picker as centred TextViews. The item strings come from allList
 * when it is given; otherwise the picker uses three digits when isShort is set, or ten digits.
 * Each string is also kept in a list of soft references, which getItemView reads and refills from
 * the array. The row at currentIndex is drawn in a highlight color.
 */
package com.galnelor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.ColorIds;
import com.galnelor.util.DensityUtils;
import com.galnelor.wheel.WheelAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class WheelTextAdapter extends WheelAdapter {

	private Context context;
	/**
	 * Total height the rows are sized against; each row gets a third of it.
	 */
	private int itemHeight = 0;
	private int currentIndex = 0;

	
	private String[] items = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	private List cache;
	
	/**
	 * One params object shared by every row view.
	 */
	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	
	public WheelTextAdapter(Context context, int itemHeight,List allList,boolean isShort) {
		this.context = context;
		this.itemHeight = itemHeight;
		// Zero means the height was not given, so 150dp converted to pixels is used instead.
		if(itemHeight == 0){
			this.itemHeight = DensityUtils.dipToPx(context, 150);
		}
		if(isShort) items = new String[]{"0","1","2"};
		if(allList != null){
			// allList takes precedence over isShort. Its elements must be Strings, or toArray into
			// a String array throws ArrayStoreException.
			items = (String[]) allList.toArray(new String[allList.size()]);
		}
		cache = new ArrayList(items.length);
		for (String item : items) {
			SoftReference<String> itemRef = new SoftReference<String>(item);
			cache.add(itemRef);
		}
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		TextView view;
		if (cachedView != null) {
			view = (TextView) cachedView;
		} else {
			view = new TextView(context);
		}
		view.setLayoutParams(layoutParams);
		SoftReference<String> reference = (SoftReference<String>) cache.get(index);
		String name = reference.get();
		// the cached text may have been collected; rebuild it from the item array
		if (name == null) {
			name = items[index];
			cache.set(index, new SoftReference<String>(name));
		}
		view.setText(name);
		view.setTextSize(16);
		if (currentIndex == index) {
			view.setTextColor(context.getResources().getColor(ColorIds.slot_yellow));
		} else {
			view.setTextColor(context.getResources().getColor(ColorIds.black_50));
		}
		view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// For example, an itemHeight of 300px gives rows 100px tall.
		view.setHeight(itemHeight / 3);
		return view;
	}

	/**
	 * Only stores the index. Rows already built keep their color until getItemView runs for them
	 * again.
	 */
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}
}
