package com.stone.secure.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class ShowDialogUtil {

    /** Shows a tip and returns its dialog, for the caller to dismiss. */
    public static Dialog showDialogTip(Context context, String tip) {
        return new AlertDialog.Builder(context).setMessage(tip).show();
    }
}
