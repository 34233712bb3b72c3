/*
 * Stand-in for AMap's PoiSearch: the real one asks AMap's POI servers, which can't be reached here.
 * A search answers, on the main looper with code 1000, from the places LocalPois knows (the backend
 * replacement's seed), by keyword, type and city, one page at a time.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;
        private boolean cityLimit;
        private String extensions;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and no privacy-consent check is made, so this stub never throws,
     * unlike the SDK, which throws AMapException here without that consent.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener l = listener;
                if (l != null) {
                    int pageSize = query != null ? Math.max(1, query.getPageSize()) : 20;
                    int[] total = new int[1];
                    ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
                    if (query != null) {
                        // The extensions value is not used, so every item carries the same fields,
                        // while the SDK returns extra detail when it is "all".
                        for (LocalPois.Place p : LocalPois.search(query.getQueryString(), query.getCategory(), query.getCity(),
                                query.getCityLimit(), query.getPageNum(), pageSize, total)) {
                            PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.street);
                            item.setProvinceName(p.province);
                            item.setCityName(p.city);
                            item.setCityCode(p.cityCode);
                            item.setAdName(p.district);
                            item.setTypeDes(p.type);
                            item.setTypeCode(p.typeCode);
                            pois.add(item);
                        }
                    }
                    l.onPoiSearched(PoiResult.createPagedResult(query, null, new ArrayList<String>(),
                            new ArrayList<SuggestionCity>(), pageSize, (total[0] + pageSize - 1) / pageSize, pois),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
