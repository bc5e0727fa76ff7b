/*
 * Holds one system message for its list row: updateData stores the UserMessageItemBean, and the
 * getters read the title, the content and a formatted creation time from it whenever the binder
 * asks.
 */
package com.melvavex.lp.viewModels;

import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.beans.mine.UserMessageItemBean;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：系统消息列表条目 PM
public class MessengerListItemPresentationModel implements ItemPresentationModel<UserMessageItemBean> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private UserMessageItemBean userMessageItemBean = new UserMessageItemBean();

    @Override
    public void updateData(UserMessageItemBean userMessageItemBean, ItemContext itemContext) {
        this.userMessageItemBean = userMessageItemBean;
    }

    // 标题
    public String getTitle() {
        return userMessageItemBean.getTitle();
    }

    // 内容
    public String getContent() {
        return userMessageItemBean.getContent();
    }

    // 发送时间
    public String getTime() {
        // Formatting happens on each read, so the time always reflects the message currently
        // stored.
        return DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, userMessageItemBean.getCreateDate());
    }
}
