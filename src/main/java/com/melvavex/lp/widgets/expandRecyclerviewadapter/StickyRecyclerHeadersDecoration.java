/*
 * Pairs an item decoration with a header cache over a StickyRecyclerHeadersAdapter. getItemOffsets
 * opens a gap above each group's first item, as tall as its header. onDrawOver runs after the
 * items are drawn, so it paints headers into those gaps over the list, and clamps the topmost
 * visible group's header to the list top. hasNewHeader finds where groups start from the adapter's
 * header ids. HeaderViewCache builds one view per id and both passes reuse it; cached views stay
 * until invalidate clears them.
 */
package com.melvavex.lp.widgets.expandRecyclerviewadapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a header above the first item of every group of a vertical list (a group is a run of
 * items with the same header id), and keeps the current group's header pinned to the top while
 * its items scroll under it; the next group's header pushes it up and out.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final HeaderProvider headerProvider;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
        this.headerProvider = new HeaderViewCache();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The first item of a group makes room for its header above it.
        if (hasNewHeader(position)) {
            View header = headerProvider.getHeader(parent, position);
            // The gap uses the cached header's measured height, so a header and its gap always
            // agree in size.
            outRect.top = header.getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        // The first child, in child order, whose header id is 0 or more draws the sticky header,
        // even in mid-group; later children draw only the headers that start a group.
        boolean stickyDrawn = false;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()
                    || adapter.getHeaderId(position) < 0) {
                continue;
            }
            boolean sticky = !stickyDrawn;
            if (!sticky && !hasNewHeader(position)) {
                continue;
            }
            View header = headerProvider.getHeader(parent, position);
            int headerHeight = header.getHeight();
            // Unpinned, a header sits just above its item, in the gap from getItemOffsets: an item
            // at y 300 with a 40 px header draws the header at 260.
            int top = (int) (child.getY()) - headerHeight;
            if (sticky) {
                stickyDrawn = true;
                // The top visible group's header stays at the list top...
                top = Math.max(parent.getPaddingTop(), top);
                // ...unless the next group's header comes up and pushes it away.
                long headerId = adapter.getHeaderId(position);
                for (int j = i + 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition == RecyclerView.NO_POSITION || nextPosition >= adapter.getItemCount()) {
                        continue;
                    }
                    if (adapter.getHeaderId(nextPosition) != headerId && hasNewHeader(nextPosition)) {
                        View nextHeader = headerProvider.getHeader(parent, nextPosition);
                        int nextHeaderTop = (int) (next.getY()) - nextHeader.getHeight();
                        // Worked case: 40 px headers, padding 0, sticky header at 0. The next
                        // group's header starts at 20, which is less than 0 + 40, so top becomes
                        // 20 - 40 = -20 and the two headers touch.
                        if (nextHeaderTop < top + headerHeight) {
                            top = nextHeaderTop - headerHeight;
                        }
                        // Only the first following group is checked, since it is the nearest
                        // header that can reach the sticky one.
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * True when the item starts a group: it is the first item, or its header id differs from
     * the previous item's. A negative header id means no header.
     */
    private boolean hasNewHeader(int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // With ids 5, 5, 7, positions 0 and 2 start groups and position 1 does not.
        return position == 0 || headerId != adapter.getHeaderId(position - 1);
    }

    /**
     * Builds each header view once per header id, measured to the list's width, and keeps it.
     */
    private class HeaderViewCache implements HeaderProvider {

        private final LongSparseArray<View> headerViews = new LongSparseArray<>();

        @SuppressWarnings("unchecked")
        @Override
        public View getHeader(RecyclerView parent, int position) {
            // Keyed by header id, not position, so every group with the same id shares one view,
            // bound with the data of the first position that asked for it.
            long headerId = adapter.getHeaderId(position);
            View header = headerViews.get(headerId);
            if (header == null) {
                RecyclerView.ViewHolder viewHolder = adapter.onCreateHeaderViewHolder(parent);
                adapter.onBindHeaderViewHolder(viewHolder, position);
                header = viewHolder.itemView;
                // A view inflated without a parent has no layout params; full width and content
                // height are set so the measure specs below can read them.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Before the list is laid out getWidth is 0, so the measured width is used
                // instead.
                int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth();
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // The list's left and right padding is taken off the width, matching the
                // padding-left offset used when the header is drawn.
                int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                        parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
                int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                        parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
                header.measure(childWidth, childHeight);
                // Laying the view out at 0,0 lets it draw without a parent; onDrawOver places it
                // by translating the canvas.
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
                headerViews.put(headerId, header);
            }
            return header;
        }

        @Override
        public void invalidate() {
            headerViews.clear();
        }
    }
}
