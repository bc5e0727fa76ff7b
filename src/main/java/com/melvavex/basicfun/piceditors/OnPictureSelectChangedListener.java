package com.melvavex.basicfun.piceditors;

import android.net.Uri;

public interface OnPictureSelectChangedListener {
    /**
     * 功能说明：图片发生修改后处理   图片路径类型都有几种不同的情况。
     * @param uri          |来自图库获取: content://media/external/images/media/83725
     *                     |来自裁剪或拍照：file:///storage/sdcard0/DCIM/Camera/1467967153663/1469065163086.jpg
     * @param path        |选择器插件返回的路径
     * @param position     修改的图片在集合中的位置
     */
    void onPictureSelectChanged(Uri uri, String path, int position);
}
