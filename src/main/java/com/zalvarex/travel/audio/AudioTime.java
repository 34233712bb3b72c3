/*
 * Plain record pairing a long time value with audio group and item ids.
 */
package com.zalvarex.travel.audio;

public class AudioTime {
    public long time;
    public String audioGroupId;
    public String audioItemId;
}
