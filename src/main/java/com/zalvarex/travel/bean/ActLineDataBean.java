package com.zalvarex.travel.bean;

/**
 * Short entry of an activity's line list (activityLineSimpleResList): which line, its name and
 * icon. ActDetailsBean pairs it with firstLineRes by line id.
 */
public class ActLineDataBean {

    private String lineId;
    private String lineName;
    private String lineIcon;
    private String scenicId;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineIcon() {
        return lineIcon;
    }

    public void setLineIcon(String lineIcon) {
        this.lineIcon = lineIcon;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }
}
