/*
 * Static helpers that read a manifest meta-data value and convert dp to pixels. They also open a
 * message page or the customer-service chat in the app's web screen, with URLs built from Api.
 */
package com.stone.secure.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.stone.secure.module.main.MyWebViewActivity;
import com.stone.secure.net.Api;

public class SysUtil {

    /** A manifest meta-data value as text, or "" when missing. */
    public static String getAppMetaData(Context context, String key) {
        // Any exception falls back to the empty string. That includes an app whose metaData bundle
        // is null, where the get call throws.
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void openMessageDetails(Context context, String messageId, String messageType, String title) {
        MyWebViewActivity.startDiscountActivity(context,
                Api.BASE_URL + "message?id=" + messageId + "&type=" + messageType, title);
    }

    public static void handleCustomerService(Context context) {
        MyWebViewActivity.startRCWebActivity(context, "在线客服",
                Api.getRealChatUrl(Api.BaseDefaultApi.CUSTOMER_SERVICE_URL), "customer-service");
    }

    public static int dpTopx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel at the system density. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
