/*
 * Holds one weight record for a user, with an id, a record date, a picture path, string timestamps
 * and an optional custom map. It parcels its fields in a fixed order that subclasses extend by
 * calling super first. getDate maps a missing record date to 0, and getHealData formats the weight
 * regardless of the type code. setPicPath prefixes any non-empty path with an image host.
 */
package com.pelveza.WeCB.bean.health;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnelor.bean.BaseHealth;
import com.pelveza.WeCB.util.TextChecks;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class HealthWeight extends BaseHealth implements Parcelable,Serializable{

	private Long id;
	private String userId;
	private String picPath;
	private BigDecimal weight;
	private String createTime;
	private String updateTime;
	private Long recordDate;
	private String appName;
	private Map customField;

	public HealthWeight() {
	}
	/**
	 * Read order must mirror writeToParcel: id, appName, userId, picPath, weight, createTime,
	 * updateTime, recordDate. customField is not parcelled, so it stays null.
	 */
	public HealthWeight(Parcel in){
    	id = (Long) in.readValue(Long.class.getClassLoader());
    	appName = in.readString();
    	userId = in.readString();
    	picPath = in.readString();
    	// Read as a Serializable, so a weight written as null comes back null.
    	weight = (BigDecimal) in.readSerializable();
    	createTime = in.readString();
    	updateTime = in.readString();
    	recordDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    	out.writeValue(id);
    	out.writeString(appName);
    	out.writeString(userId);
    	out.writeString(picPath);
    	out.writeSerializable(weight);
    	out.writeString(createTime);
    	out.writeString(updateTime);
    	out.writeValue(recordDate);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public HealthWeight createFromParcel(Parcel in) {
            return new HealthWeight(in);
        }

        public HealthWeight[] newArray(int size) {
            return new HealthWeight[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Map getCustomField() {
        return customField;
    }

    @Override
    public Long getDate() {
        // Returns 0 when no record date is set, so callers never receive null.
        return recordDate==null?0l:recordDate;
    }

    public String getHealData(int type) {
    	// Unlike the dimension formatters, a zero weight is formatted as a number rather than
    	// turned into "".
    	return weight==null?"":decimalFormat.format(weight.doubleValue());
    }

    public Long getId() {
        return id;
    }

    public String getPicPath() {
        return picPath;
    }

    public Long getRecordDate() {
        return recordDate;
    }
    
    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }


    public BigDecimal getWeight() {
        return weight;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomField(Map customField) {
        this.customField = customField;
    }



    public void setId(Long id) {
        this.id = id;
    }

    public void setPicPath(String picPath) {
    	this.picPath = picPath;
    	// A null or empty path is stored as given. Any other value is stored with the host prefix
    	// in front, so getPicPath returns the prefixed form.
    	if(!TextChecks.isEmpty(picPath))
    		this.picPath = "http://images.example/"+picPath;
    }

    public void setRecordDate(Long recordDate) {
        this.recordDate = recordDate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

	@Override
	protected Object clone() throws CloneNotSupportedException {
		
		return super.clone();
	}


}
