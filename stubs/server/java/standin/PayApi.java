// Stands in for the app's backend server (stubs/server): /client/mobilePay, buying a software package.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The packages on sale, the shop manager's system coupons, creating an order with the fields the
 * Alipay or WeChat SDK takes, and the app's report that it paid. There is no payment provider: an
 * order stays unpaid until {@link StandInServer#markPaid} (a test's stand-in for the provider's
 * notice) marks it paid, and only a paid order is granted: its coupon is used and the user's
 * purchase offer (commonFlag) ends.
 */
final class PayApi {
    final Store store;

    PayApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobilePay/", this, "productList", "mySystemCoupon", "createPay", "payCallBack");
    }

    JSONObject productList(Call call) {
        call.needUser();
        return Store.models("result", store.list("payProducts"));
    }

    /** The user's system coupons not used yet. */
    JSONObject mySystemCoupon(Call call) {
        List<Object> mine = new ArrayList<Object>();
        for (Object o : store.list("systemCoupons")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("userId").equals(call.needUser().getString("id")) && c.getIntValue("status") == 1) mine.add(c);
        }
        return Store.models("mySystemCoupon", mine);
    }

    /** productId, couponId?, orderType, payType (1 Alipay, 2 WeChat): stores the order unpaid. */
    JSONObject createPay(Call call) {
        JSONObject user = call.needUser();
        if (user.getIntValue("powerType") != 3) throw new Fail(0, "仅店长可购买");
        JSONObject product = find("payProducts", "id", call.need("productId"));
        if (product == null) throw new Fail(0, "商品不存在");
        int payType = call.getInt("payType", 0);
        if (payType != 1 && payType != 2) throw new Fail(0, "不支持的支付方式");
        BigDecimal amount = product.getBigDecimal("activityPrice");
        String couponId = call.get("couponId");
        if (couponId != null) {
            JSONObject coupon = find("systemCoupons", "id", couponId);
            if (coupon == null || !coupon.getString("userId").equals(user.getString("id")) || coupon.getIntValue("status") != 1) {
                throw new Fail(0, "优惠券不可用");
            }
            amount = amount.subtract(coupon.getBigDecimal("amount"));
        }
        if (amount.signum() <= 0) throw new Fail(0, "支付金额有误");
        JSONObject config = store.data.getJSONObject("payConfig");
        String orderNo = "PO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%03d", store.list("payOrders").size() + 1);
        JSONObject order = new JSONObject(true);
        order.put("orderNo", orderNo);
        order.put("userId", user.getString("id"));
        order.put("productId", product.getString("id"));
        order.put("couponId", couponId);
        order.put("orderType", call.get("orderType"));
        order.put("payType", payType);
        order.put("amount", amount);
        order.put("status", "unpaid");
        store.list("payOrders").add(order);

        JSONObject pay = new JSONObject(true);
        pay.put("payType", payType);
        pay.put("out_trade_no", orderNo);
        if (payType == 1) {
            String info = "partner=\"" + config.getString("alipayPartner") + "\"&seller_id=\"" + config.getString("alipaySeller")
                    + "\"&out_trade_no=\"" + orderNo + "\"&subject=\"" + product.getString("name") + "\"&body=\""
                    + product.getString("name") + "\"&total_fee=\"" + amount + "\"&notify_url=\"" + config.getString("notifyUrl")
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            pay.put("orderInfo", info);
            pay.put("sign", SettleInApi.md5(info));
        } else {
            pay.put("appid", config.getString("wxAppId"));
            pay.put("partnerid", config.getString("wxPartnerId"));
            pay.put("prepayid", "wx" + orderNo.substring(2) + SettleInApi.md5(orderNo).substring(0, 8));
            pay.put("packageValue", "Sign=WXPay");
            pay.put("noncestr", SettleInApi.md5(orderNo + System.nanoTime()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", SettleInApi.md5(pay.toJSONString()).toUpperCase());
        }
        return Store.models("result", pay);
    }

    /** payType, result, orderNo: grants a paid order of the user (once); an unpaid one is refused. */
    JSONObject payCallBack(Call call) {
        JSONObject user = call.needUser();
        JSONObject order = find("payOrders", "orderNo", call.need("orderNo"));
        if (order == null || !order.getString("userId").equals(user.getString("id"))) throw new Fail(0, "订单不存在");
        if ("unpaid".equals(order.getString("status"))) throw new Fail(0, "订单未支付");
        if ("paid".equals(order.getString("status"))) {
            order.put("status", "granted");
            if (order.getString("couponId") != null) find("systemCoupons", "id", order.getString("couponId")).put("status", 2);
            user.put("commonFlag", 0);
        }
        call.message = "购买成功";
        return null;
    }

    private JSONObject find(String list, String key, String value) {
        for (Object o : store.list(list)) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }
}
