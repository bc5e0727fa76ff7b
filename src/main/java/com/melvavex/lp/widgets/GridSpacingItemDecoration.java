/*
 * Splits each gap between neighbouring columns across the two cells so that every cell gives up
 * the same width.
 */
package com.melvavex.lp.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a vertical grid: horizontalSpacing pixels between columns and
 * verticalSpacing pixels between rows. With includeEdge the same gaps are also kept at the
 * grid's outer edges. spanCount must equal the layout manager's span count.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;

        if (includeEdge) {
            // With 3 columns and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30: each gap sums to 30 and every cell gives up 40. Integer division can lose a
            // pixel when the spacing is not a multiple of spanCount.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // With 3 columns and spacing 30, left is 0, 10, 20 and right is 20, 10, 0: inner gaps
            // are 30, outer edges 0, and every cell gives up 20.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Only rows after the first get space above, so no gap sits over the top row or below
            // the last.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
