/*
 * Shows a date picker dialog with year, month and day wheels that works in one of two modes: a
 * single date, or a start and end date where cb_interval chooses which end the wheels edit.
 * onCreate builds the view through initView, which sets the wheels to today, stores that date in
 * all three date fields and starts in interval mode. When a wheel stops scrolling, the wheels'
 * date is written as yyyy-MM-dd into the field for the current mode, and getBeginTime and
 * getEndEndTime return the chosen range, with the single date serving as both ends. The caller's
 * listener handles both the confirm and cancel buttons.
 */
package com.pelveza.WeCB.timePicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennotix.timepicker.wheelView.NumericWheelAdapter;
import com.fennotix.timepicker.wheelView.OnWheelChangedListener;
import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.ImageUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class showDialog extends Dialog {

	/** 单日模式 */
	public static final int SINGLE_MODE = 1;
	/** 区间模式 */
	public static final int INTERVAL_MODE = 2;

	/**
	 * Dates are held as yyyy-MM-dd strings; they stay null until initView has run, so the getters
	 * return null before the dialog is created.
	 */
	private String singleDate;
	private String startDate;
	private String endDate;

	TextView tv_singleday,tv_start,tv_end,tv_today;

	private int mode = SINGLE_MODE;
	CheckBox cb,cb_interval;
	// 年
	WheelView wv_year;
	// 月
	WheelView wv_month;
	// 日
	WheelView wv_day;

	View view,view_singleday,view_interval;
	/**
	 * Wheel index 0 is 1990, so a year maps to index year - START_YEAR; 2024 is index 34.
	 */
	private static int START_YEAR = 1990, END_YEAR = 2100;
	Context c;
	View.OnClickListener mListener;

	public showDialog(Context context,View.OnClickListener listener) {
		super(context);
        c = context;
        mListener = listener;
        
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initView();
		setContentView(view);
        
	}

	private void initView(){
		// Calendar.MONTH is 0-based and matches the month wheel's index directly, while the day
		// wheel's index is day - 1.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };
		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);
		
		setTitle("请选择日期与时间");
		
		LayoutInflater inflater = LayoutInflater.from(c);
		
		view = inflater.inflate(R.layout.time_layout, null);
		
		view_singleday = view.findViewById(R.id.view_singleday_timepicker);
		view_interval = view.findViewById(R.id.view_interval_timepicker);
		
		tv_singleday = (TextView) view.findViewById(R.id.txt_singleday_timepicker);
		tv_start = (TextView) view.findViewById(R.id.txt_start_timepicker);
		tv_end = (TextView) view.findViewById(R.id.txt_end_timepicker);
		tv_today= (TextView) view.findViewById(R.id.txt_today_timepicker);
		tv_today.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resetData();
			}
		});
		
		
		
		cb = (CheckBox) view.findViewById(R.id.cb_timepicker);
		// Unchecking before the listener is attached fires no callback; unchecked goes with
		// interval mode, which initView switches to at its end, and checking moves to single-day
		// mode.
		cb.setChecked(false);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					switchToSingleDayMode();
				}else{
					switchToIntervalMede();
				}
			}
		});
		cb_interval = (CheckBox) view
				.findViewById(R.id.cb_interval_timepicker);

		// 年
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
		wv_year.setCyclic(true);// 可循环滚动
		wv_year.setLabel("年");// 添加文字
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		// 月
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		wv_month.setCurrentItem(month);

		// 日
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wv_day.setLabel("日");
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);
		

		OnWheelScrollListener mWheelScrollListener = new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Only a finished scroll on any of the three wheels commits the wheels' date to
				// the field that showDateString picks.
				showDateString(getCurrentDate());

			}
		};

		wv_year.addScrollingListener(mWheelScrollListener);
		wv_month.addScrollingListener(mWheelScrollListener);
		wv_day.addScrollingListener(mWheelScrollListener);

		ImageUtil.dip2px(c, 12.0F);
		
        ImageButton btn_sure = (ImageButton) view.findViewById(R.id.btn_datetime_sure);
        ImageButton btn_cancel = (ImageButton) view
                .findViewById(R.id.btn_datetime_cancel);


        
        // Both buttons share the caller's listener, which has to tell them apart by the clicked
        // view's id.
        btn_sure.setOnClickListener(mListener);
        
        btn_cancel.setOnClickListener(mListener);
        
        // initStringData must run before switchToIntervalMede, because the switch parses startDate
        // or endDate and those are null until set here.
        initStringData();
        
        switchToIntervalMede();
	}
	
	

	private void initStringData() {
		String currentDate = getCurrentDate();
		singleDate = currentDate;
		startDate = currentDate;
		endDate = currentDate;

		tv_singleday.setText(singleDate);
		tv_start.setText(startDate);
		tv_end.setText(endDate);
	}

	protected void switchToSingleDayMode() {
		mode = SINGLE_MODE;
		cb.setText(c.getString(R.string.interval_date));


		view_singleday.setVisibility(View.VISIBLE);
		view_interval.setVisibility(View.INVISIBLE);

		tv_singleday.setText(singleDate);
		// A string that fails to parse gives null, and the wheels then keep their positions.
		int[] year_month_day = parseDate(singleDate);
		
		if(year_month_day!=null){
			// parseDate's year counts from 1900, so adding 1900 and subtracting START_YEAR gives
			// the wheel index; "2024-03-05" parses to {124, 2, 5} and sets indices 34, 2 and 4.
			wv_year.setCurrentItem(year_month_day[0] + 1900 - START_YEAR);
			wv_month.setCurrentItem(year_month_day[1]);
			wv_day.setCurrentItem(year_month_day[2] - 1);
		}
	}

	protected void switchToIntervalMede() {
		mode = INTERVAL_MODE;
		cb.setText(c.getString(R.string.single_day));


		view_interval.setVisibility(View.VISIBLE);
		view_singleday.setVisibility(View.INVISIBLE);

		tv_end.setText(endDate);
		tv_start.setText(startDate);
		int[] year_month_day;
		// A checked cb_interval means the wheels edit the start date and unchecked the end date;
		// showDateString uses the same test to choose where to write.
		if (cb_interval.isChecked()) {
			year_month_day = parseDate(startDate);
		} else {
			year_month_day = parseDate(endDate);
		}

		if(year_month_day!=null){
			wv_year.setCurrentItem(year_month_day[0] + 1900 - START_YEAR);
			wv_month.setCurrentItem(year_month_day[1]);
			wv_day.setCurrentItem(year_month_day[2] - 1);
		}
	}

	@SuppressWarnings("deprecation")
	private int[] parseDate(String str){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int[] result = null;
		try {
			Date date = sdf.parse(str);
			// Date.getYear is the year minus 1900 and getMonth is 0-based, matching the month
			// wheel index; getDate is the day of the month.
			result = new int[] { date.getYear(),
					date.getMonth(),date.getDate()};
			
		} catch (ParseException e) {
			Log.w("WeClickBeauty","日期转换出错");
			e.printStackTrace();
		}
		
		return result;
	}
	
	public String getBeginTime() {
		return (mode == INTERVAL_MODE) ? startDate : singleDate;
	}

	public String getEndEndTime() {
		return (mode == INTERVAL_MODE) ? endDate : singleDate;
	}
	
	protected void showDateString(String dateString) {
		if (mode == SINGLE_MODE) {
			singleDate = dateString;
			tv_singleday.setText(singleDate);
		} else if (mode == INTERVAL_MODE) {
			if (cb_interval.isChecked()) {
				startDate = dateString;
				tv_start.setText(startDate);
			} else {
				endDate = dateString;
				tv_end.setText(endDate);
			}
		}
	}
	
	protected String getCurrentDate() {
		StringBuffer sb = new StringBuffer();

		DecimalFormat decimal = new DecimalFormat("00");
		// Formats the wheel positions as yyyy-MM-dd with two-digit month and day, the same pattern
		// parseDate reads; indices 34, 2 and 4 give "2024-03-05".
		return sb
				.append((wv_year.getCurrentItem() + START_YEAR))
				.append("-")
				.append(decimal.format((wv_month.getCurrentItem() + 1)))
				.append("-")
				.append(decimal.format((wv_day.getCurrentItem() + 1)))
				.toString();
	}
	
	/** 恢复显示当前时间 */
    void resetData()
	{
		// Moves the wheels to today using the same index mapping as initView, then writes that
		// date into the field selected by the current mode and cb_interval.
		Calendar calendar = Calendar.getInstance();

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据
		wv_month.setCurrentItem(month);
		wv_day.setCurrentItem(day - 1);
		showDateString(getCurrentDate());
	}
	
	
}
