/*
 * Holds one line of an order or cart as a serializable bean: the product and its type code,
 * quantity and prices, discounts, used and remaining treatment times, debt and refund state, and
 * up to five sales staff with their ratios. Nearly all members are plain accessors; a few methods
 * turn the integer flags into Chinese display labels or a validity check. In those methods a null
 * flag falls to the negative case, except getIsFinishDesc, which returns null. A copy constructor
 * copies a chosen subset of fields into a new line, and each instance owns a TempStateSaver in
 * mTemp for expanded, selected, result and remark view state. The nested enum maps productType
 * codes to type names and falls back to other.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fields are stored exactly as the setters receive them and no field is computed from another
 * here. For example, sumPrice is not derived from productPrice and number, and endTime is not
 * derived from beginTime and validPeriod, so callers must keep related values in step themselves.
 */
public class OrderProduct implements Serializable {

    /** 用于判断是否是历史欠款对象 */
    public static final long HISTORY_DEBIT_ID = 0;//历史欠款ID为0
    /**
     * Display name that goes with HISTORY_DEBIT_ID for a line that stands for an earlier unpaid
     * balance rather than a real product.
     */
    public static final String HISTORY_DEBIT_NAME = "历史欠款";

    /** 最大数量 */
    public static final int MAX_NUMBER = 100;

    /**
     * Label for the whole table; each ALIAS_ constant below is named after the field it labels, in
     * upper snake case, and holds that field's Chinese display label.
     */
    public static final String TABLE_ALIAS = "订单产品";

