/*
 * A serializable data holder for one customer order. It carries identifiers, status codes,
 * timestamps kept as strings, many BigDecimal money totals split by category, up to five
 * sales-employee slots with ratios, and three lists of OrderProduct line items. isValid decides
 * whether an order is usable by requiring five identifying fields to be non-null. setProductList
 * turns JSON text into OrderProduct objects through JsonHandler and falls back to an empty list on
 * any failure. initOrderPayFlag derives orderPayCount from three cashier flags, so it must run
 * after those flags are set for the count to be current.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.JsonHandler;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class UserOrder implements Serializable{
	/**
	 * Fixed stream version id: changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5454155825314635342L;
	/**
	 * TABLE_ALIAS and the ALIAS_ constants below are human-readable labels, one per field, that
	 * other code can show in place of field names; nothing in this class reads them.
	 */
	public static final String TABLE_ALIAS = "UserOrder";
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_SHOP_ID = "所属店铺";
	public static final String ALIAS_ORDER_CODE = "订单编号";
	public static final String ALIAS_USER_ID = "用户id";
	public static final String ALIAS_STAFF_ID = "店员id";
	public static final String ALIAS_EQUIPMENT_ID = "设备id";
	public static final String ALIAS_STATUS = "订单状态";
	public static final String ALIAS_CHECK_STATUS = "复核状态";
	public static final String ALIAS_SYS_TIME = "同步时间";
	public static final String ALIAS_REMARK = "备注";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_UPDATE_TIME = "更新时间";
	public static final String ALIAS_UPDATE_USER = "更新者";
	public static final String ALIAS_CONSUME_TIME = "消费确认时间";
	public static final String ALIAS_CONSUME_PRICE = "消费金额";
	public static final String ALIAS_PAY_TIME = "支付确认时间";
	public static final String ALIAS_PAY_TYPE = "支付方式";
	public static final String ALIAS_NPAY_TYPE = "新支付方式";
	public static final String ALIAS_ATTENDANCE_AMOUNT = "护理金额";
	public static final String ALIAS_APPARATUS_AMOUNT = "仪器金额";
	public static final String ALIAS_PRODUCT_AMOUNT = "产品金额";
	public static final String ALIAS_USERCARD_AMOUNT = "会员卡金额";
	public static final String ALIAS_COUPON_AMOUNT = "代金券金额";
	public static final String ALIAS_DEBIT_AMOUNT = "欠款金额";
	public static final String ALIAS_FREE_AMOUNT = "免单金额";
	public static final String ALIAS_SHIFT_AMOUNT = "卡转金额";
	public static final String ALIAS_OTHER_AMOUNT = "其他金额";
	public static final String ALIAS_RATIO1 = "第一销售占比";
	public static final String ALIAS_RATIO2 = "第二销售占比";
	public static final String ALIAS_RATIO3 = "第三销售占比";
	public static final String ALIAS_RATIO4 = "第四销售占比";
	public static final String ALIAS_RATIO5 = "第五销售占比";
	public static final String ALIAS_SIGNATURE = "会员签名";
	public static final String ALIAS_PRINT_MESSAGE = "打印信息";
	public static final String ALIAS_DESERVE_PRICE = "应收金额";
	public static final String ALIAS_FACT_PRICE = "实际金额";
	public static final String ALIAS_COUPON_PRICE = "会员卡赠送金额";
	public static final String ALIAS_TREAT_AMOUNT = "疗程耗卡金额";
	public static final String ALIAS_AMOUNT_TYPE = "资金类型";
	public static final String ALIAS_SALE_EMPLOYEE_ID = "销售员工";
	public static final String ALIAS_SALE_EMPLOYEE_ID2 = "第二销售";
	public static final String ALIAS_SALE_EMPLOYEE_ID3 = "第三销售";
	public static final String ALIAS_SALE_EMPLOYEE_ID4 = "第四销售";
	public static final String ALIAS_SALE_EMPLOYEE_ID5 = "第五销售";
	public static final String ALIAS_CONSULT_ID = "销售顾问";
	public static final String ALIAS_CASHIER_ID = "收银员";
	/**
	 * setOrderCode stores its argument unchanged, so this class does not apply this limit to
	 * orderCode itself.
	 */
	public static final int MAX_ORDER_CODE_LENGTH = 10;
	
	/**
	 * Values for checkStatus; getCheckStatusDesc compares against the literal 1, which is the same
	 * value as CHECK_STATUS_YES.
	 */
	public static final int CHECK_STATUS_NO = 0;
	public static final int CHECK_STATUS_YES = 1;
	public static final int IS_CONSUMED = 1;
	public static final int IS_NOT_CONSUMED = 0;
	/**
	 * initOrderPayFlag counts a cashier flag only when it equals 1, the FLAG_ON value; FLAG_OFF,
	 * null and any other number are all treated as not set.
	 */
	public static final int FLAG_ON = 1;
	public static final int FLAG_OFF = 0;
	
	/**
	 * Plain negation of isValid(UserOrder), so a null order counts as invalid here and the method
	 * never throws on null.
	 */
	public static boolean isInValid(UserOrder order) {
		return !isValid(order);
	}
	/**
	 * Null-safe entry point: the short-circuit && stops before order.isValid() when order is null,
	 * which avoids a NullPointerException.
	 */
	public static boolean isValid(UserOrder order) {
		return order != null && order.isValid();
	}
	/**
	 * Checks presence only, not values: id, shopId, userId, equipmentId and status must be
	 * non-null, while every other field, including orderCode and all amounts, may be null. For
	 * example, status 0 with the other four set passes, but a missing equipmentId fails.
	 */
	public boolean isValid() {
		if (this.id == null
				|| this.shopId == null
				|| this.userId == null
				|| this.equipmentId == null
				|| this.status == null) return false;
		return true;
	}

	/**
	 * id and equipmentId are Long while shopId, userId and staffId are Integer; setters and
	 * constructors must be given the matching wrapper type.
	 */
	private Long id;
	private Integer shopId;
	private String orderCode;
	private Integer userId;
	private Integer staffId;
	private Long equipmentId;
	private Integer status;
	private Integer checkStatus;
	/**
	 * Timestamps other than oldTime are held as strings with no parsing, so their format is
	 * whatever the caller supplies.
	 */
	private String sysTime;
	private String remark;
	private String signature;
	private String cardCode;
	private String statusDesc;
	private String createTime;
	private String createUser;
	private String updateTime;
	private String updateUser;
	private String consumeTime;
	private String payTime;
	private Integer amountType;
	/**
	 * All BigDecimal amounts start as null rather than zero, so code that adds them up has to
	 * handle null before calling arithmetic methods.
	 */
	private BigDecimal productAmount;
	private String printMessage;
	private BigDecimal deservePrice;
	private BigDecimal factPrice;
	private BigDecimal couponPrice;
	private BigDecimal consumePrice;
	private BigDecimal attendanceAmount;
	private BigDecimal apparatusAmount;
	private BigDecimal usercardAmount;
	private BigDecimal debitAmount;
	private BigDecimal freeAmount;
	private BigDecimal shiftAmount;
	private BigDecimal couponAmount;
	private BigDecimal treatAmount;
	private Integer consultId;
	private String consultName;
	private Integer cashierId;
	private String cashierName;
	private String shopName;
	// 新的支付类型
	private Integer npayType;
	// 其他消耗扣卡
	private BigDecimal otherCostMoney;
	// 未结算现金
	private BigDecimal unCashierMoney;
	// 未结算银行卡
	private BigDecimal unBankMoney;
	// 未结算信用卡
	private BigDecimal unCreditCardMoney;
	// 公司转账
	private BigDecimal companyMoney;
	/**
	 * These amount fields have only plain accessors; this class never derives one from another.
	 */
	private BigDecimal couponMoney2;
	private BigDecimal goodsCachMoney;
	private BigDecimal goodsCardMoney;
	private BigDecimal userCardMoney;
	private BigDecimal attCardMoney;
	// 其他金额
	private BigDecimal otherAmount;
	private BigDecimal freeSerMoney;
	private BigDecimal freeProductMoney;
	
	/**
	 * ratio1 to ratio5 line up with the five sales slots. saleEmployeeId, with no suffix, is the
	 * first slot, followed by saleEmployeeId2 to saleEmployeeId5, and each slot has a matching
	 * name field.
	 */
	private BigDecimal ratio1;
	private BigDecimal ratio2;
	private BigDecimal ratio3;
	private BigDecimal ratio4;
	private BigDecimal ratio5;
	private Integer saleEmployeeId2;
	private Integer saleEmployeeId3;
	private Integer saleEmployeeId4;
	private Integer saleEmployeeId5;
	private String saleEmployeeName2;
	private String saleEmployeeName3;
	private String saleEmployeeName4;
	private String saleEmployeeName5;
	private Integer saleEmployeeId;
	private String saleEmployeeName;
	private Integer payType;
	private String shopUserName;
	/**
	 * Treat, product and card each have a total, a cashier and an owe amount; the class enforces
	 * no relation between them, such as total equalling cashier plus owe.
	 */
	private BigDecimal treatTotalAmount;
	private BigDecimal treatCashierAmount;
	private BigDecimal productTotalAmount;
	private BigDecimal productCashierAmount;
	private BigDecimal cardTotalAmount;
	private BigDecimal cardCashierAmount;
	private BigDecimal treatOweAmount;
	private BigDecimal productOweAmount;
	private BigDecimal cardOweAmount;
	/**
	 * Stored as set; it is not summed from the three per-category cashier amounts.
	 */
	private BigDecimal totalCashierAmount;
	/**
	 * Flags read by initOrderPayFlag; the setters do not update orderPayCount, so initOrderPayFlag
	 * has to be called again after any of them changes.
	 */
	private Integer treatCashierFlag;
	private Integer productCashierFlag;
	private Integer cardCashierFlag;
	private Integer cardPayFlag;
	/**
	 * Either derived by initOrderPayFlag, which gives a value from 0 to 3, or set directly through
	 * setOrderPayCount; each call to one overwrites the other's result.
	 */
	private Integer orderPayCount;
	private Integer cardStatus;	
	private Integer productCount;
	/**
	 * Only productList is filled from JSON text through setProductList; orderProducts and
	 * outerProducts take ready-made lists through their setters.
	 */
	private List<OrderProduct> productList;
	private Date oldTime;
	private List<OrderProduct> orderProducts;
	private List<OrderProduct> outerProducts;
	private Long orderPro;
	
	/**
	 * shopUser object and shopUserName string are set independently; setting one does not fill the
	 * other.
	 */
	private ShopUser shopUser;
	private Integer consumeFlag;
	
	
	
	
	public Long getOrderPro() {
		return orderPro;
	}
	public void setOrderPro(Long orderPro) {
		this.orderPro = orderPro;
	}
	public String getCardCode() {
		return cardCode;
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public String getShopUserName() {
		return shopUserName;
	}
	public void setShopUserName(String shopUserName) {
		this.shopUserName = shopUserName;
	}
	public Integer getCardStatus() {
		return cardStatus;
	}
	
	public void setCardStatus(Integer cardStatus) {
		this.cardStatus = cardStatus;
	}
	public Integer getConsumeFlag() {
		return consumeFlag;
	}
	public void setConsumeFlag(Integer consumeFlag) {
		this.consumeFlag = consumeFlag;
	}
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
	/**
	 * Returns the reviewed label only when checkStatus is exactly 1. A null checkStatus, 0, or any
	 * other value such as 2 gives the not-reviewed label, and the null check comes first so that
	 * unboxing never throws.
	 */
	public String getCheckStatusDesc() {
		return checkStatus != null && checkStatus == 1 ? "已复核" : "未复核";
	}
	public ShopUser getShopUser() {
		return shopUser;
	}
	public void setShopUser(ShopUser shopUser) {
		this.shopUser = shopUser;
	}
	/**
	 * Returns the stored list itself, so a caller that changes it changes this order's list. It
	 * stays null until setProductList receives a non-null string.
	 */
	public List<OrderProduct> getProductList() {
		return productList;
	}
	/**
	 * Takes JSON text rather than a list, unlike the other list setters. A null argument leaves
	 * the current list as it is instead of clearing it. Text such as "[]" parses to an empty list,
	 * while malformed text like "abc" makes the org.json JSONArray constructor throw; that
	 * exception is caught below and the list becomes empty rather than reaching the caller.
	 */
	public void setProductList(String productList) {
		if (productList != null) {
		   try {
			   // The JSONArray constructor parses the string; JsonHandler.arrayExecutor then
			   // builds OrderProduct objects from its elements. An exception from either step goes
			   // to the catch block.
			   this.productList = JsonHandler.arrayExecutor(new JSONArray(productList),OrderProduct.class);
		   } catch (Exception e) {
			   // On any failure, the previous list is replaced by a fresh empty list, so after a
			   // bad string getProductList returns an empty list and not null.
			   this.productList = new ArrayList<OrderProduct>();   	
		   }
	   }
	}
	/**
	 * Returns the stored reference as set by setOrderProducts; nothing is copied on the way in or
	 * out.
	 */
	public List<OrderProduct> getOrderProducts() {
		return orderProducts;
	}
	public void setOrderProducts(List<OrderProduct> orderProducts) {
		this.orderProducts = orderProducts;
	}
	public List<OrderProduct> getOuterProducts() {
		return outerProducts;
	}
	public void setOuterProducts(List<OrderProduct> outerProducts) {
		this.outerProducts = outerProducts;
	}
	public Date getOldTime() {
		return oldTime;
	}
	public void setOldTime(Date oldTime) {
		this.oldTime = oldTime;
	}
	/**
	 * All fields start null, so isValid returns false until id, shopId, userId, equipmentId and
	 * status are all set.
	 */
	public UserOrder() {
	}
	public Integer getProductCount() {
		return productCount;
	}
	public void setProductCount(Integer productCount) {
		this.productCount = productCount;
	}
	
	/**
	 * Sets only id; the order still fails isValid until the other four required fields are set.
	 */
	public UserOrder(Long id) {
		this.id = id;
	}
	/**
	 * Setters for the isValid fields accept null, so a later null setId or setStatus makes a valid
	 * order invalid again.
	 */
	public void setId(Long value) {
		this.id = value;
	}
	public Long getId() {
		return this.id;
	}
	public void setShopId(Integer value) {
		this.shopId = value;
	}
	public Integer getShopId() {
		return this.shopId;
	}
	/**
	 * The value is stored as given, with no trimming, no length check against
	 * MAX_ORDER_CODE_LENGTH and no uniqueness check.
	 */
	public void setOrderCode(String value) {
		this.orderCode = value;
	}
	public String getOrderCode() {
		return this.orderCode;
	}
	public void setUserId(Integer value) {
		this.userId = value;
	}
	public Integer getUserId() {
		return this.userId;
	}
	public void setStaffId(Integer value) {
		this.staffId = value;
	}
	public Integer getStaffId() {
		return this.staffId;
	}
	public void setEquipmentId(Long value) {
		this.equipmentId = value;
	}
	public Long getEquipmentId() {
		return this.equipmentId;
	}
	public void setStatus(Integer value) {
		this.status = value;
	}
	public Integer getStatus() {
		return this.status;
	}
	public void setSysTime(String value) {
		this.sysTime = value;
	}
	public String getSysTime() {
		return this.sysTime;
	}
	public void setRemark(String value) {
		this.remark = value;
	}
	public String getRemark() {
		return this.remark;
	}
	
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setCreateTime(String value) {
		this.createTime = value;
	}
	public String getCreateTime() {
		return this.createTime;
	}
	public void setCreateUser(String value) {
		this.createUser = value;
	}
	public String getCreateUser() {
		return this.createUser;
	}
	public void setUpdateTime(String value) {
		this.updateTime = value;
	}
	public String getUpdateTime() {
		return this.updateTime;
	}
	public void setUpdateUser(String value) {
		this.updateUser = value;
	}
	public String getUpdateUser() {
		return this.updateUser;
	}
	public void setConsumeTime(String value) {
		this.consumeTime = value;
	}
	public String getConsumeTime() {
		return this.consumeTime;
	}

	/**
	 * payTime and consumeTime are independent strings; the class does not relate either of them to
	 * status.
	 */
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public BigDecimal getProductAmount() {
		return productAmount;
	}
	public void setProductAmount(BigDecimal productAmount) {
		this.productAmount = productAmount;
	}
	/**
	 * The first sales slot; it pairs with ratio1 in the same way saleEmployeeId2 pairs with
	 * ratio2.
	 */
	public Integer getSaleEmployeeId() {
		return saleEmployeeId;
	}
	public void setSaleEmployeeId(Integer saleEmployeeId) {
		this.saleEmployeeId = saleEmployeeId;
	}
	public String getSaleEmployeeName() {
		return saleEmployeeName;
	}
	public void setSaleEmployeeName(String saleEmployeeName) {
		this.saleEmployeeName = saleEmployeeName;
	}
	public String getPrintMessage() {
		return printMessage;
	}
	public void setPrintMessage(String printMessage) {
		this.printMessage = printMessage;
	}
	public BigDecimal getDeservePrice() {
		return deservePrice;
	}
	public void setDeservePrice(BigDecimal deservePrice) {
		this.deservePrice = deservePrice;
	}
	public BigDecimal getFactPrice() {
		return factPrice;
	}
	public void setFactPrice(BigDecimal factPrice) {
		this.factPrice = factPrice;
	}
	public BigDecimal getConsumePrice() {
		return consumePrice;
	}
	public void setConsumePrice(BigDecimal consumePrice) {
		this.consumePrice = consumePrice;
	}
	public BigDecimal getAttendanceAmount() {
		return attendanceAmount;
	}
	public void setAttendanceAmount(BigDecimal attendanceAmount) {
		this.attendanceAmount = attendanceAmount;
	}
	public BigDecimal getApparatusAmount() {
		return apparatusAmount;
	}
	public void setApparatusAmount(BigDecimal apparatusAmount) {
		this.apparatusAmount = apparatusAmount;
	}
	public BigDecimal getUsercardAmount() {
		return usercardAmount;
	}
	public void setUsercardAmount(BigDecimal usercardAmount) {
		this.usercardAmount = usercardAmount;
	}
	
	public Integer getSaleEmployeeId2() {
		return saleEmployeeId2;
	}
	public void setSaleEmployeeId2(Integer saleEmployeeId2) {
		this.saleEmployeeId2 = saleEmployeeId2;
	}
	public Integer getSaleEmployeeId3() {
		return saleEmployeeId3;
	}
	public void setSaleEmployeeId3(Integer saleEmployeeId3) {
		this.saleEmployeeId3 = saleEmployeeId3;
	}
	public Integer getSaleEmployeeId4() {
		return saleEmployeeId4;
	}
	public void setSaleEmployeeId4(Integer saleEmployeeId4) {
		this.saleEmployeeId4 = saleEmployeeId4;
	}
	public Integer getSaleEmployeeId5() {
		return saleEmployeeId5;
	}
	public void setSaleEmployeeId5(Integer saleEmployeeId5) {
		this.saleEmployeeId5 = saleEmployeeId5;
	}
	public BigDecimal getRatio1() {
		return ratio1;
	}
	public void setRatio1(BigDecimal ratio1) {
		this.ratio1 = ratio1;
	}
	public BigDecimal getRatio2() {
		return ratio2;
	}
	public void setRatio2(BigDecimal ratio2) {
		this.ratio2 = ratio2;
	}
	public BigDecimal getRatio3() {
		return ratio3;
	}
	public void setRatio3(BigDecimal ratio3) {
		this.ratio3 = ratio3;
	}
	public BigDecimal getRatio4() {
		return ratio4;
	}
	public void setRatio4(BigDecimal ratio4) {
		this.ratio4 = ratio4;
	}
	public BigDecimal getRatio5() {
		return ratio5;
	}
	public void setRatio5(BigDecimal ratio5) {
		this.ratio5 = ratio5;
	}
	public String getSaleEmployeeName2() {
		return saleEmployeeName2;
	}
	public void setSaleEmployeeName2(String saleEmployeeName2) {
		this.saleEmployeeName2 = saleEmployeeName2;
	}
	public String getSaleEmployeeName3() {
		return saleEmployeeName3;
	}
	public void setSaleEmployeeName3(String saleEmployeeName3) {
		this.saleEmployeeName3 = saleEmployeeName3;
	}
	public String getSaleEmployeeName4() {
		return saleEmployeeName4;
	}
	public void setSaleEmployeeName4(String saleEmployeeName4) {
		this.saleEmployeeName4 = saleEmployeeName4;
	}
	public String getSaleEmployeeName5() {
		return saleEmployeeName5;
	}
	public void setSaleEmployeeName5(String saleEmployeeName5) {
		this.saleEmployeeName5 = saleEmployeeName5;
	}
	/**
	 * payType and npayType are stored separately; setting one leaves the other unchanged.
	 */
	public Integer getPayType() {
		return payType;
	}
	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public BigDecimal getDebitAmount() {
		return debitAmount;
	}
	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}
	public BigDecimal getFreeAmount() {
		return freeAmount;
	}
	public void setFreeAmount(BigDecimal freeAmount) {
		this.freeAmount = freeAmount;
	}
	public BigDecimal getCouponAmount() {
		return couponAmount;
	}
	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}
	public Integer getConsultId() {
		return consultId;
	}
	public void setConsultId(Integer consultId) {
		this.consultId = consultId;
	}
	public String getConsultName() {
		return consultName;
	}
	public void setConsultName(String consultName) {
		this.consultName = consultName;
	}
	public BigDecimal getCouponPrice() {
		return couponPrice;
	}
	public void setCouponPrice(BigDecimal couponPrice) {
		this.couponPrice = couponPrice;
	}
	public BigDecimal getTreatAmount() {
		return treatAmount;
	}
	public void setTreatAmount(BigDecimal treatAmount) {
		this.treatAmount = treatAmount;
	}
	public BigDecimal getShiftAmount() {
		return shiftAmount;
	}
	public void setShiftAmount(BigDecimal shiftAmount) {
		this.shiftAmount = shiftAmount;
	}
	public Integer getAmountType() {
		return amountType;
	}
	public void setAmountType(Integer amountType) {
		this.amountType = amountType;
	}
	/**
	 * Raw code behind getCheckStatusDesc; values other than CHECK_STATUS_NO and CHECK_STATUS_YES
	 * are accepted and shown as not reviewed.
	 */
	public Integer getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}
	public BigDecimal getTreatTotalAmount() {
		return treatTotalAmount;
	}
	public void setTreatTotalAmount(BigDecimal treatTotalAmount) {
		this.treatTotalAmount = treatTotalAmount;
	}
	public BigDecimal getTreatCashierAmount() {
		return treatCashierAmount;
	}
	public void setTreatCashierAmount(BigDecimal treatCashierAmount) {
		this.treatCashierAmount = treatCashierAmount;
	}
	public BigDecimal getProductTotalAmount() {
		return productTotalAmount;
	}
	public void setProductTotalAmount(BigDecimal productTotalAmount) {
		this.productTotalAmount = productTotalAmount;
	}
	public BigDecimal getProductCashierAmount() {
		return productCashierAmount;
	}
	public void setProductCashierAmount(BigDecimal productCashierAmount) {
		this.productCashierAmount = productCashierAmount;
	}
	public BigDecimal getCardTotalAmount() {
		return cardTotalAmount;
	}
	public void setCardTotalAmount(BigDecimal cardTotalAmount) {
		this.cardTotalAmount = cardTotalAmount;
	}
	public BigDecimal getCardCashierAmount() {
		return cardCashierAmount;
	}
	public void setCardCashierAmount(BigDecimal cardCashierAmount) {
		this.cardCashierAmount = cardCashierAmount;
	}
	public BigDecimal getTreatOweAmount() {
		return treatOweAmount;
	}
	public void setTreatOweAmount(BigDecimal treatOweAmount) {
		this.treatOweAmount = treatOweAmount;
	}
	public BigDecimal getProductOweAmount() {
		return productOweAmount;
	}
	public void setProductOweAmount(BigDecimal productOweAmount) {
		this.productOweAmount = productOweAmount;
	}
	public BigDecimal getCardOweAmount() {
		return cardOweAmount;
	}
	public void setCardOweAmount(BigDecimal cardOweAmount) {
		this.cardOweAmount = cardOweAmount;
	}
	/**
	 * BigDecimal is immutable, so handing out the stored reference does not let a caller change
	 * this order's amount; the getter returns null when the amount was never set.
	 */
	public BigDecimal getTotalCashierAmount() {
		return totalCashierAmount;
	}
	public void setTotalCashierAmount(BigDecimal totalCashierAmount) {
		this.totalCashierAmount = totalCashierAmount;
	}
	public Integer getTreatCashierFlag() {
		return treatCashierFlag;
	}
	public void setTreatCashierFlag(Integer treatCashierFlag) {
		this.treatCashierFlag = treatCashierFlag;
	}
	public Integer getProductCashierFlag() {
		return productCashierFlag;
	}
	public void setProductCashierFlag(Integer productCashierFlag) {
		this.productCashierFlag = productCashierFlag;
	}
	public Integer getCardCashierFlag() {
		return cardCashierFlag;
	}
	public void setCardCashierFlag(Integer cardCashierFlag) {
		this.cardCashierFlag = cardCashierFlag;
	}
	public Integer getCardPayFlag() {
		return cardPayFlag;
	}
	public void setCardPayFlag(Integer cardPayFlag) {
		this.cardPayFlag = cardPayFlag;
	}
	public Integer getOrderPayCount() {
		return orderPayCount;
	}
	public void setOrderPayCount(Integer orderPayCount) {
		this.orderPayCount = orderPayCount;
	}
	public Integer getCashierId() {
		return cashierId;
	}
	public void setCashierId(Integer cashierId) {
		this.cashierId = cashierId;
	}
	public String getCashierName() {
		return cashierName;
	}
	public void setCashierName(String cashierName) {
		this.cashierName = cashierName;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	/**
	 * Recounts from zero every time, so repeated calls give the same result. For example,
	 * treatCashierFlag 1, productCashierFlag 0 and cardCashierFlag null give orderPayCount 1, and
	 * all three set to 1 give 3.
	 */
	public void initOrderPayFlag() {
		// Without this reset, each call would add to the previous count, and a second call with
		// two flags on would report 4.
		this.orderPayCount = 0;
		// Each line checks for null before comparing, so a missing flag counts as off instead of
		// throwing during unboxing.
		if (treatCashierFlag != null && treatCashierFlag == 1) this.orderPayCount ++;
		if (productCashierFlag != null && productCashierFlag == 1) this.orderPayCount ++;
		if (cardCashierFlag != null && cardCashierFlag == 1) this.orderPayCount ++;
	}
	/**
	 * otherAmount is stored separately from otherCostMoney; neither getter falls back to the other
	 * when it is null.
	 */
	public BigDecimal getOtherAmount() {
		return otherAmount;
	}
	public void setOtherAmount(BigDecimal otherAmount) {
		this.otherAmount = otherAmount;
	}
	public Integer getNpayType() {
		return npayType;
	}
	public void setNpayType(Integer npayType) {
		this.npayType = npayType;
	}
	/**
	 * The unsettled cash, bank and credit-card amounts are kept separately, and nothing in this
	 * class adds them to totalCashierAmount.
	 */
	public BigDecimal getUnCashierMoney() {
		return unCashierMoney;
	}
	public void setUnCashierMoney(BigDecimal unCashierMoney) {
		this.unCashierMoney = unCashierMoney;
	}
	public BigDecimal getUnBankMoney() {
		return unBankMoney;
	}
	public void setUnBankMoney(BigDecimal unBankMoney) {
		this.unBankMoney = unBankMoney;
	}
	public BigDecimal getUnCreditCardMoney() {
		return unCreditCardMoney;
	}
	public void setUnCreditCardMoney(BigDecimal unCreditCardMoney) {
		this.unCreditCardMoney = unCreditCardMoney;
	}
	public BigDecimal getCompanyMoney() {
		return companyMoney;
	}
	public void setCompanyMoney(BigDecimal companyMoney) {
		this.companyMoney = companyMoney;
	}
	public BigDecimal getCouponMoney2() {
		return couponMoney2;
	}
	public void setCouponMoney2(BigDecimal couponMoney2) {
		this.couponMoney2 = couponMoney2;
	}
	/**
	 * Plain accessor, with the field name kept as it stands; the value is returned unchanged and
	 * is null when it was never set.
	 */
	public BigDecimal getGoodsCachMoney() {
		return goodsCachMoney;
	}
	public void setGoodsCachMoney(BigDecimal goodsCachMoney) {
		this.goodsCachMoney = goodsCachMoney;
	}
	public BigDecimal getGoodsCardMoney() {
		return goodsCardMoney;
	}
	public void setGoodsCardMoney(BigDecimal goodsCardMoney) {
		this.goodsCardMoney = goodsCardMoney;
	}
	public BigDecimal getUserCardMoney() {
		return userCardMoney;
	}
	public void setUserCardMoney(BigDecimal userCardMoney) {
		this.userCardMoney = userCardMoney;
	}
	public BigDecimal getAttCardMoney() {
		return attCardMoney;
	}
	public void setAttCardMoney(BigDecimal attCardMoney) {
		this.attCardMoney = attCardMoney;
	}
	/**
	 * Like every amount getter here, this one does no defaulting, so callers must treat null as a
	 * possible result.
	 */
	public BigDecimal getOtherCostMoney() {
		return otherCostMoney;
	}
	public void setOtherCostMoney(BigDecimal otherCostMoney) {
		this.otherCostMoney = otherCostMoney;
	}
	public BigDecimal getFreeSerMoney() {
		return freeSerMoney;
	}
	public void setFreeSerMoney(BigDecimal freeSerMoney) {
		this.freeSerMoney = freeSerMoney;
	}
	public BigDecimal getFreeProductMoney() {
		return freeProductMoney;
	}
	public void setFreeProductMoney(BigDecimal freeProductMoney) {
		this.freeProductMoney = freeProductMoney;
	}
	

}
