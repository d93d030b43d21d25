// Stands in for the app's backend server (stubs/server): the micro-shop (distribution shop) calls.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The shop's WeChat binding, distribution switch and name, its dashboard (income, banners, newest
 * team members, hot products, promotions) and its products by category.
 */
final class MartApi {
    final Store store;

    MartApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/distribution/", this, "bindUser", "getFxStatus", "updateFxStatus", "updateShopName",
                "incomeDetail", "bannerList", "hotProducts", "myTeamIndex", "wholeShopPromotion",
                "singleProductPromotion", "listCat", "listProductsByCat");
    }

    JSONObject mart() {
        return store.data.getJSONObject("mart");
    }

    /** code: the WeChat OAuth code; the user's shop gets its micro-shop id. */
    JSONObject bindUser(Call call) {
        call.need("code");
        JSONObject user = call.needUser();
        // The code is only checked for presence and is never exchanged with WeChat, as a real
        // OAuth login would do. The micro-shop id is the seeded kmshopPrefix followed by the
        // user's id.
        user.put("kmshopid", mart().getString("kmshopPrefix") + user.getString("id"));
        return Store.models("mobileUser", store.mobileUser(user));
    }

    JSONObject getFxStatus(Call call) {
        call.needUser();
        return Store.models("fxStatus", mart().getIntValue("fxStatus"));
    }

    JSONObject updateFxStatus(Call call) {
        call.needUser();
        int status = call.getInt("fxStatus", -1);
        if (status != 0 && status != 1) throw new Fail(0, "分销状态无效");
        mart().put("fxStatus", status);
        return Store.models("fxStatus", status);
    }

    JSONObject updateShopName(Call call) {
        call.needUser().put("kmshopname", call.need("shopName"));
        return Store.models();
    }

    JSONObject incomeDetail(Call call) {
        call.needUser();
        return Store.models("incomeDetail", mart().getJSONObject("income"));
    }

    JSONObject bannerList(Call call) {
        return Store.models("bannerList", Store.page(mart().getJSONArray("banners"), call, 20));
    }

    /** The best-selling products. */
    JSONObject hotProducts(Call call) {
        List<Object> products = new ArrayList<Object>(store.list("martProducts"));
        Collections.sort(products, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return ((JSONObject) b).getIntValue("sellNum") - ((JSONObject) a).getIntValue("sellNum");
            }
        });
        return Store.models("hotProducts", Store.page(products, call, 4));
    }

    /** The newest members of the three-level team. */
    JSONObject myTeamIndex(Call call) {
        List<Object> team = new ArrayList<Object>(store.list("distributionTeam"));
        Collections.sort(team, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return Long.compare(((JSONObject) b).getLongValue("createTime"), ((JSONObject) a).getLongValue("createTime"));
            }
        });
        return Store.models("myTeamIndex", Store.page(team, call, 4));
    }

    JSONObject wholeShopPromotion(Call call) {
        call.needUser();
        return Store.models("shopPromotion", mart().getJSONObject("promotion"));
    }

    /** productId: a product's id in a series (tagProductId) or the product's own id. */
    JSONObject singleProductPromotion(Call call) {
        String id = call.need("productId");
        JSONObject product = null;
        for (Object o : store.list("martTagProducts")) {
            if (((JSONObject) o).getString("id").equals(id)) id = ((JSONObject) o).getString("productId");
        }
        for (Object o : store.list("martProducts")) {
            if (((JSONObject) o).getString("id").equals(id)) product = (JSONObject) o;
        }
        if (product == null) throw new Fail(0, "商品不存在");
        JSONObject link = new JSONObject(true);
        link.put("title", product.getString("name"));
        link.put("des", product.getString("productDes"));
        // The image and link addresses use fixed placeholder hosts, not the real server's. The
        // link carries the product id after any tag-product id has been resolved to it.
        link.put("imgUrl", "http://api.shop.example" + product.getString("icon"));
        link.put("linkUrl", "http://www.shop.example/distribution/productDetail?id=" + id);
        JSONObject promotion = new JSONObject(true);
        promotion.put("linkPromotion", link);
        promotion.put("picPromotion", mart().getJSONObject("promotion").getString("picPromotion"));
        return Store.models("productPromotion", promotion);
    }

    JSONObject listCat(Call call) {
        return Store.models("cat", store.list("martCategories"));
    }

    /** The category's products, each with isAdd 1 when it is in a series. */
    JSONObject listProductsByCat(Call call) {
        String cat = call.need("catId");
        List<Object> out = new ArrayList<Object>();
        for (Object o : store.list("martProducts")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("catId").equals(cat)) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(p);
                copy.put("isAdd", SeriesApi.inSeries(store, p.getString("id")) ? 1 : 0);
                out.add(copy);
            }
        }
        return Store.models("products", Store.page(out, call, 20));
    }

    static JSONArray ids(String commaList) {
        JSONArray out = new JSONArray();
        for (String s : commaList.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }
}
