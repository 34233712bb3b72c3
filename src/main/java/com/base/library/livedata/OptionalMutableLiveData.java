/*
 * Extends MutableLiveData so that observers can choose whether to get the value set before they
 * registered. observe passes straight through and stays sticky. observeNonSticky wraps the
 * observer in an LTLifecycleObserver that remembers the version current at registration and skips
 * deliveries until setValue raises the shared version counter. wrapperMap links each original
 * observer to its wrapper, so removeObserver and removeObservers can find the wrapper, detach it
 * from the owner's lifecycle and remove it from LiveData.
 */
package com.base.library.livedata;

import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OptionalMutableLiveData<T> extends MutableLiveData<T> {

    /**
     * Keys are caller observers and values are their wrappers; only non-sticky registrations are
     * stored.
     */
    public ArrayMap wrapperMap = new ArrayMap();

    public OptionalMutableLiveData() {
        super();
    }

    public OptionalMutableLiveData(T value) {
        super(value);
    }

    //在setValue 和 postValue的时候自增
    public int version = -1;

    public abstract class ObserverWrapper implements Observer<T> {
        /**
         * 这个observer 就是给我们setObserve的第二个参数
         */
        public Observer<T> observer;

        /**
         * 最后一个version，注意这个东西是每一个的observe有一个最后的version
         */
        public int lastVersion = -1;

        /**
         * With hasPostValue false, the wrapper starts at the current version, so the value already
         * held counts as seen.
         */
        public ObserverWrapper(Observer<T> observer, boolean hasPostValue) {
            this.observer = observer;
            if (!hasPostValue) {
                //如果没有历史数据粘性，那么我们修改data的值的时候，就让每一个observe的lastVersion 刷新即可
                lastVersion = version;
            }
        }

        public abstract boolean isOwnedBy(LifecycleOwner owner);

        public abstract void detach();

        /**
         * Example: a LiveData built with an initial value keeps version -1, so a non-sticky
         * observer starts at -1 and skips that value. The next setValue makes the version 0, and
         * that value is delivered once.
         */
        @Override
        public void onChanged(T value) {
            //如果该observer已经收到过最新的版本, 那么我们不再通知
            if (lastVersion >= version) {
                return;
            }
            lastVersion = version;
            observer.onChanged(value);
        }
    }

    /**
     * 注册观察者，只接收注册之后设置的值
     */
    public void observeNonSticky(LifecycleOwner owner, Observer<T> observer) {
        observeInternal(false, owner, observer);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observeInternal(true, owner, observer);
    }

    /**
     * A destroyed owner gets no registration. The wrapper is also added as a lifecycle observer so
     * that it can clean up when the owner is destroyed.
     */
    public void observeInternal(boolean hasPostValue, LifecycleOwner owner, Observer observer) {
        if (hasPostValue) {
            super.observe(owner, observer);
        } else {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            LTLifecycleObserver lifecycleObserver = new LTLifecycleObserver(owner, observer, false);
            wrapperMap.put(observer, lifecycleObserver);
            owner.getLifecycle().addObserver(lifecycleObserver);
            super.observe(owner, lifecycleObserver);
        }
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(observer);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void removeObserver(Observer observer) {
        // Callers pass their own observer; the map turns it into the wrapper that is actually
        // registered with LiveData.
        ObserverWrapper observerWrapper = (ObserverWrapper) wrapperMap.remove(observer);
        if (observerWrapper != null) {
            observerWrapper.detach();
            super.removeObserver(observerWrapper);
            return;
        }
        if (observer instanceof OptionalMutableLiveData.ObserverWrapper) {
            ((ObserverWrapper) observer).detach();
        }
        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(LifecycleOwner owner) {
        // Keys are collected first so that removeObserver does not change wrapperMap while it is
        // being iterated. super.removeObservers then clears the owner's sticky observers.
        List<Observer> ownedObservers = new ArrayList<>();
        for (Map.Entry<Observer, ObserverWrapper> entry : ((Set<Map.Entry<Observer, ObserverWrapper>>) wrapperMap.entrySet())) {
            if (entry.getValue().isOwnedBy(owner)) {
                ownedObservers.add(entry.getKey());
            }
        }
        for (Observer ownedObserver : ownedObservers) {
            removeObserver(ownedObserver);
        }
        super.removeObservers(owner);
    }

    @Override
    public void setValue(T value) {
        // Counting here also covers postValue, since LiveData delivers posted values through
        // setValue on the main thread.
        version++;
        super.setValue(value);
    }

    public class LTLifecycleObserverForever extends OptionalMutableLiveData<T>.LTLifecycleObserver {
        protected LTLifecycleObserverForever() {
            super(null, null, false);
        }
    }

    public class LTLifecycleObserver extends ObserverWrapper implements LifecycleEventObserver {

        public final LifecycleOwner owner;

        public LTLifecycleObserver(LifecycleOwner owner, Observer<T> observer, boolean hasPostValue) {
            super(observer, hasPostValue);
            this.owner = owner;
        }

        @Override
        public void detach() {
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // Removing by the original observer also clears its wrapperMap entry.
                OptionalMutableLiveData.this.removeObserver(observer);
            }
        }

        @Override
        public boolean isOwnedBy(LifecycleOwner owner) {
            return this.owner == owner;
        }

    }

}
