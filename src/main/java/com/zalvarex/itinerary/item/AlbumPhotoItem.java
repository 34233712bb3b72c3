/*
 * Renders one cell of an album station's photo grid: an add-photo tile when the adapter data is
 * null, otherwise the loaded photo with a visible delete view. bindHolder picks the case, builds
 * the click listener, and hands the setOnClickListener call to OnClickInterceptor's around advice
 * together with an AlbumPhotoImageClickClosure or AlbumPhotoViewClickClosure. Each closure's run
 * performs the real assignment through applyImageClickListener or applyViewClickListener. Clicks
 * go through addClick or view_click to the PhotoActionListener, which is read from the field at
 * click time, so setListener may also be called after binding.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AlbumPhotoItem extends DefaultAdapter.AdapterItem {

    /**
     * Static join-point descriptions for the two setOnClickListener calls. They are filled once by
     * the static initializer before any bind, and Factory.makeJP pairs them with the target view
     * and listener on each bind.
     */
    public static JoinPoint.StaticPart imageClickJoinPoint;
    public static JoinPoint.StaticPart deleteClickJoinPoint;

    /**
     * Receives add and photo clicks; while it is null, clicks do nothing.
     */
    public PhotoActionListener listener;
    public TravelAlbumBean.TravelAlbumItem album;
    public TravelAlbumBean.DetailItem detail;

    static {
        initJoinPoints();
    }

    /**
     * The photo info becomes the adapter data; passing null makes this item the add-photo tile.
     */
    public AlbumPhotoItem(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail, TravelAlbumBean.PhotoInfo photoInfo) {
        super(R.layout.item_ablum_photo, photoInfo, 0);
        this.album = album;
        this.detail = detail;
    }

    /**
     * Each static part describes a method-call to setOnClickListener taking a
     * View.OnClickListener: on ImageView for the add tile and on View for the delete view.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ItineraryAlbumPhotoItem.java", AlbumPhotoItem.class);
        imageClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l",
                "", "void"), 34);
        deleteClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 42);
    }

    /**
     * Reached from AlbumPhotoImageClickClosure.run, so the listener is attached only if the
     * interceptor's advice runs the closure.
     */
    public static final void applyImageClickListener(AlbumPhotoItem item, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void applyViewClickListener(AlbumPhotoItem item, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding o, int position) {
        try {
            View delete = holder.itemView.findViewById(R.id.ivDelete);
            ImageView imageView = holder.itemView.findViewById(R.id.ivImg);

            // Null data selects the add tile: a camera icon, a hidden delete view, and the click
            // listener on the image.
            TravelAlbumBean.PhotoInfo photoInfo = (TravelAlbumBean.PhotoInfo) getData();
            if (photoInfo == null) {
                imageView.setImageResource(R.mipmap.icon_takephoto);
                delete.setVisibility(View.GONE);
                // 点击监听经 OnClickInterceptor 切面设置
                View.OnClickListener clickListener = v -> addClick(v);
                // The state array lists this item, the view, the listener and the join point in
                // the order the closure's run casts them.
                JoinPoint joinPoint = Factory.makeJP(imageClickJoinPoint, this, imageView, clickListener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                Object[] state = {this, imageView, clickListener, joinPoint};
                interceptor.aroundViewSetOnClickListener(new AlbumPhotoImageClickClosure(state).linkClosureAndJoinPoint(4113), imageView, clickListener);
            } else {
                // Photo case: the image is loaded from the long URL and the delete view is shown.
                // The listener goes on the delete view, not the image, and its click reports
                // onPhotoClick with this photo.
                ImageViewAttrAdapter.loadImage(imageView, photoInfo.getLongUrl());
                delete.setVisibility(View.VISIBLE);
                View.OnClickListener clickListener = v -> view_click(photoInfo, v);
                JoinPoint joinPoint = Factory.makeJP(deleteClickJoinPoint, this, delete, clickListener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                Object[] state = {this, delete, clickListener, joinPoint};
                interceptor.aroundViewSetOnClickListener(new AlbumPhotoViewClickClosure(state).linkClosureAndJoinPoint(4113), delete, clickListener);
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked or not, unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Passes the album and station detail to onAddPhoto.
     */
    private void addClick(View v) {
        if (listener != null) {
            listener.onAddPhoto(album, detail);
        }
    }

    public final void view_click(TravelAlbumBean.PhotoInfo bean, View v) {
        if (listener != null) {
            listener.onPhotoClick(album, detail, bean);
        }
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Throws the given Throwable unwrapped by casting it to an inferred unchecked type. The
     * RuntimeException return type only lets callers write throw rethrow(t) so the catch block
     * ends in a throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface PhotoActionListener {
        void onAddPhoto(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail);

        void onPhotoClick(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail, TravelAlbumBean.PhotoInfo data);
    }
}
