/*
 * Stand-in for AMap's DistrictSearch: the real one fetches districts and their boundaries from AMap's
 * servers, which can't be reached here. Every search is answered, on the main looper, as the SDK
 * answers one that found nothing: the query, no districts, and an AMapException of code 1000.
 */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) throws AMapException {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final DistrictSearchQuery asked = query;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnDistrictSearchListener l = listener;
                if (l != null) {
                    DistrictResult result = new DistrictResult(asked, new ArrayList<DistrictItem>());
                    result.setAMapException(new AMapException());
                    l.onDistrictSearched(result);
                }
            }
        });
    }
}
