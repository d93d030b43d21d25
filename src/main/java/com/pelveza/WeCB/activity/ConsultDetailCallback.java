/*
 * Handles the consultation detail requests: 219 and 220 load replies, and 221 confirms a posted
 * reply. Loaded replies go into replyList and the adapter is redrawn; after a reply is posted, the
 * input is cleared and enabled again and the data is reloaded.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ui.ConsultDetailView;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class ConsultDetailCallback extends ResponseDispatcher {
    final ConsultDetailActivity activity;

    ConsultDetailCallback(ConsultDetailActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            // 220 replaces the replies and 219 appends more; an empty page marks the list as on
            // its last page.
            case 219:
            case 220:
                List list = (List) result.getData();
                if (list != null) {
                    if (type == 220) {
                        activity.replyList.clear();
                    }
                    activity.replyList.addAll(list);
                    if (list.size() == 0) {
                        activity.replyList.setLastPage(true);
                    }
                }
                // The adapter is redrawn and loadingMore is cleared even when the data was null.
                activity.refreshAdapter();
                activity.loadingMore = false;
                activity.refreshView();
                break;
            // notifyDataChanged reloads the data, so the new reply shows up, and the input is
            // enabled again for the next reply.
            case 221:
                ((ConsultDetailView) activity.getPresenter()).clearContent();
                activity.showToast(R.string.reply_success);
                activity.hideKeyboard();
                activity.refreshView();
                activity.notifyDataChanged();
                activity.setInputEnabled(true);
                break;
        }
    }

    /**
     * loadingMore is cleared for any error, but only the loading types end the list's load-more
     * state.
     */
    @Override
    public void onErrorItem(int taskId, Integer type, TaskResult result, Object extra) {
        activity.loadingMore = false;
        activity.refreshView();
        activity.showMessage(result.getTag());
        if (type == 219 ||type==220) {
            activity.replyList.finishLoad();
        }
    }
}
