/*
 * Makes an activity's status bar transparent and lets the window's layout extend under that bar,
 * keeping the insets stable.
 */
package com.stone.secure.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtil {

    /** Lays the content under a transparent status bar. */
    public static void immersive(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
