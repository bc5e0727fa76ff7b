package com.melvavex.core.enums;

/**
 * 网络加载显示类型
 */
public enum WebLoadDisplayType
{
	/**
	 * 默认
	 */
	Loading,
	/**
	 * 加载加文字
	 */
	LoadingAndText,
	/**
	 * 进度条 
	 */
	Progress
}
