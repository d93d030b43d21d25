/*
 * Requests an agent's funds flow. Every key in the caller's parameter object becomes a query
 * parameter on a POST to the fundsFlows endpoint, and the PwdManager session cookie is attached
 * when present. The reply must carry a result code of 1 to reach notifyMessage; anything else goes
 * to notifyError.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;

import org.json.JSONObject;

import java.util.Iterator;

public class Transaction_AgentFundsFlow extends TransactionBase
{
	private JSONObject mPara;

	public Transaction_AgentFundsFlow(TransactionEngine transMgr,
			HttpEngine httpEngine, JSONObject para)
	{
		super(transMgr, httpEngine, 0);
		this.mPara = para;
	}

	public void onTransact()
	{
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		builder.appendEncodedPath("/api.shopserver.example");
		builder.appendEncodedPath("client/agent/fundsFlows.do");
		// A null parameter object sends the request with no query string. Values are converted
		// with optString, so {"page":2,"size":20} yields page=2 and size=20, and Uri.Builder
		// encodes them.
		if (null != mPara)
		{
			Iterator<String> keys = mPara.keys();
			while (keys.hasNext())
			{
				String key = keys.next();
				builder.appendQueryParameter(key, mPara.optString(key));
			}
		}
		try
		{
			HttpRequest request = new HttpRequest(builder.build()
					.toString(), "POST");
			if (null != PwdManager.cookie)
			{
				request.setCookie(PwdManager.cookie);
			}
			sendRequest(request);
			System.out.println(builder.build().toString());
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
			// The "result" text is parsed again and only code 1 counts as success. Parse failures
			// fall to the catch and report an error with the raw response.
			if (Integer.parseInt(new JSONObject(str).getString("code")) == 1)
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

	@Override
	public void onResponseError(int errCode, Object err)
	{
		super.onResponseError(errCode, err);
	}
}
