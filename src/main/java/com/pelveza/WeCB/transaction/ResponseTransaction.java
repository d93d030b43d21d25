/*
 * Decodes raw reply bytes as UTF-8 JSON and turns them into a TaskResult, keeping the request so
 * it can be cancelled on error. On success the framework calls the byte[] overload of
 * onResponseSuccess. That method checks result.code and, for code 1, stores parseResponse's output
 * as the data; subclasses override parseResponse to pick fields out of the reply. Errors arrive at
 * onResponseError, which cancels the stored request and fills the result from the error body when
 * it holds JSON.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.HttpTransaction;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.api.TaskResult;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认输出的Json数据org.json.JSONObject
 */
public class ResponseTransaction extends HttpTransaction implements ApiUrls {
    public static boolean enabled = false;
    /**
     * Set by setRequest. Until then it is null, and cancelRequest2 does nothing.
     */
    HttpRequest request;

    protected ResponseTransaction(TransactionEngine e, HttpEngine engine, int taskType) {
        super(e, engine, taskType);
    }

    public Object parseResponse(JSONObject json) {
        return json;
    }

    /**
     * 取消请求
     */
    public void cancelRequest2() {

        if (request != null) {
            // Locking on the request object orders this cancellation with any other code that
            // synchronizes on the same request.
            synchronized (request) {
                request.doCancel();
            }
        }
    }

    public void setRequest(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void handleErrorMessage(Object info) {
        super.handleErrorMessage(info);
    }

    @Override
    public void onError(int errorType, int fileType, byte[] content, IHttp http) {
        super.onError(errorType, fileType, content, http);
    }

    @Override
    public void onResponseError(int i, Object o) {
        cancelRequest2();
        TaskResult result = new TaskResult();
        String tag;
        // A byte[] always passes the length test, because an array's toString is never empty. An
        // empty body therefore reaches the JSON parse and fails there, leaving code and tag unset.
        if (o != null && o.toString().length() > 0) {
            if (o instanceof byte[]) {
                byte[] content = (byte[]) o;
                try {
                    String jsonStr = new String(content, "UTF-8");
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    result.setCode(jsonObject.optInt("resultCode", 0));
                    result.setTag(jsonObject.optString("resultMsg"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());

                    tag = jsonObject.optString("resultMsg");
                    int resultCode = jsonObject.optInt("resultCode", 0);

                    result.setCode(resultCode);
                    result.setTag(tag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Only a null or empty-text error gets the fixed code -1024 and a fixed tag.
            result.setCode(-1024);
            result.setTag("网络连接异常");
        }
        notifyError(result);
    }

    @Override
    public void onResponseSuccess(InputStream is, long contentLength, IHttp http) {
    }

    @Override
    public void onResponseSuccess(JSONObject jsonObj) {
    }

    @Override
    public void onResponseSuccess(JSONObject jsonObj, IHttp http) {
    }

    @Override
    public void onResponseSuccess(byte[] content, IHttp http) {
        TaskResult result = new TaskResult();
        try {
            String jsonStr = new String(content, "utf-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject status = jsonObject.getJSONObject("result");
            int retCode = status.getInt("code");
            // Example: {"result":{"code":1,"name":"ok"},"models":{...}} gives code 1, tag "ok" and
            // data from parseResponse. Any other code keeps its code and name and goes to
            // notifyError with no data.
            if (retCode == 1) {
                result.setCode(retCode);
                result.setTag(status.getString("name"));
                result.setData(parseResponse(jsonObject));

                notifyMessage(result);
            } else {
                result.setCode(retCode);
                result.setTag(status.getString("name"));
                notifyError(result);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            notifyError(result);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyError(result);
        }
    }

    @Override
    public void onTransact() {

    }

    @Override
    public void onTransactException(Exception e) {

    }
}
