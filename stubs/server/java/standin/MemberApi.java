// Stands in for the app's backend server (stubs/server): the shop's members, their purchases, remarks and SMS, and the shop's phone and SMS settings.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The members of the logged-in user's shop (seed "shopUsers", dates written "{pattern}" are filled
 * with today's date at start), sorted by spelling; their orders ("userOrders"), remark types and
 * remarks. A sent SMS is stored in "sentSms": there is no SMS gateway. The shop's settings
 * ("systemConfigs") say whether members' phones are shown and SMS go through the system.
 */
final class MemberApi {
    final Store store;

    MemberApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileuser/", this, "getShopUser", "updateShopUser", "listBirth", "getShopUserConsumes",
                "listRemarkType", "listRemark", "addRemark", "updateRemark", "deleteRemark", "sendSmsMsg",
                "getSmsAndPhoneConfig");
        for (Object o : store.list("shopUsers")) {
            JSONObject member = (JSONObject) o;
            member.put("birthdayString", today(member.getString("birthdayString")));
            member.put("birthday", millis(member.getString("birthdayString"), "yyyy-MM-dd"));
        }
        for (Object o : store.list("userOrders")) stamp((JSONObject) o, "createTime");
    }

    /** The app reads these times as epoch milliseconds in text: a seeded "y-M-d H:m:s" (with "{pattern}"s) becomes that. */
    static void stamp(JSONObject record, String... fields) {
        for (String field : fields) {
            String text = today(record.getString(field));
            if (text != null && text.contains("-")) record.put(field, String.valueOf(millis(text, "y-M-d H:m:s")));
        }
    }

    /** Replaces each "{pattern}" in text by today's date in that SimpleDateFormat pattern. */
    static String today(String text) {
        if (text == null) return null;
        int open;
        while ((open = text.indexOf('{')) >= 0) {
            int close = text.indexOf('}', open);
            text = text.substring(0, open) + new SimpleDateFormat(text.substring(open + 1, close)).format(new Date())
                    + text.substring(close + 1);
        }
        return text;
    }

    static long millis(String text, String pattern) {
        try {
            return text == null || text.isEmpty() ? 0 : new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            throw new Fail(0, "日期格式错误");
        }
    }

    /** The members of the caller's shop, by spelling. */
    static List<JSONObject> members(Store store, Call call) {
        Integer shopId = call.needUser().getInteger("shopId");
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : store.list("shopUsers")) {
            if (((JSONObject) o).getInteger("shopId").equals(shopId)) out.add((JSONObject) o);
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return a.getString("spell").compareTo(b.getString("spell"));
            }
        });
        return out;
    }

    static JSONObject member(Store store, Call call, String id) {
        for (JSONObject m : members(store, call)) {
            if (m.getString("id").equals(id)) return m;
        }
        throw new Fail(0, "会员不存在");
    }

    static JSONArray items(JSONObject page) {
        return page.getJSONArray("list");
    }

    /** sortColumns=SPELL; namePhone matches a part of the name or phone. */
    JSONObject getShopUser(Call call) {
        String namePhone = call.get("namePhone");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject m : members(store, call)) {
            if (namePhone == null || m.getString("name").contains(namePhone) || m.getString("mphone").contains(namePhone)) {
                found.add(m);
            }
        }
        return Store.models("shopUserList", items(Store.page(found, call, 20)));
    }

    JSONObject updateShopUser(Call call) {
        JSONObject m = member(store, call, call.need("id"));
        if (call.need("name").trim().isEmpty()) throw new Fail(0, "姓名不能为空");
        for (String key : new String[]{"name", "qq", "wechat", "address"}) {
            if (call.get(key) != null) m.put(key, call.get(key));
        }
        m.put("sex", call.getInt("sex", m.getIntValue("sex")));
        m.put("birthFlag", call.getInt("birthFlag", 1));
        String birthday = call.get("birthday");
        if (birthday != null && !birthday.isEmpty()) {
            m.put("birthday", millis(birthday, "yyyy-MM-dd"));
            m.put("birthdayString", new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.getLongValue("birthday"))));
        }
        if (call.files.containsKey("userPict")) {
            // Only a path is recorded, built from the member id and the picture's byte count.
            // Unlike MeApi.updateBaseInfo, the uploaded bytes are not put into store.uploads.
            m.put("profile", "/upload/member/" + m.getString("id") + "_" + call.files.get("userPict").length + ".jpg");
        }
        call.message = "保存成功";
        return Store.models("shopUser", m);
    }

    /** The members whose birthday (month and day) is today. */
    JSONObject listBirth(Call call) {
        String day = new SimpleDateFormat("MM-dd").format(new Date());
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject m : members(store, call)) {
            String birthday = m.getString("birthdayString");
            if (birthday != null && birthday.endsWith(day)) found.add(m);
        }
        return Store.models("userBirth", Store.page(found, call, 20));
    }

    /** The member's orders, newest first as stored. */
    JSONObject getShopUserConsumes(Call call) {
        String id = member(store, call, call.need("id")).getString("id");
        List<Object> orders = new ArrayList<Object>();
        for (Object o : store.list("userOrders")) {
            if (((JSONObject) o).getString("userId").equals(id)) orders.add(o);
        }
        return Store.models("userOrderList", items(Store.page(orders, call, 20)));
    }

    JSONObject listRemarkType(Call call) {
        return Store.models("userRemarkTypes", items(Store.page(store.list("remarkTypes"), call, 20)));
    }

    JSONObject listRemark(Call call) {
        String id = member(store, call, call.need("userId")).getString("id");
        List<Object> remarks = new ArrayList<Object>();
        for (Object o : store.list("remarks")) {
            if (((JSONObject) o).getString("userId").equals(id)) remarks.add(o);
        }
        return Store.models("shopUserRemarkList", items(Store.page(remarks, call, 20)));
    }

    JSONObject addRemark(Call call) {
        JSONObject m = member(store, call, call.need("userId"));
        JSONObject remark = new JSONObject(true);
        remark.put("id", Store.nextId(store.list("remarks")));
        remark.put("shopId", m.getInteger("shopId"));
        remark.put("userId", m.getString("id"));
        remark.put("userName", m.getString("name"));
        remark.put("createTime", System.currentTimeMillis());
        fillRemark(remark, call);
        store.list("remarks").add(0, remark);
        call.message = "添加成功";
        return Store.models("shopUserRemark", remark);
    }

    JSONObject updateRemark(Call call) {
        JSONObject remark = remark(call.need("id"));
        fillRemark(remark, call);
        call.message = "修改成功";
        return Store.models("shopUserRemark", remark);
    }

    JSONObject deleteRemark(Call call) {
        store.list("remarks").remove(remark(call.need("id")));
        call.message = "删除成功";
        return null;
    }

    private JSONObject remark(String id) {
        return Store.byId(store.list("remarks"), id, "备注不存在");
    }

    private void fillRemark(JSONObject remark, Call call) {
        String text = call.need("remark");
        String type = call.need("remarkType");
        for (Object o : store.list("remarkTypes")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("id").equals(type)) {
                remark.put("remark", text);
                remark.put("remarkType", t.getInteger("id"));
                remark.put("typeName", t.getString("typeName"));
                return;
            }
        }
        throw new Fail(0, "备注类型不存在");
    }

    /** Stored, not sent: the stand-in has no SMS gateway. */
    JSONObject sendSmsMsg(Call call) {
        JSONObject sms = new JSONObject(true);
        sms.put("phone", call.need("phone"));
        sms.put("content", call.need("content"));
        sms.put("sender", call.needUser().getString("bindMobile"));
        store.list("sentSms").add(sms);
        call.message = "发送成功";
        return null;
    }

    /** The phone and SMS settings of the caller's shop. */
    JSONObject getSmsAndPhoneConfig(Call call) {
        Integer shopId = call.needUser().getInteger("shopId");
        List<Object> found = new ArrayList<Object>();
        for (Object o : store.list("systemConfigs")) {
            if (((JSONObject) o).getInteger("shopId").equals(shopId)) found.add(o);
        }
        return Store.models("config", found);
    }
}
