/*
 * Adds the edges of the content area (left, top, right, bottom) to the title view contract.
 */
package com.melvavex.resources.magicindicator.buildins.commonnavigator.abs;

/**
 * 提供更详细的度量信息
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();
    int getContentTop();
    int getContentRight();
    int getContentBottom();
}
