/*
 * Holds one shop member's record as a serializable bean: identity and shop ownership, contact and
 * profile details, visit counts, money totals and timestamps, each reached through plain getters
 * and setters. Alongside the fields it carries shared constants: display labels for each property,
 * numeric codes for sex, member level, online status, show flag and birthday type, and the
 * sortable column names, which a static block adds to a set once. A few members derive values
 * rather than store them: the sex and birthday-type texts, the system-device check, the id and
 * shopId validity check, the host prefix added to profile paths and a log summary that masks the
 * password. The birthday and birthday-type setters both call setBirthInfo after storing.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * Most time data is kept as a long timestamp plus a separately set display string. Money values
 * use BigDecimal, and counts and codes use Integer, so null can stand for not set.
 */
public class ShopUser implements Serializable {

    /**
     * The fixed serialVersionUID lets Java serialization keep reading stored instances after
     * compatible field changes; changing the number makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 5454155825314635342L;
    /**
     * Each ALIAS_ constant pairs a property with the label text shown for it; ALIAS_ID is the only
     * one that is simply the raw property name.
     */
    public static final String ALIAS_ID = "id";
    public static final String ALIAS_SHOP_ID = "所属店铺";
    public static final String ALIAS_EQUIP_ID = "当前服务设备信息";
    public static final String ALIAS_STATUS = "会员状态";
    public static final String ALIAS_LEVEL_ID = "会员级别ID";
    public static final String ALIAS_NAME = "会员名称";
    public static final String ALIAS_PWD = "用户密码";
    public static final String ALIAS_MPHONE = "手机号码";
    public static final String ALIAS_CARD_CODE = "会员卡卡号";
    public static final String ALIAS_PROFILE = "会员头像";
    public static final String ALIAS_USER_CODE = "用户编号";
    public static final String ALIAS_LEVEL_DESC = "会员级别说明";
    public static final String ALIAS_ENTER_TIMES = "来店次数";
    public static final String ALIAS_LAST_ENTER_TIME = "上次到店时间";
    public static final String ALIAS_DISCOUNT = "折扣率";
    public static final String ALIAS_CARD_STATUS = "会员卡状态";
    public static final String ALIAS_LEVEL = "级别";
    public static final String ALIAS_ID_CODE = "身份证号";
    public static final String ALIAS_PHONE = "电话号码";
    public static final String ALIAS_SEX = "性别";
    public static final String ALIAS_CREATE_TIME = "创建时间";
    public static final String ALIAS_CREATE_USER = "创建者";
    public static final String ALIAS_UPDATE_TIME = "更新时间";
    public static final String ALIAS_UPDATE_USER = "更新者";
    public static final String ALIAS_BIRTHDAY = "会员生日";
    public static final String ALIAS_REMARK = "备注";
    public static final String ALIAS_PROFESSION = "职业";
    public static final String ALIAS_MARRIAGE = "婚姻状况";
    public static final String ALIAS_PHONE_COMPANY = "公司电话";
    public static final String ALIAS_PHONE_FAMILY = "家庭电话";
    public static final String ALIAS_WECHAT = "微信号";
    public static final String ALIAS_QQ = "QQ号";
    public static final String ALIAS_EMAIL = "邮箱";
    public static final String ALIAS_ZIP_CODE = "邮编";
    public static final String ALIAS_ADDRESS = "地址";
    public static final String ALIAS_SHOW_FLAG = "是否显示";
    public static final String ALIAS_BIRTH_FLAG = "生日类型，0-公历，1-农历";
    public static final String ALIAS_SPELL = "会员姓名拼音首字母集";

    /**
     * 性别
     */
    // 性别-男
    public static final int SEX_MALE = 1;
    // 性别-女
    public static final int SEX_FEMALE = 0;
    /**
     * Texts returned by getSexDesc; the female text is also the fallback for a null or
     * unrecognised sex value.
     */
    public static final String SEX_MALE_DESC = "男";
    public static final String SEX_FEMALE_DESC = "女";

