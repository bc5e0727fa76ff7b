/*
 * Adds a scroll listener that calls LoadMoreListener.onLoadMore when a downward scroll reveals the
 * last adapter item and auto-loading is on. loadingMore is set before the call and is cleared only
 * by notifyMoreFinish. The host must therefore call notifyMoreFinish after every load, whether or
 * not it succeeds, or no later load is requested. findLastVisibleItemPosition handles linear, grid
 * and staggered layouts; with any other layout manager no load is ever triggered.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * RecyclerView that asks for the next page when the user scrolls down to its last item. Only
 * one request is asked for at a time: after onLoadMore the list waits for notifyMoreFinish.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Off by default, so nothing loads until setAutoLoadMoreEnable(true) or notifyMoreFinish(true)
     * is called.
     */
    private boolean autoLoadMoreEnable = false;
    /**
     * Keeps continued scrolling during one load from calling onLoadMore again.
     */
    private boolean loadingMore = false;
    private LoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll that shows the last item asks for more.
                if (dy <= 0 || !autoLoadMoreEnable || loadingMore || loadMoreListener == null) {
                    return;
                }
                Adapter adapter = getAdapter();
                if (adapter == null || adapter.getItemCount() == 0) {
                    return;
                }
                // E.g. with 20 items the load starts once position 19 is visible. A result of
                // NO_POSITION (-1) never passes here, because the count is at least 1.
                if (findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private int findLastVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager as well.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one entry per span, and the loop keeps the
            // largest. E.g. spans showing 17 and 19 give 19.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = RecyclerView.NO_POSITION;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Turns asking for the next page at the list end on or off.
     */
    public void setAutoLoadMoreEnable(boolean autoLoadMoreEnable) {
        this.autoLoadMoreEnable = autoLoadMoreEnable;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Ends the current load. hasMore false means no further page exists, so reaching the end no
     * longer calls onLoadMore until setAutoLoadMoreEnable(true).
     */
    public void notifyMoreFinish(boolean hasMore) {
        // Applying hasMore also turns auto-loading back on when more pages exist, even if it was
        // off before.
        setAutoLoadMoreEnable(hasMore);
        loadingMore = false;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
