/*
 * Tracks which registered audio types are playing and which are waiting, and decides between them
 * by integer priority. Callers register a LocationAudioType for each type id, report state with
 * changePlaying, and mark a wish to play with setWaitTag. Each real state change runs
 * triggerChangeListener. When nothing is playing, it offers the highest-priority waiting type as
 * the global pending type, notifies listeners, and then clears the offer, so a listener must call
 * claimGlobalPendingAudio inside its callback to take it. Forced interruption and resume requests
 * are only passed on to registered callbacks, which do the stopping themselves.
 */
package com.zalvarex.travel.audio.strategy;

import com.base.library.util.LogUtils;
import com.zalvarex.travel.util.OrderedMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述:目前播放类型的记录的类
 */
public class AudioCoordinatorManage {
    public static final String TAG = "AudioCoordinatorManage";

    /**
     * These are the interrupt kinds passed to OnForcedInterruption; requestForcedInterruption
     * drops any other value without notifying anyone.
     */
    public static final int FORCE_INTERRUPT_TYPE_STOP = 1;//关闭播放
    public static final int FORCE_INTERRUPT_TYPE_PAUSE = 2;//暂停播放
    public static final int FORCE_INTERRUPT_TYPE_SINGLE_STOP = 3;//停止播放

    /**
     * Volatile so that other threads passing the unlocked check in getInstance see a fully
     * constructed instance.
     */
    private static volatile AudioCoordinatorManage instance;

    /**
     * Holds the type id offered to listeners while triggerChangeListener runs and is null at all
     * other times; during that run it also stays null if something is playing or nothing is
     * waiting.
     */
    private String globalPendingType = null;

    // 监听集合
    private final List<OnPlayingChangeListener> onPlayingChangeListenerList = new CopyOnWriteArrayList<>();

    /**
     * Copy-on-write lists let registration and the dispatch loops run without this object's lock;
     * each loop iterates a snapshot, so a callback that unregisters itself does not disturb the
     * current pass.
     */
    private final List<OnForcedInterruption> onForcedInterruptionList = new CopyOnWriteArrayList<>();

    /**
     * 按类型记录的语音类型
     */
    private final OrderedMap locationAudioTypes = new OrderedMap();

    private AudioCoordinatorManage() {

    }

    public static AudioCoordinatorManage getInstance() {
        if (instance == null) {
            synchronized (AudioCoordinatorManage.class) {
                if (instance == null) {
                    instance = new AudioCoordinatorManage();
                }
            }
        }
        return instance;
    }

    /**
     * 获取等待的优先级高的语音类型
     *
     * @return 可播放的语音
     */
    private synchronized String getNextWaitingType() {
        // Only types with a non-null waitTag compete, and the strict greater-than keeps the first
        // one met when priorities are equal. Example: A (priority 2, waiting), B (5, waiting) and
        // C (9, not waiting) give B.
        List<LocationAudioType> audioTypes = locationAudioTypes.values();
        if (audioTypes == null || audioTypes.isEmpty()) {
            return null;
        }
        LocationAudioType maxPriorityType = null;
        for (LocationAudioType audioType : audioTypes) {
            if (audioType.waitTag == null) {
                continue;
            }
            if(maxPriorityType==null||audioType.priority > maxPriorityType.priority){
                maxPriorityType = audioType;
            }
        }
        return maxPriorityType != null ? maxPriorityType.typeId : null;
    }


    public synchronized void addLocationAudioType(LocationAudioType audioType) {
        // An object without a typeId is ignored, since the id is its lookup key.
        if (audioType == null || audioType.typeId == null) return;
        locationAudioTypes.put(audioType.typeId, audioType);
    }


    /**
     * 添加强制中断的回调，中断操作由回调方完成，这里只负责通知
     */
    public void addOnForcedInterruption(OnForcedInterruption interruption) {
        if (interruption == null) {
            return;
        }
        if (onForcedInterruptionList.contains(interruption)) {
            return;
        }
        onForcedInterruptionList.add(interruption);
    }


