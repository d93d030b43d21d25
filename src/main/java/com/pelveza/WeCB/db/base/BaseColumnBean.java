/*
 * Holds the creation date, update date and version shared by stored beans, and carries them
 * through a Parcel as two longs followed by a boxed Long. Subclasses must call the Parcel
 * constructor and super.writeToParcel first, so the base fields lead the stream in the same order.
 * formatTime turns a date into a short chat-style label.
 */
package com.pelveza.WeCB.db.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelveza.WeCB.util.DateUtils;

import java.util.Date;

public class BaseColumnBean implements Parcelable {

    /**
     * The pattern applies when fastjson serializes the bean, so only the day part of each date is
     * written to JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date createDate;
    @JSONField(format = "yyyy-MM-dd")
    private Date updateDate;
    /**
     * MessageCursor and MessageValues treat this as the row's _ID, and null means the row is not
     * stored yet.
     */
    private Long version;

    protected void touchUpdateTime() {
        setUpdateTime(System.currentTimeMillis());
    }

    protected void setUpdateTime(long update) {
        updateDate = new Date(update);
    }

    /**
     * A date on the same day gives the time only. A date within 24 hours of today's start gives
     * the yesterday prefix plus the time. Anything else gives the full date with minutes. Example:
     * at noon, a message from 22:00 the evening before is 2 hours before today's start, so it gets
     * the prefix. Null gives an empty string.
     */
    public static String formatTime(Date createTime) {
        String time = "";
        if (createTime == null)
            return time;

        Date now = DateUtils.now();
        long createMillis = createTime.getTime();
        // 同一天
        if (DateUtils.isSameDay(createTime, now))
            time = DateUtils.formatDate(DateUtils.TIME_FORMAT, createTime);
        else if (Math.abs(DateUtils.todayStartMillis() - createMillis) < 24 * 3600 * 1000)
            time = "昨天 " + DateUtils.formatDate(DateUtils.TIME_FORMAT, createTime);
        else
            time = DateUtils.formatDate("yyyy-MM-dd HH:mm", createTime);
        return time;
    }

    public BaseColumnBean() {
    }

    /**
     * Reads in writeToParcel's order, where -1 marks a null date; a date at exactly -1 ms would
     * also come back as null.
     */
    protected BaseColumnBean(Parcel in) {
        long tmpCreateDate = in.readLong();
        createDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        long tmpUpdateDate = in.readLong();
        updateDate = tmpUpdateDate == -1 ? null : new Date(tmpUpdateDate);
        version = (Long) in.readValue(Long.class.getClassLoader());
    }

    public BaseColumnBean setCreateDate(Date createDate) {
        this.createDate = createDate;
        return this;
    }

    public BaseColumnBean setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    /**
     * Null means the current time; setCreateTimeOrNow below behaves the same way.
     */
    public BaseColumnBean setCreateTime(Long create) {
        final Long millis = create == null ? System.currentTimeMillis() : create;
        createDate = new Date(millis);
        return this;
    }

    public BaseColumnBean setCreateTimeOrNow(Long create) {
        final Long millis = create == null ? System.currentTimeMillis() : create;
        createDate = new Date(millis);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses -1 in place of null because writeLong cannot carry null; version goes through
        // writeValue, which can.
        dest.writeLong(createDate != null ? createDate.getTime() : -1);
        dest.writeLong(updateDate != null ? updateDate.getTime() : -1);
        dest.writeValue(version);
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
