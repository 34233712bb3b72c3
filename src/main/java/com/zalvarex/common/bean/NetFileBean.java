/*
 * Pairs a network file's URL with its key string.
 */
package com.zalvarex.common.bean;

public class NetFileBean {

    public String fileUrl;
    public String fileKey;

}
