/*
 * A horizontal RecyclerView of image items whose rows are inflated from a layout the caller sets
 * and are bound entirely by an OnHorImgScrollViewListener. Both constructors install one adapter
 * straight away. Callers then set the layout, data, direction and listener, and call build(),
 * which attaches a horizontal HorImgSVLayoutManager and refreshes the adapter. The adapter reads
 * the view's fields directly, so any change to them shows on the next bind or refresh.
 */
package com.melvavex.resources.scrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melvavex.core.ObjectJudge;
import com.melvavex.resources.beans.BaseImageItem;

import java.util.ArrayList;
import java.util.List;

public class HorImgScrollView extends RecyclerView {
    /**
     * Layout resource inflated for every item; it stays 0 until setItemLayout is called, so set it
     * before build() gives the adapter items to inflate.
     */
    private int itemLayout = 0;
    private OnHorImgScrollViewListener scrollViewListener = null;
    private List<BaseImageItem> dataList = new ArrayList<BaseImageItem>();
    private HorImgScrollViewAdapter currentAdapter = null;
    private boolean reverseLayout = false;

    public void setOnHorImgScrollViewListener(OnHorImgScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * Replaces the list reference without notifying the adapter, so the new items only appear
     * after build() or another refresh.
     */
    public void setDataList(List<BaseImageItem> dataList) {
        this.dataList = dataList;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public HorImgScrollView(Context context) {
        super(context);
        init(false);
    }

    public HorImgScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(true);
    }

    private void init(boolean isAttr) {
        currentAdapter = new HorImgScrollViewAdapter();
        this.setAdapter(currentAdapter);
    }

    /**
     * 构造数据
     */
    public void build() {
        // A null or empty list skips the whole setup, so no layout manager is attached and the
        // adapter is not notified.
        if (!ObjectJudge.isNullOrEmpty(dataList)) {

            HorImgSVLayoutManager manager = new HorImgSVLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            manager.setReverseLayout(reverseLayout);
            this.setLayoutManager(manager);
            this.setItemAnimator(new DefaultItemAnimator());

            currentAdapter.notifyDataSetChanged();
        }
    }

    private class HorImgScrollViewAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = View.inflate(getContext(), itemLayout, null);
            return new HorImgScrollViewViewHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding is left wholly to the listener; with no listener or no data, holders keep
            // the inflated layout unchanged.
            if (scrollViewListener != null && !ObjectJudge.isNullOrEmpty(dataList)) {
                scrollViewListener.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items instead of throwing.
            return dataList == null ? 0 : dataList.size();
        }
    }

    public class HorImgScrollViewViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

        public HorImgScrollViewViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (scrollViewListener != null) {
                scrollViewListener.onItemClickListener(v);
            }
        }
    }
}
