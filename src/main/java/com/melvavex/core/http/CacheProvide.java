/*
 * Builds an OkHttp response cache in the HttpCache folder of the app's cache directory, capped at
 * 10 × 1024 × 1024 = 10,485,760 bytes; each call returns a new Cache over the same folder.
 */
package com.melvavex.core.http;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

/**
 * OkHttp响应缓存提供
 */
public class CacheProvide
{
	/**
	 * 缓存大小(10M)
	 */
	private static final long CACHE_SIZE = 10 * 1024 * 1024;
	/**
	 * 缓存目录名称
	 */
	private static final String CACHE_DIR_NAME = "HttpCache";

	private Context context = null;

	public CacheProvide(Context context)
	{
		this.context = context;
	}
	/**
	 * 获取缓存(应用缓存目录下的HttpCache文件夹)
	 * 
	 * @return Cache
	 */
	public Cache provideCache()
	{
		return new Cache(new File(context.getCacheDir(), CACHE_DIR_NAME), CACHE_SIZE);
	}
}
