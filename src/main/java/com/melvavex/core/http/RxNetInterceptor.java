/*
 * Network interceptor that, when a request carries a Cache-Time header, rewrites the response's
 * caching headers so OkHttp's cache may keep it for two hours.
 */
package com.melvavex.core.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RxNetInterceptor implements Interceptor
{
	@Override
	public Response intercept(Chain chain) throws IOException
	{
		Response response = null;
		try
		{
			Request request = chain.request();
			response = chain.proceed(request);

			String cacheTime = request.header("Cache-Time");
			if (!TextUtils.isEmpty(cacheTime))
			{
				response = response.newBuilder()
						.removeHeader("Pragma")
						.removeHeader("Cache-Control")
						.header("Cache-Control", "max-age=" + 7200) //此处设置缓存两小时
						.build();
			}
		}
		catch (IOException e)
		{
			throw e;
		}
		
		return response;
	}
}
