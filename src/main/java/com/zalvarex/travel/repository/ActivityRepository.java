/*
 * Fetches activity details and activity lines by id, putting the id into a one-entry parameter map
 * and passing the API call to requestExecutor, which reports to the caller's callback. No cache is
 * read or written, so each result comes straight from the network.
 */
package com.zalvarex.travel.repository;

import com.zalvarex.common.repository.BaseHttpRepository;
import app.scenic.api.ActivityApi;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class ActivityRepository extends ScenicRepositoryBase {
    public BaseHttpRepository requestExecutor = new BaseHttpRepository();

    public void loadActivity(String activityId, LoadCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        requestExecutor.request(NetworkClient.getService(ActivityApi.class).getActivityDetails(map), callback);
    }

    public void loadLine(String lineId, LoadCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("lineId", lineId);
        requestExecutor.request(NetworkClient.getService(ActivityApi.class).getActivityLine(map), callback);
    }
}
