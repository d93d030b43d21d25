/*
 * Walks models.replys.reply.content to a JSON array string and maps it into a list of ReplyBean.
 * Unlike most list transactions here, there is no empty-list fallback. A missing key anywhere on
 * that four-key path throws JSONException, which is printed, and the method returns null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.ReplyBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQueryReplys extends TransactionImpl {
	public TransQueryReplys(TransactionEngine transMgr, HttpEngine httpEngine,
			String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<ReplyBean> replys = null;
		try {
			JSONObject replysObj = resObj.getJSONObject("models").getJSONObject(
					"replys");
			String replyStr = replysObj.getJSONObject("reply").getString("content");
			replys = JsonUtils.executeJsonArray(replyStr, ReplyBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return replys;
	}
}
