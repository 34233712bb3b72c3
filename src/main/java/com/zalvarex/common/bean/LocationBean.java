/*
 * Holds a resolved location: country, province, city, district, coordinates and a street address
 * built from an AMap location fix. The address is cut down by using the administrative names that
 * are already set, so those fields must be filled before setAddress runs.
 */
package com.zalvarex.common.bean;

import com.amap.api.location.AMapLocation;
import com.base.library.util.StringUtils;

public class LocationBean {
    public String address;
    public String province;
    public String city;
    public String district;
    public String country;
    public double latitude;
    public double longitude;

    public void setAddress(String address) {
        //高德返回的地址可能以省、市、区开头且有重复，因此需要将开头的省市区删除
        if (!StringUtils.isEmpty(address)) {
            // Each name is quoted with \Q..\E so its characters match literally. Each group is
            // optional and tried in province, city, district order. For example, with Province,
            // City and District set, "ProvinceCityDistrictRoad 1" becomes "Road 1". When all three
            // are empty the pattern is just "^" and nothing is removed.
            String regex = "^"
                    + (!StringUtils.isEmpty(province) ? ("(\\Q" + province + "\\E)?") : "")
                    + (!StringUtils.isEmpty(city) ? ("(\\Q" + city + "\\E)?") : "")
                    + (!StringUtils.isEmpty(district) ? ("(\\Q" + district + "\\E)?") : "");
            address = address.replaceFirst(regex, "");

        }

        this.address = address;
    }


    public LocationBean() {
    }

    public LocationBean(AMapLocation amapLocation) {
        this.country = amapLocation.getCountry();
        this.province = amapLocation.getProvince();
        this.city = amapLocation.getCity();
        this.district = amapLocation.getDistrict();
        this.latitude = amapLocation.getLatitude();
        this.longitude = amapLocation.getLongitude();
        // Comes last so the administrative names above are already set when the address prefix is
        // stripped.
        setAddress(amapLocation.getAddress());
    }


}
