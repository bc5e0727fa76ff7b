/*
 * Lists commodity type names as plain text rows; a row click reports its bound position through
 * OnItemViewClickListener.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.commodityType.CommodityTypeItem;

import java.util.List;

public class ChooseCategoryListAdapter extends RecyclerView.Adapter {

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public List<CommodityTypeItem> getmDataSource() {
        return mDataSource;
    }

    /**
     * Replaces the reference only; notify the adapter so rows change.
     */
    public void setmDataSource(List<CommodityTypeItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    private OnItemViewClickListener onItemViewClickListener;

    private Context context;
    private List<CommodityTypeItem> mDataSource;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public ChooseCategoryListAdapter(Context context, List<CommodityTypeItem> mDataSource) {
        this.context = context;
        this.mDataSource = mDataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_item_layout, parent, false);
        // Swaps the inflated params for full width and content height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommodityTypeItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder = (InnerViewHolder) holder;

        // Read by the listener attached once in the holder, so a recycled holder reports the row
        // it now shows.
        viewHolder.position = position;

        // Only the name is shown; the type's logo is not used in this list.
        viewHolder.contentText.setText(entity.getName());
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public TextView contentText;

        public InnerViewHolder(View itemView) {
            super(itemView);

            contentText = (TextView)itemView.findViewById(R.id.item_choose_item_text);

            // Reads the adapter's listener at click time; with none set the click is dropped.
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


    public interface OnItemViewClickListener {
        public void onInvestItemClick(int position);
    }
}
