/*
 * Data for one message center entry, including a display helper that caps the unread count.
 */
package com.zalvarex.user.bean;

/**
 * 消息中心项数据对象
 */
public class MessageTypeBean {
    /**消息主键ID*/
    public String messageId;
    /**消息类型名称*/
    public String name;
    /**消息类型ID*/
    public String messageTypeId;
    /**消息标题*/
    public String title;
    /**消息内容*/
    public String content;
    /**图标URL（消息类型对应图标）*/
    public String icoUrl;
    /**未读消息数*/
    public int noReadNum;
    /**消息跳转类型*/
    public int skipType;

    /** 获取消息未读数文本（超过99显示99）*/
    public String getNoReadNumText() {
        // Caps the text at 99, so 150 shows "99" and 7 shows "7"; values of 99 or below, negatives
        // included, are shown unchanged.
        return noReadNum > 99 ? "99" : noReadNum + "";
    }
}
