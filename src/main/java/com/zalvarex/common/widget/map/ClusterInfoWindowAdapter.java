/*
 * Supplies one shared info-window view for map markers and fills its content slot from registered
 * listeners. When the map asks for a window, buildInfoWindow records the marker, empties the slot
 * and takes the first non-null view a listener returns. It also wires the close button through the
 * OnClickInterceptor aspect. A close click hides the window and passes the marker to every
 * listener's onTriggerClose.
 */
package com.zalvarex.common.widget.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.common.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义路线地址窗口
 *
 */

public class ClusterInfoWindowAdapter implements AMap.InfoWindowAdapter {
    /**
     * Describes the close button's setOnClickListener call; the static initializer builds it
     * before any window can be built.
     */
    public static JoinPoint.StaticPart setOnClickListenerStaticPart;
    public Context context;
    public Marker currentMarker;
    public View contentView;
    /**
     * Asked in registration order, which decides whose view wins when more than one listener
     * answers.
     */
    public List<ClusterInfoWindowListener> listeners = new ArrayList<>();

    static {
        initStaticJoinPoints();
    }

    public ClusterInfoWindowAdapter(Context context) {
        this.context = context;
    }

    /*AspectJ 切入点：关闭按钮的 setOnClickListener 调用*/
    public static void initStaticJoinPoints() {
        Factory factory = new Factory("CustomizeRouteWindowAdapter.java", ClusterInfoWindowAdapter.class);
        setOnClickListenerStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                        "void"), 51);
    }

    public static final void setViewClickListener(ClusterInfoWindowAdapter adapter, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public void addListener(ClusterInfoWindowListener listener) {
        // Duplicates are judged by equals, so a listener registered twice is still asked and
        // notified only once.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);

    }


    public View collectInfoWindowView(Marker marker) {

        if (listeners != null) {
            for (ClusterInfoWindowListener listener : listeners) {
                View v = listener.onPerformWindowInfo(marker);

                if (v != null) {
                    return v;
                }

            }
        }

        return null;
    }

    public void hideCurrentInfoWindow() {
        // Does nothing when no window was built yet or the last one is already hidden.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    /*触发关闭*/
    public final void onCloseClicked(final Marker marker, View v) {
        // A marker taken off the map while its window was open is ignored, so listeners never hear
        // of a close on a removed marker.
        if (marker == null || marker.isRemoved()) {
            return;
        }
        marker.hideInfoWindow();
        notifyClose(marker);
    }


    public void notifyClose(Marker marker) {
        if (listeners != null) {
            for (ClusterInfoWindowListener listener : listeners) {
                listener.onTriggerClose(marker);
            }
        }
    }

    //地图会首先判断 getInfoWindow 方法，如果 getInfoWindow 方法返回 null，则继续判断 getInfoContents 方法，如果该方法返回 null，则使用默认的信息窗口。
    @Override
    public View getInfoContents(Marker marker) {

        return buildInfoWindow(marker);
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // buildInfoWindow never returns null, so the map takes this view and does not fall through
        // to getInfoContents for these markers.
        return buildInfoWindow(marker);
    }

    /*创建信息窗口*/
    public final View buildInfoWindow(final Marker marker) {

        // Remembered so hideCurrentInfoWindow can close the window built most recently.
        currentMarker = marker;


        // Inflated once and reused for every marker, so only one window's contents exist at a
        // time.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.travel_layout_customize_route_window_info, null);
        }

        ViewGroup layoutContext = contentView.findViewById(R.id.layoutContext);
        View ivClose = contentView.findViewById(R.id.ivClose);

        // Drops the previous marker's content before the listeners are asked again.
        layoutContext.removeAllViews();

        View content = collectInfoWindowView(marker);

        // 经 OnClickInterceptor 切面设置关闭按钮的点击事件
        View.OnClickListener listener = v -> onCloseClicked(marker, v);
        // The listener is not set directly: the interceptor gets a closure whose run calls
        // setViewClickListener, so the close button receives its listener only when the around
        // advice proceeds.
        JoinPoint joinPoint = Factory.makeJP(setOnClickListenerStaticPart, this, ivClose, listener);
        OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                new ViewClickClosure(new Object[]{this, ivClose, listener, joinPoint}).linkClosureAndJoinPoint(4113),
                ivClose, listener);

        if (content != null) {
            layoutContext.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutContext.addView(content);
        } else {
            // With no content from any listener, the slot and close button are hidden, but the
            // empty frame is still returned and shown.
            layoutContext.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }


        return contentView;
    }


    /**
     * onPerformWindowInfo returns null to let the next listener answer.
     */
    public interface ClusterInfoWindowListener {
        View onPerformWindowInfo(Marker marker);

        void onTriggerClose(Marker marker);
    }
}
