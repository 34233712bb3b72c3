/*
 * Schedules LoadSir page switches to run on the main thread after a delay: showing a callback
 * page, optionally after binding a Transport, or showing the success content. Each call creates a
 * main-Looper Handler and posts once, so these methods can be called from any thread. The posted
 * Runnable holds the LoadService until it runs, and nothing here cancels it.
 */
package com.base.library.util;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

public abstract class LoadServiceUtils {

    public static void showDelayed(LoadService loadService, Class pageClass, long delay) {
        showDelayedWithTransport(loadService, pageClass, delay, null);
    }

    public static void showDelayedWithTransport(LoadService loadService, Class pageClass, long delay, Transport transport) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null transport skips binding, so the page is shown as registered.
                if (transport != null) {
                    loadService.setCallBack(pageClass, transport);
                }
                try {
                    // 忽略 showCallback 抛出的 IllegalArgumentException
                    loadService.showCallback(pageClass);
                } catch (IllegalArgumentException ex) {
                }
            }
        }, delay);
    }

    public static void showSuccessDelayed(LoadService loadService, long delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showSuccess();
            }
        }, delay);
    }
}
