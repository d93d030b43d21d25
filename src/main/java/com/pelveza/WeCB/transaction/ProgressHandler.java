/*
 * Receives progress messages on its Looper's thread and forwards them to the owning
 * DownloadTransaction.
 */
package com.pelveza.WeCB.transaction;

import android.os.Handler;
import android.os.Message;

import com.pelveza.WeCB.bean.Progress;

class ProgressHandler extends Handler {
    final DownloadTransaction owner;

    ProgressHandler(DownloadTransaction transaction) {
        owner=transaction;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 0x0101 equals 257, the what code DownloadTransaction posts; any other code is
            // ignored.
            case 0x0101:
                Progress progress = (Progress) msg.obj;
                owner.onProgress(progress.max, progress.progress);
                break;
        }
    }

}
