/*
 * Callback for a quick-action click, passed an id string and an int index.
 */
package com.melvavex.resources.actions;

public abstract interface OnClickQuickActionListener {
    public abstract void OnClickQuickAction(String id, int index);
}
