/*
 * Lists profit items in a RecyclerView. Each row shows a cover image, a title, a figure computed
 * as money times interest, the deadline text, and the money amount followed by 元. The interest and
 * money strings are parsed as doubles during every bind, so each item must carry numeric text in
 * both. Rows store their last bound position, and a row tap passes it to OnItemViewClickListener
 * when one is set.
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
import com.melvavex.lp.beans.nursing.PreProfitItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import java.util.List;

public class PreProfitListAdapter extends RecyclerView.Adapter {

    private Context context;//上下文对象
    /**
     * 适配器数据
     */
    private List<PreProfitItem> mDataSource=null;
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

    public List<PreProfitItem> getmDataSource() {
        return mDataSource;
    }

    public void setmDataSource(List<PreProfitItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    /**
     * The list is held by reference, not copied, and must be non-null because getItemCount calls
     * size() on it.
     */
    public PreProfitListAdapter(Context context, List<PreProfitItem> dates){
        this.context=context;
        mDataSource=dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates pre_profit_list detached so RecyclerView can attach it, then gives the row full
        // width and wrapped height.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_profit_list, parent, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return  new PreProfitListAdapter.InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreProfitItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder=(InnerViewHolder)holder;
        // Stored so the click listener, created once per holder, reports the row's current
        // position after recycling.
        viewHolder.position=position;
        viewHolder.titleText.setText(entity.getTitle());
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so a bad value in either field ends binding with an
        // exception.
        double lilv = Double.parseDouble(entity.getInterest());//利率
        double jine = Double.parseDouble(entity.getMoney());//金额
       // The product is shown without scaling or rounding. For example, money 200 and interest 0.5
       // give 100.0, displayed as the money_unit string followed by 100.0, the form that string
       // concatenation of a double produces.
       double sum = jine * lilv;
        viewHolder.priceText.setText(context.getString(R.string.money_unit)+sum);
        viewHolder.priceDay.setText(entity.getDeadline());
        // The raw money string is shown as received, with a literal unit suffix; priceText uses
        // the money_unit string resource instead.
        viewHolder.priceMoney.setText(entity.getMoney()+"元");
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
    class  InnerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 封面图片
         */
       public ImageView headImageView;
        /**
         * 标题
         */
        public TextView titleText;
        /**
         * 金额乘以利率的收益
         */
        public TextView priceText;
        /**
         * item绑定数据在适配器数据列表的位置记录
         */
        public int position;
        /***
         * 期限
         */
        public TextView priceDay;
        /***
         * 金额
         */
        public TextView priceMoney;
        public InnerViewHolder(View itemView) {
            super(itemView);
            headImageView=(ImageView)itemView.findViewById(R.id.item_commodity_img);
            titleText=(TextView)itemView.findViewById(R.id.item_commodity_title_text);
            priceText=(TextView)itemView.findViewById(R.id.item_commodity_price_text);
            priceDay=(TextView)itemView.findViewById(R.id.item_commodity_price_day);
            priceMoney=(TextView)itemView.findViewById(R.id.item_commodity_money);
            // One listener per holder; it reads the position field at click time, so it stays
            // correct after the holder is rebound.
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
     * Row-tap callback receiving the position recorded at the holder's last bind.
     */
    public interface OnItemViewClickListener {
        void onInvestItemClick(int position);
    }
}
