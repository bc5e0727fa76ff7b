package com.melvavex.core.enums;

/**
 * 下载请求类型
 */
public enum RequestType
{
	/**
	 * 返回文本连接
	 */
	Text,

	/**
	 * 返回图片
	 */
	
	Image,
	/**
	 * JSON
	 */
	Json,
	
	/**
	 * 下载压缩包
	 */
	Rar,
	/**
	 * 下载安装包
	 */
	Apk,
	
	/**
	 * 应用交互包
	 */
	Rx
}
