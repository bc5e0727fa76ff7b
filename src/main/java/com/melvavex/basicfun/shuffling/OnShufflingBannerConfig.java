/*
 * Supplies an image format string and indicator gravity for the carousel.
 */
package com.melvavex.basicfun.shuffling;

/**
 * 轮播图配置
 */
public interface OnShufflingBannerConfig {
    String getShufflingBannerImageFormat();
    int getIndicatorGravity();
}
