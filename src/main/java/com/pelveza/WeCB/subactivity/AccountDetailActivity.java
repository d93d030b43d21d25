/*
 * Shows the account balances of the signed-in user and fetches them by role. A powerType of "4"
 * reveals the agent-only views and queries the agent account; a powerType of "3" queries the shop
 * account. A single shared callBack handles both replies, telling them apart by userContext 28 or
 * 27, the same numbers the two query calls pass. It parses the "models" object into a bean and
 * fills the TextViews, or turns an error reply into a toast. onDestroy removes callBack from the
 * HttpDataEngine singleton.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.bean.AgentAccountBean;
import com.pelveza.WeCB.bean.ShopAccountBean;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.ToolBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountDetailActivity extends BaseActivity {

	TextView tv_mobile, tv_agentName, tv_amout, tv_freezeAmout, tv_backAmout,
			tv_shopAmout;
	LinearLayout ll_shopAmout;
	ShopAccountBean mShopAccount;
	AgentAccountBean mAgentBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_agent_account_detail);
		initView();
		initData();

	}

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.account_detail);
        setSubActivity(true);
    }

	void initView() {
		tv_mobile = (TextView) findViewById(R.id.txt_mobile_detail);
		tv_agentName = (TextView) findViewById(R.id.txt_agentName_detail);
		tv_amout = (TextView) findViewById(R.id.txt_account_amout_detail);
		tv_freezeAmout = (TextView) findViewById(R.id.txt_freezeAmout_detail);
		tv_backAmout = (TextView) findViewById(R.id.txt_backAmout_detail);
		tv_shopAmout = (TextView) findViewById(R.id.txt_shopAmout_detail);
		ll_shopAmout = (LinearLayout) findViewById(R.id.ll_shopamout);
		
	}

	void initData() {
		// With no app user, or with a powerType other than "3" or "4", no query is made and the
		// fields keep their layout text.
		if(getAppUser() != null){
			tv_mobile.setText(getAppUser().bindMobile);
			if (getAppUser().powerType.equals("4")) {
				tv_agentName.setVisibility(View.VISIBLE);
				tv_shopAmout.setVisibility(View.VISIBLE);
				ll_shopAmout.setVisibility(View.VISIBLE);
				queryAgentDetail();
			} else if (getAppUser().powerType.equals("3")) {
				queryShopAccount();
	
			}
		}
	}

	void queryAgentDetail() {
		// The dialog is dismissed in onSuccess or onError once a reply with the matching
		// userContext arrives.
		showDialog();
		HttpDataEngine.getInstance().queryAgentAccount(28, callBack, null);
	}

	void queryShopAccount() {
		showDialog();
		HttpDataEngine.getInstance().queryShopAcccount(27, callBack, null);
	}

	PtlCallBack callBack = new PtlCallBack() {

		@Override
		public void onSuccess(int transID, Object message, Object userContext,
				Object item) {
			// Agent replies carry models.content as a JSON string that fastjson maps to
			// AgentAccountBean. A missing key throws JSONException, which is only printed after
			// the dialog has already been dismissed.
			if (userContext.equals(28)) {
				dismissDialog();
				JSONObject js;
				try {
					js = new JSONObject(message.toString());
					String result = js.getJSONObject("models").getString(
							"content");
					mAgentBean = JSON.parseObject(result, AgentAccountBean.class);
					if(mAgentBean != null){
						// The agent name is wrapped in parentheses, e.g. "(Name)". The numeric
						// amounts and the remaining shop count are converted with String.valueOf.
						tv_agentName.setText("(" + mAgentBean.getAgent().getAdentName() + ")");
						tv_amout.setText(String.valueOf(mAgentBean.getAmount()));
						tv_backAmout.setText(String.valueOf(mAgentBean.getCommissionAmount()));
						tv_freezeAmout.setText(String.valueOf(mAgentBean.getFreezeAmount()));
						tv_shopAmout.setText(String.valueOf(mAgentBean.getRemainShopNum()));
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (userContext.equals(27)) {
				dismissDialog();
				try {
					JSONObject js = new JSONObject(message.toString());
					// The shop path reads models.shopAccount. Its amounts are set as returned, and
					// no shop count is shown because those views stay hidden.
					String result = js.getJSONObject("models").getString(
							"shopAccount");
					mShopAccount = JSON.parseObject(result, ShopAccountBean.class);
					if (mShopAccount != null) {
						tv_amout.setText(mShopAccount.getTotalAmount());
						tv_backAmout.setText(mShopAccount.getReturnMoney());
						tv_freezeAmout.setText(mShopAccount.getFreezeAmount());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onError(int transID, Object error, Object userContext,
				Object item) {
			if (userContext.equals(28) || userContext.equals(27)) {
				dismissDialog();
				JSONObject js;
				try {
					js = new JSONObject(error.toString());
					// A non-empty resultCode means a transport-level reply: only "-1" shows the
					// check-network toast, and any other code shows nothing.
					String resultcode = js.optString("resultCode");
					String errorCode;
					if ((resultcode != null) &&(!resultcode.equals(""))) {
						if (resultcode.equals("-1")) {
							showToast(getString(R.string.please_checkNet));
						}
					} else {
						// optString gives an empty string when result is absent. That string fails
						// to parse as JSON, so the catch runs and no toast is shown.
						String result = js.optString("result");
						if (result != null) {
							JSONObject jo = new JSONObject(result);
							String code = jo.optString("code");
							// The server's error code inside result is passed to
							// ErrorCodeHandler.codeParser, and the text it returns is shown as the
							// toast.
							errorCode = ErrorCodeHandler.codeParser(
									AccountDetailActivity.this, code);
							showToast(errorCode);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters callBack from the engine singleton that both queries handed it to.
		HttpDataEngine.getInstance().removeCallBack(callBack);
	}

}
