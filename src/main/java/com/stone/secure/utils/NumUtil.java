package com.stone.secure.utils;

import android.widget.EditText;

import java.util.Locale;

public class NumUtil {

    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The field's number; empty or unparsable counts as 0. */
    public static double parse(EditText et) {
        try {
            return Double.parseDouble(et.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Lots typed in the field, in hundredths of a lot. */
    public static int volume(EditText et) {
        return (int) Math.round(parse(et) * 100);
    }
}
