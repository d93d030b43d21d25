/*
 * Models a coupon owned by a mobile user and lets it be passed between Android components as a
 * Parcelable. It adds the owner, the amount already used and a status code to the fields it
 * inherits. The status code drives both the display label from getStatusString and the expiry
 * check in isOutOfTime. Parcel writing and the Parcel constructor both handle the superclass part
 * first and then the same eight fields in the same order, which keeps the two in step.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * (手机用户拥有的优惠券对应的实体类)
 * 
 */
public class UserCoupon extends Coupon implements Parcelable {
	public static final String ALIAS_COUPON_ID = "优惠券id";
	public static final String ALIAS_COUPON_CODE = "优惠券编号";
	public static final String ALIAS_SHOP_ID = "店铺id";
	public static final String ALIAS_USER_ID = "手机用户id";
	public static final String ALIAS_USE_AMOUNT = "已使用金额";
	public static final String ALIAS_STATUS = "使用状态0:未使用1:已领取2:使用中3:已使用4:已失效";

	public static final String TABLE_ALIAS = "MobileUserCoupon";

	/**
	 * Status codes held in status. getStatusString maps each code to a label and falls back to a
	 * default label for any other value.
	 */
	public static final int STATUS_VALID = 0; /*** 可使用,未使用 */
	public static final int STATUS_RECEIVED = 1; /*** 已领取 */
	public static final int STATUS_USING = 2; /*** 使用中 */
	public static final int STATUS_USED = 3; /*** 已使用 */
	public static final int STATUS_INVALID = 4; /*** 已失效 */

	private Long couponId;
	private String couponCode;
	private Integer shopId;
	private Long userId;
	private Long useAmount;
	private Integer status;
	/*** 界面显示字段 */
	private String statusString;
	private String typeString;

	public UserCoupon() {
		super();
	}

	/*** region field get / set branch */

	public String getCouponCode() {
		return couponCode;
	}

	public Long getCouponId() {
		return couponId;
	}

	@Override
	public Integer getShopId() {
		return shopId;
	}

	@Override
	public Integer getStatus() {
		return status;
	}

	@Override
	public String getStatusString() {
		String ret = null;
		// The label is worked out from status on every call instead of being read from
		// statusString. Codes 0 and 1 give the same text, so a received coupon looks the same as
		// an unused one. status must be non-null: the switch unboxes it, and a null throws
		// NullPointerException.
		switch (status) {
		case STATUS_VALID:
			ret = "可使用";
			break;
		case STATUS_RECEIVED:
			ret = "可使用";
			break;
		case STATUS_USING:
			ret = "使用中";
			break;
		case STATUS_USED:
			ret = "已使用";
			break;
		case STATUS_INVALID:
			ret = "已过期";
			break;
		default:
			ret = "不可用";
			break;
		}
		return ret;
	}

	@Override
	public String getTypeString() {
		return typeString;
	}

	public Long getUseAmount() {
		return useAmount;
	}

	public Long getUserId() {
		return userId;
	}

	/**
	 * (是否已过期)
	 */
	public boolean isOutOfTime() {
		// Only code 4 counts as expired. Like getStatusString, this unboxes status, so it needs a
		// non-null status.
		return status == STATUS_INVALID;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	@Override
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	@Override
	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStatusString(String statusString) {
		this.statusString = statusString;
	}

	public void setTypeString(String typeString) {
		this.typeString = typeString;
	}

	public void setUseAmount(Long useAmount) {
		this.useAmount = useAmount;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/*** endregion field get / set branch */

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass fields go first, to match super(in) in the Parcel constructor. writeValue
		// keeps a null boxed number apart from zero.
		super.writeToParcel(dest, flags);
		dest.writeValue(this.couponId);
		dest.writeString(this.couponCode);
		dest.writeValue(this.shopId);
		dest.writeValue(this.userId);
		dest.writeValue(this.useAmount);
		dest.writeValue(this.status);
		dest.writeString(this.statusString);
		dest.writeString(this.typeString);
	}

	protected UserCoupon(Parcel in) {
		super(in);
		// Reads must follow the exact order of writeToParcel. Reading out of order would put
		// values into the wrong fields or make the casts fail.
		this.couponId = (Long) in.readValue(Long.class.getClassLoader());
		this.couponCode = in.readString();
		this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.userId = (Long) in.readValue(Long.class.getClassLoader());
		this.useAmount = (Long) in.readValue(Long.class.getClassLoader());
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.statusString = in.readString();
		this.typeString = in.readString();
	}

	/**
	 * Android uses this to rebuild instances from a Parcel. newArray supplies typed arrays when
	 * lists of coupons are parcelled.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public UserCoupon createFromParcel(Parcel source) {
			return new UserCoupon(source);
		}

		@Override
		public UserCoupon[] newArray(int size) {
			return new UserCoupon[size];
		}

	};
}
