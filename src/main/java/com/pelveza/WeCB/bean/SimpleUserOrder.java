/*
 * Plain data holder for one order of an ordinary user, with its code, final price, times and
 * product count; each field is reached through a getter and setter pair with no checks or
 * conversions.
 */
package com.pelveza.WeCB.bean;

import java.math.BigDecimal;

/**
 * 普通用户所拥有的的订单信息
 *
 */
public class SimpleUserOrder {
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 最终消费金额
     */
    private BigDecimal consumePrice;
    /**
     * 消费时间
     */
    private String consumeTime;
    /**
     * 消费时间
     */
    private String consumeTimeString;

    /**
     * 创建时间
     */
    private String createTime;
    /**
     * Like the other time fields ending in String, this is kept apart from its raw counterpart; no
     * setter here fills one from the other, so each must be set on its own.
     */
    private String createTimeString;
    private String id;

    /**
     * 更新时间
     */
    private String updateTime;
    private String updateTimeString;
    /**
     * 产品的数量
     */
    private int productCount;

    /**
     * Returns null until setConsumePrice is called, since the field has no default; the amount
     * stays a BigDecimal, so nothing here rounds it.
     */
    public BigDecimal getConsumePrice() {
        return consumePrice;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getConsumeTimeString() {
        return consumeTimeString;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * A primitive int, so an order whose count was never set reports 0 rather than null.
     */
    public int getProductCount() {
        return productCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public void setConsumePrice(BigDecimal consumePrice) {
        this.consumePrice = consumePrice;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setConsumeTimeString(String consumeTimeString) {
        this.consumeTimeString = consumeTimeString;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Accepts any int, including negative values; nothing here checks the range.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeString(String updateTimeString) {
        this.updateTimeString = updateTimeString;
    }
}
