/*
 * Serializable membership card entity carrying its owner, shop, card code, password, running
 * totals and remaining balances, discount rates and a reference to the card product it was made
 * from. Amounts and discounts are BigDecimal and times are strings, and the ALIAS constants hold
 * Chinese display labels for the columns. getInitCardCode builds a starting card code from a user
 * id. isBasicCard reports whether referId equals the basic stored-value card id 0.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * <p>类功能说明: 会员卡信息实体类</p>
 */
public class UserCardInfo implements Serializable {
	public static final String ALIAS_STATUS = "状态";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_USER = "更新者";
	public static final String ALIAS_UPDATE_TIME = "更新时间";
	public static final String ALIAS_USER_ID = "会员id";
	public static final String ALIAS_SHOP_ID = "所属店铺";
	public static final String ALIAS_CARD_CODE = "会员卡号";
	public static final String ALIAS_USER_PASSWORD = "用户密码";
	public static final String ALIAS_TOTAL_PRICE = "总额";
	public static final String ALIAS_TOTAL_COUPON = "总赠送金额";
	public static final String ALIAS_REMAINDER_PRICE = "余额";
	public static final String ALIAS_REMAINDER_COUPON = "剩余赠送金额";
	public static final String ALIAS_PRODUCT_DISCOUNT = "零售产品折扣";
	public static final String ALIAS_APPARATUS_DISCOUNT = "仪器设备折扣";
	public static final String ALIAS_ATTENDANCE_DISCOUNT = "护理疗程折扣";
	/**
	 * Both flexible attribute labels are the same text, so they cannot be told apart by label
	 * alone.
	 */
	public static final String ALIAS_ATTRIBUTE1 = "弹性域";
	public static final String ALIAS_ATTRIBUTE2 = "弹性域";
	public static final String ALIAS_REMARK = "备注";
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_REFER_TYPE = "关联类别";
	public static final String ALIAS_REFER_ID = "关联会员卡产品";
	public static final String ALIAS_PRODUCT_ID = "会员卡产品ID";
	public static final String ALIAS_CARD_NAME = "会员卡名称";

	public static final String TABLE_ALIAS = "UserCardInfo";

	/**
	 * These are values meant for referType, and nothing in this class checks referType against
	 * them.
	 */
	public static final int REFER_TYPE_ORDER_PRODUCT = 0;
	public static final int REFER_TYPE_PRODUCT_BASE = 1;

	/**
	 * BASIC_CARD_ID is the referId value that isBasicCard treats as the basic card. ADD_CARD_ID is
	 * -1 and is not read by this class.
	 */
	public static final String BASIC_CARD_NAME = "储值卡";
	public static final int BASIC_CARD_ID = 0;
	public static final long ADD_CARD_ID = -1;

	public static final int FLAG_VALID = 1;
	public static final int FLAG_INVALID = 0;

	public static final int IS_DISCOUNT = 1;
	public static final int IS_NOT_DISCOUNT = 0;

	public static final int DISCOUNT_TREAT = 2;
	public static final int DISCOUNT_PRODUCT = 3;

	public static final int SWIFT_TYPE_OLD = 0;
	public static final int SWIFT_TYPE_NEW = 1;

	/**
	 * getInitCardCode fills codes up to exactly this length whenever the user id is short enough.
	 */
	public static final int MAX_CARD_CODE_LENGTH = 10;// 会员卡允许最大长度

	/**
	 * Fixed so that serialized cards still deserialize after compatible edits to the class.
	 */
	private static final long serialVersionUID = 5454155825314635342L;

	// Fields
	private Integer id;
	private Integer status;
	private String createUser;
	private String createTime;
	private String updateUser;
	private String updateTime;
	private Integer userId;
	private String userName;
	private Integer shopId;
	private String shopName;
	private String cardCode;
	private String cardName;
	private String userPassword;
	/**
	 * Totals and remaining amounts of paid value and gift value; nothing here keeps a remainder at
	 * or below its total.
	 */
	private BigDecimal totalPrice;
	private BigDecimal totalCoupon;
	private BigDecimal remainderPrice;
	private BigDecimal remainderCoupon;
	private BigDecimal productDiscount;
	private BigDecimal apparatusDiscount;
	private BigDecimal attendanceDiscount;
	private String attribute1;
	private String attribute2;
	private String remark;
	private String iconPath;

	private ShopUser shopUser;
	private Long referId;
	private Integer referType;

	/**
	 * These are the amounts paid from the card balance and from the gift balance, and unlike the
	 * other money fields they have no ALIAS label.
	 */
	private BigDecimal cardPayAmount;
	private BigDecimal couponPayAmount;

	private String statusDesc;
	private Integer productId;
	private List cardProductList;

