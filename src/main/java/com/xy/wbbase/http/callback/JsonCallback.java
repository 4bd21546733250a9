/*
 * Turns HTTP responses into T through JsonConvert and reports failures. The target type comes, in
 * order, from a Type given to the constructor, from a Class given to the constructor, or from the
 * subclass's own generic argument. onError logs the status and the exception kind.
 */
package com.xy.wbbase.http.callback;

import android.util.Log;
import android.widget.Toast;

import com.xy.wbbase.BaseApp;
import com.xy.wbbase.http.HttpUtil;
import com.xy.wbbase.http.MyException;
import com.xy.wbbase.okgo.callback.AbsCallback;
import com.xy.wbbase.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // Resolve T from the subclass's generic declaration
                Type genType = getClass().getGenericSuperclass();
                // For new JsonCallback<BaseResponseBean<String>>() {} the generic superclass is
                // JsonCallback<BaseResponseBean<String>>, so index 0 is BaseResponseBean<String>.
                // Storing it in type lets later calls skip this reflection; a raw subclass yields
                // a plain Class, and the cast throws.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(com.xy.wbbase.okgo.model.Response<T> response) {
        super.onError(response);
        int code = response.code();
        Log.e("code", code + "");
        if (code == 404) {
            Log.e("okgo", "404 当前链接不存在");
        }
        // The OK value is read as text and parsed, so it must be a decimal integer; a toast
        // appears only when the code differs from it and the app debug flag is set.
        if (code != Integer.parseInt(HttpUtil.Companion.getOK().toString()) && BaseApp.Companion.getAPP_DEBUG()) {
            Toast.makeText(BaseApp.Companion.getContext(), response.message()+"", Toast.LENGTH_SHORT).show();
        }

        if (response.getException() instanceof SocketTimeoutException) {
            Log.d("JsonCallback", "请求超时");
        } else if (response.getException() instanceof SocketException) {
            Log.d("JsonCallback", "服务器异常");
        } else if (response.getException() instanceof MyException) {
            int errorCode = ((MyException) response.getException()).getErrorBean().Code;

        }

    }

}
