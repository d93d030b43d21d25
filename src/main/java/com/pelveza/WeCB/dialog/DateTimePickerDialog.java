/*
 * Shows a dialog with year, month and day wheels that picks either one date or a start and end
 * date, each kept as a yyyy-MM-dd string. onCreate builds the view and attaches the listener
 * classes of this package: the year and month change listeners rebuild the day wheel's range, the
 * scroll listener writes the wheels' date into the active field when a wheel stops, the today text
 * resets the wheels, and the checkbox switches modes. The mode field (1 single day, 2 interval)
 * decides which string applyDate writes and what getStartDate and getEndDate return. In interval
 * mode intervalCheck chooses whether the wheels edit the start or the end date.
 */
package com.pelveza.WeCB.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennotix.timepicker.wheelView.NumericWheelAdapter;
import com.fennotix.timepicker.wheelView.WheelView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.DisplayUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 记录日期选择器，支持单日或日期区间。
 * 
 * <p>
 * 年月日三个滑块。
 */
public class DateTimePickerDialog extends Dialog {

    /** 起始年份 */
    static int minYear = 1990;
    /** 终止年份 */
    private static int maxYear = 2100;

    Context context;

    /** 选中的日期 */
    private String singleDate, startDate, endDate;

    /**
     * Item indexes are offsets: year item 0 is minYear, month item 0 is January, day item 0 is day
     * 1; the listener classes read and replace these fields directly.
     */
    WheelView yearWheel, monthWheel, dayWheel;

    /** 切换单日和时间段的选框 */
    CheckBox singleDayCheck, intervalCheck;

    /** 滑动当前时间按钮 */
    TextView todayText;

    /** 单天和时间段的两个父布局 */
    View singleDayLayout, intervalLayout, contentView;

    /** 当前选中的时间的显示 */
    TextView singleDayText, startText, endText;

    /** 单日模式/时间段 */
    private int mode = 1;

    /**
     * Set on both the confirm and the cancel button, so the caller receives both clicks and must
     * tell them apart by the clicked view.
     */
    View.OnClickListener btnClickListener;

