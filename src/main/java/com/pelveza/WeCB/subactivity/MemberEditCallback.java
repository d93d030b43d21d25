/*
 * Handles the member save response, task 37, for MemberEditActivity. A returned MemberBean is
 * shown in the MemberEditFragment, the reply's tag is shown as a message, and the bean is posted
 * on the default EventBus for its subscribers. Item errors show the tag, and transport errors
 * refresh the view before the base handling.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.subactivity.member.MemberEditFragment;

import de.greenrobot.event.EventBus;

class MemberEditCallback extends ResponseDispatcher {

	final MemberEditActivity activity;

	MemberEditCallback(MemberEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResultItem(int code, TaskResult taskResult, Integer taskId,
			Object extra) {
		switch (taskId) {
		case 37:
			activity.refreshView();
			MemberBean data = (MemberBean) (taskResult.getData());
			// A null bean skips the form update, the message and the post, though refreshView has
			// already run.
			if (null != data) {
				((MemberEditFragment) (activity.getPresenter()))
						.showMember(data);
				activity.showMessage(taskResult.getTag());
				// Posted after the form is updated, so subscribers receive the same bean the form
				// now shows.
				EventBus.getDefault().post(data);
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
