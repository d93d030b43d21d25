/*
 * Represents one employee attendance record for a day: clock-in and clock-out times, photos,
 * locations, status and appeal reasons. It implements Parcelable, so records can be passed between
 * Android components, and every field is written and read in one fixed order. It also implements
 * Filterable, so a list wrapper can keep only the records whose status matches a condition. Status
 * codes are read through the nested WorkCheckedStatus enum, and clock times are turned into text
 * lazily using the shared static pattern.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.listwrapper.util.Filterable;
import com.pelveza.WeCB.protocol.UrlBuilder;
import com.pelveza.WeCB.util.DateUtils;

public class WorkCheckedRecord implements Parcelable, Filterable {

	public static final String TABLE_ALIAS = "Attendance"; // Table Alias

	public static final String ALIAS_ID = "id"; // ID
	public static final String ALIAS_EMP_ID = "打卡员工id";// 打卡员工 ID
	public static final String ALIAS_EMP_NAME = "打卡员工名称"; // 打卡员工名称
	public static final String ALIAS_STATUS = "打卡状态:0:未打卡 1:正常打卡 2:申诉";// 打卡状态:0:未打卡
														// 1:正常打卡 2:申诉
	public static final String ALIAS_ON_PICTURE = "上班打卡照片";// 上班打卡照片
	public static final String ALIAS_OFF_PICTURE = "下班打卡照片"; // 下班打卡照片
	public static final String ALIAS_START_TIME = "上班打卡时间"; // 上班打卡时间
	public static final String ALIAS_END_TIME = "下班打卡时间"; // 下班打卡时间
	public static final String ALIAS_ON_ADDR = "上班打卡地理位置"; // 上班打卡地理位置
	public static final String ALIAS_OFF_ADDR = "下班打卡地理位置"; // 下班打卡地理位置
	public static final String ALIAS_CREATE_TIME = "创建时间"; // 创建时间
	public static final String ALIAS_UPDATE_TIME = "更新时间";// 更新时间
	public static final String ALIAS_THE_DATE = "当天日期";// 当天日期
	public static final String ALIAS_REASONS = "申诉理由";// 申诉理由

	/**
	 * STATUS_ALL is the -1 wildcard that filter accepts. The other constants share codes 1 to 4
	 * with WorkCheckedStatus, which also defines 0 for a missing check.
	 */
	public static final int STATUS_ALL = -1;
	public static final int STATUS_NORMAL = 1; // '正常打卡’
	public static final int STATUS_APPEALING = 2; // '申诉';
	public static final int STATUS_CHECKING = 3; // '打卡中';
	public static final int STATUS_ERROR = 4; //  '异常打卡';

	private Long id;
	private Long empId;
	private String empName;
	private Long shopId;
	/**
	 * Nullable status code. getStatusString, isStatusNormal and isStatusError test for null before
	 * comparing it with an int.
	 */
	private Integer status;
	private String onPicture;
	private String offPicture;
	/**
	 * A value of 0 means the time was not recorded, and the matching *String field caches the
	 * formatted text.
	 */
	private long startTime;
	private String startTimeString;
	private long endTime;
	private String endTimeString;
	private String onAddr;
	private String offAddr;
	private long createTime;
	private String createTimeString;
	private long updateTime;
	private String updateTimeString;
	private long theDate;
	private String theDateString;
	private String  reasons;

	// default constructor
	public WorkCheckedRecord() {
	}

	// primary key constructor
	public WorkCheckedRecord(Long id) {
		this.id = id;
	}

	// 默认时间显示样式
	public static String pattern = "HH:mm:ss";

	// About shopId (所属店铺)
	public void setShopId(Long value) {
		this.shopId = value;
	}

	public Long getShopId() {
		return shopId;
	}

	// About id (primary-key)
	public void setId(Long value) {
		this.id = value;
	}

	public Long getId() {
		return id;
	}

	// About empId (打卡员工)
	public void setEmpId(Long value) {
		this.empId = value;
	}

	public Long getEmpId() {
		return empId;
	}

	// About empName (打卡员工名称)
	public void setEmpName(String value) {
		this.empName = value;
	}

	public String getEmpName() {
		return empName;
	}

	// About status (打卡状态)
	public void setStatus(Integer value) {
		this.status = value;
	}

	public Integer getStatus() {
		return status;
	}

	public boolean isStatusNormal() {
		// The null check must come first, because comparing a null Integer with an int unboxes it
		// and throws NullPointerException.
		return getStatus() != null && getStatus() == WorkCheckedStatus.NORMAL.value();
	}
	
	public boolean isStatusError() {
		// Treats both an explicit error (4) and a missing check (0) as an error state.
		return getStatus() != null && (getStatus() == WorkCheckedStatus.ERROR.value() || getStatus() == WorkCheckedStatus.MISSING.value());
	}


	// About onPicture (上班打卡照片)
	public void setOnPicture(String value) {
		this.onPicture = value;
	}

	public String getOnPicture() {
		// Returns the stored value passed through UrlBuilder.buildUploadPath. writeToParcel writes
		// the raw onPicture field, so a Parcel round trip keeps the unconverted value.
		return UrlBuilder.buildUploadPath(onPicture);
	}

	// About offPicture (下班打卡照片)
	public void setOffPicture(String value) {
		this.offPicture = value;
	}

	public String getOffPicture() {
		return UrlBuilder.buildUploadPath(offPicture);
	}

	// About startTime (上班打卡时间)
	public String getStartTimeString() {
		// Zero means no clock-in and gives an empty string. Any other value is formatted once with
		// pattern and then reused, including after the record is copied through a Parcel, since
		// the cached text is parcelled too.
		if (startTime == 0) {
			return "";
		} else {
			if (startTimeString == null) {
				startTimeString = DateUtils.parseTimeMillis(startTime, pattern);
			}
			return startTimeString;
		}
	}

	public String getStatusString() {
		// Null gives null, and codes 2, 1, 3 and 0 each map to their own description. Every other
		// code, such as 4 or an unknown 9, falls through to the ERROR description.
		return getStatus() == null ? null : 
			getStatus() == WorkCheckedStatus.APPEALING.value() ? WorkCheckedStatus.APPEALING.desc() :
		getStatus() == WorkCheckedStatus.NORMAL.value() ? WorkCheckedStatus.NORMAL.desc() : 
		getStatus() == WorkCheckedStatus.CHECKING.value() ? WorkCheckedStatus.CHECKING.desc() : 
		getStatus() == WorkCheckedStatus.MISSING.value() ? WorkCheckedStatus.MISSING.desc() :
		WorkCheckedStatus.ERROR.desc();

	}
	
	// About startTime (上班打卡时间)
	public void setStartTime(long value) {
		this.startTime = value;
	}

	public long getStartTime() {
		return startTime;
	}

	// About endTime (下班打卡时间)
	public String getEndTimeString() {
		// Follows the same rule as getStartTimeString: 0 gives an empty string, and any other
		// value is formatted once and cached in endTimeString.
		if (endTime == 0) {
			return "";
		} else {
			if (endTimeString == null) {
				endTimeString = DateUtils.parseTimeMillis(endTime, pattern);
			}
			return endTimeString;
		}
	}

	// About endTime (下班打卡时间)
	public void setEndTime(long value) {
		this.endTime = value;
	}

	public long getEndTime() {
		return endTime;
	}

	// About onAddr (上班打卡地理位置)
	public void setOnAddr(String value) {
		this.onAddr = value;
	}

	public String getOnAddr() {
		return onAddr;
	}

	// About offAddr (下班打卡地理位置)
	public void setOffAddr(String value) {
		this.offAddr = value;
	}

	public String getOffAddr() {
		return offAddr;
	}

	// About createTime (创建时间)
	public String getCreateTimeString() {
		return createTimeString;
	}

	// About createTime (创建时间)
	public void setCreateTimeString(String value) {
		this.createTimeString = value;
	}

	// About createTime (创建时间)
	public void setCreateTime(long value) {
		this.createTime = value;
	}

	public long getCreateTime() {
		return createTime;
	}

	// About updateTime (更新时间)
	public String getUpdateTimeString() {
		return updateTimeString;
	}

	// About updateTime (更新时间)
	public void setUpdateTimeString(String value) {
		this.updateTimeString = value;
	}

	// About updateTime (更新时间)
	public void setUpdateTime(long value) {
		this.updateTime = value;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	// About theDate (当天日期)
	public String getTheDateString() {
		return theDateString;
	}

	// About theDate (当天日期)
	public void setTheDateString(String value) {
		this.theDateString = value;
	}

	// About theDate (当天日期)
	public void setTheDate(long value) {
		this.theDate = value;
	}

	public long getTheDate() {
		return theDate;
	}

	// About reasons (申诉理由)
	public void setReasons(String value) {
		this.reasons = value;
	}

	public String getReasons() {
		return reasons;
	}


	/**
	 * No file descriptors are written, so 0 is the value to report.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Boxed fields go through writeValue so that a null survives the round trip. The order of
	 * writes must match the reads in the Parcel constructor exactly, or values land in the wrong
	 * fields.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(empId);
		dest.writeString(empName);
		dest.writeValue(shopId);
		dest.writeValue(status);
		dest.writeString(onPicture);
		dest.writeString(offPicture);
		dest.writeLong(startTime);
		dest.writeString(startTimeString);
		dest.writeLong(endTime);
		dest.writeString(endTimeString);
		dest.writeString(onAddr);
		dest.writeString(offAddr);
		dest.writeLong(createTime);
		dest.writeString(createTimeString);
		dest.writeLong(updateTime);
		dest.writeString(updateTimeString);
		dest.writeLong(theDate);
		dest.writeString(theDateString);
		dest.writeString(reasons);
	}

	/**
	 * Reads fields in the same order writeToParcel wrote them, and readValue restores nulls for
	 * the boxed identifiers and status.
	 */
	private WorkCheckedRecord(Parcel in) {
		id = (Long) in.readValue(Long.class.getClassLoader());
		empId = (Long) in.readValue(Long.class.getClassLoader());
		empName = in.readString();
		shopId = (Long) in.readValue(Long.class.getClassLoader());
		status = (Integer) in.readValue(Integer.class.getClassLoader());
		onPicture = in.readString();
		offPicture = in.readString();
		startTime = in.readLong();
		startTimeString = in.readString();
		endTime = in.readLong();
		endTimeString = in.readString();
		onAddr = in.readString();
		offAddr = in.readString();
		createTime = in.readLong();
		createTimeString = in.readString();
		updateTime = in.readLong();
		updateTimeString = in.readString();
		theDate = in.readLong();
		theDateString = in.readString();
		reasons = in.readString();
	}

	/**
	 * Android uses this static CREATOR to rebuild records from a Parcel and to allocate arrays of
	 * them.
	 */
	public static final Parcelable.Creator<WorkCheckedRecord> CREATOR = new Parcelable.Creator<WorkCheckedRecord>() {
		public WorkCheckedRecord createFromParcel(Parcel source) {
			return new WorkCheckedRecord(source);
		}

		public WorkCheckedRecord[] newArray(int size) {
			return new WorkCheckedRecord[size];
		}
	};

	/**
	 * Each constant pairs display text with the numeric code stored in status, and value() and
	 * desc() return them.
	 */
	public enum WorkCheckedStatus {
		MISSING("未打卡", 0), NORMAL("正常", 1), APPEALING("申诉中", 2), CHECKING("打卡中", 3), ERROR("打卡异常", 4);

		private String desc;
		private int status;

		private WorkCheckedStatus(String desc, int status) {
			this.desc = desc;
			this.status = status;
		}

		public int value() {
			return status;
		}

		public String desc() {
			return desc;
		}
	}

	@Override
	public boolean filter(Object condition) {
		// Only Integer conditions are handled. -1 lets every record pass, any other Integer is
		// compared with this record's status field, and a condition of any other type rejects the
		// record.
		if (condition instanceof Integer) {
			Integer filter = (Integer) condition;
			return filter == -1 || status == filter;
		}
		return false;
	}

}
