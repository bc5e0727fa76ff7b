/*
 * Holds one push message: a string key, title and content, and an integer task id. It is filled
 * through its setters and read through its getters, and it does no checking, so fields that are
 * never set stay null or 0.
 */
package com.melvavex.lp.widgets;

/**
 * A push message as parsed from the payload JSON: msgKey (the PushMessageType code), title,
 * content and taskId (the id of the order or task the message is about).
 */
public class PushMessageProperties {

    private String msgKey;
    private String title;
    private String content;
    private int taskId;

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
