// Stands in for the app's backend server (stubs/server): /client/chatlog chat messages.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat messages kept per sender and receiver ("chatLogs"): the sender saves one, the receiver
 * (told by push) fetches it by id. Also the staff a customer may talk to ("beauticians").
 */
final class ChatApi {
    final StandInServer server;
    final Store store;

    ChatApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        server.on("/client/chatlog/", this, "saveChatLog", "saveChatLogByEmp", "getChatLogById",
                "getBeauticianList", "getEmployeeType");
    }

    /** page, pageSize, typeId?: the shop's staff to talk to, online (isLogin 1) while logged in. */
    JSONObject getBeauticianList(Call call) {
        call.needUser();
        String typeId = call.get("typeId");
        List<JSONObject> staff = new ArrayList<JSONObject>();
        for (Object o : store.list("beauticians")) {
            JSONObject info = (JSONObject) ((JSONObject) o).clone();
            if (typeId != null && !typeId.equals(info.getString("typeId"))) continue;
            info.put("isLogin", 0);
            for (StandInServer.Session session : server.sessions.values()) {
                if (session.user != null && session.user.getString("id").equals(info.getString("id"))) info.put("isLogin", 1);
            }
            staff.add(info);
        }
        return Store.models("employeeInfo", Store.page(staff, call, 20));
    }

    /** The staff types. */
    JSONObject getEmployeeType(Call call) {
        return Store.models("employeeType", Store.models("result", store.list("employeeTypes")));
    }

    /** receiverId, receiverName, msgType (1 text, 2 picture), content or pictureFile: a customer's message. */
    JSONObject saveChatLog(Call call) {
        return save(call, call.needUser());
    }

    /** The same, sent by a beautician (an employee). */
    JSONObject saveChatLogByEmp(Call call) {
        JSONObject user = call.needUser();
        if (user.getIntValue("powerType") != 2) throw new Fail(0, "仅员工可以回复");
        return save(call, user);
    }

    /** chatLogId: one message, for its sender or receiver; the receiver's read marks it read. */
    JSONObject getChatLogById(Call call) {
        JSONObject user = call.needUser();
        long id = Long.parseLong(call.need("chatLogId"));
        for (Object o : store.list("chatLogs")) {
            JSONObject log = (JSONObject) o;
            if (log.getLongValue("id") != id) continue;
            boolean receiver = log.getString("receiverId").equals(user.getString("id"));
            if (!receiver && !log.getString("senderId").equals(user.getString("id"))) break;
            if (receiver) log.put("readStatus", 1);
            return Store.models("chatLog", log);
        }
        throw new Fail(0, "消息不存在");
    }

    private JSONObject save(Call call, JSONObject sender) {
        JSONObject receiver = null;
        String receiverId = call.need("receiverId");
        for (Object o : store.list("users")) {
            if (((JSONObject) o).getString("id").equals(receiverId)) receiver = (JSONObject) o;
        }
        if (receiver == null) throw new Fail(0, "接收人不存在");
        int msgType = call.getInt("msgType", 1);
        String content = call.get("content") == null ? "" : call.get("content");
        long id = Store.nextId(store.list("chatLogs"));
        String pictureUrl = "";
        if (msgType == 2) {
            byte[] picture = call.files.get("pictureFile");
            if (picture == null) throw new Fail(0, "请选择图片");
            pictureUrl = "/upload/chat/" + id + ".jpg";
            store.uploads.put(pictureUrl, picture);
        } else if (content.trim().isEmpty()) {
            throw new Fail(0, "消息内容不能为空");
        }
        long now = System.currentTimeMillis();
        JSONObject log = new JSONObject(true);
        log.put("id", id);
        log.put("senderId", Long.parseLong(sender.getString("id")));
        log.put("senderName", sender.getString("realName"));
        log.put("receiverId", Long.parseLong(receiverId));
        log.put("receiverName", receiver.getString("realName"));
        log.put("createTime", now);
        log.put("updateTime", now);
        log.put("content", content);
        log.put("profile", sender.getString("profile"));
        log.put("pictureUrl", pictureUrl);
        log.put("msgType", msgType);
        log.put("synced", 0);
        log.put("readStatus", 0);
        store.list("chatLogs").add(log);
        return Store.models("chatLog", log);
    }
}
