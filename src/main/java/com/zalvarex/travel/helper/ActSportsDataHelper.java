/*
 * Keeps a running total of distance, elapsed time and climb for an activity line. The total is a
 * base plus the current session's own figures. startTracking takes the base from whichever is
 * larger in distance: the server record in the line details or a snapshot cached locally. After
 * that, onLocationUpdate adds filtered GPS steps to the session figures. buildSportsData joins
 * base and session into an ActSportsData snapshot. That snapshot is posted to ScenicActRepository
 * on every accepted step, and saved locally every fifth step and on stop. All methods share the
 * public mutable fields, and nothing is counted until startTracking sets tracking.
 */
package com.zalvarex.travel.helper;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.base.library.util.LogUtils;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ActRecordBean;
import com.zalvarex.travel.bean.ActSportsData;
import com.zalvarex.travel.repository.ScenicActRepository;

import java.util.List;

/**
 * 景区活动运动数据计算工具类
 * 负责维护运动数据增量计算、上报与本地保存逻辑
 */
public class ActSportsDataHelper {

    private static final String TAG = "ActSportsDataHelper";

    /**
     * Gate for onLocationUpdate and stopTracking; both return at once while it is false.
     */
    public boolean tracking = false;
    /**
     * Accepted steps since the last local save; it goes back to 0 after the fifth.
     */
    public int updateCounter = 0;
    /**
     * Last accepted fix, from which the next step is measured. When it is null, the next usable
     * fix only seeds it.
     */
    public AMapLocation lastLocation;
    /**
     * Session distance in meters; buildSportsData turns it into kilometers before adding it to
     * baseDistance.
     */
    public float distanceMeters;
    /**
     * Session climb in meters, summed from rises only; it is truncated to int when combined.
     */
    public double altitudeGain;
    public float baseDistance;
    public int baseTimeTaken;
    public int baseClimbHeight;
    /**
     * Epoch milliseconds; buildSportsData turns the time since this into whole elapsed seconds.
     */
    public long startTime;
    /**
     * Stamped into every snapshot; saveLocalData drops snapshots whose line id is empty.
     */
    public String lineId;

    public ActSportsDataHelper() {
    }

    /**
     * Starts tracking only when line details with a line id exist and at least one point is
     * checked in. If tracking is already running, only the base totals are reloaded. The
     * session's distance, climb and start time are kept, unless the cached totals become the
     * base, which already hold them.
     */
    public void startTracking() {
        ActLineDetailsBean details = ScenicActRepository.getInstance().getLineDetails();
        if (details == null || TextUtils.isEmpty(details.getLineId())) {
            LogUtils.errorWithTag(TAG, "启动失败：没有线路详情数据");
            return;
        }

        if (!hasCheckinPoint(details.getPointList())) { // 如果当前没有已打卡的点，不进行数据统计
            LogUtils.debugWithTag(TAG, "尚未有打卡记录，暂不开启运动数据计算");
            if (tracking) {
                stopTracking();
            }
            return;
        }

        boolean alreadyRunning = tracking;
        lineId = details.getLineId();

        float serviceDistance = 0.0f;
        int serviceTime = 0;
        int serviceClimb = 0;
        String recordId = "";

        ActRecordBean record = details.getActRecordRes();
        if (null != record) {
            recordId = record.getId();
            serviceDistance = parseKm(record.getMileageKm());
            Long duration = record.getDurationSec();
            serviceTime = duration != null ? duration.intValue() : 0;
            serviceClimb = parseIntValue(record.getClimbHeight());
        }

        // Looked up by line id and the server record id, which is empty when there is no server
        // record.
        ActSportsData cache = loadCachedData(lineId, recordId);
        if (alreadyRunning) {
            // A running session compares with its current totals, which include any saved record.
            ActSportsData current = buildSportsData();
            // Ties keep the running totals, so a cache that is not ahead never replaces live
            // figures.
            if (cache == null || current.distance >= cache.distance) {
                cache = current;
            }
        }
        float cacheDistance = cache != null ? cache.distance : 0.0f;
        int cacheTime = cache != null ? cache.timeTaken : 0;
        int cacheClimb = cache != null ? cache.climbingHeight : 0;

        // For example, a cache of 3.2 km against a server record of 2.5 km makes the cache the
        // base. At 2.5 km each, the server wins.
        if (cacheDistance > serviceDistance) {
            baseDistance = cacheDistance;
            baseTimeTaken = cacheTime;
            baseClimbHeight = cacheClimb;
            // Here the base already includes this session's figures, so they are zeroed so they
            // are not counted twice.
            if (alreadyRunning) {
                distanceMeters = 0.0f;
                altitudeGain = 0.0;
                startTime = System.currentTimeMillis();
            }
            LogUtils.debugWithTag(TAG, "使用本地缓存数据作为基准: " + baseDistance + "km");
        } else {
            baseDistance = serviceDistance;
            baseTimeTaken = serviceTime;
            baseClimbHeight = serviceClimb;
            LogUtils.debugWithTag(TAG, "使用服务器记录作为基准: " + baseDistance + "km");
        }

        if (!alreadyRunning) {
            distanceMeters = 0.0f;
            altitudeGain = 0.0;
            lastLocation = null;
            startTime = System.currentTimeMillis();
            tracking = true;
            LogUtils.infoWithTag(TAG, "运动计算服务已启动");
        } else {
            LogUtils.infoWithTag(TAG, "运动计算基准数据已刷新");
        }

        // Posts the new totals at once, so observers see the new base before any location update.
        cacheSportsData();
    }

