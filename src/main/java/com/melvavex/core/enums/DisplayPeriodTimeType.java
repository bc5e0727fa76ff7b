/*
 * Pairs each display style with a date pattern string; None carries an empty pattern.
 */
package com.melvavex.core.enums;

/**
 * 显示时间段类型
 */
public enum DisplayPeriodTimeType
{
	/**
	 * 空
	 */
	None(""),

	/**
	 * MM-dd HH:mm
	 */
	MMDDHHMM("MM-dd HH:mm");

	private String value = "";

	private DisplayPeriodTimeType(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
