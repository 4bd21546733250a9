package com.xy.wbbase.okgo.request;

import com.xy.wbbase.okgo.request.base.Request;

/** A request of one HTTP method, as OkGo.get/post/patch/delete hand it out. */
public class HttpRequest<T> extends Request<T, HttpRequest<T>> {
    /**
     * R is HttpRequest<T>, so chained builder calls keep this type.
     */
    public HttpRequest(String method, String url) {
        super(method, url);
    }
}
