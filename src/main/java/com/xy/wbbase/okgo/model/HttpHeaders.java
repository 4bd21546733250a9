/*
 * Keeps request headers in an ordered map that Request copies into the OkHttp builder. A key put
 * again replaces its value but keeps its first position.
 */
package com.xy.wbbase.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Request headers, in the order they were put. */
public class HttpHeaders implements Serializable {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Null keys or values are dropped without notice.
        if (key != null && value != null) headers.put(key, value);
    }

    public void put(HttpHeaders other) {
        headers.putAll(other.headers);
    }

    public void clear() {
        headers.clear();
    }

    public Set<Map.Entry<String, String>> entries() {
        return headers.entrySet();
    }
}
