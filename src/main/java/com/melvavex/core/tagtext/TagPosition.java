package com.melvavex.core.tagtext;

/**
 * 标签位置
 */
public enum TagPosition
{
	/**
	 * 文本前
	 */
	Start,
	/**
	 * 文本后
	 */
	End
}
