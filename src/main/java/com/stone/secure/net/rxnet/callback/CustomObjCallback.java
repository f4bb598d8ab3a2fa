package com.stone.secure.net.rxnet.callback;

import com.stone.secure.utils.JsonUtil;

/** Hands on the whole body as an object of the given class. */
public abstract class CustomObjCallback<T> extends HttpCallback<T> {

    private final Class<T> cls;

    public CustomObjCallback(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T parse(String body) {
        return JsonUtil.fromJson(body, cls);
    }
}
