package com.stone.secure.event;

/**
 * A pushed message, routed by flag when the main screen is created.
 */
public class TransactionEvent {

    public int flag;
    public String messageId;
    public String messageType;
    public String content;

    public TransactionEvent(int flag) {
        this.flag = flag;
    }
}
