/*
 * Shows a scenic image in an ImageView through Glide as the non-interactive form of the mini map.
 * Only showImage and hide change the view; the location, angle, audio and lifecycle calls do
 * nothing.
 */
package com.zalvarex.travel.widget.miniMap;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.audio.AudioItem;

public class StaticMapDisplay implements MiniMapDisplay {
    private ImageView staticImageView;
    private Context context;
    private View container;
    private LatLngBounds bounds;

    public StaticMapDisplay(Context context, View staticImageView) {
        this.context = context;
        this.container = staticImageView;
        // findViewById also matches the view itself, so when the passed view has this id, both
        // fields refer to the same view.
        this.staticImageView = this.container.findViewById(R.id.ivStaticMap);
    }

    @Override
    public void showAt(LatLng latLng,float zoom) {
        //do nothing
    }

    @Override
    public void setLocation(LatLng location) {
        //nothing
    }

    @Override
    public void setAngle(float angle) {
        //nothing
    }

    @Override
    public void showImage(String url, LatLngBounds bounds, float zoom) {
        this.bounds = bounds;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        } else {
            staticImageView.setVisibility(View.VISIBLE);
        }
        // A null or empty URL makes the view visible but keeps whatever image was loaded before.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Dark gray shows while loading and when loading fails; centerCrop fills the view and
        // crops the edges that do not fit.
        Glide.with(context)
                .load(url)
                .placeholder(android.R.color.darker_gray)
                .error(android.R.color.darker_gray)
                .centerCrop()
                .into(staticImageView);

    }

    @Override
    public void showAudio(AudioItem item) {
        //do nothing
    }

    public void release() {
        // 静态图片没有需要释放的资源
    }

    @Override
    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        } else {
            staticImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // 静态图片不需要处理Map的生命周期
    }

    @Override
    public void onResume() {
        // 静态图片不需要处理Map的生命周期
    }

}
