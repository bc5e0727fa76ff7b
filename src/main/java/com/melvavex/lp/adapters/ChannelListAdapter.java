/*
 * Shows commodity categories as checkboxes whose checked state comes only from selectedItemId at
 * bind time: a row is checked when its id, as a string, equals it. A tap on a box reports the row
 * position through OnItemViewClickListener.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter {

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
     * Swaps the reference only; rows change once the adapter is notified.
     */
    public void setmDataSource(List<CommodityCategoryItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    private OnItemViewClickListener onItemViewClickListener;

    private Context context;
    private List<CommodityCategoryItem> mDataSource;

    public ChannelListAdapter(Context context, List<CommodityCategoryItem> mDataSource) {
        this.context = context;
        this.mDataSource = mDataSource;
    }

    /**
     * Compared with String.valueOf(getId()), so id 12 matches "12"; null leaves every box
     * unchecked.
     */
    private String selectedItemId;

    public String getSelectedItemId() {
        return selectedItemId;
    }

    /**
     * Does not rebind; notify the adapter afterwards so visible boxes pick up the new selection.
     */
    public void setSelectedItemId(String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_extra_file_list_layout, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommodityCategoryItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder = (InnerViewHolder) holder;

        // Kept so the box's click listener reports the row currently bound.
        viewHolder.position = position;

        viewHolder.checkText.setText(entity.getName());
        // Both states are set explicitly because holders are recycled; a reused box would
        // otherwise keep its old check mark.
        if (TextUtils.equals(String.valueOf(entity.getId()), selectedItemId)) {
            viewHolder.checkText.setChecked(true);
        } else {
            viewHolder.checkText.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public CheckBox checkText;

        public InnerViewHolder(View itemView) {
            super(itemView);

            checkText = (CheckBox) itemView.findViewById(R.id.item_extra_check_box);

            // The listener is on the box, not the row; the box toggles itself on tap, and only the
            // next bind resets it to match selectedItemId.
            checkText.setOnClickListener(new View.OnClickListener() {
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
