/*
 * Base class for the app's notifiers. It holds the application context and a single
 * NotificationManagerCompat, so subclasses can post, cancel and look up strings by id without
 * repeating that setup.
 */
package com.pelveza.WeCB.support.notification;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public abstract class BaseNotifier {

    protected final Context context;
    protected NotificationManagerCompat notificationManager;

    public BaseNotifier(Context context) {
        // Storing the application context keeps a notifier from holding on to an activity.
        this.context = context.getApplicationContext();
        notificationManager = NotificationManagerCompat.from(this.context);
    }

    public void cancel(int id) {
        notificationManager.cancel(id);
    }

    public void notify(int id, Notification n) {
        notificationManager.notify(id, n);
    }

    public String getString(int id) {
        return context.getString(id);
    }

}