    /**
     * 会员级别
     */
    // 会员级别-是会员
    public static final int LEVEL_MEBMER = 1;
    // 会员级别-是散客
    public static final int LEVEL_GUEST = 0;
    // 会员级别,散客描述
    public static final String LEVEL_DESC_GUEST = "散客";
    public static final String DEFAULT_LEVEL_DESC = "普通会员";
    public static final String GUEST_NAME = "散客";
    public static final String CARD_CODE_GUEST = "guest";
    public static final String WEIXIN_USER = "WX";
    // 最大用户编号长度
    public static final int MAX_USER_CODE_LENGTH = 10;
    /**
     * isOnSystem returns true only when equipId equals this value, 0L.
     */
    public static final long SYS_EQUIP_ID = 0;

    /**
     * 会员在店状态
     */
    // 会员在店状态--上线
    public static final int STATUS_ONLINE = 1;
    // 会员在店状态--离线
    public static final int STATUS_OFFLINE = 0;

    public static final int WARN_INTERVAL = 40;
    public static final int MISSING_INTERVAL = 120;
    /**
     * 是否显示
     */
    public static final int SHOW_FLAG_NO = 0;
    public static final int SHOW_FLAG_YES = 1;

    /**
     * 生日类型
     */
    // 生日类型，0-公历
    public static final int BIRTH_FLAG_GONGLI = 0;
    // 生日类型，1-农历
    public static final int BIRTH_FLAG_NONGLI = 1;
    /**
     * Texts chosen by getBirthFlagDesc; the solar text doubles as the result for a null or
     * unrecognised flag.
     */
    public static final String BIRTH_FLAG_DESC_GONGLI = "公历生日";
    public static final String BIRTH_FLAG_DESC_NONGLI = "农历生日";

    /**
     * Holds exactly the five COLUMN_ names below, added once by the static block when the class is
     * loaded; as a HashSet it has no iteration order.
     */
    public static final Set<String> sortColumnSet = new HashSet<String>();
    public static final String TABLE_ALIAS = "ShopUser";

    public static final String COLUMN_LAST_ENTER_TIME = "LAST_ENTER_TIME";
    public static final String COLUMN_LEVEL = "LEVEL";
    public static final String COLUMN_TOTAL_CONSUME = "TOTAL_CONSUME";
    public static final String COLUMN_TOTAL_BALANCE = "TOTAL_BALANCE";
    public static final String COLUMN_NAME = "NAME";

    // 查询范围：本设备下的顾客 / 全店顾客
    public static final String SCOPE_IN_OWN_EQUIP = "0";
    public static final String SCOPE_IN_SHOP = "1";

    static {
        // Filling the set in a static block means it is complete before any ShopUser instance
        // exists or any caller reads it.
        sortColumnSet.add(COLUMN_LAST_ENTER_TIME);
        sortColumnSet.add(COLUMN_LEVEL);
        sortColumnSet.add(COLUMN_TOTAL_CONSUME);
        sortColumnSet.add(COLUMN_TOTAL_BALANCE);
        sortColumnSet.add(COLUMN_NAME);
    }

    /**
     * Leaves every field at its default: wrappers, strings and BigDecimals null, primitive longs
     * 0, so isValid is false until both id and shopId are set.
     */
    public ShopUser() {

    }

    /**
     * Sets only the id; shopId stays null, so isInValid still reports true for a user built this
     * way until setShopId is called.
     */
    public ShopUser(String oid) {
        this.id = oid;
    }

    /**
     * Negates the private isValid check and returns true when either id or shopId is null. The
     * argument is dereferenced directly, so it must be non-null.
     */
    public static boolean isInValid(ShopUser user) {
        return !user.isValid();
    }

    /**
     * A null equipId gives false before any unboxing happens. Otherwise the value is compared with
     * SYS_EQUIP_ID, so an equipId of 0 returns true and any other number returns false.
     */
    public boolean isOnSystem() {
        return this.equipId != null && this.equipId.longValue() == SYS_EQUIP_ID;
    }

    /**
     * Together with shopId, this is one of the two fields isValid requires to be non-null.
     */
    private String id;

    /**
     * 会员所属店铺
     */
    private Integer shopId;
    private String userEmployee;
    // 来源类型
    private Long src;
    private String srcName;
    // 渠道商ID
    private Integer fromShop;
    private String userEquip;

    /**
     * 会员名称（用户名）
     */
    private String name;

    /**
     * 手机号码
     */
    private String mphone;
    /**
     * 会员密码
     */
    private String pwd;

