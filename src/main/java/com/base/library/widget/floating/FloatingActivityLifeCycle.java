/*
 * Keeps one process-wide list of FloatingView instances and forwards activity lifecycle events to
 * each of them once registered as the application's callbacks. When an activity starts or resumes,
 * every listed view is attached to it. When it stops, every listed view is detached.
 */
package com.base.library.widget.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FloatingActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

    private static FloatingActivityLifeCycle INSTANCE;

    private FloatingActivityLifeCycle() {
    }

    /**
     * Lazily builds the single instance, checking again inside the class lock so that threads
     * racing on the first call construct only one.
     */
    public static FloatingActivityLifeCycle getInstance() {
        if (INSTANCE == null){
            synchronized (FloatingActivityLifeCycle.class){
                if (INSTANCE == null){
                    INSTANCE = new FloatingActivityLifeCycle();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Duplicates are allowed: a view added twice gets each event twice, and remove drops only its
     * first occurrence.
     */
    List<FloatingView> listFloatingView = new ArrayList<>();

    public void addFloatingView(FloatingView floatingView){
        listFloatingView.add(floatingView);
    }

    public void removeFloatingView(FloatingView floatingView){
        listFloatingView.remove(floatingView);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        for (FloatingView floatingView : listFloatingView){
            floatingView.attach(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Attaching on both start and resume means a view is attached twice to an activity coming
        // to the front.
        for (FloatingView floatingView : listFloatingView){
            floatingView.attach(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Detaching waits for stop, so a paused but still visible activity keeps its views.
        for (FloatingView floatingView : listFloatingView){
            floatingView.detach(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
