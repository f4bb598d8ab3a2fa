/*
 * Wraps one private preferences file opened by name. Its typed getters return the caller's default
 * when a key is absent, and for text that default is an empty string. Writes go through apply, so
 * a later read in the same process sees the value at once while the disk write finishes in the
 * background.
 */
package com.stone.secure.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.stone.secure.HSApplication;

/**
 * One preferences file, by name.
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(String name) {
        this(HSApplication.getInstance(), name);
    }

    public SPUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as an empty string rather than null, so callers can call contains or
     * equals on the result directly.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
