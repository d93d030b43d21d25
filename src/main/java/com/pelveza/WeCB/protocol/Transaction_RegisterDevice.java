package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.engine.HttpDataEngine;

import org.json.JSONObject;

public class Transaction_RegisterDevice extends TransactionBase
{
  private JSONObject mPara;

  public Transaction_RegisterDevice(TransactionEngine paramTransactionEngine, HttpEngine paramHttpEngine, JSONObject paramJSONObject)
  {
    super(paramTransactionEngine, paramHttpEngine,0);
    this.mPara = paramJSONObject;
  }

  public void onTransact()
  {
    Uri.Builder localBuilder = new Uri.Builder();
    localBuilder.scheme("http");
    localBuilder.appendEncodedPath("/app.example/client/mobileuser");
    localBuilder.appendEncodedPath("registerDevice.do");
    localBuilder.appendQueryParameter("name", this.mPara.optString("name"));
    localBuilder.appendQueryParameter("token", this.mPara.optString("token"));
    localBuilder.appendQueryParameter("deviceType", this.mPara.optString("deviceType"));
    localBuilder.appendQueryParameter("pushType", this.mPara.optString("pushType"));
    localBuilder.appendQueryParameter("status", this.mPara.optString("status"));
    try
    {
      HttpRequest localHttpRequest = new HttpRequest(localBuilder.build().toString(), "POST");
      if (PwdManager.cookie != null) {
        localHttpRequest.setCookie(PwdManager.cookie);
      }
      sendRequest(localHttpRequest);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

	public void onResponseSuccess(JSONObject resObj,IHttp iHttp) {
		try {
			JSONObject localJSONObject1 = resObj;
			String str = localJSONObject1.getString("result");
			int i = HttpDataEngine.getInstance().getCallBackSize();
			JSONObject localJSONObject2 = new JSONObject(str);
			if (Integer.parseInt(localJSONObject2.getString("code")) == 1) {
				notifyMessage(resObj);
			} else {
				notifyError(resObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(resObj);
		}
	}
}
