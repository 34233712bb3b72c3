/*
 * Builds one tall bitmap from every item of a RecyclerView's adapter, including items not
 * currently on screen. startScreenshot creates a ScreenshotTask, and its start() checks the list,
 * calls onStart and queues captureItems on the single shared worker thread. For each position the
 * worker posts ItemRenderRunnable to the main handler to create, bind, measure and lay out a fresh
 * item view, waits for its images, then posts drawViewToBitmap. After each post it blocks on a
 * CountDownLatch, and the view and bitmap come back through one-element arrays. mergeBitmaps
 * stacks the pieces, and progress, completion or errors are posted to the main thread, with the
 * volatile cancelled flag checked between stages.
 */
package com.base.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * RecyclerView 长截图工具
 */
public abstract class TextClickBinder{
    /**
     * There is one worker thread for every task, so screenshots started at the same time run one
     * after another in start() order rather than in parallel.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Item views are created and drawn only through this handler. Every callback except the ones
     * fired inside start() also arrives through it.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    //获取后台线程池
    public static ExecutorService getExecutor(){
        return EXECUTOR;
    }

    //获取主线程Handler
    public static Handler getMainHandler(){
        return MAIN_HANDLER;
    }

    /**
     * The returned task is the handle for cancel(). Validation errors from start() reach the
     * callback before this method returns.
     */
    public static ScreenshotTask startScreenshot(RecyclerView recyclerView,
                                                 TextClickBinder.ScreenshotCallback screenshotCallback) {
        ScreenshotTask task = new ScreenshotTask(recyclerView, screenshotCallback);
        task.start();
        return task;
    }

    /**
     * 长截图回调接口
     */
    public interface ScreenshotCallback{
        void onStart();
        void onProgress(int progress);
        void onComplete(Bitmap bitmap);
        void onError(Throwable throwable);
    }

    public static class ScreenshotTask {
        /**
         * 合成图片的最大高度，避免内存溢出(OOM)
         */
        private static final int MAX_HEIGHT_LIMIT = 30000;

        public final RecyclerView recyclerView;
        public final ScreenshotCallback callback;
        /**
         * Declared volatile so that a cancel() from another thread is seen at the worker's next
         * check.
         */
        public volatile boolean cancelled = false;

        public ScreenshotTask(RecyclerView rv, ScreenshotCallback cb) {
            this.recyclerView = rv;
            this.callback = cb;
        }

        // 取消任务
        public void cancel() {
            // This only raises the flag, and work already posted still runs. A cancel seen between
            // items recycles the collected bitmaps and ends with no callback. One arriving after
            // merging has begun can still reach onComplete with a partial or null bitmap.
            cancelled = true;
            Log.i("ScreenshotUtil", "Screenshot task marked as cancelled.");
        }

        // 检查是否取消
        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * 统一的回调触发
         *
         * @param progress 进度
         */
        public final void notifyProgress(int progress) {
            // These call the callback directly with no null check. captureItems guards against a
            // null callback and calls them only from the main handler.
            callback.onProgress(progress);
        }

        public final void notifyComplete(Bitmap finalBitmap) {
            callback.onComplete(finalBitmap);
        }

        public final void notifyError(Exception e) {
            callback.onError(e);
        }

        /**
         * 等待 item 中的图片加载完成，最多等待 2500 毫秒
         *
         * @param view 对应位置的item，需要检查
         */
        public final void waitForImages(View view){
            // Polls every 100 ms for up to 2500 ms, about 25 rounds, and returns once each
            // ImageView has a drawable. It runs on the worker thread between the render and draw
            // posts.
            List<ImageView> imageViews = collectImageViews(view);
            // A null view also lands here, because collectImageViews finds nothing in it.
            if (imageViews.isEmpty()) return;

            long start = System.currentTimeMillis();
            // A timeout just moves on to drawing with whatever drawables are set.
            while (System.currentTimeMillis() - start < 2500L && !isCancelled()){
                //检查是不是还有空图
                boolean allLoaded = true;
                for (ImageView imageView : imageViews){
                    if (imageView.getDrawable() == null) {
                        allLoaded = false;
                        break;
                    }
                }
                //如果全部加载了，直接返回
                if (allLoaded) return;

                //还有没加载图的
                try{
                    Thread.sleep(100);
                } catch (InterruptedException e){
                    // An interrupt ends the wait, and the item is still drawn afterwards.
                    break;
                }
            }
        }

