/*
 * Callback with no arguments; any list state must be read from the list itself.
 */
package com.melvavex.resources.xlistview;

/**
 * Called once, when the list is first attached to a window.
 */
public interface OnXListViewInitFinishedListener {
    void onInitFinished();
}
