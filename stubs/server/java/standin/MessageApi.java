// Stands in for the app's backend server (stubs/server): the system messages of each role.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Message types, and the messages of the user's role, newest first, paged, of one msgType when it
 * is given and created at or after createTimeBegin when that is given.
 */
final class MessageApi {
    final Store store;

    MessageApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/msginfo/", this, "getMsgTypeList", "pageMsgInfo");
    }

    JSONObject getMsgTypeList(Call call) {
        return Store.models("msgTypeList", store.list("msgTypes"));
    }

    JSONObject pageMsgInfo(Call call) {
        String role = call.needUser().getString("powerType");
        String type = call.get("msgType");
        String since = call.get("createTimeBegin");
        List<Object> found = new ArrayList<Object>();
        for (Object o : store.list("messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("powerType").equals(role) && (type == null || type.isEmpty() || type.equals(m.getString("msgType")))
                    && (since == null || since.isEmpty() || m.getString("createTimeString").compareTo(since) >= 0)) {
                found.add(m);
            }
        }
        return Store.models("page", Store.page(found, call, 20));
    }

    /** A message the backend issues itself: the next id, stamped now, first in the list. */
    static void issue(Store store, JSONObject message) {
        Date date = new Date();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        message.put("id", String.valueOf(Store.nextId(store.list("messages"))));
        message.put("createTime", String.valueOf(date.getTime()));
        message.put("createTimeString", now);
        message.put("updateTimeString", now);
        store.list("messages").add(0, message);
    }
}
