package com.xy.wbbase.http.callback;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns a response body into T: a String target gets the body as it came, others go through Gson. */
public class JsonConvert<T> {
    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @SuppressWarnings("unchecked")
    public T convertResponse(Response response) throws Throwable {
        // string() reads the whole body into memory, and a body can be read only once.
        String body = response.body() == null ? null : response.body().string();
        // An identity check is enough because a String target is given as String.class itself.
        if (type == String.class) return (T) body;
        return Convert.fromJson(body, type);
    }
}
