/*
 * Wraps the message list of a response; the getter never returns null.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class UserMessageListBean extends BaseBean {
    private List<UserMessageItemBean> messageList;

    public List<UserMessageItemBean> getMessageList() {
        // The new empty list is stored, so an empty response reads as zero messages and later
        // reads return the same list.
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        return messageList;
    }

    public void setMessageList(List<UserMessageItemBean> messageList) {
        this.messageList = messageList;
    }
}
