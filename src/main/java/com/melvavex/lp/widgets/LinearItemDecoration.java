/*
 * Draws solid divider strips between list items. getItemOffsets reserves dividerHeight pixels
 * after every item but the last, and onDraw paints exactly that reserved space in the paint's
 * colour. Both use the same isLast test and orientation check, so changing one without the other
 * misaligns the strips. Any orientation other than LinearLayoutManager.VERTICAL is treated as
 * horizontal.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of one colour between the items of a linear list: for a VERTICAL list a line of
 * dividerHeight pixels under each item but the last, for a HORIZONTAL list a line of that width
 * right of each item but the last.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerHeight;
    private Paint paint;

    public LinearItemDecoration(Context context, int orientation, int dividerHeight, int dividerColorResId) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, dividerColorResId));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * With no adapter every item counts as last, so no space is reserved and nothing is drawn. A
     * view with no adapter position gets NO_POSITION (-1), which matches only when the item count
     * is 0.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isLast(view, parent)) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Space is added below the item only; e.g. dividerHeight 2 adds 2px under every item
            // except the last.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the child's bottom margin, at the top of the reserved
                // offset, and spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // The horizontal case mirrors this: the strip starts past the right margin and
                // spans the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, parent.getPaddingTop(),
                        left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
