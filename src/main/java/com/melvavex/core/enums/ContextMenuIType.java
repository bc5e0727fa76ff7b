/*
 * Maps each text context-menu action to the matching Android framework menu item id, which
 * getValue returns.
 */
package com.melvavex.core.enums;

/**
 * 上下文菜单类型
 */
public enum ContextMenuIType
{
	/**
	 * 全选
	 */
	AllSelect(android.R.id.selectAll),
	/**
	 * 选择
	 */
	Select(android.R.id.startSelectingText),
	/**
	 * 剪切
	 */
	Cut(android.R.id.cut),
	/**
	 * 复制
	 */
	Copy(android.R.id.copy),
	/**
	 * 粘贴
	 */
	Paste(android.R.id.paste),
	/**
	 * 设置输入法
	 */
	InputMethod(android.R.id.switchInputMethod);
	/**
	 * Holds an android.R.id constant fixed at construction.
	 */
	private int value;
	private ContextMenuIType(int value)
	{
		this.value = value;
	}
	public int getValue()
	{
		return value;
	}
}