    /**
     * 登记监听
     */
    public void addOnPlayingChangeListener(OnPlayingChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (onPlayingChangeListenerList.contains(listener)) {
            return;
        }
        onPlayingChangeListenerList.add(listener);
    }


    public synchronized void changePlaying(String playType, boolean playing) {
        LocationAudioType audioType = (LocationAudioType) locationAudioTypes.get(playType);

        if (audioType == null) {
            return;
        }

        // Reporting the state a type already has does nothing, so listeners hear only real
        // transitions; unregistered types are ignored as well.
        if (audioType.isPlaying == playing) {
            return;
        }

        audioType.isPlaying = playing;
        LogUtils.errorWithTag(TAG, "AudioStateChanged: " + playType + " -> " + playing);
        triggerChangeListener();
    }


    /**
     * Succeeds only for the first caller whose ids include the current pending type. It returns a
     * copy carrying typeId, priority and waitTag, with isPlaying left false. It then clears both
     * the pending type and the stored waitTag, so later claimants in the same notification get
     * null and the type no longer competes in getNextWaitingType.
     */
    public synchronized LocationAudioType claimGlobalPendingAudio(String... pendingTypes) {
        if (globalPendingType == null) return null;
        boolean find = false;//判断是否认领了可以播放的类型
        for (String pendingType : pendingTypes) {
            if (pendingType.equals(globalPendingType)) {
                find = true;
                break;
            }
        }
        if (!find) {
            return null;
        }
        LocationAudioType cur = (LocationAudioType) locationAudioTypes.get(globalPendingType);
        LocationAudioType result = new LocationAudioType(cur.typeId, cur.priority);
        result.waitTag = cur.waitTag;
        globalPendingType = null;
        cur.waitTag = null;
        return result;
    }


