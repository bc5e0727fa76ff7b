package com.melvavex.core.enums;

/**
 * 日志类型
 */
public enum LogLevel
{
	/**
	 * 调试
	 */
	DEBUG,
	/**
	 * 信息
	 */
	INFO,
	/**
	 * 错误
	 */
	ERROR,
	/**
	 * 警告
	 */
	WARNING
}
