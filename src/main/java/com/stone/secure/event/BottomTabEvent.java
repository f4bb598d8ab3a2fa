/*
 * Holds one int position, set in the constructor and read from the field.
 */
package com.stone.secure.event;

public class BottomTabEvent {

    public int pos;

    public BottomTabEvent(int pos) {
        this.pos = pos;
    }
}
