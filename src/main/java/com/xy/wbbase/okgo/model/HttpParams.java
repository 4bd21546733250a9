/*
 * Collects what Request sends. String pairs go in a map, so a repeated key keeps only its last
 * value. Files go in a list, so addFileParams can put several under one key. Request reads both to
 * build the query, a form or a multipart body.
 */
package com.xy.wbbase.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Request params: string values, and files for a multipart body (several may share a key). */
public class HttpParams implements Serializable {
    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private final List<Map.Entry<String, File>> files = new ArrayList<>();

    public void put(String key, String value) {
        if (key != null && value != null) urlParams.put(key, value);
    }

    public void put(String key, File file) {
        if (key != null && file != null) files.add(new AbstractMap.SimpleImmutableEntry<>(key, file));
    }

    public void putAll(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) put(e.getKey(), e.getValue());
    }

    /**
     * Merging lets the other object's string values win on shared keys, and appends its files
     * after these.
     */
    public void put(HttpParams other) {
        urlParams.putAll(other.urlParams);
        files.addAll(other.files);
    }

    public Set<Map.Entry<String, String>> urlParams() {
        return urlParams.entrySet();
    }

    public List<Map.Entry<String, File>> files() {
        return files;
    }
}
