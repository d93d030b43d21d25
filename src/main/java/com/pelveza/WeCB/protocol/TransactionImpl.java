/*
 * Sends a multipart POST built from the params map, with the stored cookie, to an http URL made
 * from the url path. Each entry becomes a UTF-8 StringPart. onPreSendRequest then receives the
 * same list so subclasses can append parts before the entity is built. The request is registered
 * with setTransactionReqest so it can be cancelled.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.util.multipart.MultipartEntity;
import com.sylerix.netEngine.util.multipart.Part;
import com.sylerix.netEngine.util.multipart.StringPart;
import com.pelveza.WeCB.Manager.PwdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TransactionImpl extends TransactionBase2 {

	HashMap<String, String> params;
	String url;

	public TransactionImpl(TransactionEngine transMgr, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, 0);
		this.params = params;
		this.url = url;
	}

	@Override
	public void onTransact() {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		// The url is appended as an already-encoded path after the http scheme, with no authority
		// set.
		builder.appendEncodedPath(url);
		try {
			HttpRequest request = new HttpRequest(builder.build().toString(), "POST");
			request.setCookie(PwdManager.cookie);
			List<Part> mParts = new ArrayList<Part>();
			Part[] parts;
			String p = null;

			if (params != null) {
				Iterator<String> keys = params.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = params.get(key);
					// String.valueOf turns a null value into the text "null".
					mParts.add(new StringPart(key, String.valueOf(value), "utf-8"));
					if (p == null) {
						p = key + "=" + value;
					} else {
						p += "&" + key + "=" + value;
					}
				}
			}

			onPreSendRequest(mParts);

			parts = new Part[mParts.size()];

			MultipartEntity mEntity = new MultipartEntity(mParts.toArray(parts));
			request.setHttpEntity(mEntity);
			setTransactionReqest(request);
			sendRequest(request);

		} catch (Exception e) {
			// Failures while building or sending are only printed; this method reports no error to
			// listeners.
			e.printStackTrace();
		}
	}

	public void onPreSendRequest(List<Part> mParts) {

	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		return super.executeResponse(resObj);
	}

}
