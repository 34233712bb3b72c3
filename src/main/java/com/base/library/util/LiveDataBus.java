/*
 * Process-wide event bus keyed by event name. Each name maps to an OptionalMutableLiveData created
 * on first observe, post delivers a value to that entry, and observers are tied to a
 * LifecycleOwner so they are removed when it is destroyed. When the last observer of a name goes,
 * the entry is dropped and its last value is forgotten.
 */
package com.base.library.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.base.library.livedata.OptionalMutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例消息监听，可用于生命周期中的传值
 */
public class LiveDataBus {

    /**
     * Only observeInternal adds entries; removeObserver deletes an entry once it has no observers
     * left.
     */
    public Map dataMap = new HashMap();
    public static LiveDataBus instance;

    public static synchronized LiveDataBus getInstance() {
        if (instance == null) {
            instance = new LiveDataBus();
        }
        return instance;
    }

    /**
     * 黏性绑定
     *
     * @param eventName
     * @param lifecycleOwner
     * @param observer
     */
    public void observeSticky(String eventName, LifecycleOwner lifecycleOwner, Observer observer) {
        observeInternal(true, eventName, lifecycleOwner, observer);
    }

    public void observeInternal(boolean sticky, String eventName, LifecycleOwner lifecycleOwner, Observer observer) {
        // A null or empty event name is ignored, and nothing is registered.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        if (dataMap.get(eventName) == null) {
            OptionalMutableLiveData liveData = new OptionalMutableLiveData();
            dataMap.put(eventName, liveData);
        }

        ((OptionalMutableLiveData) dataMap.get(eventName)).observeInternal(sticky, lifecycleOwner, observer);
        // Registers a lifecycle observer next to the LiveData observer, so removeObserver runs on
        // destroy and an empty entry is removed from the map.
        LifecycleObserver lifecycleObserver = new LifecycleObserver(eventName, observer);
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * 进行消息的绑定
     *
     * @param eventName
     * @param lifecycleOwner
     * @param observer
     */
    public void observe(String eventName, LifecycleOwner lifecycleOwner, Observer observer) {
        observeInternal(false, eventName, lifecycleOwner, observer);
    }

    /**
     * 发送消息
     *
     * @param eventName
     * @param object
     */
    public void post(String eventName, Object object) {
        // With no entry for the name the value is discarded, so a post made before anyone has
        // observed delivers nothing, even to a later sticky observer.
        MutableLiveData liveData = (MutableLiveData) dataMap.get(eventName);
        if (liveData == null) {
            return;
        }
        // postValue hands the value to the main thread; several posts made before it runs collapse
        // into the last one.
        liveData.postValue(object);
    }

    /**
     * 删除Observer绑定
     *
     * @param eventName
     * @param observer
     */
    public void removeObserver(String eventName, Observer observer) {
        MutableLiveData liveData = (MutableLiveData) dataMap.get(eventName);
        if (liveData == null) {
            return;
        }
        liveData.removeObserver(observer);
        if (!liveData.hasObservers()) {
            dataMap.remove(eventName);
        }
    }

    public class LifecycleObserver implements LifecycleEventObserver {
        public String eventname;
        public Observer observer;

        /**
         * 构造方法
         *
         * @param eventname
         * @param observer
         */
        public LifecycleObserver(String eventname, Observer observer) {
            this.eventname = eventname;
            this.observer = observer;
        }

        /**
         * 方法说明：<br/>
         * 生命周期状态改变时触发
         *
         * @param owner
         * @param event
         */
        @Override
        public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
            // Reacts only when the owner reaches DESTROYED, and then removes this observer by
            // event name.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(eventname, observer);
            }
        }
    }
}
