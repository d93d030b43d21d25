/*
 * Requests the list of message types on a background thread, passing code 5, the activity's
 * callback and no request body, so the result arrives only through that callback.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;

class MessageRefreshThread2 extends Thread {
    final MessageActivity activity;
    
    MessageRefreshThread2(MessageActivity messageActivity) {
        super();
        activity = messageActivity;
    }
    
    public void run() {
        ApiRequester.getInstance().getMsgTypeList(Integer.valueOf(5),
                activity.callback, null);
        super.run();
    }
}
