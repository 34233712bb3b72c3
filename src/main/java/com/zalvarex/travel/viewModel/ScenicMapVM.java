/*
 * Holds one map state, a MapEvent, in LiveData. Every public update copies the current event, runs
 * one static setter on the copy and publishes the copy, so observers always get a new object. Each
 * setter sets the mode and clears the fields the mode does not use, so a point never lingers
 * beside a line. Line and stops appear together only in setLineAndStops.
 */
package com.zalvarex.travel.viewModel;

import com.amap.api.maps.model.LatLng;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.bean.ScenicLineData;

import java.util.List;

import event.MapEvent;

public class ScenicMapVM extends BaseViewModel {
    public OptionalMutableLiveData<MapEvent> stateLiveData = new OptionalMutableLiveData<>(new MapEvent());

    // --- 对用户公开的、干净的API ---

    /**
     * 点亮/更新一个单点。
     */
    public void updatePoint(MapEvent.MapEventType type, LatLng point) {
        applyUpdate(event -> setPointState(type, point, event));
    }

    /**
     * 点亮/更新一条线。
     */
    public void updateLine(MapEvent.MapEventType type, ScenicLineData line) {
        applyUpdate(event -> setLineState(type, line, event));
    }

    public void updateLineAndStops(MapEvent.MapEventType type, ScenicLineData line, List stops) {
        applyUpdate(event -> setLineAndStops(type, line, stops, event));
    }

    /**
     * 清除指定模式的地图事件。
     */
    public void clearIfCurrent(MapEvent.MapEventType typeToClear) {
        // Clears only when the given mode is still current, so a stale request cannot wipe a newer
        // state. It relies on the state set up at construction.
        if (stateLiveData.getValue().type == typeToClear) {
            applyUpdate(event -> resetState(event));
        }
    }

    /**
     * 获取当前生效的模式。
     */
    public MapEvent.MapEventType getCurrentMode() {
        return stateLiveData.getValue().type;
    }

    public interface StateUpdater { void apply(MapEvent event); }

    /**
     * Works on a copy so that an event already given to observers is never changed under them.
     * setValue means this must be called on the main thread.
     */
    public final void applyUpdate(StateUpdater updater) {
        // 1. 拿出旧状态
        MapEvent oldState = stateLiveData.getValue();
        // 2. 复制
        MapEvent newState = (oldState == null ? new MapEvent() : oldState).copy();
        // 3. 在副本上应用修改
        updater.apply(newState);
        // 4. 发送新状态
        stateLiveData.setValue(newState);
    }

    /**
     * Point mode drops any line and stops left from an earlier mode.
     */
    public static void setPointState(MapEvent.MapEventType type, LatLng point, MapEvent event){
        event.type = type;
        event.point = point;
        event.line = null;
        event.stops = null;
    }
    public static void setLineState(MapEvent.MapEventType type, ScenicLineData line, MapEvent event){
        event.type = type;
        event.line = line;
        event.stops = null;
        event.point = null;
    }

    public static void setLineAndStops(MapEvent.MapEventType type, ScenicLineData line, List stops, MapEvent event){
        event.type = type;
        event.line = line;
        event.stops = stops;
        event.point = null;
    }

    /**
     * Sets mode NONE and clears every field. clearIfCurrent applies this to a copy.
     */
    public static void resetState(MapEvent event){
        event.type = MapEvent.MapEventType.NONE;
        event.line = null;
        event.point = null;
        event.stops = null;
    }
}
