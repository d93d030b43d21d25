/*
 * Handles responses to IMService's requests by request code. Code 246 is a chat-log lookup: the
 * fetched message is shown as a notification and then saved with force set. Code 247 only logs
 * success, and errors are not handled.
 */
package com.pelveza.WeCB.module;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.util.LogUtils;

class IMCallback extends ResponseDispatcher {
    final IMService service;

    IMCallback(IMService service) {
        this.service = service;
    }

    @Override
    public void onResultItem(int id, TaskResult result, final Integer requestCode, Object extra) {
        switch (requestCode) {
        case 246: {
            MessageEntity message = (MessageEntity) result.getData();
            if (message != null) {
                service.notificationManager.notifyMessage(message);
                // force is true here, while messages arriving through the insert action are saved
                // with force false.
                service.insertMessage(message, true);
            }
            break;
        }
        case 247: {
            LogUtils.logError("IMService", "KEEP ONLINE SUCCESS");
            break;
        }
        }
    }

    @Override
    public void onErrorItem(int id, Integer requestCode, TaskResult result, Object extra) {
        switch (requestCode) {
        }
    }
}
