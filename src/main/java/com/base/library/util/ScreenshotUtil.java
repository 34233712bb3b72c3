/*
 * capture builds a ScreenshotTask and posts it to the main looper, so the drawing runs on the main
 * thread and capture returns at once. run checks the shared cancelled flag, picks captureList for
 * a RecyclerView and captureView otherwise, and sends the result or any Throwable to the callback.
 * cancel sets the flag and removes the pending post. captureList also checks the flag between
 * items, so a cancel during a long list stops the binding early.
 */
package com.base.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Long screenshots. For a RecyclerView every item of its adapter is bound, laid out at the list's
 * width and drawn one below the other, so the bitmap holds the whole list, not just what is on
 * screen. Any other view is drawn as it is laid out. The work runs on the main thread, posted, so
 * capture returns at once; the callback hears onStart, onProgress (0-100), then onComplete or
 * onError. A cancelled task reports nothing more.
 */
public abstract class ScreenshotUtil {

    public interface ScreenshotCallback {
        void onStart();

        void onComplete(Bitmap bitmap);

        void onError(Throwable e);

        void onProgress(int progress);
    }

    public static ScreenshotTask capture(View view, ScreenshotCallback callback) {
        ScreenshotTask task = new ScreenshotTask(view, callback);
        task.start();
        return task;
    }

    public static class ScreenshotTask implements Runnable {
        private final View view;
        private final ScreenshotCallback callback;
        /**
         * Bound to the main looper, so run executes on the main thread whichever thread called
         * capture.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Volatile because cancel may be called from a thread other than the one running run.
         */
        private volatile boolean cancelled;

        ScreenshotTask(View view, ScreenshotCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        void start() {
            handler.post(this);
        }

        public void cancel() {
            cancelled = true;
            // Drops the run if it has not started; a run already under way stops at its next flag
            // check.
            handler.removeCallbacks(this);
        }

        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // Catches every Throwable, including an OutOfMemoryError from a very tall bitmap, and
            // turns it into onError.
            try {
                if (callback != null) {
                    callback.onStart();
                }
                Bitmap bitmap = view instanceof RecyclerView ? captureList((RecyclerView) view) : captureView(view);
                // A cancel during the capture discards the bitmap and sends no callbacks.
                if (cancelled) {
                    return;
                }
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onComplete(bitmap);
                }
            } catch (Throwable e) {
                if (!cancelled && callback != null) {
                    callback.onError(e);
                }
            }
        }

        private Bitmap captureView(View target) {
            // A view not yet laid out has zero size, and a bitmap cannot be made from it.
            if (target.getWidth() <= 0 || target.getHeight() <= 0) {
                throw new IllegalStateException("view has no size");
            }
            Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White fill, so transparent parts of the views come out white.
            canvas.drawColor(Color.WHITE);
            target.draw(canvas);
            return bitmap;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Bitmap captureList(RecyclerView list) {
            RecyclerView.Adapter adapter = list.getAdapter();
            int width = list.getWidth();
            // With no adapter, no items or no width there is nothing to expand, so the list is
            // drawn as it stands.
            if (adapter == null || adapter.getItemCount() == 0 || width <= 0) {
                return captureView(list);
            }
            int count = adapter.getItemCount();
            List<View> itemViews = new ArrayList<>();
            int totalHeight = 0;
            for (int i = 0; i < count && !cancelled; i++) {
                // A fresh holder for each item, so all item views stay in memory until they are
                // drawn.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                View itemView = holder.itemView;
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // A fixed positive height is used exactly; wrap_content or match_parent (both not
                // above 0) is measured unconstrained to the item's natural height.
                int heightSpec = params != null && params.height > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
                itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                itemViews.add(itemView);
                totalHeight += itemView.getMeasuredHeight();
                if (callback != null) {
                    // Binding fills 0-90; with 3 items this reports 30, 60, 90, and run sends 100
                    // at the end.
                    callback.onProgress((i + 1) * 90 / count);
                }
            }
            if (totalHeight <= 0) {
                throw new IllegalStateException("list items have no height");
            }
            Bitmap bitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            int top = 0;
            // Each item is drawn below the previous one: heights 100 and 150 put the second at top
            // 100 in a 250-high bitmap.
            for (View itemView : itemViews) {
                canvas.save();
                canvas.translate(0, top);
                itemView.draw(canvas);
                canvas.restore();
                top += itemView.getMeasuredHeight();
            }
            return bitmap;
        }
    }
}
