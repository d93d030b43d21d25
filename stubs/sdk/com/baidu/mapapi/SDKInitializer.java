// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves. The
// real one loads the SDK's native libraries and checks the app key; there is nothing to load here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
