/*
 * Handles replies to two account requests, task 28 and task 27, and writes the parsed figures into
 * the text views and bean fields of the AccountDetailActivity it holds. Task 28 reads the
 * "content" string under "models" as an AgentAccountBean and shows the agent name, amount,
 * commission, frozen amount and remaining shop count. Task 27 reads "shopAccount" under "models"
 * as a ShopAccountBean and shows the total, returned and frozen amounts. Both result paths and the
 * shared error path first dismiss the activity's dialog.
 */
package com.pelveza.WeCB.subactivity;

import com.alibaba.fastjson.JSON;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.bean.AgentAccountBean;
import com.pelveza.WeCB.bean.ShopAccountBean;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AccountDetailCallback extends TransactionCallback {

	/**
	 * Activity whose views and bean fields this callback reads and writes directly.
	 */
	final AccountDetailActivity activity;

	AccountDetailCallback(AccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, Object result, Object taskid, Object extra) {
		// taskid is an Object, so equals compares it against a boxed Integer 28; a Long with the
		// same value would not match.
		if (taskid.equals(28)) {
			activity.dismissDialog();
			try {
				// A missing key or malformed text throws JSONException before the bean is
				// assigned, so the views keep their previous text and the stack trace is only
				// printed.
				JSONObject objectRoot = new JSONObject(result.toString());
				JSONObject jsonObject = objectRoot.getJSONObject("models");
				String account = jsonObject.getString("content");
				activity.mAgentBean = JSON.parseObject(account,
						AgentAccountBean.class);
				if (activity.mAgentBean != null) {
					// The agent name is shown wrapped in parentheses, so a name N appears as
					// "(N)".
					activity.tv_agentName.setText("("
							+ activity.mAgentBean.getAgent().getAdentName()
							+ ")");
					activity.tv_amout.setText(String.valueOf(activity.mAgentBean.getAmount()));
					activity.tv_backAmout.setText(String.valueOf(activity.mAgentBean.getCommissionAmount()));
					activity.tv_freezeAmout.setText(String.valueOf(activity.mAgentBean.getFreezeAmount()));
					activity.tv_shopAmout.setText(String.valueOf(activity.mAgentBean.getRemainShopNum()));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (taskid.equals(27)) {
			activity.dismissDialog();
			JSONObject jsonObject = null;
			JSONObject mJsonObject = null;
			try {
				jsonObject = new JSONObject(result.toString());
				mJsonObject = jsonObject.getJSONObject("models");
				String account = mJsonObject.getString("shopAccount");
				// Unlike the agent path, the shop values below are passed to setText without
				// String.valueOf.
				activity.mShopAccount = JSON.parseObject(account, ShopAccountBean.class);
				if (activity.mShopAccount != null) {
					activity.tv_amout.setText(activity.mShopAccount
							.getTotalAmount());
					activity.tv_backAmout.setText(activity.mShopAccount
							.getReturnMoney());
					activity.tv_freezeAmout.setText(activity.mShopAccount
							.getFreezeAmount());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onError(int code, Object error, Object taskid, Object extra) {
		// The same error handling covers both tasks; the error text must itself be JSON, or the
		// JSONException is printed and no message is shown.
		if (taskid.equals(28) || taskid.equals(27)) {
			activity.dismissDialog();
			try {
				JSONObject jsonObject = new JSONObject(error.toString());
				String resultCode = jsonObject.optString("resultCode");
				// When resultCode is blank, the server's reply is read as a JSON string under
				// "result", and its "code" is turned into text through ErrorMessageUtils.
				if (resultCode == null || resultCode.equals("")) {
					String result = jsonObject.optString("result");
					// optString gives an empty string rather than null for a missing "result", and
					// an empty string makes the JSONObject constructor below throw, which lands in
					// the catch.
					if (result != null) {
						JSONObject mJsonObject = new JSONObject(result);
						String code_error = mJsonObject.optString("code");
						String errorMessage = ErrorMessageUtils
								.getErrorMessage(activity, code_error);
						activity.showToast(errorMessage);
					}
				} else {
					// A resultCode of "-1" shows the check-network string; any other non-blank
					// code shows nothing.
					if (resultCode.equals("-1")) {
						activity.showToast(activity
								.getString(R.string.please_checkNet));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
