// Stands in for the app's backend server (stubs/server): members' visit records and reminders (alert messages).
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Visit ("contact") records and their types, reminders of the caller's shop with their suggested
 * texts. Times are kept as epoch milliseconds in text, as the app reads them.
 * A day window (createTimeBeginPO/createTimeEndPO) selects the reminders falling due in it.
 */
final class VisitApi {
    final Store store;

    VisitApi(StandInServer server) {
        this.store = server.store;
        server.on("/api/ApiAlertMsg/", this, "getShopUserById", "typeList", "contactRecordList", "saveContactRecord",
                "updateContactRecord", "deleteContactRecord", "getAlertMsgList", "saveAlertMsg", "updateAlertMsg",
                "deleteAlertMsg", "getRemindContents");
        for (Object o : store.list("alertMsgs")) MemberApi.stamp((JSONObject) o, "remindTime", "remindTimePO", "createTime");
        for (Object o : store.list("contactRecords")) MemberApi.stamp((JSONObject) o, "createTime");
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Any "y-M-d H:m:s" text as epoch milliseconds. */
    static long time(String text) {
        return MemberApi.millis(text.trim(), "y-M-d H:m:s");
    }

    JSONObject getShopUserById(Call call) {
        return Store.models("shopUser", MemberApi.member(store, call, call.need("id")));
    }

    JSONObject typeList(Call call) {
        return Store.models("contactRecordType", Store.page(store.list("contactRecordTypes"), call, 20));
    }

    JSONObject getRemindContents(Call call) {
        return Store.models("remindList", Store.page(store.list("remindContents"), call, 20));
    }

    private JSONObject type(String id) {
        return Store.byId(store.list("contactRecordTypes"), id, "类型不存在");
    }

    /** The member's records, newest first. */
    JSONObject contactRecordList(Call call) {
        String userId = MemberApi.member(store, call, call.need("userId")).getString("id");
        List<Object> found = new ArrayList<Object>();
        for (Object o : store.list("contactRecords")) {
            if (((JSONObject) o).getString("userId").equals(userId)) found.add(o);
        }
        return Store.models("contactRecord", Store.page(found, call, 20));
    }

    JSONObject saveContactRecord(Call call) {
        JSONObject member = MemberApi.member(store, call, call.need("userId"));
        JSONObject record = new JSONObject(true);
        record.put("id", Store.nextId(store.list("contactRecords")));
        record.put("shopId", member.getInteger("shopId"));
        record.put("userId", member.getInteger("id"));
        record.put("empId", call.getInt("empId", call.needUser().getIntValue("id")));
        record.put("createTime", now());
        fillRecord(record, call);
        store.list("contactRecords").add(0, record);
        call.message = "保存成功";
        return null;
    }

    JSONObject updateContactRecord(Call call) {
        fillRecord(Store.byId(store.list("contactRecords"), call.need("id"), "回访记录不存在"), call);
        call.message = "修改成功";
        return null;
    }

    private void fillRecord(JSONObject record, Call call) {
        String content = call.need("content");
        JSONObject type = type(call.need("recordType"));
        record.put("recordType", type.getInteger("id"));
        record.put("recordName", type.getString("name"));
        record.put("content", content);
        record.put("status", call.getInt("status", record.getIntValue("status")));
        record.put("updateTime", now());
    }

    JSONObject deleteContactRecord(Call call) {
        store.list("contactRecords").remove(Store.byId(store.list("contactRecords"), call.need("id"), "回访记录不存在"));
        call.message = "删除成功";
        return null;
    }

    /** The shop's reminders of one member (userId), or those falling due in a time window. */
    JSONObject getAlertMsgList(Call call) {
        Integer shopId = call.needUser().getInteger("shopId");
        String userId = call.get("userId");
        String from = call.get("createTimeBeginPO");
        String to = call.get("createTimeEndPO");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (Object o : store.list("alertMsgs")) {
            JSONObject msg = (JSONObject) o;
            long due = msg.getLongValue("remindTime");
            if (!msg.getInteger("shopId").equals(shopId)
                    || userId != null && !userId.equals(msg.getString("userId"))
                    || from != null && due < time(from)
                    || to != null && due > time(to)) continue;
            found.add(msg);
        }
        return Store.models("msgList", Store.page(found, call, 20));
    }

    JSONObject saveAlertMsg(Call call) {
        JSONObject member = MemberApi.member(store, call, call.need("userId"));
        JSONObject msg = new JSONObject(true);
        msg.put("id", Store.nextId(store.list("alertMsgs")));
        msg.put("shopId", member.getInteger("shopId"));
        msg.put("userId", member.getLongValue("id"));
        msg.put("empId", call.getInt("empId", call.needUser().getIntValue("id")));
        msg.put("type", 1);
        msg.put("status", 0);
        msg.put("userName", member.getString("name"));
        msg.put("userPhone", member.getString("mphone"));
        msg.put("userProfile", member.getString("profile"));
        msg.put("createTime", now());
        fillAlert(msg, call);
        store.list("alertMsgs").add(msg);
        call.message = "保存成功";
        return null;
    }

    JSONObject updateAlertMsg(Call call) {
        fillAlert(Store.byId(store.list("alertMsgs"), call.need("id"), "提醒不存在"), call);
        call.message = "修改成功";
        return null;
    }

    private void fillAlert(JSONObject msg, Call call) {
        String text = call.need("msg");
        String due = String.valueOf(time(call.need("remindTimePO")));
        JSONObject type = type(call.need("recordType"));
        msg.put("msg", text);
        msg.put("title", type.getString("name"));
        msg.put("recordType", type.getInteger("id"));
        msg.put("recordName", type.getString("name"));
        msg.put("remindTime", due);
        msg.put("remindTimePO", due);
    }

    JSONObject deleteAlertMsg(Call call) {
        store.list("alertMsgs").remove(Store.byId(store.list("alertMsgs"), call.need("id"), "提醒不存在"));
        call.message = "删除成功";
        return null;
    }
}
