/*
 * Records the result of a customer visit, either as a new contact record or as an edit of a record
 * passed in the intent. initData reads the member, the record and the status from the intent, and
 * subscribes to EventBus. The visit type arrives later as a ContactRecordType event posted by
 * VisitSelectTypeActivity. Saving sends request code 34 for a new record or 70 for an update
 * through callBackImpl. Either success shows the server message, posts SUCCESS on EventBus and
 * closes the screen.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.VisitSubmitVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 完成回访
 */
public class VisitSubmitActivity extends BasePresentActivity<VisitSubmitVu> implements View.OnClickListener {
   
	public static final String		EXTRA_BOOLEAN		= "extra";
	
	public static final String		EXTRA_STATUS		= "extra_status";
	
	int	Visit_Status = 0;
	
    @Override
    public void onVuCreated(){
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "完成回访");
        
        
	}

	@Override
	protected void initData() {
		if (getIntent().getExtras() != null) {
			mCurrentBean = (MemberBean) getIntent().getSerializableExtra("data");
			contactRecord = (UserContactRecord) getIntent().getSerializableExtra("contactRecord");
			// Read with the literal key, which equals EXTRA_STATUS. It defaults to 0 and is sent
			// only when a new record is saved.
			Visit_Status = getIntent().getIntExtra("extra_status", 0);
		}
		
		if (contactRecord != null) {
			// When editing, a type holding only the record's type id is built, so an update can be
			// sent without picking a type again. Its name stays unset.
			mCurrentTypeBean = new ContactRecordType();
			mCurrentTypeBean.setId(contactRecord.getRecordType());
		}
		getVuInstance().setData(mCurrentBean);
		getVuInstance().setUserContact(contactRecord);
		callBackImpl.addRequestCode(34);
		callBackImpl.addRequestCode(70);
		// Registration is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	MemberBean mCurrentBean;
	ContactRecordType	mCurrentTypeBean;
	UserContactRecord contactRecord;
	BasePtlCallBack callBackImpl = new BasePtlCallBack() {
		@Override
		public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
			switch (code) {
			case 34:
			case 70:
				// Both request codes share one outcome, and the progress dialog is closed before
				// any other step.
				dismissDialog();
				if (taskResult != null) {
					showToast(taskResult.getMessage());
					EventBus.getDefault().post(SUCCESS);
					finish();
				}
				break;
			}
		}
		@Override
		public void onError(int transID, Object error, Object userContext, Object item) {
			// Closing the dialog here keeps the progress indicator from staying up after a network
			// failure.
			dismissDialog();
			super.onError(transID, error, userContext, item);
		}

		@Override
		public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
			showToast(result.getMessage());
		}
	};
	private void SaveVisitResultMsg( String content) {
		showDialog();
		HashMap<String, String> map = new HashMap<>();
		map.put("recordType"	, "" + mCurrentTypeBean.getId());
		// The member comes from the intent, the employee is the logged-in user, and the status is
		// the one passed in the intent.
		map.put("userId"		, "" + mCurrentBean.getId());
		map.put("content"		, content);
		map.put("empId"			, "" + getAppUser().getId());
		map.put("status"		, ""+Visit_Status);
		HttpDataEngine.getInstance().SaveContactRecord(34, callBackImpl, map);
	}
	private void UpdateVisitResultMsg( String content) {
		showDialog();
		HashMap<String, String> map = new HashMap<>();
		map.put("id"			, ""+contactRecord.getId());
		map.put("recordType"	, "" + mCurrentTypeBean.getId());
		// User, employee and status come from the existing record, so an update changes only the
		// type and the content.
		map.put("userId"		, "" + contactRecord.getUserId());
		map.put("content"		, content);
		map.put("empId"			, ""+contactRecord.getEmpId());
		map.put("status"		, ""+contactRecord.getStatus());
		HttpDataEngine.getInstance().UpdateContactRecord(70, callBackImpl, map);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_visit_submit;
	}

	@Override
	public Class<VisitSubmitVu> getVuClass() {
		return VisitSubmitVu.class;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.visit_submit_selectType:
				Intent intent = new Intent(this, VisitSelectTypeActivity.class);
				// Not started for a result: the picked type comes back through onEventMainThread.
				startActivity(intent);
			break;
			case R.id.visit_submit_save:
				if (StringUtil.stringIsNull(getVuInstance().getEditVisitResult())) {
					showToast("回访内容不能为空");
				} else {
					// An existing record already has a type from initData or a later pick, so only
					// new records are checked for one.
					if (contactRecord != null) {
						UpdateVisitResultMsg(getVuInstance().getEditVisitResult().getText().toString());
					} else {
						if ( mCurrentTypeBean == null) {
							showToast("请选择回访类型");
							break;
						}
						SaveVisitResultMsg(getVuInstance().getEditVisitResult().getText().toString());
					}
				}
			break;
		}
	}

	@Override
	public void onEventMainThread(Object event) {
		if (event instanceof ContactRecordType) {
			// Any posted ContactRecordType replaces the current choice, including the placeholder
			// built for an edit, and its name is shown on the select-type view.
			mCurrentTypeBean = (ContactRecordType) event;
			getVuInstance().getViewSelectType().setText(mCurrentTypeBean.getName());
		}
	}


	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		HttpDataEngine.getInstance().removeCallBack(callBackImpl);
		super.onDestroy();
	}

}
