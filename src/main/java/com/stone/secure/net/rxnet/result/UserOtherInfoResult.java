/*
 * getUserInfo's Data, unwrapped by CommonObjCallback, holding only whether basic authentication is
 * done.
 */
package com.stone.secure.net.rxnet.result;

public class UserOtherInfoResult {

    public boolean IsBasicAuthentication;
}
