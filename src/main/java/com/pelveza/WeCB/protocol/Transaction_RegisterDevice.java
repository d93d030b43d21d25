/*
 * Registers a device by POSTing its name, token, device type, push type and status as query
 * parameters to registerDevice.do. The request carries the login session cookie, and the code
 * inside the reply's result field decides between a message and an error notification.
 */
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

  public Transaction_RegisterDevice(TransactionEngine transMgr, HttpEngine httpEngine, JSONObject para)
  {
    super(transMgr, httpEngine,0);
    this.mPara = para;
  }

  public void onTransact()
  {
    Uri.Builder builder = new Uri.Builder();
    builder.scheme("http");
    builder.appendEncodedPath("/app.example/client/mobileuser");
    builder.appendEncodedPath("registerDevice.do");
    // mPara must be non-null because these reads run outside the try block. appendQueryParameter
    // percent-encodes each value.
    builder.appendQueryParameter("name", this.mPara.optString("name"));
    builder.appendQueryParameter("token", this.mPara.optString("token"));
    builder.appendQueryParameter("deviceType", this.mPara.optString("deviceType"));
    builder.appendQueryParameter("pushType", this.mPara.optString("pushType"));
    builder.appendQueryParameter("status", this.mPara.optString("status"));
    try
    {
      HttpRequest request = new HttpRequest(builder.build().toString(), "POST");
      // This is the cookie Transaction_Login stored; before a login the request is sent without a
      // session.
      if (PwdManager.cookie != null) {
        request.setCookie(PwdManager.cookie);
      }
      sendRequest(request);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

	public void onResponseSuccess(JSONObject resObj,IHttp iHttp) {
		try {
			String str = resObj.getString("result");
			int i = HttpDataEngine.getInstance().getCallBackSize();
			JSONObject resultJson = new JSONObject(str);
			// Same rule as logout: code 1 notifies success, while any other code or any parse
			// failure notifies an error.
			if (Integer.parseInt(resultJson.getString("code")) == 1) {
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
