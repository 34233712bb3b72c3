/*
 * Renders a view into an ARGB_8888 bitmap, either immediately at its current size or
 * asynchronously at a chosen width. captureAsync chains the steps across threads. On the main
 * thread it calls onStart and lays the view out at the exact target width with unbounded height.
 * On an IO thread it polls the view's ImageViews for up to 3 seconds until each has a drawable.
 * Back on the main thread it measures again and draws the bitmap. The bitmap goes to
 * CaptureCallback.onCaptured, and errors go to onError.
 */
package com.base.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/*
  用途：视图截图工具类
 */
public abstract class ViewCaptureUtils {

    /**
     * 回调接口
     */
    public interface CaptureCallback {
        void onStart(); // 开始处理时回调

        void onCaptured(Bitmap bitmap); // 截图成功时回调

        void onError(Throwable throwable);  // 发生错误时回调
    }

    /**
     * 执行异步截图
     */
    public static Disposable captureAsync(View view, int targetWidth, CaptureCallback callback) {
        // The first observeOn moves prepareView to the main thread, even when this is called from
        // another thread. Disposing the returned Disposable stops the remaining steps and
        // callbacks.
        return Observable.just(view).observeOn(AndroidSchedulers.mainThread()).doOnNext(v -> prepareView(callback, targetWidth, v)).observeOn(Schedulers.io()).map(v -> areImagesLoaded(v)).observeOn(AndroidSchedulers.mainThread()).subscribe(imagesLoaded -> captureMeasured(view, targetWidth, callback, imagesLoaded), throwable -> notifyError(callback, throwable));
    }

    /**
     * 同步截图方法
     */
    public static Bitmap captureView(View view) {
        // A null view, or one not yet laid out, returns null instead of throwing.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 递归收集视图中的所有 ImageView
     */
    public static List findImageViews(View view) {
        // Walks the tree depth-first and keeps ImageViews in child order; other leaf views add
        // nothing.
        List imageViews = new ArrayList<>();
        if (view instanceof ImageView) {
            imageViews.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                imageViews.addAll(findImageViews(group.getChildAt(i)));
            }
        }
        return imageViews;
    }

    /**
     * 准备视图
     */
    public static void prepareView(CaptureCallback callback, int targetWidth, View view) {
        if (callback != null) {
            callback.onStart();
        }
        // Lays the view out at the target width before the IO step inspects its ImageViews.
        measureAndLayout(view, targetWidth);
    }

    /**
     * 检查图片加载
     */
    public static Boolean areImagesLoaded(View view) {
        // Runs on the IO thread, so ImageView.getDrawable is read off the main thread.
        return waitForImages(view);
    }

    /**
     * 测量后截图
     */
    public static void captureMeasured(View view, int targetWidth, CaptureCallback callback, Boolean imagesLoaded) {
        try {
            // A second measure picks up size changes from drawables set while waiting.
            measureAndLayout(view, targetWidth);
            // A measured width or height of 0, for example with targetWidth 0, makes createBitmap
            // throw IllegalArgumentException, which the catch below routes to onError.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            view.draw(canvas);
            if (callback != null) {
                callback.onCaptured(bitmap);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    /**
     * 错误通知
     */
    public static void notifyError(CaptureCallback callback, Throwable e) {
        // Receives errors thrown by any step in the captureAsync chain.
        if (callback != null) {
            callback.onError(e);
        }
    }

    /**
     * 测量布局
     */
    public static void measureAndLayout(View view, int targetWidth) {
        // Example: targetWidth 1080 fixes the width at exactly 1080 px and lets the height grow to
        // whatever the content needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Places the view at the origin with its measured size, so draw() paints into a bitmap of
        // exactly that size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 图片加载等待
     */
    public static boolean waitForImages(View view) {
        // With no ImageViews the wait ends at once with true.
        List<ImageView> imageViews = findImageViews(view);
        if (imageViews.isEmpty()) {
            return true;
        }
        long startTime = System.currentTimeMillis();
        long timeout = 3000;
        // Polls every 50 ms for up to 3000 ms, or about 60 checks; a timeout returns false.
        while (System.currentTimeMillis() - startTime < timeout) {
            boolean allLoaded = true;
            for (ImageView imageView : imageViews) {
                // The check stops at the first ImageView without a drawable.
                if (imageView.getDrawable() == null) {
                    allLoaded = false;
                    break;
                }
            }
            if (allLoaded) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early with false.
                return false;
            }
        }
        return false;
    }
}
