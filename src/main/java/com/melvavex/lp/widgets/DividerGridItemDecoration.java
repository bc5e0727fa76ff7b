/*
 * Item decoration for a RecyclerView grid. getItemOffsets first reserves room for the lines, and
 * onDraw then paints the divider into that room. Both use the same last-row and last-column rules,
 * so the painted lines fall exactly in the gaps. Positions are the adapter positions of the
 * children, and every item is assumed to take one cell.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as the lines between the cells of a vertical grid: under every row
 * but the last, and right of every column but the last. The drawable's intrinsic height is the
 * line thickness under rows, its intrinsic width the thickness between columns.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerGridItemDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    /**
     * Any layout manager other than GridLayoutManager counts as one column, so a plain list gets
     * only horizontal lines.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 columns, positions 2, 5 and 8 end their rows, so they get no line on the right.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Rows are rounded up: 7 items in 3 columns give 3 rows and only position 6 is in the last
        // one. Positions 3 to 5 still get lines below, although nothing sits under 4 and 5.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being added or removed has no adapter position and then gets no offsets.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        // The right offset is the drawable's width and the bottom offset its height, each dropped
        // for the last column or row.
        outRect.set(0, 0,
                isLastColumn(position, spanCount) ? 0 : divider.getIntrinsicWidth(),
                isLastRow(position, spanCount, itemCount) ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position, such as ones animating out, are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount)) {
                // Line under the cell, also covering the corner where the lines cross.
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
            if (!isLastColumn(position, spanCount)) {
                // Line right of the cell.
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                // Starts just right of the cell and its margin, inside the space getItemOffsets
                // reserved.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
                divider.draw(canvas);
            }
        }
    }
}
