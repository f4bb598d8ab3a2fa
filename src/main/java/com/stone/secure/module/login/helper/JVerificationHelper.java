package com.stone.secure.module.login.helper;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.stone.secure.module.login.LoginUserActivity;

// One-tap login; the stand-in SDK has no auth call, so only availability is checked.
public class JVerificationHelper {

    private static final JVerificationHelper INSTANCE = new JVerificationHelper();

    public static JVerificationHelper get() {
        return INSTANCE;
    }

    public void loginAuth(Activity activity) {
        if (!JVerificationInterface.checkVerifyEnable(activity)) {
            LoginUserActivity.startActivity(activity, true, "一键登录");
        }
    }
}
