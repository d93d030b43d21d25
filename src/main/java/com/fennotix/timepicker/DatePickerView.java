package com.fennotix.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fennotix.timepicker.adapter.WheelTextAdapter;
import com.fennotix.timepicker.model.DatePickerModel;
import com.fennotix.timepicker.model.DayItem;
import com.fennotix.timepicker.model.MonthItem;
import com.fennotix.timepicker.model.YearItem;
import com.fennotix.timepicker.wheelView.GregorianUtils;
import com.fennotix.timepicker.wheelView2.OnWheelChangedListener;
import com.fennotix.timepicker.wheelView2.OnWheelScrollingListener;
import com.fennotix.timepicker.wheelView2.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择组件
 * 包含年月日以及农历界面
 */
public class DatePickerView extends LinearLayout {
    public static final String TAG = "DatePickerDialog:";
    /**
     * 最小年份
     */
    private static int MIN_YEAR = 1950;
    /**
     * 最大年份
     */
    private static int MAX_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * 上下文
     */
    Context context;
    /**
     * 农历
     */
    boolean lunar = false;
    /**
     * 年份界面
     */
    WheelView yearWheel;
    /**
     * 月份界面
     */
    WheelView monthWheel;
    /**
     * 日期界面
     */
    WheelView dayWheel;
    /**
     * 年份
     */
    WheelTextAdapter yearAdapter;
    /**
     * 月份
     */
    WheelTextAdapter monthAdapter;
    /**
     * 日期
     */
    WheelTextAdapter dayAdapter;
    /**
     * 年份数据
     */
    List years;
    /**
     * 月份数据
     */
    List months;
    /**
     * 日期数据
     */
    List days;
    LunarCalendar calendarHelper;
    Calendar calendar;
    OnDateSelectedListener listener;
    //listener------
    OnWheelScrollingListener yearScrollListener = new YearWheelListener(this);
    OnWheelScrollingListener monthScrollListener = new MonthWheelListener(this);
    OnWheelScrollingListener dayScrollListener = new DayWheelListener(this);
    /**
     * One change listener serves all three wheels and tells them apart by view id.
     */
    OnWheelChangedListener wheelChangeListener = new WheelChangeListener(this);

    /**
     * May be null; notifyListener then reports nothing.
     */
    public void setmListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the wheels and builds the year, month and day lists. The adapters are set only
     * after the first layout pass.
     */
    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public DatePickerView(Context context, Calendar calendar, boolean lunar, OnDateSelectedListener listener) {
        super(context);
        this.context = context;
        this.lunar = lunar;
        this.listener = listener;
        init();
        this.calendar = calendar;
    }

    public DatePickerView(Context context, boolean lunar, OnDateSelectedListener listener) {
        this(context, Calendar.getInstance(), lunar, listener);
    }

    /**
     * the date wheel view initialization
     */
    private void initViews() {
        //快速初始化wheel界面
        View.inflate(context, LayoutRes.date_selector, this);
        yearWheel = (WheelView) findViewById(IdRes.wheel_year);
        // Scrolling listeners rebuild dependent lists when a scroll ends; the change listener only
        // moves the highlight.
        yearWheel.addScrollingListener(yearScrollListener);
        yearWheel.addChangingListener(wheelChangeListener);
        monthWheel = (WheelView) findViewById(IdRes.wheel_month);
        monthWheel.addScrollingListener(monthScrollListener);
        monthWheel.addChangingListener(wheelChangeListener);
        dayWheel = (WheelView) findViewById(IdRes.wheel_day);
        dayWheel.addScrollingListener(dayScrollListener);
        dayWheel.addChangingListener(wheelChangeListener);
        yearWheel.setVisibleItems(3);
        monthWheel.setVisibleItems(3);
        dayWheel.setVisibleItems(3);
    }

    /**
     * setup the global layout listener here
     * in which to initialize selecting actions
     */
    private void setupLayoutListener() {
        // Adapters need the measured wheel height, which exists only after layout, so they are
        // built in this listener. It is not removed here, so later layout passes run it again.
        yearWheel.getViewTreeObserver().addOnGlobalLayoutListener(
                new DatePickerLayoutListener(this));
    }

    /**
     * initialize days
     */
    private void initDays() {
        // Days start from the last month in the list, whose length initMonths computed for
        // the selected year.
        MonthItem month = (MonthItem) months.get((months.size() - 1));
        days = new ArrayList<>();
        // Day items hold zero-based indexes, while lunar labels use i + 1. A 30-day month gives
        // indexes 0..29 named for days 1..30.
        for (int i = 0; i < month.getDayCount(); i++) {
            DayItem item = new DayItem(i, lunar);
            if (lunar)
                item.setLabel(LunarCalendar.getDayName(i + 1));
            days.add(item);
        }
    }

