/*
 * Holds one int event code, set in the constructor and read from the field.
 */
package com.stone.secure.event;

public class BaseEvent {

    public int event;

    public BaseEvent(int event) {
        this.event = event;
    }
}
