package com.stone.secure.net.rxnet.callback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * Takes Data out of the {"Success", "Message", "Data"} envelope; a failed envelope goes to
 * onFailure with its Message.
 */
public abstract class CommonObjCallback<T> extends HttpCallback<T> {

    private final Class<T> cls;

    public CommonObjCallback(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T parse(String body) throws IOException {
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        if (!envelope.get("Success").getAsBoolean()) {
            throw new IOException(envelope.get("Message").getAsString());
        }
        return new Gson().fromJson(envelope.get("Data"), cls);
    }
}
