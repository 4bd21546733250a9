package com.xy.wbbase.http

import com.google.gson.Gson
import com.xy.wbbase.http.callback.JsonCallback
import com.xy.wbbase.okgo.OkGo
import com.xy.wbbase.okgo.callback.FileCallback
import com.xy.wbbase.okgo.model.HttpHeaders
import com.xy.wbbase.okgo.model.HttpParams
import java.io.File

/**
 * 网络请求工具类
 */
open class HttpUtil {
    companion object{
        /**
         * Declared as Any and mutable, so the success value can be set to a non-integer code.
         */
        var OK: Any = 0
        val PAST_DUE = 107
        var headDataKey = "Authorization"
        /**
         * get请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param <T>
        </T> */
        operator fun <T : Any?> get(tag: Any, url: String, map: Map<String, String>, jc: JsonCallback<T>) {
            OkGo.get<T>(url).tag(tag).params(map).execute(jc)
        }

        operator fun <T : Any?> get(tag: Any, url: String, map: HttpParams, jc: JsonCallback<T>) {
            OkGo.get<T>(url).tag(tag).params(map).execute(jc)
        }

        /**
         * get请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param token
         * @param <T>
        </T> */
        operator fun <T : Any?> get(tag: Any, url: String, map: Map<String, String>, jc: JsonCallback<T>, token: String = "",
                                    tokenKey:String = headDataKey) {
            // The header is sent even when token is empty, unlike post and delete, which skip it
            // then.
            OkGo.get<T>(url).headers(tokenKey, token).tag(tag).params(map).execute(jc)
        }

        /**
         * post请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> post(tag: Any, url: String, map: HttpParams, jc: JsonCallback<T>) {
            OkGo.post<T>(url).tag(tag).params(map).execute(jc)
        }

        /**
         * post请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param token
         * @param isJson
         * @param <T>
        </T> */
        fun <T : Any?> post(
            tag: Any,
            url: String,
            map: Map<String, String>,
            jc: JsonCallback<T>,
            token: String = "",
            isJson: Boolean,
            tokenKey:String = headDataKey
        ) {
            if (!isJson) {
                // Form branch: with an empty token this ends in the plain post without a header.
                HttpUtil.post(tag, url, map, jc, token,tokenKey)
            } else {
                // One Gson is created lazily and shared by later JSON posts; creation is not
                // synchronized.
                if (gsonX == null) gsonX = Gson()
                // The whole map is serialized as a single JSON object, e.g. {"a":"1"} for a map
                // with a=1.
                postJson(tag, url, gsonX?.toJson(map).toString(), jc, token,tokenKey)
            }
        }

        /**
         * post请求
         *
         * @param tag
         * @param url
         * @param bodyMap
         * @param jc
         * @param token
         * @param headMap
         * @param <T>
        </T> */
        fun <T : Any?> post(
            tag: Any,
            url: String,
            bodyMap: Map<String, String>,
            jc: JsonCallback<T>,
            token: String,
            headMap: HttpHeaders? = null,
            tokenKeyX:String = headDataKey
        ) {
            if (headMap == null) {
                HttpUtil.post(tag, url, bodyMap, jc, token,tokenKeyX)
            } else {
                // The caller's headMap is changed in place; the token is set even when empty.
                headMap.put(tokenKeyX, token)
                OkGo.post<T>(url).headers(headMap).tag(tag).params(bodyMap).execute(jc)
            }
        }

        /**
         * post请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param token
         * @param <T>
        </T> */
        fun <T : Any?> post(
            tag: Any,
            url: String,
            map: Map<String, String>,
            jc: JsonCallback<T>,
            token: String,
            tokenKey:String = headDataKey
        ) {
            // An empty token means no auth header is sent at all.
            if (token.isNotEmpty()) {
                OkGo.post<T>(url).headers(tokenKey, token).tag(tag).params(map).execute(jc)
            } else {
                post(tag, url, map, jc)
            }
        }

        /**
         * post请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> post(tag: Any, url: String, map: Map<String, String>, jc: JsonCallback<T>) {
            OkGo.post<T>(url).tag(tag).params(map).execute(jc)
        }

        private var gsonX: Gson? = null

        /**
         * post上传json数据请求
         *
         * @param tag
         * @param url
         * @param jsonStr
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> postJson(
            tag: Any,
            url: String,
            jsonStr: String,
            jc: JsonCallback<T>,
            token: String = "",
            tokenKey:String = headDataKey,
            headMap: HttpHeaders? = null
        ) {
            if (headMap == null) {
                // isNullOrEmpty on a non-null String acts like isEmpty; an empty token sends no
                // header.
                if (!token.isNullOrEmpty()) {
                    OkGo.post<T>(url).headers(tokenKey, token).tag(tag).upJson(jsonStr).execute(jc)
                } else {
                    OkGo.post<T>(url).tag(tag).upJson(jsonStr).execute(jc)
                }
            } else {
                // With headMap present the token is always put, even when empty, and the map is
                // modified.
                headMap.put(tokenKey, token)
                OkGo.post<T>(url).headers(headMap).tag(tag).upJson(jsonStr).execute(jc)
            }
        }

        /**
         * patch请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> patch(tag: Any, url: String, map: Map<String, String>, jc: JsonCallback<T>) {
            OkGo.patch<T>(url).tag(tag).params(map).execute(jc)
        }

        /**
         * 带token的delete请求
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param token
         * @param <T>
        </T> */
        fun <T : Any?> delete(tag: Any, url: String, map: Map<String, String>, jc: JsonCallback<T>
                              , token: String = "",
                              tokenKey:String = headDataKey){
            // An empty token falls back to the overload with no header.
            if (token.isNotEmpty())
                OkGo.delete<T>(url).tag(tag).headers(tokenKey,token).params(map).execute(jc)
            else
                delete(tag,url,map,jc)
        }

        /**
         * delete请求
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> delete(tag: Any, url: String, map: Map<String, String>, jc: JsonCallback<T>){
            OkGo.delete<T>(url).tag(tag).params(map).execute(jc)
        }


        /**
         * 文件上传
         *
         * @param tag
         * @param url
         * @param list
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> file(tag: Any, url: String, list: List<File>, jc: JsonCallback<T>,filesKey:String = "",tokenKey:String = headDataKey,token:String = "") {
            // The auth header is sent even with an empty token; all files share filesKey, which
            // defaults to empty.
            OkGo.post<T>(url).tag(tag).headers(tokenKey,token).addFileParams(filesKey, list).isMultipart(true).execute(jc)
        }

        /**
         * 文件上传
         *
         * @param tag
         * @param url
         * @param file
         * @param jc
         * @param <T>
        </T> */
        fun <T : Any?> file(tag: Any, url: String, file: File, jc: JsonCallback<T>) {
            // The file is sent as the raw request body; no auth header is added.
            OkGo.post<T>(url).tag(tag).upFile(file).isMultipart(true).execute(jc)
        }

        /**
         * 文件上传
         *
         * @param tag
         * @param url
         * @param map
         * @param jc
         * @param isMultipart
         * @param <T>
        </T> */
        fun <T : Any?> postFile(tag: Any, url: String, map: HttpParams, jc: JsonCallback<T>, isMultipart: Boolean = false,
                                token: String = "",tokenKey:String = headDataKey) {
            // isMultipart false by default lets the params be form-encoded when no files are
            // present.
            OkGo.post<T>(url).headers(tokenKey,token).tag(tag).params(map).isMultipart(isMultipart).execute(jc)
        }

        /**
         * 文件下载
         *
         * @param tag
         * @param url
         * @param fileCallback
         */
        fun downloadFile(tag: Any, url: String, token: String = "",
                         tokenKey:String = headDataKey,
                         fileCallback: FileCallback) {
            // The result is delivered through fileCallback as a File; the header is sent even with
            // an empty token.
            OkGo.get<File>(url).headers(tokenKey,token).tag(tag).execute(fileCallback)
        }
    }
}
