// Stands in for the app's backend server (stubs/server): the calls behind the start page and the first tabs.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Privileges and shortcuts per role, the shop manager's data board, news and banners, start-page
 * images and the pop-up dialog (the coupon calls are CouponApi's).
 */
final class HomeApi {
    final Store store;

    HomeApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileprivilege/", this, "getPrivilege", "getShortcut");
        server.on("/client/mobileuser/", this, "getDataBoard");
        server.on("/client/mobileNewsInfo/", this, "getNewsList", "getBannerList");
        server.on("/client/system/", this, "getStartPage");
        server.on("/client/mobilePay/", this, "getDialog");
    }

    /** moduleType "0" report, "1" manage: the entries of the user's role. */
    JSONObject getPrivilege(Call call) {
        String module = call.need("moduleType");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject p : store.forRole("privileges", call.needUser())) {
            if (module.equals(p.remove("moduleType"))) list.add(p);
        }
        return Store.models("privilegeList", list);
    }

    JSONObject getShortcut(Call call) {
        return Store.models("privilegeList", store.forRole("shortcuts", call.needUser()));
    }

    JSONObject getDataBoard(Call call) {
        if (call.needUser().getIntValue("powerType") != 3) throw new Fail(0, "仅店长可查看经营数据");
        JSONObject board = new JSONObject(true);
        board.putAll(store.data.getJSONObject("dataBoard"));
        Date now = new Date();
        board.put("dataTime", now.getTime());
        board.put("dataTimeString", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        return Store.models("dataBoard", board);
    }

    /** Newest first, paged by page and pageSize. */
    JSONObject getNewsList(Call call) {
        return Store.models("newsList", Store.page(store.list("news"), call, 20));
    }

    /** The news marked as banners (bannerFlag 1). */
    JSONObject getBannerList(Call call) {
        List<Object> banners = new ArrayList<Object>();
        for (Object o : store.list("news")) {
            if ("1".equals(((JSONObject) o).getString("bannerFlag"))) banners.add(o);
        }
        return Store.models("bannerList", Store.page(banners, call, 20));
    }

    JSONObject getStartPage(Call call) {
        return Store.models("startPage", store.list("startPages"));
    }

    JSONObject getDialog(Call call) {
        return Store.models("dialog", store.data.getJSONObject("dialog"));
    }
}
