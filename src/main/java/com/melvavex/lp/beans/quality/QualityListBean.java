/*
 * Carries a list of QualityItem entries alongside the BaseBean fields; its getter returns null
 * when no list was set.
 */
package com.melvavex.lp.beans.quality;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.List;

public class QualityListBean extends BaseBean{

    private List<QualityItem> attentionlist;

    public List<QualityItem> getAttentionlist() {
        return attentionlist;
    }

    public void setAttentionlist(List<QualityItem> attentionlist) {
        this.attentionlist = attentionlist;
    }
}
