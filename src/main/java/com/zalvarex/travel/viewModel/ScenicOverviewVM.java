/*
 * Holds the data for a scenic or museum overview page: summary tiles, photo URLs, the weather and
 * a must-visit ticket list. initItems builds three tiles for the "museum" type and four for any
 * other type, each with a placeholder label. updateItemNames later rewrites those labels from
 * overviewInfo, which the caller must set, for example from queryOverview's result. The weather
 * comes from an AMap WeatherSearch live query and the must-visit list from a server call, and each
 * is posted into its own LiveData. scenicType must be set before the tiles are first built,
 * because both the tile layout and the indexes used by updateItemNames follow it.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.ScenicOverviewInfo;
import com.zalvarex.travel.bean.TicketBean;
import com.zalvarex.travel.bean.WeatherInfo;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenicOverviewVM extends BaseViewModel {
    public String scenicId;
    public String scenicName;
    public String scenicType;
    /**
     * getPhotoUrls fills this once and then reuses it; a later change to overviewInfo does not
     * rebuild it.
     */
    public String[] photoUrls;
    public ScenicOverviewInfo overviewInfo;
    public MutableLiveData<WeatherInfo> weatherLiveData = new MutableLiveData<>();
    /**
     * Tiles are kept in display order, and updateItemNames depends on their index positions.
     */
    public MutableLiveData<List<FunctionBean>> overviewItems = new MutableLiveData<>();

    public MutableLiveData<List<TicketBean>> mustVisitLiveData = new MutableLiveData<>();//必打卡


    public void updateItemNames() {
        // Builds the tiles first if none exist, so the list read below is not null. initItems uses
        // setValue, so this first call must run on the main thread.
        if (overviewItems.getValue() == null) {
            initItems();
        }

        // Without overview data, the placeholder labels stay as they are.
        if (overviewInfo == null) return;
        List<FunctionBean> items = overviewItems.getValue();
        if ("museum".equals(scenicType)) {
            // A zero count shows "/" instead of a number: museumMustVisitNum 0 gives "/个" and 12
            // gives "12个".
            items.get(0).name = String.format("%s个", overviewInfo.museumMustVisitNum == 0 ? "/" : overviewInfo.museumMustVisitNum + "");
            items.get(1).name = String.format("%s个", overviewInfo.permanentNum == 0 ? "/" : overviewInfo.permanentNum + "");
            // The museum layout has three tiles, so the play-time text goes at index 2. The other
            // layout puts it at index 3.
            items.get(2).name = (String) overviewInfo.getPlayTimerBoldStr();
        } else {
            items.get(0).name = String.format("%s个", overviewInfo.mustVisitNum == 0 ? "/" : overviewInfo.mustVisitNum + "");
            items.get(1).name = String.format("%s个", overviewInfo.innerSpotsNum == 0 ? "/" : overviewInfo.innerSpotsNum + "");
            items.get(2).name = String.format("%s个", overviewInfo.lineNum == 0 ? "/" : overviewInfo.lineNum + "");
            items.get(3).name = (String) overviewInfo.getPlayTimerBoldStr();
        }
        // The same list instance is edited in place and then posted. postValue lets this run off
        // the main thread.
        overviewItems.postValue(items);
    }

    public String[] getPhotoUrls() {
        // Returns null when there is no overview or its photo list is empty.
        if (overviewInfo != null && !StringUtils.isEmptyList(overviewInfo.photosJson)) {
            if (photoUrls == null) {
                // Example: two photos give a two-element array of their url values, in list order.
                photoUrls = new String[overviewInfo.photosJson.size()];
                for (int i = 0; i < overviewInfo.photosJson.size(); i++) {
                    photoUrls[i] = overviewInfo.photosJson.get(i).url;
                }
            }
            return photoUrls;
        }
        return null;
    }


    public void initItems() {
        List<FunctionBean> items = new ArrayList<>();
        if ("museum".equals(scenicType)) {
            // The "/个" placeholders match the text updateItemNames writes for a zero count.
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_museum_must_visit, "/个", "必打卡", 0, "", null, false));
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_museum_hall, "/个", "常设展厅", 0, "", null, false));
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_player_time, "/小时", "游玩时长", 0, "", null, false));
        } else {
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_must_visit, "/个", "必打卡", 0, "", null, false));
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_internal_display, "/个", "内部陈列", 0, "", null, false));
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_line, "/条", "游玩路线", 0, "", null, false));
            items.add(new FunctionBean(R.mipmap.travel_icon_overview_sub_player_time, "/小时", "游玩时长", 0, "", null, false));
        }
        // setValue must run on the main thread, unlike the postValue used in updateItemNames.
        overviewItems.setValue(items);
    }

    public boolean isPlaying() {
        return AudioControllerUtil.isPlayScenicType(scenicName, scenicId);
    }

    //---------------------------------------------------
    //              Api
    //---------------------------------------------------

    public MutableLiveData queryOverview(String scenicId) {
        Map<String, String> params = new HashMap<>();
        params.put("scenicId", scenicId);
        // The result arrives only through the returned LiveData. Nothing here stores it in
        // overviewInfo, so the caller has to assign it before calling updateItemNames.
        return request(getApi(ScenicApi.class).queryScenicOverview(params));
    }

    // 必打卡列表
    public void loadMustVisitList() {
        Map<String, String> params = new HashMap<>();
        // Uses the scenicId field, not a parameter, so that field must be set first.
        params.put("scenicId", scenicId);
        request(getApi(ScenicApi.class).listTickets(params), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Only successful responses replace the list. Unsuccessful results and failures
                // leave the earlier value in place.
                if (data.isSuccess()) {
                    mustVisitLiveData.postValue((List) data.getData());
                }
            }

            @Override
            public void onFailure(IResultData error) {
            }
        });
    }

    //获取天气
    public void loadWeather(String city) {
        // An empty or null city sets the weather to null instead of running a query.
        if (TextUtils.isEmpty(city)){
            weatherLiveData.postValue(null);
            return;
        }
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = null;
        try {
            // A construction failure is rethrown as an unchecked exception, so it reaches the
            // caller of loadWeather.
            mweathersearch = new WeatherSearch(MainApplication.mainApplication);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int i) {
                // A null result or missing live data posts null, so observers must treat null as
                // "no weather".
                if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                    WeatherInfo weatherLive = new WeatherInfo(weatherLiveResult.getLiveResult());
                    // The requested city string is copied onto the result.
                    weatherLive.city = city;
                    weatherLiveData.postValue(weatherLive);
                } else {
                    weatherLiveData.postValue(null);
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.setQuery(mquery);
        // The query runs asynchronously, and its outcome arrives only through the listener set
        // above.
        mweathersearch.searchWeatherAsyn();
    }

}
