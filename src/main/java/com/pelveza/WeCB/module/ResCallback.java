package com.pelveza.WeCB.module;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

/**
 * Download results of ResService (request 89); the progress listener of the download applies the
 * file, so only the finished task is released here.
 */
class ResCallback extends ResponseDispatcher {
    final ResService service;

    ResCallback(ResService service) {
        this.service = service;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer requestCode, Object extra) {
        if (requestCode == 89) {
            service.log("download finished: " + result.getData());
            service.currentTask = null;
        }
    }

    @Override
    public void onErrorItem(int id, Integer requestCode, TaskResult result, Object extra) {
        if (requestCode == 89) {
            service.log("download failed: " + extra);
            service.currentTask = null;
        }
    }
}
