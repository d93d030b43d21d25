/*
 * Keeps login state in the "login_pwd" preferences file. The bound mobile number, password and
 * user id go in as a LoginCache, and the user profile is saved as fastjson text under "userInfo".
 * The save methods return silently on null input. clearPassword and clearUserInfo each remove one
 * key, so the other entries stay.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.bean.UserBean;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager{
  
  public static Cookie cookie;

  /**
   * The returned cache is never null; any field that was never saved is null.
   */
  public static LoginCache getLoginCache(Context context) {
    SharedPreferences sp = context.getSharedPreferences("login_pwd",
        Context.MODE_APPEND);
    String mobile = sp.getString("bind_mobile", null);
    String pwd = sp.getString("password", null);
    LoginCache cache = new LoginCache();
    cache.setMobile(mobile);//手机号
    cache.setPwd(pwd);//密码
    cache.setUserId(sp.getString("userId", null));//用户ID
    return cache;
  }

    public static void clearPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_pwd",
                Context.MODE_APPEND);
        sp.edit().remove("password").commit();
    }

    /**
     * Returns a JSON string with fixed bind_mobile and password entries, independent of anything
     * stored in preferences.
     */
    public static String getDefaultLoginJson(Context context){
        JSONObject userInfo=new JSONObject();
        try {
            userInfo.put("bind_mobile", "13800000000");
            userInfo.put("password", "<PASSWORD>");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo.toString();
    }

  public static void saveLoginCache(Context context, LoginCache loginCache) {
    if (context == null || loginCache == null) {
      return;
    }

    SharedPreferences sp = context.getSharedPreferences("login_pwd",
        Context.MODE_APPEND);

    SharedPreferences.Editor e = sp.edit();
    // A null getter value is written as null, which SharedPreferences treats as removing that key.
    e.putString("bind_mobile", loginCache.getMobile());
    e.putString("password", loginCache.getPwd());
    e.putString("userId", loginCache.getUserId());
    e.commit();
  }

  public static void saveUserInfo(UserBean mUser,Context context){
      if (mUser == null || context == null) {
          return;
      }
      String json = JSON.toJSONString(mUser);
      context.getSharedPreferences("login_pwd",Context.MODE_APPEND)
              .edit().putString("userInfo",json).commit();
  }

  public static void clearUserInfo(Context context){
      context.getSharedPreferences("login_pwd",Context.MODE_APPEND)
              .edit().remove("userInfo").commit();
  }

  /**
   * Returns null when context is null or no profile was saved; otherwise it parses the fastjson
   * text written by saveUserInfo with JsonUtils.
   */
  public static UserBean getUserInfo(Context context){
      UserBean mUser = null;
      if(context != null) {
          String json = context.getSharedPreferences("login_pwd",Context.MODE_APPEND)
                  .getString("userInfo", null);
          if (json != null) {
              mUser = JsonUtils.fromJson(json, UserBean.class);
          }
      }
      return mUser;
  }
}
