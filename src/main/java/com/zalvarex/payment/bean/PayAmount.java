/*
 * Carries payment amount details: three amounts as strings, a service rate as a double, a goods
 * name and a nested DataBean holding a term id. It uses plain getters and setters and does not
 * implement Parcelable, unlike the card beans in this package.
 */
package com.zalvarex.payment.bean;

public class PayAmount {

    /**
     * The amounts are kept as text, so any arithmetic on them requires the caller to parse them
     * first.
     */
    private String payAmount;
    private String amount;
    private String serviceAmount;
    private double serviceRate;
    private String goodsName;
    /**
     * Stays null until setData is called; in that case toString prints "data=null".
     */
    private DataBean data;

    @Override
    public String toString() {
        return "PayAmount{" +
                "payAmount='" + payAmount + '\'' +
                ", amount='" + amount + '\'' +
                ", serviceAmount='" + serviceAmount + '\'' +
                ", serviceRate=" + serviceRate +
                ", goodsName='" + goodsName + '\'' +
                ", data=" + data +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public DataBean getData() {
        return data;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getServiceAmount() {
        return serviceAmount;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setServiceRate(double serviceRate) {
        this.serviceRate = serviceRate;
    }

    /**
     * Static nested class, so it can be created without a PayAmount instance.
     */
    public static class DataBean {
        private String termId;

        @Override
        public String toString() {
            return "DataBean{" +
                    "termId='" + termId + '\'' +
                    '}';
        }

        public String getTermId() {
            return termId;
        }

        public void setTermId(String termId) {
            this.termId = termId;
        }
    }
}
