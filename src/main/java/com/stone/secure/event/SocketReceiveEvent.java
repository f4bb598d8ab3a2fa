/*
 * Holds one int type, set in the constructor and read from the field.
 */
package com.stone.secure.event;

public class SocketReceiveEvent {

    public int type;

    public SocketReceiveEvent(int type) {
        this.type = type;
    }
}
