package com.stone.secure.utils;

import android.util.Log;

import java.util.Arrays;

public class EventCountUtil {

    /** Counts a user event; no analytics service is set up, so it is logged. */
    public static void sendEvent(String... names) {
        Log.i("EventCount", Arrays.toString(names));
    }
}
