/*
 * Carries one item's render request to the main thread. The fields hold the task, adapter,
 * position, target width, a one-element output array and a latch, and run() passes them unchanged
 * to ScreenshotTask.renderItem, which fills views[0] and counts the latch down.
 */
package com.base.library.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;

public final class ItemRenderRunnable implements Runnable {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int width;
    public final View[] views;
    public final CountDownLatch latch;
    public final TextClickBinder.ScreenshotTask task;

    public ItemRenderRunnable(TextClickBinder.ScreenshotTask task,
                       RecyclerView.Adapter adapter,
                       int position, int width,
                       View[] views, CountDownLatch latch) {
        this.task = task;
        this.adapter = adapter;
        this.position = position;
        this.width = width;
        this.views = views;
        this.latch = latch;
    }

    @Override
    public final void run() {
        this.task.renderItem(adapter, position, width, views, latch);
    }
}
