/*
 * Handles MemberManagerActivity responses. Task 36 appends a page of members to SourceDateList and
 * sets the bottom view to Loaded, then to Over on the last page. Tasks 48 and 49 write a Pager's
 * total count, in parentheses, into the birthday-today and wait-visit labels, and task 49 also
 * dismisses the dialog. A transport error for task 36 sets the bottom view to Loaded and rolls the
 * list back to its previous index.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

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
				activity.SourceDateList.addAll(list);
				// Marks the last page when the page came back empty or short.
				activity.SourceDateList.setLastPageTag(list.isEmpty()
						|| list.size() < activity.PAGE_COUNT);
				activity.notifyDataSetChanged();
			}
			// Loaded is set even for a null list, so the bottom view leaves its loading state
			// whenever a page response arrives.
			activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
			if (activity.SourceDateList.isLastPageByTag()) {
				activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
			}
			break;
		case 48:
			Pager data = (Pager) (taskResult.getData());
			// A total count of 5 shows "(5)"; a null Pager leaves the label unchanged.
			if (null != data) {
				activity.getVuInstance().getBirthday_toady().setText(
								"(" + data.getTotalCount() + ")");
			}
			break;
		case 49:
			// Only task 49 dismisses the dialog, on arrival, before its Pager is checked.
			activity.dismissDialog();
			Pager data1 = (Pager) (taskResult.getData());
			if (null != data1) {
				activity.getVuInstance().getWait_visit().setText("("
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
		activity.showToast(taskResult.getTag());
	}

	@Override
	public void onError(int code, Object error, Object taskId, Object extra) {
		// Base handling runs before the task-specific steps.
		super.onError(code, error, taskId, extra);
		// == compares Integer references, which matches only when taskId is the cached instance
		// that autoboxing yields for values from -128 to 127, as 36 is.
		if (Integer.valueOf(36) == taskId) {
			activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
			activity.SourceDateList.rollBackToPreIndex();
		} else if (Integer.valueOf(48) == taskId) {

		} else if (Integer.valueOf(49) == taskId) {

		}
	}

}
