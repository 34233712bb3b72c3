/*
 * Plain data holder for one instruction entry: id, title and content text.
 */
package com.zalvarex.user.bean;

/**
 * 使用说明
 */
public class InstructionsBean {
    public int id;
    public String content;
    public String title;
}
