/*
 * Callbacks of SearchBoxView; afterTextChanged gets the box's Editable after each change, after
 * onSearchTextChanged has run.
 */
package com.melvavex.resources.search;

import android.text.Editable;

public interface OnSearchListener {
    /**
     * Called on every text change; isempty is true when the box is empty.
     */
    void onSearchTextChanged(boolean isempty);

    /**
     * Called when the search key of the keyboard is pressed, with the text in the box.
     */
    void onSearchDone(CharSequence text);

    void afterTextChanged(Editable s);
}
