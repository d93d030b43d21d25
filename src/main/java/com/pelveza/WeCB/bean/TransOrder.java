/*
 * Carries one order as returned by the backend: identifiers, amounts, contact and delivery
 * details, plus the nested TransProduct and TransUser objects. Fields are plain getter and setter
 * pairs; only status, price and totalFee get starting values in the constructor, and every other
 * field starts as null. The nested OrderStatus enum maps integer status codes to display texts,
 * and getOrderStatusDes looks one up by code. Serializing an order also serializes transProduct,
 * transUser and the customField map, so the objects they hold must be serializable too.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.EnumSet;
import java.util.Map;

public class TransOrder implements Serializable {

    /**
     * Package access, so other classes in com.pelveza.WeCB.bean can set these fields directly without
     * the setters.
     */
    Integer type;
    /*订单ID*/
    String orderSn;
    /*用户ID*/
    String openid;
    Long openAccountId;

    /*订单总额*/
    Double totalFee;
    String tradeNo;
    String subject;
    String body;
    Integer quantity;
    Double price;
    Integer orderType;
    String address;
    String linkMan;
    String linkPhone;
    String remark;
    String payStatus;
    String eid;//产品编号
    String pid;
    String createTime;
    String updateTime;

    /**
     * An Integer code read against OrderStatus; the field itself is not limited to the enum's
     * range of 0 to 7.
     */
    Integer status;//订单状态
    Integer payMethod;//订单支付方式
    /**
     * The only time field held as a Date; createTime and updateTime are plain strings.
     */
    Date sendTime;//送货时间
    /***
     * 配送方式
     */

    Integer deliverStatus;
    String delivInfo;//配送信息
    String fromShop;//商品所属商家帐号的ID
    /**
     * A BigDecimal, unlike price and totalFee, which are Double; it has no default, so it is null
     * until set.
     */
    BigDecimal expressCost;//快递费用
    String returnResult;

    /***
     * 后台返回的订单的内容 {@link TransProduct}
     */
    TransProduct transProduct;
    /***
     * 后台返回的下单人的信息 {@link TransUser}
     */
    TransUser transUser;

    /*是否已打印*/
    Boolean isPrint;

    /**
     * A raw Map with no key or value types; the getter and setter hand over the same instance, so
     * changes made through either side are seen by the order.
     */
    Map customField;  //自定义信息

    public Map getCustomField() {
        return customField;
    }

    public void setCustomField(Map customField) {
        this.customField = customField;
    }

    /**
     * Status 0 matches OrderStatus.news, and price and totalFee start at 0.0, so a fresh order
     * returns numbers instead of null from these getters; the setters can still replace them with
     * null later.
     */
    public TransOrder() {
        status = 0;
        price = 0.0;
        totalFee = 0.0;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelivInfo() {
        return delivInfo;
    }

    public Integer getDeliverStatus() {
        return deliverStatus;
    }

    public String getEid() {
        return eid;
    }

    public BigDecimal getExpressCost() {
        return expressCost;
    }

    public String getFromShop() {
        return fromShop;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public Long getOpenAccountId() {
        return openAccountId;
    }

    public String getOpenid() {
        return openid;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPid() {
        return pid;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnResult() {
        return returnResult;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public TransProduct getTransProduct() {
        return transProduct;
    }

    public TransUser getTransUser() {
        return transUser;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the Boolean wrapper, which is null when setIsPrint was never called, so unboxing it
     * straight into a boolean throws NullPointerException.
     */
    public Boolean isPrint() {
        return isPrint;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelivInfo(String delivInfo) {
        this.delivInfo = delivInfo;
    }

    public void setDeliverStatus(Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setExpressCost(BigDecimal expressCost) {
        this.expressCost = expressCost;
    }

    public void setFromShop(String fromShop) {
        this.fromShop = fromShop;
    }

    public void setIsPrint(Boolean isPrint) {
        this.isPrint = isPrint;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setOpenAccountId(Long openAccountId) {
        this.openAccountId = openAccountId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnResult(String returnResult) {
        this.returnResult = returnResult;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTransProduct(TransProduct transProduct) {
        this.transProduct = transProduct;
    }

    public void setTransUser(TransUser transUser) {
        this.transUser = transUser;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Each constant pairs an integer code with a Chinese display text; the codes run from 0 to 7
     * without gaps, in declaration order.
     */
    public enum OrderStatus {
        news(0, "新订单"),
        success(1, "成功"),
        failed(2, "失败"),
        refund(3, "已退款"),
        cancel(4, "已取消"),
        isSender(5,"已经发货"),
        isReach(6,"确认收货"),
        invalidate(7,"已失效");

        private final int      type;
        private final String desc;

        OrderStatus(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }

        /**
         * Scans the constants in declaration order and returns the text of the first one whose
         * code equals type; for example, 3 yields the text of refund, while any code outside 0 to
         * 7 falls through to the empty string.
         */
        public static String getOrderStatusDes(int type){
            // EnumSet.allOf builds a new set on each call, so every lookup costs a small
            // allocation plus a linear scan over eight entries.
            EnumSet<OrderStatus> allOrder = EnumSet.allOf(OrderStatus.class);
            for(OrderStatus order:allOrder){
                if(order.getType()==type){
                    return order.getDesc();
                }
            }
            // An unknown code gives an empty string rather than null, so callers can show the
            // result without a null check.
            return "";
        }
    }

}
