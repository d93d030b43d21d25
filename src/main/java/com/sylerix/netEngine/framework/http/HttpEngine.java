/*
 * Runs HTTP requests on three daemon worker threads that share one queue. addRequest numbers a
 * request and queues it, a worker takes it, open builds an IHttp from the request's URL, method,
 * cookie, body and headers, and execute sends it, trying again while no status code comes back.
 * The outcome then goes to the request's callback on that worker thread as an error, a whole body
 * or a stream, and the connection is closed afterwards. shutdown clears the flag and the queue; a
 * worker sees the flag only between requests.
 */
package com.sylerix.netEngine.framework.http;

import com.sylerix.netEngine.pal.IHttp;
import com.sylerix.netEngine.pal.PalLog;
import com.sylerix.netEngine.util.LinkedBlockingQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * A pool of worker threads that send queued HttpRequests through PalHttp and report each result
 * to the request's callback on the worker thread.
 */
public class HttpEngine {
	private static final String TAG = "HttpEngine";

	private static final int WORKERS = 3;

	private static final int READ_TIMEOUT = 30 * 1000;

	/**
	 * Reported when no response came: connection refused, timeout, I/O failure.
	 */
	private static final int ERR_NO_RESPONSE = 6002;

	private LinkedBlockingQueue mQueue = new LinkedBlockingQueue();

	private volatile boolean mRunning = true;

	private int mMaxRetryTimes;

	private int mLastId;

	public HttpEngine() {
		for (int i = 0; i < WORKERS; i++) {
			Thread worker = new Thread(new Runnable() {
				public void run() {
					// mRunning is volatile so a shutdown on another thread is seen here, but it is
					// checked only after the current request has finished.
					while (mRunning) {
						HttpRequest request = (HttpRequest) mQueue.take();
						// take may hand back null; it is skipped and the loop checks mRunning
						// again.
						if (request == null)
							continue;
						try {
							execute(request);
						} catch (Exception e) {
							// Any exception from execute is printed and swallowed so the worker
							// survives to take the next request.
							e.printStackTrace();
						}
					}
				}
			}, TAG + i);
			// Daemon workers do not keep the process alive after the rest of the app has ended.
			worker.setDaemon(true);
			worker.start();
		}
	}

	/**
	 * How often a request that got no response is sent again.
	 */
	public void setMaxRetryTiems(int times) {
		// 0 sends once; n allows up to n + 1 attempts in execute.
		mMaxRetryTimes = times;
	}

	public void addRequest(HttpRequest request) {
		synchronized (this) {
			// The lock keeps two callers from getting the same id; ids start at 1 per engine, and
			// put runs outside the lock.
			request.mId = ++mLastId;
		}
		mQueue.put(request);
	}

	public void shutdown() {
		mRunning = false;
		// Queued requests are dropped with no callback; a request already inside execute runs to
		// the end and still reports.
		mQueue.clear();
	}

	private IHttp open(HttpRequest request) {
		IHttp http = PalHttp.createHttp(request.mUrl, request.mMethod);
		http.setCookie(request.mCookie);
		http.setHttpEntity(request.mHttpEntity);
		http.setTimeout(READ_TIMEOUT);
		// Every header added to the request is copied onto the connection; Hashtable gives the
		// keys in no fixed order.
		Enumeration keys = request.mHeaders.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			http.setRequestProperty(key, (String) request.mHeaders.get(key));
		}
		return http;
	}

	private void execute(HttpRequest request) {
		IHttp http = null;
		int code = -1;
		// Tries again only while execute returns -1 and the request is not cancelled: with
		// mMaxRetryTimes 2 there are at most 3 attempts, while a 404 ends the loop at once because
		// it is a real code.
		for (int i = 0; i <= mMaxRetryTimes && code == -1 && !request.mCancelled; i++) {
			// The connection from a failed attempt is closed before the next one is opened.
			if (http != null)
				http.close();
			http = open(request);
			code = http.execute();
		}
		HttpCallBack callBack = request.mHttpCallBack;
		try {
			// A cancel made during the attempts drops the result with no callback; http is still
			// closed in finally.
			if (request.mCancelled || callBack == null) {
				PalLog.i(TAG, "dropped " + request.mUrl);
			} else if (code == -1) {
				callBack.onError(request.mId, ERR_NO_RESPONSE, null, http);
			} else if (code < 200 || code >= 300) {
				// Any status outside 200 to 299 goes to onError with its body, e.g. a 404 reports
				// code 404 and the error page bytes.
				callBack.onError(request.mId, code, readBody(http), http);
			} else if (request.mStreamCallBack) {
				// finally calls close on http as soon as onReceived returns, so the stream is
				// handed over while the connection is still open.
				callBack.onReceived(request.mId, http.openInputStream(), http.getContentLength(), http);
			} else {
				callBack.onReceived(request.mId, readBody(http), http);
			}
		} catch (IOException e) {
			// Opening or reading the response failed, so it is reported the same way as no
			// response at all.
			callBack.onError(request.mId, ERR_NO_RESPONSE, null, http);
		} finally {
			if (http != null)
				http.close();
		}
	}

	/**
	 * Reads the whole response into memory in 8 KB chunks; a null stream yields an empty array,
	 * and a read of 0 ends the loop as -1 does.
	 */
	private byte[] readBody(IHttp http) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = http.openInputStream();
		if (in != null) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
		}
		return out.toByteArray();
	}
}
