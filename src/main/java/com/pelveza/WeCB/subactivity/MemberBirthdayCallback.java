/*
 * Handles responses for MemberBirthdayToadyActivity. Task 44 appends a page of members to the
 * activity's paged dataList and updates the footer of the ServiceListFragment presenter; task 51
 * fills the sticky adapter and the letter sort. A transport error refreshes the view, clears
 * hasRequested, sets the footer to Loaded and rolls the page back after the base handling.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.subactivity.member.ServiceListFragment;

import java.util.List;

class MemberBirthdayCallback extends ResponseDispatcher {

	final MemberBirthdayToadyActivity activity;

	MemberBirthdayCallback(MemberBirthdayToadyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResultItem(int code, TaskResult taskResult, Integer taskId,
			Object extra) {
		switch (taskId) {
		case 44:
			// Cleared before the null check, so the flag resets even when no Pager arrives.
			activity.hasRequested = false;
			Pager data = (Pager) (taskResult.getData());
			if (null != data) {
				List<MemberBean> list = data.getList(MemberBean.class);
				if (list != null) {
					activity.dataList.addAll(list);
					// A page counts as the last when it is empty or shorter than pageSize; with
					// pageSize 20, a page of 12 members marks the end.
					activity.dataList.setLastPage(list.isEmpty() ? true
							: list.size() < activity.pageSize ? true : false);
					activity.refreshAdapter();
				}
				((ServiceListFragment) (activity.getPresenter()))
						.setBottomState(BottomState.Loaded);
				// The footer is set to Loaded first and then switched to Over on the last page; a
				// null Pager skips both changes.
				if (activity.dataList.isLastPage()) {
					((ServiceListFragment) (activity.getPresenter()))
							.setBottomState(BottomState.Over);
				}
			}
			break;
		case 51:
			activity.refreshView();
			// The data is cast unchecked to a member list; refreshView has already run, so a null
			// list leaves only the adapter and the index untouched.
			List<MemberBean> list = (List<MemberBean>) taskResult.getData();
			if (list != null) {
				activity.getStickyAdapter().updateListView(list);
				activity.sortByLetter(list);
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
		activity.hasRequested = false;
		((ServiceListFragment) (activity.getPresenter()))
				.setBottomState(BottomState.Loaded);
		super.onError(code, error, taskId, extra);

		// rollbackPage runs after the base error handling, on the same dataList that task 44
		// appends to.
		activity.dataList.rollbackPage();
	}

}
