// Stands in for the app's backend server (stubs/server): the micro-shop's product series (tags).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Series in their order, and the products put into each (tag products). */
final class SeriesApi {
    final Store store;

    SeriesApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/distribution/", this, "listSeries", "addSeries", "updateSeries", "deleteSeries",
                "orderSeries", "listProductsBySeries", "addProducts", "deleteProducts");
    }

    static boolean inSeries(Store store, String productId) {
        for (Object o : store.list("martTagProducts")) {
            if (((JSONObject) o).getString("productId").equals(productId)) return true;
        }
        return false;
    }

    private JSONArray series() {
        return store.list("martSeries");
    }

    private JSONObject find(String id) {
        return Store.byId(series(), id, "系列不存在");
    }

    JSONObject listSeries(Call call) {
        call.needUser();
        List<Object> out = new ArrayList<Object>(series());
        Collections.sort(out, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return ((JSONObject) a).getIntValue("orderIndex") - ((JSONObject) b).getIntValue("orderIndex");
            }
        });
        return Store.models("series", out);
    }

    JSONObject addSeries(Call call) {
        call.needUser();
        String name = call.need("tagName");
        int id = 0, order = 0;
        for (Object o : series()) {
            if (((JSONObject) o).getString("tagName").equals(name)) throw new Fail(0, "系列名称已存在");
            id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            order = Math.max(order, ((JSONObject) o).getIntValue("orderIndex"));
        }
        JSONObject tag = new JSONObject(true);
        tag.put("id", id + 1);
        tag.put("tagName", name);
        tag.put("orderIndex", order + 1);
        tag.put("type", 1);
        tag.put("isShow", 1);
        series().add(tag);
        return Store.models("series", tag);
    }

    JSONObject updateSeries(Call call) {
        find(call.need("id")).put("tagName", call.need("tagName"));
        return Store.models();
    }

    JSONObject deleteSeries(Call call) {
        JSONObject tag = find(call.need("id"));
        series().remove(tag);
        for (Iterator<Object> it = store.list("martTagProducts").iterator(); it.hasNext(); ) {
            if (((JSONObject) it.next()).getString("tagId").equals(tag.getString("id"))) it.remove();
        }
        return Store.models();
    }

    /** tagIds: every series id, in the new order. */
    JSONObject orderSeries(Call call) {
        JSONArray ids = MartApi.ids(call.need("tagIds"));
        for (int i = 0; i < ids.size(); i++) find(ids.getString(i)).put("orderIndex", i + 1);
        return Store.models();
    }

    /** The series' products, each carrying its tagProductId. */
    JSONObject listProductsBySeries(Call call) {
        String tag = call.need("tagId");
        List<Object> out = new ArrayList<Object>();
        for (Object o : store.list("martTagProducts")) {
            JSONObject tp = (JSONObject) o;
            if (!tp.getString("tagId").equals(tag)) continue;
            for (Object p : store.list("martProducts")) {
                if (((JSONObject) p).getString("id").equals(tp.getString("productId"))) {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll((JSONObject) p);
                    copy.put("tagProductId", tp.get("id"));
                    copy.put("isAdd", 1);
                    out.add(copy);
                }
            }
        }
        return Store.models("products", Store.page(out, call, 20));
    }

    /** productIds into series tagId; a product already there stays once. */
    JSONObject addProducts(Call call) {
        String tag = find(call.need("tagId")).getString("id");
        int next = 0;
        for (Object o : store.list("martTagProducts")) next = Math.max(next, ((JSONObject) o).getIntValue("id"));
        for (Object id : MartApi.ids(call.need("productIds"))) {
            boolean there = false;
            for (Object o : store.list("martTagProducts")) {
                JSONObject tp = (JSONObject) o;
                there |= tp.getString("tagId").equals(tag) && tp.getString("productId").equals(id);
            }
            if (there) continue;
            JSONObject tp = new JSONObject(true);
            tp.put("id", ++next);
            tp.put("tagId", Integer.valueOf(tag));
            tp.put("productId", Integer.valueOf((String) id));
            store.list("martTagProducts").add(tp);
        }
        return Store.models();
    }

    JSONObject deleteProducts(Call call) {
        JSONArray ids = MartApi.ids(call.need("tagProductIds"));
        for (Iterator<Object> it = store.list("martTagProducts").iterator(); it.hasNext(); ) {
            if (ids.contains(((JSONObject) it.next()).getString("id"))) it.remove();
        }
        return Store.models();
    }
}
