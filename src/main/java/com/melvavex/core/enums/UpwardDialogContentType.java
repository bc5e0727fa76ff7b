package com.melvavex.core.enums;

/**
 * 向上对话框内容类型
 */
public enum UpwardDialogContentType
{
	/**
	 * 菜单
	 */
	Menus,
	/**
	 * 面板
	 */
	Panel
}
