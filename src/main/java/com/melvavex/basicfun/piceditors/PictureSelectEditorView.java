/*
 * A LinearLayout subclass whose three constructors hand the context, XML attributes and default
 * style straight to LinearLayout, so it can be created in code or inflated from a layout file.
 */
package com.melvavex.basicfun.piceditors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 图片选择编辑控件
 * The tree names it only as the editor passed to OnPictureSelectEditorItemChangeListener; it adds
 * nothing to its layout base.
 */
public class PictureSelectEditorView extends LinearLayout {

    public PictureSelectEditorView(Context context) {
        super(context);
    }

    public PictureSelectEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureSelectEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
