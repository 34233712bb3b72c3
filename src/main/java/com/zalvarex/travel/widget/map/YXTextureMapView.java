/*
 * Replaces AMap's own pinch zoom with zoom driven by a ScaleGestureDetector, followed by a short
 * inertia animation. dispatchTouchEvent passes every event to the detector first. onScale turns
 * each scale factor into a zoom step clamped to ±0.15, moves the camera around the pinch focus and
 * records the step in a five-slot ring buffer. On finger up or cancel, the average of the recorded
 * non-zero steps starts animateZoomInertia, which keeps zooming in shrinking steps for 500 ms.
 * Zoom start, progress and end go to the single zoomListener and then to each registered listener.
 */
package com.zalvarex.travel.widget.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.base.library.util.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

public class YXTextureMapView extends TextureMapView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Holds the last clamped step from onScale and is reset only on ACTION_DOWN, so a non-zero
     * value at ACTION_UP means this gesture scaled.
     */
    public float zoomDelta = 0;
    public ScaleGestureDetector detector;
    public Point focusPoint = null;
    /**
     * Set by onScale and cleared on up or cancel; it is used to send zoomEnd when no inertia runs.
     */
    public boolean scaling = false;

    // 惯性动画相关
    public ValueAnimator zoomAnimator;
    /**
     * Zeros mark empty slots, so a real step of exactly zero is not counted in the average.
     */
    public float[] scaleHistory = new float[5]; // 保存最近5次缩放增量
    public int historyIndex = 0;

    // 缩放监听器
    public ZoomListener zoomListener;
    public List<ZoomListener> scaleListeners = new ArrayList<>();

    public interface ZoomListener {
        void zooming(float newZoom);
        void zoomStart();
        void zoomEnd(float finalZoom);
    }

    public YXTextureMapView(Context context) {
        super(context);
        initScaleDetector(context);
    }

    public YXTextureMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScaleDetector(context);
    }

    public YXTextureMapView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initScaleDetector(context);
    }

    public final void initScaleDetector(Context context) {
        detector = new ScaleGestureDetector(context, this);
        try {
            Field field;
            // mMinSpan is the smallest finger span the detector accepts; setting it to 1 lets
            // pinches with fingers close together start scaling. From P through VANILLA_ICE_CREAM
            // the field is found through HiddenApiBypass, below P through plain reflection, and on
            // newer releases it is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                field = null;
                for (Object candidate : HiddenApiBypass.getInstanceFields(detector.getClass())) {
                    if ("mMinSpan".equals(((Field) candidate).getName())) {
                        field = (Field) candidate;
                        break;
                    }
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                field = detector.getClass().getDeclaredField("mMinSpan");
            } else {
                field = null;
            }
            if (field != null) {
                field.setAccessible(true);
                field.set(detector, 1);
            }
            // This call sits inside the try, so if the reflection throws, quick scale keeps its
            // default and the failure is only logged.
            detector.setQuickScaleEnabled(true);
        } catch (Exception e) {
            LogUtils.info("初始化缩放检测器异常: " + e.getMessage());
        }
    }

    public void addOnScaleListener(ZoomListener zoomListener) {
        // Duplicates are ignored, and removing a listener that was never added does nothing.
        if (!scaleListeners.contains(zoomListener)) {
            scaleListeners.add(zoomListener);
        }
    }

    public void removeOnScaleListener(ZoomListener zoomListener) {
        if (scaleListeners.contains(zoomListener)) {
            scaleListeners.remove(zoomListener);
        }
    }

    public void setOnScaleListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting the map as scrollable in every direction lets parents that check canScroll*
        // leave the gestures to the map.
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event, including those consumed below, so its state stays
        // consistent.
        detector.onTouchEvent(event);

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 取消正在进行的惯性动画
                cancelZoomAnimator();
                // 重置缩放状态
                zoomDelta = 0;
                focusPoint = null;
                resetScaleHistory();
                break;

            case MotionEvent.ACTION_MOVE:
                // Returning true without calling super keeps move events from reaching the map
                // during a pinch, so the map does not pan under the fingers.
                if (detector.isInProgress()) {
                    // 双指缩放优先级高于地图平移
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zoomDelta != 0) {
                    // When inertia runs, it ends the zoom through its animator listener. zoomEnd
                    // is sent directly here only when the gesture scaled but left zoomDelta at 0.
                    animateZoomInertia(computeAverageDelta());
                } else if (scaling) {
                    notifyZoomEnd(getMap().getCameraPosition().zoom);
                }
                scaling = false;
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scaling = true;
        float scaleFactor = detector.getScaleFactor();
        // Example: a factor of 1.05 gives a step of 0.05; 1.4 gives 0.4, clamped to 0.15; 0.7
        // gives -0.3, clamped to -0.15.
        float computedDelta = clampScaleDelta(scaleFactor);

        // 记录缩放历史用于惯性计算
        recordScaleDelta(computedDelta);

        zoomDelta = computedDelta;
        focusPoint = new Point((int)detector.getFocusX(), (int)detector.getFocusY());

        // zoomBy adds the step to the current zoom around the focus point, so each onScale call
        // zooms a little further.
        getMap().moveCamera(CameraUpdateFactory.zoomBy(computedDelta, focusPoint));
        notifyZooming(getMap().getCameraPosition().zoom);

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Clears the steps of any earlier pinch so the inertia average uses only this gesture.
        resetScaleHistory();
        notifyZoomStart();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // 结束逻辑统一放在dispatchTouchEvent中处理
    }

    public final void recordScaleDelta(float delta) {
        scaleHistory[historyIndex] = delta;
        // After five records the index wraps from 4 back to 0, so only the last five steps are
        // kept.
        historyIndex = (historyIndex + 1) % scaleHistory.length;
    }

    public final void resetScaleHistory() {
        for (int i = 0; i < scaleHistory.length; i++) {
            scaleHistory[i] = 0f;
        }
        historyIndex = 0;
    }

    public final float computeAverageDelta() {
        float sum = 0;
        int count = 0;
        for (float val : scaleHistory) {
            if (val != 0) {
                sum += val;
                count++;
            }
        }
        // Example: a history of 0.1, 0.05, 0, 0, 0 averages the two non-zero steps to 0.075. With
        // every slot at zero it falls back to zoomDelta.
        return count > 0 ? sum / count : zoomDelta;
    }

    public final float clampScaleDelta(float factor) {
        float delta = (factor - 1.0f) * 1.0f;
        return Math.max(-0.15f, Math.min(0.15f, delta));
    }

    public final void animateZoomInertia(float initialDelta) {
        cancelZoomAnimator();

        // The animation runs from 80% of the average step down to 0, so 0.075 starts at 0.06. Each
        // frame's value is applied as another zoomBy, so the total extra zoom is the sum of the
        // frame values, not the start value.
        zoomAnimator = ValueAnimator.ofFloat(initialDelta * 0.8f, 0f);
        zoomAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        zoomAnimator.setDuration(500);

        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public boolean first = true;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The first update is skipped, so zooming resumes with the second frame's already
                // reduced value.
                if (first) {
                    first = false;
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                // Uses focusPoint from the last onScale. A new ACTION_DOWN cancels the animator
                // before it clears that point.
                if (focusPoint != null && getMap() != null) {
                    getMap().moveCamera(CameraUpdateFactory.zoomBy(value, focusPoint));
                }
            }
        });

        // zoomEnd is sent once, on end or on cancel, so a new touch that interrupts inertia still
        // closes the zoom.
        zoomAnimator.addListener(new AnimatorListenerAdapter() {
            public boolean canceled = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!canceled) {
                    notifyZoomEnd(getMap().getCameraPosition().zoom);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Marks the cancel so that the onAnimationEnd ValueAnimator also calls after a
                // cancel does not send a second zoomEnd.
                canceled = true;
                notifyZoomEnd(getMap().getCameraPosition().zoom);
            }
        });

        zoomAnimator.start();
    }

    public final void cancelZoomAnimator() {
        // Only a running animator is cancelled and dropped; a finished one stays referenced until
        // the next call replaces it.
        if (zoomAnimator != null && zoomAnimator.isRunning()) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
    }

    /**
     * For each of the three events, the single zoomListener is notified before the registered
     * list.
     */
    public void notifyZooming(float newZoom) {
        if (zoomListener != null) {
            zoomListener.zooming(newZoom);
        }
        for (ZoomListener listener : scaleListeners) {
            listener.zooming(newZoom);
        }
    }

    public void notifyZoomStart() {
        if (zoomListener != null) {
            zoomListener.zoomStart();
        }
        for (ZoomListener listener : scaleListeners) {
            listener.zoomStart();
        }
    }

    public void notifyZoomEnd(float finalZoom) {
        if (zoomListener != null) {
            zoomListener.zoomEnd(finalZoom);
        }
        for (ZoomListener listener : scaleListeners) {
            listener.zoomEnd(finalZoom);
        }
    }
}
