/*
 * Records a call's settings through chained setters and runs it asynchronously through an
 * AbsCallback. build turns the recorded state into an okhttp3.Request, and body picks what the
 * non-query methods send. execute enqueues the call on OkGo's shared client, and deliver hands the
 * result to OkGo's main-thread Handler. The self type R lets each setter return the concrete
 * request type.
 */
package com.xy.wbbase.okgo.request.base;

import com.xy.wbbase.okgo.OkGo;
import com.xy.wbbase.okgo.callback.AbsCallback;
import com.xy.wbbase.okgo.model.HttpHeaders;
import com.xy.wbbase.okgo.model.HttpParams;
import com.xy.wbbase.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One HTTP call being built: tag, query or body params, headers, a JSON or file body. GET and
 * DELETE send their params in the query string; the other methods send a form, or a multipart
 * body when there are files or isMultipart(true) was asked for.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    protected final String method;
    protected final String url;
    /**
     * Set on the OkHttp request so OkGo.cancelTag can find and cancel the call.
     */
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected String json;
    protected File file;
    protected boolean multipart;

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) params.put(httpParams);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) headers.put(httpHeaders);
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upFile(File file) {
        this.file = file;
        return (R) this;
    }

    /**
     * Each file becomes its own entry under the key, so [a, b] under "files" gives two multipart
     * parts of that name.
     */
    public R addFileParams(String key, List<File> files) {
        for (File f : files) params.put(key, f);
        return (R) this;
    }

    /**
     * Forces a multipart body even without files, but only when there are string params; with
     * none, an empty form is still sent.
     */
    public R isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return (R) this;
    }

    okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entries()) builder.header(h.getKey(), h.getValue());
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.urlParams()) u.addQueryParameter(p.getKey(), p.getValue());
            return builder.url(u.build()).method(method, null).build();
        }
        return builder.url(url).method(method, body()).build();
    }

    private RequestBody body() {
        // A JSON string wins over an uploaded file, which wins over params; when either is set,
        // params are left out of the body.
        if (json != null) return RequestBody.create(json, JSON);
        if (file != null) return RequestBody.create(file, STREAM);
        if (!params.files().isEmpty() || (multipart && !params.urlParams().isEmpty())) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.urlParams()) b.addFormDataPart(p.getKey(), p.getValue());
            for (Map.Entry<String, File> f : params.files())
                b.addFormDataPart(f.getKey(), f.getValue().getName(), RequestBody.create(f.getValue(), STREAM));
            return b.build();
        }
        // Default body: params {a=1, b=2} become the urlencoded form a=1&b=2.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.urlParams()) form.add(p.getKey(), p.getValue());
        return form.build();
    }

    /**
     * Runs the call: onStart now, convertResponse on OkHttp's thread, then onSuccess or onError
     * and last onFinish on the main thread.
     */
    public void execute(final AbsCallback<T> callback) {
        // onStart runs on the caller's thread before anything is built, so even a request that
        // fails to build has reported its start.
        callback.onStart(this);
        final OkGo okGo = OkGo.getInstance();
        final Call call;
        try {
            // HttpUrl.get throws on a malformed URL; the catch below reports that as an error with
            // code -1, still on the main thread.
            call = okGo.getOkHttpClient().newCall(build());
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(-1, e.getMessage(), e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, Response.<T>error(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    // A non-2xx status skips conversion: the callback gets the HTTP code and
                    // message, for example 500, with an exception so deliver routes it to onError.
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.<T>error(response.code(), response.message(),
                                new IllegalStateException("HTTP " + response.code())));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(response.code(), response.message(), body));
                } catch (Throwable t) {
                    // A failed conversion keeps the HTTP code, so onError can see a 200 here.
                    deliver(callback, Response.<T>error(response.code(), response.message(), t));
                } finally {
                    // The response is closed on every path, so convertResponse must read all it
                    // needs before it returns.
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        // Posting to the main looper's Handler runs the callbacks on the main thread, with
        // onFinish after either outcome.
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
