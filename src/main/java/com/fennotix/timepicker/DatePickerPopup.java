/*
 * A popup that picks a date on three wheels, with a radio group that switches between lunar and
 * Gregorian mode. The constructor inflates the content, initViews finds the views and attaches
 * listeners, and initData builds the years, months and days lists in that order before placing the
 * wheels on the calendar. The three Popup*WheelListener classes and setLunar share these lists,
 * which are cleared and refilled in place. After each change they call notifyListener, which
 * reports the lunar flag, the year, the zero-based month and the one-based day.
 */
package com.fennotix.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennotix.timepicker.model.DatePickerModel;
import com.fennotix.timepicker.model.DayItem;
import com.fennotix.timepicker.model.MonthItem;
import com.fennotix.timepicker.model.YearItem;
import com.fennotix.timepicker.wheelView.GregorianUtils;
import com.fennotix.timepicker.wheelView.ListWheelAdapter;
import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.PopupWheelAdapter;
import com.fennotix.timepicker.wheelView.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopup extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
    Context context;

    /**
     * Chooses lunar or Gregorian items, month lengths and labels, and changes only through
     * setLunar.
     */
    boolean lunar;

    LunarCalendar calendarHelper;

    /**
     * The date that setLunar reapplies after rebuilding the lists.
     */
    Calendar calendar;

    //date select change callback
    OnDateSelectedListener listener;

    //changing listener
    OnWheelScrollListener yearListener = new PopupYearWheelListener(this);
    /**
     * The month listener rebuilds the days for the new month's length before it reports, while the
     * day listener only reports.
     */
    OnWheelScrollListener monthListener = new PopupMonthWheelListener(this);
    OnWheelScrollListener dayListener = new PopupDayWheelListener(this);

    //minimum year
    private static int MIN_YEAR = 1950;
    //maximum year
    private static int MAX_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    //the date type setting group
    RadioGroup dateTypeGroup;
    RadioButton gregorianButton, lunarButton;

    //years
    WheelView yearWheel;
    //months
    WheelView monthWheel;
    //days
    WheelView dayWheel;

    PopupWheelAdapter yearAdapter;
    PopupWheelAdapter monthAdapter;
    PopupWheelAdapter dayAdapter;

    /**
     * Raw lists cleared and refilled in place, never replaced after initData, so that the scroll
     * listeners and adapters keep reading the same objects.
     */
    List years, months, days;

    /**
     * The order is fixed: initViews finds its views through getContentView, so the content view
     * must be set first, and initData needs the wheels that initViews assigns.
     */
    public DatePickerPopup(Context context, Calendar calendar, boolean lunar, OnDateSelectedListener listener) {
        super(context);
        this.context = context;
        this.calendar = calendar;
        this.lunar = lunar;
        this.listener = listener;
        this.setOutsideTouchable(true);
        this.setWindowLayoutMode(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with a null root leaves sizing to the popup's wrap-content window layout mode.
        View contentView = View.inflate(context, LayoutRes.view_date_picker, null);
        this.setContentView(contentView);
        initViews();
        initData();
    }

    /**
     * Starts the popup on the current date.
     */
    public DatePickerPopup(Context context, boolean lunar, OnDateSelectedListener listener) {
        this(context, Calendar.getInstance(), lunar, listener);
    }

    /**
     * init date selector
     */
    private void initViews() {
        //date type group view
        gregorianButton = ((RadioButton) getContentView().findViewById(IdRes.rb_gregorian));
        lunarButton = ((RadioButton) getContentView().findViewById(IdRes.rb_lunar));
        // The button is checked before the group listener is attached, so this initial state does
        // not trigger setLunar.
        if (lunar) {
            lunarButton.setChecked(true);
        } else {
            gregorianButton.setChecked(true);
        }
        dateTypeGroup = (RadioGroup) getContentView().findViewById(IdRes.rg_date_pick);
        dateTypeGroup.setOnCheckedChangeListener(this);

        //wheels
        yearWheel = ((WheelView) getContentView().findViewById(IdRes.wheel_year));
        yearWheel.addScrollingListener(yearListener);
        monthWheel = ((WheelView) getContentView().findViewById(IdRes.wheel_month));
        monthWheel.addScrollingListener(monthListener);
        dayWheel = ((WheelView) getContentView().findViewById(IdRes.wheel_day));
        dayWheel.addScrollingListener(dayListener);
    }

    /**
     * Builds one DayItem per day of the last month in the list, so months must be non-empty. Lunar
     * items get names from getDayName(i + 1), and Gregorian items get no label.
     */
    private void initDays() {
        days.clear();
        MonthItem month = (MonthItem) months.get(months.size() - 1);
        for (int i = 0; i < month.getDayCount(); i++) {
            DayItem item = new DayItem(i, lunar);
            if (lunar) {
                item.setLabel(
                        LunarCalendar.getDayName(i + 1));
            }
            days.add(item);
        }
    }

    /**
     * Lunar mode clears all three unit labels, and Gregorian mode shows the unit string for each
     * wheel.
     */
    private void initLabels() {
        yearWheel.setLabel(lunar ? null
                : context.getResources().getString(DimenRes._year));
        monthWheel.setLabel(lunar ? null
                : context.getResources().getString(DimenRes._month));
        dayWheel.setLabel(!lunar ? context.getResources().getString(DimenRes._day) : null);
    }

    /**
     * 设置选中时间回调
     */
    final void notifyListener() {
        // A null listener skips the report. The day index is zero-based, so item 0 is reported as
        // day 1, while the month keeps its zero-based index.
        if (listener != null) {
            listener.onDateSelected(lunar,
                    ((YearItem) years.get(yearWheel.getCurrentItem())).getIndex(),
                    ((MonthItem) months.get(monthWheel.getCurrentItem())).getIndex(),
                    ((DayItem) days.get(dayWheel.getCurrentItem())).getIndex() + 1);
        }
    }

    /**
     * 获取这个月总天数
     */
    int getDaysInMonth(YearItem y, int m, boolean leap) {
        // The month m is zero-based but the lunar lookup wants a month number, so m = 0 asks for
        // month 1. With leap set, the year's stored leap-month length is returned instead.
        return leap ? y.getLeapMonthDays() : LunarCalendar.getMonthDays(y.getIndex(), (m + 1));
    }

    /**
     * init all the data for initial component
     */
    void initData() {
        // Months read the selected year and days read the last month, so each list must be filled
        // before the next one is built.
        calendarHelper = new LunarCalendar();
        years = new ArrayList();
        months = new ArrayList();
        days = new ArrayList();
        initYears();
        initMonths();
        initDays();
        initLabels();
        yearAdapter = new ListWheelAdapter(years);
        yearWheel.setAdapter(yearAdapter);
        monthAdapter = new ListWheelAdapter(months);
        monthWheel.setAdapter(monthAdapter);
        dayAdapter = new ListWheelAdapter(days);
        dayWheel.setCyclic(true);
        dayWheel.setAdapter(dayAdapter);
        // This runs last, because setCurrentDay notifies the adapters created just above.
        setCurrentDay(calendar);
    }

    /**
     * Selects item year - MIN_YEAR on the year wheel, so 2000 selects item 50. In lunar mode the
     * year, month and day come from the lunar date of the given calendar.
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
            // The lunar day index is zero-based, so one is added to match the Gregorian DATE
            // field.
            day = model.getDay().getIndex() + 1;
        } else {
            yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - MIN_YEAR);
            monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        }
        // Month lengths and the day list follow the selected year and month before the day is set.
        initMonths();
        monthAdapter.notifyDataChanged();
        updateDays();
        // Day 15 selects item 14.
        dayWheel.setCurrentItem(day - 1);
        // The report is posted, so every setCurrentDay call reaches the listener once the wheels
        // have settled.
        getContentView().post(new PopupNotifyRunnable(this));
    }

    /**
     * toggle lunar type
     */
    public void setLunar(boolean lunar) {
        // Only a real change rebuilds. Years, months and days go in that order because each reads
        // the list before it.
        if (this.lunar != lunar) {
            this.lunar = lunar;
            //init data again set date again
            initYears();
            initMonths();
            initDays();
            initLabels();
            // The wheels are placed again before the adapters are told their lists changed.
            setCurrentDay(calendar);
            yearAdapter.notifyDataChanged();
            monthAdapter.notifyDataChanged();
            dayAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The rb_lunar id selects lunar mode, and any other checked id selects Gregorian.
        setLunar(checkedId == IdRes.rb_lunar);
    }

    /**
     * initialize years
     */
    void initYears() {
        // Builds years from MIN_YEAR to MAX_YEAR inclusive and stores each one's leap-month data
        // even in Gregorian mode, because switching modes reuses the same items.
        years.clear();
        for (int i = MIN_YEAR; i <= MAX_YEAR; i++) {
            YearItem item = new YearItem(i, lunar);
            item.setLabel(LunarCalendar.getYearName(i));
            item.setLeapMonthDays(LunarCalendar.getLeapMonthDays(item.getIndex()));
            item.setLeapMonth(LunarCalendar.getLeapMonth(item.getIndex()));
            years.add(item);
        }
    }


    /**
     * initialize months
     */
    void initMonths() {
        months.clear();
        // Lengths are computed for whichever year item the year wheel currently shows.
        YearItem year = (YearItem) years.get(yearWheel.getCurrentItem());
        String[] m = LunarCalendar.MONTH_NAMES;
        for (int i = 0; i < m.length; i++) {
            MonthItem item = new MonthItem(i, lunar);
            item.setLabel(m[i]);
            if (lunar) {
                // Leap month number n marks the item at index n - 1; a leapMonth of 0 marks none.
                if ((year.getLeapMonth() != 0) && ((year.getLeapMonth() - 1) == i))
                    item.setLeap(true);
                // A leap-flagged month still takes the length of its ordinary month, because false
                // is passed for leap.
                item.setDayCount(getDaysInMonth(year, item.getIndex(), false));
            } else {
                // The zero-based month index goes straight to GregorianUtils.
                item.setDayCount(GregorianUtils.getGregorianMonthDays(year.getIndex(), item.getIndex()));
            }
            months.add(item);
        }
    }

    /**
     * The days are rebuilt only when the count differs. Moving between two 31-day months keeps the
     * list and the adapter as they are, while moving to a 30-day month rebuilds 30 items and
     * notifies the adapter.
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
            dayAdapter.notifyDataChanged();
        }
    }
}
