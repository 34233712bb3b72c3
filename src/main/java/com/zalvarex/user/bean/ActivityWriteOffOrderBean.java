/*
 * Holds one activity write-off order record and lets Android pass it between components through a
 * Parcel. writeToParcel writes nineteen values and the Parcel constructor reads them back in
 * exactly the same order: eighteen strings plus the int status in fourteenth place. CREATOR is the
 * hook the platform uses to rebuild instances and arrays from a Parcel. Any field added or moved
 * must change both methods at the same position, or every later value is read into the wrong
 * field.
 */
package com.zalvarex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动核销订单实体类
 */
public class ActivityWriteOffOrderBean implements Parcelable {
    /**
     * id
     */
    public String id;
    /**
     * 活动图片地址
     */
    public String activityImgUrl;
    /**
     * 活动名
     */
    public String activityName;
    /**
     * 参加活动时间
     */
    public String attendTime;
    /**
     * 持续时长
     */
    public String durationSec;
    /**
     * 活动结束时间
     */
    public String endTime;
    /**
     * 失效时间
     */
    public String invalidTime;
    /**
     * 奖品图片地址
     */
    public String rewardImgUrl;
    /**
     * 奖品名称
     */
    public String rewardName;
    /**
     * 路线名称
     */
    public String routeName;
    /**
     * 景区id
     */
    public String scenicId;
    /**
     * 景区名
     */
    public String scenicName;
    /**
     * 活动开始时间
     */
    public String startTime;
    /**
     * 状态
     */
    public int status;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 核销人手机号
     */
    public String verifierMobile;
    /**
     * 核销人id
     */
    public String verifierUid;
    /**
     * 核销时间
     */
    public String verifyTime;

    /**
     * Rebuilds an instance from a Parcel by reading values in the order writeToParcel wrote them,
     * so the two lists must stay aligned.
     */
    public ActivityWriteOffOrderBean(Parcel in) {
        id = in.readString();
        activityImgUrl = in.readString();
        activityName = in.readString();
        attendTime = in.readString();
        durationSec = in.readString();
        endTime = in.readString();
        invalidTime = in.readString();
        rewardImgUrl = in.readString();
        rewardName = in.readString();
        routeName = in.readString();
        scenicId = in.readString();
        scenicName = in.readString();
        startTime = in.readString();
        // status is the only int and is read with readInt to match the writeInt at the same
        // position; a string read here would shift all later fields.
        status = in.readInt();
        userId = in.readString();
        userName = in.readString();
        verifierMobile = in.readString();
        verifierUid = in.readString();
        verifyTime = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field; the platform finds it by name when
     * unparcelling.
     */
    public static final Creator<ActivityWriteOffOrderBean> CREATOR = new Creator<ActivityWriteOffOrderBean>() {
        @Override
        public ActivityWriteOffOrderBean createFromParcel(Parcel in) {
            return new ActivityWriteOffOrderBean(in);
        }

        @Override
        public ActivityWriteOffOrderBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ActivityWriteOffOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the constructor's read order field for field.
        dest.writeString(id);
        dest.writeString(activityImgUrl);
        dest.writeString(activityName);
        dest.writeString(attendTime);
        dest.writeString(durationSec);
        dest.writeString(endTime);
        dest.writeString(invalidTime);
        dest.writeString(rewardImgUrl);
        dest.writeString(rewardName);
        dest.writeString(routeName);
        dest.writeString(scenicId);
        dest.writeString(scenicName);
        dest.writeString(startTime);
        dest.writeInt(status);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(verifierMobile);
        dest.writeString(verifierUid);
        dest.writeString(verifyTime);
    }

}
