/*
 * Wraps a list of brand items for a list response; the getter always returns a list, never null.
 */
package com.melvavex.lp.beans.brand;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BrandListBean extends BaseBean {
    private List<BrandItem> brandList;

    public List<BrandItem> getBrandList() {
        // The new empty list is stored, so items a caller adds to it stay on this bean.
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        return brandList;
    }

    public void setBrandList(List<BrandItem> brandList) {
        this.brandList = brandList;
    }
}
