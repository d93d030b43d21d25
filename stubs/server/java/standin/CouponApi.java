// Stands in for the app's backend server (stubs/server): /client/mobileCoupon, the shop's coupons.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's open coupons a member may still receive, receiving one (once per member), the
 * member's received coupons, and the notice that an open coupon awaits the member.
 */
final class CouponApi {
    final Store store;

    CouponApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileCoupon/", this, "listCoupon", "receiveCoupon", "myCoupon", "receiveNotice");
    }

    /** page, pageSize: the open coupons of the user's shop that the user has not received. */
    JSONObject listCoupon(Call call) {
        return Store.models("couponList", Store.page(receivable(call.needUser()), call, 20));
    }

    /** couponId: stores the coupon as the user's (status 1 received); refused a second time. */
    JSONObject receiveCoupon(Call call) {
        JSONObject user = call.needUser();
        JSONObject coupon = null;
        for (Object o : store.list("coupons")) {
            if (((JSONObject) o).getString("id").equals(call.need("couponId"))) coupon = (JSONObject) o;
        }
        if (coupon == null || coupon.getIntValue("status") != 1 || !coupon.get("shopId").equals(user.get("shopId"))) {
            throw new Fail(0, "优惠券不存在或已结束");
        }
        if (received(user, coupon) != null) throw new Fail(0, "您已领取过该优惠券");
        int id = store.list("userCoupons").size() + 1;
        JSONObject uc = new JSONObject(true);
        uc.put("id", id);
        uc.put("couponId", coupon.getLongValue("id"));
        uc.put("couponCode", String.format("YHQ%06d", id));
        uc.put("userId", user.getLongValue("id"));
        uc.put("shopId", coupon.get("shopId"));
        uc.put("useAmount", 0);
        uc.put("status", 1);
        store.list("userCoupons").add(uc);
        call.message = "领取成功";
        return null;
    }

    /** page, pageSize: the user's received coupons, newest first, each with its coupon's fields. */
    JSONObject myCoupon(Call call) {
        JSONObject user = call.needUser();
        List<JSONObject> mine = new ArrayList<JSONObject>();
        for (Object c : store.list("coupons")) {
            JSONObject uc = received(user, (JSONObject) c);
            if (uc == null) continue;
            JSONObject view = new JSONObject(true);
            view.putAll((JSONObject) c);
            view.putAll(uc);
            view.put("statusString", uc.getIntValue("status") <= 1 ? "可使用" : "不可用");
            mine.add(0, view);
        }
        return Store.models("myCoupon", Store.page(mine, call, 20));
    }

    /** status 1 while a member has an open coupon not yet received, else 0. */
    JSONObject receiveNotice(Call call) {
        JSONObject user = call.needUser();
        return Store.models("status", user.getIntValue("powerType") == 1 && !receivable(user).isEmpty() ? 1 : 0);
    }

    private List<JSONObject> receivable(JSONObject user) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object c : store.list("coupons")) {
            JSONObject coupon = (JSONObject) c;
            if (coupon.getIntValue("status") == 1 && coupon.get("shopId").equals(user.get("shopId"))
                    && received(user, coupon) == null) {
                list.add(coupon);
            }
        }
        return list;
    }

    private JSONObject received(JSONObject user, JSONObject coupon) {
        for (Object o : store.list("userCoupons")) {
            JSONObject uc = (JSONObject) o;
            if (uc.getString("userId").equals(user.getString("id")) && uc.getIntValue("couponId") == coupon.getIntValue("id")) {
                return uc;
            }
        }
        return null;
    }
}
