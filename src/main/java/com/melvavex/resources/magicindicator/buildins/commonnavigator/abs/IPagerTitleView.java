package com.melvavex.resources.magicindicator.buildins.commonnavigator.abs;

/**
 * onEnter and onLeave report partial progress during a scroll, while onSelected and onDeselected
 * mark the settled state.
 */
public interface IPagerTitleView {

    /**
     * 进入
     * @param index 第几个选项卡
     * @param totalCount 总共多少个选项卡
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /**
     * 离开
     * @param index
     * @param totalCount
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
