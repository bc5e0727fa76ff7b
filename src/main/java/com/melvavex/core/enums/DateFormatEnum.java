/*
 * Three date layouts for formatting and parsing: a dashed date, a dashed date with 24-hour time,
 * and a compact year and month. Each pattern is fixed when its constant is built.
 */
package com.melvavex.core.enums;

/**
 * 日期格式
 */
public enum DateFormatEnum
{
	/**
	 * 年-月-日
	 */
	YYYYMMDD("yyyy-MM-dd"),
	/**
	 * 年-月-日 时:分:秒
	 */
	YYYYMMDDHHMMSS("yyyy-MM-dd HH:mm:ss"),
	/**
	 * 年月(无连接符,用作按月分的目录名)
	 */
	YYYYMMNC("yyyyMM");

	/**
	 * SimpleDateFormat pattern of each format, returned unchanged by getValue.
	 */
	private String value = "";

	private DateFormatEnum(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
