/*
 * Shows a year, month and day wheel in a dialog, either in lunar or in Gregorian mode, and reports
 * each settled selection to a DatePickListener. onCreate inflates the layout and attaches a scroll
 * listener to each wheel. It then builds a year list running from START_YEAR to END_YEAR, a month
 * list and a day list, and selects the date in cal. The three lists are index-aligned with their
 * wheels, and the day list is resized in place whenever a year or month change alters the month
 * length. When any wheel stops scrolling, onDateChanged reads all three current items and passes
 * them to the listener.
 */
package com.fennotix.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fennotix.timepicker.bean.LunarDate;
import com.fennotix.timepicker.bean.LunarDay;
import com.fennotix.timepicker.bean.LunarMonth;
import com.fennotix.timepicker.bean.LunarYear;
import com.fennotix.timepicker.wheelView.ArrayWheelAdapter;
import com.fennotix.timepicker.wheelView.BaseWheelAdapter;
import com.fennotix.timepicker.wheelView.GregorianUtils;
import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelAdapter;
import com.fennotix.timepicker.wheelView.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 阴历公历复用Dialog
 */
public class DatePickerDialog extends Dialog {
	public static final String TAG = "DatePickerDialog:";
	Context mContext;
	
	/**
	 * Fixed for the dialog's lifetime; every list entry and every month-length calculation
	 * branches on it.
	 */
	final boolean isLunar;//是否农历
	WheelView mYearWheel;
	WheelView mMonthWheel;
	WheelView mDayWheel;
	/**
	 * The wheels' current items are used directly as indexes into these lists, so each list must
	 * stay the same length as what its wheel shows.
	 */
	List<LunarYear> mYearList;
	List<LunarMonth> mMonthList;
	List<LunarDay> mDayList;

	LunarUtils mLunar;

	/**
	 * The year wheel's item index is the year minus START_YEAR. For example, 2010 maps to item 60,
	 * and the range runs from 1950 to the current year.
	 */
	private static int START_YEAR = 1950, END_YEAR = Calendar.getInstance().get(Calendar.YEAR);

	WheelAdapter mAdapter;		//公历兼容

	WheelAdapter mMonthAdapter;
	/**
	 * Kept so calculateDays can call notifyDataSetChanged after clearing and refilling mDayList.
	 */
	BaseWheelAdapter mDayAdapter;

	/**
	 * The date first selected; onCreate passes it to setCurrentDay through initData.
	 */
	Calendar cal;		//当前日期
	DatePickListener mListener;

	public DatePickerDialog(Context context, boolean isLunar, DatePickListener mListener) {
		this(context, Calendar.getInstance(), isLunar, mListener);
	}
	public DatePickerDialog(Context context, Calendar cal, boolean isLunar, DatePickListener mListener) {
		super(context, R.style.Transparent_Dialog);
		mContext = context;
		this.cal = cal;
		this.isLunar = isLunar;
		this.mListener = mListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_date_picker);

