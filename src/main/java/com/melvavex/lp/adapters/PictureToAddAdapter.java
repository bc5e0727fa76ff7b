/*
 * Shows picture tiles in a RecyclerView. An item whose type equals PictureAddEnum.Add is drawn as
 * a fixed add-picture icon with its delete icon hidden. Any other item loads its image path and
 * shows its delete icon. Each holder keeps the position it was last bound to. Taps on the picture
 * and taps on the delete icon report that position through two separate OnItemViewClickListener
 * callbacks, leaving it to the caller to change the list and notify the adapter.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.PictureTypeBean;
import com.melvavex.lp.enums.PictureAddEnum;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import java.util.List;

public class PictureToAddAdapter extends RecyclerView.Adapter {

    private Context context;//上下文对象
    /**
     * 适配器数据
     */
    private List<PictureTypeBean> mDataSource=null;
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

    public List<PictureTypeBean> getmDataSource() {
        return mDataSource;
    }

    /**
     * Replaces the list reference without notifying RecyclerView; the caller must trigger a
     * refresh for tiles to change.
     */
    public void setmDataSource(List<PictureTypeBean> mDataSource) {
        this.mDataSource = mDataSource;
    }

    /**
     * Keeps the caller's list by reference; it must be non-null because getItemCount calls size()
     * on it.
     */
    public PictureToAddAdapter(Context context, List<PictureTypeBean> dates){
        this.context=context;
        mDataSource=dates;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_picture_type_layout, parent, false);
        // Tiles wrap both width and height, unlike the full-width rows in the list adapters.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return  new PictureToAddAdapter.InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureTypeBean entity = mDataSource.get(position);
        InnerViewHolder viewHolder=(InnerViewHolder)holder;
        viewHolder.position=position;
        // equals is called on getType(), so every item needs a non-null type. Add tiles hide the
        // delete icon with INVISIBLE rather than GONE, so the icon keeps its layout space.
        // Invisible views receive no taps, so only onImageViewClick can fire from an Add tile.
        if(entity.getType().equals(PictureAddEnum.Add)){
            viewHolder.imageView.setImageResource(R.drawable.consign_add_picture);
            viewHolder.deleteImageView.setVisibility(View.INVISIBLE);
        }else{
            // The delete icon is made visible again here because a recycled holder may last have
            // shown an Add tile with the icon hidden; setting it in both branches keeps reused
            // holders correct.
            String url = CommonUtils.getRawImgUrlFormat(entity.getImgPath());
            GlideProcess.load(context, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, viewHolder.imageView);
            viewHolder.deleteImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Defers to the base implementation, which returns RecyclerView.NO_ID, so items have no stable
     * ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * RecyclerView item布局对象
     */
    class  InnerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
       public ImageView imageView;
        /**
         * 删除
         */
        public ImageView deleteImageView;

        /**
         * item绑定数据在适配器数据列表的位置记录
         */
        public int position;

        public InnerViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.item_picture_img);
            deleteImageView=(ImageView)itemView.findViewById(R.id.item_picture_delete_img);
            // Listeners go on the two image views, not the whole tile, so a tap elsewhere on the
            // tile does nothing. Both read the position field at click time.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(onItemViewClickListener!=null){
                       onItemViewClickListener.onImageViewClick(position);
                   }
                }
            });
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemViewClickListener!=null){
                        onItemViewClickListener.onDeleteViewClick(position);
                    }
                }
            });
        }
    }
    /**
     * Picture taps and delete taps arrive as separate callbacks. Each gets the position stored in
     * the holder at its last bind.
     */
    public interface OnItemViewClickListener {
        void onImageViewClick(int position);
        void onDeleteViewClick(int position);
    }
}
