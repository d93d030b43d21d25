/*
 * Gives transactions an HttpTransaction base in which every response and transact callback is a
 * no-op. Subclasses override only the callbacks they use and can read the ApiUrls constants
 * directly. The subclasses here pass a task type of 0.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.HttpTransaction;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;

import java.io.InputStream;

import org.json.JSONObject;

public class BaseTransaction extends HttpTransaction implements ApiUrls {

	protected BaseTransaction(TransactionEngine e, HttpEngine engine, int taskType) {
		super(e, engine, taskType);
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
	public void onTransact() {

	}

	@Override
	public void onTransactException(Exception e) {

	}

}
