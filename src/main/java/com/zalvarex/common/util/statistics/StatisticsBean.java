/*
 * Room entity for table tb_statistic holding one tracking record; @Ignore keeps the extendParams
 * map out of the table, so only extendParamsJson is stored for extension fields.
 */
package com.zalvarex.common.util.statistics;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Map;

/**
 * @desc: 埋点公共参数实体类
 */
@Entity(tableName = "tb_statistic")
public class StatisticsBean {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    public String appId;//应用Id

    public String eventId; //操作编码

    public String pageId;//页面

    public String domId;// view

    public String eventType; //事件类型
    public String device;

    public String deviceType;

    public String deviceId;// 设备id

    /**
     * 埋点的路径
     */
    public String path;

    /**
     * 操作方法
     */
    public String func;

    public String startTime; //20191111111111格式

    public String timestamp; //毫秒时间戳

    public String secondFunc, thirdFunc;

    @Ignore
    public Map<String, Object> extendParams;

    public String extendParamsJson;


    public StatisticsBean() {
    }


}
