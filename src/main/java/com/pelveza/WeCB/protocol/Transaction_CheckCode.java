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

	public Transaction_CheckCode(TransactionEngine paramTransactionEngine,
			HttpEngine paramHttpEngine, JSONObject paramJSONObject)
	{
		super(paramTransactionEngine, paramHttpEngine, 0);
		this.mPara = paramJSONObject;
	}

	public void onTransact()
	{
		Uri.Builder localBuilder = new Uri.Builder();
		localBuilder.scheme("http");
		localBuilder.appendEncodedPath("/api.shopserver.example/client/mobileuser");
		localBuilder.appendEncodedPath("getPsdRecovery.do");
		try
		{
			localBuilder.appendQueryParameter("bindMobile",
					this.mPara.getString("bindMobile"));
			localBuilder.appendQueryParameter("checkNumber",
					this.mPara.getString("checkNumber"));
			HttpRequest localHttpRequest = new HttpRequest(localBuilder.build()
					.toString(), "POST");
			sendRequest(localHttpRequest);
			return;
		} catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	@Override
	public void onResponseSuccess(JSONObject paramJSONObject,
			IHttp paramIHttp)
	{
		try
		{
			String str = paramJSONObject.getString("result");
			JSONObject localJSONObject = new JSONObject(str);
			// keep the session cookie for the following requests
			Iterator iterator=paramIHttp.getCookies().iterator(); 
	        while (iterator.hasNext()) 
	        { 
	            Cookie cookie = (Cookie) iterator.next(); 
	            if (cookie.getName().equals("JSESSIONID"))
	            {
	            		PwdManager.cookie = LoginManager.cookie = cookie;
	            		break;
	            }
	        } 
	        if (Integer.parseInt(localJSONObject.getString("code")) == 1)
			{
				notifyMessage(paramJSONObject);
				return;
			}
			notifyError(paramJSONObject);
			return;
		} catch (Exception localException)
		{
			localException.printStackTrace();
			notifyError(paramJSONObject);
		}
	}
}
