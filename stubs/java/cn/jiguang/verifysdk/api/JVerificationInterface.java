// Stand-in for the JVerification one-tap login SDK: the service is never available here; not the real library.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
