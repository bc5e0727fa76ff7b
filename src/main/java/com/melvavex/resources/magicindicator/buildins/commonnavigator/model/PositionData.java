/*
 * Plain mutable holder of two rectangles, outer and content, as public int fields with no checks
 * and no derived values.
 */
package com.melvavex.resources.magicindicator.buildins.commonnavigator.model;

/**
 * 保存指示器标题的坐标
 * Bounds of one title view, and of its drawn content, that an indicator draws against.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
