/*
 * Plain ticket record whose only logic formats the sold count for display; it is not Parcelable.
 */
package com.zalvarex.travel.bean;

import java.util.List;

public class TicketBean {
    public String ticketId;
    public String pid;
    public String aid;
    public String lid;
    public int price;
    public String notes;
    public int sellNum;
    public List<String> tagList;
    public String openSection;
    public String buyRule;
    public String useRule;
    public String refundRule;
    public String name;

    /**
     * Returns "" for 0 or less and the plain number below 10000, such as "9999". Larger counts are
     * shown in units of 万 with one decimal, so 12345 gives "1.2万+".
     */
    public String getSellNumDes() {
        if (sellNum<=0){
            return "";
        }else if (sellNum<10000){
            return sellNum+"";
        }else{
            return String.format("%.1f万+",sellNum/10000f);
        }
    }
}
