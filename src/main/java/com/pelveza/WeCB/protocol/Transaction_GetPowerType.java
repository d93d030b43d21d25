package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;

import org.json.JSONObject;

public class Transaction_GetPowerType extends TransactionBase
{
	private JSONObject mPara;

	public Transaction_GetPowerType(TransactionEngine paramTransactionEngine,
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
		localBuilder.appendEncodedPath("getPowerTypeList.do");
		try
		{
			HttpRequest localHttpRequest = new HttpRequest(localBuilder.build()
					.toString(), "POST");
			if (null != PwdManager.cookie)
			{
				localHttpRequest.setCookie(PwdManager.cookie);
			}
			sendRequest(localHttpRequest);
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