    /**
     * 身份证号码
     */
    private String idCode;

    /**
     * 电话
     */
    private String phone;

    /**
     * 当前服务设备信息
     */
    private Long equipId;

    /**
     * 会员状态
     */
    private Integer status;
    /**
     * 会员等级 0为散客，1为会员
     */
    private Integer level;

    /**
     * 生日时间戳
     */
    private long birthday;

    /**
     * 生日字符串显示格式
     */
    private String birthdayString;

    /**
     * Display form of lastEnterTime, kept apart from it: setLastEnterTime does not refresh this
     * string, so callers set both.
     */
    private String lastEnterTimeString;

    /**
     * 性别 1男，0女
     */
    private Integer sex;

    /**
     * 备注
     */
    private String remark;

    /**
     * 会员姓名拼音首字母集
     */
    private String spell;

    /**
     * 会员头像
     */
    private String profile;

    /**
     * 会员级别说明
     */
    private String levelDesc;

    /**
     * 来店次数
     */
    private Integer enterTimes;

    /**
     * 上次到店时间
     */
    private long lastEnterTime;

    /**
     * 会员折扣率
     */
    private BigDecimal discount;

    /**
     * 累计消费金额
     */
    private BigDecimal totalConsume;

    /**
     * 总余额
     */
    private BigDecimal totalBalance;
    // 余额
    private BigDecimal balance;
    // 累计积分额
    private BigDecimal totalPoints;
    // 超支额
    private BigDecimal overdraft;
    // 实际创建时间的时间戳
    private long accountCreateTime;
    // 实际创建时间的字符串
    private String accountCreateTimeString;

    /**
     * 有效的优惠额
     */
    private BigDecimal totalVantage;

    /**
     * 会员卡卡号
     */
    private String cardCode;
    /**
     * 用户编号
     */
    private String userCode;
    /**
     * 会员卡状态
     */
    private Integer cardStatus;

    /**
     * Each of these time values is stored twice, as a long and as display text. The setter for one
     * never touches the other, so keep each pair in step when changing either.
     */
    private String createTimeString;
    private long createTime;
    private String updateTimeString;
    private long updateTime;
    private String createUser;
    private String updateUser;
    // 会员级别ID
    private Integer levelId;
    // 充次消费
    private BigDecimal attendanceConsume;
    // 器械消费
    private BigDecimal apparatusConsume;
    // 产品消费
    private BigDecimal productConsume;
    // 支付方式
    private Integer payType;
    // 支付金额
    private BigDecimal payAmount;
    // 销售人员
    private Integer saleEmployeeId;
    // 咨询员工
    private Integer consultEmployeeId;
    // 生日日期差异
    private Integer diffDay;
    // 生日星期差异
    private Integer diffWeek;
    // 充次次数
    private BigDecimal totalCoupon;
    // 充次余额
    private BigDecimal remainderCoupon;
    // 公司电话
    private String phoneCompany;
    // 家庭电话
    private String phoneFamily;
    // 微信号
    private String wechat;
    // QQ号
    private String qq;
    // 邮箱
    private String email;
    // 邮编
    private String zipCode;
    // 地址
    private String address;
    // 婚姻
    private Integer marriage;
    // 职业
    private Integer profession;
    // 是否显示
    private Integer showFlag;
    // 生日类型
    private Integer birthFlag;
    /**
     * Returns an empty string whatever marriage holds, so the marriage entry in toLogInfo carries
     * its label with no value.
     */
    public String getMarriageDesc() {
        return "";
    }
    /**
     * Like getMarriageDesc, returns an empty string for any profession value.
     */
    public String getProfessionDesc() {
        return "";
    }

    /**
     * 最后一次消费的日期
     */
    private long transDate;
    /**
     * 最后一次消费的日期 字符串
     */
    private String transDateString;

    public long getTransDate() {
        return this.transDate;
    }

    public void setTransDate(long transDate) {
        this.transDate = transDate;
    }

    /**
     * The validity rule behind isInValid: both id and shopId must be non-null, and no other field
     * is checked.
     */
    private boolean isValid() {
        return this.id != null && this.shopId != null;
    }

    // 会员成本
    private BigDecimal levelCost;

    public BigDecimal getLevelCost() {
        return levelCost;
    }

