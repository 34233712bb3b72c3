/*
 * Decides which geofence a stream of positions is inside and debounces the answer so that brief
 * jitter does not flip the result. applyFences installs a fence set, builds the spatial index and
 * keeps two id-keyed maps from items to shapes, resetting all matching state whenever the set id
 * changes. Each matchFence call runs findFenceAt for a raw hit, then resolveCandidate to smooth
 * it. In change-only mode it also compares against the last reported fence. The public methods are
 * synchronized on the instance, and findFenceAt and resolveCandidate read and write the same
 * shared fields.
 */
package com.zalvarex.travel.util;

import com.base.library.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途：GeoFenceDetector
 */
public class GeoFenceDetector {


    /**
     * 围栏信息
     */
    public interface GeoFenceItem {

        /**
         * This id keys itemsById and shapesById and is compared with GeoFence.getFenceId() in
         * findFenceAt, so both must carry the same value for a hit to map back to its item.
         */
        String getId();

        GeoFenceIndex.GeoFence getGeoFence();
    }

    public String fenceSetId;         // 围栏集合的ID
    public boolean immediate = true;  // 是否允许重复识别
    public GeoFenceItem activeFence;         // 上一次识别到的围栏（可能是迟滞活跃的）
    public GeoFenceItem candidateFence;      // 上一次真实识别到的围栏（用于判断是否变化）
    /**
     * Written only when a new candidate first appears, not on repeat hits, so the 5000 ms test in
     * resolveCandidate measures time since the candidate was first seen.
     */
    public long candidateTime = 0;    // 上一次“真实识别到围栏”的时间（用于判断连续性）
    public int candidateCount = 0;    // 连续识别到同一围栏的次数（用于判断稳定性）
    public boolean stopped = false;   // 是否处于主动关闭状态
    public GeoFenceItem lastFence;           // 上一次成功触发的围栏（用于重复触发控制）

    public GeoFenceIndex fenceIndex = new GeoFenceIndex(); // 用于发现周边围栏
    public Map<String, GeoFenceItem> itemsById = new HashMap<>();
    public Map<String, GeoFenceIndex.GeoFence> shapesById = new HashMap<>();
    /**
     * 设置当前围栏集合（例如来自后台接口或广播）
     * fenceInfo：围栏全部数据集合
     */
    public synchronized void setFences(String idAndParam, List<GeoFenceItem> fenceInfo) {
        // Always passes immediate=false, so calling this switches the detector to reporting only
        // changes.
        applyFences(idAndParam, fenceInfo, false);
    }


    /**
     * 设置当前围栏集合，建立空间索引
     * idAndParam:围栏集合id+查询参数
     * fenceInfo：围栏全部数据集合
     * immediate：为true时每次检测都返回当前围栏，否则仅在围栏变化时返回
     */
    public synchronized void applyFences(String idAndParam, List<GeoFenceItem> fenceInfo,boolean immediate) {
        // When the set id matches, only the reporting mode changes. fenceInfo is ignored, and the
        // index, active fence and debounce counters are kept as they are.
        if(fenceSetId != null && fenceSetId.equals(idAndParam)){
            this.immediate = immediate;
            return;
        }
        fenceSetId = idAndParam;//设置围栏集数据id
        stopped = false;
        activeFence = null;//围栏数据切换后原围栏不再有效
        this.immediate = immediate;
        lastFence = null;
        resetCandidate();
        // Fresh maps are created rather than cleared, so any map handed out earlier keeps the old
        // contents.
        itemsById = new HashMap<>();
        shapesById = new HashMap<>();
        if(fenceInfo == null || fenceInfo.isEmpty()){
            fenceIndex.buildIndex(new ArrayList<>());
            return;
        }
        List<GeoFenceIndex.GeoFence> shps = new ArrayList<>();
        for(GeoFenceItem item :fenceInfo){
            GeoFenceIndex.GeoFence shp = item.getGeoFence();
            // Items without a shape are left out of the index and both maps. With a repeated id,
            // the maps keep the later item, but every shape still goes into the index.
            if(shp == null) continue;
            shps.add(shp);
            itemsById.put(item.getId(),item);
            shapesById.put(item.getId(),shp);
        }
        fenceIndex.buildIndex(shps);
        //进行保存的围栏数据中进行空间索引的创建(不拆分或修改围栏集合数据结构)
    }

    /**
     * 移除围栏集合及相关状态
     * idAndParam:围栏集合id+查询参数
     */
    public synchronized void removeFenceSet(String idAndParam) {
        if(fenceSetId == null || !fenceSetId.equals(idAndParam)){
            return;
        }
        fenceSetId = null;
        stopped = false;
        if (itemsById != null) itemsById.clear();
        if (shapesById != null) shapesById.clear();
        if (fenceIndex != null) fenceIndex.buildIndex(new ArrayList<>());
        activeFence = null;
        lastFence = null;
        resetCandidate();
    }


