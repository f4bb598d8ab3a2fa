/*
 * Each call opens the "user" preferences through a fresh SPUtils. The account is kept as a plain
 * string, while the login reply and the user info are stored as JSON through JsonUtil and read
 * back into their classes.
 */
package com.stone.secure.database.manager;

import com.stone.secure.bean.socket.LoginResultEntity;
import com.stone.secure.net.rxnet.result.UserOtherInfoResult;
import com.stone.secure.utils.JsonUtil;
import com.stone.secure.utils.SPUtils;

/**
 * The logged-in account, its login reply and its user info, kept in preferences.
 */
public class UserManager {

    private static UserManager instance;

    private SPUtils sp() {
        return new SPUtils("user");
    }

    public static synchronized UserManager instance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public String getAccount() {
        return sp().getString("account");
    }

    public void putAccount(String account, LoginResultEntity socketInfo) {
        sp().putString("account", account);
        // Written in the same call as the account, so socket_info always belongs to the account
        // saved beside it.
        sp().putString("socket_info", JsonUtil.toJson(socketInfo));
    }

    public LoginResultEntity getSocketInfo() {
        return JsonUtil.fromJson(sp().getString("socket_info"), LoginResultEntity.class);
    }

    public void putAccountInfo(UserOtherInfoResult info) {
        sp().putString("account_info", JsonUtil.toJson(info));
    }
}
