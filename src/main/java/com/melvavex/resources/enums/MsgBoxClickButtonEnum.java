package com.melvavex.resources.enums;

/**
 * The message box button that was clicked.
 */
public enum MsgBoxClickButtonEnum {
    /**
     * 确定
     */
    Confirm,
    /**
     * 取消
     */
    Cancel
}
