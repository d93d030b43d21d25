// Stands in for the app's backend server (stubs/server): /api/consultation, customers' consultations.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Consultations (newest first) and their replies (consultReplies, oldest first); a reply counts
 * on its consultation.
 */
final class ConsultApi {
    final Store store;

    ConsultApi(StandInServer server) {
        this.store = server.store;
        server.on("/api/consultation/", this, "getConsultations", "getReplyList", "saveReply");
    }

    JSONObject getConsultations(Call call) {
        call.needUser();
        return Store.models("consultation", Store.page(store.list("consultations"), call, 20));
    }

    /** themeId, page, pageSize. */
    JSONObject getReplyList(Call call) {
        // Looks the consultation up by themeId, so an unknown id fails before any reply is read;
        // the stored id string is then used for matching.
        String theme = consultation(call.need("themeId")).getString("id");
        List<Object> replies = new ArrayList<Object>();
        for (Object o : store.list("consultReplies")) {
            // saveReply stores themeId as the consultation's id string, so the replies it adds
            // match here by plain string equality.
            if (((JSONObject) o).getString("themeId").equals(theme)) replies.add(o);
        }
        JSONObject reply = new JSONObject(true);
        // Only the page's list is kept, nested as models.replys.reply.content; the page's other
        // fields are dropped.
        reply.put("content", Store.page(replies, call, 20).get("list"));
        JSONObject replys = new JSONObject(true);
        replys.put("reply", reply);
        return Store.models("replys", replys);
    }

    /** themeId, body: the user's reply. */
    JSONObject saveReply(Call call) {
        JSONObject user = call.needUser();
        JSONObject consultation = consultation(call.need("themeId"));
        String body = call.need("body");
        // One Date feeds both createDate and createDateString, so the millisecond and text forms
        // of a reply always agree.
        Date now = new Date();
        JSONObject who = new JSONObject(true);
        who.put("name", user.getString("realName"));
        who.put("nickName", user.getString("nickName"));
        JSONObject reply = new JSONObject(true);
        reply.put("themeId", consultation.getString("id"));
        reply.put("body", body);
        reply.put("createDate", now.getTime());
        reply.put("createDateString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        reply.put("user", who);
        // Appended at the end, which keeps consultReplies oldest first.
        store.list("consultReplies").add(reply);
        // getIntValue gives 0 when replyCounts is absent, so a consultation's first reply sets it
        // to 1.
        consultation.put("replyCounts", consultation.getIntValue("replyCounts") + 1);
        consultation.put("lastReplyDate", reply.getString("createDateString"));
        // Returns null, so the reply carries only this message.
        call.message = "回复成功";
        return null;
    }

    private JSONObject consultation(String id) {
        return Store.byId(store.list("consultations"), id, "咨询不存在");
    }
}
