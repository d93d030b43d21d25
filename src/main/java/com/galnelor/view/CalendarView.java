/*
 * A month calendar widget: it inflates its layout, shows DayInfo cells through a CalendarAdapter
 * under a year-and-month title, and its arrows step one month back or forward. Each month change
 * or setData call rebuilds the cells in refreshDays. That method pads the grid to whole weeks with
 * days from neighbouring months and gives each current-month day the text found for it in the
 * health data. The first month shown is the current one, or the month of an initial date string
 * when one is given. Tapping a current-month day passes its DayInfo to the listener.
 */
package com.galnelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.IntegerIds;
import com.galnelor.Layouts;
import com.galnelor.ViewIds;
import com.galnelor.adapter.CalendarAdapter;
import com.galnelor.bean.DayInfo;
import com.galnelor.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.achartengine.model.IHealth;

public class CalendarView extends LinearLayout implements View.OnClickListener,AdapterView.OnItemClickListener{

	GridView gridView;
	String[] monthNames;
	CalendarAdapter adapter;
	TextView titleView;
	ImageView leftArrow;
	ImageView rightArrow;
	Context context;
	List items;

	int year;

	/**
	 * A 0-based month as in Calendar.MONTH, so 0 is January; DayInfo gets month + 1.
	 */
	int month;
	int daysInMonth;
	int firstDayOfWeek;
	Calendar calendar;

	int selectedYear;
	int selectedMonth;
	int selectedDaysInMonth;
	int selectedFirstDayOfWeek;
	int selectedDay;

	boolean hasInitialDate;

	/**
	 * IHealth entries searched by findHealthText. dataIndex is passed to getHealData to pick which
	 * value is shown.
	 */
	ArrayList data;
	int dataIndex = 0;

