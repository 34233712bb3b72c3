/*
 * Plain data holder for one usage guide entry: id, title and content text.
 */
package com.zalvarex.user.bean;

/**
 * 使用指南
 */
public class UsageGuideBean {
    public int id;
    public String content;
    public String title;
}
