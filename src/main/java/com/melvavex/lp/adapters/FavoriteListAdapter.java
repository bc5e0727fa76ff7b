/*
 * Lists MyCollectCommodityBean entries in a RecyclerView built from the item_screen_list row
 * layout. Each bind fills in a title built from the qualities and the title, a price prefixed with
 * the money_unit string, the visibility of the identify image for type 1, and the cover image
 * loaded through GlideProcess. There are two click paths: the favorite_all layout opens
 * CommodityDetailActivity with the commodity id, and the row itself reports its position to an
 * optional OnItemViewClickListener. The Context passed to the constructor is cast to Activity on
 * click, so it has to be an Activity.
 */
package com.melvavex.lp.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyCollectCommodityBean;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.RedirectUtils;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and count, so it must be non-null while the adapter is attached.
     */
    private List<MyCollectCommodityBean> mDataSource;
    /**
     * Used for string resources and image loading, and also cast to Activity to start the detail
     * screen.
     */
    private Context context;

    public FavoriteListAdapter(List<MyCollectCommodityBean> mDataSource, Context context) {
        this.mDataSource = mDataSource;
        this.context = context;
    }
    public List<MyCollectCommodityBean> getmDataSource() {
        return mDataSource;
    }

    /**
     * Replaces the reference only; the caller must notify the adapter to redraw.
     */
    public void setmDataSource(List<MyCollectCommodityBean> mDataSource) {
        this.mDataSource = mDataSource;
    }

    private OnItemViewClickListener onItemViewClickListener;

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(
            OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_screen_list, parent, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new InnterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        InnterViewHolder viewHolder = (InnterViewHolder) holder;
        viewHolder.position = position;
        final MyCollectCommodityBean commodityBean = mDataSource.get(position);
        // A new listener is set on every bind, capturing the current row's bean, so a recycled
        // holder always opens the commodity it is showing now, not the one it showed earlier.
        viewHolder.favorite_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the commodity id under the COMMODITY_ID key.
                bundle.putInt("COMMODITY_ID", commodityBean.getId());
                // The cast requires the constructor's Context to be an Activity; any other Context
                // throws ClassCastException when the layout is tapped.
                RedirectUtils.startActivity((Activity) context, CommodityDetailActivity.class, bundle);
            }
        });
        // The qualities are wrapped in an ASCII opening bracket and a full-width closing bracket
        // and placed before the title.
        viewHolder.titleText.setText("[" +  commodityBean.getQualities() + "］"+ commodityBean.getTitle());
        // The price is appended exactly as getExpectPrice returns it, with no number formatting.
        viewHolder.priceText.setText(context.getString(R.string.money_unit) + commodityBean.getExpectPrice());
        /* 是否已认证 */
        if (commodityBean.getType() == 1) {
            // Both branches set visibility, so a recycled row that showed the image for a type-1
            // item hides it again for any other type.
            viewHolder.itemIdentifyImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemIdentifyImg.setVisibility(View.GONE);
        }

        // 显示首图
        String url = CommonUtils.getRawImgUrlFormat(commodityBean.getCoverImg());
        // A load is requested on every bind into the holder's ImageView, using the cover URL after
        // it passes through CommonUtils.getRawImgUrlFormat, with def_bg as the drawable argument.
        GlideProcess.load(context, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, viewHolder.headImageView);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    class InnterViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public LinearLayout favorite_all;
        public ImageView headImageView;
        public TextView titleText;
        public TextView priceText;
        public ImageView itemIdentifyImg;// 已认证商品
        public ImageView followTagImg;
        public InnterViewHolder(final View itemView) {
            super(itemView);
            favorite_all = (LinearLayout) itemView.findViewById(R.id.favorite_all);
            headImageView = (ImageView) itemView.findViewById(R.id.item_commodity_img);
            titleText = (TextView) itemView.findViewById(R.id.item_commodity_title_text);
            priceText = (TextView) itemView.findViewById(R.id.item_commodity_price_text);
            itemIdentifyImg = (ImageView) itemView.findViewById(R.id.item_identify_img);
            followTagImg = (ImageView) itemView.findViewById(R.id.item_commodity_flow_tag);

            // Set once per holder and reports the position stored at bind time, but only when a
            // listener has been registered.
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
     * Receives the adapter position of a tapped row; the detail navigation above runs separately
     * from this callback.
     */
    public interface OnItemViewClickListener {
        void onInvestItemClick(int position);
    }
}