	OnDataSelectListener itemClickListener;
    String initialDate;


	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, int year, int month, OnDataSelectListener itemClickListener,String initialDate) {
		super(context);
		this.itemClickListener = itemClickListener;
		// initialDate is set before init because initCalendar reads hasInitialDate to choose the
		// starting month.
		this.initialDate = initialDate;
		this.hasInitialDate = initialDate != null;
		init();
		if (!hasInitialDate) {
			this.year = year;
			this.month = month;
			firstDayOfWeek = CalendarView.getFirstDayOfWeek(year, month);
			daysInMonth = CalendarView.getMonthLastDay(year, month);
			refreshDays(data);
			updateTitle();
		}
	}

	public CalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	// the list is expected in ascending date order; the search stops at the first later entry
	private String findHealthText(DayInfo dayInfo,List list){
		String healthText;
		String dayStr =   dayInfo.getYear()+"-"+dayInfo.getMonth()+"-"+dayInfo.getDay();
		for (int i = 0; i < list.size(); i++) {
			// getDate is unboxed here, so each entry must return a non-null date. A same-day entry
			// matches whatever its time of day.
			if (dayStr.equals(DateUtils.formatMillis(((IHealth)list.get(i)).getDate(),DateUtils.formatYearMonthDay))) {
				healthText = ((IHealth)list.get(i)).getHealData(dataIndex);
				return healthText;
			}else{
				// day1 is midnight of the cell's date. With the cell 2024-3-5 and an entry on
				// 2024-3-7, day1 < day2 ends the search with empty text.
				long day1 = DateUtils.parseToMillis(dayStr,DateUtils.formatYearMonthDayPadded);
				long day2 = ((IHealth)list.get(i)).getDate();
				if (day1 < day2) {
					healthText = "";
					break;
				}
			}
		}
		healthText = "";
		return healthText;
	}

	private void init() {
		this.context = getContext();
		// The views must be inflated before bindViews looks them up, and bindViews must create the
		// adapter before initCalendar fills it.
		inflate(context, Layouts.calendar, this);
		bindViews();
		initCalendar();
	}

	private void refreshDays(List data) {
		if (items == null) {
			items = new ArrayList();
		} else {
			items.clear();
		}
		// DAY_OF_WEEK runs from 1 for Sunday, so this is the number of leading cells, with Sunday
		// as the first column. In March 2024 the 1st is a Friday (6), so 5 cells show February 25
		// to 29.
		int weekStart = firstDayOfWeek - 1; 
		int prevMonthDays = this.getPreDayOfMonth(year, month); 
		// trailing days of the previous month fill the first week
		for (int i = weekStart - 1; i >= 0; i--) {
			DayInfo di = new DayInfo();
			di.setDay(prevMonthDays - i);
			di.setPrevMonth(true);
			items.add(di); 
		}
		Random random = new Random();
		for (int i = 1; i <= daysInMonth; i++) {
			DayInfo di = new DayInfo();
			di.setYear(year);
			di.setMonth(month+1);
			di.setDay(i);
			di.setContent(findHealthText(di,data));
			items.add(di);
		}
        int i = 1;
		// leading days of the next month complete the last week
		while ((items.size() % 7) != 0) {
			DayInfo di = new DayInfo();
			di.setDay(i++);
			di.setNextMonth(true);
			items.add(di);
		}
		if(adapter != null){
			adapter.setData(items);
		}

		// selectedFirstDayOfWeek + selectedDay - 2 is the grid index of the initial date, for
		// example 6 + 5 - 2 = 9 for 2024-3-5. The flag is true only while that date's month is
		// shown.
		if(hasInitialDate && this.year == selectedYear && this.month == selectedMonth){
			adapter.markToday((selectedFirstDayOfWeek + selectedDay - 2),true);
		}else{
			adapter.markToday((selectedFirstDayOfWeek + selectedDay - 2),false);
		}
	}

	private void bindViews() {
		items = new ArrayList();
		gridView = (GridView) this.findViewById(ViewIds.canendar_gridView);
		rightArrow = (ImageView) this.findViewById(ViewIds.right_arrow);
		rightArrow.setOnClickListener(this);
		leftArrow = (ImageView) this.findViewById(ViewIds.left_arrow);
		leftArrow.setOnClickListener(this);
		titleView = (TextView) this.findViewById(ViewIds.year);
		adapter = new CalendarAdapter(context,gridView);
		gridView.setOnItemClickListener(this);
		gridView.setAdapter(adapter);
	}

	private void initCalendar() {
		data = new ArrayList();
		monthNames = context.getResources().getStringArray(IntegerIds.months);
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		firstDayOfWeek = CalendarView.getFirstDayOfWeek(year, month);
		daysInMonth = CalendarView.getMonthLastDay(year, month);
		// May move year and month to the initial date before the first build. data is still empty
		// here, so every cell gets empty text.
		getNewDay();
		refreshDays(data);
		updateTitle();
	}

	private void nextMonth() {
		if (month >= 11) {
			month = 0;
			year++;
		} else {
			month++;
		}
		firstDayOfWeek = CalendarView.getFirstDayOfWeek(year, month);
		daysInMonth = CalendarView.getMonthLastDay(year, month);
		refreshDays(data);
		updateTitle();
	}

	private void previousMonth() {
		if (month <= 0) {
			month = 11;
			year--;
		} else {
			month--;
		}
		firstDayOfWeek = CalendarView.getFirstDayOfWeek(year, month);
		daysInMonth = CalendarView.getMonthLastDay(year, month);
		refreshDays(data);
		updateTitle();
	}

	private void updateTitle() {
		titleView.setText(year + "年" + monthNames[month] + "月");
	}

	public static int getCurrentMonthLastDay() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		// roll changes only the day field and wraps within the month, so rolling back from the 1st
		// gives the last day, for example 29 for February 2024.
		cal.roll(Calendar.DATE, -1);
		return cal.get(Calendar.DATE);
    }

	public static int getFirstDayOfWeek(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DATE, 1);
		return c.get(Calendar.DAY_OF_WEEK);
	}

	public static int getMonthLastDay(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DATE, 1);
		cal.roll(Calendar.DATE, -1);
		return cal.get(Calendar.DATE);
	}

	public static int getPreDayOfMonth(int year, int month) {
		Calendar cd = Calendar.getInstance();
		cd.set(Calendar.YEAR, year);
		cd.set(Calendar.MONTH, month);
		// Day 0 is resolved leniently to the last day of the previous month, for example 29 for
		// year 2024, month 2 (March).
		cd.set(Calendar.DAY_OF_MONTH, 0);
		return cd.get(Calendar.DAY_OF_MONTH);
	}
	/**
	 * initialDate must have the form year-month-day with a 1-based month, such as 2024-3-5. Other
	 * input throws from the split indexing or from parseInt.
	 */
	public void getNewDay(){
    	if(hasInitialDate){
        	selectedYear = Integer.parseInt(initialDate.split("-")[0]);
        	selectedMonth = Integer.parseInt(initialDate.split("-")[1]) - 1;
        	selectedDay = Integer.parseInt(initialDate.split("-")[2]);
        	selectedFirstDayOfWeek = getFirstDayOfWeek(selectedYear, selectedMonth);
        	selectedDaysInMonth = getMonthLastDay(selectedYear, selectedMonth);
			year = selectedYear;
			month = selectedMonth;
			firstDayOfWeek = selectedFirstDayOfWeek;
			daysInMonth = selectedDaysInMonth;
    	}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.left_arrow) {
			previousMonth();
		} else if (v.getId() == ViewIds.right_arrow) {
			nextMonth();
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		DayInfo date = (DayInfo) adapter.getItem(position);
		if (date.isNextMonth() || date.isPrevMonth()) {

		} else {
			if(itemClickListener != null){
				itemClickListener.onDataSelected((DayInfo) adapter.getItem(position));
			}
		}
	}

	/**
	 * Keeps the caller's list by reference and rebuilds the cells of the month currently shown.
	 */
	public void setData(ArrayList datas,int index){
		dataIndex = index;
		data = datas;
		refreshDays(data);
	}
	public void setItemClickListener(OnDataSelectListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
