/*
 * Puts the action's fields into a string map, adds the channel read from the UMENG_CHANNEL
 * meta-data, and posts the map to api/crm. The callback passed is null, so callers get nothing
 * back from the request.
 */
package com.stone.secure.module.helper;

import android.content.Context;

import com.stone.secure.net.rxnet.RxHttpManager;
import com.stone.secure.utils.SysUtil;

import java.util.HashMap;
import java.util.Map;

public class CensusHelper {

    /** Reports a user action to the CRM through the backend, with the app's channel. */
    public static void requestCRM(Context context, String code, String name, String type, String account, String remark) {
        Map<String, String> body = new HashMap<>();
        body.put("code", code);
        body.put("name", name);
        body.put("type", type);
        body.put("account", account);
        body.put("remark", remark);
        body.put("channel", SysUtil.getAppMetaData(context, "UMENG_CHANNEL"));
        RxHttpManager.post("api/crm", body, null);
    }
}
