package com.melvavex.core.enums;

/**
 * 验证规则(正则表达式)
 */
public enum RuleParams
{
	/**
	 * 网络链接地址(http、https、ftp)
	 */
	Url("^(?i)(https?|ftp)://[^\\s/$.?#][^\\s]*$");

	/**
	 * Regular expression of each rule, returned unchanged by getValue.
	 */
	private String value = "";

	private RuleParams(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