    /**
     * notify listener
     */
    final void notifyListener() {
        // The day is sent as its item index plus one; year and month are sent as their item
        // indexes.
        if (listener != null) {
            listener.onDateSelected(lunar,
                    ((YearItem) years.get(yearWheel.getCurrentItem())).getIndex(),
                    ((MonthItem) months.get(monthWheel.getCurrentItem())).getIndex(),
                    ((DayItem) days.get(dayWheel.getCurrentItem())).getIndex() + 1);
        }
    }

    /**
     * With leap set, returns the year's leapMonthDays. Otherwise returns the
     * lunar length of month m + 1, since month indexes start at zero.
     */
    int getDaysInMonth(YearItem y, int m, boolean leap) {
        return leap ? y.getLeapMonthDays() : LunarCalendar.getMonthDays(y.getIndex(), (m + 1));
    }

    /**
     * init data
     */
    void initData() {
        // Order matters: months read the selected year and days read the last month, so each list
        // must exist before the next is built.
        calendarHelper = new LunarCalendar();
        initYears();
        initMonths();
        initDays();
        setupLayoutListener();
    }

    /**
     * initialize years
     */
    void initYears() {
        years = new ArrayList();
        // The range is inclusive, from 1950 to the current year.
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            YearItem item = new YearItem(i, lunar);
            item.setLabel(LunarCalendar.getYearName(i));
            // initMonths treats a leapMonth of 0 as no leap month.
            item.setLeapMonthDays(LunarCalendar.getLeapMonthDays(item.getIndex()));
            item.setLeapMonth(LunarCalendar.getLeapMonth(item.getIndex()));
            years.add(item);
        }
    }

    /**
     * initialize months
     */
    void initMonths() {
        // Month lengths are computed for the selected year; scrolling the year wheel recomputes
        // them for the chosen year.
        YearItem year = (YearItem) years.get(yearWheel.getCurrentItem());
        months = new ArrayList();
        String[] m = LunarCalendar.MONTH_NAMES;
        for (int i = 0; i < m.length; i++) {
            MonthItem item = new MonthItem(i, false);
            item.setLabel(m[i]);
            if (lunar) {
                // Leap month number n marks the item at index n - 1, the month it follows. For
                // example, leap month 4 marks index 3, which keeps its own length: the wheel
                // offers no entry of its own for the leap month.
                if ((year.getLeapMonth() != 0) && ((year.getLeapMonth() - 1) == i))
                    item.setLeap(true);
                item.setDayCount(getDaysInMonth(year, item.getIndex(), false));
            } else {
                item.setDayCount(GregorianUtils.getGregorianMonthDays(year.getIndex(), item.getIndex()));
            }
            months.add(item);
        }
    }

    /**
     * Needs dayAdapter, which is set in the first layout pass. Rebuilds the days only when the
     * count differs from the selected month's length.
     */
    void updateDays() {
        MonthItem month = (MonthItem) months.get(monthWheel.getCurrentItem());
        if (days.size() != month.getDayCount()) {
            days.clear();
            for (int i = 0; i < month.getDayCount(); i++) {
                DayItem item = new DayItem(i, lunar);
                if (lunar)
                    item.setLabel(LunarCalendar.getDayName(i + 1));
                days.add(item);
            }
            dayAdapter.setItems(days);
            dayAdapter.notifyDataChanged();
        }
    }

    /**
     * Resets the stored date to now, then inflates the wheels and builds the data.
     */
    public void init() {
        calendar = Calendar.getInstance();
        initViews();
        initData();
    }

    /**
     * Year item is year - MIN_YEAR: 1990 selects item 40. Years outside 1950 to the current year
     * give an index outside the list.
     */
    public void setCurrentDay(Calendar calendar) {
        LunarCalendar lunarCalendar = new LunarCalendar(calendar);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        if (lunar) {
            DatePickerModel model = lunarCalendar.getLunarDate();
            yearWheel.setCurrentItem(model.getYear().getIndex() - MIN_YEAR);
            monthWheel.setCurrentItem(model.getMonth().getIndex());
            day = model.getDay().getIndex() + 1;
        } else {
            yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - MIN_YEAR);
            monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        }
        // Month lengths and the day list follow the selected year and month before the day is set.
        initMonths();
        monthAdapter.setItems(months);
        updateDays();
        // DAY_OF_MONTH counts from 1 and the list from 0, so day 15 selects item 14.
        dayWheel.setCurrentItem(day - 1);
        // The notify is posted, so the listener runs from the UI message queue after this method
        // returns.
        yearWheel.post(new DatePickerNotifyRunnable(this));
    }
}
