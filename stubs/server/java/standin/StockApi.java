// Stands in for the app's backend server (stubs/server): /client/stockCheck, the stock-taking forms.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Forms (stockForms, newest first) with their lines (stockLines), brands with their series, and
 * the products that may be counted: customers' (listProduct.do) and the shop's (listSalonProduct.do).
 * A checked form (stockStatus 1) takes no more changes.
 */
final class StockApi {
    static final String[] DEPOTS = {"总仓库", "销售品仓库", "消耗品仓库"};
    final Store store;

    StockApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/stockCheck/", this, "stockCheckList", "stockCheckDetail", "saveStockCheck",
                "updateStockCheck", "batchDelete", "listBrands", "listProduct", "listSalonProduct", "batchSave");
    }

    JSONObject stockCheckList(Call call) {
        call.needUser();
        return Store.models("stockCheckList", Store.page(store.list("stockForms"), call, 20).get("list"));
    }

    /** stockId: the form's lines. */
    JSONObject stockCheckDetail(Call call) {
        long form = form(call.need("stockId")).getLongValue("id");
        List<Object> lines = new ArrayList<Object>();
        for (Object o : store.list("stockLines")) {
            if (((JSONObject) o).getLongValue("stockId") == form) lines.add(o);
        }
        return Store.models("stockCheckDetail", lines);
    }

    /** stockTime (yyyy-M-d), depotType, remark: a new unchecked form heads the list. */
    JSONObject saveStockCheck(Call call) {
        JSONObject user = call.needUser();
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-M-d").parse(call.need("stockTime"));
        } catch (ParseException e) {
            throw new Fail(0, "盘点日期有误");
        }
        int depot = call.getInt("depotType", -1);
        if (depot < 0 || depot >= DEPOTS.length) throw new Fail(0, "请选择仓库");
        JSONObject form = new JSONObject(true);
        long id = Store.nextId(store.list("stockForms"));
        form.put("id", id);
        form.put("stockCode", "PD" + new SimpleDateFormat("yyyyMMdd").format(time) + id);
        form.put("stockStatus", 0);
        form.put("stockStatusDesc", "未盘点");
        form.put("stockTime", time.getTime());
        form.put("stockTimeString", new SimpleDateFormat("yyyy-MM-dd").format(time));
        form.put("depotType", depot);
        form.put("depotTypeDesc", DEPOTS[depot]);
        form.put("remark", call.get("remark"));
        form.put("operationUser", user.getString("realName"));
        store.list("stockForms").add(0, form);
        call.message = "创建成功";
        return Store.models("stockCheck", form);
    }

    /** id, stockStatus: checks (confirms) the form. */
    JSONObject updateStockCheck(Call call) {
        JSONObject form = open(call.need("id"));
        form.put("stockStatus", call.getInt("stockStatus", 1));
        form.put("stockStatusDesc", "已盘点");
        form.put("checkUser", call.needUser().getString("realName"));
        return null;
    }

    /** stockId, ids (comma list of line ids). */
    JSONObject batchDelete(Call call) {
        long form = open(call.need("stockId")).getLongValue("id");
        List<String> ids = java.util.Arrays.asList(call.need("ids").split(","));
        for (Iterator<Object> it = store.list("stockLines").iterator(); it.hasNext(); ) {
            JSONObject line = (JSONObject) it.next();
            if (line.getLongValue("stockId") == form && ids.contains(line.getString("id"))) it.remove();
        }
        return null;
    }

    JSONObject listBrands(Call call) {
        return Store.models("brands", store.list("brands"));
    }

    JSONObject listProduct(Call call) {
        return products(call, "customerProducts");
    }

    JSONObject listSalonProduct(Call call) {
        return products(call, "shopProducts");
    }

    /** stockId, factNumber_<productId>, remark_<productId>: adds or recounts the form's lines. */
    JSONObject batchSave(Call call) {
        long form = open(call.need("stockId")).getLongValue("id");
        JSONArray lines = store.list("stockLines");
        for (String key : call.params.keySet()) {
            if (!key.startsWith("factNumber_")) continue;
            String productId = key.substring("factNumber_".length());
            JSONObject product = product(productId);
            JSONObject line = null;
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                if (l.getLongValue("stockId") == form && productId.equals(l.getString("productId"))) line = l;
            }
            if (line == null) {
                line = new JSONObject(true);
                line.putAll(product);
                line.put("id", Store.nextId(lines));
                line.put("stockId", form);
                line.put("productId", product.getLongValue("id"));
                lines.add(line);
            }
            int fact = call.getInt(key, 0);
            int diff = fact - product.getIntValue("stockNumber");
            line.put("factNumber", fact);
            line.put("stockResultNumber", diff);
            line.put("stockResult", diff == 0 ? 0 : diff > 0 ? 1 : 2);
            line.put("stockResultDesc", diff == 0 ? "正常" : diff > 0 ? "盘盈" : "盘亏");
            line.put("remark", call.get("remark_" + productId));
        }
        return null;
    }

    /** Filtered by nameCode (name or code), brandId and seriesId, paged. */
    private JSONObject products(Call call, String key) {
        String text = call.get("nameCode");
        List<Object> found = new ArrayList<Object>();
        for (Object o : store.list(key)) {
            JSONObject p = (JSONObject) o;
            if (text != null && !p.getString("productName").contains(text) && !p.getString("productCode").contains(text)) continue;
            if (call.get("brandId") != null && !call.get("brandId").equals(p.getString("brandId"))) continue;
            if (call.get("seriesId") != null && !call.get("seriesId").equals(p.getString("seriesId"))) continue;
            found.add(p);
        }
        return Store.models("products", Store.page(found, call, 20));
    }

    private JSONObject product(String id) {
        for (String key : new String[]{"customerProducts", "shopProducts"}) {
            for (Object o : store.list(key)) {
                if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
            }
        }
        throw new Fail(0, "商品不存在");
    }

    private JSONObject form(String id) {
        return Store.byId(store.list("stockForms"), id, "盘点单不存在");
    }

    /** A form that may still change. */
    private JSONObject open(String id) {
        JSONObject form = form(id);
        if (form.getIntValue("stockStatus") != 0) throw new Fail(0, "盘点单已确认，不能修改");
        return form;
    }
}
