/*
 * Single-constant enum whose Refresh value carries its own name as the string that getValue
 * returns.
 */
package com.melvavex.basicfun.enums;

/**
 * 方法描述：列表请求状态(作为请求标识reqKey传递)
 */
public enum ListStateEnum {
	/**
	 * 下拉刷新；加载更多时传空字符串
	 */
	Refresh("Refresh");

	private String value = "";

	private ListStateEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
}
