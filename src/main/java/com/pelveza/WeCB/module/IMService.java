/*
 * Instant-messaging service driven by intents: static helpers build an intent carrying an action
 * string and extras, and onStartCommand routes each action to a helper object. onCreate wires
 * those helpers in dependency order, registers a connectivity receiver and schedules a repeating
 * wake-up alarm. That alarm sends the alarm action back to the service, which asks the sync
 * handler to check sync. onDestroy undoes the setup: it stops the poster and the keep-line helper,
 * detaches the callback, cancels the alarm and unregisters the receiver.
 */
package com.pelveza.WeCB.module;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Parcelable;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.support.im.ConversationHandler;
import com.pelveza.WeCB.support.im.MessageNotifier;
import com.pelveza.WeCB.support.im.MessagePostSupporter;
import com.pelveza.WeCB.support.im.StatusSupporter;
import com.pelveza.WeCB.support.im.SyncTimeHandler;
import com.pelveza.WeCB.util.LogUtils;

public class IMService extends BaseService {

    IMBinder binder;
    MessageNotifier notificationManager;
    ConversationHandler connectionManager;
    MessagePostSupporter messageManager;
    SyncTimeHandler heartbeat;
    StatusSupporter keepLineManager;
    ConnectivityReceiver connectivityReceiver;
    /**
     * Built at construction, so it already exists when onCreate registers request code 246 on it.
     */
    ResponseDispatcher imCallback = new IMCallback(this);

    /**
     * ******************** STATIC METHODS *******************
     */

    public static void shutdown(Context context) {
        // stopService ends the service and runs onDestroy; it does not pass this intent to
        // onStartCommand.
        Intent intent = new Intent(context, IMService.class);
        intent.setAction("IMService.stop");
        context.stopService(intent);
    }

    /**
     * The message travels as an extra that onStartCommand reads back with getParcelableExtra, and
     * it is saved there with force false.
     */
    public static void insert(Context context, MessageEntity message) {
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("message", message);
        intent.setAction("IMService.insert");
        context.startService(intent);
    }

    public static void queryById(Context context, Long id) {
        // A null id sends nothing; an id of 0 is sent but then dropped by queryMessage.
        if (id != null) {
            Intent intent = new Intent(context, IMService.class);
            intent.putExtra("id", id);
            intent.setAction("IMService.query");
            context.startService(intent);
        }
    }

    /**
     * ******************** MESSAGE MANAGEMENT *******************
     */
    private void postMessage(MessageEntity message) {
        messageManager.enqueue(message);
    }

    /**
     * Package-private so IMCallback can save fetched messages with force true; a null message is
     * skipped.
     */
    void insertMessage(MessageEntity message, boolean force) {
        if (message != null) {
            messageManager.saveMessageStatus(message, force);
        }
    }

    private void queryMessage(Long id) {
        // Zero is the default that onStartCommand uses when the id extra is absent, so it counts
        // as no id; the response comes back to imCallback under code 246.
        if (id != null && id != 0) {
            ApiRequester.getInstance()
                        .getChatLogById(Integer.valueOf(246), imCallback, id);
        }
    }

    private void log(String msg) {
        LogUtils.logError("IMService", msg);
    }