    /**
     * 字段
     */
    public static final String ALIAS_ID = "id";
    public static final String ALIAS_SHOP_ID = "所属店铺";
    public static final String ALIAS_SHOP_USER_ID = "所属会员";
    public static final String ALIAS_CART_ID = "所属购物车";
    public static final String ALIAS_ORDER_ID = "所属订单";
    public static final String ALIAS_TREAT_ID = "所属疗程记录";
    public static final String ALIAS_CARD_ID = "所属会员卡";
    public static final String ALIAS_STATUS = "状态";
    public static final String ALIAS_PRODUCT_TYPE = "产品类型";
    public static final String ALIAS_COUPON_TYPE = "优惠类型";
    public static final String ALIAS_PRODUCT_ID = "产品id";
    public static final String ALIAS_PRODUCT_NAME = "产品名称";
    public static final String ALIAS_NUMBER = "产品数量";
    public static final String ALIAS_SUM_PRICE = "产品总价";
    public static final String ALIAS_DISCOUNT = "折扣";
    public static final String ALIAS_CARD_DISCOUNT = "会员卡支付折扣";
    public static final String ALIAS_TOTAL_TIMES = "使用次数";
    public static final String ALIAS_REMAINDER_TIMES = "剩余次数";
    public static final String ALIAS_CONSUME_TIME = "消费时间";
    public static final String ALIAS_PROPERTY_ID = "属性id";
    public static final String ALIAS_ATTRIBUTE1 = "弹性域";
    public static final String ALIAS_CREATE_TIME = "创建时间";
    public static final String ALIAS_CREATE_USER = "创建者";
    public static final String ALIAS_UPDATE_TIME = "更新时间";
    public static final String ALIAS_UPDATE_USER = "更新者";
    public static final String ALIAS_ACCUM_PRICE = "累计业绩";
    public static final String ALIAS_APPARATUS_DISCOUNT = "仪器设备折扣";
    public static final String ALIAS_ATTENDANCE_DISCOUNT = "护理疗程折扣";
    public static final String ALIAS_BEGIN_TIME = "起始日期";
    public static final String ALIAS_COMMISSION_PRICE = "提成价格";
    public static final String ALIAS_CONSULT_ID = "销售顾问";
    public static final String ALIAS_CONSUME_FLAG = "是否此次消费";
    public static final String ALIAS_COUPON_PRICE = "会员卡赠送金额";
    public static final String ALIAS_EDIT_FLAG = "修改标志";
    public static final String ALIAS_END_TIME = "到期日期";
    public static final String ALIAS_EXT_PRICE = "额外价格";
    public static final String ALIAS_FREE_PRICE = "免单金额";
    public static final String ALIAS_FREE_TIMES = "赠送次数";
    public static final String ALIAS_OWE_PRICE = "欠免金额";
    public static final String ALIAS_OWE_REMAINDER = "剩余欠款";
    public static final String ALIAS_OWE_TYPE = "欠免方式";
    public static final String ALIAS_PAY_TREAT_AMOUNT = "疗程抵扣金额";
    public static final String ALIAS_PAY_TREAT_ID = "抵扣疗程";
    public static final String ALIAS_PAY_TREAT_NAME = "抵扣疗程名称";
    public static final String ALIAS_PAY_TREAT_TIMES = "抵扣次数";
    public static final String ALIAS_PAY_TYPE = "支付方式";
    public static final String ALIAS_PRODUCT_DISCOUNT = "零售产品折扣";
    public static final String ALIAS_PRODUCT_PRICE = "产品价格";
    public static final String ALIAS_RATIO1 = "第一销售占比";
    public static final String ALIAS_RATIO2 = "第二销售占比";
    public static final String ALIAS_RATIO3 = "第三销售占比";
    public static final String ALIAS_RATIO4 = "第四销售占比";
    public static final String ALIAS_RATIO5 = "第五销售占比";
    public static final String ALIAS_REFUND_FLAG = "是否还款";
    public static final String ALIAS_REFUND_TIME = "还款时间";
    public static final String ALIAS_REMARK = "备注";
    public static final String ALIAS_RETURN_FLAG = "退货标志";
    public static final String ALIAS_SALES_COMMISSION = "顾问销售业绩";
    public static final String ALIAS_SALE_EMPLOYEE_ID = "销售员工";
    public static final String ALIAS_SALE_EMPLOYEE_ID2 = "第二销售";
    public static final String ALIAS_SALE_EMPLOYEE_ID3 = "第三销售";
    public static final String ALIAS_SALE_EMPLOYEE_ID4 = "第四销售";
    public static final String ALIAS_SALE_EMPLOYEE_ID5 = "第五销售";
    public static final String ALIAS_SERVICE_PRICE = "服务业绩";
    public static final String ALIAS_TIMES_LIMIT = "是否次数限制";
    public static final String ALIAS_TREAT_CARD_ID = "综合卡ID";
    public static final String ALIAS_TREAT_COMMISSION = "顾问耗卡业绩";
    public static final String ALIAS_TREAT_PRICE = "疗程实价";
    public static final String ALIAS_TREAT_TIMES = "疗程总次数";
    public static final String ALIAS_UNFINISHED_FLAG = "是否为未完结疗程";
    public static final String ALIAS_VALID_PERIOD = "有效期";

    public static final int HAS_CANCELED = 2;
    //是否还款
    public static final int NOT_REFUNDED = 0;
    /**
     * These flag constants are plain ints, while the flag fields are Integer and can also be null,
     * which none of these values covers. Code comparing a field with one of them must check for
     * null first, as isConsumed does, or unboxing throws NullPointerException.
     */
    public static final int HAS_REFUNDED = 1;

    /**
     * 是否退货
     */
    public static final int NOT_RETURNED = 0;
    public static final int HAS_RETURNED = 1;

    /**
     * 是否完结
     */
    public static final int IS_NOT_FINISHED = 0;
    public static final int IS_FINISHED = 1;
    /**
     * 疗程状态
     */
    public static final int TREAT_NO = 0;// 非疗程
    public static final int TREAT_YES = 1;// 疗程
    /**
     * 是否是未完结疗程
     */
    public static final int IS_NOT_UNFINISHED_TREAT = 0;
    /**
     * isUnfinishedTreat accepts only IS_UNFINISHED_TREAT; 0, any other number or null counts as
     * not an unfinished treatment.
     */
    public static final int IS_UNFINISHED_TREAT = 1;
    /**
     * 是否消费
     */
    public static final int IS_NOT_CONSUMED = 0;
    /**
     * isConsumed accepts only IS_CONSUMED; any other consumeFlag, including null, counts as not
     * consumed.
     */
    public static final int IS_CONSUMED = 1;

