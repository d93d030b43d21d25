/*
 * Holds one commission record with its deal amount, commission, status, type, shop and user
 * details, and is Serializable. Fastjson writes and reads the Date fields in the yyyy-MM-dd
 * pattern set on their annotations. The matching string getters format those dates lazily with
 * DateUtils and keep the result. The ALIAS constants are display labels for each column, and the
 * nested AccountInfo carries three account totals apart from any single record.
 */
package com.pelveza.WeCB.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelveza.WeCB.util.DateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**佣金data
 */

public class PopularizeCommission implements Serializable {
    /**
     * serial Version UID
     */
    private static final long serialVersionUID = 5454155825314635342L;
    // Alias
    public static final String TABLE_ALIAS = "PopularizeCommission";
    public static final String ALIAS_ID = "id";
    public static final String ALIAS_USER_ID = "用户id";
    public static final String ALIAS_TOTAL_AMOUNT = "成交金额";
    // 佣金
    public static final String ALIAS_COMMISSION = "佣金";
    /**
     * The status and type codes named in these labels are not checked anywhere in this class;
     * setStatus and setType accept any Integer, including null.
     */
    public static final String ALIAS_STATUS = "状态 0:无效 1:有效";
    public static final String ALIAS_TYPE = "类型 1:推广点美产品";
    public static final String ALIAS_SHOP_ID = "店铺id";

    public static final String ALIAS_CREATE_TIME = "创建时间";
    public static final String ALIAS_UPDATE_TIME = "更新时间";
    public static final String ALIAS_REMARK = "备注";
    /**
     * The string getters take their pattern from DateUtils rather than from the yyyy-MM-dd on the
     * fastjson annotations below, so the string fields and the serialized dates may not show the
     * same text.
     */
    public static final String FORMAT_CREATE_TIME = DateUtils.DATE_FORMAT;
    public static final String FORMAT_UPDATE_TIME = DateUtils.DATE_FORMAT;

    // Member Fields
    private Long userId;// 用户id
    private BigDecimal totalAmount;// 成交金额
    /**
     * Held as text, unlike the BigDecimal totalAmount, so no arithmetic or rounding is applied to
     * it here.
     */
    private String commission;// 佣金
    private Integer status;// 状态 0:无效 1:有效
    private Integer type;// 类型 1:推广点美产品
    private Long id;
    @JSONField(format = "yyyy-MM-dd")
    private Date updateTime;// 更新时间
    @JSONField(format = "yyyy-MM-dd")
    private Date createTime;// 创建时间
    /**
     * Cache filled by the first call to getCreateTimeString; it has no setter and is not reset
     * when createTime changes.
     */
    private String createTimeString;// 创建时间
    private String updateTimeString;// 更新时间
    private Integer shopId;// 店铺id
    private String shopName;
    private String remark;// 备注
    private String userName;
    private String phone;

    // Constructors
    /**
     * default constructor
     */
    public PopularizeCommission() {
    }

    /**
     * Static nested holder, so it needs no enclosing record; each sum stays null until its setter
     * runs.
     */
    public static class AccountInfo {
        private BigDecimal commissionSum;
        private BigDecimal enableWithDrawSum;
        private BigDecimal hisWithDrawSum;

        public BigDecimal getCommissionSum() {
            return commissionSum;
        }

        public BigDecimal getEnableWithDrawSum() {
            return enableWithDrawSum;
        }

        public BigDecimal getHisWithDrawSum() {
            return hisWithDrawSum;
        }

        public void setCommissionSum(BigDecimal commissionSum) {
            this.commissionSum = commissionSum;
        }

        public void setEnableWithDrawSum(BigDecimal enableWithDrawSum) {
            this.enableWithDrawSum = enableWithDrawSum;
        }

        public void setHisWithDrawSum(BigDecimal hisWithDrawSum) {
            this.hisWithDrawSum = hisWithDrawSum;
        }
    }

    /**
     * constructor with id
     */
    public PopularizeCommission(Long id) {
        // Only the id is set; every other field starts null, including the cached time strings.
        this.id = id;
    }

    public String getCommission() {
        return commission;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateTimeString() {
        // Formats only while the cache is empty. For example, after setCreateTime(d) the first
        // call stores the text for d, and a later setCreateTime(e) still returns that text for d.
        if (createTimeString == null) {
            createTimeString = DateUtils.formatDate(PopularizeCommission.FORMAT_CREATE_TIME, getCreateTime());
        }
        return createTimeString;
    }

    public Long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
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

    public Integer getStatus() {
        return status;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Integer getType() {
        return type;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeString() {
        if (updateTimeString == null) {
            // Reads the updateTime field directly, whereas the create getter goes through
            // getCreateTime(), so a subclass overriding getUpdateTime does not change this string.
            updateTimeString = DateUtils.formatDate(PopularizeCommission.FORMAT_UPDATE_TIME, updateTime);
        }
        return updateTimeString;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
