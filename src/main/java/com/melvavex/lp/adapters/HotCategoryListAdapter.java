/*
 * Shows commodity categories in a RecyclerView, one row per CommodityTypeItem with its logo image
 * and name. The adapter reads whatever list it was given in the constructor or through
 * setmDataSource, and rows change only after the caller asks RecyclerView to refresh. Each view
 * holder stores the position it was last bound to. A tap on the row passes that position to the
 * registered OnItemViewClickListener, if one is set.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.commodityType.CommodityTypeItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import java.util.List;

public class HotCategoryListAdapter extends RecyclerView.Adapter {

    /**
     * Used only to load logo images in onBindViewHolder; inflation uses the parent's context
     * instead.
     */
    private Context context;//上下文对象
    /**
     * 适配器数据
     */
    private List<CommodityTypeItem> mDataSource=null;
    /**
     * item点击事件回调接口
     */
    private OnItemViewClickListener onItemViewClickListener;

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
     * Only swaps the list reference and does not notify RecyclerView, so the caller must call a
     * notify method afterwards for rows to update.
     */
    public void setmDataSource(List<CommodityTypeItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it affect getItemCount
     * and binding. getItemCount calls size() on it, so it must be non-null before RecyclerView
     * asks for items.
     */
    public HotCategoryListAdapter(Context context, List<CommodityTypeItem> dates){
        this.context=context;
        mDataSource=dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // layout params are then replaced so each row fills the width and wraps its height.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_category_list, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return  new HotCategoryListAdapter.InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommodityTypeItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder=(InnerViewHolder)holder;
        // Stored so the click listener, created once per holder, reports this row's current
        // position after the holder is recycled and rebound.
        viewHolder.position=position;
        String url = CommonUtils.getRawImgUrlFormat(entity.getTypeLogo());
        GlideProcess.load(context, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, viewHolder.headImageView);
        viewHolder.platformNameText.setText(entity.getName());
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
         * 分类名称
         */
        public TextView platformNameText;
        /**
         * 分类图标
         */
       public ImageView headImageView;
        /**
         * item绑定数据在适配器数据列表的位置记录
         */
        public int position;

        public InnerViewHolder(View itemView) {
            super(itemView);
            platformNameText=(TextView)itemView.findViewById(R.id.item_hot_category_text);
            headImageView=(ImageView)itemView.findViewById(R.id.item_hot_category_img);
            // One listener per holder, created once. It reads the holder's position field when
            // clicked, so it follows each rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(onItemViewClickListener!=null){
                       onItemViewClickListener.onInvestItemClick(position);
                   }
                }
            });
        }
    }
    /**
     * Row-tap callback; the int is the adapter position recorded in the holder at its last bind.
     */
    public interface OnItemViewClickListener {
        void onInvestItemClick(int position);
    }
}
