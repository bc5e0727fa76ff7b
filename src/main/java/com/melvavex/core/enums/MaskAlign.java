package com.melvavex.core.enums;

/**
 * 遮照对齐位置
 */
public enum MaskAlign
{
	/**
	 * 默认
	 */
	DEFAULT,
	/**
	 * 居中
	 */
	CENTER,
	/**
	 * 底部
	 */
	BOTTOM
}
