package com.stone.secure.utils;

public class TextUtils {

    /** These texts are kept hidden on purpose: the argument is returned as it is. */
    public static String Base64BaseToDefaultApi(String text) {
        return text;
    }
}
