/*
 * Handles upload responses for request id 245 from MessagePostSupporter. Both outcomes clear the
 * owner's busy flag, set the entity's final status and call onPostDone, which removes the entity
 * from the queue, stores it and sends the next one.
 */
package com.pelveza.WeCB.support.im;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.util.DateUtils;

class PostCallback extends ResponseDispatcher {

    final MessagePostSupporter owner;

    PostCallback(MessagePostSupporter owner) {
        this.owner = owner;
    }

    @Override
    public void onResultItem(int statusCode, TaskResult result,
                             Integer requestId, Object args) {
        switch (requestId) {
            case 245:
                owner.log("post message successfully at"
                        + DateUtils.nowDateTime());
                owner.busy = false;
                MessageEntity resultSu = (MessageEntity) result.getData();
                MessageEntity entitySu = (MessageEntity) args;
                // On success, the response's entity supplies the message id, attachment URL, read
                // status and sync flag. If the response carries no data, only the status changes.
                if (resultSu != null) {
                    entitySu.setMessageId(resultSu.getMessageId());
                    entitySu.setAttachmentUrl(resultSu.getAttachmentUrl());
                    entitySu.setReadStatus(resultSu.getReadStatus());
                    entitySu.setSynced(resultSu.getSynced());
                }
                // The status must be set before onPostDone, because onPostDone's poll writes the
                // entity through onPolled.
                entitySu.setStatus(MessageStatus.success);
                owner.onPostDone(entitySu);
                owner.successCount++;
                break;
            default:
                break;

        }
    }

    @Override
    public void onErrorItem(int statusCode, Integer requestId, TaskResult result,
                            Object args) {
        switch (requestId) {
            case 245:
                owner.log("post message failed at"
                        + DateUtils.nowDateTime());
                owner.busy = false;
                MessageEntity entity = (MessageEntity) args;
                entity.setStatus(MessageStatus.failed);
                owner.onPostDone(entity);
                // Unlike the success path, a failure also posts the failure notification that
                // reopens the conversation.
                owner.notifier.notifyFailed(entity);
                owner.failedCount++;
                break;
        }
    }
}
