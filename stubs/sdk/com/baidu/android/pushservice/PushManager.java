// Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice), which no registry
// serves. The real one tells its push service which activity is shown; there is no service here.
package com.baidu.android.pushservice;

import android.app.Activity;

public class PushManager {
    public static void activityStarted(Activity activity) {
    }

    public static void activityStoped(Activity activity) {
    }
}
