/*
 * Shows ScenicBean items as AMap markers whose icon is a bitmap rendered from a layout holding the
 * name, a photo and a tag icon. addMarker creates no marker directly; it starts a two-stage Glide
 * chain (photo, then tag icon), and only when the second stage succeeds or fails does
 * addScenicMarker build the marker. Every callback first checks that the bean is still in items,
 * so beans removed while loading never get a marker. updateMarkers diffs the new list against
 * items by uid, removing beans that are gone and adding only the new ones.
 */
package com.zalvarex.travel.widget.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ScenicBean;

import transform.RoundedCornersTransform;
import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ScenicMarkerLayer extends MarkerOverlayManager {
    public Context context;
    public RequestOptions requestOptions;

    public ScenicMarkerLayer(Context context, AMap aMap) {
        super(aMap);
        this.context = context;
        // These options (4 dp corners) apply to the tag icon; the photo uses its own 5 dp
        // transform.
        requestOptions = new RequestOptions();
        requestOptions.transform(new RoundedCornersTransform(DensityUtil.dp2px(context, 4), 0));
    }

    /**
     * Static bridge that the anonymous Glide listener in preloadPhoto uses to call loadTagIcon.
     */
    public static void loadTagIconFor(ScenicMarkerLayer layer, ScenicBean scenicBean, Bitmap image) {
        layer.loadTagIcon(scenicBean, image);
    }

    @Override
    public void addItem(UidItem item) {
        // Items that are not ScenicBean are dropped silently, which keeps the cast in addMarker
        // valid for items added here.
        if (!(item instanceof ScenicBean))
            return;

        super.addItem(item);
    }

    @Override
    public void addMarker(UidItem item) {
        final ScenicBean scenicBean = (ScenicBean) item;

        //preload scenic tag and photo
        preloadPhoto(scenicBean);
    }

    public void addScenicMarker(ScenicBean scenicBean, Bitmap image, Bitmap tag) {
        // The view is never attached; fromView below renders it into the marker bitmap.
        View tmp = View.inflate(context, R.layout.travel_fragment_tour_guide_scenic_marker, null);

        TextView tvName = (TextView) tmp.findViewById(R.id.tvName);
        tvName.setText(scenicBean.name);
        ImageView ivImage = (ImageView) tmp.findViewById(R.id.ivImage);
        // A null photo falls back to the default drawable, and a null tag is set to GONE so it
        // takes no space.
        if (image != null) {
            ivImage.setImageBitmap(image);
        } else {
            ivImage.setImageResource(com.base.library.R.drawable.default_image);
        }
        ImageView ivTag = (ImageView) tmp.findViewById(R.id.ivTag);
        if (tag != null) {
            ivTag.setImageBitmap(tag);
        } else {
            ivTag.setVisibility(View.GONE);
        }

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(tmp);
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(scenicBean.latitude, scenicBean.longitude))
                .icon(bitmapDescriptor);

        Marker marker = map.addMarker(options);
        marker.setObject(scenicBean);

        // The marker pops in by scaling from 0 to full size over 300 ms, overshooting slightly.
        Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        marker.setAnimation(scaleAnimation);
        marker.startAnimation();

        // The marker is registered under the bean's uid in the inherited map and list, so later
        // removal by uid can find it.
        markerMap.put(scenicBean.getItemUid(), marker);
        markers.add(marker);
    }

    public void preloadPhoto(final ScenicBean scenicBean) {
        // The photo is preloaded at 100x100. A failure still moves on to the tag stage, with a
        // null photo.
        Glide.with(context)
                .asBitmap()
                .transform(new RoundedCornersTransform(DensityUtil.dp2px(context, 5), 0))
                .load(scenicBean.getFirstPhoto())
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        if (items.contains(scenicBean))
                            loadTagIconFor(ScenicMarkerLayer.this, scenicBean, null);
                        // Returning true marks the result as handled, so Glide does not pass it on
                        // to the preload target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap tag, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        if (items.contains(scenicBean))
                            loadTagIconFor(ScenicMarkerLayer.this, scenicBean, tag);
                        return true;
                    }
                })
                .preload(100, 100);
    }

    public final void loadTagIcon(final ScenicBean scenicBean, final Bitmap image) {
        // Second stage: the tag icon is loaded at 50x50, then the marker is built with the photo
        // from stage one and the tag, or with a null tag on failure.
        Glide.with(context)
                .asBitmap()
                .load(scenicBean.iconUrl)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        if (items.contains(scenicBean))
                            addScenicMarker(scenicBean, image, null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap tag, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        if (items.contains(scenicBean))
                            addScenicMarker(scenicBean, image, tag);
                        return false;
                    }
                })
                .preload(50, 50);
    }

    /**
     * A null list is ignored. Both lists are copied, so items itself is not changed while it is
     * being matched.
     */
    public void updateMarkers(List scenics) {
        if (scenics == null)
            return;

        List lastList = new ArrayList(items);
        List newList = new ArrayList(scenics);
        for (int i = 0; i < lastList.size(); i++) {
            UidItem scenicLast = (UidItem) lastList.get(i);
            boolean lastOld = true;
            for (int k = 0; k < newList.size(); k++) {
                ScenicBean scenicNew = (ScenicBean) newList.get(k);
                // A matched pair is removed from both copies and i steps back to recheck the
                // shifted slot. Example: items [A,B] and scenics [B,C] remove A, match B, and add
                // [C]. Entries in scenics must be ScenicBean or the cast throws.
                if (scenicNew.getItemUid().equals(scenicLast.getItemUid())) {
                    lastList.remove(i);
                    newList.remove(k);
                    i--;
                    lastOld = false;
                    break;
                }
            }
            if (lastOld)
                removeItem(scenicLast.getItemUid());
        }
        // Only unmatched new beans reach here, so kept markers are not rebuilt. A duplicate uid in
        // scenics is matched once, and its second copy is added.
        addItems(newList);
    }


}
