/*
 * Keeps a static facade over one shared ACache disk cache, built lazily from the settings returned
 * by a registered OnRxCacheConfigCallback. Every public method first calls getCache, which may
 * build or replace that instance, and then stores, reads, removes or clears entries by key as
 * strings, JSONObjects, JSONArrays or Serializable values. setOnRxCacheConfigCallback must run
 * before any cache work can happen: until then reads return an empty string or null, and writes,
 * removals and clears do nothing. Timed writes turn the duration into whole seconds, and failures
 * during writes, removals and clears are logged instead of thrown.
 */
package com.melvavex.core.cache;

import android.text.TextUtils;

import com.melvavex.core.logger.Logger;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseRxCache {

    /**
     * Shared instance; every public method writes getCache's result back here, so it can change
     * between calls.
     */
    private static ACache aCache = null;

    private static OnRxCacheConfigCallback onRxCacheConfigCallback = null;

    /**
     * Returns the current instance, creating or replacing it from the callback's config when
     * needed; with no callback it returns whatever instance already exists, which is null if none
     * was ever built.
     */
    private static ACache getCache() {

        // 未设置配置回调时无法创建缓存器
        if (onRxCacheConfigCallback == null) {
            return aCache;
        }

        // Because && binds tighter than ||, this rebuild test passes when no instance exists yet,
        // when the config has a non-null directory and a size of zero or less, or when the
        // configured directory path differs from the current cache's path. For example, changing
        // cacheDir to a new folder with size 1024 builds a new ACache there on the next call.
        if (aCache == null || (onRxCacheConfigCallback != null && onRxCacheConfigCallback.getRxCacheConfig() != null
                && onRxCacheConfigCallback.getRxCacheConfig().getCacheSize() <= 0 && onRxCacheConfigCallback.getRxCacheConfig().getCacheDir() != null
                || onRxCacheConfigCallback.getRxCacheConfig() != null && onRxCacheConfigCallback.getRxCacheConfig().getCacheDir() != null
                && !TextUtils.equals(aCache.getCacheFileDir().getAbsolutePath(), onRxCacheConfigCallback.getRxCacheConfig().getCacheDir().getAbsolutePath())))
        {

            RxCacheConfigProperties configProperties = onRxCacheConfigCallback.getRxCacheConfig();

            // A non-positive size or a null directory skips creation, so the previous instance, or
            // null, is kept and returned.
            if (configProperties != null && configProperties.getCacheDir() != null && configProperties.getCacheSize() > 0) {
                aCache = ACache.get(configProperties.getCacheDir(), configProperties.getCacheSize(), Long.MAX_VALUE);
            }
        }

        return aCache;
    }

    /**
     * 设置系统缓存器回调
     */
    public static void setOnRxCacheConfigCallback(OnRxCacheConfigCallback onRxCacheConfigCallback) {
        BaseRxCache.onRxCacheConfigCallback = onRxCacheConfigCallback;
    }


    /**
     * 获取字符串数据
     */
    public static String getBaseCacheData(String cacheKey) {

        aCache = getCache();

        // Reports a missing cache as an empty string; the other getters use null instead.
        if (aCache == null) {
            return "";
        }

        return aCache.getAsString(cacheKey);
    }


    /**
     * Converts a duration to whole seconds; every listed unit takes the same path, and a null unit
     * leaves the result at 0. Seconds are truncated, so 1500 ms becomes 1 and 999 ms becomes 0.
     */
    private static int convertTime(long saveTime, TimeUnit timeUnit) {

        int time = 0;

        if (timeUnit ==  TimeUnit.NANOSECONDS) {
            time = (int)timeUnit.toSeconds(saveTime);

        } else if (timeUnit ==  TimeUnit.MICROSECONDS) {
            time = (int)timeUnit.toSeconds(saveTime);

        } else if (timeUnit ==  TimeUnit.MILLISECONDS) {
            time = (int)timeUnit.toSeconds(saveTime);

        } else if (timeUnit ==  TimeUnit.SECONDS) {
            time = (int)timeUnit.toSeconds(saveTime);

        } else if (timeUnit ==  TimeUnit.MINUTES) {
            time = (int)timeUnit.toSeconds(saveTime);

        } else if (timeUnit ==  TimeUnit.HOURS) {
            time = (int)timeUnit.toSeconds(saveTime);

        } else if (timeUnit ==  TimeUnit.DAYS) {
            time = (int)timeUnit.toSeconds(saveTime);
        }

        return time;
    }

    /**
     * 保存字符串，可以设置保存时间
     * @param saveTime 保存时间
     * @param timeUnit 时间单位 NANOSECONDS MICROSECONDS MILLISECONDS SECONDS MINUTES HOURS DAYS
     */
    public static void setBaseCacheData(String cacheKey, String value, long saveTime, TimeUnit timeUnit) {

        try {

            aCache = getCache();

            if (aCache != null) {

                if (saveTime > 0) {

                    // The result can be zero for sub-second durations, so it is checked again
                    // before being used as a lifetime.
                    int saveTimeResult = convertTime(saveTime, timeUnit);

                    // For example, saveTime 500 with MILLISECONDS gives 0 here, so the value is
                    // stored with no lifetime at all rather than expiring at once.
                    if (saveTimeResult > 0) {
                        aCache.put(cacheKey, value, saveTimeResult);
                    } else {
                        aCache.put(cacheKey, value);
                    }

                } else {
                    aCache.put(cacheKey, value);
                }

            }
        } catch (Exception ec) {
            // Exceptions from cache creation or writing are swallowed here; the caller gets no
            // sign that the save failed.
            Logger.L.error("save cache error:", ec);
        }
    }

    /**
     * 保存字符串，不用设置保存时间
     */
    public static void setBaseCacheData(String cacheKey, String value) {
        // Passing 0 sends the call to the plain put branch, so convertTime never sees the null
        // unit.
        setBaseCacheData(cacheKey, value, 0, null);
    }

    /**
     * 清除缓存文件夹
     */
    public static void baseClear() {

        try {
            aCache = getCache();

            if (aCache != null) {
                aCache.clear();
            }
        } catch (Exception ec) {
            Logger.L.error("clear cache error:", ec);
        }
    }

    /**
     * 根据关键字清除缓存文件夹
     */
    public static void baseClear(String containsKey) {
        try {
            aCache = getCache();

            if (aCache != null) {
                // Leaves it to ACache to decide which entries match containsKey.
                aCache.clear(containsKey);
            }
        } catch (Exception ec) {
            Logger.L.error("clear cache error:", ec);
        }

    }

    /**
     * 根据Key来移除对应某一条缓存
     */
    public static void baseRemove(String cacheKey) {
        try {
            aCache = getCache();

            if (aCache != null) {
                aCache.remove(cacheKey);
            }
        } catch (Exception ec) {
            Logger.L.error("remove cache error:", ec);
        }
    }


    /**
     * 保存JSONObject, 并设置保存时间
     */
    public static void setBaseJsonObject(String cacheKey, JSONObject value, long saveTime, TimeUnit timeUnit) {

        try {

            aCache = getCache();

            if (aCache != null) {

                if (saveTime > 0) {

                    int saveTimeResult = convertTime(saveTime, timeUnit);

                    if (saveTimeResult > 0) {
                        // Same lifetime rule as the string version: it is used only when the
                        // duration converts to at least one second.
                        aCache.put(cacheKey, value, saveTimeResult);
                    } else {
                        aCache.put(cacheKey, value);
                    }

                } else {
                    aCache.put(cacheKey, value);
                }

            }
        } catch (Exception ec) {
            Logger.L.error("save cache error:", ec);
        }
    }

    /**
     * 保存JSONObject
     */
    public static void setBaseJsonObject(String cacheKey, JSONObject value) {
        setBaseJsonObject(cacheKey, value, 0, null);
    }

    /**
     * 获取JSONObject
     */
    public static JSONObject getBaseJsonObject(String cacheKey) {

        aCache = getCache();

        if (aCache == null) {
            // Null means there is no cache; what a missing or expired key returns is left to
            // ACache.
            return null;
        }

        return aCache.getAsJSONObject(cacheKey);
    }

    /**
     * 保存JSONArray，并设置保存时间
     */
    public static void setBaseJsonArray(String cacheKey, JSONArray value, long saveTime, TimeUnit timeUnit) {

        try {

            aCache = getCache();

            if (aCache != null) {

                if (saveTime > 0) {

                    int saveTimeResult = convertTime(saveTime, timeUnit);

                    if (saveTimeResult > 0) {
                        aCache.put(cacheKey, value, saveTimeResult);
                    } else {
                        aCache.put(cacheKey, value);
                    }

                } else {
                    aCache.put(cacheKey, value);
                }

            }
        } catch (Exception ec) {
            Logger.L.error("save cache error:", ec);
        }
    }

    /**
     * 保存JSONArray
     */
    public static void setBaseJsonArray(String cacheKey, JSONArray value) {
        setBaseJsonArray(cacheKey, value, 0, null);
    }

    /**
     * 获取JSONArray
     */
    public static JSONArray getBaseJsonArray(String cacheKey) {

        aCache = getCache();

        if (aCache == null) {
            return null;
        }

        return aCache.getAsJSONArray(cacheKey);
    }

    /**
     * 保存任意实体对象，并设置保存时间
     */
    public static void setBaseObject(String cacheKey, Serializable value, long saveTime, TimeUnit timeUnit) {

        try {
            aCache = getCache();

            if (aCache != null) {

                if (saveTime > 0) {

                    int saveTimeResult = convertTime(saveTime, timeUnit);

                    if (saveTimeResult > 0) {
                        // Serializable values go through the same seconds conversion and zero
                        // fallback as strings and JSON.
                        aCache.put(cacheKey, value, saveTimeResult);
                    } else {
                        aCache.put(cacheKey, value);
                    }

                } else {
                    aCache.put(cacheKey, value);
                }
            }
        } catch (Exception ec) {
            Logger.L.error("save cache error:", ec);
        }
    }

    /**
     * 保存任意实体对象
     */
    public static void setBaseObject(String cacheKey, Serializable value) {
        setBaseObject(cacheKey, value, 0, null);
    }

    /**
     * 获取任意数据对象
     */
    public static Object getBaseObject(String cacheKey) {

        aCache = getCache();

        if (aCache == null) {
            return null;
        }

        // The result is untyped, so callers must cast it to the type they saved.
        return aCache.getAsObject(cacheKey);
    }

}
