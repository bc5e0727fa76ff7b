/*
 * Base for list adapters that build rows from a cached description. getInstanceView is called
 * once, on first need, and the entity it returns drives click enabling and row building. getView
 * inflates a row only when no recycled view is given, wraps it in a SlidingSlideView when sliding
 * is on, and stores the holder and wrapper in the row's tag so recycled rows reuse both. Once
 * getItemView has filled the row, the operations it returns replace the wrapper's buttons.
 */
package com.melvavex.resources.xlistview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of XRefreshListView. The subclass describes its rows once (getInstanceView), builds a
 * holder for each new row (buildViewHolder) and fills a row (getItemView), returning the
 * operations shown when the row is slid open, or null for none.
 */
public abstract class BaseXListAdapter<VH> extends BaseAdapter {

    /**
     * Cached after the first call; changes made to this object later still apply, but a different
     * object returned by getInstanceView is never seen.
     */
    private XListInstanceEntity<VH> instanceEntity = null;

    public abstract XListInstanceEntity<VH> getInstanceView();

    public abstract VH buildViewHolder(View contentView);

    /**
     * @param slidingSlideView the row container when sliding is enabled, otherwise null
     */
    public abstract List<OperatorItemEntity> getItemView(int position, VH holder, SlidingSlideView slidingSlideView);

    private XListInstanceEntity<VH> getInstanceEntity() {
        if (instanceEntity == null) {
            instanceEntity = getInstanceView();
        }
        return instanceEntity;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the data moves.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Clicking is on or off for all rows together, from one entity flag.
        return getInstanceEntity().isEnableItemViewClick();
    }

    @Override
    public boolean isEnabled(int position) {
        return getInstanceEntity().isEnableItemViewClick();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XListInstanceEntity<VH> entity = getInstanceEntity();
        RowTag<VH> rowTag;
        if (convertView == null) {
            // Uses the entity's context, so setContext must have been called before the first row
            // is built.
            View contentView = LayoutInflater.from(entity.getContext()).inflate(entity.getLayoutItemId(), parent, false);
            rowTag = new RowTag<VH>();
            rowTag.holder = buildViewHolder(contentView);
            // Read only for new rows; a recycled row keeps the wrapping it was built with.
            if (entity.isEnableSliding()) {
                rowTag.slidingSlideView = new SlidingSlideView(entity.getContext());
                rowTag.slidingSlideView.setContentView(contentView);
                convertView = rowTag.slidingSlideView;
            } else {
                convertView = contentView;
            }
            convertView.setTag(rowTag);
        } else {
            // A recycled view must be one built by this method, since its tag is cast to RowTag.
            rowTag = (RowTag<VH>) convertView.getTag();
        }
        List<OperatorItemEntity> operators = getItemView(position, rowTag.holder, rowTag.slidingSlideView);
        if (rowTag.slidingSlideView != null) {
            // setOperatorItems also snaps the row closed, so a recycled row never shows open for a
            // new item.
            rowTag.slidingSlideView.setOperatorItems(operators);
        }
        return convertView;
    }

    /**
     * Kept in the row's tag: the subclass's holder and, only when sliding is on, the wrapper.
     */
    private static class RowTag<VH> {
        VH holder;
        SlidingSlideView slidingSlideView;
    }
}
