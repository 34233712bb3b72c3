/*
 * Builds the one info window that AMap shows for a marker and hands its content to registered
 * ClusterManager listeners. buildInfoView reuses a single inflated layout, asks each listener in
 * order for a content view and takes the first non-null one. If no listener gives a view, the
 * content area, triangle and close button are hidden. The close button hides the marker's window
 * and informs every listener through onTriggerClose, and the last marker shown is kept so
 * dismissInfoWindow can hide it later.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.zalvarex.common.widget.map.ClusterManager;
import com.zalvarex.tarvel.R;

import java.util.ArrayList;
import java.util.List;

public class ScenicInfoWindowAdapter implements AMap.InfoWindowAdapter {

    public  Context  context;

    public  List<ClusterManager>  infoWindowListeners=new ArrayList<>();

    public View infoView;
    public Marker marker;

    public ScenicInfoWindowAdapter(Context context){
        this.context=context;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // Both AMap hooks return the same fully built view.
        return  buildInfoView(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {

        return  buildInfoView(marker);
    }

    private View buildInfoView(Marker marker){
        this.marker=marker;
        if (infoView == null) {
            // Inflated only once. Every later marker reuses this view, whose content area is
            // cleared below before the new content is added.
            infoView = View.inflate(context, R.layout.travel_layout_scenic_details_window_info, null);
        }
        ViewGroup layoutContext = (ViewGroup) infoView.findViewById(R.id.layoutContext);
        View ivTriangle = infoView.findViewById(R.id.ivTriangle);
        View ivClose = infoView.findViewById(R.id.ivClose);

        layoutContext.removeAllViews();
        View content = collectContent(marker);
        // The listener captures the marker passed in, so the close button acts on the marker this
        // view was last built for.
        ivClose.setOnClickListener(v -> {

            onCloseClicked(marker,v);


        });
        if (content != null) {
            layoutContext.setVisibility(View.VISIBLE);
            ivTriangle.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            // The content's own layout params are replaced with wrap-content FrameLayout params
            // before it is added.
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            layoutContext.addView(content);
        } else {
            layoutContext.setVisibility(View.GONE);
            ivTriangle.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }

        return infoView;
    }


    public View collectContent(Marker marker){
        if(infoWindowListeners!=null){
            // Listener order decides which content wins: once one listener returns a view, the
            // later ones are not asked.
            for (ClusterManager infoWindowListener : infoWindowListeners) {
                View view = infoWindowListener.onPerformWindowInfo(marker);
                if(view!=null){
                    return view;
                }
            }
        }

        return  null;
    }
    private void onCloseClicked(Marker marker, View v) {
        // A removed marker is ignored, so listeners get no close event for it.
        if (marker == null || marker.isRemoved()) {
            return;
        }
        marker.hideInfoWindow();
        notifyClose(marker);

    }


    public void addInfoWindowListener(ClusterManager clusterManager){
        // Duplicates are skipped, so a ClusterManager receives each close event only once.
        if(!infoWindowListeners.contains(clusterManager)){
            infoWindowListeners.add(clusterManager);
        }
    }

    public void notifyClose(Marker marker){
        if(infoWindowListeners!=null){
            for (ClusterManager infoWindowListener : infoWindowListeners) {
                infoWindowListener.onTriggerClose(marker);
            }
        }
    }

    public void dismissInfoWindow(){
        // Acts on the last marker that buildInfoView saw and does nothing if that marker's window
        // is not showing.
        if(marker!=null && marker.isInfoWindowShown()){
            marker.hideInfoWindow();
        }
    }
}
