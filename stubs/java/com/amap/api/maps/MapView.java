/*
 * Stand-in for AMap's MapView: the real one hosts the native OpenGL map engine (libAMapSDK) on
 * a GLSurfaceView, which can't run on the host JVM. This one is a plain FrameLayout that owns a
 * stand-in AMap, draws what the code put on the map, opens info windows as child views and turns
 * touches into pans and clicks.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map;

    public MapView(Context context) {
        super(context);
        map = TextureMapView.init(this);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = TextureMapView.init(this);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = TextureMapView.init(this);
    }


    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
        map.onCreate(savedInstanceState);
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        map.onDestroy();
    }

    public final void onLowMemory() {
    }

    public final void onSaveInstanceState(Bundle outState) {
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutInfoWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}
