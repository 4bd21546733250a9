/*
 * Static wrappers that route every JSON read and write through one shared Gson instance.
 * GsonHolder is loaded only when create is first called, so the JVM's class initialization builds
 * the instance lazily and exactly once.
 */
package com.xy.wbbase.http.callback;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    public Convert() {
    }

    private static Gson create() {
        return Convert.GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, clazz);
    }

    /**
     * Pass a Type, for example from a Gson TypeToken, for generic targets such as
     * BaseResponseBean<List<X>>, which a Class cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    /**
     * The Reader-based overloads read straight from a stream, letting callers parse a response
     * body without first copying it into a String.
     */
    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object object) {
        return create().toJson(object);
    }

    /**
     * Supplying typeOfSrc serializes by the declared generic type rather than by the object's
     * runtime class.
     */
    public static String toJson(Object object, Type typeOfSrc) {
        return create().toJson(object, typeOfSrc);
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();

        private GsonHolder() {
        }
    }
}