    /**
     * 获取正在播放的模块数
     *
     * @return 模块数
     */
    public synchronized int getPlayingNum() {
        int count = 0;
        List<LocationAudioType> audioTypes = locationAudioTypes.values();
        if (audioTypes == null) return count;

        for (LocationAudioType type : audioTypes) {
            if (type.isPlaying) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取正在播放的模块
     *
     * @return 模块名
     */
    public synchronized String[] getPlayingType() {
        List<String> result = new ArrayList<>();
        List<LocationAudioType> audioTypes = locationAudioTypes.values();
        if (audioTypes == null) {
            return result.toArray(new String[]{});
        }

        for (LocationAudioType type : audioTypes) {
            if (type.isPlaying) {
                result.add(type.typeId);
            }
        }
        return result.toArray(new String[]{});
    }

    public synchronized Object getWaitTag(String playType) {
        LocationAudioType audioType = (LocationAudioType) locationAudioTypes.get(playType);
        if (audioType == null) {
            return null;
        }
        return audioType.waitTag;
    }

    /**
     * 判断播放通道指定时,是否有比指定通道优先级更高的在播放
     */
    public synchronized boolean hasHigherPriorityPlaying(String playType) {
        LocationAudioType target = (LocationAudioType) locationAudioTypes.get(playType);
        // An unregistered type is never reported as blocked.
        if (target == null) {
            return false;
        }

        List<LocationAudioType> audioTypes = locationAudioTypes.values();
        if (audioTypes == null) {
            return false;
        }
        for (LocationAudioType audioType : audioTypes) {
            if (audioType.typeId.equals(playType)) {
                continue;
            }
            // 如果这个优先级高,且状态为播放状态,代表这个位置无法播放
            if (audioType.isPlaying && audioType.priority > target.priority) {
                return true;
            }
        }
        return false;
    }


    public synchronized boolean isIdle() {
        return getPlayingNum() == 0;
    }


    public synchronized boolean isPlaying(String playType) {
        LocationAudioType audioType = (LocationAudioType) locationAudioTypes.get(playType);
        if (audioType == null) {
            return false;
        }
        return audioType.isPlaying;
    }


    public synchronized void removeLocationAudioType(String playType) {
        locationAudioTypes.remove(playType);
    }


    public void removeOnForcedInterruption(OnForcedInterruption interruption) {
        if (interruption == null) {
            return;
        }
        onForcedInterruptionList.remove(interruption);
    }


    public void removeOnPlayingChangeListener(OnPlayingChangeListener listener) {
        if (listener == null) {
            return;
        }
        onPlayingChangeListenerList.remove(listener);
    }


    /**
     * Not synchronized; callbacks run on the caller's thread, and toType reaches them as their
     * selfType parameter.
     */
    public void requestForcedInterruption(String fromType, String toType, int interruptType) {
        //校验是否为支持的操作
        switch (interruptType) {
            case FORCE_INTERRUPT_TYPE_STOP:
            case FORCE_INTERRUPT_TYPE_PAUSE:
            case FORCE_INTERRUPT_TYPE_SINGLE_STOP:
                break;
            default:
                return;
        }

        for (OnForcedInterruption interruption : onForcedInterruptionList) {
            if (interruption == null) {
                continue;
            }
            interruption.onForcedInterruption(fromType, toType, interruptType);
        }
    }


    /**
     * Resume goes to every callback with no interrupt-type check; each one decides whether it had
     * paused.
     */
    public void requestResumeAfterForcedInterruption(String fromType) {
        for (OnForcedInterruption interruption : onForcedInterruptionList) {
            if (interruption == null) {
                continue;
            }
            interruption.onForcedInterruptionResume(fromType);
        }

    }

    /**
     * A non-null tag enters the type into the next waiting selection, but setting it notifies
     * nobody, so it only takes effect at the next playing-state transition.
     */
    public synchronized void setWaitTag(String playType, Object tag) {
        LocationAudioType audioType = (LocationAudioType) locationAudioTypes.get(playType);
        if (audioType == null) {
            return;
        }
        audioType.waitTag = tag;
        LogUtils.errorWithTag(TAG, "setWaitTag---" + playType);
    }


    public void triggerChangeListener() {
        synchronized (this) {
            synchronized (this) {
                // A waiting type is offered only when nothing is playing; otherwise any leftover
                // pending value is cleared.
                if (isIdle()) {
                    this.globalPendingType = getNextWaitingType();
                } else {
                    this.globalPendingType = null;
                }
            }

            // Listeners run while this object's monitor is held; Java monitors are reentrant, so
            // they can call claimGlobalPendingAudio and other synchronized methods on this thread,
            // while other threads wait until dispatch ends.
            for (OnPlayingChangeListener listener : onPlayingChangeListenerList) {
                if (listener == null) {
                    continue;
                }
                listener.onPlayingChange();
            }

            synchronized (this) {
                // Cleared after dispatch so an unclaimed offer cannot be taken later; the type
                // keeps its waitTag and is offered again at the next transition to idle.
                this.globalPendingType = null;
            }
        }

    }


    /**
     * 定位播放的类型
     */
    public static class LocationAudioType {
        /**
         * Key in the manager's map; priority is compared as a plain int, higher wins, and it is 0
         * when the one-argument constructor is used.
         */
        public String typeId;
        public int priority;

        /**
         * 是否正在播放
         */
        public boolean isPlaying;

        /**
         * 等待播放的标记
         */
        public Object waitTag;

        public LocationAudioType(String typeId) {
            this.typeId = typeId;
            this.priority = 0; // 默认优先级
        }

        public LocationAudioType(String typeId, int priority) {
            this.typeId = typeId;
            this.priority = priority;
        }
    }


    public interface OnForcedInterruption {
        /**
         * 接收到中断事件，判断自己是否需要中断
         *
         * @param fromType 发起中断请求的类型
         * @param interruptType 中断类型
         */
        void onForcedInterruption(String fromType, String selfType, int interruptType);

        /**
         * 接收到中断恢复事件，如果自己暂停了就继续播放
         *
         * @param fromType 发起中断恢复请求的类型
         */
        void onForcedInterruptionResume(String fromType);
    }

    /**
     * Called after each real playing-state change, with no arguments; implementations read state
     * such as isIdle or claimGlobalPendingAudio from inside the callback.
     */
    public interface OnPlayingChangeListener {
        void onPlayingChange();
    }

}
