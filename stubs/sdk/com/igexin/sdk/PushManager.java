// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. There is
// no push server here: initialising starts nothing, so no client id or message is ever broadcast,
// and feedback is not delivered.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** Reports that a message was handled; nothing can receive it, so it is never sent. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }
}
