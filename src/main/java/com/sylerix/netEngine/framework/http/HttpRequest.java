package com.sylerix.netEngine.framework.http;

import java.util.Hashtable;

import org.apache.http.cookie.Cookie;

/**
 * A request waiting in an HttpEngine: URL, method, cookie, headers, body and the callback for the
 * result.
 */
public class HttpRequest {
	int mId;

	String mUrl;

	String mMethod;

	Cookie mCookie;

	Hashtable mHeaders = new Hashtable();

	Object mHttpEntity;

	boolean mStreamCallBack;

	HttpCallBack mHttpCallBack;

	volatile boolean mCancelled;

	public HttpRequest(String url, String method) {
		mUrl = url;
		mMethod = method;
	}

	public void setCookie(Cookie cookie) {
		mCookie = cookie;
	}

	public void addHeaderField(String key, String value) {
		mHeaders.put(key, value);
	}

	public void setHttpEntity(Object entity) {
		mHttpEntity = entity;
	}

	/**
	 * true hands the response body over as a stream instead of a byte array.
	 */
	public void setStreamCallBack(boolean stream) {
		mStreamCallBack = stream;
	}

	public void setHttpCallBack(HttpCallBack callBack) {
		mHttpCallBack = callBack;
	}

	/**
	 * A cancelled request is not sent, and if it is already under way its result is dropped.
	 */
	public void doCancel() {
		mCancelled = true;
	}
}
