/*
 * Response handler for SyncTimeHandler that ignores every result and error; it keeps a reference
 * to its owner but never uses it.
 */
package com.pelveza.WeCB.support.im;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class NoopStatusCallback extends ResponseDispatcher {

    final SyncTimeHandler owner;

    NoopStatusCallback(SyncTimeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResultItem(int statusCode, TaskResult result,
                             Integer requestId, Object args) {
    }

    @Override
    public void onErrorItem(int statusCode, Integer requestId, TaskResult result,
                            Object args) {
    }
}
