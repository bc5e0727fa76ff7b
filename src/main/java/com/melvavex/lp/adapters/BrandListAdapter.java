/*
 * Shows brands as rows of logo plus "English/Chinese" name, grouped under sticky letter headers.
 * Rows whose sort letters share a first character share a header id, and the header shows that
 * item's sort letter. getMapIndex gives the first row of each letter so a caller can jump to it. A
 * row click reports only its bound position through OnItemViewClickListener.
 */
package com.melvavex.lp.adapters;

import android.content.Context;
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
import com.melvavex.lp.beans.brand.BrandItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.lp.widgets.expandRecyclerviewadapter.StickyRecyclerHeadersAdapter;
import com.melvavex.resources.GlideProcess;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter<BrandListAdapter.HeaderViewHolder> {

    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public List<BrandItem> getmDataSource() {
        return mDataSource;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView; call a notify method afterwards
     * or rows keep showing the old data.
     */
    public void setmDataSource(List<BrandItem> mDataSource) {
        this.mDataSource = mDataSource;
    }

    private OnItemViewClickListener onItemViewClickListener;

    private Context context;
    private List<BrandItem> mDataSource;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public BrandListAdapter(Context context, List<BrandItem> mDataSource) {
        this.context = context;
        this.mDataSource = mDataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand_list, parent, false);
        // Replaces the inflated params: full width, height wrapped to content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new InnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandItem entity = mDataSource.get(position);
        InnerViewHolder viewHolder = (InnerViewHolder) holder;

        // Stored so the click listener, attached once per holder, reports the row the holder is
        // bound to now.
        viewHolder.position = position;

        String url = CommonUtils.getRawImgUrlFormat(entity.getLogo());
        GlideProcess.load(context, ImgRuleType.None, url, R.drawable.def_bg, 0, 0, 0, viewHolder.headImageView);

        // Concatenation turns a null name part into the text "null".
        viewHolder.nameText.setText(entity.getBrandEnName() + "/" + entity.getBrandCnName());
    }

    /**
     * The first char widens to a long, e.g. "B" gives 66; an empty or null sort letter throws
     * here.
     */
    @Override
    public long getHeaderId(int position) {
        //return the first character of the sort letter as ID because this is what headers are based upon
        return mDataSource.get(position).getSortLetter().charAt(0);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_header_view_layout, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Only a null item is guarded; the header text is the whole sort letter while its id uses
        // just the first character.
        BrandItem item = mDataSource.get(position);
        if (item != null) {
            String letter = mDataSource.get(position).getSortLetter();
            holder.title.setText(letter);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }


    /**
     * Not static, so a click reads the adapter's current listener; one set after holders exist
     * still receives clicks.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public TextView nameText;

        public ImageView headImageView;

        public InnerViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.item_brand_text);
            headImageView = (ImageView) itemView.findViewById(R.id.item_brand_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Passes the position, not the item; the listener looks the item up in
                        // getmDataSource.
                        onItemViewClickListener.onInvestItemClick(position);
                    }
                }
            });
        }
    }

    /***
     * header的holder
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_header_view_text);
        }
    }

    /**
     * Maps each sort letter to the index of its first item, the row the side bar jumps to. The
     * LinkedHashMap keeps letters in first-seen order. Example: A, A, B gives {A=0, B=2}.
     */
    private HashMap<String, Integer> calculateIndexesForName(List<BrandItem> items) {

                HashMap<String, Integer> mapIndex = new LinkedHashMap<String, Integer>();
                for (int i = 0; i < items.size(); i++) {
                    String letter = items.get(i).getSortLetter();
                    if (!mapIndex.containsKey(letter)) {
                        mapIndex.put(letter, i);
                    }
                }
        return mapIndex;
    }

    /**
     * Rebuilt from the current data source on every call, one pass over all items.
     */
    public HashMap<String, Integer> getMapIndex() {

        return this.calculateIndexesForName(mDataSource);
    }

    public interface OnItemViewClickListener {
        public void onInvestItemClick(int position);
    }


}
