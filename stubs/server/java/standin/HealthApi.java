// Stands in for the app's backend server (stubs/server): the members' weight and girth records.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The logged-in user's own weight records (seed "healthWeights") and girth records
 * ("healthDimensions"), at most one of each a day, oldest first. A seeded record's "daysAgo" becomes
 * its recordDate (local midnight) at start. An uploaded weight photo (file part weight_pic) is kept
 * with the uploads and served at the record's picPath.
 */
final class HealthApi {
    static final String[] GIRTHS = {"bust", "waistline", "hip", "arm", "thigh", "crus"};

    final Store store;

    HealthApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileHealth/", this, "listWeight", "saveOrUpdateWeight", "deleteWeight", "deleteWeightPic",
                "listDimension", "saveOrUpdateDimension", "deleteDimension");
        for (String key : new String[]{"healthWeights", "healthDimensions"}) {
            for (Object o : store.list(key)) {
                JSONObject record = (JSONObject) o;
                Calendar day = midnight();
                day.add(Calendar.DAY_OF_MONTH, -record.getIntValue("daysAgo"));
                record.remove("daysAgo");
                record.put("recordDate", day.getTimeInMillis());
            }
        }
    }

    JSONObject listWeight(Call call) {
        return Store.models("weightList", Store.page(mine("healthWeights", call), call, 365));
    }

    JSONObject listDimension(Call call) {
        return Store.models("dimensionList", Store.page(mine("healthDimensions", call), call, 365));
    }

    /** id (to edit), weight, recordDate; the day's record is replaced. A weight_pic file becomes its photo. */
    JSONObject saveOrUpdateWeight(Call call) {
        double weight = number(call.need("weight"));
        JSONObject record = call.get("id") == null ? forDay("healthWeights", call) : own("healthWeights", "id", call);
        record.put("weight", weight);
        byte[] photo = call.files.get("weight_pic");
        if (photo != null && photo.length > 0) {
            store.uploads.remove("/" + record.getString("picPath"));
            String path = "upload/health/" + record.get("id") + "_" + System.currentTimeMillis() + ".jpg";
            store.uploads.put("/" + path, photo);
            record.put("picPath", path);
        }
        call.message = "保存成功";
        return Store.models("weight", record);
    }

    JSONObject deleteWeight(Call call) {
        JSONObject record = own("healthWeights", "weightId", call);
        store.uploads.remove("/" + record.getString("picPath"));
        store.list("healthWeights").remove(record);
        call.message = "删除成功";
        return null;
    }

    JSONObject deleteWeightPic(Call call) {
        JSONObject record = own("healthWeights", "weightId", call);
        if (record.getString("picPath") == null) throw new Fail(0, "没有图片");
        store.uploads.remove("/" + record.remove("picPath"));
        call.message = "删除成功";
        return null;
    }

    /** dimensionId (to edit), the six girths in cm (0 or none: not measured), recordDate. */
    JSONObject saveOrUpdateDimension(Call call) {
        JSONObject values = new JSONObject(true);
        for (String girth : GIRTHS) {
            values.put(girth, call.get(girth) == null || call.get(girth).isEmpty() ? 0 : number(call.get(girth)));
        }
        JSONObject record = call.get("dimensionId") == null ? forDay("healthDimensions", call)
                : own("healthDimensions", "dimensionId", call);
        record.putAll(values);
        call.message = "保存成功";
        return Store.models("dimension", record);
    }

    JSONObject deleteDimension(Call call) {
        store.list("healthDimensions").remove(own("healthDimensions", "dimensionId", call));
        call.message = "删除成功";
        return null;
    }

    /** The user's records of a list, oldest first. */
    private List<Object> mine(String key, Call call) {
        String userId = call.needUser().getString("id");
        List<Object> out = new ArrayList<Object>();
        for (Object o : store.list(key)) {
            if (userId.equals(((JSONObject) o).getString("userId"))) out.add(o);
        }
        Collections.sort(out, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return Long.compare(((JSONObject) a).getLongValue("recordDate"), ((JSONObject) b).getLongValue("recordDate"));
            }
        });
        return out;
    }

    /** The user's record named by the id parameter. */
    private JSONObject own(String key, String idParam, Call call) {
        String id = call.need(idParam);
        for (Object o : mine(key, call)) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new Fail(0, "记录不存在");
    }

    /** The user's record of the day recordDate names, or a new one added to the list. */
    private JSONObject forDay(String key, Call call) {
        long day = MemberApi.millis(call.need("recordDate"), "y-M-d");
        if (day > System.currentTimeMillis()) throw new Fail(0, "不能记录以后的日期");
        for (Object o : mine(key, call)) {
            if (((JSONObject) o).getLongValue("recordDate") == day) return (JSONObject) o;
        }
        JSONArray list = store.list(key);
        JSONObject record = new JSONObject(true);
        record.put("id", Store.nextId(list));
        record.put("userId", call.needUser().getString("id"));
        record.put("recordDate", day);
        record.put("createTime", MemberApi.today("{yyyy-MM-dd HH:mm:ss}"));
        list.add(record);
        return record;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Fail(0, "数值格式错误");
        }
    }

    private static Calendar midnight() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