    public void setLevelCost(BigDecimal levelCost) {
        this.levelCost = levelCost;
    }

    /**
     * Unlike the other time fields, which are long timestamps, this one is a java.util.Date and
     * may be null.
     */
    private java.util.Date levelEnd;

    // 月累计消费
    private BigDecimal monthConsume;
    // 月累计来店次数
    private Integer monthEnterTimes;

    public java.util.Date getLevelEnd() {
        return levelEnd;
    }

    public void setLevelEnd(java.util.Date levelEnd) {
        this.levelEnd = levelEnd;
    }

    public Long getSrc() {
        return src;
    }

    public void setSrc(Long src) {
        this.src = src;
    }

    public Integer getFromShop() {
        return fromShop;
    }

    public void setFromShop(Integer fromShop) {
        this.fromShop = fromShop;
    }

    public String getUserEmployee() {
        return userEmployee;
    }

    public void setUserEmployee(String userEmployee) {
        this.userEmployee = userEmployee;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer value) {
        this.shopId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Long getEquipId() {
        return equipId;
    }

    public void setEquipId(Long equipId) {
        this.equipId = equipId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer value) {
        this.status = value;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Stores the password as given; toLogInfo reports only that one is present and writes a fixed
     * mask in place of its text.
     */
    public void setPwd(String value) {
        pwd = value;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String value) {
        cardCode = value;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String value) {
        idCode = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String value) {
        this.mphone = value;
    }

    public Integer getLevel() {
        return level;
    }

    /**
     * Expected to be LEVEL_GUEST (0) or LEVEL_MEBMER (1), but the setter accepts any Integer, null
     * included.
     */
    public void setLevel(Integer value) {
        this.level = value;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * @param value 1-男， 0-女
     */
    public void setSex(Integer value) {
        this.sex = value;
    }

    /**
     * Only a sex equal to SEX_MALE (1) yields the male text; null, 0 and any other number, for
     * example 2, all fall through to the female text.
     */
    public String getSexDesc() {
        if(this.sex != null && this.sex == SEX_MALE){
            return SEX_MALE_DESC;
        }
        return SEX_FEMALE_DESC;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String value) {
        this.createTimeString = value;
    }

    public String getTransDateString() {
        return this.transDateString;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long value) {
        this.createTime = value;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public void setUpdateTimeString(String value) {
        this.updateTimeString = value;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long value) {
        this.updateTime = value;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String value) {
        this.createUser = value;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String value) {
        this.updateUser = value;
    }

    public String getBirthdayString() {
        return birthdayString;
    }

    public void setBirthdayString(String value) {
        this.birthdayString = value;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Stores the timestamp first, then calls setBirthInfo. Because that body is empty,
     * birthdayString, chineseBirthday, fullBirthday and animal keep whatever their own setters
     * gave them. A value of 0 makes toLogInfo omit the birthday entry.
     */
    public void setBirthday(long value) {
        this.birthday = value;
        setBirthInfo();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String value) {
        this.spell = value;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Stores the value, then, when StringUtil.stringIsNull returns false, replaces it with a fixed
     * host prefix followed by the value. For example "/img/a.png" becomes the prefix plus
     * "/img/a.png", while a null or blank value is kept as given. Passing the result of getProfile
     * back in adds the prefix a second time.
     */
    public void setProfile(String value) {
        this.profile = value;
        if (!StringUtil.stringIsNull(value)) {
            this.profile = "http://mobile.shop.example" + value;
        }
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String value) {
        this.levelDesc = value;
    }

    public Integer getEnterTimes() {
        return enterTimes;
    }

    public void setEnterTimes(Integer value) {
        this.enterTimes = value;
    }

    public String getLastEnterTimeString() {
        return lastEnterTimeString;
    }

    public void setLastEnterTimeString(String value) {
        this.lastEnterTimeString = value;
    }

    public long getLastEnterTime() {
        return lastEnterTime;
    }

    public void setLastEnterTime(long value) {
        this.lastEnterTime = value;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(BigDecimal totalConsume) {
        this.totalConsume = totalConsume;
    }

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(BigDecimal totalBalance) {
        this.totalBalance = totalBalance;
    }

    public BigDecimal getTotalVantage() {
        return totalVantage;
    }

    public void setTotalVantage(BigDecimal totalVantage) {
        this.totalVantage = totalVantage;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public BigDecimal getAttendanceConsume() {
        return attendanceConsume;
    }

    public void setAttendanceConsume(BigDecimal attendanceConsume) {
        this.attendanceConsume = attendanceConsume;
    }

    public BigDecimal getApparatusConsume() {
        return apparatusConsume;
    }

    public void setApparatusConsume(BigDecimal apparatusConsume) {
        this.apparatusConsume = apparatusConsume;
    }

    public BigDecimal getProductConsume() {
        return productConsume;
    }

    public void setProductConsume(BigDecimal productConsume) {
        this.productConsume = productConsume;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(BigDecimal totalPoints) {
        this.totalPoints = totalPoints;
    }

    public BigDecimal getOverdraft() {
        return overdraft;
    }

    public void setOverdraft(BigDecimal overdraft) {
        this.overdraft = overdraft;
    }

    public long getAccountCreateTime() {
        return accountCreateTime;
    }

    public void setAccountCreateTime(long accountCreateTime) {
        this.accountCreateTime = accountCreateTime;
    }

    public String getAccountCreateTimeString() {
        return accountCreateTimeString;
    }

    public void setAccountCreateTimeString(String value) {
        this.accountCreateTimeString = value;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getSaleEmployeeId() {
        return saleEmployeeId;
    }

    public void setSaleEmployeeId(Integer saleEmployeeId) {
        this.saleEmployeeId = saleEmployeeId;
    }

    public Integer getConsultEmployeeId() {
        return consultEmployeeId;
    }

    public void setConsultEmployeeId(Integer consultEmployeeId) {
        this.consultEmployeeId = consultEmployeeId;
    }

    public Integer getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(Integer diffDay) {
        this.diffDay = diffDay;
    }

    public Integer getDiffWeek() {
        return diffWeek;
    }

    public void setDiffWeek(Integer diffWeek) {
        this.diffWeek = diffWeek;
    }

    public String getUserEquip() {
        return userEquip;
    }

    public void setUserEquip(String userEquip) {
        this.userEquip = userEquip;
    }

    public BigDecimal getTotalCoupon() {
        return totalCoupon;
    }

    public void setTotalCoupon(BigDecimal totalCoupon) {
        this.totalCoupon = totalCoupon;
    }

    public BigDecimal getRemainderCoupon() {
        return remainderCoupon;
    }

    public void setRemainderCoupon(BigDecimal remainderCoupon) {
        this.remainderCoupon = remainderCoupon;
    }

    public String getPhoneCompany() {
        return phoneCompany;
    }

    public void setPhoneCompany(String phoneCompany) {
        this.phoneCompany = phoneCompany;
    }

    public String getPhoneFamily() {
        return phoneFamily;
    }

    public void setPhoneFamily(String phoneFamily) {
        this.phoneFamily = phoneFamily;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getMarriage() {
        return marriage;
    }

    public void setMarriage(Integer marriage) {
        this.marriage = marriage;
    }

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
        this.profession = profession;
    }

    public Integer getShowFlag() {
        return showFlag;
    }

    /**
     * Expected to be SHOW_FLAG_NO (0) or SHOW_FLAG_YES (1); nothing here enforces that.
     */
    public void setShowFlag(Integer showFlag) {
        this.showFlag = showFlag;
    }

    public Integer getBirthFlag() {
        return birthFlag;
    }

    public void setBirthFlag(Integer birthFlag) {
        this.birthFlag = birthFlag;
        // Calls setBirthInfo after storing, as setBirthday does, so the two birthday inputs may be
        // set in either order; both calls reach the same empty method.
        setBirthInfo();
    }

    public BigDecimal getMonthConsume() {
        return monthConsume;
    }

    public void setMonthConsume(BigDecimal monthConsume) {
        this.monthConsume = monthConsume;
    }

    public Integer getMonthEnterTimes() {
        return monthEnterTimes;
    }

    public void setMonthEnterTimes(Integer monthEnterTimes) {
        this.monthEnterTimes = monthEnterTimes;
    }

    public String getBirthFlagDesc() {
        // Compares with the literal 1, the value of BIRTH_FLAG_NONGLI. Null, 0 or any other number
        // gives the solar text, so a flag of 2 reports solar and isNongLi also returns false for
        // it.
        if (this.birthFlag != null && this.birthFlag == 1) {
            return BIRTH_FLAG_DESC_NONGLI;
        }
        return BIRTH_FLAG_DESC_GONGLI;
    }

    /** 获取日志信息 */
    public String toLogInfo() {
        // Builds a semicolon-separated summary in a fixed order. An entry is added only when its
        // string is non-empty, its code is non-null or, for the birthday, its timestamp is
        // non-zero. With userCode "U1", name "Li", levelDesc "VIP" and everything else empty, the
        // result is "顾客编号:U1;顾客名称:【Li】;属性:VIP;".
        StringBuffer sb = new StringBuffer();
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.userCode)) {
            sb.append("顾客编号:" + this.userCode + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.name)) {
            sb.append("顾客名称:【" + this.name + "】;");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.mphone)) {
            sb.append("手机号码:【" + this.mphone + "】;");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.pwd)) {
            // 密码不写入日志明文
            sb.append("密码:" + "******" + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.cardCode)) {
            sb.append("会员卡号:" + this.cardCode + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.idCode)) {
            sb.append("身份证号:" + this.idCode + ";");
        }
        // The test is on the long timestamp, but the printed text is birthdayString; the two are
        // set separately, so this entry shows whatever that string holds.
        if (this.birthday != 0) {
            sb.append("生日:" + this.getBirthdayString() + ";");
        }
        if (this.sex != null) {
            sb.append("性别:" + this.getSexDesc() + ";");
        }
        // The entry appears whenever marriage is non-null, but getMarriageDesc returns an empty
        // string, so only the label is logged; the profession entry below behaves the same way.
        if (this.marriage != null) {
            sb.append("婚姻状况:" + this.getMarriageDesc() + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.phoneFamily)) {
            sb.append("家庭电话:" + this.phoneFamily + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.phoneCompany)) {
            sb.append("公司电话:" + this.phoneCompany + ";");
        }
        if (this.profession != null) {
            sb.append("职业:" + this.getProfessionDesc() + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.wechat)) {
            sb.append("微信号:" + this.wechat + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.qq)) {
            sb.append("QQ号:" + this.qq + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.email)) {
            sb.append("邮箱:" + this.email + ";");
        }
        if (!com.fennotix.framework.util.StringUtil.isEmpty(this.address)) {
            sb.append("地址:" + this.address + ";");
        }
        // The level text is appended with no emptiness check, unlike every entry above, so the
        // summary always ends with this entry.
        sb.append("属性:" + this.levelDesc + ";");
        return sb.toString();
    }

    /**
     * True only for a non-null flag equal to BIRTH_FLAG_NONGLI (1); a null flag counts as solar,
     * matching getBirthFlagDesc.
     */
    public boolean isNongLi() {
        return this.birthFlag != null && this.birthFlag == BIRTH_FLAG_NONGLI;
    }

    /**
     * Birthday display fields; they change only through their own setters, since setBirthInfo
     * assigns nothing.
     */
    private String chineseBirthday;
    private String fullBirthday;
    private String animal;

    public String getChineseBirthday() {
        return chineseBirthday;
    }

    public void setChineseBirthday(String chineseBirthday) {
        this.chineseBirthday = chineseBirthday;
    }

    public String getFullBirthday() {
        return fullBirthday;
    }

    public void setFullBirthday(String fullBirthday) {
        this.fullBirthday = fullBirthday;
    }

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    /**
     * Called by setBirthday and setBirthFlag after each store; with an empty body, those two
     * setters act as plain stores.
     */
    public void setBirthInfo() {
       
    }
    /**
     * Shop display name, held separately from shopId; neither setter updates the other.
     */
    private String shopName;
    public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	/**
	 * totalPrice and remainderPrice are plain stores with no link to totalBalance or the coupon
	 * fields. remainderPrice is declared after its accessors, which Java allows for fields.
	 */
	private BigDecimal totalPrice;
    

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getRemainderPrice() {
		return remainderPrice;
	}

	public void setRemainderPrice(BigDecimal remainderPrice) {
		this.remainderPrice = remainderPrice;
	}

	/**
	 * Backing field for getRemainderPrice and setRemainderPrice; it stays null until set.
	 */
	private BigDecimal remainderPrice;
    

}
