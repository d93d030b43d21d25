/*
 * Carries one contact record: shop, member and employee identifiers, a record type with its
 * description, free-text content, and audit users and times kept as strings. It also holds a
 * display shop name and a status. The ALIAS constants give display labels for the table and its
 * fields. The nested UserContactStatus enum maps each numeric status code to its description. The
 * two *TimeString getters format the stored time strings through TimerUtils with its full pattern
 * on every call.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.TimerUtils;

import java.io.Serializable;
import java.util.EnumSet;

public class UserContactRecord implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "UserContactRecord"; // Table Alias

	public static final String ALIAS_ID = "ID"; // ID
	public static final String ALIAS_SHOP_ID = "所属店铺";// 所属店铺
	public static final String ALIAS_USER_ID = "所属会员";// 所属会员
	public static final String ALIAS_RECORD_TYPE = "沟通类型";// 沟通类型
	public static final String ALIAS_RECORD_NAME = "沟通类型说明";// 沟通类型说明
	public static final String ALIAS_CONTENT = "记录内容"; // 记录内容
	public static final String ALIAS_CREATE_USER = "创建者";// 创建者
	public static final String ALIAS_CREATE_TIME = "创建时间";// 创建时间
	public static final String ALIAS_UPDATE_USER = "更新者";// 更新者
	public static final String ALIAS_UPDATE_TIME = "更新时间";// 更新时间

	private Long id;
	private Integer shopId;
	private Integer userId;
	private Integer empId;
	private Integer recordType;
	private String recordName;
	private String content;
	private String createUser;
	private String createTime;
	private String updateUser;
	private String updateTime;

	private String shopName;
	/**
	 * Status code that is meant to match a UserContactStatus type. It stays null until a non-null
	 * value is set.
	 */
	private Integer status;


	// default constructor
	public UserContactRecord() {
	}

	// primary key constructor
	public UserContactRecord(Long id) {
		this.id = id;
	}


	public Integer getEmpId() {
		return empId;
	}


	public Integer getStatus() {
		return status;
	}

	/**
	 * Null arguments are ignored, so once a status is set this setter can replace it but never
	 * clear it back to null.
	 */
	public void setStatus(Integer status) {
		if (status != null)
			this.status = status;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	// About id (primary-key)
	public void setId(Long value) {
		this.id = value;
	}

	public Long getId() {
		return id;
	}


	// About shopId (所属店铺)
	public void setShopId(Integer value) {
		this.shopId = value;
	}

	public Integer getShopId() {
		return shopId;
	}

	// About userId (所属会员)
	public void setUserId(Integer value) {
		this.userId = value;
	}

	public Integer getUserId() {
		return userId;
	}


	// About recordType (沟通类型)
	public void setRecordType(Integer value) {
		this.recordType = value;
	}

	public Integer getRecordType() {
		return recordType;
	}


	// About recordName (沟通类型说明)
	public void setRecordName(String value) {
		this.recordName = value;
	}

	public String getRecordName() {
		return recordName;
	}


	// About content (记录内容)
	public void setContent(String value) {
		this.content = value;
	}

	public String getContent() {
		return content;
	}


	// About createUser (创建者)
	public void setCreateUser(String value) {
		this.createUser = value;
	}

	public String getCreateUser() {
		return createUser;
	}


	// About createTime (创建时间)
	public String getCreateTimeString() {
		// The text is formatted on each call instead of being cached, so it always follows the
		// current createTime value.
		return TimerUtils.formatTime(getCreateTime(), TimerUtils.sdf_full);
	}


	// About createTime (创建时间)
	public void setCreateTime(String value) {
		this.createTime = value;
	}

	public String getCreateTime() {
		return createTime;
	}


	// About updateUser (更新者)
	public void setUpdateUser(String value) {
		this.updateUser = value;
	}

	public String getUpdateUser() {
		return updateUser;
	}


	// About updateTime (更新时间)
	public String getUpdateTimeString() {
		return TimerUtils.formatTime(getUpdateTime(), TimerUtils.sdf_full);
	}


	// About updateTime (更新时间)
	public void setUpdateTime(String value) {
		this.updateTime = value;
	}

	public String getUpdateTime() {
		return updateTime;
	}



	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}


	/**
	 * Codes run from 0 to 2, and findDescByType turns a stored code into its text.
	 */
	public static enum UserContactStatus {

		wjt(0, "未接通"), xzchf(1, "需再次回复"), wcfw(2, "完成回访");

		private final int type;
		private final String desc;

		/**
		 * Scans every constant in declaration order and returns the first matching description.
		 * For example, 1 gives the description of xzchf, while any code outside 0 to 2 gives null.
		 */
		public static String findDescByType(int type) {
			EnumSet<UserContactStatus> enums = EnumSet.allOf(UserContactStatus.class);
			for (UserContactStatus configEnum : enums) {
				if (configEnum.getType() == type) {
					return configEnum.getDesc();
				}
			}
			return null;
		}

		private UserContactStatus(int type, String desc) {
			this.type = type;
			this.desc = desc;
		}

		public String getDesc() {
			return desc;
		}

		public int getType() {
			return type;
		}

	}

}
