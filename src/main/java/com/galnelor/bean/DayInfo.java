/*
 * Holds one calendar grid cell: its date, whether it pads from the previous or next month, and an
 * optional text shown under the day number.
 */
package com.galnelor.bean;

public class DayInfo {
    int year = 1970;
    /**
     * A 1-based month, unlike Calendar.MONTH; CalendarView stores month + 1 here.
     */
    int month = 1;
    int day = 1;
    boolean isPrevMonth;
    boolean isNextMonth;
    String content;


    public String getContent() {
        return content;
    }
    public void setYear(int year) {
		this.year = year;
	}
    public void setContent(String content) {
        this.content = content;
    }
    public void setPrevMonth(boolean isPrevMonth) {
		this.isPrevMonth = isPrevMonth;
	}
    public int getYear() {
		return year;
	}
    public void setMonth(int month){
        this.month = month;
    }


    public void setNextMonth(boolean isNextMonth) {
		this.isNextMonth = isNextMonth;
	}
    public int getMonth(){
        return month;
    }
    public void setDay(int day) {
		this.day = day;
	}
    public int getDay(){
        return day;
    }


    public boolean isPrevMonth(){
        return isPrevMonth;
    }
    public boolean isNextMonth(){
        return isNextMonth;
    }
    /**
     * Unpadded, for example 2024-3-5, which matches DateUtils.formatYearMonthDay so cells can be
     * compared with formatted dates.
     */
    public String getDateString(){
        return  year+"-"+month+"-"+day;
    }

}
