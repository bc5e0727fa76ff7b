/*
 * Static disk cache whose storage directory depends on the current domain and account. initConfig
 * stores both in shared static fields. Every read, write and remove rebuilds a CacheConfigCallbck
 * from those fields and registers it with BaseRxCache before delegating, so the base cache
 * resolves its directory from the latest values. The callback maps the pair to a directory under
 * StorageUtils.getDataCachesDir, nesting the account under the domain when both are set.
 */
package com.melvavex.basicfun;

import android.text.TextUtils;

import com.melvavex.core.cache.BaseRxCache;
import com.melvavex.core.cache.OnRxCacheConfigCallback;
import com.melvavex.core.cache.RxCacheConfigProperties;
import com.melvavex.core.encrypts.ReduceArithmetic;
import com.melvavex.core.utils.StorageUtils;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 框架缓存，保证应用都统一缓存在指定路径上
 */
public class RxCache extends BaseRxCache {

    /**
     * Shared by all callers and empty until initConfig runs, so calls made before then use the
     * root directory.
     */
    private static String currentDomain = "";
    private static String currentAccount = "";

    /**
     * Call when the domain or account changes; this and every later cache call use the new
     * directory.
     */
    public static void initConfig(String domain,String account){
        currentDomain = domain;
        currentAccount = account;

        setOnRxCacheConfigCallback(new CacheConfigCallbck(domain,account));
    }

    public static String getCacheData(String dataKey){
        // The callback is set again before every base call so each uses currentDomain and
        // currentAccount as they are then.
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        return getBaseCacheData(dataKey);
    }

    public static void setCacheData(String dataKey,String dataValue,long availableTime,TimeUnit timeUnit){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseCacheData(dataKey, dataValue, availableTime, timeUnit);
    }

    public static void setCacheData(String dataKey,String dataValue){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseCacheData(dataKey, dataValue);
    }

    /**
     * Unlike the other calls, this does not re-register the callback, so it acts on whatever
     * configuration was last set.
     */
    public static void clear(){
        baseClear();
    }

    /**
     * Re-registers the callback so the clear uses the directory for the current domain and
     * account.
     */
    public static void clear(String keyContains){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        baseClear(keyContains);
    }

    public static void remove(String dataKey){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        baseRemove(dataKey);
    }

    /**
     * The timed overloads pass availableTime and timeUnit through; the others call the base method
     * without them.
     */
    public static void setJsonObject(String dataKey,JSONObject dataValue,long availableTime,TimeUnit timeUnit){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseJsonObject(dataKey, dataValue, availableTime, timeUnit);
    }

    public static void setJsonObject(String dataKey,JSONObject dataValue){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseJsonObject(dataKey, dataValue);
    }

    public static JSONObject getJsonObject(String dataKey){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        return getBaseJsonObject(dataKey);
    }

    public static void setJsonArray(String dataKey,JSONArray dataValue,long availableTime,TimeUnit timeUnit){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseJsonArray(dataKey, dataValue, availableTime, timeUnit);
    }

    public static void setJsonArray(String dataKey,JSONArray dataValue){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseJsonArray(dataKey, dataValue);
    }

    public static JSONArray getJsonArray(String dataKey){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        return getBaseJsonArray(dataKey);
    }

    public static void setObject(String dataKey,Serializable dataValue,long availableTime,TimeUnit timeUnit){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseObject(dataKey, dataValue, availableTime, timeUnit);
    }

    public static void setObject(String dataKey,Serializable dataValue){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        setBaseObject(dataKey, dataValue);
    }

    /**
     * Returns the base value as a plain Object; callers cast it to the type they stored.
     */
    public static Object getObject(String dataKey){
        setOnRxCacheConfigCallback(new CacheConfigCallbck(currentDomain,currentAccount));
        return getBaseObject(dataKey);
    }

    /**
     * Holds its own copy of domain and account, so the directory it reports does not change if the
     * static fields are later updated.
     */
    private static class CacheConfigCallbck implements OnRxCacheConfigCallback{
        private String cacheDomain = "";
        private String cacheAccount = "";

        public CacheConfigCallbck(String domain,String account){
            cacheDomain = domain;
            cacheAccount = account;
        }

        @Override
        public RxCacheConfigProperties getRxCacheConfig() {
            RxCacheConfigProperties properties = new RxCacheConfigProperties();
            // 2048 * 1000 * 1000 = 2,048,000,000, which still fits in an int (max 2,147,483,647).
            properties.setCacheSize(2048 * 1000 * 1000);

            File rootDir = StorageUtils.getDataCachesDir();
            // Chooses the directory by which values are empty. Neither set gives the root. One set
            // gives a single subdirectory named by ReduceArithmetic.getReduceString of that value.
            // Both set give the account's directory inside the domain's.
            if(TextUtils.isEmpty(cacheDomain)) {
                if(TextUtils.isEmpty(cacheAccount)){
                    properties.setCacheDir(rootDir);
                }else{
                    File saveDir = new File(rootDir,ReduceArithmetic.getReduceString(cacheAccount));
                    properties.setCacheDir(saveDir);
                }
            }else{
                if(TextUtils.isEmpty(cacheAccount)){
                    File saveDir = new File(rootDir,ReduceArithmetic.getReduceString(cacheDomain));
                    properties.setCacheDir(saveDir);
                }else{
                    // Example: domain "d" and account "a" give
                    // root/getReduceString("d")/getReduceString("a"), so each account's files sit
                    // under its domain's directory.
                    File domainDir = new File(rootDir, ReduceArithmetic.getReduceString(cacheDomain));
                    File saveDir = new File(domainDir,ReduceArithmetic.getReduceString(cacheAccount));
                    properties.setCacheDir(saveDir);
                }
            }
            return properties;
        }
    }
}
