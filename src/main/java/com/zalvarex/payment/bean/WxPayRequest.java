/*
 * Plain field holder filled by Gson; "package" is a Java keyword, so @SerializedName maps that key
 * to packageName.
 */
package com.zalvarex.payment.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayRequest {
    public String appid;

    public String partnerid;
    public String prepayid;

    @SerializedName("package")
    public String packageName;

    public String noncestr;
    public String timestamp;

    public String signtype;
    public String sign;

    public String result_code;
}
