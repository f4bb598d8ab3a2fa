package com.stone.secure.module.helper.buryingpoint;

import com.stone.secure.module.helper.buryingpoint.mplus.bean.HttpPointBean;

public class BuryingPointUtil {

    /** Fills in the call's result and hands the same bean back. */
    public static HttpPointBean setResultAttr(HttpPointBean bean, boolean isSuccess, String errmsg) {
        bean.isSuccess = isSuccess;
        bean.errmsg = errmsg;
        return bean;
    }
}
