/*
 * Feeds paged check-out and check-in records into CheckInListActivity. Types 212 and 213 build the
 * check-out list one page at a time, while 214 replaces the whole check-in list. List changes are
 * made under activity.lock, and each success clears the loading flag and then redraws both the
 * list and the view.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.WorkCheckedRecord;

import java.util.List;

class CheckInListCallback extends ResponseDispatcher {
    final CheckInListActivity activity;

    CheckInListCallback(CheckInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            // 213 clears the list before adding, as on a refresh; 212 appends the next page.
            case 212:
            case 213:
                activity.loading = false;
                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    List list = pager.getList(WorkCheckedRecord.class);
                    // The lock keeps the clear, add and page-number update together as one step
                    // for other code that holds the same lock.
                    synchronized (activity.lock) {
                        if (type == 213) {
                            activity.checkOutList.clear();
                        }
                        activity.checkOutList.addAll(list);
                        activity.checkOutList.setLastPageNumber(pager.getLastPageNumber());
                    }
                }
                activity.refreshList();
                activity.refreshView();
                break;
            // The check-in records always replace the old list, so there is no appending here.
            case 214:
                activity.loading = false;
                Pager checkInPager = (Pager) result.getData();
                if (checkInPager != null) {
                    synchronized (activity.lock) {
                        List checkInList = checkInPager.getList(WorkCheckedRecord.class);
                        activity.checkInList.clear();
                        activity.checkInList.addAll(checkInList);
                        activity.checkInList.setLastPageNumber(checkInPager.getLastPageNumber());
                    }
                }
                activity.refreshList();
                activity.refreshView();
                break;
        }
    }

    /**
     * Only the check-out paging types end the load-more state; a failed 214 leaves both lists as
     * they were.
     */
    @Override
    public void onErrorItem(int taskId, Integer type, TaskResult result, Object extra) {
        activity.refreshView();
        activity.showMessage(result.getTag());
        if (type == 212 || type == 213) {
            activity.checkOutList.finishLoad();
        }
    }
}
