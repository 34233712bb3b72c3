/*
 * Shows one scenic area as an interactive AMap map with a screen-wide audio bar that follows the
 * shared audio service. The ids passed in the launching intent go into the two view models, and
 * initViewData asks the view model to load the scenic detail. The load status arrives through
 * resultData, and on success renderScenicData runs several steps in order: it refreshes the audio
 * bar, adds the downloaded map picture as a ground overlay over a tile layer, moves and limits the
 * camera, and builds clustered exhibit markers. A progress dialog covers the first load and the
 * picture download. LiveData observers for voice state, play timer and current item keep the audio
 * bar, progress bars and marker play marks up to date. Lifecycle callbacks attach and detach some
 * observers and forward state to the MapView and the compass source.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;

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
import com.base.library.base.BaseActivity;
import com.base.library.util.GlideProgressInterceptor;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicLevel2MapBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.bean.ScenicMapData;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.dialog.ScenicSpotPreviewImageDialog;
import com.zalvarex.travel.dialog.TravelProgressDialog;
import com.zalvarex.travel.fragment.AmapLocationSource;
import com.zalvarex.travel.helper.SubScenicWindowHelper;
import com.zalvarex.travel.util.GeoBoundsUtil;
import com.zalvarex.travel.viewModel.ScenicLevel2MapVM;
import com.zalvarex.travel.viewModel.SubScenicWindowVM;
import com.zalvarex.travel.widget.map.ImageTileProvider;
import com.zalvarex.travel.widget.map.ZoomLevelListener;
import com.zalvarex.travel.widget.miniMap.ScenicMiniWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.travel.map.ResizeTransformation;

import app.audio.floating.AudioFloatingViewController;

import app.travel.map.ScenicMarkerOverlay;

import app.ui.DensityUtil;

/**
 * Opts into media3 APIs marked unstable, and implements the floating-view listener so that
 * floating views such as the audio one ask this screen whether they may attach.
 */
@UnstableApi
public class ScenicLevel2MapActivity extends BaseActivity implements FloatingView.OnFloatingListener {

    /**
     * Static zoom shared by every instance, with a default of 17. moveCameraToScenic overwrites it
     * only when the map data has an initialLevel above 0, so a level set by one scenic stays for
     * later openings whose data gives none.
     */
    public static float zoomLevel = 17.0f;

    public TravelActivityScenicLevel2MapBinding binding;
    public ScenicLevel2MapVM viewModel;
    public SubScenicWindowVM subScenicWindowVM;
    public TravelProgressDialog loadingDialog;

    /**
     * Base tile layer at zIndex 0, so the picture ground overlay at zIndex 1 is drawn above it.
     */
    public TileOverlay tileOverlay;
    /**
     * Picture overlay for the current detail. Each addMapOverlay call removes it before adding a
     * new one.
     */
    public GroundOverlay groundOverlay;
    /**
     * Running show/hide animation of the title and audio bar. It is cancelled before a new one is
     * built.
     */
    public AnimatorSet panelAnimator;
    /**
     * Gives compass heading and location to the mini window helper. onResume/onPause start and
     * stop the compass, and onStart/onStop resume and pause it.
     */
    public AmapLocationSource locationSource;
    /**
     * Created on the first refreshScenicMarkers call after a detail loads. It is null before that,
     * and every user checks for that.
     */
    public ScenicMarkerOverlay markerOverlay;
    /**
     * Created in bindAudioClicks and not attached there. onStart attaches it without replaying the
     * last voice state, and onStop detaches it.
     */
    public Observer previewObserver;
    public SubScenicWindowHelper subScenicWindowHelper;
    /**
     * Built once and kept, so the same instance that is observed in onStart can be removed in
     * onStop.
     */
    public Observer locationPlayObserver;

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The "rootParentId" extra becomes the view model's scenicId, and the "scenicId" extra
        // becomes its groupKey. The list screen is opened with the same two keys.
        viewModel.scenicId = intent.getStringExtra("rootParentId");
        viewModel.groupKey = intent.getStringExtra("scenicId");

        // The window view model gets the two ids crosswise: the root id as alternateId and the
        // group key as scenicId.
        subScenicWindowVM.alternateId = viewModel.scenicId;
        subScenicWindowVM.scenicId = viewModel.groupKey;
        subScenicWindowVM.isAutoPlay = intent.getBooleanExtra("isAutoPage", false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityScenicLevel2MapBinding) getViewDataBinding();

        // The window is laid out fullscreen behind a transparent status bar (see onCreate), so
        // this spacer view is sized to the status bar height to keep content below it.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext));
        params.topToTop = 0;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.statusBar.setLayoutParams(params);

