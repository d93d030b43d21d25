package com.pelveza.WeCB.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * One configuration entry. constantKey names the setting and constantValue holds its value as
 * text.
 */
public class SystemConfig implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;
	public static final String TABLE_ALIAS = "常量表";
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_CONSTANT_KEY = "常量键";
	public static final String ALIAS_CONSTANT_VALUE = "常量值";
	public static final String ALIAS_REMARK = "备注";
	public static final String ALIAS_SHOP_ID = "店铺id";
	public static final String ALIAS_TYPE = "类型";
	public static final String ALIAS_VALUE_DESC = "值描述";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_USER = "更新者";
	public static final String ALIAS_UPDATE_TIME = "更新时间";
	/**
	 * Flags are stored as the strings "0" and "1", not as numbers or booleans.
	 */
	public static final String FLAG_OFF = "0";
	public static final String FLAG_ON = "1";

	/**
	 * True only when constantValue is exactly "1". Null, "0", " 1" and "true" all give false.
	 * FLAG_ON.equals already returns false for null, so the null test only short-circuits.
	 */
	public boolean isFlagOn() {
		return constantValue != null && FLAG_ON.equals(constantValue);
	}

	/** 客户电话可见设置 */
	public static final String PHONE_IS_SHOW = "PHONE_IS_SHOW";
	/** 短信系统设置 */
	public static final String SYS_SMS = "SYS_SMS";

	/** 系统key */
	private String constantKey;

	/** 系统value */
	private String constantValue;

	/** 系统描述 */
	private String remark;

	private Integer shopId;

	private Integer type;

	private String valueDesc;

	private String createUser;

	/**
	 * Times here are Date objects, while the other beans store them as long values.
	 */
	private Date createTime;

	private String updateUser;

	private Date updateTime;

	/**
	 * id is an Integer here, while ShopUserRemark and StartPage use Long.
	 */
	private Integer id;

	/**
	 * The key match is exact and case-sensitive, and a null constantKey gives false. The same
	 * holds for isSmsConfig.
	 */
	public boolean isPhoneConfig() {
		return PHONE_IS_SHOW.equals(constantKey);
	}

	public boolean isSmsConfig() {
		return SYS_SMS.equals(constantKey);
	}

	/** default constructor */
	public SystemConfig() {
	}

	public SystemConfig(Integer id) {
		this.id = id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	/** 系统key */
	public void setConstantKey(String value) {
		this.constantKey = value;
	}

	/** @return 系统key */
	public String getConstantKey() {
		return this.constantKey;
	}

	/** 系统value */
	public void setConstantValue(String value) {
		this.constantValue = value;
	}

	/** @return 系统value */
	public String getConstantValue() {
		return this.constantValue;
	}

	/** 系统描述 */
	public void setRemark(String value) {
		this.remark = value;
	}

	/** @return 系统描述 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * @return the shopId
	 */
	public Integer getShopId() {
		return shopId;
	}

	/**
	 * @param shopId
	 *            the shopId to set
	 */
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	/**
	 * @return the type
	 */
	public Integer getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * @return the valueDesc
	 */
	public String getValueDesc() {
		return valueDesc;
	}

	/**
	 * @return the createUser
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * @param createUser
	 *            the createUser to set
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * @return the createTime
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the updateUser
	 */
	public String getUpdateUser() {
		return updateUser;
	}

	/**
	 * @param updateUser
	 *            the updateUser to set
	 */
	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	/**
	 * @return the updateTime
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * @param updateTime
	 *            the updateTime to set
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
