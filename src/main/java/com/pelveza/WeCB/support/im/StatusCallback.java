/*
 * Response handler for the online-status check with request id 247. Success and failure are only
 * logged through the owning StatusSupporter, and other ids are ignored.
 */
package com.pelveza.WeCB.support.im;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class StatusCallback extends ResponseDispatcher {

    final StatusSupporter owner;

    StatusCallback(StatusSupporter owner) {
        this.owner = owner;
    }

    @Override
    public void onResultItem(int statusCode, TaskResult result,
                             Integer requestId, Object args) {
        // Neither outcome changes any state, so a failed check is simply repeated by
        // StatusHandler's next scheduled run.
        switch (requestId) {
            case 247:
                owner.log("keep onLine status success");
                break;
        }
    }

    @Override
    public void onErrorItem(int statusCode, Integer requestId, TaskResult result,
                            Object args) {
        switch (requestId) {
            case 247:
                owner.log("keep onLine status failed");
                break;
        }
    }
}
