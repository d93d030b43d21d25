/*
 * Adapts HttpTransaction by giving all five overridden callbacks empty bodies, so a subclass need
 * override only the callbacks it uses. The protected constructor forwards both engines and the
 * priority to HttpTransaction. The class also implements URLContants.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.HttpTransaction;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;

import java.io.InputStream;

import org.json.JSONObject;

public class TransactionBase extends HttpTransaction implements URLContants{

	protected TransactionBase(TransactionEngine transMgr,
			HttpEngine httpEngine, int priority) {
		super(transMgr, httpEngine, priority);
	}

	@Override
	public void onResponseSuccess(JSONObject response, IHttp http) {

	}

	@Override
	public void onResponseSuccess(InputStream response, long downOffset, IHttp http) {

	}

	@Override
	public void onTransactException(Exception e) {

	}

	@Override
	public void onTransact() {

	}

	@Override
	public void onResponseSuccess(JSONObject response) {

	}
}