        // Needs the binding assigned just above, because it configures views inside the audio bar.
        setupBlurOutline();

        // The compass callbacks set up in initMap call subScenicWindowHelper, which is created a
        // few lines below.
        initMap(savedInstanceState);

        viewModel = getViewModel(ScenicLevel2MapVM.class);
        subScenicWindowVM = getViewModel(SubScenicWindowVM.class);
        subScenicWindowHelper = new SubScenicWindowHelper(this, binding.miniWindow);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView has to receive saved state by hand, together with the other lifecycle calls
        // forwarded in this class.
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_scenic_level2_map;
    }

    @Override
    public void initViewData() {
        // A spot the view model has already cached skips the dialog. Otherwise the dialog opens
        // and animates to 40, and the picture download later fills 50 to 100.
        if (!viewModel.isSpotCached(viewModel.groupKey)) {
            showLoading(40, true);
        }
        // The result is not returned here. It arrives through the resultData observer registered
        // in initListener.
        viewModel.loadScenicDetail(viewModel.groupKey);
    }


    // Consumes clicks on the audio bar so they do not reach the map below.
    public static void    ignoreClick(View view) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                finish();
            }
        });
        binding.audioBarBinding.ivAudioList.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // Passes the same two ids under the same keys that initIntent reads, so the list
                // screen gets the same scenic.
                Bundle bundle = new Bundle();
                bundle.putString("rootParentId", viewModel.scenicId);
                bundle.putString("scenicId", viewModel.groupKey);
                RouteHelper.startActivity(mContext, ScenicLevel2ListActivity.class, bundle);
            }
        });
        miniWindowClickListen();
        // The bus value maps scenic ids to an opened flag. Only a true entry for this scenic acts.
        // A missing entry is checked before unboxing so a null never reaches the condition.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> m) {
                if (m.get(viewModel.scenicId) != null && m.get(viewModel.scenicId)) {
                    viewModel.setVipFlag(viewModel.scenicId, true);
                    if (viewModel.scenicDetail != null) {
                        // After VIP opens, display flags are recomputed and markers leave audition
                        // mode, but only once a detail exists to apply them to.
                        viewModel.setDisplayFlags(viewModel.exhibitList);
                        if (markerOverlay != null) {
                            markerOverlay.setAuditionMode(false);
                            markerOverlay.reload();
                        }
                    }
                }
            }
        });
        ServiceRouter.getInstance().getUserService().observerUser(this, user -> onUserChanged(user));

        // The cast picks the Observer overload for the method reference. Every status change goes
        // to onLoadStateChanged.
        viewModel.resultData.observe(this, (Observer<BaseViewModel.LoadStatus>) this::onLoadStateChanged);
        bindAudioClicks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws edge-to-edge: translucent status is cleared, the app paints the bar background
        // itself, content runs under a transparent bar, and dark status icons are asked for.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        w.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView is destroyed after super, and the mini window's display is paused with it.
        binding.map.onDestroy();
        binding.miniWindow.pauseDisplay();
    }

    @Override
    public void onFloatingAddListener(String tag) {
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    @Override
    public boolean onFloatingAttachShowing(String tag) {
        // Any other floating tag may always attach. The audio one attaches only while audio is
        // active and the playback is not the scenic type this screen's own bar shows.
        if (!"floating_audio".equals(tag)) {
            return true;
        }
        return AudioFloatingViewController.getInstance().isAudioActive() && !viewModel.isScenicTypePlaying();
    }

    @Override
    public void onNetworkChange(boolean wifiConnected) {
        super.onNetworkChange(wifiConnected);
        // When Wi-Fi returns, VIP status is checked again unless full access is already granted.
        if (wifiConnected) {
            if (!viewModel.canExperienceAll()) {
                viewModel.checkVipOpened();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
        if (locationSource != null) locationSource.stopCompass();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationSource != null) locationSource.startCompass();
        binding.map.onResume();
        binding.miniWindow.resumeDisplay();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationSource != null) locationSource.resume();
        // The observer is attached without replaying the current state. If a level-2 or automatic
        // group is already playing, its item id is stored, so showPreviewDialog skips a preview
        // for audio that was already running when the screen appeared.
        if (previewObserver != null && !previewObserverAdded) {
            AudioService.ldVoiceState.observeNonSticky(this, previewObserver);
            previewObserverAdded = true;
            if (viewModel.isLevel2GroupPlaying() || viewModel.isAutomaticGroupPlaying()) {
                if (AudioControllerUtil.getPlayAudioItem() != null) {
                    viewModel.lastPreviewAudioId = AudioControllerUtil.getPlayAudioItem().id;
                }
            }
        }
        // Re-observes the location-play bus each time the screen becomes visible. onStop removes
        // it again.
        registerPlayObserver(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (locationSource != null) locationSource.pause();
        if (previewObserver != null) {
            AudioService.ldVoiceState.removeObserver(previewObserver);
            previewObserverAdded = false;
        }
        registerPlayObserver(false);
    }

    private void miniWindowClickListen() {
        // Jumping to a sub-scenic from the mini window only closes this screen, and the bean
        // passed in is not read.
        binding.miniWindow.setOnJumpSubScenicLisntener(new ScenicMiniWindow.OnJumpSubScenicListener() {
            @Override
            public void onJump(ScenicDetailsBean b) {
                finish();
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView gets onCreate with the saved state before any map settings are applied.
        binding.map.onCreate(savedInstanceState);
        binding.map.getMap();
        UiSettings uiSettings = binding.map.getMap().getUiSettings();
        // Hides zoom buttons and turns off rotate and tilt gestures, so the map stays flat and
        // north-up over the picture overlay.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        // The location source is installed but the built-in my-location layer and its markers stay
        // off. Its callbacks only feed the mini window helper.
        locationSource = new AmapLocationSource(this, binding.map.getMap());
        binding.map.getMap().setLocationSource(locationSource);
        binding.map.getMap().setMyLocationEnabled(false);
        binding.map.getMap().showMapText(false);

        binding.map.setOnScaleListener(new ZoomLevelListener(binding.map.getMap(), mContext));

        TileOverlayOptions to = new TileOverlayOptions();
        // The tile provider gets only nulls here.
        to.tileProvider(new ImageTileProvider(null, null, null, null)).zIndex(0.0f);
        tileOverlay = binding.map.getMap().addTileOverlay(to);

        binding.map.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Delegates to the marker overlay. Returning false before the overlay exists
                // leaves the click to the map's default handling.
                return markerOverlay != null && markerOverlay.onPerformClick(marker);
            }
        });

        binding.map.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The title's tag holds the last requested panel state. A null tag means no toggle
                // has happened yet, so the first tap hides the panels, and later taps flip the
                // stored value.
                if (binding.layoutTitle.getTag() == null) {
                    show(false);
                } else {
                    show(!((Boolean) binding.layoutTitle.getTag()));
                }
            }
        });

        locationSource.setMarkersVisible(false);
        locationSource.activate(new AmapLocationSource.CompassListener() {
            @Override
            public void onRotate(float degree) {
                subScenicWindowHelper.updateLocationAngle(degree);
            }

            @Override
            public void onLocationChanged(Location location) {
                subScenicWindowHelper.updateLocation(location.getLatitude(), location.getLongitude());
            }
        });
    }

    private void show(boolean b) {
        // Stored before animating, so a tap during the animation toggles from the new target
        // rather than the old one.
        binding.layoutTitle.setTag(b);
        if (panelAnimator != null) {
            // Cancelling runs the old set's end listener, which applies that set's visibility. The
            // visibility for this call is set further down, so it wins.
            panelAnimator.cancel();
        }
        panelAnimator = new AnimatorSet();
        // Starts from the current position, so a reversal mid-animation continues smoothly. Shown
        // puts the title at the status bar height, hidden puts it at minus its own height, just
        // off the top.
        ObjectAnimator titleAnim = ObjectAnimator.ofFloat(binding.layoutTitle, "y", binding.layoutTitle.getY(),
                b ? DensityUtil.getStatusBarHeight(mContext) : -binding.layoutTitle.getHeight());
        // The audio bar slides between 0 when shown and 60dp down when hidden, while the compact
        // play button fades in as the panels hide.
        ValueAnimator barAnim = ValueAnimator.ofFloat(binding.audioBarBinding.blurView.getTranslationY(),
                b ? 0 : DensityUtil.dp2px(mContext, 60));
        barAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.audioBarBinding.blurView.setTranslationY((float) animation.getAnimatedValue());
                // From Android 12 the blur view is invalidated each frame, so the blur is redrawn
                // at its new offset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    binding.audioBarBinding.blurView.invalidate();
            }
        });
        ObjectAnimator audioAlphaAnim = ObjectAnimator.ofFloat(binding.audioBarBinding.ivPlayV2, "alpha",
                binding.audioBarBinding.ivPlayV2.getAlpha(), !b ? 1.0f : 0.0f);
        panelAnimator.setDuration(300);
        panelAnimator.play(titleAnim).with(barAnim).with(audioAlphaAnim);
        // Views about to appear must be visible before the animation starts. Views that disappear
        // are set GONE only when it ends.
        if (b) {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            binding.audioBarBinding.blurView.setVisibility(View.VISIBLE);
        } else {
            binding.audioBarBinding.ivPlayV2.setVisibility(View.VISIBLE);
        }
        panelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator a) {
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!b) {
                    binding.layoutTitle.setVisibility(View.GONE);
                    binding.audioBarBinding.blurView.setVisibility(View.GONE);
                } else {
                    binding.audioBarBinding.ivPlayV2.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        binding.audioBarBinding.blurView.invalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator a) {
            }

            @Override
            public void onAnimationRepeat(Animator a) {
            }
        });
        panelAnimator.start();
    }

    private void moveCameraToScenic() {
        if (viewModel.scenicDetail == null) {
            return;
        }
        ScenicMapData a = viewModel.scenicDetail.appScenicMapRes;

        if (a != null) {
            float inz = a.initialLevel;
            // Only a positive initialLevel replaces the shared zoom. Zero or a negative value
            // keeps the previous value.
            if (inz > 0) {
                zoomLevel = inz;
            }
        }
        AMap aMap = binding.map.getMap();
        List<double[]> scope = null;
        if (a != null && a.getScenicScope() != null) {
            scope = a.getScenicScope();
        }
        if (scope != null) {
            // Bounds are computed from the scope and the screen aspect ratio. For example, a
            // 1080×2340 screen gives 1080/2340 ≈ 0.46. The first two returned points span the
            // bounds.
            List<LatLng> bounds = GeoBoundsUtil.computeViewBounds(scope,
                    (float) DensityUtil.getScreenWidth(mContext) / (float) DensityUtil.getScreenHeight(mContext), 0f, -1);

            LatLngBounds latLngBounds = new LatLngBounds.Builder()
                    .include(bounds.get(0)).include(bounds.get(1)).build();

            // Panning is limited to these bounds. Without a scope, no limit is set and the camera
            // does not move.
            aMap.setMapStatusLimits(latLngBounds);
            LatLng center = com.zalvarex.travel.util.MapBoundsUtil.getCenter(latLngBounds);

            // The explicit centre is used only when both latitude and longitude are non-zero.
            // Otherwise the centre of the computed bounds is used.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(a != null &&
                    a.centerLatitude != 0 && a.centerLongitude != 0 ?
                    new LatLng(a.centerLatitude, a.centerLongitude) : center, zoomLevel));
        }
    }


    public void registerPlayObserver(boolean b) {
        // onStart passes true and onStop passes false. The observer instance is reused, so the
        // later removal finds the same object.
        if (b) {
            if (locationPlayObserver == null) {
                locationPlayObserver = new Observer<AutoPlayScenicDetailsBean>() {
                    @Override
                    public void onChanged(AutoPlayScenicDetailsBean a) {
                        subScenicWindowHelper.onAutoPlayDetails(a);
                    }
                };
            }
            LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", ScenicLevel2MapActivity.this, locationPlayObserver);
        } else {
            if (locationPlayObserver != null) {
                LiveDataBus.getInstance().removeObserver("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", locationPlayObserver);
            }
        }
    }

    /**
     * Returns true only when the picture download has started. On false, renderScenicData
     * dismisses the loading dialog itself, because no download callback will do it.
     */
    public boolean addMapOverlay() {
        if (groundOverlay != null) groundOverlay.remove();
        if (viewModel.scenicDetail == null) return false;

        ScenicMapData d = viewModel.scenicDetail.appScenicMapRes;
        if (d == null) return false;

        float mx = d.tileZoomMaxV1;
        float mn = d.tileZoomMinV1;

        // Tile zoom limits are used only when both are non-zero. For example, max 19 with min 0
        // falls back to the default range of 12 to 18.
        if (mx != 0 && mn != 0) {
            binding.map.getMap().setMaxZoomLevel(viewModel.scenicDetail.appScenicMapRes.tileZoomMaxV1);
            binding.map.getMap().setMinZoomLevel(viewModel.scenicDetail.appScenicMapRes.tileZoomMinV1);
        } else {
            binding.map.getMap().setMaxZoomLevel(18f);
            binding.map.getMap().setMinZoomLevel(12f);
        }

        String pic = null;
        List<double[]> scope = null;

        boolean empty = TextUtils.isEmpty(viewModel.scenicDetail.appScenicMapRes.mapPicture);
        if (empty) return false;

        if (!empty) {
            pic = viewModel.scenicDetail.appScenicMapRes.mapPicture;
            scope = viewModel.scenicDetail.appScenicMapRes.getScenicScope();
        }

        // The picture needs at least two scope points. Each point is read as latitude then
        // longitude, and the first two span the overlay bounds.
        if (StringUtils.isEmptyList(scope) || scope.size() < 2) return false;

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(scope.get(0)[0], scope.get(0)[1]))
                .include(new LatLng(scope.get(1)[0], scope.get(1)[1]))
                .build();

        if (pic != null) {
            String path = pic;
            RequestOptions opts = new RequestOptions();
            // Every decoded bitmap goes through ResizeTransformation(4096) before it becomes the
            // overlay image.
            opts.transform(new ResizeTransformation(4096));

            GlideProgressInterceptor.addListener(path, new GlideProgressInterceptor.ProgressListener() {
                @Override
                public void onProgress(int p) {
                    // Maps download progress p from 0 to 100 onto 50 to 100 of the dialog. For
                    // example, p = 40 gives 70. If no dialog is open, as when the spot was cached,
                    // the first callback opens one.
                    showLoading(p / 2 + 50, false);
                }
            });

            GlideUrl key = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(pic);

            Glide.with(this).asBitmap().load(key).apply(opts).into(new SimpleTarget<Bitmap>() {
                public void showBitmap(Bitmap b, Transition<? super Bitmap> t) {
                    dismissLoading();
                    GlideProgressInterceptor.removeListener(path);
                    // The loading dialog and progress listener are cleared first, but no overlay
                    // is added once the activity is finishing.
                    if (isFinishing()) return;
                    // The overlay sits at zIndex 1 above the tile layer and is stretched over the
                    // scope bounds.
                    GroundOverlayOptions go = new GroundOverlayOptions().zIndex(1.0f)
                            .image(BitmapDescriptorFactory.fromBitmap(b)).positionFromBounds(bounds);
                    groundOverlay = binding.map.getMap().addGroundOverlay(go);
                }

                @Override
                public void onLoadFailed(Drawable err) {
                    super.onLoadFailed(err);
                    dismissLoading();
                }

                @Override
                public void onResourceReady(Bitmap b, Transition<? super Bitmap> t) {
                    showBitmap(b, t);
                }
            });
            return true;
        }
        return false;
    }

    public void refreshScenicMarkers() {
        if (viewModel.scenicDetail == null) return;
        List<ScenicExhibitBean> empty = new ArrayList<>();

        if (markerOverlay == null) {
            // Built once, with an empty list. The items are supplied through setClusterItems on
            // every refresh.
            markerOverlay = new ScenicMarkerOverlay(binding.map.getMap(), viewModel.groupKey, viewModel.scenicId,
                    empty, 150, mContext);
            markerOverlay.setOnScenicClickListener(new ScenicMarkerOverlay.OnScenicClickListener() {
                @Override
                public boolean onScenicClick(ScenicExhibitBean b) {
                    // Only exhibits with a voice key consume the click. allowDisplay other than 1
                    // opens the VIP dialog, and 1 plays the spot. Exhibits without audio return
                    // false, leaving the click unhandled here.
                    if (!TextUtils.isEmpty(b.voiceObjectKey)) {
                        if (b.allowDisplay != 1) {
                            showVipDialog();
                        } else {
                            viewModel.playSpot(mContext, b);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        // Audition mode is recalculated on every refresh from whether any exhibit is hidden.
        markerOverlay.setAuditionMode(viewModel.hasHiddenExhibit());

        if (!StringUtils.isEmptyList(viewModel.exhibitList)) {
            // The overlay gets a copy, so later changes to the view model's list do not reach it
            // until the next refresh. An empty or missing list clears all markers.
            List list = new ArrayList<>(viewModel.exhibitList);
            markerOverlay.setClusterItems(list);
        } else {
            markerOverlay.setClusterItems(new ArrayList<>());
        }
        markerOverlay.reload();
    }

    public void showVipDialog() {
        ServiceRouter.getInstance().getVipService().jumpVipDialog(viewModel.scenicId, true);
    }

    private void onLoadStateChanged(BaseViewModel.LoadStatus s) {
        // Loading is ignored. Every completion status, including noData, renders when a detail
        // exists. Any missing detail or any other status shows a network-error toast and closes
        // the screen.
        switch (s) {
            case loading:
                break;
            case refreshSuccess:
            case loadMoreSuccess:
            case loadMoreComplete:
            case noData: {
                if (viewModel.scenicDetail != null) {
                    renderScenicData();
                } else {
                    showToast("网络错误");
                    finish();
                }
                break;
            }
            default: {
                showToast("网络错误");
                finish();
                break;
            }
        }
    }

    private void onUserChanged(Object u) {
        // Only a VIP2 user lifts audition mode here. Unlike the VIP bus handler, display flags are
        // not recomputed.
        if (ServiceHelper.isVip2()) {
            if (viewModel.scenicDetail != null && markerOverlay != null) {
                markerOverlay.setAuditionMode(false);
                markerOverlay.reload();
            }
        }
    }

    public final void onLyricClick(View v) {
        // The lyric dialog opens only for scenic-type playback with a current item, and receives
        // that item and its group id.
        if (!viewModel.isScenicTypePlaying()) {
            return;
        }
        if (AudioControllerUtil.getPlayAudioItem() == null) {
            return;
        }
        AudioItem i = AudioControllerUtil.getPlayAudioItem();

        AudioLyricDialog dialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        bundle.putString("audioGroupId", i == null ? null : i.groupId);
        bundle.putParcelable("audioItem", i);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), null);
    }

    public final void onStopClick(View v) {
        // Tapping the audio name acts as a tap on the lyric view, but only while that view is
        // visible.
        if (binding.audioBarBinding.tvAudioLyric.getVisibility() == View.VISIBLE) {
            binding.audioBarBinding.tvAudioLyric.performClick();
        }
    }

    public final void onVoiceStateChanged(AudioState s) {
        // While scenic-type audio plays, the floating audio view is hidden so this screen's bar
        // alone shows it.
        if (viewModel.isScenicTypePlaying()) {
            AudioFloatingViewController.getInstance().hideFloating(true);
        }
        if (markerOverlay != null) {
            // The current item is marked as played on its marker only when the player is in the
            // playing state and a parent playback is running. Markers reload either way.
            if (s == AudioState.STATE_PLAYER &&
                    viewModel.isPlayingParent() && AudioControllerUtil.getPlayAudioItem() != null) {
                markerOverlay.markPlayed(AudioControllerUtil.getPlayAudioItem().id);
            }
            markerOverlay.reload();
        }
        refreshAudioBar();
        refreshScenicMarkers();
    }

    /**
     * The tick value is ignored, and updateProgressBar reads the timer LiveData directly.
     */
    public final void onProgressTick(AudioTime time) {
        updateProgressBar();
    }

    public final void onPlayItemChanged(AudioItem i) {
        // Item changes for other audio types leave this screen untouched.
        if (!viewModel.isScenicTypePlaying()) {
            return;
        }
        if (markerOverlay != null) {
            if (AudioControllerUtil.getAudioStatus() == AudioState.STATE_PLAYER &&
                    viewModel.isPlayingParent() && AudioControllerUtil.getPlayAudioItem() != null) {
                markerOverlay.markPlayed(AudioControllerUtil.getPlayAudioItem().id);
            }
            markerOverlay.reload();
        }
        refreshAudioBar();
    }

    public void updateProgressBar() {
        AudioTime time = AudioService.ldTimer.getValue();
        AudioItem item = AudioControllerUtil.getPlayAudioItem();

        boolean type = viewModel.isScenicTypePlaying();
        boolean p = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();

        // Without a timer value, a current item, scenic-type playback, or a playing or paused
        // state, both bars reset to 0 on a scale of 100.
        if (time == null || item == null || !type || !p) {
            binding.audioBarBinding.progressAudioTime1.setProgress(100, 0);
            binding.audioBarBinding.progressAudioTime2.setProgress(100, 0);
            return;
        }
        // totalTime is multiplied by 1000 to match time.time. For example, a 180-second item at
        // 45000 fills a quarter of both bars, which stay in step.
        binding.audioBarBinding.progressAudioTime1.setProgress(item.totalTime * 1000, (int) time.time);
        binding.audioBarBinding.progressAudioTime2.setProgress(item.totalTime * 1000, (int) time.time);
    }

    /**
     * True while previewObserver is attached to the voice state. onStart sets it and onStop clears
     * it, so onStart never attaches the observer twice.
     */
    public boolean previewObserverAdded = false;

    public void refreshAudioBar() {
        AudioItem fromControl = AudioControllerUtil.getPlayAudioItem();
        MediaItem media = AudioControllerUtil.getCurrentMediaItem();

        AudioItem itemToShow = fromControl;
        // When the controller has no current item, a media item tagged with an AudioItem is used,
        // but only if its group id passes the museum-type check.
        if (itemToShow == null && media != null && media.localConfiguration != null &&
                media.localConfiguration.tag instanceof AudioItem) {
            AudioItem g = (AudioItem) media.localConfiguration.tag;
            if (AudioGroupIDFactory.getInstance().checkTypeMuseumType(g.groupId)) {
                itemToShow = g;
            }
        }

        // There are three outcomes. Scenic-type audio that is playing shows stop icons.
        // Scenic-type audio that is not playing shows play icons. Any other audio shows the
        // generic label and default cover. The lyric view's tag keeps the item shown.
        if (!viewModel.isScenicTypePlaying() || !AudioControllerUtil.isPlay()) {
            if (viewModel.isScenicTypePlaying()) {
                binding.audioBarBinding.ivPlay.setImageResource(R.mipmap.travel_icon_audio_play_v2);
                binding.audioBarBinding.ivPlayV2.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
                if (itemToShow != null) {
                    binding.audioBarBinding.tvAudioName.setText(itemToShow.name);
                    loadAudioCover(itemToShow);
                    binding.audioBarBinding.tvAudioLyric.setVisibility(View.VISIBLE);
                    binding.audioBarBinding.tvAudioLyric.setTag(itemToShow);
                } else {
                    loadAudioCover(null);
                    binding.audioBarBinding.tvAudioLyric.setVisibility(View.GONE);
                    binding.audioBarBinding.tvAudioName.setText("语音讲解");
                }
            } else {
                binding.audioBarBinding.tvAudioName.setText("语音讲解");
                binding.audioBarBinding.ivPlay.setImageResource(R.mipmap.travel_icon_audio_play_v2);
                binding.audioBarBinding.ivPlayV2.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
                binding.audioBarBinding.tvAudioLyric.setVisibility(View.GONE);
                loadAudioCover(null);
            }
        } else {
            binding.audioBarBinding.ivPlay.setImageResource(R.mipmap.travel_icon_audio_stop_v2);
            binding.audioBarBinding.ivPlayV2.setImageResource(R.mipmap.travel_icon_listen_freely_stop_v2);
            if (itemToShow != null) {
                binding.audioBarBinding.tvAudioLyric.setTag(itemToShow);
                binding.audioBarBinding.tvAudioLyric.setVisibility(View.VISIBLE);
                binding.audioBarBinding.tvAudioName.setText(itemToShow.name);
                loadAudioCover(itemToShow);
            } else {
                binding.audioBarBinding.tvAudioLyric.setVisibility(View.GONE);
                binding.audioBarBinding.tvAudioName.setText("语音讲解");
                loadAudioCover(null);
            }
        }
        // Runs after the labels change, so the bars match the item now displayed.
        updateProgressBar();
    }

    public void loadAudioCover(AudioItem item) {
        if (item == null) {
            ImageViewAttrAdapter.loadImageCircle(binding.audioBarBinding.ivImage,
                    getDrawable(com.base.library.R.drawable.default_image), -1);
            binding.audioBarBinding.ivImage.setTag(null);
        } else {
            // The image tag holds the album URL last loaded, so the same cover is not loaded
            // twice.
            Object tag = binding.audioBarBinding.ivImage.getTag();
            if (tag != null && tag.equals(item.album)) {
                // Cover already shows this album.
            } else if (!TextUtils.isEmpty(item.album)) {
                ImageViewAttrAdapter.loadImageCircle(binding.audioBarBinding.ivImage, item.album, -1);
                binding.audioBarBinding.ivImage.setTag(item.album);
            } else if (tag != null) {
                ImageViewAttrAdapter.loadImageCircle(binding.audioBarBinding.ivImage,
                        getDrawable(com.base.library.R.drawable.default_image), -1);
                binding.audioBarBinding.ivImage.setTag(null);
            }
        }
    }

    public void showLoading(int progress, boolean immediate) {
        // The dialog is created and shown once and reused for later progress calls. Its dismiss
        // listener closes the screen if it goes away before any detail has arrived.
        if (loadingDialog == null) {
            loadingDialog = new TravelProgressDialog(this);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (viewModel.scenicDetail == null) {
                        finish();
                    }
                }
            });
            loadingDialog.show();
        }
        // true animates to the value, and false jumps to it at once.
        if (immediate) {
            loadingDialog.animateToProgress(progress);
        } else {
            loadingDialog.setProgressImmediately(progress);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
        // Runs on every dismissal, including a failed picture download. A screen opened in
        // auto-play mode while an automatic group plays asks the user to tap an exhibit to play.
        if (viewModel.isAutomaticGroupPlaying() && subScenicWindowVM.isAutoPlay) {
            showToast("请手动点击对应展品播放讲解");
        }
    }

    public void showPreviewDialog(AudioItem item) {
        // Previews appear only for a playing parent playback. Leaving it, or reaching idle or
        // ended, clears the remembered id so the same item can preview again when replayed.
        if (!viewModel.isPlayingParent()) {
            viewModel.lastPreviewAudioId = null;
            return;
        }
        if (AudioControllerUtil.getAudioStatus() != AudioState.STATE_PLAYER) {
            if (AudioControllerUtil.getAudioStatus() == AudioState.STATE_IDLE ||
                    AudioControllerUtil.getAudioStatus() == AudioState.STATE_ENDED) {
                viewModel.lastPreviewAudioId = null;
            }
            return;
        } else {
            // Other player states keep the remembered id. For example, pausing and resuming item A
            // does not show A's preview a second time.
            if (!AudioControllerUtil.isPlay()) return;
        }
        // Both the album image and the name are needed to build the preview.
        if (item == null || TextUtils.isEmpty(item.album) || TextUtils.isEmpty(item.name)) {
            return;
        }

        if (viewModel.lastPreviewAudioId != null && viewModel.lastPreviewAudioId.equals(item.id)) return;
        viewModel.lastPreviewAudioId = item.id;

        ScenicSpotPreviewImageDialog dialog = new ScenicSpotPreviewImageDialog(mContext);
        dialog.showPreview(item.name, item.album);
        dialog.show();
    }

    public void bindAudioClicks() {
        binding.audioBarBinding.tvAudioLyric.setOnClickListener(this::onLyricClick);
        binding.audioBarBinding.tvAudioName.setOnClickListener(this::onStopClick);
        // The play button only asks the view model to connect to the audio service, and the
        // compact button forwards to it so both share one action.
        binding.audioBarBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.connectService(mContext);
            }
        });
        binding.audioBarBinding.ivPlayV2.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                binding.audioBarBinding.ivPlay.performClick();
            }
        });

        // These three observers follow the activity lifecycle. The preview observer is attached
        // and detached by hand in onStart and onStop.
        AudioService.ldVoiceState.observe(this, this::onVoiceStateChanged);
        AudioService.ldTimer.observe(this, this::onProgressTick);
        AudioService.ldPlayAudio.observe(this, this::onPlayItemChanged);
        previewObserver = new Observer<AudioState>() {
            @Override
            public void onChanged(AudioState a) {
                showPreviewDialog(AudioControllerUtil.getPlayAudioItem());
            }
        };
    }

    public void renderScenicData() {
        refreshAudioBar();
        // When no picture download starts, the dialog is closed here. Otherwise the download
        // callbacks close it.
        if (!addMapOverlay()) {
            dismissLoading();
        }
        binding.setScenicBean(viewModel.scenicDetail);

        if (viewModel.scenicDetail != null) {
            subScenicWindowVM.extraId = viewModel.scenicDetail.scenicName;
        }

        // Runs after the overlay request, so the zoom limits from addMapOverlay are already set
        // when the camera moves.
        moveCameraToScenic();

        refreshScenicMarkers();
    }

    private void setupBlurOutline() {
        // From Android 12 the audio bar blurs the root view with a white overlay, radius 15,
        // clearing each frame with the window background. Older versions use a static background
        // image instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Window w = getWindow();
            Drawable bg = w.getDecorView().getBackground();
            binding.audioBarBinding.blurView.setupWith((ViewGroup) binding.getRoot())
                    .setOverlayColor(Color.parseColor("#ffffff"))
                    .setFrameClearDrawable(bg)
                    .setBlurRadius(15);
        } else {
            binding.audioBarBinding.layoutAudioControl.setBackgroundResource(R.mipmap.travel_bg_scenic_audio_bar);
        }

        binding.audioBarBinding.blurView.setClipToOutline(true);
        binding.audioBarBinding.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int corner = DensityUtil.dp2px(mContext, 10);
                // The rounded rect extends one corner radius below the view, so clipping rounds
                // only the top corners. For example, 10dp at density 3 gives 30px, and the lower
                // corners fall outside the view.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + corner, corner);
            }
        });

        binding.audioBarBinding.blurView.setOnClickListener(ScenicLevel2MapActivity::ignoreClick);
    }

    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindTintClick(ScenicLevel2MapActivity o, com.base.library.widget.TintTexView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTextClick(ScenicLevel2MapActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
