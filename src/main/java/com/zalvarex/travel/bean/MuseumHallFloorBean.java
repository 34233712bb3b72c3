/*
 * Groups the exhibition halls that share one floor.
 */
package com.zalvarex.travel.bean;

import java.util.List;

public class MuseumHallFloorBean {
    public String floor;
    public List<MuseumHallBean> exhibitions;
}
