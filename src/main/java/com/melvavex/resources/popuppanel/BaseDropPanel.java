/*
 * Shows one PopupWindow below an anchor view and reuses it on every show. The setters only store
 * values, which take effect on the next showAsDropPanel call. contentView holds the view that was
 * inflated, so the listener gets the same view that is shown, and dismiss closes the window.
 */
package com.melvavex.resources.popuppanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A panel that drops down below an anchor view. Set the content layout, size and listener, then
 * call showAsDropPanel: the layout is inflated, handed to the DropPanelListener, then shown.
 * With setUpdateView(false) the view inflated for the first show is kept and shown again later.
 */
public class BaseDropPanel {

    private PopupWindow popupWindow = new PopupWindow();
    /**
     * Zero until setContentView is called; inflating resource 0 throws, so it must be set before
     * the first show.
     */
    private int contentLayoutId = 0;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private DropPanelListener dropPanelListener = null;
    private boolean updateView = true;
    private View contentView = null;

    public void setContentView(int layoutResId) {
        this.contentLayoutId = layoutResId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDropPanelListener(DropPanelListener dropPanelListener) {
        this.dropPanelListener = dropPanelListener;
    }

    /**
     * true inflates the content layout anew on every show.
     */
    public void setUpdateView(boolean updateView) {
        this.updateView = updateView;
    }

    public void showAsDropPanel(Context context, View anchor, int xoff, int yoff) {
        // The first show always inflates; after that, a false updateView reuses the stored view
        // and its state.
        if (contentView == null || updateView) {
            // With no parent, the layout root's own size attributes are not used; the window size
            // comes from width and height.
            contentView = LayoutInflater.from(context).inflate(contentLayoutId, null);
            popupWindow.setContentView(contentView);
        }
        if (dropPanelListener != null) {
            // Called on every show, even when the view is reused, so the listener can refresh its
            // content each time.
            dropPanelListener.onDropPanelView(contentView);
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // Focusable lets the panel take the back key.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background lets a touch outside and the back key close the panel.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
