/*
 * Enumerates four directions: left, right, top and bottom, in that order.
 */
package com.melvavex.resources.actions;

public enum Direction {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM;
}
