/*
 * Shows CommodityCategoryItem names as a RecyclerView of RadioButtons and records each row's
 * checked state by position in a SparseBooleanArray. Binding applies the item's name and stored
 * state to the holder. A change made by the user is written to the map and then passed, with its
 * position, to onInvestItemTwoClick. Nothing here unchecks other rows when one is checked, so
 * several rows can be on at once unless the listener resets them. Tapping a RadioButton only ever
 * checks it, so taps are reported with isChecked true.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.commodityCategory.CommodityCategoryItem;

import java.util.List;

/*
    发布 - 其他文件
 */
public class ExtraFileListTwoAdapter extends RecyclerView.Adapter {
    /**
     * Read by bind and count without a null check; it must be a list before the adapter is
     * attached.
     */
    private List<CommodityCategoryItem> mDataSource;
    private OnItemViewClickListener onItemViewClickListener;
    private Context context;
    // Checked state per position, so recycled rows show their own state.
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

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
     * Only swaps the reference; the map keeps entries by index, and no notify call is made.
     */
    public void setmDataSource(List<CommodityCategoryItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    public ExtraFileListTwoAdapter(Context context, List<CommodityCategoryItem> mDataSource) {
        super();
        this.context = context;
        this.mDataSource = mDataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_extra_file_listtwo_layout, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommodityCategoryItem entity = mDataSource.get(position);
        InnerViewHolder holder = (InnerViewHolder) viewHolder;
        // Has to precede setChecked, because the change listener triggered by that call uses this
        // field to find the row in the map.
        holder.position = position;
        holder.checkText.setText(entity.getName());
        // A recycled button may still show the state of its previous row; this overwrites it with
        // the stored value, which is false for rows never touched.
        holder.checkText.setChecked(checkedStates.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public interface OnItemViewClickListener {
        /**
         * The distinct method name lets one class implement both this and
         * ExtraFileListAdapter.OnItemViewClickListener with separate handlers.
         */
        void onInvestItemTwoClick(int position, boolean isChecked);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        public RadioButton checkText;
        public int position;

        public InnerViewHolder(final View itemView) {
            super(itemView);
            checkText = (RadioButton) itemView.findViewById(R.id.item_extra_check_box);
            // Attached once per holder; the position it uses comes from the latest bind.
            checkText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Restoring the stored state during bind is not a change of selection.
                    if (checkedStates.get(position) == isChecked) {
                        return;
                    }
                    // Stored before the callback, so if the listener triggers a rebind, the rows
                    // read the new state.
                    checkedStates.put(position, isChecked);
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onInvestItemTwoClick(position, isChecked);
                    }
                }
            });
        }
    }
}
