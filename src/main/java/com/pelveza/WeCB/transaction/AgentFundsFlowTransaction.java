/*
 * Fetches the agent funds-flow list with a POST whose filters travel as URL query parameters, then
 * sorts the reply by result code. The constructor's JSONObject supplies the filters. onTransact
 * turns each key into a query parameter, attaches the session cookie if one exists and sends the
 * request. onResponseSuccess passes the whole response to notifyMessage when result.code is 1 and
 * to notifyError otherwise.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;

import org.json.JSONObject;

import java.util.Iterator;

public class AgentFundsFlowTransaction extends BaseTransaction {

    private JSONObject requestBody;

    public AgentFundsFlowTransaction(TransactionEngine e, HttpEngine engine, JSONObject jo) {
        super(e, engine, 0);
        requestBody = jo;
    }

    @Override
    public void onResponseError(int errorCode, Object error) {
        super.onResponseError(errorCode, error);
    }

    @Override
    public void onResponseSuccess(JSONObject jsonObj, IHttp http) {
        try {
            String jsonRet = jsonObj.getString("result");
            JSONObject jRet = new JSONObject(jsonRet);
            // A missing or non-numeric code throws, and the catch reports it as an error.
            int iCode = Integer.parseInt(jRet.getString("code"));
            if (iCode == 1) {
                notifyMessage(jsonObj);
            } else {
                notifyError(jsonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(jsonObj);
        }
    }

    @Override
    public void onTransact() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.appendEncodedPath(ApiUrls.serverHost);
        builder.appendEncodedPath("client/agent/fundsFlows.do");
        // Each key becomes one query parameter with its value as text, in the order keys() returns
        // them. For example, {"page":2,"size":20} adds page=2 and size=20. A null body sends no
        // parameters.
        if (requestBody != null) {
            Iterator<String> keys = requestBody.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.appendQueryParameter(key, requestBody.optString(key));
            }
        }
        try {
            HttpRequest request = new HttpRequest(builder.build().toString(),
                    "POST");
            if (LoginManager.cookie != null)
                request.setCookie(LoginManager.cookie);

            sendRequest(request);
            System.out.println(builder.build().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
