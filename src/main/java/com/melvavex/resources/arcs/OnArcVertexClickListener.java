/*
 * Callback for an arc vertex click, passed the single boolean flag isClickArc.
 */
package com.melvavex.resources.arcs;

public interface OnArcVertexClickListener {
    void onArcVertexClick(boolean isClickArc);
}
