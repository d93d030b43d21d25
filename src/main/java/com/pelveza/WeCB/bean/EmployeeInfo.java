/*
 * Holds one employee record (names, type, status, audit fields and a linked mobile user) and moves
 * it between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must write and read the fields in exactly the same order and with matching methods, including
 * the nested EmployeeType. Any new field therefore has to be added at the same position in both.
 * As a MessageReceiver it gives messaging code the mobile user id, profile value and Chinese name.
 * The creation and update times each keep a formatted string that is built lazily and then cached.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.transaction.UrlHelper;
import com.pelveza.WeCB.util.DateUtils;
import com.pelveza.WeCB.support.im.MessageReceiver;

import java.util.Date;

public class EmployeeInfo implements Parcelable, MessageReceiver {
	/**
	 * Display labels for the table and its columns.
	 */
	public static final String TABLE_ALIAS = "员工信息";
	public static final String ALIAS_ID = "主键";
	public static final String ALIAS_TYPE_ID = "员工类型";
	public static final String ALIAS_EMP_TYPE = "工种类型";
	public static final String ALIAS_SUPPLY_ID = "所属店铺";
	public static final String ALIAS_TEMPLATE_ID = "展示模板";
	public static final String ALIAS_CHINESE_NAME = "中文名称";
	public static final String ALIAS_ENGLISH_NAME = "英文名称";
	public static final String ALIAS_DESCRIPTION = "简介";
	public static final String ALIAS_ATTRIBUTE1 = "职称";
	public static final String ALIAS_ATTRIBUTE2 = "推荐类型";
	public static final String ALIAS_ATTRIBUTE3 = "温馨提示";
	public static final String ALIAS_SPECIALTY = "特长";
	public static final String ALIAS_ICON_PATH = "封面";
	public static final String ALIAS_STATUS = "状态";
	public static final String ALIAS_REMARK = "备注";
	public static final String ALIAS_ORDER_INDEX = "推荐度";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_USER = "更新者";
	public static final String ALIAS_UPDATE_TIME = "修改时间";
	public static final String ALIAS_WORK_STATUS = "工作状态";
	/**
	 * Both timestamp strings use the shared DateUtils pattern that getCreateTimeString and
	 * getUpdateTimeString apply when they build their cached text.
	 */
	public static final String FORMAT_CREATE_TIME = DateUtils.DATE_FORMAT;
	public static final String FORMAT_UPDATE_TIME = DateUtils.DATE_FORMAT;
	
	public static final String FORMAT_SYNC_TIME = DateUtils.DATE_FORMAT;
	
	private static final long serialVersionUID = 5454155825314635342L;
	/**
	 * Android calls createFromParcel to rebuild an instance through the private Parcel
	 * constructor; newArray only allocates an empty typed array.
	 */
	public static final Parcelable.Creator<EmployeeInfo> CREATOR = new Parcelable.Creator<EmployeeInfo>() {

		@Override
		public EmployeeInfo createFromParcel(Parcel parcel) {
			return new EmployeeInfo(parcel);
		}

		@Override
		public EmployeeInfo[] newArray(int size) {
			return new EmployeeInfo[size];
		}
	};
	/**
	 * These are the workStatus codes that getWorkStatusDesc maps to its busy and idle labels; any
	 * other value, or null, gives an empty string.
	 */
	public static final int WORK_STATUS_IDLE = 0;
	public static final int WORK_STATUS_BUSY = 1;
	/**
	 * Nested category, parcelled first through its own writeToParcel.
	 */
	private EmployeeType employeeType;
	private String pic;
	private String url;
	private int shopId;
	private int hairStylistType;
	private float price;
	private String typeName;
	private String name;
	private String categoryName;
	private String employeeCode;
	/**
	 * isLogin() treats only 1 as logged in; null or any other value means not logged in.
	 */
	private Integer isLogin;
	private Integer workStatus;
	private String specialty;
	private Integer id;
	private Integer typeId;
	private Integer empType;
	private String empTypeDesc;
	private Integer supplyId;
	private Integer templateId;
	private String chineseName;
	private String englishName;
	private String description;
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String iconPath;
	private Integer status;
	private String remark;
	private Integer orderIndex;
	private String createUser;
	private Date createTime;
	/**
	 * Cache of createTime formatted with FORMAT_CREATE_TIME, filled by the first call to
	 * getCreateTimeString and also carried through the parcel.
	 */
	private String createTimeString;
	private String updateUser;
	private Date updateTime;
	private String updateTimeString;

	/**
	 * Reported by receiverId(), with null turned into 0; the profile field below is what icon()
	 * and getAbsoluteProfile() read.
	 */
	private Long mobileUserId;
	private String mobileUserProfile;
	
	public EmployeeInfo() {
	}

	/**
	 * Builds an instance that carries only the key, with every other field left at its default.
	 */
	public EmployeeInfo(Integer id) {
		super();
		this.id = id;
	}
	
	/**
	 * Reads the fields in the exact order writeToParcel wrote them; a mismatch would shift every
	 * later value and can make the casts fail. Boxed numbers go through readValue, so a null
	 * written by writeValue comes back as null rather than zero.
	 */
	private EmployeeInfo(Parcel parcel) {
		employeeType = parcel.readParcelable(EmployeeType.class.getClassLoader());
		pic = parcel.readString();
		url = parcel.readString();
		shopId = parcel.readInt();
		hairStylistType = parcel.readInt();
		price = parcel.readFloat();
		typeName = parcel.readString();
		name = parcel.readString();
		categoryName = parcel.readString();
		employeeCode = parcel.readString();
		isLogin = (Integer) parcel.readValue(Integer.class.getClassLoader());
		workStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
		id = (Integer) parcel.readValue(Integer.class.getClassLoader());
		typeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		empType = (Integer) parcel.readValue(Integer.class.getClassLoader());
		empTypeDesc = parcel.readString();
		supplyId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		templateId = (Integer) parcel.readValue(Integer.class.getClassLoader());
		orderIndex = (Integer) parcel.readValue(Integer.class.getClassLoader());
		chineseName = parcel.readString();
		englishName = parcel.readString();
		description = parcel.readString();
		specialty = parcel.readString();
		iconPath = parcel.readString();
		status = (Integer) parcel.readValue(Integer.class.getClassLoader());
		remark = parcel.readString();
		attribute1 = parcel.readString();
		attribute2 = parcel.readString();
		attribute3 = parcel.readString();
		
		// Timestamps travel as epoch milliseconds, with -1 standing for null, so a date whose time
		// is exactly -1 ms would read back as null.
		long ctime = parcel.readLong();
		createTime = ctime == -1 ? null : new Date(ctime);
		createTimeString = parcel.readString();
		ctime = parcel.readLong();
		updateTime = ctime == -1 ? null : new Date(ctime);
		updateTimeString = parcel.readString();
		createUser = parcel.readString();
		updateUser = parcel.readString();
		
		// The id is read as a boxed Long through readValue, so a null id survives the round trip.
		mobileUserId = (Long) parcel.readValue(Long.class.getClassLoader());
		mobileUserProfile = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(employeeType, 0);
		dest.writeString(pic);
		dest.writeString(url);
		dest.writeInt(shopId);
		dest.writeInt(hairStylistType);
		dest.writeFloat(price);
		dest.writeString(typeName);
		dest.writeString(name);
		dest.writeString(categoryName);
		dest.writeString(employeeCode);
		dest.writeValue(isLogin);
		dest.writeValue(workStatus);
		dest.writeValue(id);
		dest.writeValue(typeId);
		dest.writeValue(empType);
		dest.writeString(empTypeDesc);
		dest.writeValue(supplyId);
		dest.writeValue(templateId);
		dest.writeValue(orderIndex);
		dest.writeString(chineseName);
		dest.writeString(englishName);
		dest.writeString(description);
		dest.writeString(specialty);
		dest.writeString(iconPath);
		dest.writeValue(status);
		dest.writeString(remark);
		dest.writeString(attribute1);
		dest.writeString(attribute2);
		dest.writeString(attribute3);

		// -1 marks a missing date, matching the check in the Parcel constructor.
		dest.writeLong(createTime != null ? createTime.getTime() : -1);
		dest.writeString(createTimeString);
		dest.writeLong(updateTime != null ? updateTime.getTime() : -1);
		dest.writeString(updateTimeString);
		dest.writeString(createUser);
		dest.writeString(updateUser);
		
		dest.writeValue(mobileUserId);
		dest.writeString(mobileUserProfile);
	}
	
	/**
	 * Returns null when the profile is null or empty, and otherwise the result of
	 * UrlHelper.buildBaseUrl on it; icon() instead returns the raw stored value.
	 */
	public String getAbsoluteProfile() {
		return StringHelper.isEmpty(mobileUserProfile) ? null : UrlHelper.buildBaseUrl(mobileUserProfile);
	}

	public String getAttribute1() {
		return attribute1;
	}

	public String getAttribute2() {
		return attribute2;
	}

	public String getAttribute3() {
		return attribute3;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getChineseName() {
		return chineseName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Formats createTime only while no string is cached. After that the cached text is returned
	 * even if setCreateTime later changes the date, and a string received through a parcel is used
	 * as it is.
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

	public String getDescription() {
		return description;
	}

	public Integer getEmpType() {
		return empType;
	}

	public String getEmpTypeDesc() {
		return empTypeDesc;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public EmployeeType getEmployeeType() {
		return employeeType;
	}

	public String getEnglishName() {
		return englishName;
	}

	public int getHairStylistType() {
		return hairStylistType;
	}

	public String getIconPath() {
		return iconPath;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIsLogin() {
		return isLogin;
	}

	public Long getMobileUserId() {
		return mobileUserId;
	}

	public String getMobileUserProfile() {
		return mobileUserProfile;
	}

	public String getName() {
		return name;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}

	public String getPic() {
		return pic;
	}

	public float getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public int getShopId() {
		return shopId;
	}

	public String getSpecialty() {
		return specialty;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getSupplyId() {
		return supplyId;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Same lazy caching as getCreateTimeString, applied to updateTime with FORMAT_UPDATE_TIME.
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

	public String getUrl() {
		return url;
	}

	public Integer getWorkStatus() {
		return workStatus;
	}

	/**
	 * 1 maps to the busy label and 0 to the idle label, mirroring WORK_STATUS_BUSY and
	 * WORK_STATUS_IDLE. A null or any other code returns an empty string, never null.
	 */
	public String getWorkStatusDesc() {
		if (workStatus != null) {
			if (workStatus == 1) {
				return "忙碌";
			} else if (workStatus == 0) {
				return "空闲";
			}
		}
		return "";
	}

	/**
	 * Returns the stored profile value unchanged, not the expanded form from getAbsoluteProfile.
	 */
	@Override
	public String icon() {
		return getMobileUserProfile();
	}

	/**
	 * Only an isLogin of exactly 1 counts as logged in; the null check runs first, so a null value
	 * gives false without unboxing.
	 */
	public boolean isLogin() {
		return isLogin != null ? isLogin == 1 : false;
	}

	/**
	 * A missing mobile user id is reported as 0 rather than null, so the result is never null.
	 */
	@Override
	public Long receiverId() {
		return mobileUserId == null ? 0 : mobileUserId;
	}

	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}

	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}

	public void setAttribute3(String attribute3) {
		this.attribute3 = attribute3;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmpType(Integer empType) {
		this.empType = empType;
	}

	public void setEmpTypeDesc(String empTypeDesc) {
		this.empTypeDesc = empTypeDesc;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public void setEmployeeType(EmployeeType employeeType) {
		this.employeeType = employeeType;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public void setHairStylistType(int hairStylistType) {
		this.hairStylistType = hairStylistType;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsLogin(Integer isLogin) {
		this.isLogin = isLogin;
	}

	public void setMobileUserId(Long mobileUserId) {
		this.mobileUserId = mobileUserId;
	}

	public void setMobileUserProfile(String mobileUserProfile) {
		this.mobileUserProfile = mobileUserProfile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSupplyId(Integer supplyId) {
		this.supplyId = supplyId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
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

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWorkStatus(Integer workStatus) {
		this.workStatus = workStatus;
	}

	/**
	 * The messaging name is the Chinese name, or null if none was set.
	 */
	@Override
	public String targetName() {
		return getChineseName();
	}
}
