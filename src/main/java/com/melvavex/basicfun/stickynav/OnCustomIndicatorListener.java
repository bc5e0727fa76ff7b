/*
 * Callbacks that build, for a pager-driven navigator, the title view for each tab index and the
 * single indicator drawn beneath the titles.
 */
package com.melvavex.basicfun.stickynav;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.melvavex.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.melvavex.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface OnCustomIndicatorListener {
    IPagerTitleView getTitleView(Context context, int index, ViewPager viewPager);
    IPagerIndicator getIndicator(Context context);
}
