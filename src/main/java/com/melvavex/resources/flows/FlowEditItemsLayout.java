/*
 * Shows a set of tags in rows that wrap, and lets the user select tags or delete them. Each tag is
 * both a child view and a FlowItem in items, kept in the same order; items is the list that
 * selection, clearing and deletion walk. setOnFlowLayoutListener swaps in the listener's
 * FlowLayoutInstance, which every tag reads when it is added or restyled, so tags added before it
 * keep the default look and delete visibility. onMeasure and onLayout use the same wrapping rule,
 * so the height that is measured matches where the children are placed.
 */
package com.melvavex.resources.flows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavex.resources.R;
import com.melvavex.resources.ResourcesUtils;
import com.melvavex.resources.beans.FlowLayoutInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap. The look comes from the listener's FlowLayoutInstance. With
 * check enabled a click selects the tag (single: only that one; otherwise toggles it); with delete
 * enabled each tag shows a delete icon. Every click is reported with the tag's object.
 */
public class FlowEditItemsLayout extends ViewGroup {

    /**
     * Stays null until a listener is set; both click handlers check for null, so clicks before
     * that still change selection but report nothing.
     */
    private OnFlowLayoutListener onFlowLayoutListener = null;
    /**
     * Default style used until setOnFlowLayoutListener replaces it; the spacing in onMeasure and
     * onLayout is also read from it.
     */
    private FlowLayoutInstance instance = new FlowLayoutInstance();
    /**
     * One entry per tag, in the order the tags were added, like the children; a deleted tag leaves
     * both.
     */
    private List<FlowItem> items = new ArrayList<FlowItem>();

    public FlowEditItemsLayout(Context context) {
        super(context);
    }

    public FlowEditItemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFlowLayoutListener(OnFlowLayoutListener listener) {
        this.onFlowLayoutListener = listener;
        // The listener may configure the fresh instance or return another object; whichever it
        // returns becomes instance. The listener must not be null, since it is called here.
        instance = listener.getFlowLayoutInstance(new FlowLayoutInstance());
        setBackgroundResource(instance.getFlowBackground());
    }

    public void addItem(String title, final Object tag) {
        final FlowItem item = new FlowItem();
        item.tag = tag;
        // Passing this as parent lets the layout's root attributes be read; false leaves attaching
        // to the addView call below.
        item.view = LayoutInflater.from(getContext()).inflate(R.layout.flow_item_layout_view, this, false);
        item.titleTv = (TextView) item.view.findViewById(R.id.flow_title);
        item.titleTv.setText(title);
        // Gives the new tag its unselected background, text colour and padding before it is shown.
        setItemSelected(item, false);
        item.titleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instance.isEnableCheck()) {
                    // Single mode deselects every other tag and selects the clicked one, so
                    // clicking a selected tag keeps it selected. For example, with A selected, a
                    // click on C leaves A and B unselected and C selected.
                    if (instance.isSingleChecked()) {
                        for (FlowItem other : items) {
                            setItemSelected(other, other == item);
                        }
                    } else {
                        // Multiple mode toggles only the clicked tag and leaves the others alone.
                        setItemSelected(item, !item.selected);
                    }
                }
                // The tag is reported on every click, even when selection is turned off.
                if (onFlowLayoutListener != null) {
                    onFlowLayoutListener.onItemClickListener(tag);
                }
            }
        });
        View deleteView = item.view.findViewById(R.id.flow_delete);
        // Visibility is fixed when the tag is added, from the instance current at that time.
        deleteView.setVisibility(instance.isEnableDelete() ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the item from the list keeps later single-select loops and
                // clearSelectItems from touching a removed view.
                items.remove(item);
                removeView(item.view);
                if (onFlowLayoutListener != null) {
                    onFlowLayoutListener.deleteItem(tag);
                }
            }
        });
        items.add(item);
        addView(item.view);
    }

    /**
     * 清除选中项
     */
    public void clearSelectItems() {
        // Restyles every tag as unselected; the listener is not told.
        for (FlowItem item : items) {
            setItemSelected(item, false);
        }
    }

    /**
     * 删除所有项
     */
    public void deleteItems() {
        // Empties both the list and the views together so the two stay in step; deleteItem is not
        // called for these.
        items.clear();
        removeAllViews();
    }

    private void setItemSelected(FlowItem item, boolean selected) {
        item.selected = selected;
        // The background and text colour both follow the selected flag.
        item.titleTv.setBackgroundResource(selected ? instance.getSelectedItemBackground() : instance.getFlowItemBackground());
        item.titleTv.setTextColor(selected ? instance.getSelectedTitleTextColor() : instance.getTitleTextColor());
        // Set after the background, which may bring its own padding.
        Context context = getContext();
        item.titleTv.setPadding(ResourcesUtils.dip2px(context, instance.getFlowItemPaddingLeft()),
                ResourcesUtils.dip2px(context, instance.getFlowItemPaddingTop()),
                ResourcesUtils.dip2px(context, instance.getFlowItemPaddingRight()),
                ResourcesUtils.dip2px(context, instance.getFlowItemPaddingBottom()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available to tags inside the padding; it only matters when the width is bounded.
        int maxLineWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit the tags never wrap, so they all sit on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int horizontalSpacing = ResourcesUtils.dip2px(getContext(), instance.getHorizontalSpacing());
        int verticalSpacing = ResourcesUtils.dip2px(getContext(), instance.getUpAndDownSpacing());
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The x > 0 test keeps an over-wide tag alone on its own row instead of leaving an
            // empty row above it. Example: with 300 px free and 10 px spacing, tags of 120, 120
            // and 100 px end at 120 and 250, then 260 + 100 = 360 > 300, so the third tag wraps.
            if (x > 0 && !unbounded && x + childWidth > maxLineWidth) {
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            // Measured before the spacing is added, so a row's trailing spacing does not add to
            // the width.
            usedWidth = Math.max(usedWidth, x + childWidth);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // y is the top of the last row, so adding the last row's height gives the full content
        // height.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize takes the exact size when the spec is EXACTLY and caps the content size at
        // AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The final width decides wrapping here, so it must lead to the same row breaks as
        // onMeasure did.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int horizontalSpacing = ResourcesUtils.dip2px(getContext(), instance.getHorizontalSpacing());
        int verticalSpacing = ResourcesUtils.dip2px(getContext(), instance.getUpAndDownSpacing());
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The same rule as in onMeasure; if the two differ, tags land outside the measured
            // height.
            if (x > 0 && x + childWidth > maxLineWidth) {
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + childWidth, top + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Links a tag's view and text view to the caller's object and its selected state.
     */
    private static class FlowItem {
        View view;
        TextView titleTv;
        Object tag;
        boolean selected;
    }
}
