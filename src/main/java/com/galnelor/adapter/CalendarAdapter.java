/*
 * Backs the calendar GridView with a list of DayInfo cells. setData copies a caller's list and
 * triggers a redraw. getView inflates item_calendar once per recycled cell, keeps a
 * CalendarViewHolder in the view's tag, and lets the holder fill the cell for the DayInfo at that
 * position. markToday stores a grid position and a flag alongside the data.
 */
package com.galnelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.galnelor.Layouts;
import com.galnelor.bean.DayInfo;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
	Context context;
	List dataList;
	GridView gridView;
	int todayPosition;
	/**
	 * Both positions start at -1, which matches no list index.
	 */
	int selectedPosition;
	boolean isCurrentMonth;

	public CalendarAdapter(Context context,GridView gridView) {
		this.context = context;
		selectedPosition = -1;
		todayPosition = -1;
		this.gridView = gridView;
		dataList = new ArrayList<>();
	}

	public void markToday(int today,boolean isCurrentMonth) {
		this.todayPosition = today;
		this.isCurrentMonth = isCurrentMonth;
	}

	@SuppressWarnings("unchecked")
	public void setData(List datas) {
		if (this.dataList == null) {
			this.dataList = new ArrayList();
		} else {
			this.dataList.clear();
		}
		// Copies the elements into the adapter's own list, so the caller may clear or refill its
		// list afterwards without changing what the grid shows. A null argument makes addAll
		// throw.
		this.dataList.addAll(datas);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(Layouts.item_calendar, null);
			holder = new CalendarViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CalendarViewHolder) convertView.getTag();
		}
		// The list must hold only DayInfo objects, or this cast throws ClassCastException.
		holder.bind(convertView, (DayInfo) this.getItem(position), position);
		return convertView;
	}

	
}
