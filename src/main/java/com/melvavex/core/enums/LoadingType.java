package com.melvavex.core.enums;

/**
 * 加载类型
 */
public enum LoadingType
{
	/**
	 * 遮照加载
	 */
	MASK_LOADING,

	/**
	 * 小型加载
	 */
	SMALL_LOADING
}
