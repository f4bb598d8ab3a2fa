// Stand-in for the Gism attribution SDK: only logs init and events; not the real library.
package com.gism.sdk;

import android.util.Log;

public class GismSDK {
    private static final String TAG = "GismSDK";
    private static boolean debug;

    public static void debug() {
        debug = true;
    }

    public static void init(GismConfig config) {
        Log.i(TAG, "init appID=" + config.appID + " appName=" + config.appName
                + " appChannel=" + config.appChannel + " debug=" + debug);
    }

    public static void onEvent(String event) {
        Log.i(TAG, "onEvent " + event);
    }
}
