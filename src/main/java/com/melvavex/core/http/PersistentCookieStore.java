/*
 * Keeps OkHttp cookies in a HashMap mirrored into a private SharedPreferences file, each cookie
 * stored as JSON under the same name|domain|path key in both. The constructor loads the file once,
 * add writes both copies, and get returns matching cookies while dropping expired ones from both.
 * Because the key includes domain and path, "sid" set for two paths is kept as two entries, while
 * a second "sid" for the same path replaces the first.
 */
package com.melvavex.core.http;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化Cookie存储(保存在SharedPreferences中,应用重启后仍可用)
 */
public class PersistentCookieStore
{
	/**
	 * SharedPreferences文件名
	 */
	private static final String COOKIE_PREFS = "CookiePrefsFile";
	/**
	 * 内存中的Cookie(key:名称|域名|路径)
	 */
	private final HashMap<String, Cookie> cookies = new HashMap<String, Cookie>();

	private SharedPreferences cookiePrefs = null;

	public PersistentCookieStore(Context context)
	{
		cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
		// 读取已保存的Cookie,过期的一并清除
		SharedPreferences.Editor editor = cookiePrefs.edit();
		for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet())
		{
			Cookie cookie = decodeCookie(String.valueOf(entry.getValue()));
			// Entries that no longer decode are removed along with expired ones, and all removals
			// go out in one apply.
			if (cookie == null || isExpired(cookie))
			{
				editor.remove(entry.getKey());
			}
			else
			{
				cookies.put(entry.getKey(), cookie);
			}
		}
		editor.apply();
	}
	/**
	 * 添加Cookie(已过期的Cookie将移除同名Cookie)
	 * 
	 * @param url 请求地址
	 * @param cookie Cookie
	 */
	public synchronized void add(HttpUrl url, Cookie cookie)
	{
		String key = getCookieKey(cookie);
		// A server deletes a cookie by sending it with a past expiry, so an expired cookie removes
		// the stored one with the same key instead of being saved.
		if (isExpired(cookie))
		{
			cookies.remove(key);
			cookiePrefs.edit().remove(key).apply();
		}
		else
		{
			cookies.put(key, cookie);
			cookiePrefs.edit().putString(key, encodeCookie(cookie)).apply();
		}
	}
	/**
	 * 获取与请求地址匹配的Cookie
	 * 
	 * @param url 请求地址
	 * @return List<Cookie>
	 */
	public synchronized List<Cookie> get(HttpUrl url)
	{
		List<Cookie> result = new ArrayList<Cookie>();
		SharedPreferences.Editor editor = null;
		Iterator<Map.Entry<String, Cookie>> iterator = cookies.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<String, Cookie> entry = iterator.next();
			Cookie cookie = entry.getValue();
			if (isExpired(cookie))
			{
				iterator.remove();
				// The editor is created only when something has expired, so a call with nothing to
				// remove writes nothing.
				if (editor == null)
				{
					editor = cookiePrefs.edit();
				}
				editor.remove(entry.getKey());
			}
			else if (cookie.matches(url))
			{
				// matches compares the url's host, path and scheme with the cookie's domain, path
				// and secure flag.
				result.add(cookie);
			}
		}
		if (editor != null)
		{
			editor.apply();
		}
		return result;
	}

	private boolean isExpired(Cookie cookie)
	{
		// Both values are in milliseconds; a cookie expiring exactly now still counts as valid.
		return cookie.expiresAt() < System.currentTimeMillis();
	}

	private String getCookieKey(Cookie cookie)
	{
		return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
	}
	/**
	 * Cookie序列化为JSON字符串
	 */
	private String encodeCookie(Cookie cookie)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("name", cookie.name());
			json.put("value", cookie.value());
			json.put("expiresAt", cookie.expiresAt());
			json.put("domain", cookie.domain());
			json.put("path", cookie.path());
			json.put("secure", cookie.secure());
			json.put("httpOnly", cookie.httpOnly());
			json.put("hostOnly", cookie.hostOnly());
			// persistent tells decodeCookie whether to restore expiresAt, and hostOnly chooses
			// between hostOnlyDomain and domain.
			json.put("persistent", cookie.persistent());
		}
		catch (JSONException e)
		{}
		return json.toString();
	}
	/**
	 * JSON字符串还原为Cookie,无法还原时返回null
	 */
	private Cookie decodeCookie(String value)
	{
		try
		{
			JSONObject json = new JSONObject(value);
			Cookie.Builder builder = new Cookie.Builder()
					.name(json.getString("name"))
					.value(json.getString("value"))
					.path(json.getString("path"));
			// A cookie that was not persistent keeps the builder's default expiry.
			if (json.getBoolean("persistent"))
			{
				builder.expiresAt(json.getLong("expiresAt"));
			}
			if (json.getBoolean("hostOnly"))
			{
				builder.hostOnlyDomain(json.getString("domain"));
			}
			else
			{
				builder.domain(json.getString("domain"));
			}
			if (json.getBoolean("secure"))
			{
				builder.secure();
			}
			if (json.getBoolean("httpOnly"))
			{
				builder.httpOnly();
			}
			return builder.build();
		}
		catch (Exception e)
		{
			// Missing fields, wrong types or a builder rejection all end here, and the constructor
			// then deletes that entry.
			return null;
		}
	}
}
