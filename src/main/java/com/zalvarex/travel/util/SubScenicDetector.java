/*
 * Decides which sub-attraction (fence item) a location fix belongs to inside the current scene and
 * smooths the answer against location jitter. updateScene loads the items and builds the shared
 * GeoFenceIndex, and must run before locateItem can match anything. Each fix goes from locateItem
 * to findNearestItem, which applies distance hysteresis around the current item, then to
 * debounceItem, which switches items only after repeated agreement or enough time. All state lives
 * in the singleton and is changed through the synchronized entry points updateScene, clearScene,
 * locateItem, pause and resume.
 */
package com.zalvarex.travel.util;

import com.base.library.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子景点识别的通用类
 */
public class SubScenicDetector {

    /**
     * 景点或子景点接口, 方便传递通用的item
     */
    public interface FenceItem {
        /** 获取景点或子景点id*/
        String getId();
        /** 获取leaflet的geoFence */
        GeoFenceIndex.GeoFence getGeoFence();
    }

    /** 单例 */
    public static volatile SubScenicDetector instance;
    /** 当前景区的id*/
    public String sceneId;
    /** 是否开启边界判定, 未开启就是景区的判定, 开启是子景点的判定*/
    public boolean enabled = true;
    /** 所有可能定位到的展项 id -> fenceItem*/
    public Map<String, FenceItem> itemsById = new HashMap<>();
    /** 展项对应显示的的leaflet中的fence*/
    public Map<String, GeoFenceIndex.GeoFence> fencesById = new HashMap<>();
    /** 定位降噪, 最近一次定位间的item*/
    public FenceItem pendingItem;
    /** 定位降噪*/
    public long pendingTime = 0L;
    /** 定位降噪*/
    public int pendingCount = 0;
    /** 定位降噪后当前定位的item*/
    public FenceItem currentItem;
    /** 边界外定位降噪, 上一次在界外时定位的item*/
    public FenceItem lastOutsideItem;
    /** 暂时机*/
    public boolean paused = false;
    /** 所有的geo fence */
    public GeoFenceIndex fenceManager = new GeoFenceIndex();

