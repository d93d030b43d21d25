package com.pelveza.WeCB.bean;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The order createPay.do returns (models.result): the pay channel, the order number, and the
 * signed fields that the Alipay or WeChat SDK takes.
 */
public class PayInfo {

    /** The pay channels, as the payType number the server takes. */
    public enum PayMethod {
        ALIPAY(1), WX(2);

        private final int method;

        PayMethod(int method) {
            this.method = method;
        }

        public int method() {
            return method;
        }
    }

    private int payType;
    private String out_trade_no;
    /** Alipay: the order string signed by the server. */
    private String orderInfo;
    private String sign;
    /** WeChat pay request fields. */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;

    /** The Alipay order string: the signed order and its sign, as PayTask.pay takes it. */
    public String buildAliPayTask() {
        return orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
    }

    /** Null when the server sent no prepay id. */
    public PayReq buildWXPayReq() {
        if (prepayid == null) {
            return null;
        }
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
