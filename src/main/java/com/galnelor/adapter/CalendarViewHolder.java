/*
 * Fills one calendar cell from a DayInfo. Padding days from neighbouring months get a light-gray
 * number and no data line. Current-month days show their content text when it is non-empty. A cell
 * whose date string equals today's gets the today background.
 */
package com.galnelor.adapter;

import android.view.View;
import android.widget.TextView;

import com.galnelor.ColorIds;
import com.galnelor.Drawables;
import com.galnelor.ViewIds;
import com.galnelor.bean.DayInfo;
import com.galnelor.util.DateUtils;
import com.fennotix.framework.util.StringHelper;

import java.util.Calendar;

class CalendarViewHolder {
    final CalendarAdapter adapter;
	
	TextView dayText;
	TextView dataText;

	public CalendarViewHolder(CalendarAdapter adapter, View view) {
        this.adapter = adapter;
		dayText = (TextView) view.findViewById(ViewIds.item_day);
		dataText = (TextView) view.findViewById(ViewIds.item_data);
	}

	public void bind(View itemView, DayInfo dayInfo, int position) {
		// With a null DayInfo nothing is reset, so a recycled view keeps whatever it showed
		// before.
		if (dayInfo != null) {
			dayText.setTag(position);
			DayInfo dateInfo = (DayInfo) adapter.dataList.get(position);
			dayText.setText("" + dateInfo.getDay());
			if (dayInfo.isPrevMonth() || dayInfo.isNextMonth()) {
				dayText.setTextColor(adapter.context.getResources().getColor(ColorIds.light_gray));
				dataText.setVisibility(View.INVISIBLE);
			} else {
				dayText.setTextColor(adapter.context.getResources().getColor(ColorIds.black_75));
				if (!StringHelper.isEmpty(dayInfo.getContent())) {
					dataText.setText(dayInfo.getContent());
					dataText.setVisibility(View.VISIBLE);
				} else {
					dataText.setVisibility(View.INVISIBLE);
				}
			}
			// getDateString is unpadded, as is formatYearMonthDay, so 5 March 2024 compares as
			// 2024-3-5 on both sides. Padding cells keep DayInfo's default year 1970 and month 1.
			if (dayInfo.getDateString().equals(
					DateUtils.formatMillis(Calendar.getInstance().getTimeInMillis(),DateUtils.formatYearMonthDay))) {
				itemView.setBackgroundResource(Drawables.img_calendar_today);
			} else {
				itemView.setBackgroundResource(Drawables.selector_calendar_bg);
			}
		}
	}
}
