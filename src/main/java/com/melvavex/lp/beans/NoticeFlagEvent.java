/*
 * Adds to FlagEvent an array of PageEnum values, one PageEnum.None entry by default; calling the
 * setter with no arguments stores an empty array.
 */
package com.melvavex.lp.beans;

import com.melvavex.basicfun.beans.FlagEvent;
import com.melvavex.lp.enums.PageEnum;

public class NoticeFlagEvent<T> extends FlagEvent<T> {

    private PageEnum[] pageEnum= {PageEnum.None};

    public PageEnum[] getPageEnum() {
        return pageEnum;
    }

    public void setPageEnum(PageEnum...pages) {
        this.pageEnum = pages;
    }
}
