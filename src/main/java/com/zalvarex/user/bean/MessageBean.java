package com.zalvarex.user.bean;

import android.text.TextUtils;

/**
 * 消息
 */
public class MessageBean {
    public String messageId;
    public String messageTypeId;
    public String name;
    public String title;
    /** 摘要; for a message that jumps (skipType other than 1) it holds the route */
    public String content;
    /** 完整内容(html) */
    public String completeContent;
    public String icoUrl;
    /** 1: show the content page, otherwise route to content */
    public int skipType;
    public String sendTime;
    public boolean read;

    /**
     * Falls back to the summary when the full content is empty.
     */
    public String getCompleteContent() {
        return TextUtils.isEmpty(completeContent) ? content : completeContent;
    }

    public String getSendTimeText() {
        return sendTime == null ? "" : sendTime;
    }
}
