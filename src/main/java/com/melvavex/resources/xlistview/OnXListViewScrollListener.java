/*
 * Reports two visible row positions as plain ints; neither callback returns anything to the list.
 */
package com.melvavex.resources.xlistview;

public interface OnXListViewScrollListener {
    /**
     * Position of the last visible row (header and footer count as rows).
     */
    void onLastVisibleItem(int lastvisible);

    /**
     * Position of the first visible row.
     */
    void onScrollPosition(int visible);
}
