/*
 * Carries a list of ScrollPicItem entries alongside the BaseBean fields.
 */
package com.melvavex.lp.beans.scrollPic;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ScrollPicListBean extends BaseBean {

    private List<ScrollPicItem> scrollpic;

    public List<ScrollPicItem> getScrollpic() {
        // Creates and keeps an empty list when none is set, so callers never get null and items
        // added to the returned list stay in this bean.
        if (scrollpic == null) {
            scrollpic = new ArrayList<>();
        }
        return scrollpic;
    }

    public void setScrollpic(List<ScrollPicItem> scrollpic) {
        this.scrollpic = scrollpic;
    }
}
