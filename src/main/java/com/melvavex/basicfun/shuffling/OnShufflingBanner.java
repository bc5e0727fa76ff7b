/*
 * Callback receiving the index of the banner item that was clicked.
 */
package com.melvavex.basicfun.shuffling;

/**
 * 轮播图片点击回调
 */
public interface OnShufflingBanner {
    void onShufflingClick(int position);
}
