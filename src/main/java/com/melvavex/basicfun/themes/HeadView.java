/*
 * Builds two TextViews in init inside a RelativeLayout: the back control is pinned left and always
 * visible, and the confirm control is pinned right and hidden until a confirm listener is set.
 * Each click listener forwards the tap, with the clicked view, to the matching external listener
 * if one is set.
 */
package com.melvavex.basicfun.themes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏
 * A back control on the left and a confirm control on the right. Taps on
 * the two controls go to OnHeadBackClickListener / OnHeadConfirmClickListener with the mode of the
 * tapped control; both are drawn as text here. Nothing in the tree places a HeadView yet.
 */
public class HeadView extends RelativeLayout {

    /**
     * 返回控件的显示方式
     */
    public enum HeadBackTypeMode {
        Icon,
        Text
    }

    /**
     * 确认控件的显示方式
     */
    public enum HeadConfirmTypeMode {
        Icon,
        Text
    }

    private TextView backTv;
    private TextView confirmTv;
    private OnHeadBackClickListener onHeadBackClickListener = null;
    private OnHeadConfirmClickListener onHeadConfirmClickListener = null;

    public HeadView(Context context) {
        super(context);
        init(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 12dp converted to pixels, used as the horizontal padding of both controls.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        backTv = new TextView(context);
        backTv.setText("返回");
        backTv.setGravity(Gravity.CENTER_VERTICAL);
        backTv.setPadding(padding, 0, padding, 0);
        // Full height with vertical-centre gravity keeps the text centred in the bar and makes the
        // whole height tappable.
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backTv, backParams);

        confirmTv = new TextView(context);
        confirmTv.setText("确定");
        confirmTv.setGravity(Gravity.CENTER_VERTICAL);
        confirmTv.setPadding(padding, 0, padding, 0);
        // Hidden by default; setOnHeadConfirmClickListener is the only place that shows it.
        confirmTv.setVisibility(GONE);
        LayoutParams confirmParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        confirmParams.addRule(ALIGN_PARENT_RIGHT);
        addView(confirmTv, confirmParams);

        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadBackClickListener != null) {
                    // Always reports Text mode, since both controls are TextViews; the Icon values
                    // are never sent.
                    onHeadBackClickListener.onBackClick(HeadBackTypeMode.Text, v);
                }
            }
        });
        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadConfirmClickListener != null) {
                    onHeadConfirmClickListener.onConfirmClick(HeadConfirmTypeMode.Text, v);
                }
            }
        });
    }

    /**
     * The back control stays visible with or without a listener; with null, taps do nothing.
     */
    public void setOnHeadBackClickListener(OnHeadBackClickListener listener) {
        this.onHeadBackClickListener = listener;
    }

    /**
     * The confirm control shows once it has a listener.
     */
    public void setOnHeadConfirmClickListener(OnHeadConfirmClickListener listener) {
        this.onHeadConfirmClickListener = listener;
        // Passing null hides the control again.
        confirmTv.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
