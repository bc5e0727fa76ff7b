/*
 * A HorizontalScrollView holding one horizontal container: the row content at index 0, then the
 * operation buttons to its right. onMeasure makes the content exactly as wide as the row, so the
 * buttons start off screen and scrolling right by their width reveals them. Touches are taken only
 * while isSlidingEnabled holds; otherwise they pass on, and the content's click listener turns
 * taps into list item clicks. setOperatorItems and close return the row to scroll position zero.
 */
package com.melvavex.resources.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavex.resources.ResourcesUtils;

import java.util.List;

/**
 * A list row that slides left to show its operation buttons. The row content fills the row width;
 * the buttons sit to its right. Sliding works only while the owning XRefreshListView has sliding
 * enabled. A release snaps the row fully open or closed.
 */
public class SlidingSlideView extends HorizontalScrollView {

    /**
     * The only child of the scroll view, wider than the row once content and buttons are in it,
     * which gives room to scroll.
     */
    private LinearLayout container = null;
    private LinearLayout operatorContainer = null;
    private View contentView = null;

    public SlidingSlideView(Context context) {
        super(context);
        init(context);
    }

    public SlidingSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        operatorContainer = new LinearLayout(context);
        operatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The buttons go in first; content is later inserted at index 0, so it always stays left
        // of them.
        container.addView(operatorContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Wrap-content width lets the container grow past the row width.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view) {
        // Removes any previous content so only one content view sits in front of the buttons.
        if (contentView != null) {
            container.removeView(contentView);
        }
        contentView = view;
        container.addView(view, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap on the content is a row click of the list.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ListView parent gets the click; any other parent drops the tap.
                ViewParent parent = getParent();
                if (parent instanceof ListView) {
                    ListView listView = (ListView) parent;
                    // INVALID_POSITION comes back when this row is not currently a child of the
                    // list, and the check below skips it.
                    int position = listView.getPositionForView(SlidingSlideView.this);
                    // isEnabled respects the adapter's click setting, so disabled rows do not
                    // report clicks.
                    if (position != ListView.INVALID_POSITION && listView.getAdapter().isEnabled(position)) {
                        listView.performItemClick(SlidingSlideView.this, position, listView.getItemIdAtPosition(position));
                    }
                }
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Replaces the operation buttons and closes the row.
     */
    public void setOperatorItems(List<OperatorItemEntity> items) {
        // Clears old buttons so a recycled row does not keep the previous item's buttons.
        operatorContainer.removeAllViews();
        if (items != null) {
            for (final OperatorItemEntity item : items) {
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                button.setBackgroundColor(item.getBackgroundColor());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row starts closing before the entity's listener runs.
                        close();
                        if (item.getOnClickListener() != null) {
                            item.getOnClickListener().onClick(v);
                        }
                    }
                });
                // Widths are in dp and converted to pixels; the button's height fills the row.
                operatorContainer.addView(button, new LinearLayout.LayoutParams(
                        ResourcesUtils.dip2px(getContext(), item.getWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Jumps closed at once rather than animating, so a recycled row shows closed immediately.
        scrollTo(0, 0);
    }

    public void close() {
        smoothScrollTo(0, 0);
    }

    private boolean isSlidingEnabled() {
        ViewParent parent = getParent();
        // All three must hold; a row with no buttons never slides, even when the list allows
        // sliding.
        return parent instanceof XRefreshListView && ((XRefreshListView) parent).isEnableSliding()
                && operatorContainer.getChildCount() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentView != null) {
            // Sets the content's width to the row width before measuring. Example: a 1080 px row
            // with two 70 dp buttons at density 3 makes a 1500 px container, which can scroll up
            // to 420 px.
            contentView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when sliding is off leaves the gesture to the children.
        return isSlidingEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSlidingEnabled()) {
            // Not handled, so the event goes back up to the list.
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int operatorWidth = operatorContainer.getWidth();
            // Snaps open when the row is past half the button width, otherwise closed. With 420 px
            // of buttons, a release at 250 opens to 420; a release at 200 closes to 0.
            smoothScrollTo(getScrollX() > operatorWidth / 2 ? operatorWidth : 0, 0);
        }
        return handled;
    }
}
