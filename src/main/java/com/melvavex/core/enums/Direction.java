package com.melvavex.core.enums;

/**
 * 方向
 */
public enum Direction
{
	/**
	 * 无
	 */
	NONE,
	/**
	 * 顶部
	 */
	TOP,
	/**
	 * 左侧
	 */
	LEFT,
	/**
	 * 底部
	 */
	BUTTOM,
	/**
	 * 右侧
	 */
	RIGHT
}
