/*
 * Shows a MessageDialog asking for identity verification. Its cancel button only dismisses the
 * dialog. Its confirm button dismisses the dialog and then opens BASE_URL plus "certification" in
 * the web screen titled 实名认证.
 */
package com.stone.secure.module.helper;

import android.app.Activity;

import com.stone.secure.module.main.MyWebViewActivity;
import com.stone.secure.module.trade.dialog.MessageDialog;
import com.stone.secure.net.Api;

public class UserCertificationHelper {

    /** Asks the user to complete the identity check, which is a backend page. */
    public static void certificationDialog(Activity activity) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.tvTitle.setText("实名认证");
        dialog.tvMessage.setText("您的账户尚未完成实名认证，请先认证");
        dialog.btnOk.setText("去认证");
        dialog.btnCancle.setText("取消");
        dialog.btnCancle.setOnClickListener(v -> dialog.dismiss());
        dialog.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            MyWebViewActivity.startDiscountActivity(activity, Api.BASE_URL + "certification", "实名认证");
        });
        dialog.show();
    }
}