    /**
     * 是否派疗
     */
    public static final int SHIFT_TREAT_ATT = 0;
    public static final int SHIFT_TREAT_APP = 1;

    /**
     * Boxed so that a line not yet saved can carry null; isValid rejects such a line, and the copy
     * constructor leaves id null in the copy.
     */
    private Long id;

    private Integer shopId;
    private Integer shopUserId;
    private Long cartId;
    private Long orderId;
    private Long treatId;
    private Integer cardId;
    /**
     * Required by isValid; getStatusDesc does not read it.
     */
    private Integer status;
    /**
     * Code looked up in OrderProductTypeEnum by getProductTypeDesc; null or a code with no
     * constant shows as other. Also required by isValid.
     */
    private Integer productType;

    private Integer couponType;// 优惠类型

    private Integer productId;
    private String productName;
    private Integer number;
    /**
     * Money amounts are BigDecimal, which is immutable, so the copy constructor can share the same
     * instances between two lines without a change to one showing in the other.
     */
    private BigDecimal sumPrice;
    //疗程实价
    private BigDecimal treatPrice;
    //提成价格
    private BigDecimal commissionPrice;
    //累计业绩
    private BigDecimal accumPrice;
    //会员卡支付折扣
    private BigDecimal cardDiscount;
    //服务业绩
    private BigDecimal servicePrice;
    //欠免金额
    private BigDecimal owePrice;
    private BigDecimal oweRemainder;
    // 欠免方式
    private Integer oweType;
    //使用次数
    private Integer totalTimes;
    //剩余次数
    private Integer remainderTimes;
    //赠送次数
    private Integer freeTimes;
    private BigDecimal freePrice;
    private BigDecimal couponPrice;
    //疗程总次数
    private Integer treatTimes;
    //顾问销售业绩
    private BigDecimal salesCommission;
    //顾问耗卡业绩
    private BigDecimal treatCommission;
    //是否次数限制
    private Integer timesLimit;
    /**
     * Times are primitive longs, so an unset time reads as 0 rather than null. The matching
     * *TimeString fields are separate values that this class never derives from these longs, so
     * both must be set when either changes.
     */
    private long beginTime;
    private long endTime;
    /**
     * Copied by the copy constructor together with beginTime and endTime.
     */
    private Integer validPeriod;//有效期

    /**
     * 疗程支付
     */
    private Long payTreatId;
    /**
     * None of the four pay-treat fields is copied by the copy constructor, so a copied line starts
     * with no treatment deduction.
     */
    private BigDecimal payTreatAmount;
    private String payTreatName;
    private Integer payTreatTimes;

    /**
     * Kept apart from totalTimes and not copied by the copy constructor.
     */
    private Integer buyTimes;

    //修改标志
    private Integer editFlag;
    //收银员
    private Integer cashierId;
    private String cashierName;
    private Long treatCardId;

    /**
     * Read by isConsumed and getConsumeDesc; null reads as not consumed.
     */
    private Integer consumeFlag;// 是否本次消费

    /**
     * Primitive, so 0 when never set; consumeTimeString is a separate value set on its own.
     */
    private long consumeTime;// 消费时间

    private Long propertyId;
    private String attribute1;

    private long createTime;
    private String createUser;
    private long updateTime;
    private String updateUser;
    // 是否未完结疗程
    private Integer unfinishedFlag;

    //护理疗程折扣
    private BigDecimal attendanceDiscount;
    //仪器设备折扣
    private BigDecimal apparatusDiscount;
    //零售产品折扣
    private BigDecimal productDiscount;

    //销售顾问ID
    private Integer consultId;

