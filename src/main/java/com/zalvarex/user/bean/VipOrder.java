/*
 * Carries only the id of a VIP order.
 */
package com.zalvarex.user.bean;

public class VipOrder {
    public String orderId;

}