		// The wheels must be looked up first, because initData sets adapters and current items on
		// them.
		initView();
		initData();
	}

	private void initView() {

		mYearWheel = (WheelView) findViewById(R.id.wheel_year);
		mYearWheel.addScrollingListener(mYearScrollListener);
		mMonthWheel = (WheelView) findViewById(R.id.wheel_month);
		mMonthWheel.addScrollingListener(mMonthScrollListener);
		mDayWheel = (WheelView) findViewById(R.id.wheel_day);
		mDayWheel.addScrollingListener(mDayScrollListener);

	}

	void initData() {
		mLunar = new LunarUtils();
		initYearList();
		initMonthList();
		initDayList();
		setCurrentDay(cal);
	}

	void initYearList() {
		mYearList = new ArrayList<LunarYear>();
		for (int i = START_YEAR; i <= END_YEAR; i++) {
			// Each year entry shows its lunar name or, in Gregorian mode, its number.
			LunarYear year = new LunarYear(i, isLunar);
			year.setLunarYear(LunarUtils.cyclicalwithYear(i));
			year.setDayOfLeapMonth(LunarUtils.leapDays(year.getYear()));
			year.setLeapMonth(LunarUtils.leapMonth(year.getYear()));
			mYearList.add(year);
		}
		mAdapter = new ArrayWheelAdapter<LunarYear>(mYearList);
		mYearWheel.setAdapter(mAdapter);
	}

	void initMonthList() {
		// Month lengths are first computed for the newest year in the list; setCurrentDay
		// recomputes them for the year it selects.
		LunarYear mLatestYear = mYearList.get(mYearList.size() - 1);
		mMonthList = new ArrayList<LunarMonth>();
		String[] lunarger = LunarUtils.chineseNumber;

		for (int j = 0; j < lunarger.length; j++) {
			LunarMonth month = new LunarMonth(j, isLunar);
			month.setLunarMonth(lunarger[j]);
			// A leap month value of 0 means none; otherwise a value n flags the entry with index
			// n-1, so 4 marks index 3.
			if (mLatestYear.getLeapMonth() != 0
					&& mLatestYear.getLeapMonth() - 1 == j) {
				month.setIsLeapMonth(true);
			}
			month.setDaysOfMonth(isLunar ? calculateDayOfMonth(mLatestYear, month.getMonth(),
					false) : GregorianUtils.getGregorianMonthDays(mLatestYear.getYear(), month.getMonth()));
			mMonthList.add(month);
		}
		mMonthAdapter = new ArrayWheelAdapter<LunarMonth>(mMonthList);
		mMonthWheel.setAdapter(mMonthAdapter);
	}

	private void initDayList() {
		// The starting day count comes from the last month entry; calculateDays resizes the list
		// once a month is selected.
		LunarMonth month = mMonthList.get(mMonthList.size() - 1);
		mDayList = new ArrayList<LunarDay>();
		for (int i = 0; i < month.getDaysOfMonth(); i++) {
			LunarDay day = new LunarDay(i, isLunar);
			if(isLunar){
				day.setLunarDay(LunarUtils.getChinaDayString(i + 1));
			}
			mDayList.add(day);
		}
		
		mDayAdapter = new ArrayWheelAdapter<LunarDay>(mDayList);
		mDayWheel.setCyclic(true);
		mDayWheel.setAdapter(mDayAdapter);
	}

	public void setCurrentDay(Calendar cal) {
		LunarUtils lunar = new LunarUtils(cal);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		LunarDate lunarDate = lunar.getLunarDate();
		// In lunar mode the year, month and day items come from the lunar date of cal; in Gregorian
		// mode from cal itself, whose MONTH is 0-based and DAY_OF_MONTH 1-based. The month lengths
		// and the day list are fitted to that year and month before the day is selected.
		mYearWheel.setCurrentItem((isLunar ? lunarDate.getYear().getYear() : year) - START_YEAR);			//公共
		mMonthWheel.setCurrentItem(isLunar ? lunarDate.getMonth().getMonth() : month);			//注意公式
		LunarYear mYear = mYearList.get(mYearWheel.getCurrentItem());
		for (LunarMonth lunarMonth : mMonthList) {
			// When the year has no leap month, getLeapMonth() - 1 is -1, which no month index
			// equals, so every flag is cleared.
			lunarMonth.setIsLeapMonth(lunarMonth.getMonth() == mYear.getLeapMonth() - 1);
			lunarMonth.setDaysOfMonth(isLunar ? calculateDayOfMonth(mYear, lunarMonth.getMonth(),
					false) : GregorianUtils.getGregorianMonthDays(mYear.getYear(), lunarMonth.getMonth()));
		}
		// Must run after the month lengths are refreshed and the month item is set, because it
		// reads both to size the day list before the day item is chosen.
		calculateDays();
		mDayWheel.setCurrentItem(isLunar ? lunarDate.getDay().getDay() : day - 1);
	}
	
	int calculateDayOfMonth(LunarYear mYear, int month, boolean isLeap) {
		// Adds 1 because list months are 0-based while monthDays is called with months counted
		// from 1; isLeap true would return the year's leap-month length instead, but every call
		// here passes false.
		return isLeap ? mYear.getDayOfLeapMonth() : LunarUtils.monthDays(mYear
				.getYear(), month + 1);
	}

	void calculateDays() {	//添加新的月份的天数
		LunarMonth mMonth = mMonthList.get(mMonthWheel.getCurrentItem());
		// Rebuilds only when the length changes, so moving from a 31-day to a 30-day month
		// replaces 31 items with 30, while equal lengths keep the existing entries.
		if (mDayList.size() != mMonth.getDaysOfMonth()) {
			mDayList.clear();
			for (int i = 0; i < mMonth.getDaysOfMonth(); i++) {
				LunarDay day = new LunarDay(i, isLunar);
				if(isLunar){
					day.setLunarDay(LunarUtils.getChinaDayString(i + 1));
				}
				mDayList.add(day);
			}
			mDayAdapter.notifyDataSetChanged();
		}
	}
	
	OnWheelScrollListener mYearScrollListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Month lengths depend on the year, so every entry is refreshed before calculateDays
			// resizes the day list for the current month.
			LunarYear mYear = mYearList.get(wheel.getCurrentItem());
			for (LunarMonth month : mMonthList) {
				month.setDaysOfMonth(mYear.getDayOfLeapMonth());
				month.setIsLeapMonth(month.getMonth() == mYear.getLeapMonth() - 1);
				month.setDaysOfMonth(isLunar ? calculateDayOfMonth(mYear, month.getMonth(),
						false) : GregorianUtils.getGregorianMonthDays(mYear.getYear(), month.getMonth()));
			}
			

			calculateDays();
			onDateChanged();
		}

	};

	OnWheelScrollListener mMonthScrollListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Only the day count depends on the month, so the month list itself is left unchanged.
			calculateDays();
			onDateChanged();
		}
	};

	OnWheelScrollListener mDayScrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {

			onDateChanged();
		}
	};

	private void onDateChanged() {
		if (mListener != null) {
			// The month is reported as the item's 0-based value and the day as index plus 1, so
			// the 15th, at item 14, is reported as 15.
			mListener.onDatePick(isLunar, mYearList.get(mYearWheel.getCurrentItem()).getYear(), 
				mMonthList.get(mMonthWheel.getCurrentItem()).getMonth(), 
				mDayList.get(mDayWheel.getCurrentItem()).getDay() + 1);
		}
	}

}
