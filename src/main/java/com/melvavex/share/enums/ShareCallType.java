package com.melvavex.share.enums;

/**
 * Separates sharing from favoriting in OnShareListener's success callback.
 */
public enum ShareCallType {
    Share,//分享
    Favorite//收藏
}
