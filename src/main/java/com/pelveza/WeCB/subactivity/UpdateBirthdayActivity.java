/*
 * Lets the user pick a birthday on either Gregorian or lunar year/month/day spinners, and returns
 * it to the caller as a yyyy-MM-dd string plus a birthtype flag. onCreate first fills the backing
 * lists, then wires the Gregorian spinners, then the lunar ones. Each adapter wraps one of those
 * list objects, so the lists are later edited in place and announced with notifyDataSetChanged
 * rather than replaced. Changing a month or year reshapes the day list. A lunar year with a leap
 * month gets an extra month entry, whose position the listeners and onClick translate back to a
 * month number.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.adapter.BirthdayAdapter;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.Lunar;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class UpdateBirthdayActivity extends BaseActivity implements
		View.OnClickListener {

	Button btn_sure, btn_cancle;
	Spinner sp_year, sp_month, sp_day, spYear_lunar, spMonth_lunar,
			spDay_lunnar;
	ToggleButton tglButton;
	LinearLayout ll_grogorian, ll_lunar;
	Lunar mLunar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is added, so it comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_birthday);
		KillAllActivity.addActivity(this);

		// initData must come first because both view setups build adapters around the lists it
		// creates, and initView must precede initLunarView since the Gregorian listeners and
		// ll_lunar are set there.
		initData();
		initView();
		initLunarView();
	}

	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ToolBarUtil.addToolbarTitle(getToolBar(), R.string.edit_birthday);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setSubActivity(true);
	}


	/**
	 * 初始化数组
	 */
	String[] months_big = new String[] { "1月", "3月", "5月", "7月", "8月", "10月",
			"12月" };
	String[] months_little = new String[] { "4月", "6月", "9月", "11月" };

	List<String> yearList;
	List<String> monthList;

	List<String> dayList; // 日期选择 & 阳历
	List<String> monthLunarList;
	List<String> dayLunarList;
	/**
	 * Field initializers run in textual order, so the two month arrays above already exist when
	 * these fixed-size list views over them are made.
	 */
	final List<String> list_big = Arrays.asList(months_big);
	final List<String> list_little = Arrays.asList(months_little);

	private void initData() {

		mLunar = Lunar.getInstance();
		yearList = new ArrayList<String>();
		// Fills 2012 down to 1951, newest first (62 entries); both year spinners share this list,
		// so a selected position indexes it for either calendar.
		for (int c = 2012; c > 1950; c--) {
			yearList.add(String.valueOf(c));
		}
		monthData = getResources().getStringArray(R.array.month);
		monthList = Arrays.asList(monthData);
		dayList = new ArrayList<String>();
		monthLunarData = getResources().getStringArray(R.array.lunarMonth);
		// A LinkedList copy is needed because the lunar month list is later cleared and gets a
		// leap entry inserted, which the fixed-size Arrays.asList view would reject.
		monthLunarList = new LinkedList<String>();
		monthLunarList.addAll(Arrays.asList(monthLunarData));

		dayLunarList = new ArrayList<String>();
	}

	BirthdayAdapter yearAdapter, monthAdapter, dayAdapter;


	private void initView() {
		sp_year = (Spinner) findViewById(R.id.sp_year);
		sp_year.setPrompt(getString(R.string.select_year));
		yearAdapter = new BirthdayAdapter(this, yearList);
		sp_year.setOnItemSelectedListener(mGreYearListener);
		sp_year.setAdapter(yearAdapter);

		sp_month = (Spinner) findViewById(R.id.sp_month);
		sp_month.setPrompt(getString(R.string.select_month));
		sp_month.setOnItemSelectedListener(mSelectedListener);
		monthAdapter = new BirthdayAdapter(this, monthList);
		sp_month.setAdapter(monthAdapter);

		sp_day = (Spinner) findViewById(R.id.sp_day);
		sp_day.setPrompt(getString(R.string.select_day));
		dayAdapter = new BirthdayAdapter(this, dayList);
		sp_day.setAdapter(dayAdapter);

		btn_sure = (Button) findViewById(R.id.btn_sure_updateBirthday);
		btn_sure.setOnClickListener(this);

		btn_cancle = (Button) findViewById(R.id.btn_cancle_updateBirthday);
		btn_cancle.setOnClickListener(this);

		tglButton = (ToggleButton) findViewById(R.id.tglbtn_updateBirthday);
		tglButton.setOnCheckedChangeListener(mCheckedChangeListener);

		ll_grogorian = (LinearLayout) findViewById(R.id.ll_Gregorian); // 阳历
		ll_lunar = (LinearLayout) findViewById(R.id.ll_lunar); // 阴历

		// Grows the empty dayList to "1日".."31日" so the day spinner has entries before any month
		// is chosen.
		setDaysGregorian(31);
	}

	BirthdayAdapter yearLunarAdapter, monthLunarAdapter, dayLunarAdapter;

	private void initLunarView() {
		ll_lunar = (LinearLayout) findViewById(R.id.ll_lunar);
		spYear_lunar = (Spinner) findViewById(R.id.sp_year_lunar);
		yearLunarAdapter = new BirthdayAdapter(this, yearList);
		yearLunarAdapter.setLunarAdapter(true);
		spYear_lunar.setAdapter(yearLunarAdapter);
		spYear_lunar.setOnItemSelectedListener(mLunarYearListener);

		spMonth_lunar = (Spinner) findViewById(R.id.sp_month_lunar);
		monthLunarAdapter = new BirthdayAdapter(this, monthLunarList);
		spMonth_lunar.setAdapter(monthLunarAdapter);
		spMonth_lunar.setOnItemSelectedListener(mLunarMonthListener);

		spDay_lunnar = (Spinner) findViewById(R.id.sp_day_lunar);
		dayLunarAdapter = new BirthdayAdapter(this, dayLunarList);
		spDay_lunnar.setAdapter(dayLunarAdapter);
	}

	String[] monthData, monthLunarData;

	/**
	 * 切换阳历月份时对“日”的调整
	 */
	void notifyToDaySpinner(String str) {
		// Labels found in list_big get 31 days, list_little 30, and anything else is treated as
		// February, e.g. 2000 gives 29, 1999 gives 28.
		if (list_big.contains(str)) {
			setDaysGregorian(31);
		} else if (list_little.contains(str)) {
			setDaysGregorian(30);
		} else {
			// 2月份，判断是否是闰年
			if (leapYear(String.valueOf(getCurrentGreYear()))) {
				setDaysGregorian(29);
			} else {
				setDaysGregorian(28);
			}
		}
		sp_day.setSelection(0);
	}

	int leapMonthIndex;
	int LunarDays;

	/**
	 * Remembers the leap month's length and position, then inserts its entry right after the
	 * regular month. E.g. month 4 puts "闰" + monthLunarData[3] at index 4, so positions 0..3 are
	 * months 1..4, 4 is the leap month and 5 is month 5.
	 */
	void notifyToLunarMonthSpinner(int days, int month) {
		LunarDays = days;
		leapMonthIndex = month;
		// 闰月插在对应月份之后
		String str = "闰" + monthLunarData[month - 1];
		monthLunarList.add(month, str);
		monthLunarAdapter.notifyDataSetChanged();
		spMonth_lunar.setSelection(0);
	}

	void notifyToLunarDaySpinner(int days) {
		// Trims or extends only the tail, so the labels always stay "1日".."N日" in order and
		// nothing is rebuilt when the count is unchanged.
		int before = dayLunarList.size();
		int def;
		if (before == days) {
			return; // 天数已经是设定值了，不需要额外处理
		} else if (before > days) { // 处理之前的天数>该年该月实际的天数
			def = before - days;
			for (int i = 0; i < def; i++) {
				dayLunarList.remove(dayLunarList.size() - 1);
			}
			dayLunarAdapter.notifyDataSetChanged();
		} else if (before < days) { // 处理之前的天数<该年该月实际的天数
			def = days - before;
			for (int i = 1; i <= def; i++) {
				dayLunarList.add(String.valueOf(before + i) + "日");
			}
			dayLunarAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same tail adjustment for the Gregorian days: going from 31 to 28 removes "31日", "30日",
	 * "29日", and going from 28 to 31 appends them back.
	 */
	void setDaysGregorian(int days) {
		int before = dayList.size();
		int def;
		if (before == days) {
			return; // 天数已经是设定值了，不需要额外处理
		} else if (before > days) { // 处理之前的天数>该年该月实际的天数
			def = before - days;
			for (int i = 0; i < def; i++) {
				dayList.remove(dayList.size() - 1);
			}
			dayAdapter.notifyDataSetChanged();
		} else if (before < days) { // 处理之前的天数<该年该月实际的天数
			def = days - before;
			for (int i = 1; i <= def; i++) {
				dayList.add(String.valueOf(before + i) + "日");
			}
			dayAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Judging whether a year is leap
	 */
	public boolean leapYear(String year) {
		// Divisible by 4 but not by 100, or divisible by 400: 1996 and 2000 are leap, 1900 is not.
		return ((Integer.parseInt(year) % 4 == 0 && Integer.parseInt(year) % 100 != 0) || Integer
				.parseInt(year) % 400 == 0);
	}

	/**
	 * 获得当前选中阳历年
	 * */
	private int getCurrentGreYear() {
		return Integer.parseInt(yearList.get(sp_year
				.getSelectedItemPosition()));
	}

	/**
	 * 获得当前选中阳历日
	 * */
	private int getCurrentGreDay() {
		// Reads the day label at the selected position and strips its trailing character via
		// dateParse, so "15日" gives 15.
		return dateParse(dayList.get(sp_day.getSelectedItemPosition()));
	}

	/**
	 * 获得当前选中阴历年
	 * */
	private int getCurrentLunarYear() {
		return Integer.parseInt(yearList.get(spYear_lunar
				.getSelectedItemPosition()));
	}

	/**
	 * 获得当前选中阴历日
	 */
	private int getCurrentLunarDay() {
		int day = dateParse(dayLunarList.get(spDay_lunnar
				.getSelectedItemPosition()));
		if (day == 0) {
			day = 0;
		}
		return day;
	}

	/**
	 * 获得当前选中月份
	 * */
	private int getCurrentMonth(int n) {
		// n is an index into monthList, not a spinner position; the lunar code passes positions
		// already shifted past any leap entry.
		return dateParse(monthList.get(n));
	}

	public int dateParse(String data) {
		// Drops the last character and parses the rest, so "12月" gives 12; an empty string makes
		// substring throw, and a non-numeric prefix makes parseInt throw.
		String digits = data.substring(0, data.length() - 1);
		int value;
		if (digits != null) {
			value = Integer.parseInt(digits);
		} else {
			value = 0;
		}
		return value;
	}

	/**
	 * Starts true, so the confirm button reads the Gregorian spinners until the toggle is switched
	 * off.
	 */
	Boolean mGregorian = true;
	CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Checked means Gregorian: that panel is shown, the lunar one hidden, and mGregorian
			// tells onClick which spinners to read.
			if (isChecked) {
				ll_grogorian.setVisibility(View.VISIBLE);
				ll_lunar.setVisibility(View.GONE);
				mGregorian = true;
			} else {
				ll_grogorian.setVisibility(View.GONE);
				ll_lunar.setVisibility(View.VISIBLE);
				mGregorian = false;
			}
		}
	};
	/**
	 * 阳历年月选择监听
	 * */
	AdapterView.OnItemSelectedListener mGreYearListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// A new year resets the month to its first entry, because February's length depends on
			// the year read by getCurrentGreYear.
			sp_month.setSelection(0);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	AdapterView.OnItemSelectedListener mSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// Passes the month label itself, because notifyToDaySpinner matches it against the big
			// and little month lists.
			notifyToDaySpinner(monthList.get(position).toString());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	/**
	 * 阴历年月选择监听
	 * */
	AdapterView.OnItemSelectedListener mLunarYearListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// 更新月份Adapter
			// 重设月份长度
			monthLunarList.clear();
			monthLunarList.addAll(Arrays.asList(monthLunarData));
			int days = mLunar.leapDays(getCurrentLunarYear());
			int month = mLunar.leapMonth(getCurrentLunarYear());
			// A leap month is recorded only when both values from mLunar are non-zero; otherwise
			// both fields are zeroed, which the month listener and onClick read as "no leap
			// entry".
			if (days != 0 && month != 0) {
				notifyToLunarMonthSpinner(days, month);
			} else {
				leapMonthIndex = 0;
				LunarDays = 0;
				monthLunarAdapter.notifyDataSetChanged();
			}
			// Called directly so the day list follows the new year even when the month position
			// did not change and the spinner fires no event of its own.
			mLunarMonthListener.onItemSelected(spMonth_lunar, null,
					spMonth_lunar.getSelectedItemPosition(), 0);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	AdapterView.OnItemSelectedListener mLunarMonthListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			int month, year, days;
			// Without a leap entry the position maps straight to a month. With one, positions
			// before it map directly, the leap position uses the stored LunarDays, and later
			// positions shift back by one; e.g. leap after month 4, position 5 reads monthList[4],
			// month 5.
			if (leapMonthIndex == 0) {
				year = getCurrentLunarYear();
				month = getCurrentMonth(position);
				days = mLunar.monthDays(year, month);
				notifyToLunarDaySpinner(days);
			} else {
				if (position == leapMonthIndex) {
					notifyToLunarDaySpinner(LunarDays);
				} else if (position < leapMonthIndex) {
					year = getCurrentLunarYear();
					month = getCurrentMonth(position);
					days = mLunar.monthDays(year, month);
					notifyToLunarDaySpinner(days);
				} else if (position > leapMonthIndex) {
					year = getCurrentLunarYear();
					month = getCurrentMonth(position - 1);
					days = mLunar.monthDays(year, month);
					notifyToLunarDaySpinner(days);
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	int birthtype = 0;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_sure_updateBirthday:
			intent = new Intent();
			int year, month, day;
			// birthtype 0 marks a Gregorian date and 1 a lunar one; the caller receives it
			// alongside the string.
			if (mGregorian) {
				year = getCurrentGreYear();
				month = getCurrentMonth(sp_month.getSelectedItemPosition());
				day = getCurrentGreDay();
				birthtype = 0;
			} else {
				year = getCurrentLunarYear();
				int lunarMonthPosition = spMonth_lunar.getSelectedItemPosition();
				// The leap position maps to the month it follows, so a leap month is returned with
				// that same month number; e.g. leap after month 4, position 4 gives month 4.
				if (leapMonthIndex == 0) {
					month = getCurrentMonth(lunarMonthPosition);
				} else {
					if (lunarMonthPosition < leapMonthIndex) {
						month = getCurrentMonth(lunarMonthPosition);
					} else if (lunarMonthPosition == leapMonthIndex) {
						month = getCurrentMonth(lunarMonthPosition - 1);
					} else if (lunarMonthPosition > leapMonthIndex) {
						month = getCurrentMonth(lunarMonthPosition - 1);
					} else {
						month = 0;
					}
				}
				day = getCurrentLunarDay();
				birthtype = 1;
			}

			// The deprecated Date constructor takes year minus 1900 and a zero-based month, hence
			// the two offsets.
			Date date = new Date(year - 1900, month - 1, day);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			// Lunar values are formatted straight from the numbers, so a lunar day such as 30 in
			// month 2 is not rolled into the next month the way Date would normalise it.
			String birthday = mGregorian ? df.format(date) : String.format(
					Locale.US, "%04d-%02d-%02d", year, month, day);

			intent.putExtra("birthtype", birthtype);
			intent.putExtra("birthday", birthday);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.btn_cancle_updateBirthday:
			finish();
			break;

		default:
			break;
		}

	}
}
