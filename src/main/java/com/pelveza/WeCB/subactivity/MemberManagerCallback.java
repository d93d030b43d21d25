package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.subactivity.member.MemberListFragment2;

import java.util.List;

/**
 * Handles the member page (36) and the birthday (48) and visit (49) counts.
 */
class MemberManagerCallback extends ResponseDispatcher {

	final MemberManagerActivity activity;

	MemberManagerCallback(MemberManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResultItem(int code, TaskResult taskResult, Integer taskId,
			Object extra) {
		switch (taskId) {
		case 36:
			List<MemberBean> list = (List<MemberBean>) taskResult.getData();
			if (list != null) {
				activity.pageHelper.addAll(list);
				// Marks the last page only when the page came back empty.
				activity.pageHelper.setLastPage(list.isEmpty()
						&& list.size() < activity.pageSize);
				activity.refreshAdapter();
			}
			((MemberListFragment2) (activity.getPresenter()))
					.setBottomState(BottomState.Loaded);
			if (activity.pageHelper.isLastPage()) {
				((MemberListFragment2) (activity.getPresenter()))
						.setBottomState(BottomState.Over);
			}
			break;
		// The total is shown in parentheses, for example "(12)".
		case 48:
			Pager data = (Pager) (taskResult.getData());
			if (null != data) {
				((MemberListFragment2) (activity.getPresenter()))
						.getBirthdayView().setText(
								"(" + data.getTotalCount() + ")");
			}
			break;
		case 49:
			activity.refreshView();
			Pager data1 = (Pager) (taskResult.getData());
			if (null != data1) {
				((MemberListFragment2) (activity.getPresenter())).getVisitView().setText("("
						+ data1.getTotalCount() + ")");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onErrorItem(int code, Integer taskId, TaskResult taskResult,
			Object extra) {
		activity.showMessage(taskResult.getTag());
	}

	@Override
	public void onError(int code, Object error, Object taskId, Object extra) {
		// Only the member page resets its footer and paging state. Count failures change nothing.
		super.onError(code, error, taskId, extra);
		if (Integer.valueOf(36) == taskId) {
			((MemberListFragment2) (activity.getPresenter()))
					.setBottomState(BottomState.Loaded);
			activity.pageHelper.onLoadFailed();
		} else if (Integer.valueOf(48) == taskId) {

		} else if (Integer.valueOf(49) == taskId) {

		}
	}

}
