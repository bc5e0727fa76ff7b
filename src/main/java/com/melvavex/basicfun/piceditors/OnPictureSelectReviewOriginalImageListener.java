package com.melvavex.basicfun.piceditors;

import android.net.Uri;

/**
 * The method name starts with a capital O; implementations must match it exactly.
 */
public interface OnPictureSelectReviewOriginalImageListener {
    
    /**
     * 功能说明：在图片列表中点击了浏览原图
     * @param uri               原图的uri
     * @param position          浏览的图片在集合中的位置
     */
    void OnPictureSelectReviewOriginalImage(Uri uri, int position);
}
