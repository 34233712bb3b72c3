package com.zalvarex.common.bean;

/**
 * Holds one configuration entry: a key, a value, a description and an integer isEnable flag.
 */
public class SystemConfig {

    public String configKey;
    public String configValue;
    public String description;
    public int isEnable;
}
