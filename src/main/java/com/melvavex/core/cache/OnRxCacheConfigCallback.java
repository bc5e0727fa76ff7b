/*
 * Supplies the directory and size settings used to create the cache.
 */
package com.melvavex.core.cache;

public interface OnRxCacheConfigCallback {
    RxCacheConfigProperties getRxCacheConfig();
}
