// Stands in for the app's backend server (stubs/server): /client/mobileuser login, password and start calls.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

/**
 * Login, logout, password recovery by SMS code, password change, update check, roles, IM
 * keep-alive (device registration is PushApi's).
 */
final class UserApi {
    final StandInServer server;
    final Store store;

    UserApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        server.on("/client/mobileuser/", this, "login", "loginOut", "getPsdCheckNo", "getPsdRecovery",
                "setPsd", "resetPsd", "forceUpdate", "getPowerTypeList", "checkLogin");
    }

    /** bindMobile, psd (md5): opens a session for the user. */
    JSONObject login(Call call) {
        JSONObject user = registered(call.need("bindMobile"));
        if (!user.getString("psd").equalsIgnoreCase(call.get("psd"))) throw new Fail(3, "密码错误");
        call.newSession().user = user;
        call.message = "登录成功";
        return Store.models("mobileUser", store.mobileUser(user));
    }

    JSONObject loginOut(Call call) {
        JSONObject user = call.user();
        if (user != null) {
            for (Iterator<StandInServer.Session> it = server.sessions.values().iterator(); it.hasNext(); ) {
                if (it.next().user == user) it.remove();
            }
        }
        call.message = "已退出登录";
        return null;
    }

    /** bindMobile: issues a new 6-digit code for that phone (logged, no SMS gateway). */
    JSONObject getPsdCheckNo(Call call) {
        String phone = registered(call.need("bindMobile")).getString("bindMobile");
        server.issueSmsCode(phone);
        call.message = "验证码已发送";
        return null;
    }

    /** bindMobile, checkNumber: a matching code opens a recovery session holding psdId. */
    JSONObject getPsdRecovery(Call call) {
        JSONObject user = registered(call.need("bindMobile"));
        String phone = user.getString("bindMobile");
        String code = server.smsCodes.get(phone);
        if (code == null || !code.equals(call.get("checkNumber"))) throw new Fail(4, "验证码错误");
        server.smsCodes.remove(phone);
        StandInServer.Session session = call.newSession();
        session.recoverUser = user;
        session.psdId = String.valueOf(100000 + server.random.nextInt(900000));
        return Store.models("psdId", session.psdId);
    }

    /** psdId, pwd (md5), in the session getPsdRecovery opened. */
    JSONObject setPsd(Call call) {
        StandInServer.Session session = call.session;
        if (session == null || session.psdId == null || !session.psdId.equals(call.get("psdId"))) {
            throw new Fail(5, "会话已失效，请重新获取验证码");
        }
        session.recoverUser.put("psd", call.need("pwd").toLowerCase());
        session.psdId = null;
        call.message = "密码设置成功";
        return null;
    }

    /** psd (md5 of the old password), newPsd (md5). */
    JSONObject resetPsd(Call call) {
        JSONObject user = call.needUser();
        if (!user.getString("psd").equalsIgnoreCase(call.get("psd"))) throw new Fail(3, "原密码错误");
        user.put("psd", call.need("newPsd").toLowerCase());
        call.message = "密码修改成功";
        return null;
    }

    /** version (the app's): updateMethod is the configured one when the served version is newer, else 0. */
    JSONObject forceUpdate(Call call) {
        JSONObject seed = store.config();
        JSONObject config = new JSONObject(true);
        config.put("version", seed.getString("version"));
        config.put("versionLog", seed.getString("versionLog"));
        config.put("url", server.url() + seed.getString("url"));
        config.put("updateMethod", newer(seed.getString("version"), call.get("version")) ? seed.getIntValue("updateMethod") : 0);
        return Store.models("config", config);
    }

    JSONObject getPowerTypeList(Call call) {
        JSONObject user = call.needUser();
        JSONArray list = new JSONArray();
        for (Object type : user.getJSONArray("powerTypes")) {
            JSONObject item = new JSONObject(true);
            item.put("id", user.getString("id") + "-" + type);
            item.put("userId", user.getString("id"));
            item.put("powerType", type);
            item.put("powerTypeDesc", store.roleName((Integer) type));
            item.put("createTime", user.getString("createTime"));
            list.add(item);
        }
        return Store.models("powerTypeList", list);
    }

    /** bindMobile: succeeds while that user holds a login. */
    JSONObject checkLogin(Call call) {
        JSONObject user = registered(call.need("bindMobile"));
        for (StandInServer.Session session : server.sessions.values()) {
            if (session.user == user) return null;
        }
        throw new Fail(5, "登录已失效，请重新登录");
    }

    private JSONObject registered(String phone) {
        JSONObject user = store.userByPhone(phone);
        if (user == null) throw new Fail(2, "该手机号未注册");
        return user;
    }

    /** True when dotted version a is above b (a missing b counts as oldest). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
