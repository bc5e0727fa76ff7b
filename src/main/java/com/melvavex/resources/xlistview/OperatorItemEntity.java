/*
 * Mutable settings for one slide-open button. SlidingSlideView.setOperatorItems reads them only
 * when it builds the buttons, so later changes to an entity leave buttons already built untouched.
 * Colours are ARGB ints, in the form TextView.setTextColor and setBackgroundColor take.
 */
package com.melvavex.resources.xlistview;

import android.view.View;

/**
 * One operation button shown when a row is slid open (e.g. 删除).
 */
public class OperatorItemEntity {
    /**
     * Empty by default, which gives a button with no label.
     */
    private String text = "";
    private int textColor = 0xffffffff;
    private int backgroundColor = 0xfff24848;
    /**
     * Button width in dp.
     */
    private int width = 70;
    /**
     * When null, a tap on the button only closes the row.
     */
    private View.OnClickListener onClickListener = null;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
