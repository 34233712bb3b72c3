/*
 * Holds the user's profile, membership and session fields. getUserName picks the name to display,
 * and updateFrom merges a newer copy of the profile into this instance.
 */
package com.zalvarex.user.bean;

import android.text.TextUtils;

import com.zalvarex.common.util.PhoneMasker;

public class UserInfo {
    public String  token;
    public String  phone;
    public String  userId;
    public String  userName;
    public String  headImage;
    public String  headImageUrl;
    public String  nickname;
    public String  age;
    public String  gender;         // 性别
    public String  job;
    public String  expirationTime;
    public String  expirationTimeStr;
    public String  sendTime;
    public int     status;
    public String  payNum;
    public String  imToken;
    public String  memberTypeName;
    public boolean newUser;
    public String  registrationTime;
    public String  interests;   // 用户兴趣爱好
    public String  bgImage;   // 用户背景图
    public String  bgImageUrl; // 用户背景图
    public String voiceId;
    public String travelPreferences; // 出行偏好
    public int needBgMusic; // 是否需要开启背景音
    /**
     * Starts at -1 so an unset volume can be told apart from a real one; updateFrom never copies
     * this field.
     */
    public float bgVolume = -1; // 背景音乐音量，默认 -1
    public String updateCity; // 最新城市

    /**
     * Ignores the userName field and returns nickname when it is non-empty, otherwise the phone
     * number masked by PhoneMasker.
     */
    public String getUserName() {
        // 没有昵称时显示脱敏后的手机号
        return TextUtils.isEmpty(nickname)?PhoneMasker.maskPhone(phone):nickname;
    }

    /**
     * Copies profile fields onto this object, leaving token, userId, userName, payNum, newUser,
     * registrationTime and bgVolume as they were; null or empty incoming values do overwrite
     * existing ones.
     */
    public void updateFrom(UserInfo userInfo) {
        // A null source leaves every field unchanged.
        if (userInfo==null) return;
        phone = userInfo.phone;
        headImage = userInfo.headImage;
        headImageUrl = userInfo.headImageUrl;
        nickname  = userInfo.nickname;
        age       = userInfo.age;
        gender    = userInfo.gender;
        job       = userInfo.job;
        expirationTime = userInfo.expirationTime;
        expirationTimeStr = userInfo.expirationTimeStr;
        sendTime   = userInfo.sendTime;
        status     = userInfo.status;
        memberTypeName = userInfo.memberTypeName;
        interests = userInfo.interests;
        bgImage = userInfo.bgImage;
        bgImageUrl = userInfo.bgImageUrl;
        voiceId = userInfo.voiceId;
        needBgMusic = userInfo.needBgMusic;
        updateCity = userInfo.updateCity;
        travelPreferences = userInfo.travelPreferences;
        // imToken is kept unless the source carries a non-empty one, so an update without an IM
        // token does not clear it.
        if (!TextUtils.isEmpty(userInfo.imToken)) {
            imToken = userInfo.imToken;
        }
    }
}
