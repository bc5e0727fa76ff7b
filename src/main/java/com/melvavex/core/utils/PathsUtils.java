/*
 * Joins two path or URL pieces with a single slash between them.
 */
package com.melvavex.core.utils;

import android.text.TextUtils;

/**
 * 路径处理
 */
public class PathsUtils {

    /**
     * Joins a base and a relative path with exactly one "/", e.g. "http://a/img/" and "/b.jpg"
     * give "http://a/img/b.jpg". An empty part gives the other one.
     */
    public static String combine(String basePath, String relativePath) {
        if (TextUtils.isEmpty(basePath)) {
            // Both parts empty gives "", and so does a null relative part.
            return relativePath == null ? "" : relativePath;
        }
        if (TextUtils.isEmpty(relativePath)) {
            return basePath;
        }
        String base = basePath;
        // Every trailing slash is stripped here, and every leading one below, so "a//" and "//b"
        // give "a/b".
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String relative = relativePath;
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        return base + "/" + relative;
    }
}
