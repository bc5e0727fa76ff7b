/*
 * Adds full-width headers to a GridView by wrapping its adapter. Each header view is put in a
 * FullWidthFixedViewLayout that measures to the grid's inner width, and HeaderViewGridAdapter
 * reserves one row of cells per header ahead of the real items. onMeasure keeps the wrapper's
 * column count in line with the grid's, since the number of cells a header takes depends on it.
 * The header list belongs to the grid and the wrapper reads it at every call, so both see the same
 * headers.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView that can show header views above its items, each header spanning the full width.
 * Add the headers before setAdapter: the adapter given then is wrapped so that each header
 * takes one whole row (the header cell and invisible cells filling the rest of its row). Item
 * positions reported by the grid therefore count those header cells first.
 */
public class HeaderGridView extends GridView {

    /**
     * Holds the wrapping containers, not the views passed in; getView returns these containers.
     */
    private List<View> headerViews = new ArrayList<View>();

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a full-width header above the items (and above headers added later).
     */
    public void addHeaderView(View view) {
        FullWidthFixedViewLayout container = new FullWidthFixedViewLayout(getContext());
        container.addView(view);
        headerViews.add(container);
        // Only a wrapped adapter is told. If setAdapter ran while there were no headers, the
        // adapter is not wrapped, and this header appears only after setAdapter is called again.
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewGridAdapter) {
            ((HeaderViewGridAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Without headers the adapter is passed through unwrapped, so getAdapter then returns it
        // as given.
        if (headerViews.size() > 0) {
            HeaderViewGridAdapter headerAdapter = new HeaderViewGridAdapter(adapter);
            // Before the first layout the grid may not have resolved its column count;
            // setNumColumns raises values under 1 to 1, and onMeasure sets the real count later.
            headerAdapter.setNumColumns(getNumColumns());
            super.setAdapter(headerAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Columns are known only after the grid measures, so the count is passed on afterwards.
        // The wrapper notifies only when the count changes, which avoids a relayout on every
        // measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewGridAdapter) {
            ((HeaderViewGridAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    /**
     * Measures its header across the grid's whole inner width instead of one column.
     */
    private class FullWidthFixedViewLayout extends FrameLayout {

        public FullWidthFixedViewLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // E.g. a grid 1080 wide with padding 20 on each side gives the header 1040, while its
            // height is still measured with the grid's spec.
            int targetWidth = HeaderGridView.this.getMeasuredWidth()
                    - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Puts numColumns cells per header before the wrapped adapter's items: the header in the
     * first cell and invisible cells of the same height after it.
     */
    private class HeaderViewGridAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;
        /**
         * Starts at 1 and is kept at least 1, so the division and modulo in getView never see
         * zero.
         */
        private int numColumns = 1;
        /**
         * Observers registered here hear about header and column changes; those of the wrapped
         * adapter hear about item changes.
         */
        private final DataSetObservable dataSetObservable = new DataSetObservable();

        HeaderViewGridAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        void setNumColumns(int numColumns) {
            if (numColumns < 1) {
                numColumns = 1;
            }
            if (this.numColumns != numColumns) {
                this.numColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        void notifyDataSetChanged() {
            dataSetObservable.notifyChanged();
        }

        private int getHeadersCount() {
            return headerViews.size();
        }

        private int getHeaderCellsCount() {
            return getHeadersCount() * numColumns;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            // E.g. 2 headers in 3 columns with 10 items gives 6 header cells plus 10, a count of
            // 16.
            return getHeaderCellsCount() + (adapter != null ? adapter.getCount() : 0);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because header cells are disabled, which makes the grid ask isEnabled for each
            // position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int headerCells = getHeaderCellsCount();
            if (position < headerCells) {
                return false;
            }
            // Item positions are shifted back by the header cells, so position 7 in the example
            // above is item 1.
            return adapter != null && adapter.isEnabled(position - headerCells);
        }

        @Override
        public Object getItem(int position) {
            int headerCells = getHeaderCellsCount();
            if (position < headerCells) {
                return null;
            }
            return adapter != null ? adapter.getItem(position - headerCells) : null;
        }

        @Override
        public long getItemId(int position) {
            int headerCells = getHeaderCellsCount();
            if (adapter != null && position >= headerCells) {
                return adapter.getItemId(position - headerCells);
            }
            // Header cells, and every position when there is no wrapped adapter, report id -1.
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter != null && adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerCells = getHeaderCellsCount();
            if (position < headerCells) {
                // Position 4 with 3 columns belongs to header 4 / 3 = 1, and 4 % 3 = 1 makes it a
                // filler rather than the header itself.
                View headerContainer = headerViews.get(position / numColumns);
                if (position % numColumns == 0) {
                    return headerContainer;
                }
                // Fills the rest of the header's row, as high as the header.
                View filler = new View(parent.getContext());
                filler.setVisibility(View.INVISIBLE);
                // Uses the header's current height, which is 0 until the header has been laid out.
                filler.setMinimumHeight(headerContainer.getHeight());
                return filler;
            }
            // Reached only for item positions, and getCount includes none of those when there is
            // no wrapped adapter.
            return adapter.getView(position - headerCells, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderCellsCount()) {
                // Header cells are never recycled into item cells.
                return AdapterView.ITEM_VIEW_TYPE_IGNORE;
            }
            return adapter != null ? adapter.getItemViewType(position - getHeaderCellsCount()) : 0;
        }

        @Override
        public int getViewTypeCount() {
            // Header cells use the ignore type, so no extra type is counted for them.
            return adapter != null ? adapter.getViewTypeCount() : 1;
        }

        @Override
        public boolean isEmpty() {
            // Any header keeps the grid non-empty, so its empty view stays hidden even with no
            // items.
            return (adapter == null || adapter.isEmpty()) && getHeadersCount() == 0;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            dataSetObservable.registerObserver(observer);
            if (adapter != null) {
                // Registered on both, so item changes reach the grid straight from the wrapped
                // adapter and header changes come through the local observable.
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // Mirrors registration by removing the observer from both places.
            dataSetObservable.unregisterObserver(observer);
            if (adapter != null) {
                adapter.unregisterDataSetObserver(observer);
            }
        }
    }
}