    /**
     * 创建一个对话框
     * 
     * @param context 上下文环境
     * @param clickListener 单击事件
     */
    public DateTimePickerDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        btnClickListener = clickListener;
    }

    /**
     * 解析日期
     * 
     * @param dateStr 要解析的日期字符串
     * @return 解析后的
     */
    private int[] parseDate(String dateStr) {
        // Parses in the default locale; on a ParseException it logs and returns null, and
        // showSingleDay and showInterval then leave the wheels where they are.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int[] date = null;
        try {
            Date temp = sdf.parse(dateStr);
            // Date.getYear counts from 1900 and getMonth from 0, so year 2000 gives 100 and March
            // gives 2; callers add 1900 back and subtract 1 from the day to get wheel indexes.
            date = new int[]{temp.getYear(), temp.getMonth(), temp.getDate()};
        } catch (ParseException e) {
            Log.w("WeClickBeauty", "日期转换出错");
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 创建并配置对话框
     */
    private void buildContent() {

        // Today's date seeds the wheels; Calendar.MONTH is zero-based, which matches the month
        // wheel's index.
        Calendar today = Calendar.getInstance();
        final int year = today.get(Calendar.YEAR);
        final int month = today.get(Calendar.MONTH);
        final int day = today.get(Calendar.DATE);

        // 为月初判断准备的List
        String[] longMonthArray = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonthArray = new String[]{"4", "6", "9", "11"};
        // Months are kept as strings because membership is tested with String.valueOf(month + 1);
        // February is in neither list and falls through to the leap-year check.
        final List<String> longMonthList = Arrays.asList(longMonthArray);
        final List<String> shortMonthList = Arrays.asList(shortMonthArray);

        setTitle("请选择日期与时间");

        // Inflated with no parent; onCreate passes this view to setContentView, so buildContent
        // has to run first.
        contentView = LayoutInflater.from(context).inflate(R.layout.time_layout, null);

        singleDayLayout = contentView.findViewById(R.id.view_singleday_timepicker);
        intervalLayout = contentView.findViewById(R.id.view_interval_timepicker);

        // 获得TimePicker相关控件
        singleDayText = (TextView) contentView.findViewById(R.id.txt_singleday_timepicker);
        startText = (TextView) contentView.findViewById(R.id.txt_start_timepicker);
        endText = (TextView) contentView.findViewById(R.id.txt_end_timepicker);

        todayText = (TextView) contentView.findViewById(R.id.txt_today_timepicker);
        todayText.setOnClickListener(new TodayClickListener(this));

        singleDayCheck = (CheckBox) contentView.findViewById(R.id.cb_timepicker);
        // Unchecked means interval mode, matching the showInterval call at the end; setChecked
        // runs before the listener is attached, so it triggers no mode switch.
        singleDayCheck.setChecked(false);
        singleDayCheck.setOnCheckedChangeListener(new ModeCheckListener(this));

        intervalCheck = (CheckBox) contentView.findViewById(R.id.cb_interval_timepicker);

        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        yearWheel.setCyclic(true);
        yearWheel.setLabel("年");
        // Index is year minus minYear: with minYear 1990, year 2000 is item 10. Cyclic lets the
        // wheel wrap from maxYear back to minYear.
        yearWheel.setCurrentItem(year - minYear);

        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(month);

        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        dayWheel.setCyclic(true);
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonthList.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonthList.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Gregorian leap rule: 2000 gets 29 days, 1900 and 2100 get 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
        dayWheel.setLabel("日");
        // Set after the adapter so the index is taken against the current month's range.
        dayWheel.setCurrentItem(day - 1);

        // 添加年份和月份改变时的监听器
        YearChangeListener yearListener = new YearChangeListener(this, longMonthList, shortMonthList);
        // Both listeners share the same month lists and rebuild the day adapter from the other
        // wheel's current value.
        MonthChangeListener monthListener = new MonthChangeListener(this, longMonthList, shortMonthList);

        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);

        // WheelView的滚动监听
        WheelScrollListener scrollListener = new WheelScrollListener(this);

        // Only a scroll that stops commits a date; the changing listeners only resize the day
        // range.
        yearWheel.addScrollingListener(scrollListener);
        monthWheel.addScrollingListener(scrollListener);
        dayWheel.addScrollingListener(scrollListener);

        DisplayUtil.dipToPx(context, 12.0f);

        ImageButton sureBtn = (ImageButton) contentView.findViewById(R.id.btn_datetime_sure);
        ImageButton cancelBtn = (ImageButton) contentView.findViewById(R.id.btn_datetime_cancel);
        sureBtn.setOnClickListener(btnClickListener);
        cancelBtn.setOnClickListener(btnClickListener);

        // Order matters: syncTextViews reads the wheels just set to today and copies that date
        // into all three strings, then showInterval displays them in interval mode.
        syncTextViews();
        showInterval();
    }

    /**
     * 同步所有文字描述
     */
    private void syncTextViews() {
        // All three strings start from the same wheel date, so start and end are equal until one
        // of them is edited.
        singleDate = formatSelectedDate();

        startDate = singleDate;
        endDate = singleDate;

        singleDayText.setText(singleDate);
        startText.setText(startDate);
        endText.setText(endDate);
    }

    /**
     * 显示单日选择Wheel
     */
    protected void showSingleDay() {
        // Also reached from ModeCheckListener; moves the wheels back onto the stored single date,
        // so each mode shows its own selection after a switch.
        mode = 1;
        singleDayCheck.setText(context.getString(R.string.interval_date));
        singleDayLayout.setVisibility(View.VISIBLE);
        intervalLayout.setVisibility(View.INVISIBLE);
        singleDayText.setText(singleDate);

        int[] date = parseDate(singleDate);
        if (date != null) {
            // Reverses parseDate's offsets: year + 1900 - minYear for the year index, month index
            // as is, day minus 1.
            yearWheel.setCurrentItem(date[0] + 1900 - minYear);
            monthWheel.setCurrentItem(date[1]);
            dayWheel.setCurrentItem(date[2] - 1);
        }
    }

    /**
     * 应用所设置的时间日期
     * 
     * @param date
     */
    protected void applyDate(String date) {
        // 显示选中结果
        if (mode == 1) {
            singleDate = date;
            singleDayText.setText(singleDate);
        } else if (mode == 2) {
            // Checked means the wheels edit the start date, unchecked the end date; only the
            // edited string and its text view change. A mode other than 1 or 2 changes nothing.
            if (intervalCheck.isChecked()) {
                startDate = date;
                startText.setText(startDate);
            } else {
                endDate = date;
                endText.setText(endDate);
            }
        }

    }

    /**
     * 显示日期区间
     */
    protected void showInterval() {
        mode = 2;
        singleDayCheck.setText(context.getString(R.string.single_day));
        intervalLayout.setVisibility(View.VISIBLE);
        singleDayLayout.setVisibility(View.INVISIBLE);
        endText.setText(endDate);
        startText.setText(startDate);

        int[] date;
        // Same rule as applyDate, so the wheels show the very date they will overwrite next.
        if (intervalCheck.isChecked()) {
            date = parseDate(startDate);
        } else {
            date = parseDate(endDate);
        }

        if (date != null) {
            yearWheel.setCurrentItem(date[0] + 1900 - minYear);
            monthWheel.setCurrentItem(date[1]);
            dayWheel.setCurrentItem(date[2] - 1);
        }
    }

    /**
     * In single-day mode the one date is returned as both start and end, so a caller can always
     * read a range.
     */
    public String getStartDate() {
        if (mode == 2) {
            return startDate;
        }
        return singleDate;
    }

    public String getEndDate() {
        if (mode == 2) {
            return endDate;
        }
        return singleDate;
    }

    protected String formatSelectedDate() {
        StringBuilder sb = new StringBuilder();
        // Pattern 00 pads month and day to two digits: year item 10, month item 2, day item 4 with
        // minYear 1990 gives "2000-03-05".
        DecimalFormat decimalFormat = new DecimalFormat("00");

        sb.append(yearWheel.getCurrentItem() + minYear).append("-")
                .append(decimalFormat.format(monthWheel.getCurrentItem() + 1)).append("-")
                .append(decimalFormat.format(dayWheel.getCurrentItem() + 1));

        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buildContent creates contentView, so it must come before setContentView.
        buildContent();
        setContentView(contentView);
    }

    /**
     * 将选择的日期设为今天。
     */
    void resetToToday() {
        Calendar today = Calendar.getInstance();
        final int year = today.get(Calendar.YEAR);
        final int month = today.get(Calendar.MONTH);
        final int day = today.get(Calendar.DATE);

        // Same index mapping as buildContent; applyDate is called directly so the active field
        // takes today's date without any scroll.
        yearWheel.setCurrentItem(year - minYear);
        monthWheel.setCurrentItem(month);
        dayWheel.setCurrentItem(day - 1);

        applyDate(formatSelectedDate());
    }
}
