package com.melvavex.core.enums;

/**
 * 回复链接目标
 */
public enum ReplyLinkTarget
{
	/**
	 * 没有
	 */
	None,
	/**
	 * 从什么地方回复
	 */
	From,
	/**
	 * 回复给谁
	 */
	To
}