	// Constructors

	/** default constructor */
	public UserCardInfo() {
	}

	/** minimal constructor */
	public UserCardInfo(Integer id) {
		this.id = id;
	}

	/**
	 * Builds 'C', then zeros, then the decimal user id, then a two-character random tail. The zero
	 * count is 10 - idLength - 3, so the result is exactly ten characters. Example: userId 123
	 * gives idLength 3, four zeros and 'C0000123', and suffix 45 then makes 'C000012345'. Ids of
	 * eight or more characters skip the whole block and return just 'C'.
	 */
	public static String getInitCardCode(int userId) {
		StringBuffer buffer = new StringBuffer("C");
		String sId = String.valueOf(userId);
		int zeroNum = 0;
		int idLength = sId.length();
		// Holds when idLength is 7 or less. For 7 the zero count is 0, and the id fills all the
		// space between 'C' and the tail.
		if (MAX_CARD_CODE_LENGTH > (idLength + 2)) {
			zeroNum = MAX_CARD_CODE_LENGTH - idLength - 3;
			for (int i = 0; i < zeroNum; i++) {
				buffer.append("0");
			}
			// Math.random() lies in [0,1), so the cast gives 0 to 99, and two calls for the same
			// user can therefore return the same code.
			int suffix = (int) (Math.random() * 100);
			buffer.append(sId).append(suffix);
			// A one-digit suffix gets a trailing 8 so the tail is always two characters: suffix 7
			// on user 123 yields 'C000012378'.
			if (suffix < 10) {
				buffer.append("8");
			}
		}
		return buffer.toString();
	}

	public BigDecimal getApparatusDiscount() {
		return apparatusDiscount;
	}

	public BigDecimal getAttendanceDiscount() {
		return attendanceDiscount;
	}

	public String getAttribute1() {
		return attribute1;
	}

	public String getAttribute2() {
		return attribute2;
	}

	public String getCardCode() {
		return cardCode;
	}

	public String getCardName() {
		return cardName;
	}

	public BigDecimal getCardPayAmount() {
		return cardPayAmount;
	}

	/**
	 * Returns the stored raw List itself, so changes made by the caller show up in this card.
	 */
	public List getCardProductList() {
		return cardProductList;
	}

	public BigDecimal getCouponPayAmount() {
		return couponPayAmount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getIconPath() {
		return iconPath;
	}

	public Integer getId() {
		return id;
	}

	public BigDecimal getProductDiscount() {
		return productDiscount;
	}

	public Integer getProductId() {
		return productId;
	}

	public Long getReferId() {
		return referId;
	}

	public Integer getReferType() {
		return referType;
	}

	public BigDecimal getRemainderCoupon() {
		return remainderCoupon;
	}

	public BigDecimal getRemainderPrice() {
		return remainderPrice;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public ShopUser getShopUser() {
		return shopUser;
	}

	public Integer getStatus() {
		return status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public BigDecimal getTotalCoupon() {
		return totalCoupon;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public boolean isBasicCard() {
		// The null check comes first because referId is a Long, and comparing it with the int 0
		// unboxes it, which would throw on null. A null referId therefore counts as not basic.
		if (referId != null && referId == BASIC_CARD_ID) {
			return true;
		} else {
			return false;
		}
	}

	public void setApparatusDiscount(BigDecimal apparatusDiscount) {
		this.apparatusDiscount = apparatusDiscount;
	}

	public void setAttendanceDiscount(BigDecimal attendanceDiscount) {
		this.attendanceDiscount = attendanceDiscount;
	}

	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}

	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardPayAmount(BigDecimal cardPayAmount) {
		this.cardPayAmount = cardPayAmount;
	}

	public void setCardProductList(List cardProductList) {
		this.cardProductList = cardProductList;
	}

	public void setCouponPayAmount(BigDecimal couponPayAmount) {
		this.couponPayAmount = couponPayAmount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setProductDiscount(BigDecimal productDiscount) {
		this.productDiscount = productDiscount;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	/**
	 * Changing referId changes what isBasicCard reports, and only 0 makes it true.
	 */
	public void setReferId(Long referId) {
		this.referId = referId;
	}

	public void setReferType(Integer referType) {
		this.referType = referType;
	}

	public void setRemainderCoupon(BigDecimal remainderCoupon) {
		this.remainderCoupon = remainderCoupon;
	}

	public void setRemainderPrice(BigDecimal remainderPrice) {
		this.remainderPrice = remainderPrice;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopUser(ShopUser shopUser) {
		this.shopUser = shopUser;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public void setTotalCoupon(BigDecimal totalCoupon) {
		this.totalCoupon = totalCoupon;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Stores the password string exactly as given, with no hashing or check in this class.
	 */
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

}
