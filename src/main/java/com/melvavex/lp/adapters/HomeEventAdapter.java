/*
 * Shows a list of event commodities, taken from a list the caller supplies, each with a cover
 * image, a title, a price and a follow icon. getView inflates or reuses a row, keeps a ViewHolder
 * whose fields ButterKnife binds, and fills them from the item. A tap on the follow icon sends a
 * follow or unfollow request through a new NursingService. On success, the service flips the
 * item's focuns value and redraws the list. A tap on the whole row passes the row's position to
 * the registered listener, if there is one.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.HomeEventItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import java.util.List;

public class HomeEventAdapter extends BaseAdapter {

    public interface OnItemViewClickListener {
        void onInvestItemClick(int position);
    }

    /**
     * Read by each ViewHolder at click time, so setting it later still affects rows already
     * created.
     */
    private FavoriteListAdapter.OnItemViewClickListener onItemViewClickListener;

    private Context context;
    /**
     * Holds the caller's own list object, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<HomeEventItem> mDataSource;
    private LayoutInflater mInflater;

    public HomeEventAdapter(Context context, List<HomeEventItem> items) {
        this.context = context;
        mDataSource = items;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public FavoriteListAdapter.OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(FavoriteListAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        final HomeEventItem entity = mDataSource.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.home_event_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(position);
            // A view keeps a single tag, so the holder is what the reuse branch below reads back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused holder may have served another position, so the position the row-click listener
        // reports is refreshed on every bind.
        holder.postion = position;
        String url = CommonUtils.getRawImgUrlFormat(entity.getCoverImg());

        GlideProcess.load(context, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, holder.itemCommodityImg);
        // Example: qualities "A" and title "Bag" display as 【A】Bag.
        holder.itemCommodityTitleText.setText("【" + entity.getQualities() + "】" + entity.getTitle());
        holder.itemCommodityPriceText.setText(context.getString(R.string.money_unit) + entity.getExpectPrice());
        // focuns "0" means not followed; any other value shows the followed icon.
        if (!TextUtils.equals(entity.getFocuns(),"0")) {
            holder.itemCommodityFlowTag.setImageResource(R.drawable.followed);
        } else  {
            holder.itemCommodityFlowTag.setImageResource(R.drawable.follow);
        }
        holder.itemCommodityFlowTag.setOnClickListener(
                followClickListener(Integer.parseInt(entity.getFocuns()),String.valueOf(entity.getId()),position));
        return convertView;
    }


    private View.OnClickListener followClickListener(final int followState, final String commodityId, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read from the cache on each tap, not at bind time.
                int userId = UserDataCache.getCacheUserInfo().getUserId();
                // A non-zero state sends an unfollow request; zero sends a follow request.
                if (followState != 0) {
                    followService(position).requestMissAttention(context,userId,commodityId);
                } else {
                    followService(position).requestAttention(context,userId,commodityId);
                }

            }
        };
    }


    /**
     * Each tap gets its own service, whose callbacks update the row that was tapped.
     */
    private NursingService followService(final int position) {
        // position is captured at tap time and used as the index into mDataSource when the
        // response arrives.
        return new NursingService(){
            @Override
            protected void onRequestAttentionSuccessful(AddAddressBean addAddressBean) {
                // After a successful follow, the item is marked followed and the redraw rebinds
                // the icon and its listener with the new state.
                mDataSource.get(position).setFocuns("1");
                notifyDataSetChanged();
            }

            @Override
            protected void onRequestMissAttentionSuccessful(AddAddressBean addAddressBean) {
                // After a successful unfollow, the item is reset to "0" so the next tap sends a
                // follow request.
                mDataSource.get(position).setFocuns("0");
                notifyDataSetChanged();
            }

            @Override
            protected void onRequestCompleted() {

            }
        };
    }

    class ViewHolder {

        @Bind(R.id.item_commodity_img)
        ImageView itemCommodityImg;
        @Bind(R.id.item_identify_img)
        ImageView itemIdentifyImg;
        @Bind(R.id.item_commodity_title_text)
        TextView itemCommodityTitleText;
        @Bind(R.id.item_commodity_price_text)
        TextView itemCommodityPriceText;
        @Bind(R.id.item_commodity_flow_tag)
        ImageView itemCommodityFlowTag;
        /**
         * Updated by getView on every bind; read by the row click listener.
         */
        int postion = 0;

        ViewHolder(View view) {
            // The listener reads postion and onItemViewClickListener only when clicked, so it
            // follows the row's latest position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onInvestItemClick(postion);
                    }
                }
            });
            // Fills the @Bind fields above from the row view by their ids.
            ButterKnife.bind(this, view);
        }
    }

}
