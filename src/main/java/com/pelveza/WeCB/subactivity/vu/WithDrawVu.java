/*
 * Holds the withdrawal form: onViewCreate finds the available amount, withdraw amount, name, two
 * account fields, link field, type spinner and submit button, and makes this Vu the button's click
 * listener. The caller shows the available amount with setEt_able_money, supplies the spinner's
 * choices with setAdapter, and on submit reads each field as a string through the getters.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;

public class WithDrawVu extends BaseVuImpl{
    EditText et_able_money,et_withdraw_money,et_withdraw_name,et_withdraw_account,
	et_withdraw_account2,et_withdraw_link;
    Spinner spinner_withdraw_type;
    Button withdraw_btn;
	@Override
	protected void onViewCreate() {
		this.et_able_money = (EditText) getContentView().findViewById(R.id.et_able_money);
		this.et_withdraw_money =(EditText) getContentView().findViewById(R.id.et_withdraw_money);
		this.et_withdraw_name =(EditText) getContentView().findViewById(R.id.et_withdraw_name);
		this.et_withdraw_account =(EditText) getContentView().findViewById(R.id.et_withdraw_account);
		this.et_withdraw_account2 =(EditText) getContentView().findViewById(R.id.et_withdraw_account2);
		this.et_withdraw_link =(EditText) getContentView().findViewById(R.id.et_withdraw_link);
		this.spinner_withdraw_type =(Spinner) getContentView().findViewById(R.id.spinner_withdraw_type);
		this.withdraw_btn = (Button) getContentView().findViewById(R.id.withdraw_btn);
		withdraw_btn.setOnClickListener(this);
	}
	
	/**
	 * Each getter returns the field's text exactly as typed, with no trimming or checking, so
	 * blank input and format checks are left to the caller.
	 */
	public String getEt_withdraw_moneyString(){
		return this.et_withdraw_money.getText().toString();
	}
	public String getEt_withdraw_accountString(){
		return this.et_withdraw_account.getText().toString();
	}
	public String getEt_withdraw_account2String(){
		return this.et_withdraw_account2.getText().toString();
	}
	public String getEt_withdraw_linkString(){
		return this.et_withdraw_link.getText().toString();
	}
	public String getEt_withdraw_nameString(){
		return this.et_withdraw_name.getText().toString();
	}
	
	public Spinner getSpinner_withdraw_type(){
		return this.spinner_withdraw_type;
	}

	public void setEt_able_money(String able_money) {
		this.et_able_money.setText(able_money);
	}
	
	public void setAdapter(BaseAdapter adapter){
		this.spinner_withdraw_type.setAdapter(adapter);
	}
	 
}
