package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;

import org.json.JSONObject;

public class Transaction_LoginOut extends TransactionBase
{
  private JSONObject mPara;

  public Transaction_LoginOut(TransactionEngine paramTransactionEngine, HttpEngine paramHttpEngine, JSONObject paramJSONObject)
  {
    super(paramTransactionEngine, paramHttpEngine,0);
    this.mPara = paramJSONObject;
  }

  public void onTransact()
  {
    Uri.Builder localBuilder = new Uri.Builder();
    localBuilder.scheme("http");
    localBuilder.appendEncodedPath("/app.example/client/mobileuser");
    localBuilder.appendEncodedPath("loginOut.do");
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

	public void onResponseError(int errCode, Object err) {
		super.onResponseError(errCode, err);
	}
}
