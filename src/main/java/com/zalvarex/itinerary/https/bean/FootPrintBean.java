/*
 * Holds the footprint summary from requestLocation: scalar totals, a map of count strings, and a
 * map of address lists. checkInCount has no setter, and calculateCheckInCount rewrites it from
 * countMap, replacing any value already there. AddressInfo items plug into the map widget through
 * ClusterItem by turning their text coordinates into a LatLng.
 */
package com.zalvarex.itinerary.https.bean;

import com.amap.api.maps.model.LatLng;
import com.zalvarex.common.widget.map.ClusterItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FootPrintBean {

    private int addressCount;
    private int checkInCount;//打卡点总数

    private int cityCount;//城市累计
    private int clockArea;//区域累计

    /**
     * Only its values are read, as integer text; LinkedHashMap keeps keys in insertion order.
     */
    private LinkedHashMap<String, String> countMap;
    private LinkedHashMap<String, ArrayList<AddressInfo>> detailMap;

    /**
     * Example: values "3", "x", "5" give 8, since "x" throws NumberFormatException and is skipped;
     * a value beyond int range is skipped the same way, and a null map gives 0.
     */
    public void calculateCheckInCount() {
        int total = 0;
        if (countMap != null) {
            for (String key : countMap.values()) {
                try {
                    total += Integer.parseInt(key);
                } catch (Exception e) {
                    // 异常处理，例如字符串不是有效的整数
                }
            }
        }
        checkInCount = total;
    }

    public int getAddressCount() {
        return addressCount;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    public int getCityCount() {
        return cityCount;
    }

    public int getClockArea() {
        return clockArea;
    }

    public LinkedHashMap<String, String> getCountMap() {
        return countMap;
    }


    public LinkedHashMap<String, ArrayList<AddressInfo>> getDetailMap() {
        return detailMap;
    }

    public void setAddressCount(int addressCount) {
        this.addressCount = addressCount;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public void setClockArea(int clockArea) {
        this.clockArea = clockArea;
    }


    public void setDetailMap(LinkedHashMap<String, ArrayList<AddressInfo>> detailMap) {
        this.detailMap = detailMap;
    }

    public static class AddressInfo implements ClusterItem {

        private String latitude;
        private String longitude;
        private String addressName;
        private String photo;

        @Override
        public LatLng getPosition() {
            // Double.parseDouble throws NullPointerException on a null coordinate and
            // NumberFormatException on non-numeric text, so both strings must be set and numeric
            // before a position is asked for; latitude goes first, as LatLng expects.
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }

        public String getAddressName() {
            return addressName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPhoto() {
            return photo;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

}
