/*
 * Holds one message's id, title, body and send time, with both strings read back as "" when
 * missing.
 */
package com.melvavex.lp.beans.mine;

/**
 * One system message of UserMessageListBean.
 */
public class UserMessageItemBean {
    private int id;
    private String title;
    private String content;
    /**
     * A long, so millisecond values fit without overflow; an absent time reads as 0.
     */
    private long createDate;    //发送时间(毫秒)

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // The empty default is written back into the field on the first read.
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        // A missing body reads as "" rather than null.
        if (content == null) {
            content = "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
