/*
 * Supplies the fragment for a pager position from that tab's TagsItem.
 */
package com.melvavex.basicfun.stickynav;

import android.support.v4.app.Fragment;

import com.melvavex.basicfun.beans.TagsItem;

public interface OnStickyNavFragments {
    Fragment getItem(int position, TagsItem tagsItem);
}
