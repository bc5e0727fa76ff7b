/*
 * Callback with no arguments, signalled when the picture editor control finishes initializing.
 */
package com.melvavex.basicfun.piceditors;

/**
 * 功能说明：编辑控件初始化完成回调
 */
public interface OnPictureSelectEditorInitListener {
    
    void onPictureSelectEditorInit();
}
