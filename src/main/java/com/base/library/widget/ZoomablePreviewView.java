/*
 * Wraps a CameraX PreviewView that fills this frame and turns touches into zoom and focus
 * requests. Pinch and quick-scale gestures multiply one shared zoom ratio, which is clamped to the
 * 1 to 10 range. A double tap toggles that ratio between 1x and 2x, and a single tap turns the
 * touch position into a MeteringPoint. The view never drives the camera itself: it only reports
 * new ratios and focus points to the registered OnZoomListener. Without a listener, gestures leave
 * the ratio unchanged, but setZoomRatio still stores its value.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.MeteringPoint;
import androidx.camera.view.PreviewView;

public class ZoomablePreviewView extends FrameLayout {
    private PreviewView previewView;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    /**
     * Shared by pinch, double tap and setZoomRatio. Pinch and setZoomRatio keep it within
     * MIN_ZOOM_RATIO..MAX_ZOOM_RATIO, and double tap only sets it to 1 or 2.
     */
    private float currentZoomRatio = 1f;
    private static final float MIN_ZOOM_RATIO = 1f;
    private static final float MAX_ZOOM_RATIO = 10f;

    private OnZoomListener zoomListener;

    public interface OnZoomListener {
        void onZoomChanged(float zoomRatio);
        void onFocusRequested(MeteringPoint meteringPoint);
    }
    /**
     * Any ratio within 0.1 of 1 counts as unzoomed, so 1.05 goes to 2, while 1.5 or 2 goes back to
     * 1. With no listener the ratio is not touched.
     */
    private void handleDoubleTap() {
        if (zoomListener != null) {
            if (Math.abs(currentZoomRatio - 1f) < 0.1f) {
                currentZoomRatio = 2f;
            } else {
                currentZoomRatio = 1f;
            }
            zoomListener.onZoomChanged(currentZoomRatio);
        }
    }

    public ZoomablePreviewView(Context context) {
        super(context);
        init();
    }

    public ZoomablePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomablePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this, so the child preview, both detectors and the touch routing
     * exist before any public method runs.
     */
    private void init() {
        previewView = new PreviewView(getContext());
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        addView(previewView, params);

        scaleGestureDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    // Collects scale factors from events skipped by the threshold or the interval,
                    // so small steps are not lost. For example, factors 1.004 and 1.008 give about
                    // 1.012, which passes 0.01 and turns a ratio of 2 into about 2.024.
                    private float accumulatedScale = 1f;
                    private long lastZoomTime = 0;
                    private static final float SCALE_THRESHOLD = 0.01f;
                    // With 16 ms between updates, the listener hears at most about 62 zoom changes
                    // per second.
                    private static final long MIN_ZOOM_INTERVAL = 16;

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (zoomListener != null) {
                            long currentTime = System.currentTimeMillis();
                            float scale = detector.getScaleFactor();
                            accumulatedScale *= scale;

                            // 缩放变化超过阈值且超过最小间隔才触发
                            if (Math.abs(accumulatedScale - 1f) > SCALE_THRESHOLD
                                    && currentTime - lastZoomTime > MIN_ZOOM_INTERVAL) {

                                // 应用累积的缩放
                                currentZoomRatio *= accumulatedScale;
                                // The accumulated scale is reset after the clamp, so pinching past
                                // 10 stores no extra scale that would have to be undone.
                                currentZoomRatio = Math.max(MIN_ZOOM_RATIO,
                                        Math.min(currentZoomRatio, MAX_ZOOM_RATIO));

                                zoomListener.onZoomChanged(currentZoomRatio);

                                // 重置累积缩放和时间戳
                                accumulatedScale = 1f;
                                lastZoomTime = currentTime;
                            }
                        }
                        // Returning true marks the event as handled, so the detector reports each
                        // next factor relative to this event instead of accumulating on its own.
                        return true;
                    }
                });
        // Also allows zooming by double-tapping and then dragging with one finger.
        scaleGestureDetector.setQuickScaleEnabled(true);

        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // 双击在1倍与2倍缩放之间切换
                        handleDoubleTap();
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                        if (zoomListener != null) {
                            // The preview's factory maps view coordinates into its own metering
                            // space, which depends on the preview's current layout and scale type.
                            MeteringPoint point = previewView.getMeteringPointFactory()
                                    .createPoint(e.getX(), e.getY());
                            zoomListener.onFocusRequested(point);
                        }
                        return true;
                    }
                });

        // Every event goes to both detectors, scale first. Returning true consumes the whole
        // stream, so later events of a gesture keep arriving here.
        setOnTouchListener((view, event) -> {
            scaleGestureDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }

    public void setImplementationMode(PreviewView.ImplementationMode mode) {
        previewView.setImplementationMode(mode);
    }

    public void setScaleType(PreviewView.ScaleType scaleType) {
        previewView.setScaleType(scaleType);
    }

    /**
     * Out-of-range input is clamped: 12 becomes 10 and 0.5 becomes 1. The value is stored even
     * when no listener is set.
     */
    public void setZoomRatio(float zoomRatio) {
        currentZoomRatio = Math.max(MIN_ZOOM_RATIO,
                Math.min(zoomRatio, MAX_ZOOM_RATIO));
        if (zoomListener != null) {
            zoomListener.onZoomChanged(currentZoomRatio);
        }
    }

    public float getCurrentZoomRatio() {
        return currentZoomRatio;
    }

    public PreviewView getPreviewView() {
        return previewView;
    }

    /**
     * Passing null turns off all gesture zoom and focus reporting.
     */
    public void setOnZoomListener(OnZoomListener listener) {
        this.zoomListener = listener;
    }
}