    private void scheduleAlarm() {
        Intent intent = new Intent(this, IMService.class);
        intent.setAction("IMService.alarm");
        PendingIntent pendingIntent = PendingIntent.getService(this,
                                                               0,
                                                               intent,
                                                               0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The first run fires at once, then every 7,200,000 ms (two hours), waking the device if
        // it is asleep.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 7200000, pendingIntent);
    }

    public static void cancelAllNotifications(Context context) {
        Intent intent = new Intent(context, IMService.class);
        intent.setAction("IMService.cancel.notify.all");
        context.startService(intent);
    }

    /**
     * Unlike insert, this action reaches messageManager.enqueue instead of saveMessageStatus.
     */
    public static void post(Context context, MessageEntity message) {
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("message", message);
        intent.setAction("IMService.post");
        context.startService(intent);
    }

    /**
     * ******************** KEEP LINE MANAGEMENT *******************
     */
    private void startKeepLineTask() {
        // The helper is created on first use and reused, so later keepLine calls restart the same
        // instance.
        if (keepLineManager == null) {
            keepLineManager = new StatusSupporter(this);
        }
        keepLineManager.start();
    }

    public static void keepLine(Context context) {
        Intent intent = new Intent(context, IMService.class);
        intent.setAction("IMService.keepLine");
        context.startService(intent);
    }

    private void stopKeepLineTask() {
        // A stop that arrives before any start does nothing, because the helper does not exist
        // yet.
        if (keepLineManager != null) {
            keepLineManager.stop();
        }
    }

    public static void stopKeepLine(Context context) {
        Intent intent = new Intent(context, IMService.class);
        intent.setAction("IMService.stopKeepLine");
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new IMBinder(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver(this);
        // This registration is paired with unregisterReceiver in onDestroy; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, filter);
        notificationManager = new MessageNotifier(this.getApplicationContext());
        imCallback.register(Integer.valueOf(246));
        connectionManager = new ConversationHandler(this);
        // The poster needs the conversation handler and the notifier, and the sync handler needs
        // the poster, so each is built after what it takes.
        messageManager = new MessagePostSupporter(this,
                                                  connectionManager,
                                                  notificationManager);
        heartbeat = new SyncTimeHandler(this, messageManager);
        scheduleAlarm();
        log("onCreate");
    }

    @Override
    public void onDestroy() {
        if (messageManager != null) {
            messageManager.stop();
            messageManager = null;
        }
        if (keepLineManager != null) {
            keepLineManager.destroy();
        }
        // Detaches imCallback from the requester singleton, which lives longer than this service.
        ApiRequester.getInstance().removeListener(imCallback);
        log("停止IMService");
        // The intent has the same action and request code 0 as in scheduleAlarm, so the cancel
        // matches the alarm set there.
        Intent alarmIntent = new Intent(this, IMService.class);
        alarmIntent.setAction("IMService.alarm");
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getService(this, 0, alarmIntent, 0));
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (messageManager == null) {

        }
        // The system can restart the service with a null intent; in that case no action is
        // dispatched.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The post, insert, query and cancel.notify actions match case-insensitively, while the
        // rest need an exact match.
        if ("IMService.post".equalsIgnoreCase(intent.getAction())) {
            Parcelable p = intent.getParcelableExtra("message");
            postMessage((MessageEntity) p);
        } else if ("IMService.insert".equalsIgnoreCase(intent.getAction())) {
            Parcelable p = intent.getParcelableExtra("message");
            insertMessage((MessageEntity) p, false);
        } else if ("IMService.query".equalsIgnoreCase(intent.getAction())) {
            // A missing id extra gives 0, which queryMessage ignores.
            queryMessage(Long.valueOf(intent.getLongExtra("id", 0)));
        } else if ("IMService.alarm".equals(intent.getAction())) {
            if (heartbeat != null) {
                heartbeat.checkSync();
            }
        } else if ("IMService.cancel.notify.all".equals(intent.getAction())) {
            notificationManager.cancelFailedNotification();
        } else if ("IMService.stop".equals(intent.getAction())) {
            if (messageManager != null) {
                messageManager.stop();
            }
        } else if ("IMService.cancel.notify".equalsIgnoreCase(intent.getAction())) {
            // A missing or zero id cancels nothing.
            Integer notifyId = intent.getIntExtra("id", 0);
            if (notifyId != 0) {
                notificationManager.cancelNotification(notifyId);
            }
        } else if ("IMService.keepLine".equals(intent.getAction())) {
            startKeepLineTask();
        } else if ("IMService.stopKeepLine".equals(intent.getAction())) {
            stopKeepLineTask();
        }
        // Every path returns the base class result, so restart behaviour stays the Service
        // default.
        return super.onStartCommand(intent, flags, startId);
    }

}
