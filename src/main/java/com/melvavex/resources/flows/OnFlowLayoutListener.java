/*
 * Callbacks of FlowEditItemsLayout: the style is supplied once when the listener is set, then tag
 * clicks and deletions are reported, each by the object given to addItem.
 */
package com.melvavex.resources.flows;

import com.melvavex.resources.beans.FlowLayoutInstance;

public interface OnFlowLayoutListener {
    /**
     * Configures the given instance and returns it; called when the listener is set.
     */
    FlowLayoutInstance getFlowLayoutInstance(FlowLayoutInstance instance);

    /**
     * An item was deleted by its delete icon; tag is the object given to addItem.
     */
    void deleteItem(Object tag);

    /**
     * An item was clicked; tag is the object given to addItem.
     */
    void onItemClickListener(Object tag);
}
