/*
 * Holds a user's profile and session fields as public values, with one rule for the display name.
 */
package com.zalvarex.module.unimp.bean;

import android.text.TextUtils;

import com.zalvarex.common.util.PhoneMasker;

public class UserInfo {
    public String userId;
    public String userName;
    public int status;
    public String age;
    public String interests;
    public String gender;
    public String nickname;
    public String phone;
    public String headImage;
    public String job;
    public String headImageUrl;
    public String token;
    public String sendTime;
    public String expirationTime;
    public int needBgMusic;
    public String memberTypeName;
    public String voiceId;

    /**
     * TextUtils.isEmpty is true for null or "", so a blank nickname falls back to the phone number
     * passed through PhoneMasker.
     */
    public String getUserName() {
        if (TextUtils.isEmpty(nickname)) {
            return PhoneMasker.maskPhone(phone);
        }
        return nickname;
    }


}
