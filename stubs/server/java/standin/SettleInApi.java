// Stands in for the app's backend server (stubs/server): the merchant settle-in calls of /client/mobileuser.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A settle-in application: an SMS code for the applicant's phone (kept with the password codes,
 * no SMS gateway), then the application, refused for a wrong code, a phone that already has an
 * account or an application, and stored otherwise.
 */
final class SettleInApi {
    final StandInServer server;
    final List<JSONObject> applications = new ArrayList<JSONObject>();

    SettleInApi(StandInServer server) {
        this.server = server;
        server.on("/client/mobileuser/", this, "genCheckCode", "shopApply");
    }

    /** phone, type (1: settle-in): issues a new 6-digit code for that phone. */
    JSONObject genCheckCode(Call call) {
        String phone = call.need("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(2, "手机号格式不正确");
        server.issueSmsCode(phone);
        call.message = "验证码已发送";
        return null;
    }

    /** bindMobile, checkCode, psd (plain), supplyName (shop), realName (contact). */
    JSONObject shopApply(Call call) {
        String phone = call.need("bindMobile");
        String code = server.smsCodes.get(phone);
        if (code == null || !code.equals(call.get("checkCode"))) throw new Fail(4, "验证码错误");
        if (server.store.userByPhone(phone) != null) throw new Fail(6, "该手机号已注册");
        for (JSONObject a : applications) {
            if (a.getString("bindMobile").equals(phone)) throw new Fail(6, "该手机号已提交入驻申请");
        }
        server.smsCodes.remove(phone);
        JSONObject application = new JSONObject(true);
        application.put("bindMobile", phone);
        application.put("psd", md5(call.need("psd")));
        application.put("supplyName", call.need("supplyName"));
        application.put("realName", call.need("realName"));
        application.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        applications.add(application);
        call.message = "申请已提交，请等待审核";
        return null;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
