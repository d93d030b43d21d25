/*
 * Forwards transferred and total counts from a transfer to the service's download notifier.
 */
package com.pelveza.WeCB.module;

import com.pelveza.WeCB.transaction.ProgressListener;

class ProgressForwarder implements ProgressListener {
    final ClickBeautyService service;

    ProgressForwarder(ClickBeautyService service) {
        this.service = service;
    }

    @Override
    public void onProgress(long transferred, long total) {
        // downloader is used without a null check, so the service must have created it before the
        // first progress call.
        service.downloader.updateProgress(transferred, total);
    }
}
