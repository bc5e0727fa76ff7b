/*
 * Backs one row of the followed-users list: updateData stores the row's MyCollextUsersItem and
 * starts loading its avatar into the row's image view, while getUsername reads the bound name from
 * the stored item. The getter always reads whatever updateData last stored.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyCollextUsersItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

/**我的关注   列表条目
 */
public class AttentionListItemPresentationModel implements ItemPresentationModel<MyCollextUsersItem> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private MyCollextUsersItem myCollextUsersItem = new MyCollextUsersItem();

    @Override
    public void updateData(MyCollextUsersItem myCollextUsersItem, ItemContext itemContext) {
        this.myCollextUsersItem = myCollextUsersItem;
        // The image view is looked up on every call, so the avatar always goes to the view of the
        // row being filled now.
        ImageView attention_item_img = (ImageView) itemContext.getItemView().findViewById(R.id.attention_item_img);
        String url = CommonUtils.getRawImgUrlFormat(myCollextUsersItem.getLitpic());
        GlideProcess.load(itemContext.getItemView().getContext(), ImgRuleType.None, url, R.mipmap.default_user_head, 0, 0, 0, attention_item_img);
    }

    // 用户名
    public String getUsername() {
        return myCollextUsersItem.getUsername();
    }
}
