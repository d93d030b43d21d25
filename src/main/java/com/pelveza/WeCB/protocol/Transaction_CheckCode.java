package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.Manager.LoginManager;

import java.util.Iterator;

import org.apache.http.cookie.Cookie;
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
			builder.appendQueryParameter("bindMobile",
					this.mPara.getString("bindMobile"));
			builder.appendQueryParameter("checkNumber",
					this.mPara.getString("checkNumber"));
			HttpRequest request = new HttpRequest(builder.build()
					.toString(), "POST");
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
			String str = resObj.getString("result");
			JSONObject resultJson = new JSONObject(str);
			// keep the session cookie for the following requests
			Iterator iterator=http.getCookies().iterator(); 
	        while (iterator.hasNext()) 
	        { 
	            Cookie cookie = (Cookie) iterator.next(); 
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
