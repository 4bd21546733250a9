/*
 * Carries a call's outcome from Request to the callback. deliver picks onSuccess when the
 * exception is null and onError otherwise.
 */
package com.xy.wbbase.okgo.model;

/** The outcome of a call: the converted body, or the exception that stopped it. */
public final class Response<T> {
    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, String message, T body) {
        return new Response<>(body, code, message, null);
    }

    /**
     * Request passes -1 as the code when no HTTP response came back. It always gives a non-null
     * exception, so the response lands in onError.
     */
    public static <T> Response<T> error(int code, String message, Throwable exception) {
        return new Response<>(null, code, message, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
