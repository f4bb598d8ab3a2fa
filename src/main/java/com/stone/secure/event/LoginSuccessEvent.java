/*
 * Carries an int type; LoginUserActivity posts it with 0 after a successful login.
 */
package com.stone.secure.event;

public class LoginSuccessEvent {

    public int type;

    public LoginSuccessEvent(int type) {
        this.type = type;
    }
}
