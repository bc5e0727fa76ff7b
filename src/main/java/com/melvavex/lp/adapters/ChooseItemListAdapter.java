/*
 * Shows a list of CommodityCategoryItem entries in a RecyclerView, one row per item, with each row
 * displaying the item's name. Rows are inflated from item_choose_item_layout and held by an
 * InnerViewHolder that remembers the position it was last bound to. Tapping a row sends that
 * stored position to the registered OnItemViewClickListener, and the caller looks the item up in
 * the same list it passed in. The list is held by reference, and setmDataSource only swaps it
 * without notifying the RecyclerView.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;

import java.util.List;

/*
   首页 选择投货品类
 */
public class ChooseItemListAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and item count, so it must be non-null once the adapter is attached to a
     * RecyclerView, or size() throws.
     */
    private List<CommodityCategoryItem> mDataSource;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public List<CommodityCategoryItem> getmDataSource() {
        return mDataSource;
    }

    /**
     * Only replaces the reference, so the caller must call a notify method afterwards for the rows
     * to refresh.
     */
    public void setmDataSource(List<CommodityCategoryItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    public ChooseItemListAdapter(Context context, List<CommodityCategoryItem> mDataSource) {
        super();
        this.context = context;
        this.mDataSource = mDataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_item_layout, parent, false);
        // The root's params are replaced with full width and content height, whatever the inflated
        // layout declared on its root view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommodityCategoryItem entity = mDataSource.get(position);
        InnerViewHolder holder = (InnerViewHolder) viewHolder;
        // The click listener is created once per holder, but holders are reused for other rows, so
        // the position it reports has to be refreshed here on every bind.
        holder.position = position;
        holder.contentText.setText(entity.getName());
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Implemented by the hosting screen, which receives the adapter position of the tapped row.
     */
    public interface OnItemViewClickListener {
        void onInvestItemClick(int position);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public int position;

        public InnerViewHolder(final View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.item_choose_item_text);
            // The adapter's listener field is read at click time, not when the holder is built, so
            // a listener set after the rows exist still gets the taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onInvestItemClick(position);
                    }
                }
            });
        }
    }
}
