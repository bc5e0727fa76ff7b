/*
 * Supplies OkHttp with cookies kept in a PersistentCookieStore, storing those each response sets
 * and returning those matching each request URL.
 */
package com.melvavex.core.http;

import android.content.Context;

import com.melvavex.core.ObjectJudge;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar
{
	/**
	 * Shared instance; getInstance creates it with the first context passed and returns it for
	 * later calls.
	 */
	private static CookiesManager cookiesManager = null;

	private PersistentCookieStore cookieStore = null;

	public CookiesManager(Context context)
	{
		if (cookieStore == null)
		{
			cookieStore = new PersistentCookieStore(context);
		}
	}

	public static CookiesManager getInstance(Context context)
	{
		if (cookiesManager == null)
		{
			cookiesManager = new CookiesManager(context);
		}
		return cookiesManager;
	}

	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies)
	{
		// A null or empty cookie list stores nothing.
		if (cookieStore != null && !ObjectJudge.isNullOrEmpty(cookies))
		{
			for (Cookie item : cookies)
			{
				cookieStore.add(url, item);
			}
		}
	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl url)
	{
		return (cookieStore == null) ? null : cookieStore.get(url);
	}
}