    // 第一销售ID
    private Integer saleEmployeeId;
    // 第二销售ID
    private Integer saleEmployeeId2;
    // 第三销售ID
    private Integer saleEmployeeId3;
    // 第四销售ID
    private Integer saleEmployeeId4;
    // 第五销售ID
    private Integer saleEmployeeId5;
    // 第一销售占比
    private BigDecimal ratio1;
    // 第二销售占比
    private BigDecimal ratio2;
    // 第三销售占比
    private BigDecimal ratio3;
    // 第四销售占比
    private BigDecimal ratio4;
    // 第五销售占比
    private BigDecimal ratio5;
    // 第一销售员工名称
    private String saleEmployeeName;
    // 第二销售员工名称
    private String saleEmployeeName2;
    // 第三销售员工名称
    private String saleEmployeeName3;
    // 第四销售员工名称
    private String saleEmployeeName4;
    // 第五销售员工名称
    private String saleEmployeeName5;

    // 支付方式
    private Integer payType;

    // 是否还款
    private Integer refundFlag;
    // 还款时间
    private long refundTime;
    //价格表的主键
    private Long priceId;
    /**
     * An Integer despite the is prefix, with accessors named getIsPackage and setIsPackage, so it
     * can also be null.
     */
    private Integer isPackage;
    //零售产品优惠券
    private BigDecimal productCoupon;
    // 项目优惠券
    private BigDecimal projectCoupon;
    // 现金优惠券
    private BigDecimal cashCoupon;

    // 图标地址
    private String iconPath;
    //订单编号
    private String orderCode;
    private String consumeTimeString;

    private BigDecimal companyMoney;
    private String remark;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Declared after its accessors, which Java allows. Like cardCode, mphone, discountFlag,
     * shopName, salesPrice, orderCode, iconPath and the coupon amounts, it is left null by the
     * copy constructor.
     */
    private String productCode;

    private String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    private String mphone;

    public Integer getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(Integer discountFlag) {
        this.discountFlag = discountFlag;
    }

