package com.melvavex.core.enums;

/**
 * 对话框按钮组合
 */
public enum DialogButtonsEnum
{
	/**
	 * 确定
	 */
	Confirm,
	/**
	 * 确定、取消
	 */
	ConfirmCancel
}
