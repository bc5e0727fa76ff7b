/*
 * Wraps OkHttp for a subclass: the constructor can also create a Retrofit service of type T from a
 * base URL, returned by getServiceAPI. Every request builds a fresh OkHttpClient through
 * getClient, sharing the cookie jar, response cache and network interceptor. getHttpResponse
 * fetches synchronously, while getHttp and postHttpFile enqueue calls whose OnHttpCallback either
 * hands a Json body as text to the success action or streams other bodies to a file through
 * httpDownloadFile with percentage progress. Subclasses override onFailure and onFinished, which
 * the validation branches and callbacks invoke.
 */
package com.melvavex.core.http;

import android.content.Context;
import android.text.TextUtils;

import com.melvavex.core.Action;
import com.melvavex.core.enums.RequestType;
import com.melvavex.core.enums.RuleParams;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.core.utils.StorageUtils;
import com.melvavex.core.utils.ValidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 基本HTTP客户端
 */
public abstract class BaseHttpClient<T>
{
	/**
	 * 默认构造函数
	 */
	public BaseHttpClient()
	{

	}
	/**
	 * 带基本参数构造函数
	 * 
	 * @param baseUrl 基本链接地址
	 */
	public BaseHttpClient(Context context, Class<T> clazz, String baseUrl, OnHttpInterceptListener listener)
	{
		// The client is built even when no base URL is given; getClient also stores the listener.
		OkHttpClient client = getClient(context, listener);
		if (!TextUtils.isEmpty(baseUrl))
		{
			baseUrl = baseUrl.toLowerCase().trim();
			String lastChar = baseUrl.substring(baseUrl.length() - 1);
			if (!TextUtils.equals(lastChar, "/"))
			{
				baseUrl = baseUrl + "/";
			}
			// Service calls return RxJava observables, and bodies are converted by
			// FastJsonConverterFactory, which also receives the listener.
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.client(client)
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.addConverterFactory(FastJsonConverterFactory.create(listener))
					.build();
			// mApi stays null when baseUrl is empty or the no-argument constructor is used.
			mApi = retrofit.create(clazz);
		}
	}
	/**
	 * 服务端接口实体接口
	 */
	private T mApi = null;
	/**
	 * 拦截监听接口
	 */
	private OnHttpInterceptListener onHttpInterceptListener = null;
	/**
	 * 已处理结束
	 */
	protected void onFinished()
	{

	}
	/**
	 * 请求失败
	 * 
	 * @param e 错误异常
	 */
	protected void onFailure(Throwable e)
	{

	}
	/**
	 * 建立OkHttp客户端
	 * 
	 * @param context 上下文
	 * @param listener
	 * @return OkHttpClient
	 */
	private OkHttpClient getClient(Context context, OnHttpInterceptListener listener)
	{
		// Each call replaces the stored listener, with null when getHttpResponse(context, uri) is
		// used.
		onHttpInterceptListener = listener;

		// 设置cookies
		CookiesManager cookiesManager = CookiesManager.getInstance(context);
		// Connects time out after 5 s and reads or writes after 20 s. Redirects are not followed,
		// so a 3xx response reaches the callback, and RxNetInterceptor can rewrite cache headers
		// before a response is cached.
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.cookieJar(cookiesManager)
				.connectTimeout(5000, TimeUnit.MILLISECONDS)
				.readTimeout(20000, TimeUnit.MILLISECONDS)
				.writeTimeout(20000, TimeUnit.MILLISECONDS)
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session)
					{
						// Defers to the platform's default hostname check.
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				})
				.cache(new CacheProvide(context).provideCache())
				.addNetworkInterceptor(new RxNetInterceptor()) // 请求拦截器
				.sslSocketFactory(buildSSLSocketFactory())
				.followRedirects(false)
				.followSslRedirects(true)
				.retryOnConnectionFailure(false); // 连接失败时不自动重试
		return builder.build();
	}
	/**
	 * 建立SSL的Socket关联
	 * 
	 * @return SSLSocketFactory
	 */
	private SSLSocketFactory buildSSLSocketFactory()
	{
		SSLSocketFactory socketFactory = null;
		try
		{
			SSLContext sc = SSLContext.getInstance("TLS");
			// 使用系统默认的证书校验
			sc.init(null,
					null,
					new SecureRandom());
			socketFactory = sc.getSocketFactory();
		}
		catch (NoSuchAlgorithmException e)
		{}
		catch (KeyManagementException e)
		{}
		return socketFactory;
	}
	/**
	 * 根据参数返回网络数据
	 * 
	 * @param context 上下文
	 * @param uri 链接地址
	 * @return Response
	 */
	public Response getHttpResponse(Context context, String uri, OnHttpInterceptListener listener)
	{
		Response response = null;
		try
		{
			OkHttpClient client = getClient(context, listener);
			Request request = new Request.Builder().url(uri).build();
			// execute blocks the calling thread until the response arrives, so this should not run
			// on the Android main thread; the caller owns the Response and must close it.
			response = client.newCall(request).execute();
		}
		catch (IOException e)
		{
			Logger.L.error("get http response error:", e);
		}
		// Returns null when the request fails with an IOException.
		return response;
	}
	/**
	 * 根据参数返回网络数据
	 * 
	 * @param context 上下文
	 * @param uri 链接地址
	 * @return Response
	 */
	public Response getHttpResponse(Context context, String uri)
	{
		return getHttpResponse(context, uri, null);
	}
	/**
	 * get请求HTTP
	 * 
	 * @param uri 请求链接地址
	 * @param context 上下文
	 * @param saveFile 保存文件
	 * @param progress 进度处理
	 * @param success 成功处理
	 * @param listener 拦截监听处理
	 */
	public <TResult> void getHttp(Context context, File saveFile, String uri, OnHttpInterceptListener listener, Action<Integer> progress, Action<TResult> success, RequestType requestType)
	{
		try
		{
			// A null context or a URI failing the Url rule skips the request but still calls
			// onFinished, so subclasses get the end signal.
			if (context != null && ValidUtils.valid(RuleParams.Url.getValue(), uri))
			{
				OkHttpClient client = getClient(context, listener);
				Request request = new Request.Builder()
						.get()
						.url(uri)
						.build();
				// enqueue returns at once; OnHttpCallback runs later on an OkHttp worker thread.
				client.newCall(request).enqueue(new OnHttpCallback<TResult>(saveFile, requestType, progress, success));
			}
			else
			{
				onFinished();
			}
		}
		catch (Exception e)
		{
			onFinished();
			Logger.L.error("get http request error:", e);
		}
	}
	/**
	 * 附带图片请求
	 * 
	 * @param uri 链接地址
	 * @param context 上下文
	 * @param saveFile 保存文件
	 * @param progress 进度显示
	 * @param success 成功处理
	 * @param listener 拦截器事件监听
	 * @param body 请求参数
	 */
	public <TResult> void postHttpFile(Context context, File saveFile, String uri, RequestBody body, OnHttpInterceptListener listener, Action<Integer> progress, Action<TResult> success, RequestType requestType)
	{
		try
		{
			// A null body is treated like an invalid URI and only triggers onFinished.
			if (context != null && ValidUtils.valid(RuleParams.Url.getValue(), uri) && body != null)
			{
				OkHttpClient client = getClient(context, listener);
				Request.Builder requestPostBuilder = new Request.Builder();
				requestPostBuilder.url(uri);
				// The body is attached for every request type.
				requestPostBuilder.post(body);
				Request requestPost = requestPostBuilder.build();
				client.newCall(requestPost).enqueue(new OnHttpCallback<TResult>(saveFile, requestType, progress, success));
			}
			else
			{
				onFinished();
			}
		}
		catch (Exception e)
		{
			onFinished();
			Logger.L.error("post http request error:", e);
		}
	}
	/**
	 * 抓取文件并保存
	 * 
	 * @param response 回应实体
	 * @param saveFile 保存文件
	 * @param progress 进度显示
	 * @param success 成功处理
	 * @param requestType 下载文件类型
	 */
	private <TResult> void httpDownloadFile(Response response, File saveFile, Action<Integer> progress, Action<TResult> success, RequestType requestType)
	{
		// Without a success action the body is never read or saved.
		if (success != null)
		{
			InputStream is = null;
			byte[] buf = new byte[2048];
			int len = 0;
			FileOutputStream fos = null;
			File filedir = StorageUtils.getApatchDir();
			String suffix = "rx";
			// Json and Rx keep the default "rx" suffix.
			if (requestType == RequestType.Text)
			{
				suffix = "txt";
			}
			else if(requestType == RequestType.Apk)
			{
				suffix = "apk";
			}
			else if(requestType == RequestType.Image)
			{
				suffix = "jpg";
			}
			else if(requestType == RequestType.Rar)
			{
				suffix = "rar";
			}
			if (saveFile == null)
			{
				// With no target file given, the download goes to a GUID-named file in the
				// directory from StorageUtils.getApatchDir(), e.g. "<guid>.apk" for Apk.
				saveFile = new File(filedir, String.format("%s.%s", GlobalUtils.getGuidNoConnect(), suffix));
			}
			try
			{
				if (response.body() != null)
				{
					is = response.body().byteStream();
					long total = response.body().contentLength();
					fos = new FileOutputStream(saveFile);
					long sum = 0;
					int lastReported = 0;
					while ((len = is.read(buf)) != -1)
					{
						fos.write(buf, 0, len);
						sum += len;
						// Percent is bytes written over the content length: 1024 of 4096 bytes
						// gives 25.
						int percent = (int)(((float)sum * 1.0f / (float)total) * 100.0f);
						// Because percent is an int, "> 1.6" means a rise of at least 2 points.
						// Reports go out while progress is still 0, on each such rise, and at 100.
						if (lastReported == 0 || (percent - lastReported) > 1.6 || percent == 100)
						{
							lastReported = percent;
							if (progress != null)
							{
								progress.execute(percent);
							}
						}
					}
					fos.flush();
				}
			}
			catch (Exception e)
			{
				// A read or write error reports onFailure and returns, so success is not called,
				// while the finally block still closes both streams.
				Logger.L.error("http download file error:", e);
				onFailure(e);
				return;
			}
			finally
			{
				if (is != null)
				{
					try
					{
						is.close();
					}
					catch (IOException e)
					{}
				}
				if (fos != null)
				{
					try
					{
						fos.close();
					}
					catch (IOException e)
					{}
				}
			}
			// The saved File is passed cast to TResult, so callers of the download paths should
			// declare TResult as File.
			success.execute((TResult)saveFile);
		}
	}
	/**
	 * 请求回调
	 */
	private class OnHttpCallback<TResult> implements Callback
	{
		/**
		 * 构造函数
		 * 
		 * @param saveFile 保存文件
		 * @param requestType 下载文件类型
		 * @param progress 进度显示
		 * @param success 成功处理
		 */
		public OnHttpCallback(File saveFile, RequestType requestType, Action<Integer> progress, Action<TResult> success)
		{
			this.saveFile = saveFile;
			this.requestType = requestType;
			this.progress = progress;
			this.success = success;
		}
		/**
		 * 下载文件类型
		 */
		private RequestType requestType = RequestType.Text;
		/**
		 * 进度显示
		 */
		private Action<Integer> progress = null;
		/**
		 * 成功处理
		 */
		private Action<TResult> success = null;
		/**
		 * 保存文件
		 */
		private File saveFile = null;
		/**
		 * Transport errors reach the subclass's onFailure, then onFinished, then the call is
		 * cancelled if still active.
		 */
		@Override
		public void onFailure(Call call, IOException e)
		{
			try
			{
				BaseHttpClient.this.onFailure(e);
				onFinished();
				if (call != null && !call.isCanceled())
				{
					call.cancel();
				}
			}
			catch (Exception e1)
			{
				onFinished();
				Logger.L.error("http failure process error:", e);
			}
		}
		@Override
		public void onResponse(Call call, Response response)
		{
			try
			{
				// A non-2xx status, including an unfollowed 3xx redirect, closes the response and
				// reports an IOException naming the code, e.g. "Unexpected http status 404";
				// success is not called.
				if (response != null && !response.isSuccessful())
				{
					response.close();
					BaseHttpClient.this.onFailure(new IOException("Unexpected http status " + response.code()));
				}
				else if (response != null)
				{
					if (requestType == RequestType.Json)
					{
						if (response.body() != null)
						{
							// string() reads the whole body into memory and consumes it, so it can
							// be read only once.
							String result = response.body().string();
							if (success != null)
							{
								success.execute((TResult) result);
							}
						}
					}
					else
					{
						// Every non-Json type, Text included, is streamed to a file.
						httpDownloadFile(response, saveFile, progress, success, requestType);
					}
				}
				if (call != null && !call.isCanceled())
				{
					call.cancel();
				}
				// onFinished runs after the success or failure handling for this response is done.
				onFinished();
			}
			catch (IOException e)
			{
				onFinished();
				Logger.L.error("http response process error:", e);
			}
		}
	}
	/**
	 * 获取服务端接口实体信息
	 * 
	 * @return T
	 */
	public T getServiceAPI()
	{
		return this.mApi;
	}

}
