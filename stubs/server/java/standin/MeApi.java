// Stands in for the app's backend server (stubs/server): the "Me" tab's calls.
package standin;

import com.alibaba.fastjson.JSONObject;

/**
 * Switching the user's role, saving the profile (fields and avatar), and storing feedback.
 */
final class MeApi {
    /** The profile fields updateBaseInfo.do takes; others are ignored. */
    static final String[] PROFILE = {"nickName", "realName", "sex", "address", "description", "birthday", "birthtype"};

    final Store store;

    MeApi(StandInServer server) {
        this.store = server.store;
        server.on("/client/mobileuser/", this, "updatePowerType", "updateBaseInfo");
        server.on("/client/system/", this, "addFeedBack");
    }

    /** powerType: one of the user's roles becomes the current one, for this and every later login. */
    JSONObject updatePowerType(Call call) {
        JSONObject user = call.needUser();
        int type = call.getInt("powerType", 0);
        if (!user.getJSONArray("powerTypes").contains(type)) throw new Fail(0, "没有该角色");
        user.put("powerType", type);
        call.message = "切换成功";
        return null;
    }

    /** The fields sent are stored; a userPict file becomes the new avatar. Answers the saved user. */
    JSONObject updateBaseInfo(Call call) {
        JSONObject user = call.needUser();
        for (String field : PROFILE) {
            if (call.get(field) != null) user.put(field, call.get(field));
        }
        byte[] picture = call.files.get("userPict");
        if (picture != null && picture.length > 0) {
            String path = "upload/profile/" + user.getString("id") + "_" + (store.uploads.size() + 1) + ".jpg";
            store.uploads.put("/" + path, picture);
            user.put("profile", path);
        }
        call.message = "修改成功";
        return Store.models("mobileUser", store.mobileUser(user));
    }

    /** content: kept with the sender (seed list "feedback"), refused when blank. */
    JSONObject addFeedBack(Call call) {
        JSONObject user = call.user();
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) throw new Fail(0, "反馈内容不能为空");
        JSONObject item = new JSONObject(true);
        item.put("userId", user == null ? null : user.getString("id"));
        item.put("content", content);
        item.put("time", System.currentTimeMillis());
        store.list("feedback").add(item);
        return null;
    }
}
