// Stand-in for the Umeng update SDK's UmengUpdateAgent (com.umeng.update), which no registry serves.
// There is no update server to ask, so no newer version is ever found and nothing is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
