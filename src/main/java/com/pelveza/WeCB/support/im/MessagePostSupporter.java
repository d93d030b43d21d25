/*
 * Sends outgoing chat messages one at a time. Messages enter a PendingMessageQueue whose listener
 * is this class: every offer, peek and poll sets the message's status and writes it to the content
 * provider. sendNext peeks the head, which marks it sending, and posts message 11 to itself;
 * handleMessage then starts the upload with request id 245. PostCallback receives the response and
 * calls onPostDone, which removes the head and starts the next message. The busy flag makes
 * sendNext wait until the previous post has reported back.
 */
package com.pelveza.WeCB.support.im;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.WeCB.db.message.MessageCursor;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.db.message.MessageQuery;
import com.pelveza.WeCB.db.message.MessageValues;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.LogUtils;

public class MessagePostSupporter extends Handler implements
        PendingMessageListener {

    private Context context;
    private PendingMessageQueue queue;
    private ConversationHandler conversationHandler;

    /**
     * These counters are only read by logStatus. postCount counts enqueue calls the queue
     * accepted, and queueCount is the queue size after the last listener callback.
     */
    long successCount = 0;
    long failedCount = 0;
    long postCount = 0;
    long queueCount = 0;
    /**
     * Set when a post is dispatched and cleared in onPostDone and in PostCallback. It is volatile
     * because PostCallback writes it outside the synchronized methods.
     */
    volatile boolean busy;
    // -1 means no request in flight
    short taskId = -1;

    MessageNotifier notifier;

    /**
     * Receives responses for request id 245; it is registered in the constructor and removed from
     * ApiRequester in stop.
     */
    ResponseDispatcher callback = new PostCallback(MessagePostSupporter.this);

    public MessagePostSupporter(Context context,
                                ConversationHandler handler, MessageNotifier notifier) {
        this.context = context.getApplicationContext();
        this.conversationHandler = handler;
        queue = new PendingMessageQueue(this);
        // Registers for id 245 before loadPending can dispatch the first post.
        callback.register(245);
        this.notifier = notifier;
        loadPending();
    }

    void log(String msg) {
        LogUtils.logError("IMPostSupporter", msg);
    }

    private UserBean currentUser() {
        return WeCBApplication.from(context).getLoginUser();
    }

    /**
     * Writes the entity's current fields through MessageValues.updateEntity, then asks the
     * conversation handler to refresh the matching conversation, using broadcast as the force
     * flag.
     */
    private void updateMessageStatus(MessageEntity message,
                                     boolean broadcast) {
        if (message != null) {
            log("updateMessageStatus result = " + message.getStatus().getName());
            MessageValues values = new MessageValues(message);
            values.updateEntity(context.getContentResolver());
            conversationHandler.postUpdate(message.toConversation(), broadcast);
        }
    }

    private void loadPending() {
        loadSendingMessages();
    }

    private void loadSendingMessages() {
        UserBean user = currentUser();
        if (user != null) {
            // Selects the current user's messages whose status is sending, so user.getId() must
            // parse as a long. Each row goes through offerMessage, which switches it to pending
            // and skips entries already in the queue.
            MessageCursor cursor = ((MessageQuery) new MessageQuery().
                    whereStatus(MessageStatus.sending).and()).
                    whereSelfId(Long.parseLong(user.getId())).query(context.getContentResolver());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MessageEntity entity = cursor.toEntity();
                    queue.offerMessage(entity);
                }
                cursor.close();
            }
        }
        // Runs even without a logged-in user, so messages already in the queue still start.
        sendNext();
    }

    /**
     * Does nothing while busy or when the queue is empty. Peeking marks the head as sending but
     * leaves it in the queue; only onPostDone removes it, so the queue advances only when a post
     * finishes or fails. Posting message 11 makes postMessage run on this handler's looper.
     */
    private synchronized void sendNext() {
        log("-----------------------");
        log("evict");
        log("-----------------------");
        if (!busy) {
            if (!queue.isEmpty()) {
                MessageEntity entity = queue.peekMessage();
                Message msg = obtainMessage(11);
                msg.obj = entity;
                msg.sendToTarget();
                busy = true;
            }
        }
    }

    private void logStatus() {
        log("-----------------------");
        StringBuilder builder = new StringBuilder();
        String taskStatus = busy ? "working" : "idle";
        builder.append("Tasking status is " + taskStatus).append("\n");
        builder.append("success count = " + successCount).append("\n");
        builder.append("failed count = " + failedCount).append("\n");
        builder.append("post count = " + postCount).append("\n");
        builder.append("queue count = " + queueCount).append("\n");
        log(builder.toString());
        log("-----------------------");
    }

    /**
     * Cancels any request in flight, stops receiving responses and drops a post message that has
     * not run yet. It then drains the queue: each poll already writes the entity through onPolled,
     * and the loop writes it again with status failed. This must be the last call on the instance,
     * because the context is cleared at the end.
     */
    public void stop() {
        if (taskId != -1) {
            ApiRequester.getInstance().cancelRequest(taskId);
        }
        ApiRequester.getInstance().removeListener(callback);
        this.removeMessages(11);
        int count = 0;
        // every message still queued is marked as failed
        while (!queue.isEmpty()) {
            MessageEntity entity = queue.pollMessage();
            entity.setStatus(MessageStatus.failed);
            updateMessageStatus(entity, false);
            count++;
        }
        this.context = null;
        log("IMPostSupporter is stop");
        log(count + "个任务failed");
        logStatus();
    }

    /**
     * Works like updateMessageStatus, except that it writes through MessageValues.saveEntity.
     */
    public void saveMessageStatus(MessageEntity message, boolean broadcast) {
        if (message != null) {
            MessageValues values = new MessageValues(message);
            values.saveEntity(context.getContentResolver());
            conversationHandler.postUpdate(message.toConversation(), broadcast);
        }
    }

    @Override
    public void onPolled(MessageEntity entity) {
        updateMessageStatus(entity, false);
        queueCount = queue.size();
        logStatus();
    }

    @Override
    public void onOffered(MessageEntity entity) {
        entity.setStatus(MessageStatus.pending);
        updateMessageStatus(entity, false);
        queueCount = queue.size();
        logStatus();
    }

    @Override
    public void onPeeked(MessageEntity entity) {
        entity.setStatus(MessageStatus.sending);
        updateMessageStatus(entity, false);
        queueCount = queue.size();
        logStatus();
    }

    /**
     * offerMessage refuses an entity already in the queue, so postCount only counts new ones.
     * sendNext runs in either case and starts the head if nothing is in flight.
     */
    public void enqueue(MessageEntity entity) {
        if (entity != null) {
            if (queue.offerMessage(entity)) {
                postCount++;
            }
            sendNext();
        }
    }

    /**
     * The polled head is the entity just posted, because sendNext only peeks it. Its onPolled
     * callback stores the status that PostCallback set, either success or failed.
     */
    synchronized void onPostDone(MessageEntity entity) {
        busy = false;
        taskId = -1;
        queue.pollMessage();
        logStatus();
        sendNext();
        logStatus();
    }

    /**
     * The request handle is kept in taskId so stop can cancel it; with no logged-in user the
     * message is posted as a non-employee. The entity is passed as args and comes back to
     * PostCallback.
     */
    void postMessage(MessageEntity entity) {
        UserBean user = currentUser();
        boolean isEmploye = false;
        if (user != null) {
            isEmploye = user.isEmployee();
        }
        taskId = ApiRequester.getInstance().saveChatLog(245, callback,
                entity, entity.createUploadFile(), isEmploye);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        MessageEntity entity = (MessageEntity) msg.obj;
        switch (what) {
            case 11:
                postMessage(entity);
                break;
        }
    }
}
