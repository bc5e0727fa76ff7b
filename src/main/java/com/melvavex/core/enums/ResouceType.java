package com.melvavex.core.enums;

/**
 * 资源类型
 */
public enum ResouceType
{
	/**
	 * 图片
	 */
	drawable,
	/**
	 * 布局组件
	 */
	layout
}