        /**
         * 获取View中所有图片View
         * @param root view
         * @return 所有子ImageView（递归）
         */
        public final List<ImageView> collectImageViews(View root){
            // Depth-first walk: an ImageView is collected as a leaf, a ViewGroup's children are
            // visited in index order, and any other view adds nothing.
            List<ImageView> imageViews = new ArrayList<>();

            if (root instanceof ImageView) {
                imageViews.add((ImageView) root);
            } else if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                for (int i = 0; i < group.getChildCount(); i++) {
                    imageViews.addAll(collectImageViews(group.getChildAt(i)));
                }
            }
            return imageViews;
        }

        public final void renderItem(RecyclerView.Adapter adapter,
                                int position, int width, View[] outView, CountDownLatch latch) {
            try {
                // Runs on the main thread. A new holder is created and bound for every position
                // instead of reusing visible rows, so off-screen items render too.
                int viewType = adapter.getItemViewType(position);
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, viewType);
                adapter.onBindViewHolder(holder, position);

                View view = holder.itemView;
                // The width is fixed to the list's width and the height is UNSPECIFIED, so the
                // item reports its full natural height. Layout at the origin makes draw() paint
                // from the bitmap's top-left.
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                outView[0] = view;
            } finally {
                // Counted down in finally so the worker's await returns even if binding throws. In
                // that case outView[0] stays null.
                latch.countDown();
            }
        }

        /**
         * Runs on the main thread. A view measured at zero height leaves bitmapHolder[0] null, and
         * captureItems then skips it without adding any height.
         */
        public static void drawViewToBitmap(View[] viewHolder, int width, Bitmap[] bitmapHolder, CountDownLatch doneLatch) {
            try {
                View view = viewHolder[0];
                int height = view.getMeasuredHeight();

                if (height > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Clears to transparent so any area the view does not paint stays see-through
                    // in the merged image.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    view.draw(canvas);

                    bitmapHolder[0] = bitmap;
                }
            } finally {
                doneLatch.countDown();
            }
        }

        /**
         * 在后台线程逐项渲染 item 并合成长图
         *
         * @param itemCount item 数量
         * @param adapter adapter
         * @param width width
         */
        public final void captureItems(int itemCount, RecyclerView.Adapter adapter, int width) {
            // At most one item view exists at a time. The latch's countDown/await orders the main
            // thread's writes to the arrays before the worker reads them.
            List<Bitmap> bitmaps = new ArrayList<>();
            int totalHeight = 0;

            /* 逐项渲染 item 为 Bitmap 并合成  */
            try {
                for (int i = 0; i < itemCount; i++) {
                    // 检查是否取消
                    if (isCancelled()) {
                        recycleBitmaps(bitmaps);
                        return;
                    }

                    // 渲染 item 为 View
                    CountDownLatch latch = new CountDownLatch(1);
                    View[] viewHolder = new View[1];

                    // 在主线程创建、绑定并测量 item 视图
                    getMainHandler().post(new ItemRenderRunnable(this, adapter, i, width, viewHolder, latch));

                    latch.await();

                    if (isCancelled()) {
                        recycleBitmaps(bitmaps);
                        return;
                    }

                    //等待图片加载完成
                    waitForImages(viewHolder[0]);

                    CountDownLatch drawLatch = new CountDownLatch(1);
                    Bitmap[] bitmapHolder = new Bitmap[1];
                    getMainHandler().post(() -> drawViewToBitmap(viewHolder, width, bitmapHolder, drawLatch));

                    drawLatch.await();

                    Bitmap bitmap = bitmapHolder[0];

                    // 限制高度防止 OOM
                    if (bitmap != null) {
                        bitmaps.add(bitmap);
                        totalHeight += bitmapHolder[0].getHeight();

                        // The bitmap that crosses the limit is kept. For example, heights 20000
                        // then 15000 give 35000: the loop stops, mergeBitmaps clamps to 30000 and
                        // draws only the first, and the lower 10000 pixels stay transparent.
                        if (totalHeight > MAX_HEIGHT_LIMIT) {
                            Log.e("ScreenshotUtil", "Height exceeds MAX_HEIGHT_LIMIT, stopping at index: " + i);
                            break;
                        }
                    }

                    // 更新进度
                    int progress = (int) (((float) (i + 1) / itemCount) * 100);
                    if (callback != null) {
                        getMainHandler().post(() -> notifyProgress(progress));
                    }
                }

                if (isCancelled()) {
                    recycleBitmaps(bitmaps);
                    return;
                }

                // This is null when no item produced a bitmap or a cancel has arrived meanwhile,
                // and onComplete then receives null.
                Bitmap mergedBitmap = mergeBitmaps(width, totalHeight, bitmaps);

                if (callback != null) {
                    getMainHandler().post(() -> notifyComplete(mergedBitmap));
                }
            } catch (Exception e){
                recycleBitmaps(bitmaps);

                if (callback != null) {
                    //回调异常
                    getMainHandler().post(() -> notifyError(e));
                }
            }
        }

        /**
         * 合并位图，尝试防止 OOM
         *
         * @param totalWidth 宽度
         * @param totalHeight 高度
         * @param bitmaps 待合并Bitmap
         * @return 合并的
         */
        public final Bitmap mergeBitmaps(int totalWidth, int totalHeight, List<Bitmap> bitmaps) {
            // 已取消或没有可合并的图片
            if (bitmaps.isEmpty() || isCancelled()) {
                return null;
            }
            // 限制总图高度
            totalHeight = Math.min(totalHeight, ScreenshotTask.MAX_HEIGHT_LIMIT);

            // 合成时检查取消，及时中断
            Bitmap mergedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            float height = 0;
            // Stacks the bitmaps top to bottom in list order, stopping at the first one that would
            // run past the clamped height. Each drawn bitmap is recycled, so it must not be used
            // again.
            for (Bitmap bitmap : bitmaps) {
                // 检查是否取消
                if (isCancelled() || (height + bitmap.getHeight() > totalHeight)) {
                    break;
                }

                canvas.drawBitmap(bitmap, 0, height, null);
                height += bitmap.getHeight();
                bitmap.recycle(); // 绘制后立即回收
            }
            return mergedBitmap;
        }

        /**
         * Skips null or already recycled entries, so it accepts a list that mergeBitmaps partly
         * recycled. Clearing the list makes a repeated call do nothing.
         */
        public final void recycleBitmaps(List<Bitmap> bitmaps){
            for (Bitmap b : bitmaps) {
                if (b != null && !b.isRecycled()) b.recycle();
            }
            bitmaps.clear();
        }

        public void start() {
            // Runs on the calling thread, so validation errors and onStart are delivered there
            // synchronously.
            if (recyclerView == null || recyclerView.getAdapter() == null) {
                if (callback != null) {
                    callback.onError(new NullPointerException("RecyclerView or Adapter is null"));
                }
                return;
            }

            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int itemCount = adapter.getItemCount();
            //优先使用布局后的宽度，否则使用测量宽度
            int width;
            // getWidth is 0 before the first layout pass, so falling back to the measured width
            // allows capture once the list has been measured.
            if (recyclerView.getWidth() > 0) {
                width = recyclerView.getWidth();
            } else {
                width = recyclerView.getMeasuredWidth();
            }

            if (itemCount == 0 || width <= 0) {
                if (callback != null) {
                    callback.onError(new Exception("RecyclerView is empty or width is 0"));
                }
                return;
            }

            if (callback != null) {
                callback.onStart();
            }

            // 逐项渲染 item 为 Bitmap 并合成
            getExecutor().execute(() -> captureItems(itemCount, adapter, width));
        }
    }
}
