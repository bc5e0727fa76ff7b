/*
 * Retrofit converter factory that turns every request object into UTF-8 JSON and every response
 * body into the declared type with fastjson. A response is read fully into a string, shown to the
 * optional intercept listener, then parsed, so the listener sees the raw text even when parsing
 * later fails.
 */
package com.melvavex.core.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 基于fastjson的Retrofit数据转换工厂
 */
public class FastJsonConverterFactory extends Converter.Factory
{
	/**
	 * 请求体类型
	 */
	private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
	/**
	 * 拦截监听接口
	 */
	private OnHttpInterceptListener onHttpInterceptListener = null;

	private FastJsonConverterFactory(OnHttpInterceptListener listener)
	{
		this.onHttpInterceptListener = listener;
	}
	/**
	 * 创建转换工厂
	 * 
	 * @param listener 拦截监听(响应Body体内容交由其处理)
	 * @return FastJsonConverterFactory
	 */
	public static FastJsonConverterFactory create(OnHttpInterceptListener listener)
	{
		return new FastJsonConverterFactory(listener);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
	{
		// A converter is returned for every type, so Retrofit uses this factory for every body it
		// is asked about and does not consult later factories for them.
		return new FastJsonResponseBodyConverter<Object>(type);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
	{
		return new FastJsonRequestBodyConverter<Object>();
	}
	/**
	 * 响应体转换(JSON转实体)
	 */
	private class FastJsonResponseBodyConverter<R> implements Converter<ResponseBody, R>
	{
		/**
		 * A non-static inner class, so each converter reads the listener of the factory that built
		 * it.
		 */
		private Type type = null;

		public FastJsonResponseBodyConverter(Type type)
		{
			this.type = type;
		}

		@Override
		public R convert(ResponseBody value) throws IOException
		{
			String json = null;
			try
			{
				json = value.string();
			}
			finally
			{
				// Closing in finally releases the body even when reading it fails.
				value.close();
			}
			if (onHttpInterceptListener != null)
			{
				onHttpInterceptListener.onResponseBody(json);
			}
			return JSON.parseObject(json, type);
		}
	}
	/**
	 * 请求体转换(实体转JSON)
	 */
	private static class FastJsonRequestBodyConverter<R> implements Converter<R, RequestBody>
	{
		@Override
		public RequestBody convert(R value) throws IOException
		{
			// Every value, whatever its type, is written as JSON bytes under the UTF-8 JSON media
			// type.
			return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
		}
	}
}
