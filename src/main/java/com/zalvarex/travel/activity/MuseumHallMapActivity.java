/*
 * Shows one museum exhibition hall on an AMap map: a downloaded floor-plan bitmap placed as a
 * ground overlay, showpiece markers grouped by a MuseumClusterOverlay, a floor or hall picker, and
 * an audio-guide bar kept in step with the AudioService LiveData streams. Hall data arrives
 * through MuseumHallMapVM LiveData, and a successful initial or switched load goes to refreshAll,
 * which redraws the audio bar, overlay, camera bounds, clusters, layer tips and floor list in that
 * order. A map tap slides the title panel, floor list and audio bar in or out together, and the
 * target state is kept as a Boolean tag on layoutTitle. A progress dialog covers loading, and
 * dismissing it while no hall is loaded finishes the activity.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.GlideProgressInterceptor;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumHallMapBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumHallFloorBean;
import com.zalvarex.travel.bean.MuseumHallMapData;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.dialog.MuseumFloorHallListDialog;
import com.zalvarex.travel.dialog.MuseumMoreToolsDialog;
import com.zalvarex.travel.dialog.ScenicSpotPreviewImageDialog;
import com.zalvarex.travel.dialog.TravelProgressDialog;
import com.zalvarex.travel.util.GeoBoundsUtil;
import com.zalvarex.travel.util.MapBoundsUtil;
import com.zalvarex.travel.viewModel.MuseumHallMapVM;
import com.zalvarex.travel.viewModel.ScenicCollectVM;
import com.zalvarex.travel.widget.map.ImageTileProvider;
import com.zalvarex.travel.widget.map.MuseumClusterOverlay;
import com.zalvarex.travel.widget.map.ZoomLevelListener;

import app.travel.map.ResizeTransformation;

import app.audio.floating.AudioFloatingViewController;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import com.zalvarex.module.unimp.BR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The DisableFloatings annotation marks the "floating_audio" floating view with DEFAULT_HIDE, and
 * onFloatingAttachShowing then decides case by case whether that view may appear over this screen.
 */
@UnstableApi
@DisableFloatings(
        value = {@DisableFloating(name = "floating_audio",type = DisableFloatingType.DEFAULT_HIDE)}
)
public class MuseumHallMapActivity extends BaseActivity implements FloatingView.OnFloatingListener {
    // Static, so a positive initialLevel from one hall's map data stays in force for later halls
    // and later instances of this activity until another positive value replaces it; it starts at
    // 17.
    public static float initialZoomLevel = 17.0F;
    // Tile layer built from an ImageTileProvider with all-null arguments at zIndex 0, which keeps
    // it beneath the floor-plan ground overlay added at zIndex 1.
    public TileOverlay tileOverlay;
    // Floor-plan overlay; it stays null until the first bitmap arrives, and loadMapOverlay removes
    // it before each new load.
    public GroundOverlay groundOverlay;
    // Created lazily by refreshClusters, so the marker, audio and VIP callbacks that can fire
    // earlier all null-check it.
    public MuseumClusterOverlay clusterManager;
    // Kept so a new panel toggle can cancel the running animation before starting its own.
    public AnimatorSet panelAnimatorSet;
    // Non-null only while the dialog is on screen; dismissLoading clears it so the next
    // showLoading builds and shows a fresh dialog.
    public TravelProgressDialog loadingDialog;
    // Built in setupExtraClicks, registered in onStart and removed in onStop; isAudioObserving
    // stops onStart from registering it twice.
    public Observer audioStateObserver;
    public boolean isAudioObserving = false;

