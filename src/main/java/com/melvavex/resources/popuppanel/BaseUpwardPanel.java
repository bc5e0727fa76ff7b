/*
 * Shows a full-width PopupWindow at the bottom of the window and reuses the window on every show.
 * A fresh content view is inflated each time, so state held in the views does not carry from one
 * show to the next. Subclasses wire the new view in onContentView, which runs before the view is
 * set on the window.
 */
package com.melvavex.resources.popuppanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A panel that rises from the bottom of the window, full width. Each show inflates the content
 * layout and hands it to onContentView before showing it.
 */
public class BaseUpwardPanel {

    private PopupWindow popupWindow = new PopupWindow();
    private int contentLayoutId = 0;

    public void setContentView(int layoutResId) {
        this.contentLayoutId = layoutResId;
    }

    /**
     * Override to find and wire the content's views.
     */
    protected void onContentView(Context context, View contentView) {
    }

    public void show(Context context, View parent) {
        // With no parent, the layout root's size attributes are ignored; the window is full width
        // and as tall as its content.
        View contentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
        onContentView(context, contentView);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Places the panel at the bottom of the window that parent belongs to, with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
