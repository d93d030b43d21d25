/*
 * Shows UserContactRecord visits as a timeline. Each row shows the content and creator, and splits
 * the record's create time (parsed as epoch milliseconds) into year, month, day and HH:mm:ss text
 * through the holder's Calendar and getDateData. The year label is hidden when the previous row
 * falls in the same year, as decided by isEqualYear. A year therefore appears once for each run of
 * consecutive records. The divider of the first row gets a 20dp top margin, and every other row's
 * divider gets none.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.ui.util.DisplayUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.TimerUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class VisitRecordAdapter extends CommonAdapter<UserContactRecord> {

	public VisitRecordAdapter(Context mContext, List<UserContactRecord> list, ListView listView) {
		super(mContext, list, listView);
	}

	public class MemberMoreHolder extends ListViewItemImpl<UserContactRecord> {
		Context mContext;
		/**
		 * One Calendar per holder, reused on each bind, so rebinding a recycled row overwrites it
		 * rather than allocating a new one.
		 */
		Calendar calendar;

		public MemberMoreHolder(Context context) {
			super(context);
			mContext = context;
			calendar = Calendar.getInstance();
		}

		protected TextView visit_record_year;
		protected TextView visit_record_month;
		protected TextView visit_record_day;
		protected TextView visit_record_time;
		protected TextView item_visit_record_name;
		protected TextView item_tv_visit_record;
		View visit_record_divider;

		@Override
		public void bindView(View convertView, int mViewType) {
			visit_record_year = (TextView) convertView.findViewById(R.id.visit_record_year);
			visit_record_month = (TextView) convertView.findViewById(R.id.visit_record_month);
			visit_record_day = (TextView) convertView.findViewById(R.id.visit_record_day);
			visit_record_time = (TextView) convertView.findViewById(R.id.visit_record_time);
			item_visit_record_name = (TextView) convertView.findViewById(R.id.item_visit_record_name);
			item_tv_visit_record = (TextView) convertView.findViewById(R.id.item_tv_visit_record);
			visit_record_divider = convertView.findViewById(R.id.visit_record_divider);
		}

		@Override
		public void bindData(int position, UserContactRecord mItem, int mViewType) {

			item_tv_visit_record.setText(mItem.getContent());
			item_visit_record_name.setText(mItem.getCreateUser());

			// Both branches set the margins, because a recycled view may still carry the first
			// row's 20dp margin.
			if (position == 0) {
				setDividerParams(mContext, visit_record_divider);
			} else {
				setDefaultDividerParams(mContext, visit_record_divider);
			}

			// Visibility is reset before the comparison, since a recycled row may have had its
			// year hidden by an earlier bind.
			visit_record_year.setVisibility(View.VISIBLE);
			if (position > 0) {
				UserContactRecord current = getItem(position);
				UserContactRecord prevRecord = getItem(position - 1);
				if (isEqualYear(current, prevRecord)) {
					visit_record_year.setVisibility(View.GONE);
				}
			}

			// The millisecond parse runs only when the create time is neither null nor empty.
			if (!StringUtil.stringIsNull(mItem.getCreateTime())) {
				calendar.setTimeInMillis(Long.parseLong(mItem.getCreateTime()));
				visit_record_year.setText(getDateData(calendar, 0));
				visit_record_month.setText(getDateData(calendar, 1));
				visit_record_day.setText(getDateData(calendar, 2));
				visit_record_time.setText(getDateData(calendar, 3));
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_visit_record;
		}
	}

	@Override
	public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
		return new MemberMoreHolder(context);
	}

	/**
	 * Pads to at least two digits, e.g. 7 becomes "07" and 12 stays "12".
	 */
	DecimalFormat format = new DecimalFormat("00");

	// type: 0 year, 1 month, 2 day, otherwise time of day (HH:mm:ss)
	private String getDateData(Calendar calendar, int type) {
		String returns = "";
		if (type == 0) {
			// Appending the int to the empty string turns it into text, e.g. a year field gives
			// just its digits.
			returns += calendar.get(Calendar.YEAR);
		} else if (type == 1) {
			// Calendar.MONTH counts from 0, so adding 1 turns 0 into "1" for the first month.
			returns += calendar.get(Calendar.MONTH) + 1;
		} else if (type == 2) {
			returns += calendar.get(Calendar.DAY_OF_MONTH);
		} else {
			// Example: hour 9, minute 5, second 0 gives "09:05:00".
			String hh = format.format(calendar.get(Calendar.HOUR_OF_DAY));
			String mm = format.format(calendar.get(Calendar.MINUTE));
			String ss = format.format(calendar.get(Calendar.SECOND));
			returns = hh + ":" + mm + ":" + ss;
		}

		return returns;
	}

	/**
	 * Used by VisitRecordHolder to group records under one type tag. False when either record or
	 * its create time is null.
	 */
	public boolean isSameRecordType(UserContactRecord u1, UserContactRecord u2) {
		if (u1 == null || u2 == null || u1.getCreateTime() == null || u2.getCreateTime() == null) {
			return false;
		}
		return u1.getRecordType().equals(u2.getRecordType());
	}

	/**
	 * True only when both records and both create times are non-null and the years match. Any
	 * other case falls through to the false default.
	 */
	private boolean isEqualYear(UserContactRecord u1, UserContactRecord u2) {
		boolean istrue = false;

		if (u1 != null && u2 != null) {

			if (u1.getCreateTime() == null || u2.getCreateTime() == null) {
				return false;
			}

			// Each time is formatted with sdf_day, and the year is read as the integer before the
			// first "-" in that text.
			String date1 = TimerUtils.formatTime(u1.getCreateTime(), TimerUtils.sdf_day);
			String date2 = TimerUtils.formatTime(u2.getCreateTime(), TimerUtils.sdf_day);

			int year1 = Integer.parseInt(date1.split("-")[0]);
			int year2 = Integer.parseInt(date2.split("-")[0]);

			if (year1 == year2) {
				return true;
			}
		}

		return istrue;
	}

	private void setDefaultDividerParams(Context context, View mView) {
		// The cast requires the divider's layout params to be LinearLayout.LayoutParams; any other
		// parent layout throws ClassCastException here.
		LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
		mLayoutParams.setMargins(0, 0, 0, 0);
		mView.setLayoutParams(mLayoutParams);
	}

	private void setDividerParams(Context context, View mView) {
		LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
		// 20dp is converted to pixels for the current screen density before it is used as the top
		// margin.
		mLayoutParams.setMargins(0, DisplayUtil.dip2px(context, 20), 0, 0);
		mView.setLayoutParams(mLayoutParams);
	}

	View.OnClickListener mClickListener;

}
