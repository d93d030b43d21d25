/*
 * Models one coupon with its money amounts, validity window and status, and turns them into
 * display text. The amount and spending limit are shown without trailing zeros, the validity as a
 * dated range, and the receive and status labels both depend on canReceive. It travels between
 * components as a Parcelable whose constructor reads the fields in exactly the order writeToParcel
 * writes them. Every field is boxed or a reference, so any of them may be missing, and each
 * display method picks a fallback for null.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.transaction.UrlHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A shop's coupon (listCoupon.do, mySystemCoupon.do): its amount, spending limit, validity and
 * status (1 open for receiving).
 */
public class Coupon implements Parcelable {
    /**
     * This is the only status value that canReceive treats as open; null and every other number
     * count as closed.
     */
    public static final int STATUS_OPEN = 1;

    private Long id;
    private String title;
    private String content;
    private String picPath;
    private BigDecimal amount;
    private BigDecimal limitAmount;
    private Long startTime;
    private Long endTime;
    private Integer useLimitCount;
    private String remark;
    private Integer status;
    private Integer shopId;
    private String typeString;

    public Coupon() {
    }

    /**
     * Must mirror writeToParcel field for field: a field added, removed or moved in one and not
     * the other shifts every later read. readValue keeps nulls for the boxed numbers, and the two
     * BigDecimal values go through Java serialization.
     */
    protected Coupon(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        content = in.readString();
        picPath = in.readString();
        amount = (BigDecimal) in.readSerializable();
        limitAmount = (BigDecimal) in.readSerializable();
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        useLimitCount = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeString = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(picPath);
        dest.writeSerializable(amount);
        dest.writeSerializable(limitAmount);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(useLimitCount);
        dest.writeString(remark);
        dest.writeValue(status);
        dest.writeValue(shopId);
        dest.writeString(typeString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /** Null when there is no picture, else the full URL of picPath. */
    public String getAbsolutePicPath() {
        return StringHelper.isEmpty(picPath) ? null : UrlHelper.buildBaseUrl(picPath);
    }

    /** The amount without trailing zeros, "0" when missing. */
    public String getAmountString() {
        // toPlainString keeps scientific notation out of the result. For example, 10.00 strips to
        // 1E+1 and prints as "10", and 5.50 prints as "5.5".
        return amount == null ? "0" : amount.stripTrailingZeros().toPlainString();
    }

    public double getAmountValue() {
        // Null counts as 0, matching getAmountString.
        return amount == null ? 0 : amount.doubleValue();
    }

    public String getLimitString() {
        // A missing, zero or negative limit means no minimum spend and yields "无门槛使用". Otherwise
        // the limit is wrapped in "满…元可用", so 100.00 gives "满100元可用".
        if (limitAmount == null || limitAmount.signum() <= 0) {
            return "无门槛使用";
        }
        return "满" + limitAmount.stripTrailingZeros().toPlainString() + "元可用";
    }

    /** "yyyy.MM.dd-yyyy.MM.dd"; an open end is left empty. */
    public String getValidTimeString() {
        // Builds a new formatter on each call, using the device's default time zone and locale.
        // startTime and endTime are epoch milliseconds for Date, and with both missing the result
        // is just "-".
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return (startTime == null ? "" : format.format(new Date(startTime))) + "-"
                + (endTime == null ? "" : format.format(new Date(endTime)));
    }

    public boolean canReceive() {
        // status is unboxed only after the null check, so a missing status returns false rather
        // than throwing.
        return status != null && status == STATUS_OPEN;
    }

    public String getReceiveString() {
        // getReceiveString and getStatusString are two labels for the same canReceive test, so a
        // coupon that cannot be received also reads as ended.
        return canReceive() ? "可领取" : "已领完";
    }

    public String getStatusString() {
        return canReceive() ? "进行中" : "已结束";
    }

    public String getRemarkString() {
        // Null becomes an empty string so the remark can be shown directly.
        return remark == null ? "" : remark;
    }

    public String getTypeString() {
        return typeString;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(BigDecimal limitAmount) {
        this.limitAmount = limitAmount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getUseLimitCount() {
        return useLimitCount;
    }

    public void setUseLimitCount(Integer useLimitCount) {
        this.useLimitCount = useLimitCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }
}
