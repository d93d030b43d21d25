/*
 * A remark editor built on the list base class: it finds the remark box and the save button, sends
 * save clicks to the base class's listener, and fills the box from a ShopUserRemark. Callers read
 * the edited text back through getEt_remark.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.ShopUserRemark;

public class MemberRemarkVu extends PtrListVuImpl {
	private EditText et_remark;
	private Button btn_save;
	
	@Override
	protected void onViewCreate() {
		et_remark = (EditText)getContentView().findViewById(R.id.et_remark);
		btn_save = (Button) getContentView().findViewById(R.id.save_btn);  
		btn_save.setOnClickListener(this);
	}

	
	/**
	 * 对外提供修改后的备注数据
	 * @return
	 */
	public EditText getEt_remark(){
		return et_remark;
	}
	/**
	 * 设置备注信息
	 * @param userRemark
	 */
	public void setData(ShopUserRemark userRemark){
		// A null remark leaves the box's current text unchanged.
		if (userRemark != null) {
			et_remark.setText(userRemark.getRemark());
		}
	}
}
