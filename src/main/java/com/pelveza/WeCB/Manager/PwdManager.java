/*
 * Stores the login mobile number, password and user id in the "login_pwd" preferences file and
 * reads them back into a LoginCache. saveLoginPwd writes all three keys in one commit, getLoginPwd
 * reads them with null defaults, and clearPwd removes only the password so the mobile number and
 * user id stay. getVisitorPWD does not touch preferences: it builds a JSON string from the fixed
 * visitor account and password, using the same key names as the stored fields.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelveza.WeCB.bean.LoginCache;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class PwdManager {
    public static final String PERFERENCE_NAME = "login_pwd";

	public static final String BIND_MOBILE = "bind_mobile";
	public static final String PASSWORD = "password";
    public static final String USER_ID = "userId";

    public static Cookie cookie;
	
	public static final String VISITOR_ACCOUNT = "13800000000";
	public static final String VISITOR_PASSWORD = "VISITOR_PASSWORD_PLACEHOLDER";
    public static void saveLoginPwd(Context context, LoginCache loginCache){
        // A null context or cache is ignored without error, so nothing is written and earlier
        // values stay as they were.
        if(context == null || loginCache == null)
            return;
        
    	SharedPreferences sharedPreferences = context.getSharedPreferences(PERFERENCE_NAME, Context.MODE_APPEND);
		
		SharedPreferences.Editor  editor = sharedPreferences.edit();
		editor.putString(BIND_MOBILE, loginCache.getMobile());
		editor.putString(PASSWORD, loginCache.getPwd());
        editor.putString(USER_ID, loginCache.getUserId());
		// commit() writes synchronously, so a getLoginPwd call right after this sees the new
		// values.
		editor.commit();
	}

	/**
	 * Never returns null: when nothing has been saved, the returned cache holds null for the
	 * mobile number, password and user id.
	 */
	public static LoginCache getLoginPwd(Context context){
		SharedPreferences sp = context.getSharedPreferences(PERFERENCE_NAME, Context.MODE_APPEND);
		
		String bindMobile = sp.getString(BIND_MOBILE, null);
		String password = sp.getString(PASSWORD, null);
		
		LoginCache loginCache = new LoginCache();
		loginCache.setMobile(bindMobile);
		loginCache.setPwd(password);
        loginCache.setUserId(sp.getString(USER_ID, null));
		
		return loginCache;
	}
	
	public static void clearPwd(Context context){
		SharedPreferences sp = context.getSharedPreferences(PERFERENCE_NAME, Context.MODE_APPEND);
		
	    // Only the password key is removed, so a later getLoginPwd still returns the mobile number
	    // and user id with a null password.
	    sp.edit().remove(PASSWORD).commit();
	}
	
	public static String getVisitorPWD(Context context){
		String bindMobile = VISITOR_ACCOUNT;
		String password = VISITOR_PASSWORD;
		
		// The keys match the preference keys, so the visitor JSON has the same shape as a stored
		// login, for example {"bind_mobile":"13800000000","password":...}.
		JSONObject json = new JSONObject();	
		try {
			json.put(BIND_MOBILE, bindMobile);
			json.put(PASSWORD, password);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return json.toString();
	}
}
