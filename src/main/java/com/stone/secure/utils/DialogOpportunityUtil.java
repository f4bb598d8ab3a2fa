package com.stone.secure.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets a dialog show once a calendar day for each key and account.
 */
public class DialogOpportunityUtil {

    public static boolean canShowDialog(String key, String account) {
        return !today().equals(new SPUtils("dialog_opportunity").getString(key + account));
    }

    public static void writeShowDialogtime(String key, String account) {
        new SPUtils("dialog_opportunity").putString(key + account, today());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
