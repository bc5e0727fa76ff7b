/*
 * Carries settings only: every setter stores its value as given, with no range checks and no unit
 * conversion. Defaults are no background ids (0), black text in both states, every switch off, and
 * zero padding and spacing.
 */
package com.melvavex.resources.beans;

import android.graphics.Color;

/**
 * Look and behaviour of a FlowEditItemsLayout. Backgrounds are resource ids (drawable or colour),
 * text colours are colour values, spacings and paddings are in dp.
 */
public class FlowLayoutInstance {
    private int flowBackground = 0;
    private int flowItemBackground = 0;
    private int selectedItemBackground = 0;
    /**
     * Both text colours start black, so selected and unselected titles look alike until one of
     * them is changed.
     */
    private int titleTextColor = Color.BLACK;
    private int selectedTitleTextColor = Color.BLACK;
    private boolean enableEdit = false;
    private boolean enableDelete = false;
    /**
     * singleChecked is separate from enableCheck; setting it does not turn enableCheck on.
     */
    private boolean enableCheck = false;
    private boolean singleChecked = false;
    /**
     * The four item paddings are set one at a time; no setter sets all four together.
     */
    private int flowItemPaddingLeft = 0;
    private int flowItemPaddingTop = 0;
    private int flowItemPaddingRight = 0;
    private int flowItemPaddingBottom = 0;
    /**
     * 左右间距
     */
    private int horizontalSpacing = 0;
    /**
     * 上下间距
     */
    private int upAndDownSpacing = 0;

    public int getFlowBackground() {
        return flowBackground;
    }

    public void setFlowBackground(int flowBackground) {
        this.flowBackground = flowBackground;
    }

    public int getFlowItemBackground() {
        return flowItemBackground;
    }

    public void setFlowItemBackground(int flowItemBackground) {
        this.flowItemBackground = flowItemBackground;
    }

    public int getSelectedItemBackground() {
        return selectedItemBackground;
    }

    public void setSelectedItemBackground(int selectedItemBackground) {
        this.selectedItemBackground = selectedItemBackground;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getSelectedTitleTextColor() {
        return selectedTitleTextColor;
    }

    public void setSelectedTitleTextColor(int selectedTitleTextColor) {
        this.selectedTitleTextColor = selectedTitleTextColor;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public boolean isEnableCheck() {
        return enableCheck;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    public boolean isSingleChecked() {
        return singleChecked;
    }

    public void setSingleChecked(boolean singleChecked) {
        this.singleChecked = singleChecked;
    }

    public int getFlowItemPaddingLeft() {
        return flowItemPaddingLeft;
    }

    public void setFlowItemPaddingLeft(int flowItemPaddingLeft) {
        this.flowItemPaddingLeft = flowItemPaddingLeft;
    }

    public int getFlowItemPaddingTop() {
        return flowItemPaddingTop;
    }

    public void setFlowItemPaddingTop(int flowItemPaddingTop) {
        this.flowItemPaddingTop = flowItemPaddingTop;
    }

    public int getFlowItemPaddingRight() {
        return flowItemPaddingRight;
    }

    public void setFlowItemPaddingRight(int flowItemPaddingRight) {
        this.flowItemPaddingRight = flowItemPaddingRight;
    }

    public int getFlowItemPaddingBottom() {
        return flowItemPaddingBottom;
    }

    public void setFlowItemPaddingBottom(int flowItemPaddingBottom) {
        this.flowItemPaddingBottom = flowItemPaddingBottom;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getUpAndDownSpacing() {
        return upAndDownSpacing;
    }

    public void setUpAndDownSpacing(int upAndDownSpacing) {
        this.upAndDownSpacing = upAndDownSpacing;
    }
}
