/*
 * Holds wheel styling values: a view background, a selected-item background and gradient colours,
 * which default to zero, zero and an empty array.
 */
package com.melvavex.resources.beans;

public class WheelInitProperties {
    private int viewBackground = 0;
    private int selectedItemBackground = 0;
    private int[] gradientBackgroundColors = new int[]{};

    public int getViewBackground() {
        return viewBackground;
    }

    public void setViewBackground(int viewBackground) {
        this.viewBackground = viewBackground;
    }

    public int getSelectedItemBackground() {
        return selectedItemBackground;
    }

    public void setSelectedItemBackground(int selectedItemBackground) {
        this.selectedItemBackground = selectedItemBackground;
    }

    public int[] getGradientBackgroundColors() {
        // Never returns null, since a null stored through the setter yields a new empty array;
        // otherwise the stored array itself is returned, not a copy.
        return gradientBackgroundColors == null ? new int[]{} : gradientBackgroundColors;
    }

    public void setGradientBackgroundColors(int[] gradientBackgroundColors) {
        this.gradientBackgroundColors = gradientBackgroundColors;
    }
}
