/*
 * Binds commodity results to full-width rows. Each row shows a cover image, a title prefixed by
 * the item's qualities in 【】 brackets, an expected price, a sold-out mark, an identified-item mark
 * and a follow icon. A row tap reports its position through OnItemViewClickListener. A tap on the
 * follow icon sends a follow or unfollow request through a NursingService created for that tap. On
 * success, the callback sets the focus flag on the item at the captured position and refreshes the
 * whole list, which redraws the icon from that flag.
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
import com.melvavex.lp.beans.commodity.CommodityItem;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import java.util.List;

/**
 * 功能描述：筛选商品
 */
public class ScreenCommodityListAdapter extends RecyclerView.Adapter {
    private Context context;//上下文对象
    /**
     * 适配器数据
     */
    private List<CommodityItem> mDataSource = null;
    /**
     * item点击事件回调接口
     */
    private OnItemViewClickListener onItemViewClickListener;
    private ImageView sellOut_img;

    /**
     * Keeps the caller's list by reference. It must be non-null because getItemCount and the
     * follow callbacks read it.
     */
    public ScreenCommodityListAdapter(Context context, List<CommodityItem> dates) {
        this.context = context;
        mDataSource = dates;
    }
    InnerViewHolder  innerViewHolder=null;
    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public List<CommodityItem> getmDataSource() {
        return mDataSource;
    }

    /**
     * Only replaces the reference. Follow callbacks that finish later read this field at that
     * time, so they act on whichever list is current.
     */
    public void setmDataSource(List<CommodityItem> mDataSource) {
        this.mDataSource = mDataSource;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated detached so RecyclerView can attach it, then laid out at full width with
        // wrapped height.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_list, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ScreenCommodityListAdapter.InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommodityItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder = (InnerViewHolder) holder;
        innerViewHolder=viewHolder;
        viewHolder.position = position;
         // Any status other than 13 shows the sold-out mark. Both branches set visibility because
         // holders are reused and would otherwise keep the previous item's state.
         if(entity.getStatus()!=13){//状态不为13时显示售罄标记
             viewHolder.sellOut_img.setVisibility(View.VISIBLE);
        }else{
             viewHolder.sellOut_img.setVisibility(View.GONE);
         }
         // Type 1 shows the identified-item mark; every other type hides it.
         if(entity.getType()==1){
             viewHolder.item_identify_img.setVisibility(View.VISIBLE);//是否有认证商品
         }else{
             viewHolder.item_identify_img.setVisibility(View.GONE);
         }
        // For example, qualities "A" and title "Bag" display as 【A】Bag.
        viewHolder.titleText.setText("【" + entity.getQualities() + "】" + entity.getTitle());
        viewHolder.priceText.setText(context.getString(R.string.money_unit) + entity.getExpectPrice());
        // Focus value 1 shows the followed icon; any other value, including 0, shows the follow
        // icon.
        if (entity.getFocuns() == 1) {
            viewHolder.followTagImg.setImageResource(R.drawable.followed);
        } else {
            viewHolder.followTagImg.setImageResource(R.drawable.follow);
        }
        // A new listener is built on every bind, replacing the one from the holder's previous
        // item, so it captures this item's current focus value, id and position.
        viewHolder.followTagImg.setOnClickListener(followClickListener(entity.getFocuns(),String.valueOf(entity.getId()),position));
        String url = CommonUtils.getRawImgUrlFormat(entity.getCoverImg());
        GlideProcess.load(context, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, viewHolder.headImageView);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * RecyclerView item布局对象
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 商品图片
         */
        public ImageView headImageView;
        /**
         * 是否售罄
         */
        private ImageView sellOut_img;
        /**
         * 标题
         */
        public TextView titleText;
        /**
         * 预期价格
         */
        public TextView priceText;
        /**
         * 是否关注
         */
        public ImageView followTagImg;
        public ImageView item_identify_img;

        /**
         * item绑定数据在适配器数据列表的位置记录
         */
        public int position;

        public InnerViewHolder(View itemView) {
            super(itemView);
            headImageView = (ImageView) itemView.findViewById(R.id.item_commodity_img);
            sellOut_img=(ImageView)itemView.findViewById(R.id.sellOut_img);
            titleText = (TextView) itemView.findViewById(R.id.item_commodity_title_text);
            priceText = (TextView) itemView.findViewById(R.id.item_commodity_price_text);
            followTagImg = (ImageView) itemView.findViewById(R.id.item_commodity_flow_tag);
            item_identify_img=(ImageView)itemView.findViewById(R.id.item_identify_img);
            // Set once per holder; it reads the position field at click time, so it follows each
            // rebind.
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



    /**
     * followState is the value captured at bind. Any nonzero value sends an unfollow request
     * through requestMissAttention, and zero sends a follow request through requestAttention. The
     * success callbacks then flip the flag, and the following rebind installs a listener with the
     * new state.
     */
    private View.OnClickListener followClickListener(final int followState, final String commodityId,final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read when the icon is tapped, not when the row is bound, so the request uses the
                // user currently held in UserDataCache.
                int userId = UserDataCache.getCacheUserInfo().getUserId();
                if (followState != 0) {
                    followService(position).requestMissAttention(context, userId, commodityId);
                } else {
                    followService(position).requestAttention(context, userId, commodityId);
                }
            }
        };
    }

    /**
     * Each tap gets its own service, whose callbacks update the row that was tapped.
     */
    private NursingService followService(final int position) {
        return new NursingService() {
            @Override
            protected void onRequestAttentionSuccessful(AddAddressBean addAddressBean) {
                // Sets the flag on the item at the position captured when the row was bound.
                // notifyDataSetChanged then rebinds every row, so the icon and the next tap's
                // listener both see the new value.
                mDataSource.get(position).setFocuns(1);
                notifyDataSetChanged();
            }

            @Override
            protected void onRequestMissAttentionSuccessful(AddAddressBean addAddressBean) {
                // Mirrors the follow case: the flag goes back to 0, so the rebound icon shows
                // follow and the next tap sends a follow request.
                mDataSource.get(position).setFocuns(0);
                notifyDataSetChanged();
            }

            // Overridden with an empty body, so nothing happens when a request completes beyond
            // the success callbacks.
            @Override
            protected void onRequestCompleted() {
            }
        };
    }

    /**
     * Row-tap callback receiving the position stored in the holder at its last bind.
     */
    public interface OnItemViewClickListener {
        void onInvestItemClick(int position);
    }

}