    private Integer discountFlag;
    //员工
    private Integer employeeId;
    private Integer employeeName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    private String shopName;


    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }

    //销售金额
    private BigDecimal salesPrice;

    public Integer getShopUserId() {
        return shopUserId;
    }

    public void setShopUserId(Integer shopUserId) {
        this.shopUserId = shopUserId;
    }

    public String getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    /**
     * Copied by the copy constructor, unlike the display strings declared near it.
     */
    private String groupFlag;

    //时间字段的字符串形式
    private String beginTimeString;
    private String endTimeString;
    private String createTimeString;
    private String updateTimeString;
    private String refundTimeString;

    public Integer getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(Integer isPackage) {
        this.isPackage = isPackage;
    }

    public BigDecimal getProductCoupon() {
        return productCoupon;
    }

    public void setProductCoupon(BigDecimal productCoupon) {
        this.productCoupon = productCoupon;
    }

    public BigDecimal getProjectCoupon() {
        return projectCoupon;
    }

    public void setProjectCoupon(BigDecimal projectCoupon) {
        this.projectCoupon = projectCoupon;
    }

    public BigDecimal getCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(BigDecimal cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(Integer employeeName) {
        this.employeeName = employeeName;
    }


    /**
     * Fixed so the serialized stream ID stays the same instead of being computed by the JVM from
     * the class shape; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /**
     * 展开状态保存
     */
    public TempStateSaver mTemp = new TempStateSaver();

    /**
     * Plain holder implementing ProductTempState: each getter returns what the matching setter
     * last stored, with false, 0 and null as defaults. Each OrderProduct creates its own instance
     * through the field initializer, and the copy constructor does not carry the source's state
     * over, so a copied line starts collapsed, unselected and with no remark.
     */
    public static class TempStateSaver implements ProductTempState {
        /**
         * The fields are package-private, so code in the same package can read or write them
         * directly without going through the interface methods.
         */
        boolean isExpand;
        boolean isSelect;
        /**
         * Any int is stored as given; nothing in this class assigns meaning to particular result
         * values.
         */
        int result;
        /**
         * Separate from the line's own remark field; setting one does not change the other.
         */
        String mRemark;

        @Override
        public boolean isExpand() {
            return isExpand;
        }

        @Override
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        @Override
        public boolean isSelected() {
            return isSelect;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelect = selected;
        }

        @Override
        public void setResult(int result) {
            this.result = result;
        }

        @Override
        public int getResult() {
            return result;
        }

        @Override
        public void setRemark(String remark) {
            mRemark = remark;
        }

        @Override
        public String getRemark() {
            return mRemark;
        }
    }

    /**
     * Adds result, remark, expand and select accessors on top of TempState, so callers can handle
     * a line's view state through this type rather than the concrete TempStateSaver.
     */
    public interface ProductTempState extends TempState {
        int getResult();

        void setResult(int result);

        String getRemark();

        void setRemark(String remark);

        boolean isExpand();

        void setExpand(boolean expand);

        boolean isSelected();

        void setSelected(boolean selected);
    }

    /**
     * 标清是否为派疗处理产品
     */
    public boolean isTreatCard() {
        return false;
    }

    /**
     * Returns false for every OrderProduct, as isTreatCard above does; the class is not final, so
     * a subclass can override either to return true.
     */
    public boolean isTypeProduct() {
        return false;
    }

    /**
     * 状态描述
     */
    public String getStatusDesc() {
        // Returns an empty string whatever status holds.
        return "";
    }

    /**
     * The null check must come first, since comparing a null Integer with 1 unboxes it and throws
     * NullPointerException. Any value other than 1, for example 2, also gives the no-limit label.
     */
    public String getTimesLimitDesc() {
        // Only 1 means a limit; 0 and null read as no limit.
        return timesLimit != null && timesLimit == 1 ? "有次数限制" : "无次数限制";
    }

    /**
     * 本次消费
     */
    public String getConsumeDesc() {
        // Delegates to isConsumed, so a null consumeFlag shows as 非本次消费.
        return isConsumed() ? "本次消费" : "非本次消费";
    }

    /**
     * 是否本次消费
     */
    public boolean isConsumed() {
        // Checks for null before comparing, since consumeFlag == IS_CONSUMED unboxes the Integer.
        // Example: 1 gives true; 0, 2 or null give false.
        return consumeFlag != null && consumeFlag == IS_CONSUMED;
    }

    /**
     * Leaves every field at its Java default, null for boxed and reference fields and 0 for the
     * long times, plus a fresh TempStateSaver in mTemp.
     */
    public OrderProduct() {
        super();
    }

    /**
     * Copies a subset of fields from product; shared references are harmless because String,
     * Integer, Long and BigDecimal are immutable. The copy's id stays null, so isValid fails until
     * setId is called. Also not copied: oweRemainder, freeTimes, couponPrice, treatPrice,
     * treatTimes, buyTimes, editFlag, salesCommission, treatCommission, priceId, the pay-treat
     * fields, the cashier, consult, user and sale employee names, and all time strings.
     */
    public OrderProduct(OrderProduct product) {
        this();
        // A null source yields a line with all defaults instead of throwing.
        if (product == null)
            return;
        // Reads through the source's getters, so a subclass that overrides a getter decides what
        // value is copied.
        shopId = product.getShopId();
        cartId = product.getCartId();
        orderId = product.getOrderId();
        treatId = product.getTreatId();
        cardId = product.getCardId();
        status = product.getStatus();
        productType = product.getProductType();
        couponType = product.getCouponType();
        productId = product.getProductId();
        productName = product.getProductName();
        number = product.getNumber();
        extPrice = product.getExtPrice();
        sumPrice = product.getSumPrice();
        productPrice = product.getProductPrice();
        discount = product.getDiscount();
        cardDiscount = product.getCardDiscount();
        totalTimes = product.getTotalTimes();
        remainderTimes = product.getRemainderTimes();
        consumeTime = product.getConsumeTime();
        propertyId = product.getPropertyId();
        attribute1 = product.getAttribute1();
        createTime = product.getCreateTime();
        createUser = product.getCreateUser();
        updateTime = product.getUpdateTime();
        updateUser = product.getUpdateUser();
        consumeFlag = product.getConsumeFlag();
        unfinishedFlag = product.getUnfinishedFlag();
        attendanceDiscount = product.getAttendanceDiscount();
        apparatusDiscount = product.getApparatusDiscount();
        productDiscount = product.getProductDiscount();
        consultId = product.getConsultId();
        saleEmployeeId = product.getSaleEmployeeId();
        saleEmployeeId2 = product.getSaleEmployeeId2();
        saleEmployeeId3 = product.getSaleEmployeeId3();
        saleEmployeeId4 = product.getSaleEmployeeId4();
        saleEmployeeId5 = product.getSaleEmployeeId5();
        ratio1 = product.getRatio1();
        ratio2 = product.getRatio2();
        ratio3 = product.getRatio3();
        ratio4 = product.getRatio4();
        ratio5 = product.getRatio5();
        commissionPrice = product.getCommissionPrice();
        payType = product.getPayType();
        returnFlag = product.getReturnFlag();
        owePrice = product.getOwePrice();
        oweType = product.getOweType();
        refundFlag = product.getRefundFlag();
        refundTime = product.getRefundTime();
        accumPrice = product.getAccumPrice();
        servicePrice = product.getServicePrice();
        freePrice = product.getFreePrice();
        timesLimit = product.getTimesLimit();
        validPeriod = product.getValidPeriod();
        // refundTime, beginTime and endTime are primitive longs, so a never-set time in the source
        // arrives here as 0.
        beginTime = product.getBeginTime();
        endTime = product.getEndTime();
        treatCardId = product.getTreatCardId();
        shopUserId = product.getShopUserId();
        groupFlag = product.getGroupFlag();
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

    public Long getTreatCardId() {
        return treatCardId;
    }

    public void setTreatCardId(Long treatCardId) {
        this.treatCardId = treatCardId;
    }

    public Integer getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(Integer editFlag) {
        this.editFlag = editFlag;
    }


    /**
     * 是否完结描述
     */
    public String getIsFinishDesc() {
        // A null remainderTimes gives null rather than a label, unlike the other description
        // methods. Example: 3 remaining gives 未完结; 0 or a negative count gives 已完结.
        return remainderTimes != null ? (remainderTimes > 0 ? "未完结"
                : "已完结") : null;
    }

    /**
     * Reads only the stored unfinishedFlag and never looks at remainderTimes, so it can disagree
     * with getIsFinishDesc when the two are set independently.
     */
    public boolean isUnfinishedTreat() {
        return unfinishedFlag != null && unfinishedFlag == IS_UNFINISHED_TREAT;

    }

    /**
     * 是否合法
     */
    public boolean isValid() {
        // Requires six fields to be non-null: shopId, id, status, totalTimes, number and
        // productType. Values are not range-checked, so number 0 or a negative totalTimes still
        // passes. Example: a line from the copy constructor has a null id and returns false until
        // setId is called.
        return !(shopId == null || id == null || status == null
                || totalTimes == null
                || number == null || productType == null);
    }

    /**
     * 购买次数
     */
    public Integer getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(Integer buyTimes) {
        this.buyTimes = buyTimes;
    }

    public BigDecimal getSalesCommission() {
        return salesCommission;
    }

    public void setSalesCommission(BigDecimal salesCommission) {
        this.salesCommission = salesCommission;
    }

    public BigDecimal getTreatCommission() {
        return treatCommission;
    }

    public void setTreatCommission(BigDecimal treatCommission) {
        this.treatCommission = treatCommission;
    }

    public BigDecimal getCompanyMoney() {
        return companyMoney;
    }

    public void setCompanyMoney(BigDecimal companyMoney) {
        this.companyMoney = companyMoney;
    }

    //额外价格
    private BigDecimal extPrice;
    //产品价格
    private BigDecimal productPrice;
    //折扣
    private BigDecimal discount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer value) {
        this.shopId = value;
    }

    public Long getCartId() {
        return cartId;
    }

    public void setCartId(Long cartId) {
        this.cartId = cartId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long value) {
        this.orderId = value;
    }

    public Long getTreatId() {
        return treatId;
    }

    public void setTreatId(Long value) {
        this.treatId = value;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer value) {
        this.status = value;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer value) {
        this.productType = value;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer value) {
        this.couponType = value;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer value) {
        this.productId = value;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String value) {
        this.productName = value;
    }

    public Integer getNumber() {
        return number;
    }

    /**
     * Stores any value, null included; no bound on the quantity is enforced by this setter.
     */
    public void setNumber(Integer value) {
        this.number = value;
    }

    public Integer getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(Integer value) {
        this.totalTimes = value;
    }

    public Integer getRemainderTimes() {
        return remainderTimes;
    }

    public void setRemainderTimes(Integer value) {
        this.remainderTimes = value;
    }

    public Integer getConsumeFlag() {
        return consumeFlag;
    }

    public void setConsumeFlag(Integer consumeFlag) {
        this.consumeFlag = consumeFlag;
    }

    /**
     * Returns 0 when no consume time has been set.
     */
    public long getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(long value) {
        this.consumeTime = value;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long value) {
        this.propertyId = value;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(String value) {
        this.attribute1 = value;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long value) {
        this.createTime = value;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String value) {
        this.createUser = value;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public void setUpdateTimeString(String updateTimeString) {
        this.updateTimeString = updateTimeString;
    }

    public String getConsumeTimeString() {
        return consumeTimeString;
    }

    public void setConsumeTimeString(String consumeTimeString) {
        this.consumeTimeString = consumeTimeString;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long value) {
        this.updateTime = value;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String value) {
        this.updateUser = value;
    }

    public Integer getUnfinishedFlag() {
        return unfinishedFlag;
    }

    public void setUnfinishedFlag(Integer unfinishedFlag) {
        this.unfinishedFlag = unfinishedFlag;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * discount, cardDiscount and the three category discounts are separate stored values; nothing
     * in this class applies them to a price.
     */
    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getAttendanceDiscount() {
        return attendanceDiscount;
    }

    public void setAttendanceDiscount(BigDecimal attendanceDiscount) {
        this.attendanceDiscount = attendanceDiscount;
    }

    public BigDecimal getApparatusDiscount() {
        return apparatusDiscount;
    }

    public void setApparatusDiscount(BigDecimal apparatusDiscount) {
        this.apparatusDiscount = apparatusDiscount;
    }

    public BigDecimal getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(BigDecimal productDiscount) {
        this.productDiscount = productDiscount;
    }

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

    public BigDecimal getExtPrice() {
        return extPrice;
    }

    public void setExtPrice(BigDecimal extPrice) {
        this.extPrice = extPrice;
    }

    public BigDecimal getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(BigDecimal sumPrice) {
        this.sumPrice = sumPrice;
    }

    public BigDecimal getCardDiscount() {
        return cardDiscount;
    }

    public void setCardDiscount(BigDecimal cardDiscount) {
        this.cardDiscount = cardDiscount;
    }

    public BigDecimal getCommissionPrice() {
        return commissionPrice;
    }

    public void setCommissionPrice(BigDecimal commissionPrice) {
        this.commissionPrice = commissionPrice;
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

    /**
     * Ratios are stored as given; the class does not check that the five add up to a particular
     * total or that a matching sale employee ID is set for each non-null ratio.
     */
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

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    // 是否退货
    private Integer returnFlag;

    /**
     * Copied by the copy constructor along with refundFlag and payType.
     */
    public Integer getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(Integer returnFlag) {
        this.returnFlag = returnFlag;
    }

    /**
     * owePrice is copied by the copy constructor but oweRemainder is not, so a copied line must
     * have its remaining debt set again.
     */
    public BigDecimal getOwePrice() {
        return owePrice;
    }

    public void setOwePrice(BigDecimal owePrice) {
        this.owePrice = owePrice;
    }

    public Integer getOweType() {
        return oweType;
    }

    public void setOweType(Integer oweType) {
        this.oweType = oweType;
    }

    /**
     * Stored without regard to refundTime, which stays 0 until set on its own.
     */
    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getRefundTimeString() {
        return refundTimeString;
    }

    public void setRefundTimeString(String refundTimeString) {
        this.refundTimeString = refundTimeString;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long value) {
        this.refundTime = value;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public BigDecimal getAccumPrice() {
        return accumPrice;
    }

    public void setAccumPrice(BigDecimal accumPrice) {
        this.accumPrice = accumPrice;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public Integer getConsultId() {
        return consultId;
    }

    public void setConsultId(Integer consultId) {
        this.consultId = consultId;
    }

    /**
     * Sits next to consultId but is never filled from it; this class looks up no names from IDs,
     * which holds for the five sale employee names too.
     */
    private String consultName;

    public String getConsultName() {
        return consultName;
    }

    public void setConsultName(String consultName) {
        this.consultName = consultName;
    }

    public BigDecimal getOweRemainder() {
        return oweRemainder;
    }

    public void setOweRemainder(BigDecimal oweRemainder) {
        this.oweRemainder = oweRemainder;
    }

    public Integer getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }

    /**
     * freePrice is copied by the copy constructor while freeTimes is not.
     */
    public BigDecimal getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(BigDecimal freePrice) {
        this.freePrice = freePrice;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Integer getTreatTimes() {
        return treatTimes;
    }

    public void setTreatTimes(Integer treatTimes) {
        this.treatTimes = treatTimes;
    }

    public BigDecimal getTreatPrice() {
        return treatPrice;
    }

    public void setTreatPrice(BigDecimal treatPrice) {
        this.treatPrice = treatPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Raw flag; getTimesLimitDesc turns it into a label.
     */
    public Integer getTimesLimit() {
        return timesLimit;
    }

    public void setTimesLimit(Integer value) {
        this.timesLimit = value;
    }

    public String getBeginTimeString() {
        return beginTimeString;
    }

    public void setBeginTimeString(String beginTimeString) {
        this.beginTimeString = beginTimeString;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long value) {
        this.beginTime = value;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * No check against beginTime, so an end before the begin is stored as is.
     */
    public void setEndTime(long value) {
        this.endTime = value;
    }

    public Integer getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(Integer validPeriod) {
        this.validPeriod = validPeriod;
    }

    // 疗程支付
    public Long getPayTreatId() {
        return payTreatId;
    }

    public void setPayTreatId(Long payTreatId) {
        this.payTreatId = payTreatId;
    }

    public BigDecimal getPayTreatAmount() {
        return payTreatAmount;
    }

    public void setPayTreatAmount(BigDecimal payTreatAmount) {
        this.payTreatAmount = payTreatAmount;
    }

    public String getPayTreatName() {
        return payTreatName;
    }

    public void setPayTreatName(String payTreatName) {
        this.payTreatName = payTreatName;
    }

    public Integer getPayTreatTimes() {
        return payTreatTimes;
    }

    public void setPayTreatTimes(Integer payTreatTimes) {
        this.payTreatTimes = payTreatTimes;
    }

    /**
     * 产品类型名称, from productType.
     */
    public String getProductTypeDesc() {
        // Guards null before calling getNameByCode, whose int parameter would unbox a null
        // productType and throw NullPointerException. Example: productType 2 gives 仪器设备; 7 or null
        // gives 其他.
        return productType == null ? OrderProductTypeEnum.other.getName() : OrderProductTypeEnum.getNameByCode(productType);
    }

    /**
     * 订单产品类型: the code is the productType of a line and the view type of its row. A code
     * without a constant of its own reads as other.
     */
    public enum OrderProductTypeEnum {
        /**
         * Codes must stay unique: getEnumByType returns the first constant in declaration order
         * whose code matches, so a second constant with the same code would never be returned.
         */
        attendance(1, "护理疗程"), apparatus(2, "仪器设备"), product(3, "零售产品"), usercard(4, "会员卡"),
        treatcard(5, "综合卡"), costattendance(6, "疗程耗卡"), other(0, "其他");

        private final int code;
        private final String name;

        OrderProductTypeEnum(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans values() in declaration order, which builds a new array on each call, and returns
         * the first match. An unmatched code, including a negative one, returns other rather than
         * null, so callers need no null check.
         */
        public static OrderProductTypeEnum getEnumByType(int code) {
            for (OrderProductTypeEnum type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return other;
        }

        /**
         * Never returns null, because getEnumByType always yields a constant and each constant's
         * name is a literal passed to its constructor.
         */
        public static String getNameByCode(int code) {
            return getEnumByType(code).name;
        }
    }
}