    public TravelActivityMuseumHallMapBinding viewBinding;
    public ScenicCollectVM scenicCollectVM;
    public MuseumHallMapVM museumHallMapVM;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_museum_hall_map;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The hall id is read from the "exhibitionId" extra and is later replaced whenever another
        // hall loads successfully.
        museumHallMapVM.museumId = intent.getStringExtra("museumId");
        museumHallMapVM.hallId = intent.getStringExtra("exhibitionId");
    }

    @Override
    public void initData() {
        scenicCollectVM = getViewModel(ScenicCollectVM.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewBinding = (TravelActivityMuseumHallMapBinding) getViewDataBinding();
        // 高度为状态栏高度的顶部占位
        ConstraintLayout.LayoutParams mapParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext));
        // Pinning the placeholder to the parent's top and start makes it cover exactly the
        // status-bar strip that the transparent status bar set in onCreate leaves over the
        // content.
        mapParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        mapParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        viewBinding.blurTarget.setLayoutParams(mapParams);
        setupBlurBar();
        setupMap(savedInstanceState);
        museumHallMapVM = getViewModel(MuseumHallMapVM.class);
    }

    private void setupBlurBar() {
        // On Android 12 and later the blur view renders a live blur of the root content with a
        // white overlay, using the window background to clear each frame; older versions get a
        // static bitmap background instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            Drawable windowDrawable = this.getWindow().getDecorView().getBackground();
            viewBinding.audioBarLayout.blurView.setupWith((ViewGroup) viewBinding.getRoot())
                    .setOverlayColor(Color.parseColor("#ffffff"))
                    .setFrameClearDrawable(windowDrawable)
                    .setBlurRadius(15f);

        }else{
            viewBinding.audioBarLayout.audioControlLayout.setBackgroundResource(R.mipmap.travel_bg_scenic_audio_bar);
        }
        viewBinding.audioBarLayout.blurView.setClipToOutline(true);
        // The outline is made taller than the view by one corner radius, so its lower rounded
        // corners fall outside the view and are clipped away; with a 10dp radius of, say, 30px on
        // a 180px-high bar the rect spans 0 to 210, leaving only the top corners rounded.
        viewBinding.audioBarLayout.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int cornerRadius = DensityUtil.dp2px(mContext,10);
                outline.setRoundRect(0, 0, view.getWidth(),
                        view.getHeight() + cornerRadius, cornerRadius);
            }
        });
        // 拦截点击，避免穿透到地图
        viewBinding.audioBarLayout.blurView.setOnClickListener((v) -> {
        });
    }

    private void setupMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before its map is used; the rest
        // of its lifecycle is forwarded in onResume, onPause, onSaveInstanceState and onDestroy
        // below.
        viewBinding.map.onCreate(savedInstanceState);
        viewBinding.map.getMap();
        UiSettings uiSettings = viewBinding.map.getMap().getUiSettings();
        // Zoom buttons, rotation and tilt are turned off so the flat floor-plan image keeps its
        // orientation and is only panned and pinch-zoomed.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        viewBinding.map.getMap().setMyLocationEnabled(false);
        viewBinding.map.getMap().showMapText(false);
        // Pinch-scale events go to a ZoomLevelListener that is given the map and context.
        viewBinding.map.setOnScaleListener(new ZoomLevelListener(viewBinding.map.getMap(), mContext));
        tileOverlay = viewBinding.map.getMap().addTileOverlay(
                new TileOverlayOptions().tileProvider(new ImageTileProvider(null,null,null,null)).zIndex(0));
        // A marker tap is first offered to the cluster overlay; returning true consumes it, while
        // false leaves AMap to do its default marker handling.
        viewBinding.map.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (clusterManager != null) {
                    if(clusterManager.onPerformClick(marker)){
                        return true;
                    }
                }
                return false;
            }
        });
        // Toggles the panel: an absent tag means it was never animated, so the first tap hides it
        // (tag null, then false), and the next tap reads false and shows it again.
        viewBinding.map.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(viewBinding.layoutTitle.getTag()==null) {
                    animatePanel(false);
                }else{
                    animatePanel(!(Boolean) viewBinding.layoutTitle.getTag());
                }
            }
        });

    }

    @Override
    public void initViewData() {
        // The collect view model is keyed by the museum id.
        scenicCollectVM.setScenicId(museumHallMapVM.museumId);
        // Data loading drives the dialog up to 40 with animation; the image download in
        // loadMapOverlay later covers 50 to 100.
        if(!museumHallMapVM.isHallSubscribed(museumHallMapVM.hallId)) {
            showLoading(40, true);
        }
        // Observing with this activity as owner ties the callback to its lifecycle; onMuseumLoaded
        // then calls refreshAll on success.
        museumHallMapVM.loadHallLive(museumHallMapVM.hallId).observe(this, this::onMuseumLoaded);
        museumHallMapVM.checkVip();
    }

    // A failed first load leaves nothing to show, so the dialog is dismissed, the message is
    // toasted and the activity finishes.
    public final void onMuseumLoaded(IResultData resultData) {
        if (resultData.isSuccess()) {
            refreshAll();
        }else {
            dismissLoading();
            ToastUtils.showToast(mContext, resultData.getMessage());
            finish();
        }
    }



    // Each timer tick only redraws the two progress rings.
    private void onTimerChanged(AudioTime audioTime) {
        updateProgressBar();
    }

    // A successful showpiece result only rebuilds the floor list; a failure is ignored.
    private void onShowpiecesResult(IResultData resultData){
        if(resultData.isSuccess()) {
            refreshFloorList();
        }
    }


    // Unlike onMuseumLoaded, a failure here keeps the activity open on the previously shown hall,
    // and hallId is only replaced after success.
    public final void onExhibitionLoaded(String hallId,IResultData resultData) {
        if (resultData.isSuccess()) {
            museumHallMapVM.hallId = hallId;
            // Audio from another hall that is not currently playing (paused or idle) is stopped
            // when switching halls, while audio that is still playing is left running.
            if(museumHallMapVM.isMuseumAudioActive()&&!museumHallMapVM.isHallAudioPlaying(museumHallMapVM.hallId) && !AudioControllerUtil.isPlay()){
                AudioControllerUtil.stop(mContext);
            }
            refreshAll();
        }else{
            dismissLoading();
            showToast(resultData.getMessage());
        }
    }

    // Confines the camera to the hall's scenic scope, widened to the screen's aspect ratio, and
    // then moves the camera to the start position at initialZoomLevel.
    private void applyMapBounds() {
        if (museumHallMapVM.hall == null) {
            return;
        }
        MuseumHallMapData mapData = museumHallMapVM.hall.museumMapRes;
        // An initialLevel of zero or less keeps the previous zoom level.
        if (mapData != null && mapData.initialLevel > 0) {
            initialZoomLevel = mapData.initialLevel;
        }
        AMap aMap = viewBinding.map.getMap();
        List<double[]> scenicScope = null;
        if (mapData != null && mapData.getScenicScope() != null) {
            scenicScope = mapData.getScenicScope();
        }
        if(scenicScope==null){
            return;
        }
        // For a 1080 by 2340 screen the ratio is about 0.46, which computeViewBounds uses to fit
        // the scope to the screen shape.
        final float screenRatio = (float) DensityUtil.getScreenWidth(mContext) / DensityUtil.getScreenHeight(mContext);
        List<LatLng> bounds = GeoBoundsUtil.computeViewBounds(scenicScope, screenRatio, 0, -1);
        // The first two returned points are used as the corners that bound the camera limits.
        LatLngBounds mapBounds = new LatLngBounds.Builder().include(bounds.get(0)).include(bounds.get(1)).build();
        aMap.setMapStatusLimits(mapBounds);
        LatLng center = MapBoundsUtil.getCenter(mapBounds);
        float zoom = initialZoomLevel;
        LatLng target = center;
        // The configured center is used only when both coordinates are nonzero; a zero in either
        // falls back to the center of the limit bounds.
        if (mapData != null && mapData.centerLatitude != 0 && mapData.centerLongitude != 0) {
            target = new LatLng(mapData.centerLatitude, mapData.centerLongitude);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    // locationBased picks loadMapLive, used by the refresh button and after location permission is
    // granted, instead of loadHallLive; both report to onExhibitionLoaded.
    public final void loadMuseumData(String hallId, boolean locationBased) {
        if(!museumHallMapVM.isHallSubscribed(museumHallMapVM.hallId)) {
            showLoading(40, true);
        }
        // The requested hallId is captured so onExhibitionLoaded can store it only once the load
        // succeeds.
        Observer<IResultData> observer = resultData -> onExhibitionLoaded(hallId, resultData);
        if (locationBased) {
            museumHallMapVM.loadMapLive(hallId).observe(this, observer);
        } else {
            museumHallMapVM.loadHallLive(hallId).observe(this, observer);
        }
    }

    // Redraws the whole screen for museumHallMapVM.hall; called after every successful hall load.
    public void refreshAll() {
        if(museumHallMapVM.isMuseumAudioActive()&&!museumHallMapVM.isHallAudioPlaying(museumHallMapVM.hallId) && !AudioControllerUtil.isPlay()){
            AudioControllerUtil.stop(this);
        }
        refreshAudioBar();
        // loadMapOverlay returns true only when an image download has started, and the Glide
        // callback then closes the dialog; in every other case it is closed here.
        if (!loadMapOverlay()) {
            dismissLoading();
        }
        viewBinding.setData(museumHallMapVM.hall);
        applyMapBounds();
        refreshClusters();
        updateLayerTips();
        // Floors are requested once while the list is empty; otherwise the existing list is
        // redrawn for the new hall.
        if(StringUtils.isEmptyList(museumHallMapVM.floors)){
            museumHallMapVM.loadFloors();
        }else{
            refreshFloorList();
        }
    }

    // Chooses the item to show, preferring the player's current audio item and falling back to an
    // AudioItem tag on the current MediaItem when this hall's audio is active, then draws one of
    // three states: museum audio playing, museum audio inactive in the player, or no museum audio.
    private void refreshAudioBar() {
        AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
        MediaItem mediaItem = AudioControllerUtil.getCurrentMediaItem();
        if(playAudioItem == null && mediaItem != null && mediaItem.localConfiguration != null && mediaItem.localConfiguration.tag instanceof AudioItem
                && museumHallMapVM.isHallAudioActive(museumHallMapVM.hallId)){
            playAudioItem = (AudioItem)mediaItem.localConfiguration.tag;
        }
        if (museumHallMapVM.isMuseumAudioActive()&&AudioControllerUtil.isPlay()) {
            viewBinding.audioBarLayout.playButton.setImageResource(R.mipmap.travel_icon_audio_stop_v2);
            viewBinding.audioBarLayout.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_stop_v2);
            if (playAudioItem != null) {
                // The lyric text keeps the item as its tag; the lyric dialog itself reads the
                // player's item in showAudioLyric.
                viewBinding.audioBarLayout.audioLyricText.setTag(playAudioItem);
                viewBinding.audioBarLayout.audioLyricText.setVisibility(View.VISIBLE);
                viewBinding.audioBarLayout.audioNameText.setText(playAudioItem.name);
                loadAlbumCover(playAudioItem);
            }else{
                viewBinding.audioBarLayout.audioLyricText.setVisibility(View.GONE);
                // With no known item the bar shows a generic title, hides the lyric button and
                // shows the default cover.
                viewBinding.audioBarLayout.audioNameText.setText("语音讲解");
                loadAlbumCover( null);
            }
        } else if(museumHallMapVM.isMuseumAudioActive()) {
            viewBinding.audioBarLayout.playButton.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            viewBinding.audioBarLayout.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
            if(playAudioItem != null) {
                viewBinding.audioBarLayout.audioNameText.setText(playAudioItem.name);
                loadAlbumCover(playAudioItem);
                viewBinding.audioBarLayout.audioLyricText.setVisibility(View.VISIBLE);
                viewBinding.audioBarLayout.audioLyricText.setTag(playAudioItem);
            }else{
                loadAlbumCover( null);
                viewBinding.audioBarLayout.audioLyricText.setVisibility(View.GONE);
                viewBinding.audioBarLayout.audioNameText.setText("语音讲解");
            }
        }else {
            viewBinding.audioBarLayout.audioNameText.setText("语音讲解");
            viewBinding.audioBarLayout.playButton.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            viewBinding.audioBarLayout.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
            viewBinding.audioBarLayout.audioLyricText.setVisibility(View.GONE);
            loadAlbumCover(null);
        }
        // The progress rings are redrawn in every state so they reset when playback stops.
        updateProgressBar();
    }

    // Shows the album cover in a circle, using the coverImage tag to remember which album URL is
    // on screen; a null tag means the default image.
    public void loadAlbumCover(AudioItem audioItem){
        if(audioItem==null){
            ImageViewAttrAdapter.loadImageCircle(viewBinding.audioBarLayout.coverImage, getDrawable(com.base.library.R.drawable.default_image),-1);
            viewBinding.audioBarLayout.coverImage.setTag(null);
            return;
        }
        Object tag = viewBinding.audioBarLayout.coverImage.getTag();
        // The same album URL as last time returns early, so repeated refreshes during playback do
        // not reload the image.
        if(tag!=null&&tag.equals(audioItem.album)){
            return;
        }
        if(!TextUtils.isEmpty(audioItem.album)) {
            ImageViewAttrAdapter.loadImageCircle(viewBinding.audioBarLayout.coverImage, audioItem.album, -1);
            viewBinding.audioBarLayout.coverImage.setTag(audioItem.album);
        }else if(tag!=null){
            ImageViewAttrAdapter.loadImageCircle(viewBinding.audioBarLayout.coverImage, getDrawable(com.base.library.R.drawable.default_image),-1);
            viewBinding.audioBarLayout.coverImage.setTag(null);
        }
    }


    public final void loadHallExhibition(MuseumHallBean museumHallBean){
        if(museumHallBean==null){
            return;
        }
        // Hall switches from the floor list or picker always use the non-location load path.
        loadMuseumData(museumHallBean.exhibitionId,false);
    }

    // ============================================================
    // Animations and panel
    // ============================================================

    /**
     * 楼层栏与音频条同步动画
     * @param show 是否显示面板
     */
    public final void animatePanel(boolean show) {
        // The tag is written before animating, so a map tap during the animation reads the new
        // target state rather than the old one.
        viewBinding.layoutTitle.setTag(show);
        // Cancelling the old set and starting each animator from the view's current position lets
        // a reversed toggle continue smoothly from mid-flight.
        if (panelAnimatorSet != null) {
            panelAnimatorSet.cancel();
        }
        panelAnimatorSet = new AnimatorSet();

        // 面板：在顶部滑入或滑出
        ObjectAnimator panelYAnimator = ObjectAnimator.ofFloat(viewBinding.layoutTitle, "y",
                viewBinding.layoutTitle.getY(),
                show?DensityUtil.getStatusBarHeight(mContext):-viewBinding.layoutTitle.getHeight());

        // 楼层列表：从屏幕左外侧滑入至初始位置
        ObjectAnimator floorXAnimator = ObjectAnimator.ofFloat(viewBinding.layoutFloor, "x",
                viewBinding.layoutFloor.getX(),
                show?DensityUtil.dp2px(mContext,10):-DensityUtil.getScreenWidth(mContext));

        // 音频条：向下滑出或滑回原位
        ValueAnimator animator = ValueAnimator.ofFloat(viewBinding.audioBarLayout.blurView.getTranslationY(),show?0:DensityUtil.dp2px(mContext,60));
        // The bar's translation is animated by hand so that on Android 12 and later the blur view
        // can be invalidated every frame and redraw its blur at the new position.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewBinding.audioBarLayout.blurView.setTranslationY((float) animation.getAnimatedValue());
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
                    viewBinding.audioBarLayout.blurView.invalidate();
                }

            }
        });
        // The second play button fades out as the bar slides in and fades in as it slides out, so
        // a play control stays reachable while the bar is hidden.
        ObjectAnimator freeAlphaAnimator = ObjectAnimator.ofFloat(viewBinding.audioBarLayout.playV2Button, "alpha",
                viewBinding.audioBarLayout.playV2Button.getAlpha(),show?0f:1f);

        // All four animators run together for 300 ms.
        panelAnimatorSet.setDuration(300);
        panelAnimatorSet.play(panelYAnimator).with(animator).with(floorXAnimator).with(freeAlphaAnimator);
        // Views that animate in must be visible before the start; views animating out are only set
        // GONE in onAnimationEnd.
        if(show){
            viewBinding.layoutTitle.setVisibility(View.VISIBLE);
            viewBinding.audioBarLayout.blurView.setVisibility(View.VISIBLE);
        }else{
            viewBinding.audioBarLayout.playV2Button.setVisibility(View.VISIBLE);
        }
        // AnimatorSet calls onAnimationEnd after cancel as well, so a hide interrupted by a new
        // show still sets its views GONE, before the new call makes them visible again.
        panelAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if(!show) {
                    viewBinding.layoutTitle.setVisibility(View.GONE);
                    viewBinding.audioBarLayout.blurView.setVisibility(View.GONE);
                }else{
                    viewBinding.audioBarLayout.playV2Button.setVisibility(View.GONE);
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
                        viewBinding.audioBarLayout.blurView.invalidate();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        panelAnimatorSet.start();
    }

    // Picks one of three layouts: a selectable floor list when the view model has floor sections,
    // a single button opening a hall picker when there are several exhibitions but no floor
    // sections, or nothing at all.
    public final void refreshFloorList(){
        if (museumHallMapVM.hasFloorSections()) {
            viewBinding.layoutFloor.setVisibility(View.VISIBLE);
            {
                viewBinding.rvFloor.setVisibility(View.VISIBLE);
                viewBinding.tvExhibitionHall.setVisibility(View.GONE);
                CheckDefaultAdapter adapter;
                // The adapter and its items are built only on the first call; later calls just
                // move the selection to the current hall's floor.
                if (viewBinding.rvFloor.getAdapter() == null) {
                    viewBinding.rvFloor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    adapter = new CheckDefaultAdapter(mContext);
                    viewBinding.rvFloor.setAdapter(adapter);
                    adapter.clear();
                    for (MuseumHallFloorBean floor : museumHallMapVM.floors) {
                        SelectableAdapterItem<MuseumHallFloorBean> item = new SelectableAdapterItem<>(
                                R.layout.travel_item_activity_museum_hall_map_floor,
                                floor,
                                BR.model,
                                BR.selected
                        );
                        item.setOnClickListener(new OnPreventDoubleClickListener() {
                            @Override
                            public void onPreventDoubleClick(View view) {
                                // One exhibition on a floor loads directly, several open the
                                // picker, and none shows a toast.
                                if(!StringUtils.isEmptyList(floor.exhibitions) && floor.exhibitions.size()==1){
                                    loadHallExhibition(floor.exhibitions.get(0));
                                }else if(!StringUtils.isEmptyList(floor.exhibitions) && floor.exhibitions.size()>1){
                                    showHallPicker(floor.exhibitions);
                                }else {
                                    showToast("楼层暂无数据");
                                }
                            }
                        });
                        adapter.addItemWithoutNotify(item);
                    }
                } else {
                    adapter = (CheckDefaultAdapter) viewBinding.rvFloor.getAdapter();
                }
                // Clearing before toggling keeps exactly the current hall's floor selected, which
                // notifyDataSetChanged then redraws.
                adapter.clearSelection();
                adapter.toggleItem(museumHallMapVM.indexOfFloor(museumHallMapVM.hall.floor));
                adapter.notifyDataSetChanged();
            }
        }else if (museumHallMapVM.hasMultipleExhibitions()) {
            viewBinding.layoutFloor.setVisibility(View.VISIBLE);
            {
                viewBinding.rvFloor.setVisibility(View.GONE);
                viewBinding.tvExhibitionHall.setVisibility(View.VISIBLE);
                OnPreventDoubleClickListener listener = new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View view) {
                        // The picker lists the exhibitions of the first entry in floors.
                        showHallPicker(museumHallMapVM.floors.get(0).exhibitions);
                    }
                };
                viewBinding.tvExhibitionHall.setOnClickListener(listener);
            }
        } else {
            viewBinding.rvFloor.setVisibility(View.GONE);
            viewBinding.tvExhibitionHall.setVisibility(View.GONE);
            viewBinding.layoutFloor.setVisibility(View.GONE);
        }
    }

    // Choosing a hall in the dialog goes through loadHallExhibition, which ignores a null
    // selection.
    public final void showHallPicker(List<MuseumHallBean> exhibitions) {
        MuseumFloorHallListDialog dialog = new MuseumFloorHallListDialog();
        dialog.setHallList(exhibitions);
        dialog.setOnSelectHallListener(new MuseumFloorHallListDialog.MuseumHallSelectListener() {
            @Override
            public void onHallSelected(MuseumHallBean hall) {
                loadHallExhibition(hall);
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    // ============================================================
    // Actions
    // ============================================================

    @Override
    public void initListener() {
        super.initListener();
        // ===== 顶部按钮 =====
        viewBinding.ivBack.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                finish();
            }
        });

        // ===== 底部工具栏 =====
        viewBinding.audioBarLayout.audioListButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Request code 1 matches the check in onActivityResult, which switches to the hall
                // picked in the list screen.
                Bundle bundle = new Bundle();
                bundle.putString("museumId",museumHallMapVM.museumId);
                bundle.putString("selectHallId",museumHallMapVM.hallId);
                RouteHelper.startActivityInternal(mContext,MuseumHallListActivity.class,bundle,1);
            }
        });

        viewBinding.audioBarLayout.museumCameraButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The name stays empty until the museum details have loaded.
                String name ="";
                if(museumHallMapVM.details!=null) {
                    name = museumHallMapVM.details.museumName;
                }
                RouteHelper.startActivity(mContext, MuseumCameraActivity.class,"museumId",museumHallMapVM.museumId,"museumName",name);
            }
        });

        // Showpiece results from the view model drive refreshFloorList through onShowpiecesResult.
        museumHallMapVM.liveData.observe(this,this::onShowpiecesResult);

        viewBinding.tvMoreTools.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                String name ="";
                if(museumHallMapVM.details!=null) {
                    name = museumHallMapVM.details.museumName;
                }
                MuseumMoreToolsDialog museumMoreToolsDialog = new MuseumMoreToolsDialog(mContext,
                        museumHallMapVM.museumId, "museum",
                        name, 1);
                museumMoreToolsDialog.show();
            }
        });
        viewBinding.tvSountSetting.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The museum id is passed under the "scenicId" key.
                RouteHelper.startActivity(mContext, AudioStyleActivity.class,"scenicId",museumHallMapVM.museumId);
            }
        });

        // ===== 图层提示 =====
        viewBinding.mapMaskLayer.locationRefreshButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Reloads the current hall through the location-based path; the toast appears at
                // once, before the result arrives.
                loadMuseumData(museumHallMapVM.hallId,true);
                showToast("刷新成功");
            }
        });

        viewBinding.mapMaskLayer.locationPermissionButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                requestLocationPermission();
            }
        });
        // Returning true consumes every touch on the mask, so the map underneath cannot be panned
        // or tapped while it shows.
        viewBinding.mapMaskLayer.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // On the VIP-opened bus event, and only when the view model reports full access, the
        // showpiece display flags are reapplied, audition mode is turned off in the clusters, the
        // markers are reloaded and the museum is marked collected.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if(museumHallMapVM.hasFullAccess(museumHallMapVM.museumId)){
                    if(museumHallMapVM.hall!=null) {
                        museumHallMapVM.applyDisplayFlags(museumHallMapVM.hall.listShowpiece);
                        if (clusterManager != null) {
                            clusterManager.setAudition(false);
                            clusterManager.reload();
                        }
                    }
                    museumHallMapVM.setCollected(museumHallMapVM.museumId,true);
                }
            }
        });
        ServiceRouter.getInstance().getUserService().observerUser(this,(userBean)->onUserChanged(userBean));
        setupExtraClicks();
    }

    // The user object is not read; any user change rechecks isVip2 and, for a VIP user with a
    // loaded hall, unlocks the showpieces the same way as the bus event.
    private void onUserChanged(Object obj){
        boolean vip2 = ServiceHelper.isVip2();
        if(vip2&&museumHallMapVM.hall!=null) {
            museumHallMapVM.applyDisplayFlags(museumHallMapVM.hall.listShowpiece);
            if (clusterManager != null) {
                clusterManager.setAudition(false);
                clusterManager.reload();
            }
        }
    }


    public void setupExtraClicks() {
        viewBinding.audioBarLayout.audioLyricText.setOnClickListener(view -> showAudioLyric(view));
        viewBinding.audioBarLayout.audioNameText.setOnClickListener(view -> {
            // 通过 lyric 按钮触发解说弹窗
            if (viewBinding.audioBarLayout.audioLyricText.getVisibility() == View.VISIBLE) {
                viewBinding.audioBarLayout.audioLyricText.performClick();
            }
        });
        viewBinding.audioBarLayout.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is blocked behind the VIP dialog when isFirstShowpieceAllowed is false;
                // otherwise the view model toggles museum audio.
                if(!museumHallMapVM.isFirstShowpieceAllowed()){
                    showVipDialog();
                    return;
                }
                museumHallMapVM.toggleMuseumAudio(mContext);
            }
        });
        viewBinding.audioBarLayout.playV2Button.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                viewBinding.audioBarLayout.playButton.performClick();
            }
        });
        // These three AudioService streams stay observed for the activity's lifetime, while
        // audioStateObserver below is attached only between onStart and onStop.
        AudioService.ldVoiceState.observe(this, (audioState) -> onVoiceStateChanged(audioState));
        AudioService.ldTimer.observe(this, (audioTime) -> onTimerChanged(audioTime));
        AudioService.ldPlayAudio.observe(this, (audioItem) -> onPlayAudioChanged(audioItem));
        audioStateObserver = new Observer<AudioState>() {
            @Override
            public void onChanged(AudioState audioState) {
                showAudioPreview(AudioControllerUtil.getPlayAudioItem());
            }
        };
    }

    // Fills both progress rings from the timer; if the timer, current item, museum audio or
    // play-or-pause state is missing, they reset to 0 of 100.
    private void updateProgressBar() {
        AudioTime currentTimer = AudioService.ldTimer.getValue();
        AudioItem currentAudio = AudioControllerUtil.getPlayAudioItem();
        boolean isActive = museumHallMapVM.isMuseumAudioActive();
        boolean isPlaying = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
        if (currentTimer == null || currentAudio == null || !isActive || !isPlaying) {
            viewBinding.audioBarLayout.audioTimeProgress1.setProgress(100, 0);
            viewBinding.audioBarLayout.audioTimeProgress2.setProgress(100,0);
        }else{
            // The maximum is totalTime scaled by 1000 to match the timer's units; a 90-unit track
            // gives a maximum of 90000, and a timer value of 45000 fills half the ring.
            viewBinding.audioBarLayout.audioTimeProgress1.setProgress(currentAudio.totalTime*1000, (int) currentTimer.time);
            viewBinding.audioBarLayout.audioTimeProgress2.setProgress(currentAudio.totalTime*1000, (int) currentTimer.time);
        }
    }
    /**
     * 音频更改
     * @param audioItem
     */
    public final void onPlayAudioChanged(AudioItem audioItem) {
        // Audio that does not belong to the museum guide is ignored.
        if(!museumHallMapVM.isMuseumAudioActive()){
            return;
        }
        if(clusterManager!=null){
            // A showpiece is marked viewed only while the player is in STATE_PLAYER, then the
            // markers reload to show it.
            if(AudioControllerUtil.getAudioStatus()==AudioState.STATE_PLAYER
                    &&museumHallMapVM.isMuseumAudioActive()
                    &&AudioControllerUtil.getPlayAudioItem()!=null){
                clusterManager.addViewed(AudioControllerUtil.getPlayAudioItem().id);
            }
            clusterManager.reload();
        }
        refreshAudioBar();
    }

    /**
     * 语音状态更改
     * @param audioState
     */
    public final void onVoiceStateChanged(AudioState audioState) {
        // While museum audio is active the global floating player is hidden, because this screen's
        // own audio bar carries the controls.
        if(museumHallMapVM.isMuseumAudioActive()) {
            AudioFloatingViewController.getInstance().hideFloating(true);
        }
        if(clusterManager!=null){
            if(audioState==AudioState.STATE_PLAYER
                    &&museumHallMapVM.isMuseumAudioActive()
                    &&AudioControllerUtil.getPlayAudioItem()!=null){
                clusterManager.addViewed(AudioControllerUtil.getPlayAudioItem().id);
            }
            clusterManager.reload();
        }
        refreshAudioBar();
        refreshClusters();
    }

    /**
     * 展区解说
     */
    public final void showAudioLyric(View view) {
        // Nothing opens unless museum audio is active and the player has a current item, whose
        // group id and the item itself become the dialog arguments.
        if(!museumHallMapVM.isMuseumAudioActive())return;
        if(AudioControllerUtil.getPlayAudioItem()==null)return;
        AudioItem data =  AudioControllerUtil.getPlayAudioItem();
        AudioLyricDialog audioLyricDialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        bundle.putString("audioGroupId",data==null?null:data.groupId);
        bundle.putParcelable("audioItem",data);
        audioLyricDialog.setArguments(bundle);
        audioLyricDialog.show(getSupportFragmentManager(),null);
    }


    // Shows a one-time image preview for the audio that has just started; currentFloor is used
    // here as the id of the last previewed audio, not as a floor.
    public void showAudioPreview(AudioItem audioItem) {
        if(!museumHallMapVM.isMuseumAudioActive()){
            museumHallMapVM.currentFloor = null;
            return;
        }
        // Idle or ended playback clears the remembered id, so replaying the same item previews it
        // again, while other non-player states keep it and return.
        if(AudioControllerUtil.getAudioStatus()!=AudioState.STATE_PLAYER) {
            if(AudioControllerUtil.getAudioStatus()==AudioState.STATE_IDLE
                    ||AudioControllerUtil.getAudioStatus()==AudioState.STATE_ENDED)
            {
                museumHallMapVM.currentFloor = null;
            }
            return;
        }
        if(!AudioControllerUtil.isPlay())
            return;
        if(audioItem==null || TextUtils.isEmpty(audioItem.album) || TextUtils.isEmpty(audioItem.name))
            return;
        // The same id as last time returns early, so repeated state events for one track show the
        // preview only once.
        if(museumHallMapVM.currentFloor!=null&&museumHallMapVM.currentFloor.equals(audioItem.id))
            return;
        museumHallMapVM.currentFloor = audioItem.id;
        ScenicSpotPreviewImageDialog previewImageDialog = new ScenicSpotPreviewImageDialog(mContext);
        previewImageDialog.showPreview(audioItem.name,audioItem.album);
        previewImageDialog.show();
    }

    // ============================================================
    // Map operations — visual layers
    // ============================================================

    public void refreshClusters() {
        if(museumHallMapVM.hall==null)return;
        List<MuseumShowpieceBean> museumShowpieceList = new ArrayList<>();
        if(clusterManager == null){
            clusterManager = new MuseumClusterOverlay(viewBinding.map.getMap(), museumHallMapVM.museumId,museumShowpieceList,150,mContext);
            //点击监听器 跳转播放
            clusterManager.setOnScenicClickListener(new MuseumClusterOverlay.ScenicClickListener() {
                @Override
                public boolean onScenicClick(MuseumShowpieceBean showpieceBean) {
                    // Only showpieces with an objectKey react to taps: those with allowDisplay
                    // other than 1 open the VIP dialog, the rest start playback, and returning
                    // false leaves the tap to default handling.
                    if(!TextUtils.isEmpty(showpieceBean.objectKey)){
                        if(showpieceBean.allowDisplay!=1){
                            showVipDialog();
                            return true;
                        }
                        museumHallMapVM.playShowpiece(mContext,showpieceBean);
                        return true;
                    }
                    return false;
                }
            });
        }
        // Items are replaced only when the overlay's title differs from the current hallId; the
        // list is copied into a new ArrayList, and audition mode follows hasHiddenShowpieces.
        if(museumHallMapVM.hall!=null && museumHallMapVM.hallId!=null && !museumHallMapVM.hallId.equals(clusterManager.getTitle())){
            clusterManager.setAudition(museumHallMapVM.hasHiddenShowpieces());
            if(!StringUtils.isEmptyList(museumHallMapVM.hall.listShowpiece)) {
                clusterManager.setClusterItems(new ArrayList<>(museumHallMapVM.hall.listShowpiece));
            }else{
                clusterManager.setClusterItems(new ArrayList<>());
            }
        }
        clusterManager.reload();
    }

    /**
     * 加载地图叠加图层（GroundOverlay）
     */
    public boolean loadMapOverlay() {
        // The old overlay is removed first, so a hall whose map cannot be shown ends up with no
        // plan rather than the previous hall's.
        if (groundOverlay != null) {
            groundOverlay.remove();
        }

        MuseumHallBean hall = museumHallMapVM.hall;
        if (hall == null) {
            return false;
        }

        if (hall.museumMapRes != null) {
            // 设置地图级别
            if(hall.museumMapRes.maxLevel!=0 && hall.museumMapRes.minLevel!=0) {
                viewBinding.map.getMap().setMaxZoomLevel(hall.museumMapRes.maxLevel);
                viewBinding.map.getMap().setMinZoomLevel(hall.museumMapRes.minLevel);
            }else{
                viewBinding.map.getMap().setMaxZoomLevel(18f);
                viewBinding.map.getMap().setMinZoomLevel(12f);
            }

            MuseumHallMapData mapData = hall.museumMapRes;
            boolean urlEmpty = TextUtils.isEmpty(mapData.mapPictureUrl);
            if (urlEmpty) {
                return false;
            }

            String imageUrl = null;
            List<double[]> mapBounds = null;

            if (!urlEmpty) {
                imageUrl = mapData.mapPictureUrl;
                mapBounds = mapData.getScenicScope();
            }

            // The first two scope points are used as opposite corners, with index 0 as latitude
            // and index 1 as longitude, so fewer than two points means there is no overlay.
            if (StringUtils.isEmptyList(mapBounds) || mapBounds.size() < 2) {
                return false;
            }

            LatLngBounds latLngBounds = new LatLngBounds.Builder()
                    .include(new LatLng(
                            mapBounds.get(0)[0],
                            mapBounds.get(0)[1]
                    ))
                    .include(new LatLng(
                            mapBounds.get(1)[0],
                            mapBounds.get(1)[1]
                    ))
                    .build();
            if (imageUrl != null) {
                RequestOptions requestOptions = new RequestOptions();
                // ResizeTransformation is given 4096 before the bitmap is handed to the map.
                requestOptions.transform(new ResizeTransformation(4096));
                String finalImageUrl = imageUrl;
                GlideProgressInterceptor.addListener(imageUrl, new GlideProgressInterceptor.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Download progress 0 to 100 maps onto dialog progress 50 to 100; for
                        // example 30 percent shows as 65.
                        showLoading(progress/2+50,false);
                    }
                });
                GlideUrl loadUrl = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(imageUrl);
                Glide.with(this)
                        .asBitmap()
                        .load(loadUrl)
                        .apply(requestOptions)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The dialog is closed and the progress listener removed before
                                // the finishing check, so neither remains once the image arrives.
                                dismissLoading();
                                GlideProgressInterceptor.removeListener(finalImageUrl);
                                if(MuseumHallMapActivity.this.isFinishing()){
                                    return;
                                }
                                groundOverlay = MuseumHallMapActivity.this.viewBinding.map.getMap()
                                        .addGroundOverlay(
                                                new GroundOverlayOptions()
                                                        .zIndex(1)
                                                        .image(BitmapDescriptorFactory.fromBitmap(resource))
                                                        .positionFromBounds(latLngBounds)
                                        );
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failed download only closes the dialog, leaving the map with
                                // no plan image.
                                dismissLoading();
                            }
                        });
                return true;
            }
        }
        return false;
    }

    // ============================================================
    // Loading dialog
    // ============================================================

    public void showLoading(int progress, boolean animate) {
        if (loadingDialog == null) {
            loadingDialog = new TravelProgressDialog(this);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Closing the dialog while no hall is loaded finishes the activity, so a
                    // failed first load by either path leaves the screen.
                    if (MuseumHallMapActivity.this.museumHallMapVM.hall == null) {
                        MuseumHallMapActivity.this.finish();
                    }
                }
            });
            loadingDialog.show();
        }

        if (animate) {
            loadingDialog.animateToProgress(progress);
        } else {
            loadingDialog.setProgressImmediately(progress);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showVipDialog() {
        // Opens the VIP dialog for this museum with type "museum".
        ServiceRouter.getInstance().getVipService().jumpVipDialog(museumHallMapVM.museumId,"museum",true);
    }

    // ============================================================
    // Location permission
    // ============================================================

    private void requestLocationPermission() {
        LocationUtil.getInstance().requestLocationPermission(this, false, new LocationUtil.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                // Once permission is granted the location tips are redrawn and the hall reloads
                // through the location-based path; a denial changes nothing.
                if (granted) {
                    updateLayerTips();
                    loadMuseumData(museumHallMapVM.hallId,true);
                }
            }
        });
    }

    // ============================================================
    // Layer tips
    // ============================================================

    public void updateLayerTips() {
        // Both buttons are hidden first, then mapPictureUrlLayer picks the mask: 1 shows the
        // location tip with the refresh button if permission is held or else the permission
        // button, 2 shows the other tip image, and any other value hides the mask.
        if (museumHallMapVM.hall == null||museumHallMapVM.hall.museumMapRes==null) {
            return;
        }
        viewBinding.mapMaskLayer.locationPermissionButton.setVisibility(View.GONE);
        viewBinding.mapMaskLayer.locationRefreshButton.setVisibility(View.GONE);
        switch (museumHallMapVM.hall.museumMapRes.mapPictureUrlLayer) {
            case 1:
                viewBinding.mapMaskLayer.getRoot().setVisibility(View.VISIBLE);
                viewBinding.mapMaskLayer.tipsImage.setImageResource(R.mipmap.travel_image_museum_limit_location_tips);
                if(LocationUtil.getInstance().hasLocationPermission(false)){
                    viewBinding.mapMaskLayer.locationRefreshButton.setVisibility(View.VISIBLE);
                }else {
                    viewBinding.mapMaskLayer.locationPermissionButton.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                viewBinding.mapMaskLayer.getRoot().setVisibility(View.VISIBLE);
                viewBinding.mapMaskLayer.tipsImage.setImageResource(R.mipmap.travel_image_museum_limit_transfinite);
                break;
            default:
                viewBinding.mapMaskLayer.getRoot().setVisibility(View.GONE);
        }
    }

    // ============================================================
    // FloatingView lifecycle
    // ============================================================

    @Override
    public boolean onFloatingAttachShowing(String floating) {
        // 如果不是语音浮层，不操作
        if (!"floating_audio".equals(floating)) return true;
        // 没有播放, 不需要显示
        if (!AudioFloatingViewController.getInstance().isAudioActive()) return false;
        // Audio from outside the museum guide keeps the floating player; museum audio falls
        // through to false because this screen's audio bar shows it.
        if (!museumHallMapVM.isMuseumAudioActive()) {
            return true;
        }
        // 否则禁止显示
        return false;
    }


    @Override
    public void onFloatingAddListener(String floating) {
        FloatingListenerHelper.dispatchAddListener(this, floating);
    }

    // ============================================================
    // Activity lifecycle
    // ============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons and the layout extends beneath it,
        // which the status-bar-high placeholder and the panel's slide target in animatePanel
        // account for.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once per start; the current item's id is recorded so returning to the screen
        // does not pop up a preview for audio already playing.
        if(audioStateObserver !=null && !isAudioObserving) {
            AudioService.ldVoiceState.observeNonSticky(this, this.audioStateObserver);
            this.isAudioObserving = true;
            if(museumHallMapVM.isMuseumAudioActive()
                    &&AudioControllerUtil.getPlayAudioItem()!=null){
                museumHallMapVM.currentFloor = AudioControllerUtil.getPlayAudioItem().id;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the observer while stopped keeps preview dialogs from opening when the screen
        // is not visible.
        if(audioStateObserver !=null) {
            AudioService.ldVoiceState.removeObserver(audioStateObserver);
            this.isAudioObserving = false;
        }
    }

    @Override
    public void onNetworkChange(boolean isNetworkConnected) {
        super.onNetworkChange(isNetworkConnected);
        if(isNetworkConnected) {
            // On reconnection, the VIP state is checked again unless the view model already
            // reports full access.
            if(!museumHallMapVM.hasFullAccess(museumHallMapVM.museumId)) {
                museumHallMapVM.checkVip();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive these lifecycle calls to pause and resume rendering.
        viewBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.map.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the hall list returns, the activity reloads when no hall is shown or a different,
        // non-empty exhibitionId comes back; with hall "A" on screen, returning "B" reloads, while
        // returning "A" does nothing.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            String exhibitionId = data.getStringExtra("exhibitionId");
            if(museumHallMapVM.hall==null || (!TextUtils.isEmpty(exhibitionId) && !exhibitionId.equals(museumHallMapVM.hall.exhibitionId))) {
                loadMuseumData(exhibitionId,false);
            }
        }
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindLyricClick(MuseumHallMapActivity o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindBlurBarClick(MuseumHallMapActivity o, eightbitlab.com.blurview.BlurView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindRefreshClick(MuseumHallMapActivity o, com.base.library.widget.TintTexView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindFloorListClick(MuseumHallMapActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindBackClick(MuseumHallMapActivity o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindMoreToolsClick(MuseumHallMapActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindCameraClick(MuseumHallMapActivity o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
