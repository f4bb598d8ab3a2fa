package com.stone.secure;

import android.app.Application;
import android.content.Context;

public class HSApplication extends Application {

    private static HSApplication instance;
    /** Chat messages received and not yet read; the chat client counts them up. */
    public static int unreadNum;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static HSApplication getInstance() {
        return instance;
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
