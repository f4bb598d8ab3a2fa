package com.stone.secure.net.rxnet.callback;

/**
 * A backend reply: parse turns the body into the value that onSuccess gets.
 */
public abstract class HttpCallback<T> {

    public abstract T parse(String body) throws Exception;

    public abstract void onSuccess(T data);

    public abstract void onFailure(Exception e);
}
