/*
 * Binds CommodityCategoryItem objects to full-width RecyclerView rows, each showing the item's
 * name as a title and its meta description beneath it. It registers no click listener, so rows
 * only display data. The list comes from the constructor or setmDataSource, and RecyclerView reads
 * it directly for both the count and each row.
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

public class QualityListAdapter extends RecyclerView.Adapter {

    private Context context;//上下文对象
    /**
     * 适配器数据
     */
    private List<CommodityCategoryItem> mDataSource=null;

    public List<CommodityCategoryItem> getmDataSource() {
        return mDataSource;
    }

    /**
     * Swaps the list reference only; the caller must notify the adapter for rows to change.
     */
    public void setmDataSource(List<CommodityCategoryItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    /**
     * Holds the caller's list by reference. It must be non-null because getItemCount calls size()
     * on it.
     */
    public QualityListAdapter(Context context, List<CommodityCategoryItem> dates){
        this.context=context;
        mDataSource=dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated detached, since RecyclerView attaches rows itself, then set to match the
        // parent's width and wrap its height.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality_list, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return  new QualityListAdapter.InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommodityCategoryItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder=(InnerViewHolder)holder;
        viewHolder.position=position;
        // Both text views are set on every bind, so a recycled row never keeps the previous item's
        // text.
        viewHolder.titleText.setText(entity.getName());
        viewHolder.contentText.setText(entity.getMetaDescription());
  }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * RecyclerView item布局对象
     */
    class  InnerViewHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        public TextView titleText;
        /**
         * 内容描述
         */
       public TextView contentText;


        /**
         * item绑定数据在适配器数据列表的位置记录
         */
        public int position;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every item bound to it.
            titleText=(TextView)itemView.findViewById(R.id.item_quality_title);
            contentText=(TextView)itemView.findViewById(R.id.item_quality_description);
        }
    }

}
