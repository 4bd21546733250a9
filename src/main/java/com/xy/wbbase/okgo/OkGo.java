package com.xy.wbbase.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xy.wbbase.okgo.request.HttpRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP layer: one OkHttpClient for the app, requests by method, and
 * cancellation by tag.
 */
public class OkGo {
    /**
     * Built eagerly, so there is one client, connection pool and dispatcher for the app; cancelTag
     * relies on every call going through it.
     */
    private static final OkGo INSTANCE = new OkGo();

    /**
     * Callbacks are posted here so that they run on the main thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /**
     * Each limit is 60 seconds and applies to one step, so a slow transfer fails only when one
     * connect, read or write stalls for longer.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** The client needs nothing from the application; kept as the call BaseApp makes at start. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static <T> HttpRequest<T> get(String url) {
        return new HttpRequest<>("GET", url);
    }

    public static <T> HttpRequest<T> post(String url) {
        return new HttpRequest<>("POST", url);
    }

    public static <T> HttpRequest<T> patch(String url) {
        return new HttpRequest<>("PATCH", url);
    }

    public static <T> HttpRequest<T> delete(String url) {
        return new HttpRequest<>("DELETE", url);
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        // Without this, tag.equals would throw, so a null tag cancels nothing.
        if (tag == null) return;
        // Queued calls are checked too, because a call waiting for a free slot is not yet running.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        // Cancels every call on this client, tagged or not.
        client.dispatcher().cancelAll();
    }
}
