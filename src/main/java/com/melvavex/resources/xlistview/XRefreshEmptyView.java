/*
 * Wraps one content view in a frame that can be dragged down. A downward move past the touch slop
 * is taken from the children, and after that the content's translation follows the finger at a
 * damped rate. On release or cancel the content animates back to its place. Only a release whose
 * damped pull exceeded REFRESH_DELTA calls onRefresh on the registered OnXListViewListener. downY
 * is the only gesture state, and the intercept and touch handlers share it.
 */
package com.melvavex.resources.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvavex.resources.ResourcesUtils;

/**
 * Empty view of XRefreshListView. It holds the caller's empty content and can be pulled down:
 * the content follows the finger (damped) and a release past 60dp calls onRefresh.
 */
public class XRefreshEmptyView extends FrameLayout {

    private static final int REFRESH_DELTA = 60;
    private static final float OFFSET_RATIO = 1.8f;

    private OnXListViewListener xRefreshListener = null;
    private View contentView = null;
    private float downY = 0;
    /**
     * System touch slop in pixels. A downward move must exceed it before the gesture is taken from
     * the children, so taps and small jitters still reach them.
     */
    private int touchSlop = 0;

    public XRefreshEmptyView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XRefreshEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setXRefreshListener(OnXListViewListener listener) {
        xRefreshListener = listener;
    }

    public void addContentView(View view) {
        if (contentView != null) {
            // Only one content view is kept; a new one replaces the old one rather than stacking
            // on it.
            removeView(contentView);
        }
        contentView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel counts, so upward moves stay with the children. Once this
                // returns true, the children get a cancel and the rest of the gesture comes to
                // onTouchEvent, still measured from the downY saved here.
                if (ev.getY() - downY > touchSlop) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (contentView != null) {
                    // Clamped at zero, so dragging above the start point never moves the content
                    // up. For example, 180px of finger travel gives 180 / 1.8 = 100px of
                    // translation.
                    contentView.setTranslationY(Math.max(0, ev.getY() - downY) / OFFSET_RATIO);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.max(0, ev.getY() - downY) / OFFSET_RATIO;
                if (contentView != null) {
                    contentView.animate().translationY(0).start();
                }
                // A cancel only springs back. For example, where 60dp is 120px, the finger must
                // travel over 216px (216 / 1.8 = 120) before a release refreshes.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && pulled > ResourcesUtils.dip2px(getContext(), REFRESH_DELTA)
                        && xRefreshListener != null) {
                    xRefreshListener.onRefresh();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
