/*
 * Holds one remark record tied to a shop and a member as a serializable bean with no logic; each
 * setter stores its argument and each getter returns it unchanged. The static ALIAS_ strings give
 * a Chinese display label for each column, and TABLE_ALIAS names the table. Creation and update
 * times are each kept twice, as a long and as a separate string, and no code here derives one from
 * the other, so a caller that reads both must fill both.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;

public class ShopUserRemark implements Serializable {

	// Fields

	private static final long	serialVersionUID	= 5454155825314635342L;
	/**
	 * Labels only; none of these constants is read by the accessors below.
	 */
	public static final String	TABLE_ALIAS			= "ShopUserRemark";
	public static final String	ALIAS_ID			= "ID";
	public static final String	ALIAS_SHOP_ID		= "所属店铺";

	public static final String	ALIAS_REMARK		= "备注详情";
	public static final String	ALIAS_CREATE_USER	= "创建者";
	public static final String	ALIAS_CREATE_TIME	= "创建时间";
	public static final String	ALIAS_UPDATE_USER	= "更新者";
	public static final String	ALIAS_UPDATE_TIME	= "更新时间";
	public static final String	ALIAS_USER_ID		= "关联会员";
	public static final String	ALIAS_REMARK_TYPE	= "备注类型";

	// Fields

	private Long				id;
	/**
	 * Boxed ids stay null until set, so callers must null-check before unboxing.
	 */
	private Integer				shopId;
	private Integer				userId;
	private String				remark;
	private String				createUser;
	/**
	 * Primitive long, so it reads 0 when never set, unlike the boxed fields, which read null.
	 */
	private long				createTime;
	/**
	 * Filled only through setCreateTimeString; changing createTime does not update it.
	 */
	private String				createTimeString;
	private String				updateUser;
	private long				updateTime;
	private String				updateTimeString;

	/**
	 * userName, typeName and shopName are display values held beside the ids, with no ALIAS_ label
	 * of their own.
	 */
	private String				userName;

	/** 备注类型 */
	private Integer				remarkType;

	/** 类型名称 */
	private String				typeName;

	/** 店铺名称 */
	private String				shopName;

	// Constructors

	/** default constructor */
	public ShopUserRemark() {
	}

	/**
	 * Sets only the id; every other reference field stays null and the two times stay 0.
	 */
	public ShopUserRemark(Long id) {
		this.id = id;
	}

	// Property accessors

	public void setId(Long value) {
		id = value;
	}

	public Long getId() {
		return id;
	}

	public void setShopId(Integer value) {
		shopId = value;
	}

	public Integer getShopId() {
		return shopId;
	}

	public void setUserId(Integer value) {
		userId = value;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setRemark(String value) {
		remark = value;
	}

	public String getRemark() {
		return remark;
	}

	public void setCreateUser(String value) {
		createUser = value;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getCreateTimeString() {
		return createTimeString;
	}

	public void setCreateTimeString(String value) {
		createTimeString = value;
	}

	/**
	 * Stores the value as given, with no check of units or range.
	 */
	public void setCreateTime(long value) {
		createTime = value;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setUpdateUser(String value) {
		updateUser = value;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public String getUpdateTimeString() {
		return updateTimeString;
	}

	public void setUpdateTimeString(String value) {
		updateTimeString = value;
	}

	public void setUpdateTime(long value) {
		updateTime = value;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getRemarkType() {
		return remarkType;
	}

	public void setRemarkType(Integer remarkType) {
		this.remarkType = remarkType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