    /** 单例初始化*/
    public static SubScenicDetector getInstance() {
        // Double-checked locking; the volatile field stops another thread from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (SubScenicDetector.class) {
                if (instance == null) {
                    instance = new SubScenicDetector();
                }
            }
        }
        return instance;
    }

    /** 通用的景区切换时需要更新地图景区信息，子景点信息及第一次定位时需要切换景点 */
    public synchronized void updateScene(String id, List<FenceItem> items, boolean enabled) {
        // The same scene id keeps the fences, current item and debounce state, and changes only
        // the enabled flag.
        if (sceneId != null && sceneId.equals(id)) {
            //如果景区未切换, 则说明可能只是边界变化
            this.enabled = enabled;
            return;
        }
        //景区切换
        sceneId = id;
        paused = false;
        //缓存初始化
        currentItem = null;
        this.enabled = enabled;
        lastOutsideItem = null;
        resetPending();
        itemsById = new HashMap<>();
        fencesById = new HashMap<>();
        // Items whose fence is null are skipped entirely. For duplicate ids the later item wins in
        // both maps, while every fence still goes into the index.
        if (items != null && !items.isEmpty()) {
            List<GeoFenceIndex.GeoFence> fences = new ArrayList<>();
            for (FenceItem item : items) {
                GeoFenceIndex.GeoFence fence = item.getGeoFence();
                if (fence == null) {
                    continue;
                }
                fences.add(fence);
                itemsById.put(item.getId(), item);
                fencesById.put(item.getId(), fence);
            }
            fenceManager.buildIndex(fences);
        } else {
            // An empty index still counts as rebuilt, so stale fences from the previous scene are
            // dropped.
            fenceManager.buildIndex(new ArrayList<>());
        }
    }

    /** 清除景区导览 */
    public synchronized void clearScene(String sceneId) {
        // A mismatched or stale scene id is ignored, so clearing an old scene cannot wipe a newer
        // one.
        if (this.sceneId != null && this.sceneId.equals(sceneId)) {
            this.sceneId = null;
            paused = false;
            if (itemsById != null) {
                itemsById.clear();
            }
            if (fencesById != null) {
                fencesById.clear();
            }
            if (fenceManager != null) {
                fenceManager.buildIndex(new ArrayList<>());
            }
            currentItem = null;
            lastOutsideItem = null;
            resetPending();
        }
    }

    /** 定位, 判定出可能的展项, 加入定位迟滞*/
    public synchronized FenceItem locateItem(double lat, double lon) {
        if (paused) {
            return null;
        }
        FenceItem nearest = debounceItem(findNearestItem(lat, lon));
        if (enabled) {
            return nearest;
        }
        // With enabled false, a repeat of the last reported item returns null, so callers see only
        // changes: fixes giving A, A, B return A, null, B.
        if (isSameItem(nearest, lastOutsideItem)) {
            return null;
        }
        lastOutsideItem = nearest;
        return nearest;
    }

    /** 切换展项定位, 需要加入迟滞*/
    public final FenceItem debounceItem(FenceItem nearest) {
        long now = System.currentTimeMillis();
        if (isSameItem(nearest, currentItem)) {
            resetPending();
            return currentItem;
        }
        // A different candidate restarts counting, so alternating B, C, B never accumulates.
        if (pendingCount <= 0 || !isSameItem(nearest, pendingItem)) {
            pendingItem = nearest;
            pendingTime = now;
            pendingCount = 1;
            return currentItem;
        }
        pendingCount += 1;
        boolean stable = pendingCount >= 3;
        boolean longEnough = now - pendingTime > 5000;
        if (stable || longEnough) {
            currentItem = nearest;
            resetPending();
        }
        return currentItem;
    }

    public FenceItem getItemById(String id) {
        return itemsById.get(id);
    }

    public String getSceneId() {
        return sceneId;
    }

    /** 判断是否可能定位到展项 */
    public final FenceItem findNearestItem(double lat, double lon) {
        if (!fenceManager.isIndexed()) {
            return null;
        }
        List<GeoFenceIndex.GeoFence> matches = fenceManager.queryFences(lat, lon, 8.0);
        if (matches == null || matches.isEmpty()) {
            // With no match nearby, the current item is kept while the fix is within 20 of its
            // fence, which stops it dropping out at the edge.
            if (currentItem != null) {
                final GeoFenceIndex.GeoFence currentFence = fencesById.get(currentItem.getId());
                if (currentFence != null && fenceManager.distanceTo(lat, lon, currentFence) <= 20) {
                    return currentItem;
                }
            }
            return null;
        }
        GeoFenceIndex.GeoFence nearestFence = matches.get(0);
        LogUtils.debugWithTag("SubScenicDetector", "nearestFence:" + nearestFence.toString());
        double minDistance = fenceManager.distanceTo(lat, lon, nearestFence);
        if (currentItem != null) {
            final GeoFenceIndex.GeoFence currentFence = fencesById.get(currentItem.getId());
            // If the current item's fence is no longer known, nothing is returned, and
            // debounceItem may then move toward null.
            if (currentFence == null) {
                return null;
            }
            double currentDist = currentFence.getFenceId().equals(nearestFence.getFenceId())
                    ? minDistance : fenceManager.distanceTo(lat, lon, currentFence);
            // Another fence takes over only when it is within 1; otherwise the current item stays
            // while within 20 of its own fence.
            if (nearestFence.getFenceId().equals(currentItem.getId()) || minDistance > 1) {
                return currentDist > 20 ? null : currentItem;
            }
            return itemsById.get(nearestFence.getFenceId());
        }
        // With no current item, a fence is entered only within 1, which is stricter than the 20
        // used to stay in one.
        if (minDistance <=  1) {
            return itemsById.get(nearestFence.getFenceId());
        }
        return null;
    }

    public final boolean isSameItem(FenceItem a, FenceItem b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Items are compared by id, not by reference, so reloaded item objects with the same id
        // count as the same.
        return a.getId().equals(b.getId());
    }

    /**
     * Only the active scene can be paused; while paused, locateItem returns null without touching
     * debounce state.
     */
    public synchronized void pause(String sceneId) {
        if (this.sceneId == null || !this.sceneId.equals(sceneId)) {
            return;
        }
        paused = true;
    }

    public synchronized void resume(String sceneId) {
        if (this.sceneId == null || !this.sceneId.equals(sceneId)) {
            return;
        }
        paused = false;
    }

    /**
     * Clears the candidate so that the next differing fix starts a new count from 1.
     */
    public final void resetPending() {
        pendingItem = null;
        pendingTime = 0L;
        pendingCount = 0;
    }
}
