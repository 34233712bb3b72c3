package com.zalvarex.travel.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * gpt接口访问详情
 */
@Entity(tableName = "tb_travel_gpt_message")
public class GptChatMessageBean {
    /**
     * Boxed Long, so id can be null before it is assigned.
     */
    @PrimaryKey
    public Long id;
    /**
     * 状态
     * 0：请求 Gpt 接口中；
     * 1：访问成功；
     * -1：访问失败；
     */
    public int status;

    //===============================传输json字段 start===============================//
    /**
     * 是否是 gpt 发送的消息
     * 0：己方发送；
     * 1：gpt发送；
     */
    public int isGpt;
    /**
     * Only the values 0 to 6 listed here are given a meaning.
     */
    public int messageType;//0 发送文字回复语音,1 发送语音回复语音,2 发送文字回复文字,3 发送语音回复文字,4 返回操作系统信息,5 播放语音回复,6、开启新的会话
    /**
     * 标识
     * 根据标识与文本绑定方便记录
     */
    public Long correlationId;
    /**
     * 发送消息内容
     */
    public String message;
    /**
     * 发起时间戳
     */
    public long createTime;
    /**
     * 完成时间戳
     */
    public long successTime;
    /**
     * 扩展字段
     */
    public String extended;
    //===============================传输json字段 end===============================//

    @Ignore
    public boolean newConversation = false;
    /**
     * Ignored by Room, so this field and newConversation are not stored in the table and come back
     * at their defaults when a row is read.
     */
    @Ignore
    public String source;//消息来源标识

}
