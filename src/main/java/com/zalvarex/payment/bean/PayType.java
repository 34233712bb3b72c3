/*
 * Holds a name, a float rate and a flag, and builds two tip lines in the same way as PayService.
 * showBotTips returns a fixed slogan when isWechat is set and otherwise falls back to showTopTips.
 */
package com.zalvarex.payment.bean;

public class PayType {
    private boolean isWechat;
    private String name;
    private float rate;

    public String showBotTips() {
        if (isWechat){
            return "亿万用户的选择,更快更安全";
        }else {
            return showTopTips();
        }
    }

    /**
     * Prints rate with two decimals between the fixed prefix and "%", so 1.5f becomes
     * "服务费低至1.50%"; the separator follows the default locale.
     */
    public String showTopTips() {
        StringBuilder tips = new StringBuilder();
        tips.append("服务费低至")
                .append(String.format("%.2f",rate))
                .append("%");
        return tips.toString();
    }

    @Override
    public String toString() {
        return "PayType{" +
                "isWechat=" + isWechat +
                ", name='" + name + '\'' +
                ", rate=" + rate +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isWechat() {
        return isWechat;
    }

    public void setWechat(boolean wechat) {
        isWechat = wechat;
    }
}
