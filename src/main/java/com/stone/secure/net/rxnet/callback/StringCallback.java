package com.stone.secure.net.rxnet.callback;

/** Hands on the body as text. */
public abstract class StringCallback extends HttpCallback<String> {

    @Override
    public String parse(String body) {
        return body;
    }
}
