/*
 * Wraps fastjson parsing and serialising so that no exception reaches the caller. Every failure is
 * logged through Logger.L and turned into null, so every result must be checked for null before
 * use.
 */
package com.melvavex.core.utils;

import com.alibaba.fastjson.JSON;
import com.melvavex.core.logger.Logger;

import java.util.List;

/**
 * JSON转换(fastjson)
 */
public class JsonUtils {

    /**
     * Parses a JSON object into the class; null for empty or malformed text.
     */
    public static <T> T parseT(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.L.error("json parse error:", e);
            // Returning null instead of rethrowing keeps parse failures from stopping the caller's
            // thread.
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of the class; null for empty or malformed text.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            Logger.L.error("json parse array error:", e);
            return null;
        }
    }

    /**
     * Serialises an object (bean, list, map) to JSON text; null if it cannot be serialised.
     */
    public static String toStr(Object obj) {
        try {
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            Logger.L.error("json serialize error:", e);
            return null;
        }
    }
}
