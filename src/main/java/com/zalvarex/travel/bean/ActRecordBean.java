/*
 * Holds one activity record as a plain mutable bean. Each field has a getter and a setter that
 * store and return the value unchanged, with no validation, defaults or derived values.
 */
package com.zalvarex.travel.bean;

/**
 * Every field is a reference type, so a value never set reads back as null. Unboxing a numeric or
 * Boolean getter result into a primitive then throws NullPointerException.
 */
public class ActRecordBean {

    private String activityId;
    /**
     * Pace, climb height and mileage are kept as strings. Nothing here parses them, so callers
     * must convert them and handle malformed text themselves.
     */
    private String avgPace;
    /**
     * checkInPoint and checkinCount are separate fields with no link between them, so setting one
     * leaves the other untouched.
     */
    private Integer checkInPoint;
    private Integer checkinCount;
    private String climbHeight;
    /**
     * Create, start and end times are plain strings; no format is enforced and no ordering between
     * start and end is checked.
     */
    private String createTime;
    /**
     * durationSec is stored on its own and is not recomputed when startTime or endTime changes.
     */
    private Long durationSec;
    private String endTime;
    private String entryOrderId;
    private String id;
    private Boolean isFake;
    private Integer likeCount;
    private String mileageKm;
    private String nickname;
    private String orderNo;
    /**
     * payAmount is a plain Long; nothing here converts or checks its unit or sign.
     */
    private Long payAmount;
    private String phone;
    private String rankTitle;
    private String routeId;
    private String scenicId;
    private String startTime;
    private Integer status;
    /**
     * totalPoint (Long) and totalPoints (Integer) are two distinct fields with their own
     * accessors. Writing one does not update the other, so code that changes either must keep
     * track of which one it reads.
     */
    private Long totalPoint;
    private Integer totalPoints;
    private String userId;
    /**
     * writeOffMethod, writeOffStatus and status are raw Integer codes; no constants or range
     * checks constrain them here.
     */
    private Integer writeOffMethod;
    private Integer writeOffStatus;

    public String getActivityId() {
        return activityId;
    }

    public String getAvgPace() {
        return avgPace;
    }

    public Integer getCheckInPoint() {
        return checkInPoint;
    }

    public Integer getCheckinCount() {
        return checkinCount;
    }

    public String getClimbHeight() {
        return climbHeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getDurationSec() {
        return durationSec;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntryOrderId() {
        return entryOrderId;
    }

    public String getId() {
        return id;
    }

    /**
     * Bean tools that derive property names from accessors see this getter as the property isFake,
     * because it is named getIsFake rather than isIsFake.
     */
    public Boolean getIsFake() {
        return isFake;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getMileageKm() {
        return mileageKm;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getScenicId() {
        return scenicId;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTotalPoint() {
        return totalPoint;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getWriteOffMethod() {
        return writeOffMethod;
    }

    public Integer getWriteOffStatus() {
        return writeOffStatus;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAvgPace(String avgPace) {
        this.avgPace = avgPace;
    }

    public void setCheckInPoint(Integer checkInPoint) {
        this.checkInPoint = checkInPoint;
    }

    public void setCheckinCount(Integer checkinCount) {
        this.checkinCount = checkinCount;
    }

    public void setClimbHeight(String climbHeight) {
        this.climbHeight = climbHeight;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDurationSec(Long durationSec) {
        this.durationSec = durationSec;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntryOrderId(String entryOrderId) {
        this.entryOrderId = entryOrderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFake(Boolean isFake) {
        this.isFake = isFake;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setMileageKm(String mileageKm) {
        this.mileageKm = mileageKm;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPoint(Long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWriteOffMethod(Integer writeOffMethod) {
        this.writeOffMethod = writeOffMethod;
    }

    public void setWriteOffStatus(Integer writeOffStatus) {
        this.writeOffStatus = writeOffStatus;
    }
}
