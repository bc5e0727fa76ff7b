package com.melvavex.core.http;

/**
 * Http基本处理接口
 */
public interface OnHttpInterceptListener
{
	/**
	 * 响应Body体信息
	 * @param json 响应内容
	 */
	void onResponseBody(String json);
}