    /**
     * 检测当前点命中的围栏
     * 识别结果经过防抖：候选围栏需连续3次命中，或间隔超过5秒才允许切换
     * 返回值：
     *  - immediate=true 返回：当前分辨到的围栏实体,可以是null
     *  - immediate=false返回：围栏实体不变返回null，围栏有变返回新围栏（含首次命中，变为无围栏时也为null）
     */
    public synchronized GeoFenceItem matchFence(double lat, double lng) {
        // While stopped is true, each call returns null and leaves the debounce state untouched.
        if (stopped) {
            return null;
        }

        GeoFenceItem current = findFenceAt(lat, lng);
        // The raw hit must pass resolveCandidate before it is reported, so a newly entered fence
        // usually shows up only on a later call.
        GeoFenceItem stableFence = resolveCandidate(current);

        if(immediate){
            return stableFence;
        }

        // In change-only mode, an unchanged fence, including two nulls in a row, gives null. Only
        // a change updates lastFence.
        if (sameFence(stableFence, lastFence)) {
            return null;
        }

        lastFence = stableFence;
        return stableFence;
    }


    /**
     * 根据当前位置查找命中的围栏
     * 已有活跃围栏时：其它围栏距离≤1m则切换，原围栏距离>20m返回null，否则保持原围栏
     */
    public final GeoFenceItem findFenceAt(double lat, double lng) {
        if(fenceIndex.isIndexed()){
            // The first fence returned by queryFences is treated as the nearest. An empty result
            // means no fence at all, whatever was active.
            List<GeoFenceIndex.GeoFence> shps = fenceIndex.queryFences(lat, lng, 8);
            if(shps == null || shps.isEmpty()) return null;
            //存在空间索引
            GeoFenceIndex.GeoFence nearestFence = shps.get(0);
            LogUtils.debugWithTag("RangeDetector","nearestFence:" + nearestFence.toString());
            double minDist = fenceIndex.distanceTo(lat, lng, nearestFence);
            double lastDist = 0.0;
            if(activeFence !=null){
                // This local lastFence is the shape of the active fence, not the lastFence field
                // that holds the last reported item.
                GeoFenceIndex.GeoFence lastFence = shapesById.get(activeFence.getId());
                // If the active fence's shape is not in shapesById, the method reports no fence.
                if(lastFence == null) return null;
                if(lastFence.getFenceId().equals(nearestFence.getFenceId()) ){
                    lastDist = minDist;
                }else{
                    //计算到原围栏的距离
                    lastDist = fenceIndex.distanceTo(lat, lng, lastFence);
                }
                //与上次最近围栏对象不相同，且当前围栏距离≤1m，表示到达
                if(!nearestFence.getFenceId().equals(activeFence.getId()) && minDist <= 1){
                    return  itemsById.get(nearestFence.getFenceId());
                }
                // Example: active A, nearest B at 0.5 returns B. Nearest B at 3 with A at 15 keeps
                // A. A at 25 gives null. The 1 and 20 limits are in the units that distanceTo
                // returns.
                if(lastDist> 20){
                    //原围栏距离>20m，不再保持原围栏
                    return null;
                }
                return activeFence;
            }else{//第一次识别围栏处理
                // With no active fence, only a nearest fence at distance 1 or less counts as a
                // first hit. A result of null is then debounced like any other change.
                if(minDist <= 1){
                    return  itemsById.get(nearestFence.getFenceId());
                }
            }
            return null;
        }
        return null;

    }

    // 判断是同一围栏（或都为 null）
    public final boolean sameFence(GeoFenceItem a, GeoFenceItem b) {
        // Fences are equal by id alone, so a different item object with the same id counts as the
        // same fence.
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.getId().equals(b.getId());
    }

    /**
     * 连续识别防抖
     */
    public final GeoFenceItem resolveCandidate(GeoFenceItem detected) {
        long now = System.currentTimeMillis();

        // A hit on the active fence, or null while nothing is active, clears any pending
        // candidate, so a change must repeat without interruption.
        if (sameFence(detected, activeFence)) {
            // 围栏未变，重置候选并返回已有活跃状态（不触发）
            resetCandidate();
            return activeFence;
        }

        //新围栏，在相同围栏进行围栏切换
        if (candidateCount > 0 && sameFence(detected, candidateFence)) {
            // Example: active A, B seen at t=0 (count 1), at t=1 s (count 2) and at t=2 s (count
            // 3), so A changes to B. If B is instead seen at t=0 and again at t=6 s, count is 2,
            // but 6000 > 5000, so the switch also happens.
            candidateCount++;
            boolean enoughCount = candidateCount >= 3;
            boolean enoughTime = (now - candidateTime) > 5000;
            if (enoughCount || enoughTime) {
                activeFence = detected;
                resetCandidate();
                return activeFence;
            }
            return activeFence;//围栏未改变
        } else {
            //改变围栏
            candidateFence = detected;
            candidateTime = now;
            candidateCount = 1;
            return activeFence;
        }
    }



    // 重置候选围栏状态
    public final void resetCandidate() {
        // All three fields are cleared together, and candidateCount 0 is what resolveCandidate
        // checks before it counts repeats.
        candidateFence = null;
        candidateTime = 0;
        candidateCount = 0;
    }
}
