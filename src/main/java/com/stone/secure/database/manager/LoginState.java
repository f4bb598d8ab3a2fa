package com.stone.secure.database.manager;

import com.stone.secure.utils.SPUtils;

/**
 * Whether the user is a guest or logged in to a real or a demo account; kept in preferences.
 */
public class LoginState {

    public static final int GUEST = 0;
    public static final int REAL = 1;
    public static final int DEMO = 2;

    private static LoginState instance;

    public static synchronized LoginState instance() {
        if (instance == null) {
            instance = new LoginState();
        }
        return instance;
    }

    public void setState(int state) {
        new SPUtils("login_state").putInt("state", state);
    }

    private int state() {
        return new SPUtils("login_state").getInt("state", GUEST);
    }

    public boolean isGuest() {
        return state() == GUEST;
    }

    public boolean isReal() {
        return state() == REAL;
    }

    public boolean isDemo() {
        return state() == DEMO;
    }
}
