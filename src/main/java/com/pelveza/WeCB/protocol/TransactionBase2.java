/*
 * Turns UTF-8 JSON HTTP responses into a TaskResult and hands it to notifyMessage or notifyError.
 * onResponseSuccess(byte[], IHttp) reads result.code and result.name, and only code 1 succeeds.
 * For that case the stored value comes from executeResponse, which subclasses override and which
 * receives the whole parsed body. onResponseError first cancels the request registered through
 * setTransactionReqest, then fills the TaskResult from resultCode and resultMsg, or uses code
 * -1024 when the error is null or prints as empty.
 */
package com.pelveza.WeCB.protocol;

import android.util.Log;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.HttpTransaction;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.engine.TaskResult;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionBase2 extends HttpTransaction implements URLContants {
	/**
	 * Set by setTransactionReqest before sending; while it is null, makeRequestCancel does
	 * nothing.
	 */
	HttpRequest mRequest;
	/**
	 * Static, so setDebug switches URL logging for every transaction at once; LogRequestUrl checks
	 * it on each call.
	 */
	public static boolean DEBUG = false;

	protected TransactionBase2(TransactionEngine transMgr, HttpEngine httpEngine, int type) {
		super(transMgr, httpEngine, type);
	}

	public static void setDebug(boolean isDebug) {
		TransactionBase2.DEBUG = isDebug;
	}

	@Override
	public void onTransact() {
	
	}

	@Override
	public void onTransactException(Exception e) {

	}

	public void setTransactionReqest(HttpRequest reqest) {
		this.mRequest = reqest;
	}

	public void makeRequestCancel() {
		if (mRequest != null) {
			// Synchronizes on the request object itself, so this cancel is serialized with any
			// other block that locks the same HttpRequest.
			synchronized (mRequest) {
				mRequest.doCancel();
			}
		}
	}

	@Override
	public void onResponseSuccess(byte[] response, IHttp iHttp) {
		TaskResult result = new TaskResult();
		try {
			String mResponse = new String(response, "utf-8");
			JSONObject json = new JSONObject(mResponse);
			// A body without a result object, or without an integer code in it, throws
			// JSONException and reaches notifyError with an empty TaskResult.
			JSONObject resultJson = json.getJSONObject("result");
			int state = resultJson.getInt("code");
			// For example code 0 with name "x" is reported through notifyError as code 0 and
			// message "x", and executeResponse is not called.
			if (state == 1) {
				result.setCode(state);
				result.setMessage(resultJson.getString("name"));
				result.setResultValue(executeResponse(json));
				notifyMessage(result);
			} else {
				result.setCode(state);
				result.setMessage(resultJson.getString("name"));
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

	public Object executeResponse(JSONObject resObj) {
		return resObj;
	}

	@Override
	public void onResponseSuccess(JSONObject resObj) {
	}

	@Override
	public void onResponseSuccess(JSONObject resObj, IHttp iHttp) {
	}

	@Override
	public void onResponseSuccess(InputStream is, long contentLen, IHttp iHttp) {
	}

	@Override
	public void onResponseError(int errCode, Object err) {
		makeRequestCancel();
		TaskResult result = new TaskResult();
		// A byte[] prints as a non-empty identity string, so any non-null byte array enters this
		// branch; only null, or an object whose string form is empty, gets code -1024.
		if (err != null && err.toString().length() > 0) {
			if (err instanceof byte[]) {
				try {
					String errorMessage = new String((byte[]) err, "utf-8");
					JSONObject json = new JSONObject(errorMessage);
					// Missing keys give code 0 and an empty message; if the bytes are not JSON,
					// nothing is set before notifyError.
					result.setCode(json.optInt("resultCode", 0));
					result.setMessage(json.optString("resultMsg"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				try {
					JSONObject json = new JSONObject(err.toString());
					String errorMessage = json.optString("resultMsg");
					int resultCode = json.optInt("resultCode", 0);
					result.setCode(resultCode);
					result.setMessage(errorMessage);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			result.setCode(-1024);
			result.setMessage("网络连接异常");
		}

		notifyError(result);

	}

	@Override
	public void handleErrorMessage(Object info) {
		super.handleErrorMessage(info);
	}

	@Override
	public void onError(int requestId, int errCode, byte[] err, IHttp iHttp) {
		super.onError(requestId, errCode, err, iHttp);
	}

	public void LogRequestUrl(String url) {
		if (DEBUG) {
			Log.d("HttpTransaction", url);
		}
	}
}
