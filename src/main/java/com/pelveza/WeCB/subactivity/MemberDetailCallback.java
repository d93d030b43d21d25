/*
 * Handles MemberDetailActivity responses. Task 51 delivers contact records, which are sorted by
 * year and month and given to the sticky adapter, and the phone field is shown or hidden by the
 * app setting. Task 53 delivers the member, which is stored on the activity and shown by the
 * MemberDetailFragment. Both results and the transport error path call refreshView first.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.subactivity.member.MemberDetailFragment;

import java.util.List;

class MemberDetailCallback extends ResponseDispatcher {

	final MemberDetailActivity activity;

	MemberDetailCallback(MemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResultItem(int code, TaskResult taskResult, Integer taskId,
			Object extra) {
		switch (taskId) {
		case 51:
			activity.refreshView();
			List<UserContactRecord> list = (List<UserContactRecord>) taskResult
					.getData();
			// Sorting runs before updateData on the same list reference, so the adapter receives
			// the sorted records.
			activity.sortByYearAndMonth(list);
			activity.getStickyAdapter().updateData(list);
			((MemberDetailFragment) (activity.getPresenter()))
					.setPhoneVisible(activity.getApp().isPhoneShow());
			break;
		case 53:
			activity.refreshView();
			MemberBean data = (MemberBean) (taskResult.getData());
			if (null != data) {
				// Stored on the activity, so VisitStatusListener passes on this latest member when
				// a visit status is chosen.
				activity.member = data;
				((MemberDetailFragment) (activity.getPresenter()))
						.showMember(activity.member);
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
		activity.refreshView();
		super.onError(code, error, taskId, extra);
	}

}
