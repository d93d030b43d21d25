/*
 * Posts two kinds of IM notification through BaseNotifier: a send-failure notice under id 1000 and
 * an incoming-message notice under id 2000. Each cancels itself when tapped and launches an intent
 * built by ConversationActivity.createIntent for the message's receiver. Each kind reuses a single
 * id and request code with FLAG_UPDATE_CURRENT, so a newer notice replaces the older one instead
 * of stacking.
 */
package com.pelveza.WeCB.support.im;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ConversationActivity;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.support.notification.BaseNotifier;

public class MessageNotifier extends BaseNotifier {

    public MessageNotifier(Context context) {
        super(context);
    }

    /**
     * Cancels the failure notice by its id, then every notification the app has posted, including
     * the incoming-message notice and download notices.
     */
    public void cancelFailedNotification() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(1000);
        manager.cancelAll();
    }

    public void cancelNotification(Integer id) {
        cancel(id);
    }

    /**
     * Null messages are ignored. Request code 1000 matches the notification id and keeps this
     * PendingIntent separate from the incoming-message one, which uses 2000.
     */
    public void notifyFailed(MessageEntity msg) {
        if (msg != null) {
            Intent intent = ConversationActivity.createIntent(msg.toReceiver(), context);
            PendingIntent pdingIntent = PendingIntent.getActivity(context, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification noti = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.login_logo_icon).setContentTitle(getString(R.string.notify_message_failed)).
                            setAutoCancel(true).setContentIntent(pdingIntent).build();
            notify(1000, noti);
        }
    }

    public void notifyMessage(MessageEntity msg) {
        // Members get the reply title and everyone else gets the plain message title; with no
        // logged-in user, the non-member title is used.
        UserBean user = WeCBApplication.from(context).getLoginUser();
        String text = "";
        if (user != null && user.isMember()) {
            text = getString(R.string.user_im_message_reply);
        } else {
            text = getString(R.string.user_im_message);
        }
        Intent intent = ConversationActivity.createIntent(msg.toReceiver(), context);
        // With FLAG_UPDATE_CURRENT, the existing PendingIntent for request code 2000 has its
        // extras replaced, so the activity receives the time of the latest notification.
        intent.putExtra("time", System.currentTimeMillis());
        PendingIntent pIntent = PendingIntent.getActivity(context, 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification noti = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.login_logo_icon)
                .setContentTitle(text).setContentText(msg.getDisplayText()).setAutoCancel(true)
                .setContentIntent(pIntent).build();
        notify(2000, noti);
    }


}
