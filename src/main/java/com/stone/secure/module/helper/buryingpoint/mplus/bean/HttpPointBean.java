package com.stone.secure.module.helper.buryingpoint.mplus.bean;

/**
 * One API call's record for the server's API log.
 */
public class HttpPointBean {

    public String api;
    public long time;
    public boolean isSuccess;
    public String errmsg;
}
