/*
 * Integer constants naming the three scroll states: idle (0), dragging (1) and settling (2).
 */
package com.melvavex.resources.magicindicator;

public interface ScrollState {

    /**
     * 滚动状态改变添加监听器
     * state的取值：(1)0停止，(2)1正在滚动，(3)2已经滚动完毕
     */
    int SCROLL_STATE_IDLE = 0;

    int SCROLL_STATE_DRAGGING = 1;

    int SCROLL_STATE_SETTLING = 2;
}
