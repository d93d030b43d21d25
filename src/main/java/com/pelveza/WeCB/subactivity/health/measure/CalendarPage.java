/*
 * Holds a seven-column grid and a CalendarView for the date-picking dialog. onViewReady finds both
 * views and sizes the grid. The setters route item clicks from each view to a caller-supplied
 * listener, so they must run after onViewReady.
 */
package com.pelveza.WeCB.subactivity.health.measure;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galnelor.util.DensityUtils;
import com.galnelor.view.CalendarView;
import com.galnelor.view.OnDataSelectListener;
import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;

/**
 * 日历选择页面
 */
public class CalendarPage extends DialogBaseView {
	GridView grid;
	CalendarView calendar;
	int columnCount = 7;
	int itemWidth = 80;

	private void applyGridWidth() {
		ViewGroup.LayoutParams params = grid.getLayoutParams();
		// The width is one item's pixel width times the column count: if dpToPx returns 160 for
		// 80, the grid becomes 1120 px wide.
		params.width = DensityUtils.dpToPx(getContext(), itemWidth) * columnCount;
		grid.setLayoutParams(params);
		grid.setNumColumns(columnCount);
	}

	@Override
	protected void onViewReady() {
		grid = (GridView) findView(R.id.grid);
		calendar = (CalendarView) findView(R.id.calendar);
		applyGridWidth();
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		grid.setOnItemClickListener(listener);
	}

	public void setCalendarItemClickListener(OnDataSelectListener listener) {
		calendar.setItemClickListener(listener);
	}

	public GridView getGrid() {
		return grid;
	}

	public CalendarView getCalendar() {
		return calendar;
	}

}
