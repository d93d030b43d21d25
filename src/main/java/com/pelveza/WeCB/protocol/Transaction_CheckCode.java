/*
 * Submits a mobile number and check number to the password recovery endpoint and captures the
 * session cookie from the reply. onTransact posts both values as a UTF-8 URL-encoded form body and
 * attaches no existing cookie. onResponseSuccess stores the JSESSIONID cookie into both PwdManager
 * and LoginManager. The cookie-bearing requests in this package attach that cookie, so requests
 * made after this reply carry its session.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.Manager.LoginManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Transaction_CheckCode extends TransactionBase
{
	private JSONObject mPara;

	public Transaction_CheckCode(TransactionEngine transMgr,
			HttpEngine httpEngine, JSONObject para)
	{
		super(transMgr, httpEngine, 0);
		this.mPara = para;
	}

	public void onTransact()
	{
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		builder.appendEncodedPath("/api.shopserver.example/client/mobileuser");
		builder.appendEncodedPath("getPsdRecovery.do");
		try
		{
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			// getString throws if either key is absent, and a null parameter object throws too.
			// The catch only prints, so no request is sent and no listener is notified.
			form.add(new BasicNameValuePair("bindMobile", this.mPara.getString("bindMobile")));
			form.add(new BasicNameValuePair("checkNumber", this.mPara.getString("checkNumber")));
			HttpRequest request = new HttpRequest(builder.build()
					.toString(), "POST");
			request.setHttpEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			sendRequest(request);
			return;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onResponseSuccess(JSONObject resObj,
			IHttp http)
	{
		try
		{
			// The result is parsed before the cookie scan, so a missing or malformed "result"
			// skips storing the cookie and goes straight to notifyError.
			String str = resObj.getString("result");
			JSONObject resultJson = new JSONObject(str);
			// keep the session cookie for the following requests
			Iterator iterator=http.getCookies().iterator(); 
	        while (iterator.hasNext()) 
	        { 
	            Cookie cookie = (Cookie) iterator.next(); 
	            // The cookie is stored whatever the code turns out to be, so a rejected check
	            // still replaces the saved session. Only the first JSESSIONID is kept.
	            if (cookie.getName().equals("JSESSIONID"))
	            {
	            		PwdManager.cookie = LoginManager.cookie = cookie;
	            		break;
	            }
	        } 
	        if (Integer.parseInt(resultJson.getString("code")) == 1)
			{
				notifyMessage(resObj);
				return;
			}
			notifyError(resObj);
			return;
		} catch (Exception e)
		{
			e.printStackTrace();
			notifyError(resObj);
		}
	}
}
