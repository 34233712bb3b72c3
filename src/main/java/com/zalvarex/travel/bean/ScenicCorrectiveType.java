/*
 * Plain data holder for an error type, its description and a sub-description, with no logic.
 */
package com.zalvarex.travel.bean;

public class ScenicCorrectiveType {
    public String errorType;
    public String errorTypeDesc;
    public String subDesc;
}