    /**
     * Saves before clearing lineId, because the saved snapshot needs the line id to pass
     * saveLocalData.
     */
    public void stopTracking() {
        if (!tracking) {
            return;
        }

        saveLocalRecord();
        tracking = false;
        lastLocation = null;
        lineId = null;
        ScenicActRepository.getInstance().postSportsData(null);
        LogUtils.infoWithTag(TAG, "运动计算服务已停止");
    }

    public void onLocationUpdate(AMapLocation location) {
        if (!tracking || location == null) {
            return;
        }
        // Rejects fixes with an error code, an accuracy radius over 30 m, or an accuracy of
        // exactly 0.
        boolean error = location.getErrorCode() != 0;
        boolean accuracyRefuse = location.getAccuracy() > 30.0f;
        boolean accuracy = location.getAccuracy() == 0;
        if (error || accuracyRefuse || accuracy) {
            return;
        }

        if (lastLocation == null) {
            lastLocation = location;
            return;
        }

        float meters = location.distanceTo(lastLocation);
        // Moves of 1.5 m or less leave lastLocation where it is. Slow drift therefore builds up
        // against the fixed anchor until it passes 1.5 m, and then counts as one step.
        if (meters > 1.5f) {
            distanceMeters += meters;
            // An altitude of 0 on either fix is treated as missing.
            if (location.getAltitude() != 0 && lastLocation.getAltitude() != 0) {
                double diff = location.getAltitude() - lastLocation.getAltitude();
                // Only rises between 1 and 50 m count, and descents never subtract. For example,
                // 120.0 m to 123.5 m adds 3.5 m, while a 60 m jump is ignored.
                if (diff > 1.0 && diff < 50.0) {
                    altitudeGain += diff;
                }
            }
            lastLocation = location;
            cacheSportsData();

            // Only accepted steps advance the counter, so standing still triggers no saves.
            updateCounter++;
            if (updateCounter >= 5) {
                saveLocalRecord();
                updateCounter = 0;
            }
        }
    }

    public final void cacheSportsData() {
        ActSportsData data = buildSportsData();
        ScenicActRepository.getInstance().postSportsData(data);
    }

    /**
     * The repository keys the snapshot by the line id and record id passed in, not by data.lineId.
     */
    public final void saveLocalData(String currentLineId, String recordId, ActSportsData data) {
        if (data == null || TextUtils.isEmpty(data.lineId)) {
            return;
        }
        ScenicActRepository.getInstance().saveSportsData(currentLineId, recordId, data);
        LogUtils.debugWithTag(TAG, "保存本地数据: Line=" + data.lineId + ", Dist=" + data.distance);
    }

    /**
     * Saves only when line details exist and carry a server record, whose id is part of the
     * storage key.
     */
    public final void saveLocalRecord() {
        ActLineDetailsBean details = ScenicActRepository.getInstance().getLineDetails();
        ActSportsData data = buildSportsData();
        if (null != data && null != details) {
            ActRecordBean record = details.getActRecordRes();
            if (record != null) {
                saveLocalData(details.getLineId(), record.getId(), data);
            }
        }
    }

    public final ActSportsData buildSportsData() {
        // For example, with a base of 2.5 km, 1200 s and 40 m, a session started 300 s ago with
        // 800 m and 12.7 m gives 3.3 km, 1500 s and 52 m.
        int sessionTime = (int) ((System.currentTimeMillis() - startTime) / 1000L);
        int rawTimeTaken = baseTimeTaken + sessionTime;
        float rawDistance = baseDistance + distanceMeters / 1000.0f;
        int rawClimbingHeight = baseClimbHeight + (int) altitudeGain;

        return new ActSportsData(lineId, rawDistance, rawTimeTaken, rawClimbingHeight);
    }

    /**
     * True at the first point whose checkin equals 1; points with a null checkin are skipped.
     */
    public final boolean hasCheckinPoint(List<ActLinePointBean> pointList) {
        if (pointList == null || pointList.isEmpty()) {
            return false;
        }
        for (ActLinePointBean point : pointList) {
            if (point.getCheckin() != null && point.getCheckin() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for an empty line id, and otherwise whatever the repository holds for that line
     * and record pair.
     */
    public final ActSportsData loadCachedData(String currentLineId, String recordId) {
        if (TextUtils.isEmpty(currentLineId)) {
            return null;
        }

        return ScenicActRepository.getInstance()
                .loadSportsData(currentLineId, recordId);
    }

    /**
     * Empty or unparsable input gives 0, so a bad server value is treated as no distance.
     */
    public final float parseKm(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0.0f;
            }
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * A decimal string is truncated toward zero, so "12.9" gives 12. Empty or unparsable input
     * gives 0.
     */
    public final int parseIntValue(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            if (value.contains(".")) {
                return (int) Float.parseFloat(value);
            }
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
