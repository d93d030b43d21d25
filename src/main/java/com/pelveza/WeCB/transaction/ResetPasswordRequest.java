/*
 * Submits a password change as a form-encoded POST to ApiUrls.userApiUrl plus "resetPsd.do" and
 * reports the result to the transaction's listeners. onTransact reads "psd" and "newPsd" from the
 * JSON params given to the constructor, encodes them as a UTF-8 form body and attaches the shared
 * login cookie. onResponseSuccess decodes the server's result code and calls notifyMessage or
 * notifyError.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.api.ApiRequester;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ResetPasswordRequest extends BaseTransaction {

    private JSONObject params;

    public ResetPasswordRequest(TransactionEngine _engine, HttpEngine _http, JSONObject _params) {
        super(_engine, _http, 0);
        params = _params;
    }

    @Override
    public void onResponseSuccess(JSONObject data, IHttp _request) {
        try {
            String result = data.getString("result");
            ApiRequester.getInstance().getPendingCount();
            JSONObject jsonObject = new JSONObject(result);
            // The "result" field is a JSON string holding a string "code". Only 1 means success;
            // anything else, including a parse failure, sends the whole response to notifyError.
            int code = Integer.parseInt(jsonObject.getString("code"));
            if (code == 1) {
                notifyMessage(data);
            }
            else {
                notifyError(data);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            notifyError(data);
        }
    }

    @Override
    public void onTransact() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.appendEncodedPath(ApiUrls.userApiUrl);
        builder.appendEncodedPath("resetPsd.do");
        try {
            // Unlike FeedbackRequest, the values travel in the body, not the query string. If
            // either key is missing, getString throws and no request is sent.
            List<NameValuePair> form = new ArrayList<NameValuePair>();
            form.add(new BasicNameValuePair("psd", params.getString("psd")));
            form.add(new BasicNameValuePair("newPsd", params.getString("newPsd")));
            HttpRequest _request = new HttpRequest(builder.build().toString(), "POST");
            _request.setHttpEntity(new UrlEncodedFormEntity(form, "UTF-8"));
            if (LoginManager.cookie != null) {
                _request.setCookie(LoginManager.cookie);
            }
            sendRequest(_request);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
