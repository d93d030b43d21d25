/*
 * Shows a year, month and day wheel in a popup window, with a radio group that switches between
 * lunar and Gregorian mode. The constructor inflates the layout, finds the views, fills three
 * index-aligned lists and builds one adapter per list. It then selects cal, and the first callback
 * is posted to run later. The lists are created once, and after that they are only cleared and
 * refilled. This lets switchDateMode rebuild them in the new mode, reselect cal and notify the
 * existing adapters. Scroll listeners refresh month lengths for the chosen year and resize the day
 * list, then report the selection through onDateChanged.
 */
package com.fennotix.timepicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennotix.timepicker.bean.LunarDate;
import com.fennotix.timepicker.bean.LunarDay;
import com.fennotix.timepicker.bean.LunarMonth;
import com.fennotix.timepicker.bean.LunarYear;
import com.fennotix.timepicker.wheelView.ArrayWheelAdapter;
import com.fennotix.timepicker.wheelView.BaseWheelAdapter;
import com.fennotix.timepicker.wheelView.GregorianUtils;
import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopWindow extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
	public static final String TAG = "DatePickerDialog:";
	Context mContext;

	RadioButton rb_gre, rb_lunar;
	/**
	 * Not final here: switchDateMode changes it and rebuilds every list to match.
	 */
	boolean isLunar;
	WheelView mYearWheel;
	WheelView mMonthWheel;
	WheelView mDayWheel;
	/**
	 * Created once in initData and afterwards only cleared and refilled, never reassigned; the
	 * adapters are built from these same list objects.
	 */
	List<LunarYear> mYearList;
	List<LunarMonth> mMonthList;
	List<LunarDay> mDayList;
	RadioGroup mRadio;

	LunarUtils mLunar;

	/**
	 * Evaluated once when the class initializes, so END_YEAR stays at the year of that moment for
	 * as long as the class is loaded.
	 */
	private static int START_YEAR = 1950, END_YEAR = Calendar.getInstance().get(Calendar.YEAR);

	BaseWheelAdapter mYearAdapter, mMonthAdapter, mDayAdapter;

	Calendar cal;
	DatePickListener mListener;

	public DatePickerPopWindow(Context context, boolean isLunar, DatePickListener mListener) {
		this(context, Calendar.getInstance(), isLunar, mListener);
	}
	public DatePickerPopWindow(Context context, Calendar cal, boolean isLunar, DatePickListener mListener) {
		super(context);
		mContext = context;
		this.cal = cal;
		this.isLunar = isLunar;
		this.mListener = mListener;

		
		setOutsideTouchable(true);
		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// The content view must exist before initView, which finds the radio buttons and wheels
		// inside it.
		setContentView(View.inflate(context, R.layout.view_date_picker, null));
		
		initView();
		initData();
	}

	private void initView() {
		rb_gre = (RadioButton) getContentView().findViewById(R.id.rb_gregorian);
		rb_lunar = (RadioButton) getContentView().findViewById(R.id.rb_lunar);
		// The button is checked before setOnCheckedChangeListener is called, so this initial check
		// does not trigger switchDateMode.
		if(isLunar){
			rb_lunar.setChecked(true);
		}else{
			rb_gre.setChecked(true);
		}
		mRadio = (RadioGroup) getContentView().findViewById(R.id.rg_date_pick);
		mRadio.setOnCheckedChangeListener(this);
		mYearWheel = (WheelView) getContentView().findViewById(R.id.wheel_year);
		mYearWheel.addScrollingListener(mYearScrollListener);
		mMonthWheel = (WheelView) getContentView().findViewById(R.id.wheel_month);
		mMonthWheel.addScrollingListener(mMonthScrollListener);
		mDayWheel = (WheelView) getContentView().findViewById(R.id.wheel_day);
		mDayWheel.addScrollingListener(mDayScrollListnener);
	}

	void initData() {
		mLunar = new LunarUtils();
		mYearList = new ArrayList<LunarYear>();
		mMonthList = new ArrayList<LunarMonth>();
		mDayList = new ArrayList<LunarDay>();
		initYearList();
		initMonthList();
		initDayList();
		initWheelLabel();
		// Adapters are created only once, after the lists are filled; later content changes reach
		// the wheels through notifyDataSetChanged.
		mYearAdapter = new ArrayWheelAdapter<LunarYear>(mYearList);
		mYearWheel.setAdapter(mYearAdapter);
		mMonthAdapter = new ArrayWheelAdapter<LunarMonth>(mMonthList);
		mMonthWheel.setAdapter(mMonthAdapter);
		mDayAdapter = new ArrayWheelAdapter<LunarDay>(mDayList);
		mDayWheel.setCyclic(true);
		mDayWheel.setAdapter(mDayAdapter);
		
		setCurrentDay(cal);
	}

	void initYearList() {	//公共
		mYearList.clear();
		for (int i = START_YEAR; i <= END_YEAR; i++) {
			LunarYear year = new LunarYear(i, isLunar);
			year.setLunarYear(LunarUtils.cyclicalwithYear(i));
			year.setDayOfLeapMonth(LunarUtils.leapDays(year.getYear()));
			year.setLeapMonth(LunarUtils.leapMonth(year.getYear()));
			mYearList.add(year);
		}
	}

	void initMonthList() {
		mMonthList.clear();
		// Lengths are first computed for the newest year; setCurrentDay recomputes them for the
		// selected year through updateMonthDays.
		LunarYear mLatestYear = mYearList.get(mYearList.size() - 1);
		String[] lunarger = LunarUtils.chineseNumber;
		for (int j = 0; j < lunarger.length; j++) {
			LunarMonth month = new LunarMonth(j, isLunar);
			month.setLunarMonth(lunarger[j]);
			// In Gregorian mode no leap flag is set, and each length comes from GregorianUtils by
			// year and 0-based month.
			if(isLunar){
				if (mLatestYear.getLeapMonth() != 0
						&& mLatestYear.getLeapMonth() - 1 == j) {
					month.setIsLeapMonth(true);
				}
				
				month.setDaysOfMonth(calculateDayOfMonth(mLatestYear, month.getMonth(),
						false));
			}else{
				month.setDaysOfMonth(GregorianUtils.getGregorianMonthDays(mLatestYear.getYear(), month.getMonth()));
			}
			mMonthList.add(month);
		}
	}

	private void initDayList() {
		mDayList.clear();
		LunarMonth month = mMonthList.get(mMonthList.size() - 1);
		for (int i = 0; i < month.getDaysOfMonth(); i++) {
			LunarDay day = new LunarDay(i, isLunar);
			if(isLunar){
				day.setLunarDay(LunarUtils.getChinaDayString(i + 1));
			}
			mDayList.add(day);
		}
	}
	
	private void initWheelLabel(){
		// Unit labels appear only in Gregorian mode; in lunar mode every label is null.
		mYearWheel.setLabel(isLunar ? null : mContext.getResources().getString(R.string._year));
		mMonthWheel.setLabel(isLunar ? null : mContext.getResources().getString(R.string._month));
		mDayWheel.setLabel(!isLunar ? mContext.getResources().getString(R.string._day) : null);
	}

	public void setCurrentDay(Calendar cal) {
		LunarUtils lunar = new LunarUtils(cal);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// In lunar mode, the year, month and day items come from the lunar date of cal. In Gregorian
		// mode, MONTH is already 0-based and DAY_OF_MONTH is 1-based, so the 15th becomes item 14.
		if(isLunar){
		LunarDate lunarDate = lunar.getLunarDate();
		// For example, a lunar year of 2000 selects item 50.
		mYearWheel.setCurrentItem(lunarDate.getYear().getYear() - START_YEAR);			//公共
		mMonthWheel.setCurrentItem(lunarDate.getMonth().getMonth());			//注意公式
		// updateMonthDays and then calculateDays must run before the day item is set, so the day
		// list already has the selected month's length.
		updateMonthDays(mYearList.get(mYearWheel.getCurrentItem()));
		calculateDays();
		mDayWheel.setCurrentItem(lunarDate.getDay().getDay());
		}else{
			mYearWheel.setCurrentItem(cal.get(Calendar.YEAR) - START_YEAR);			//公共
			mMonthWheel.setCurrentItem(cal.get(Calendar.MONTH));			//注意公式
			updateMonthDays(mYearList.get(mYearWheel.getCurrentItem()));
			calculateDays();
			mDayWheel.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
		}

		// Posted to the content view instead of called directly, so the listener is notified later
		// rather than inside the constructor or the mode switch.
		getContentView().post(new Runnable() {
			@Override
			public void run() {
				onDateChanged();
			}
		});
	}
	
	int calculateDayOfMonth(LunarYear mYear, int month, boolean isLeap) {
		return isLeap ? mYear.getDayOfLeapMonth() : LunarUtils.monthDays(mYear
				.getYear(), month + 1);
	}

	private void updateMonthDays(LunarYear mYear) {
		for (LunarMonth month : mMonthList) {
			if(isLunar){
				// Checks for 0 first, since a leap month value of 0 means none; a value n flags
				// the month at index n-1.
				month.setIsLeapMonth(mYear.getLeapMonth() != 0 && mYear.getLeapMonth() - 1 == month.getMonth());
				month.setDaysOfMonth(calculateDayOfMonth(mYear, month.getMonth(), false));
			}else{
				month.setDaysOfMonth(GregorianUtils.getGregorianMonthDays(mYear.getYear(), month.getMonth()));
			}
		}
	}

	void calculateDays() {
		LunarMonth mMonth = mMonthList.get(mMonthWheel.getCurrentItem());
		// Rebuilds only when the length differs, for example 30 items replacing 31; when the
		// length is the same, the entries and the day selection stay as they are.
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
			// Same refresh as updateMonthDays, applied to the year the wheel has just settled on.
			LunarYear mYear = mYearList.get(wheel.getCurrentItem());
			for (LunarMonth month : mMonthList) {
				if(isLunar){
					month.setIsLeapMonth(mYear.getLeapMonth() != 0 && mYear.getLeapMonth() - 1 == month.getMonth());
					month.setDaysOfMonth(calculateDayOfMonth(mYear, month.getMonth(),
							false));
				}else{
					month.setDaysOfMonth(GregorianUtils.getGregorianMonthDays(mYear.getYear(), month.getMonth()));
				}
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
			// Only the day count depends on the month, so the month entries are left untouched.
			calculateDays();
			onDateChanged();
		}
	};

	OnWheelScrollListener mDayScrollListnener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			onDateChanged();
		}
	};

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the lunar button's id selects lunar mode; any other checked id means Gregorian.
		switchDateMode(checkedId == R.id.rb_lunar);
	}
	
	public void switchDateMode(boolean isLunar){
		// Nothing happens when the mode is unchanged, so the selection is not reset for a repeated
		// check.
		if(this.isLunar != isLunar){
			this.isLunar = isLunar;
			initYearList();
			initMonthList();
			initDayList();
			initWheelLabel();
			// Reselects cal, which is only set by the constructor, so a mode switch returns the
			// wheels to the starting date rather than to the date they showed.
			setCurrentDay(cal);
			mYearAdapter.notifyDataSetChanged();
			mMonthAdapter.notifyDataSetChanged();
			mDayAdapter.notifyDataSetChanged();
		}
	}
	
	private void onDateChanged() {
		// Without a listener nothing is reported; setDatePickListener can supply one later. The
		// month is the item's value and the day is its index plus 1.
		if(mListener != null)
			mListener.onDatePick(isLunar, mYearList.get(mYearWheel.getCurrentItem()).getYear(), 
				mMonthList.get(mMonthWheel.getCurrentItem()).getMonth(), 
				mDayList.get(mDayWheel.getCurrentItem()).getDay() + 1);
	}
	
	public void setDatePickListener(DatePickListener mListener){
		this.mListener = mListener;
	}
}
