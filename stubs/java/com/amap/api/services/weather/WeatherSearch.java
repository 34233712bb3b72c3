/*
 * Stand-in for AMap's WeatherSearch: the real one asks AMap's weather servers, which can't be reached
 * here. Every search is answered, on the main looper, as the SDK answers one that found nothing: a
 * result holding the query and no weather, code 1000.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class WeatherSearch {

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) throws AMapException {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery asked = query;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnWeatherSearchListener l = listener;
                if (l == null) {
                    return;
                }
                if (asked != null && asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                    l.onWeatherForecastSearched(LocalWeatherForecastResult.createPagedResult(asked, null),
                            AMapException.CODE_AMAP_SUCCESS);
                } else {
                    l.onWeatherLiveSearched(LocalWeatherLiveResult.createPagedResult(asked, null),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
