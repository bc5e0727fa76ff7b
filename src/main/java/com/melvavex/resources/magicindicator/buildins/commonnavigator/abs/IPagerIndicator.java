/*
 * Contract for an indicator that follows page scrolling, page selection and scroll-state changes,
 * and that is handed a list of PositionData to update from.
 */
package com.melvavex.resources.magicindicator.buildins.commonnavigator.abs;

import com.melvavex.resources.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);//给indicator更新一些数据
}
