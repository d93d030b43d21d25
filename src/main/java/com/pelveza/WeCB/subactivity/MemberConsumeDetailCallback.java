/*
 * Fills MemberConsumeDetailActivity's dataList with a UserOrder's product list for tasks 90 and
 * 91, where task 91 clears the list first. After a result the PlainListFragment load is ended;
 * after a result or an error hasRequested is cleared and finishLoad scrolls the activity to 100.
 * Other task ids are ignored.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.UserOrder;
import com.pelveza.WeCB.subactivity.member.PlainListFragment;

class MemberConsumeDetailCallback extends ResponseDispatcher {

	final MemberConsumeDetailActivity activity;

	MemberConsumeDetailCallback(MemberConsumeDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * requestId is not read, so both task ids scroll the same way.
	 */
	private void finishLoad(Integer requestId) {
		activity.scrollToPosition(100L);
	}

	@Override
	public void onResultItem(int code, TaskResult taskResult, Integer taskId,
			Object extra) {
		switch (taskId) {
		case 90:
		case 91:
			UserOrder data = (UserOrder) (taskResult.getData());
			// Rows change only when both the order and its product list are present; otherwise the
			// load still finishes below.
			if (null != data && data.getAllProductList() != null) {
				if (taskId.intValue() == 91) {
					activity.dataList.clear();
				}
				activity.dataList.appendPage(data.getAllProductList());
				activity.refreshAdapter();
			}
			((PlainListFragment) (activity.getPresenter())).onLoadFinished();
			activity.hasRequested = false;
			finishLoad(taskId);
			break;
		}
	}

	@Override
	public void onErrorItem(int code, Integer taskId, TaskResult taskResult,
			Object extra) {
		activity.showMessage(taskResult.getTag());
		switch (taskId) {
		case 90:
		case 91:
			// The error path records the failure on dataList but does not call onLoadFinished on
			// the fragment.
			activity.dataList.onLoadFailed();
			activity.hasRequested = false;
			finishLoad(taskId);
			break;
		}
	}

}
