/*
 * Maps Chinese weather description text to a drawable icon id. The table is built lazily into a
 * static map on the first getWeatherIcon call and reused after that; lookups are exact string
 * matches, and anything not found, including null, falls back to the sunny icon. Many descriptions
 * share one icon, grouped as the resource names show: sunny, cloud, overcast, wind, smog, rain,
 * thunder shower, snow, sand storm, tornado, fog, heat and cold.
 */
package app.scenic.config;

import com.zalvarex.tarvel.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes only static members; being abstract, it cannot be instantiated directly, and all of its
 * state lives in the single static field.
 */
public abstract class WeatherIconMap {

    /**
     * Null until the first lookup fills it. It is public and non-final, so a map assigned here
     * before that first call is kept and the built-in entries are never added; assigning null
     * later makes the next call rebuild the table.
     */
    public static Map<String, Integer> weatherIcons;

    /**
     * Returns a mipmap resource id for the given description and does not fail on unknown input:
     * every path ends in either a stored id or the sunny icon. A match needs the text to equal a
     * key character for character.
     */
    public static int getWeatherIcon(String weatherInfo) {

        // The null check makes the table-building block run once; later calls go straight to the
        // lookup. Combined ranges such as 小雨-中雨 are separate keys, so an unlisted pair like 小雨-大雨
        // is not split into parts and misses the table.
        if (weatherIcons == null) {

            // Adding a description takes one more put here; a repeated key would silently replace
            // the earlier icon, since put keeps only the last value.
            weatherIcons = new HashMap<>();

            // 晴
            weatherIcons.put("晴", R.mipmap.travel_icon_weather_sunny);
            // 少云
            weatherIcons.put("少云", R.mipmap.travel_icon_weather_sunny);

            // 云
            // 晴间多云
            weatherIcons.put("晴间多云", R.mipmap.travel_icon_weather_cloud);
            // 多云
            weatherIcons.put("多云", R.mipmap.travel_icon_weather_cloud);

            // 阴
            weatherIcons.put("阴", R.mipmap.travel_icon_weather_overcast);

            // 风
            weatherIcons.put("有风", R.mipmap.travel_icon_weather_wind);
            // 平静
            weatherIcons.put("平静", R.mipmap.travel_icon_weather_overcast);
            // 微风
            weatherIcons.put("微风", R.mipmap.travel_icon_weather_wind);
            // 和风
            weatherIcons.put("和风", R.mipmap.travel_icon_weather_wind);
            // 清风
            weatherIcons.put("清风", R.mipmap.travel_icon_weather_wind);
            // 强风/劲风
            weatherIcons.put("强风/劲风", R.mipmap.travel_icon_weather_wind);
            // 疾风
            weatherIcons.put("疾风", R.mipmap.travel_icon_weather_wind);
            // 大风
            weatherIcons.put("大风", R.mipmap.travel_icon_weather_wind);
            // 烈风
            weatherIcons.put("烈风", R.mipmap.travel_icon_weather_wind);
            // 风暴
            weatherIcons.put("风暴", R.mipmap.travel_icon_weather_wind);
            // 狂爆风
            weatherIcons.put("狂爆风", R.mipmap.travel_icon_weather_wind);
            // 飓风
            weatherIcons.put("飓风", R.mipmap.travel_icon_weather_wind);
            // 热带风暴
            weatherIcons.put("热带风暴", R.mipmap.travel_icon_weather_wind);

            // 霾
            weatherIcons.put("霾", R.mipmap.travel_icon_weather_smog);
            // 中度霾
            weatherIcons.put("中度霾", R.mipmap.travel_icon_weather_smog);
            // 重度霾
            weatherIcons.put("重度霾", R.mipmap.travel_icon_weather_smog);
            // 严重霾
            weatherIcons.put("严重霾", R.mipmap.travel_icon_weather_smog);

            // 阵雨
            weatherIcons.put("阵雨", R.mipmap.travel_icon_weather_rain);

            // 雷阵雨
            weatherIcons.put("雷阵雨", R.mipmap.travel_icon_weather_thunder_shower);
            // 雷阵雨并伴有冰雹
            weatherIcons.put("雷阵雨并伴有冰雹", R.mipmap.travel_icon_weather_thunder_shower);

            // 雨
            // 小雨
            weatherIcons.put("小雨", R.mipmap.travel_icon_weather_rain);
            // 中雨
            weatherIcons.put("中雨", R.mipmap.travel_icon_weather_rain);
            // 大雨
            weatherIcons.put("大雨", R.mipmap.travel_icon_weather_rain);
            // 暴雨
            weatherIcons.put("暴雨", R.mipmap.travel_icon_weather_rain);
            // 大暴雨
            weatherIcons.put("大暴雨", R.mipmap.travel_icon_weather_rain);
            // 特大暴雨
            weatherIcons.put("特大暴雨", R.mipmap.travel_icon_weather_rain);
            // 强阵雨
            weatherIcons.put("强阵雨", R.mipmap.travel_icon_weather_rain);
            // 强雷阵雨
            weatherIcons.put("强雷阵雨", R.mipmap.travel_icon_weather_thunder_shower);
            // 极端降雨
            weatherIcons.put("极端降雨", R.mipmap.travel_icon_weather_rain);
            // 毛毛雨/细雨
            weatherIcons.put("毛毛雨/细雨", R.mipmap.travel_icon_weather_rain);
            // 雨
            weatherIcons.put("雨", R.mipmap.travel_icon_weather_rain);
            // 小雨-中雨
            weatherIcons.put("小雨-中雨", R.mipmap.travel_icon_weather_rain);
            // 中雨-大雨
            weatherIcons.put("中雨-大雨", R.mipmap.travel_icon_weather_rain);
            // 大雨-暴雨
            weatherIcons.put("大雨-暴雨", R.mipmap.travel_icon_weather_rain);
            // 暴雨-大暴雨
            weatherIcons.put("暴雨-大暴雨", R.mipmap.travel_icon_weather_rain);
            // 大暴雨-特大暴雨
            weatherIcons.put("大暴雨-特大暴雨", R.mipmap.travel_icon_weather_rain);

            // "雨雪天气"
            weatherIcons.put("雨雪天气", R.mipmap.travel_icon_weather_rain);
            // "雨夹雪"
            weatherIcons.put("雨夹雪", R.mipmap.travel_icon_weather_rain);
            // "阵雨夹雪"
            weatherIcons.put("阵雨夹雪", R.mipmap.travel_icon_weather_rain);

            // 冻雨
            weatherIcons.put("冻雨", R.mipmap.travel_icon_weather_rain);

            // 雪
            weatherIcons.put("雪", R.mipmap.travel_icon_weather_snow);
            // 阵雪
            weatherIcons.put("阵雪", R.mipmap.travel_icon_weather_snow);
            // 小雪
            weatherIcons.put("小雪", R.mipmap.travel_icon_weather_snow);
            // 中雪
            weatherIcons.put("中雪", R.mipmap.travel_icon_weather_snow);
            // 大雪
            weatherIcons.put("大雪", R.mipmap.travel_icon_weather_snow);
            // 暴雪
            weatherIcons.put("暴雪", R.mipmap.travel_icon_weather_snow);
            // 小雪-中雪
            weatherIcons.put("小雪-中雪", R.mipmap.travel_icon_weather_snow);
            // 中雪-大雪
            weatherIcons.put("中雪-大雪", R.mipmap.travel_icon_weather_snow);
            // 大雪-暴雪
            weatherIcons.put("大雪-暴雪", R.mipmap.travel_icon_weather_snow);

            // "浮尘"
            weatherIcons.put("浮尘", R.mipmap.travel_icon_weather_sand_storm);
            // "扬沙"
            weatherIcons.put("扬沙", R.mipmap.travel_icon_weather_sand_storm);
            // "沙尘暴"
            weatherIcons.put("沙尘暴", R.mipmap.travel_icon_weather_sand_storm);
            // "强沙尘暴"
            weatherIcons.put("强沙尘暴", R.mipmap.travel_icon_weather_sand_storm);
            // 龙卷风
            weatherIcons.put("龙卷风", R.mipmap.travel_icon_weather_tornado);
            // "雾"
            weatherIcons.put("雾", R.mipmap.travel_icon_weather_fog);
            // "浓雾"
            weatherIcons.put("浓雾", R.mipmap.travel_icon_weather_fog);
            // "强浓雾"
            weatherIcons.put("强浓雾", R.mipmap.travel_icon_weather_fog);
            // "轻雾"
            weatherIcons.put("轻雾", R.mipmap.travel_icon_weather_fog);
            // "大雾"
            weatherIcons.put("大雾", R.mipmap.travel_icon_weather_fog);
            // "特强浓雾"
            weatherIcons.put("特强浓雾", R.mipmap.travel_icon_weather_fog);

            // 热
            weatherIcons.put("热", R.mipmap.travel_icon_weather_heat);
            // 冷
            weatherIcons.put("冷", R.mipmap.travel_icon_weather_cold);

            // 未知
            weatherIcons.put("未知", R.mipmap.travel_icon_weather_sunny);
        }

        // get compares with equals, so extra spaces or a different character variant miss the
        // table; HashMap.get(null) also returns null here, because no null key is stored.
        Integer value = weatherIcons.get(weatherInfo);
        // Misses and 未知 both end at the sunny icon, e.g. getWeatherIcon("雷阵雨") returns the
        // thunder-shower icon while getWeatherIcon(null) returns sunny. Unboxing happens only when
        // value is non-null.
        return (value == null ? R.mipmap.travel_icon_weather_sunny : value);
    }
}
