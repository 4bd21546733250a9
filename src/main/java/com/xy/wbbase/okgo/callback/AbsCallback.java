package com.xy.wbbase.okgo.callback;

import com.xy.wbbase.okgo.model.Response;
import com.xy.wbbase.okgo.request.base.Request;

/**
 * What a request reports: onStart first, convertResponse off the main thread, then onSuccess or
 * onError on the main thread, and onFinish last.
 */
public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    /**
     * Runs on OkHttp's thread. A throw here becomes onError carrying the reply's HTTP code.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /**
     * Does nothing by default, so a failure is silent unless a subclass overrides this.
     */
    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
