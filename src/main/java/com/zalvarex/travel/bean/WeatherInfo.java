/*
 * Copies a live AMap weather report (LocalWeatherLive) into plain public string fields; the
 * no-argument constructor instead leaves every field null.
 */
package com.zalvarex.travel.bean;

import com.amap.api.services.weather.LocalWeatherLive;

public class WeatherInfo {
    public String city;
    public String province;
    public String humidity;
    public String reportTime;
    public String temperature;
    public String weather;
    public String windDirection;
    public String windPower;

    public WeatherInfo() {
    }

    /**
     * Takes each value straight from the report's getters with no conversion, so the report must
     * be non-null.
     */
    public WeatherInfo(LocalWeatherLive weatherLive) {
        this.city = weatherLive.getCity();
        this.province = weatherLive.getProvince();
        this.humidity = weatherLive.getHumidity() ;
        this.reportTime = weatherLive.getReportTime() ;
        this.temperature = weatherLive.getTemperature() ;
        this.weather = weatherLive.getWeather() ;
        this.windDirection = weatherLive.getWindDirection() ;
        this.windPower = weatherLive.getWindPower();
    }
}
