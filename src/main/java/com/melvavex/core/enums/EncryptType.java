/*
 * Names two DES-based encryption modes, each carrying a fixed string value returned by getValue.
 */
package com.melvavex.core.enums;

/**
 * 加密方式
 */
public enum EncryptType
{
	/**
	 * DES加密盐值
	 */
	DES("6ng94e"),
	/**
	 * 3个不同的DES
	 */
	ThreeDES("8lyefz");

	private String value = "";

	private EncryptType(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
