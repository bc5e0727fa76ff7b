package com.melvavex.resources.actions;

/**
 * Only two themes; WHITE has ordinal 0 and BLACK has ordinal 1.
 */
public enum ThemeColorType {
    WHITE,//主题为白色
    BLACK;//主题为黑色
}
