/*
 * Describes an employee category, with an optional parent category that forms a chain, plus
 * status, ordering and audit fields. It is parcelled on its own and also nested inside
 * EmployeeInfo's parcel, so writeToParcel and the private Parcel constructor must keep the same
 * field order. It is also Serializable. fastjson reads and writes its two dates in year-month-day
 * form, while the cached display strings use DateUtils.DATE_FORMAT.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelveza.WeCB.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class EmployeeType implements Parcelable, Serializable {
	public static final String TABLE_ALIAS = "员工分类";
	public static final String ALIAS_ID = "主键";
	public static final String ALIAS_SUPPLY_ID = "所属店铺";
	public static final String ALIAS_TYPE_NAME = "类别名称";
	public static final String ALIAS_TYPE_ENUM = "类别枚举";
	public static final String ALIAS_STATUS = "状态";
	public static final String ALIAS_ORDER_INDEX = "推荐度";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_USER = "更新者";
	public static final String ALIAS_UPDATE_TIME = "修改时间";
	public static final String FORMAT_CREATE_TIME = DateUtils.DATE_FORMAT;
	public static final String FORMAT_UPDATE_TIME = DateUtils.DATE_FORMAT;
	
	
	/**
	 * 最高级的类别主键ID
	 */
	public static final int TOP_TYPE_ID = 0;
	
	private static final long serialVersionUID = 5454155825314635342L;
	/**
	 * Rebuilds instances through the private Parcel constructor, including any chain of parents.
	 */
	public static final Parcelable.Creator<EmployeeType> CREATOR = new Parcelable.Creator<EmployeeType>() {

		@Override
		public EmployeeType createFromParcel(Parcel parcel) {
			return new EmployeeType(parcel);
		}

		@Override
		public EmployeeType[] newArray(int size) {
			return new EmployeeType[size];
		}
	};
	/**
	 * Parent category. It is written first in the parcel, so each ancestor is parcelled
	 * recursively until a null parent ends the chain.
	 */
	private EmployeeType parentEmployeeType;
	
	private Integer id;
	private Integer supplyId;
	private String typeName;
	private Integer typeEnum;
	private Integer status;
	private Integer orderIndex;
	private Integer isLogin;
	private String createUser;
	/**
	 * fastjson parses and prints this date in the year-month-day pattern, independent of
	 * FORMAT_CREATE_TIME, which is used for createTimeString.
	 */
	@JSONField(format = "yyyy-MM-dd")
	private Date createTime;
	private String createTimeString;
	private String updateUser;
	@JSONField(format = "yyyy-MM-dd")
	private Date updateTime;
	private String updateTimeString;
	
	public EmployeeType() {
	
	}
	public EmployeeType(Integer id) {
		super();
		this.id = id;
	}

	/**
	 * Mirrors writeToParcel field by field. isLogin comes last on both sides, and any new field
	 * must go at the same position on each side. A -1 timestamp is read back as a null date.
	 */
	private EmployeeType(Parcel parcel) {
		parentEmployeeType = parcel.readParcelable(EmployeeType.class.getClassLoader());
		id = (Integer) parcel.readValue(Integer.class.getClassLoader());
		supplyId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		status = (Integer) parcel.readValue(Integer.class.getClassLoader());
		orderIndex = (Integer) parcel.readValue(Integer.class.getClassLoader());
		typeEnum = (Integer) parcel.readValue(Integer.class.getClassLoader());
		typeName = parcel.readString();
		
		long ctime = parcel.readLong();
		createTime = ctime == -1 ? null : new Date(ctime);
		createTimeString = parcel.readString();
		ctime = parcel.readLong();
		updateTime = ctime == -1 ? null : new Date(ctime);
		updateTimeString = parcel.readString();
		createUser = parcel.readString();
		updateUser = parcel.readString();
		isLogin = (Integer) parcel.readValue(Integer.class.getClassLoader());
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the parent first with its own writeToParcel; a null parent is recorded and read
		// back as null.
		dest.writeParcelable(parentEmployeeType, 0);
		dest.writeValue(id);
		dest.writeValue(supplyId);
		dest.writeValue(status);
		dest.writeValue(orderIndex);
		dest.writeValue(typeEnum);
		dest.writeString(typeName);
		
		dest.writeLong(createTime != null ? createTime.getTime() : -1);
		dest.writeString(createTimeString);
		dest.writeLong(updateTime != null ? updateTime.getTime() : -1);
		dest.writeString(updateTimeString);
		dest.writeString(createUser);
		dest.writeString(updateUser);
		dest.writeValue(isLogin);
		
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Formats and caches createTime on the first call; later changes to createTime do not refresh
	 * the cached text.
	 */
	public String getCreateTimeString() {
		if (createTimeString == null) {
			createTimeString = DateUtils.formatDate(FORMAT_CREATE_TIME, createTime);
		}
		return createTimeString;
	}

	public String getCreateUser() {
		return createUser;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIsLogin() {
		return isLogin;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public EmployeeType getParentEmployeeType() {
		return parentEmployeeType;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getSupplyId() {
		return supplyId;
	}

	public Integer getTypeEnum() {
		return typeEnum;
	}

	public String getTypeName() {
		return typeName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Same lazy caching, applied to updateTime with FORMAT_UPDATE_TIME.
	 */
	public String getUpdateTimeString() {
		if (updateTimeString == null) {
			updateTimeString = DateUtils.formatDate(FORMAT_UPDATE_TIME, updateTime);
		}
		return updateTimeString;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsLogin(Integer isLogin) {
		this.isLogin = isLogin;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setParentEmployeeType(EmployeeType parentEmployeeType) {
		this.parentEmployeeType = parentEmployeeType;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSupplyId(Integer supplyId) {
		this.supplyId = supplyId;
	}

	public void setTypeEnum(Integer typeEnum) {
		this.typeEnum = typeEnum;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
}
