/*
 * Carries one sports session's line, distance, time and climb, and formats the pace as minutes and
 * seconds per unit of distance.
 */
package com.zalvarex.travel.bean;

import java.util.Locale;

public class ActSportsData {
    public String recordId;
    public String lineId;
    public float distance;//距离
    public int timeTaken;//用时（秒）
    public int climbingHeight;//爬高的高度


    public String getSpeedStr() {
        if (distance <= 0 || timeTaken <= 0) {
            return "0'00''";
        }
        // This is seconds per unit of distance: 1800 s over 5.0 gives 360, so minute is 6 and
        // second is 0, printing "6'00''". A pace over 99 minutes is capped.
        float value = timeTaken / distance;

        int minute = (int) (value / 60);
        int second = (int) (value % 60);

        //大于99分钟按99分钟59秒展示
        if (minute > 99) {
            return "99'59''";
        }

        return String.format(Locale.getDefault(), "%d'%02d''", minute, second);
    }

    public ActSportsData() {
    }

    public ActSportsData(String lineId, float distance, int timeTaken, int climbingHeight) {
        this.lineId = lineId;
        this.distance = distance;
        this.timeTaken = timeTaken;
        this.climbingHeight = climbingHeight;
    }
}
