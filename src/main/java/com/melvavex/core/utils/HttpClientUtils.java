/*
 * Adds shorter calls on top of BaseHttpClient and forwards its constructors unchanged. A GET
 * passes only the url, callback and request type to the fuller getHttp overload. A POST first
 * turns a parameter map into an OkHttp request body and hands it to postHttpFile. Maps with any
 * File value are sent as multipart form data; all other maps are sent as a URL-encoded form.
 */
package com.melvavex.core.utils;

import android.content.Context;

import com.melvavex.core.Action;
import com.melvavex.core.enums.RequestType;
import com.melvavex.core.http.BaseHttpClient;
import com.melvavex.core.http.OnHttpInterceptListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * HTTP客户端工具
 */
public class HttpClientUtils<T> extends BaseHttpClient<T>
{
	/**
	 * 默认构造函数
	 */
	public HttpClientUtils()
	{
		super();
	}
	/**
	 * 带基本参数构造函数
	 * 
	 * @param context 上下文
	 * @param clazz 服务端接口类
	 * @param baseUrl 基本链接地址
	 * @param listener 拦截监听
	 */
	public HttpClientUtils(Context context, Class<T> clazz, String baseUrl, OnHttpInterceptListener listener)
	{
		super(context, clazz, baseUrl, listener);
	}
	/**
	 * get异步请求
	 * 
	 * @param context 上下文
	 * @param url 请求链接地址
	 * @param success 成功处理
	 * @param requestType 请求类型
	 */
	public <TResult> void getHttp(Context context, String url, Action<TResult> success, RequestType requestType)
	{
		// The remaining arguments of the BaseHttpClient overload are filled with null.
		getHttp(context, null, url, null, null, success, requestType);
	}
	/**
	 * post异步请求(参数以表单提交,值为File时以文件提交)
	 * 
	 * @param context 上下文
	 * @param url 请求链接地址
	 * @param params 请求参数
	 * @param success 成功处理
	 * @param requestType 请求类型
	 */
	public <TResult> void postHttp(Context context, String url, HashMap<String, Object> params, Action<TResult> success, RequestType requestType)
	{
		postHttpFile(context, null, url, buildRequestBody(params), null, null, success, requestType);
	}
	/**
	 * 根据参数创建请求体
	 * 
	 * @param params 请求参数
	 * @return RequestBody
	 */
	private RequestBody buildRequestBody(HashMap<String, Object> params)
	{
		// A single File anywhere switches the whole body to multipart, because a URL-encoded form
		// cannot carry file contents.
		boolean hasFile = false;
		if (params != null)
		{
			for (Object value : params.values())
			{
				if (value instanceof File)
				{
					hasFile = true;
					break;
				}
			}
		}
		if (hasFile)
		{
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			// params is non-null here, since hasFile can only be set inside the null check. The
			// part order follows HashMap iteration.
			for (Map.Entry<String, Object> entry : params.entrySet())
			{
				if (entry.getValue() instanceof File)
				{
					File file = (File) entry.getValue();
					// For a file part, the key is the form name and the file's own name is the
					// filename: key "pic" with /x/p.jpg sends filename p.jpg.
					builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
				}
				else
				{
					builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
				}
			}
			return builder.build();
		}
		FormBody.Builder builder = new FormBody.Builder();
		if (params != null)
		{
			for (Map.Entry<String, Object> entry : params.entrySet())
			{
				// String.valueOf turns a null value into the text "null".
				builder.add(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		// Null or empty params give an empty form body.
		return builder.build();
	}
}
