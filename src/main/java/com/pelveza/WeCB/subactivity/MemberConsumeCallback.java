/*
 * Loads pages of SimpleUserOrder records into MemberConsumeActivity's dataList for tasks 86 and 87
 * and updates the StickyListFragment footer. Task 87 clears the list before appending, then
 * scrolls and hides the footer. Task 86 appends, then shows or hides the footer depending on
 * whether every page is loaded. On success and on error both tasks clear hasRequested and end in
 * updateBottomState; other task ids are ignored.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.SimpleUserOrder;
import com.pelveza.WeCB.subactivity.member.StickyListFragment;

import java.util.List;

class MemberConsumeCallback extends ResponseDispatcher {

	final MemberConsumeActivity activity;

	MemberConsumeCallback(MemberConsumeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Request 87 scrolls the activity to 100 and always hides the footer. Any other id marks the
	 * footer Loaded, then hides it once dataList reports all pages loaded and shows it otherwise.
	 */
	private void updateBottomState(Integer requestId) {
		if (requestId.intValue() == 87) {
			activity.scrollToPosition(100L);
			((StickyListFragment) (activity.getPresenter())).getListView()
					.hideBottomView();
		} else {
			((StickyListFragment) (activity.getPresenter()))
					.setBottomState(BottomState.Loaded);
			if (activity.dataList.isAllLoaded()) {
				((StickyListFragment) (activity.getPresenter())).getListView()
						.hideBottomView();
			} else {
				((StickyListFragment) (activity.getPresenter())).showBottomView();
			}
		}
	}

	@Override
	public void onResultItem(int code, TaskResult taskResult, Integer taskId,
			Object extra) {
		switch (taskId) {
		case 86:
		case 87:
			Pager data = (Pager) (taskResult.getData());
			if (null != data) {
				List<SimpleUserOrder> list = data
						.getList(SimpleUserOrder.class);
				if (list != null) {
					if (taskId.intValue() == 87) {
						// Only task 87 discards the existing rows, so its page replaces the list
						// while a task 86 page is added to it.
						activity.dataList.clear();
					}
					// The server's last page number is stored before the page is appended, so the
					// isAllLoaded check in updateBottomState sees both.
					activity.dataList.setLastPageNumber(data.getLastPageNumber());
					activity.dataList.appendPage(list);
					activity.refreshAdapter();
				}
			}
			((StickyListFragment) (activity.getPresenter())).setLoadState(1);
			// Reset on every outcome of these tasks, including a null Pager or list.
			activity.hasRequested = false;
			updateBottomState(taskId);
			break;
		}
	}

	@Override
	public void onErrorItem(int code, Integer taskId, TaskResult taskResult,
			Object extra) {
		activity.showMessage(taskResult.getTag());
		switch (taskId) {
		case 86:
		case 87:
			// The failure is recorded on dataList, and the footer is then updated exactly as after
			// a successful load.
			activity.dataList.onLoadFailed();
			activity.hasRequested = false;
			updateBottomState(taskId);
			break;
		}
	}

}
