/*
 * Callback for indentation text changes, given the text, start position and lengths before and
 * after.
 */
package com.melvavex.core.widgets;

public interface OnIndentationListener {

    void onIndentationTextChanged(CharSequence text, int start,
                                        int lengthBefore, int lengthAfter);
}
