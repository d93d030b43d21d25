package com.sylerix.netEngine.framework.http;

import com.sylerix.netEngine.pal.IHttp;

import java.io.InputStream;

import org.apache.http.HttpResponse;

/**
 * What the HttpEngine reports for a request. type is the request's number in its engine.
 */
public interface HttpCallBack {
	void onReceived(int type, byte[] retMessage, IHttp http);

	void onReceived(int type, InputStream is, long contentLength, IHttp http);

	void onReceived(int type, HttpResponse response);

	/**
	 * errorcode is the HTTP status, or 6002 when no response came.
	 */
	void onError(int type, int errorcode, byte[] retMessage, IHttp http);
}
