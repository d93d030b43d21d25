/*
 * Shows a withdrawal form: reads the available amount passed in the intent, loads the withdrawal
 * types from the server into the view's adapter, and on button click validates the fields and
 * submits them. Request code 62 loads the types and 61 submits the withdrawal. Both responses
 * arrive in callBackImpl's onHttpSuccess, which branches on the code. ablemoney must be set before
 * initData displays it. onDestroy detaches callBackImpl from the shared HttpDataEngine instance.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;
import android.widget.ArrayAdapter;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.WithDrawVu;
import com.pelveza.WeCB.util.FormatUtils;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现页面
 *
 */
public class WithdrawActivity extends BasePresentActivity<WithDrawVu>implements View.OnClickListener{
	/**
	 * Holds the withdrawal types shown through adapter; checkMsg rejects submission while it is
	 * empty.
	 */
	List<String> lists;
	ArrayAdapter<String> adapter;
	String ablemoney;
	@Override
	public void onVuCreated() {
		super.onVuCreated();
		// 为actionBar设值
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		ToolBarUtil.addToolbarTitle(getToolBar(), "提现");
		
		// Falls back to "0.00" when the extras carry no "ablemoney" string; the value is only
		// displayed, never sent.
		ablemoney = getIntent().getExtras().getString("ablemoney", "0.00");
	}
	
	@Override
	protected void initData(){
		// Both codes are registered on the callback before QueryConstants or DoWithdraw issues a
		// request with them.
		callBackImpl.addRequestCode(61);
		callBackImpl.addRequestCode(62);
		
		lists = new ArrayList<>();
		// The adapter wraps lists itself, so the addAll in the 62 branch plus notifyDataSetChanged
		// is enough to refresh the view.
		adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,android.R.id.text1,lists);
		getVuInstance().setAdapter(adapter);
		
		getVuInstance().setEt_able_money(ablemoney);
		QueryConstants();
	}

	private void QueryConstants(){
		// The dialog is dismissed by the 62 branch of onHttpSuccess or by onError.
		showDialog();
		HashMap<String, String> map = new HashMap<>();
		HttpDataEngine.getInstance().Get_WithDrawType(62, callBackImpl, map);
	}
	
	/**
	 * Sends the five form values under fixed keys; openBank carries the text of the selected
	 * withdrawal type.
	 */
	private void DoWithdraw(String amount,String openName,String openBank,String account,String linkPhone){
		showDialog();
		HashMap<String, String> map = new HashMap<>();
		map.put("amount", amount);
		map.put("openName", openName);
		map.put("openBank", openBank);
		map.put("account", account);
		map.put("linkPhone", linkPhone);
		HttpDataEngine.getInstance().Do_WithDraw(61, callBackImpl, map);
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_withdraw;
	}

	@Override
	public Class<WithDrawVu> getVuClass() {
		return WithDrawVu.class;
	}



	BasePtlCallBack callBackImpl = new BasePtlCallBack() {
		@Override
		public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
			switch (code) {
			// 提现
			case 61:
				dismissDialog();
				showToast(taskResult.getMessage());
				finish();
				break;
			case 62:
				dismissDialog();
				// A null result leaves lists empty, so checkMsg will later block submission with
				// "支付方式异常".
				List<String> data = (List<String>) taskResult.getResultValue();
				if(data != null){
					lists.addAll(data);
					adapter.notifyDataSetChanged();
					}
				break;
			default:
				break;
			}
		}
		
		@Override
		public void onError(int transID, Object error, Object userContext, Object item) {
			dismissDialog();
			super.onError(transID, error, userContext, item);
		}
		
		@Override
		public void onHttpError(int transId,Integer code, TaskResult result,Object item) {
			// Shows the server's message for a failed response.
			showToast(result.getMessage());
		}
		};
		
	@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.withdraw_btn:
				// Submission happens only after every check in checkMsg passes.
				if(checkMsg()){
					DoWithdraw(getVuInstance().getEt_withdraw_moneyString(),
							getVuInstance().getEt_withdraw_nameString(),
							(String) getVuInstance().getSpinner_withdraw_type().getSelectedItem(),
							getVuInstance().getEt_withdraw_accountString(),
							getVuInstance().getEt_withdraw_linkString());
				}
				break;
			default:
				break;
			}
		}
		
	/**
	 * Checks run in a fixed order: amount, name, type list, account, contact, amount format,
	 * account confirmation. Only the first failure is reported, e.g. with both amount and name
	 * empty the user sees just "提现金额不能为空".
	 */
	private boolean checkMsg(){
		if(StringUtil.stringIsNull(getVuInstance().getEt_withdraw_moneyString())){
			showToast("提现金额不能为空");
			return false;
		}else if(StringUtil.stringIsNull(getVuInstance().getEt_withdraw_nameString())){
			showToast("姓名不能为空");
			return false;
		}else if(lists.size() == 0){
			showToast("支付方式异常");
			return false;
		}else if(StringUtil.stringIsNull(getVuInstance().getEt_withdraw_accountString())){
			showToast("账号不能为空");
			return false;
		}else if(StringUtil.stringIsNull(getVuInstance().getEt_withdraw_linkString())){
			showToast("联系方式不能为空");
			return false;
		}else if(!FormatUtils.MoneyFormat(getVuInstance().getEt_withdraw_moneyString())){
			showToast("提现金额格式不正确");
			return false;
		}else if(!getVuInstance().getEt_withdraw_account2String().equals(getVuInstance().getEt_withdraw_accountString())){
			showToast("两次账号不一致");
			return false;
		}
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// The callback is removed before super.onDestroy, so the singleton engine keeps no
		// reference to this finished activity.
		HttpDataEngine.getInstance().removeCallBack(callBackImpl);
		super.onDestroy();
	}
}
