/*
 * Single Robolectric test that starts MainActivity and prints, rather than asserts, what it shows.
 * It prints the bottom tabs with the selected one marked, the class of the fragment on screen, the
 * visible texts of the latest dialog if still showing, and any activity started on top. The main
 * looper runs a hundred times with 30 ms sleeps, about three seconds, so network answers can
 * arrive and be handled first.
 */
package com.stone.secure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stone.secure.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The README's start: MainActivity against the servers in stubs/server, printing what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ViewGroup tabs = activity.tabBottomGroup;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            System.out.println("Tab: " + ((TextView) tab).getText() + (tab.isSelected() ? " (selected)" : ""));
        }
        System.out.println("Shown: " + activity.currentFragment.getClass().getSimpleName());
        // getLatestDialog can return one that was already dismissed, so isShowing is checked too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            printTexts("Dialog: ", dialog.getWindow().getDecorView());
        }
        // Only the first activity started on top is printed, since each call takes one from the
        // queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Opened on top: " + next.getComponent().getShortClassName());
        }
    }

    private static void printTexts(String prefix, View view) {
        // Depth-first walk that prints only visible TextViews, buttons included as TextView
        // subclasses. Groups are descended into whatever their own visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(prefix + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(prefix, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
