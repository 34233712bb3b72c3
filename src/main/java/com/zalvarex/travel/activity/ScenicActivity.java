/*
 * Runs the scenic-area detail screen: a map with an optional tile overlay, clustered spot markers,
 * facility markers, guided audio, route lines, a sub-spot window and an activity entrance.
 * initIntent copies the intent extras into several view models. initView creates the view models
 * and the helpers, and initViewData starts the loads. The observers registered in observeLiveData
 * route the results back in a chain. A detail result goes through onPrimaryDataLoaded,
 * bindScenicDetails, the optional tile load, refreshScenicData and observeScenicData, and ends in
 * onScenicLoaded and showDenseSceneDialog. A spot-list result goes through onWindowDataLoaded to
 * refreshPanels. The helpers share the public binding, view models and helper fields of this
 * activity.
 */
package com.zalvarex.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.umeng.socialize.UMShareAPI;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.bean.ActDetailsBean;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.ScenicInfraTypeBean;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.helper.ScenicActivityCheckInHelper;
import com.zalvarex.travel.helper.ScenicActivityJoinHelper;
import com.zalvarex.travel.helper.ScenicAudioHelper;
import com.zalvarex.travel.helper.ScenicDialogHelper;
import com.zalvarex.travel.helper.ScenicMapHelper;
import com.zalvarex.travel.helper.ScenicRouteHelper;
import com.zalvarex.travel.helper.ScenicUiHelper;
import com.zalvarex.travel.helper.SubScenicWindowHelper;
import com.zalvarex.travel.viewModel.ScenicActivityVM;
import com.zalvarex.travel.viewModel.ScenicCollectVM;
import com.zalvarex.travel.viewModel.ScenicNavigationVM;
import com.zalvarex.travel.viewModel.ScenicOverviewVM;
import com.zalvarex.travel.viewModel.ScenicVM;
import com.zalvarex.travel.viewModel.SubScenicWindowVM;
import com.zalvarex.travel.widget.map.ScenicSpotClusterOverlay;

import app.scenic.config.KeyHolder;
import app.scenic.config.WebUrls;

import app.tour.TourEvent;

import app.ui.DensityUtil;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

import app.audio.floating.AudioFloatingViewController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 景区详情页面
 */
@DisableFloatings({
        // These names are the same tags that onFloatingAttachShowing tests when it decides whether
        // each floating widget may appear on this page.
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DEFAULT_HIDE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DEFAULT_HIDE)
})
@PageTracking(event = TourEvent.EVENT_PAGE_SCENIC_DETAIL)
@UnstableApi
@Route(path = "/tarvel/ScenicActivity")
public class ScenicActivity extends BaseActivity implements FloatingView.OnFloatingListener {

    // Public so that the helpers built in initHelpers, which receive this activity or the binding,
    // can reach the same views.
    public TravelActivityScenicBinding binding;
    // Holds the scenic id, the root id, the loaded details and the flags that most methods here
    // read and write, such as showFeedBackWindow, autoPlay and showRecommendLineWindow.
    public ScenicVM scenicVM;
    public ScenicCollectVM collectVM;
    public ScenicOverviewVM overviewVM;
    public SubScenicWindowVM subWindowVM;
    // onFloatingAttachShowing null-checks this field, because the floating callback can run before
    // initView has assigned it.
    public ScenicNavigationVM navigationVM;
    public ScenicActivityVM activityVM;

    // 各管理器
    public ScenicMapHelper mapHelper;
    // Each helper is null until initHelpers runs, so none of them may be used from a hook that can
    // run before initView.
    public ScenicUiHelper uiHelper;
    public ScenicDialogHelper dialogHelper;
    public ScenicRouteHelper routeHelper;
    public ScenicAudioHelper audioHelper;
    // Created last in initHelpers. The map and audio callbacks registered earlier use it, which is
    // fine only while those callbacks fire after initHelpers returns.
    public SubScenicWindowHelper subWindowHelper;
    public ScenicActivityJoinHelper joinHelper;
    public ScenicActivityCheckInHelper checkInHelper;

    // Created lazily on the first onStart and then kept, so that onStop removes the same instance
    // that onStart registered on the bus.
    public Observer playGroupObserver;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_scenic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view models must exist before initHelpers, because several helper constructors take
        // scenicVM and the map helper reads it.
        binding = (TravelActivityScenicBinding) getViewDataBinding();
        scenicVM = getViewModel(ScenicVM.class);
        collectVM = getViewModel(ScenicCollectVM.class);
        overviewVM = getViewModel(ScenicOverviewVM.class);
        subWindowVM = getViewModel(SubScenicWindowVM.class);
        navigationVM = getViewModel(ScenicNavigationVM.class);
        activityVM = getViewModel(ScenicActivityVM.class);
        // Needs binding and scenicVM already assigned; the uiHelper.initViews call that follows
        // depends on the helpers created here.
        initHelpers(savedInstanceState);
        uiHelper.initViews();
    }

    @Override
    public void initViewData() {
        // Missing extras fall back to 0. The camera jumps only when both values are non-zero, so
        // lat 30.2 with lon 0 leaves the camera where it is.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lon = getIntent().getDoubleExtra("lon", 0);
        if (lat != 0 && lon != 0) {
            binding.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 18));
        }
        // The progress dialog starts at 40 only when nothing is cached; a later tile-map load
        // pushes it through 50 to 100 in loadScenicMap.
        if (!scenicVM.hasCachedDetail()) {
            dialogHelper.showChoiceDialog(40, true);
        }
        // These calls only start loads. Their results come back through the LiveData observers
        // that observeLiveData registered earlier in initListener.
        scenicVM.loadScenicDetail();
        scenicVM.loadRootScenicDetail();
        // Reads scenicVM.scenicId, so initIntent must already have filled it from the intent.
        collectVM.setScenicId(scenicVM.scenicId);
        scenicVM.loadInfraTypes();
        // The non-forced check; it asks for location permission only when it is missing and
        // restarts location updates once permission is granted.
        checkLocationPermission(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // initIntent dereferences scenicVM and the other view models, so it relies on initView
        // having created them first. A missing extra leaves the id null.
        scenicVM.scenicId = getIntent().getStringExtra("scenicId");
        scenicVM.rootId = getIntent().getStringExtra("rootParentId");
        scenicVM.pendingFlag = intent.getBooleanExtra("isAutoPage", false);
        // The ids are copied once by value. Any later reassignment of scenicVM.scenicId or rootId
        // does not reach subWindowVM or navigationVM.
        subWindowVM.scenicId = scenicVM.scenicId;
        subWindowVM.alternateId = scenicVM.rootId;
        subWindowVM.isAutoPlay = scenicVM.pendingFlag;
        navigationVM.scenicId = scenicVM.scenicId;
        // navigationVM.lineId receives the root id, not a line id taken from the intent.
        navigationVM.lineId = scenicVM.rootId;
        scenicVM.scenicMapData = getIntent().getParcelableExtra("parentMapData");
        // The isOpenAct extra, which defaults to false, is stored as activityVM.initialized.
        activityVM.initialized = intent.getBooleanExtra("isOpenAct", false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Click listeners are set before the LiveData observers, so views are wired before any
        // loaded data can reach them.
        initClickListeners();
        observeLiveData();
    }

    // Runs after the spot list loads successfully. The location-play button is hidden when there
    // are no voice spots, but nothing here makes it visible again.
    public void refreshPanels() {
        queryScenicPoints();
        audioHelper.refreshPlayControls();
        routeHelper.observeViewModels();
        if (StringUtils.isEmptyList(scenicVM.getVoiceScenics())) {
            binding.tvLocationPlay.setVisibility(View.GONE);
        }
        // The zone button and the title divider share one condition, so both show or hide together
        // depending on whether sub-spots exist.
        binding.tvZone.setVisibility(StringUtils.isEmptyList(scenicVM.getSubScenicList()) ? View.GONE : View.VISIBLE);
        binding.viewTitleLine.setVisibility(StringUtils.isEmptyList(scenicVM.getSubScenicList()) ? View.GONE : View.VISIBLE);
    }

    public final void initClickListeners() {
        // The back icon goes through onFeedbackClick, which can show a feedback prompt once before
        // the page closes.
        binding.ivBack.setOnClickListener(this::onFeedbackClick);
        binding.viewLocation.setOnClickListener(this::onLocateClick);
        binding.tvZone.setOnClickListener(this::onMenuClick);
        binding.tvScenicLine.setOnClickListener(this::onRouteClick);
        // OnPreventDoubleClickListener is used here and for the other tool buttons so that a rapid
        // double tap does not open two screens or dialogs.
        binding.tvObjScan.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                Bundle data = new Bundle();
                data.putString("scenicId", scenicVM.scenicId);
                // The scanner gets a type extra only when the loaded details carry a non-empty
                // imageRecognition value; otherwise it receives just the scenic id.
                if (scenicVM.scenicDetails != null && !StringUtils.isEmpty(scenicVM.scenicDetails.imageRecognition)) {
                    data.putString("type", scenicVM.scenicDetails.imageRecognition);
                }
                RouteHelper.navigate(mContext, "/objscan/ObjectScannerActivity", data);
            }
        });
        binding.ivPoiDown.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // false scrolls the facility list one way; the up arrow below passes true for the
                // other direction.
                uiHelper.scrollInfraList(false);
            }
        });
        binding.ivPoiUp.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                uiHelper.scrollInfraList(true);
            }
        });
        binding.tvMoreTools.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                dialogHelper.showMoreTools();
            }
        });
        binding.layoutTicket.setOnClickListener(this::onWebClick);
    }
    // Closes at once unless the feedback flag is set and details have loaded. Otherwise it shows
    // the prompt and clears the flag, so the next back tap exits directly.
    public final void onFeedbackClick(View view) {
        if (!scenicVM.showFeedBackWindow || scenicVM.scenicDetails == null) {
            finish();
            return;
        }
        // Both buttons end in onCorrectionDialogClick, which finishes the activity whichever
        // button is pressed.
        FeedBackTipsDialog.showDialog(mContext, null,
                "您觉得该景区讲解内容、路线导览等使用体验怎么样？小兔希望得到您的鼓励与建议~",
                "吐槽一下", "直接退出", false,
                (dialog, button) -> onCorrectionDialogClick(dialog, button));
        scenicVM.showFeedBackWindow = false;
    }

    public final void onWebClick(View view) {
        // Returns early whenever the login dialog is shown instead, so a guest never reaches the
        // ticket page.
        if (ServiceHelper.showLoginDialog2(mContext)) {
            return;
        }
        ScenicDetailsBean scenic = scenicVM.scenicDetails;
        if (scenic == null) {
            return;
        }
        // The ticket list URL is built from the loaded scenic's id and name, which is why the null
        // details check above is needed.
        RouteHelper.startActivity(mContext, WebActivity.class, "url", WebUrls.ticketListUrl(scenic.scenicId, scenic.name));
    }

    public final void onLocateClick(View view) {
        // Without permission, the tap asks for permission and does not move the map; the user has
        // to tap again once permission is granted.
        if (!LocationUtil.getInstance().hasLocationPermission(false)) {
            checkLocationPermission(false);
            return;
        }
        // The LocationLD value stays null until the first fix arrives, and a toast explains why
        // the tap did nothing.
        if (LocationLD.getInstance().getValue() == null) {
            showToast("未获取当您当前位置");
            return;
        }
        mapHelper.locateMe(true, true);
    }

    public final void onRouteClick(View v) {
        // When the drawn line overlay is tagged with a ScenicLineData, the list dialog opens with
        // that line preselected; any other tag, or no overlay, passes null.
        if (routeHelper.getLineOverlay() != null &&
                routeHelper.getLineOverlay().getTag() != null &&
                routeHelper.getLineOverlay().getTag() instanceof ScenicLineData) {
            ScenicLineData lineData = (ScenicLineData) routeHelper.getLineOverlay().getTag();
            routeHelper.showLineListDialog(lineData.lineId);
        } else {
            routeHelper.showLineListDialog(null);
        }
    }

    public final void onMenuClick(View v) {
        dialogHelper.showSubList();
    }

    // Called after the detail load succeeds and assumes scenicVM.scenicDetails is non-null, since
    // it is dereferenced below. When a tile load starts, refreshScenicData waits for its
    // onComplete; otherwise it runs at once.
    public void bindScenicDetails() {
        if (!loadScenicMap()) {
            refreshScenicData();
        }
        uiHelper.bindScenicDetails();
        LatLng scenicPoint = new LatLng(scenicVM.scenicDetails.getLatitude(), scenicVM.scenicDetails.getLongitude());
        LatLng mapCenter = null;
        // The map centre is used only when both coordinates are non-zero; otherwise null is passed
        // and moveToScenic receives only the scenic point.
        if (scenicVM.scenicDetails.appScenicMapRes != null && scenicVM.scenicDetails.appScenicMapRes.centerLatitude != 0 && scenicVM.scenicDetails.appScenicMapRes.centerLongitude != 0) {
            mapCenter = new LatLng(scenicVM.scenicDetails.appScenicMapRes.centerLatitude, scenicVM.scenicDetails.appScenicMapRes.centerLongitude);
        }
        mapHelper.moveToScenic(scenicVM.scenicDetails.appScenicMapRes, scenicPoint, mapCenter, scenicVM.isWithinFence(false));
        subWindowVM.extraId = scenicVM.scenicDetails.getShowName();
        // A university entry gets a tappable title with a 6dp triangle only when it has more than
        // one sub-entry. The else branch clears both so that a rebind removes the previous state.
        if ("university".equals(scenicVM.scenicDetails.scenicTag) && !StringUtils.isEmptyList(scenicVM.scenicDetails.universityDetailResList) && scenicVM.scenicDetails.universityDetailResList.size() > 1) {
            binding.tvScenicName.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    dialogHelper.showUniversityList();
                }
            });
            Drawable img = getDrawable(R.mipmap.travel_icon_scenic_triangle_marker);
            img.setBounds(0, 0, DensityUtil.dp2px(mContext, 6f), DensityUtil.dp2px(mContext, 6f));
            binding.tvScenicName.setCompoundDrawables(null, null, img, null);
        } else {
            binding.tvScenicName.setCompoundDrawables(null, null, null, null);
            binding.tvScenicName.setOnClickListener(null);
        }
        // The activity entrance depends only on a non-empty actId; its image is loaded separately
        // by the activityVM observer.
        if (scenicVM.scenicDetails != null && !StringUtils.isEmpty(scenicVM.scenicDetails.actId)) {
            binding.ivActivityEntrance.setVisibility(View.VISIBLE);
        } else {
            binding.ivActivityEntrance.setVisibility(View.GONE);
        }
        joinHelper.refreshActivity();
    }

    // Returns false when there are no details or no map resource; otherwise it returns whatever
    // loadTileMap reports, and true means refreshScenicData is deferred to onComplete.
    private boolean loadScenicMap() {
        if (scenicVM.scenicDetails == null || scenicVM.scenicDetails.appScenicMapRes == null) {
            return false;
        }
        return mapHelper.loadTileMap(scenicVM.scenicId, scenicVM.scenicDetails.appScenicMapRes, new ScenicMapHelper.MapLoadListener() {
            @Override
            public void onProgress(int progress) {
                // Maps tile progress onto the second half of the dialog. For example, 0 gives 50,
                // 25 gives 50 + 12 = 62 through integer division, and 100 gives 100.
                dialogHelper.showChoiceDialog(50 + progress / 2, false);
            }

            @Override
            public void onComplete() {
                refreshScenicData();
            }
        });
    }

    // Registers the config observer, shows the zoom tip, loads the overview and triggers the join
    // helper's open click. Each call adds another observer on configLiveData for this lifecycle.
    public void observeScenicData() {
        scenicVM.configLiveData.observe(this, resultData -> onScenicLoaded(resultData));
        dialogHelper.showMapZoomTips();
        scenicVM.loadScenicOverview(scenicVM.scenicId);
        joinHelper.performOpenClick();
    }

    private void refreshScenicData() {
        // The progress dialog is closed before the config, overview and join steps start, whether
        // the tile map loaded or was skipped.
        dialogHelper.dismissChoiceDialog();
        observeScenicData();
    }
    // The gift-VIP dialog appears only when the spot is not accessible, some audio spots are
    // hidden, and isVip is true. Clearing showRecommendLineWindow then stops showDenseSceneDialog
    // from opening the recommended-route dialog as well.
    public final void onScenicLoaded(IResultData resultData) {
        if (!scenicVM.canAccessScenic(scenicVM.scenicId) && scenicVM.hasHiddenAudioScenic() && scenicVM.isVip) {
            dialogHelper.showGiftVipDialog();
            scenicVM.showRecommendLineWindow = false;
        }
        audioHelper.showAutoPlayGuide();
        audioHelper.refreshAutoPlayCheckbox();
        // Runs last, after the auto-play guide and checkbox are refreshed, because it reads the
        // auto-play mode and can start auto-play itself.
        showDenseSceneDialog();
    }
    // Does nothing without details or with an empty spot list. It is also re-run from
    // onVoiceStateChanged so that markers reflect the current playback.
    private void queryScenicPoints() {
        if (scenicVM.scenicDetails == null || StringUtils.isEmptyList(scenicVM.getScenicList())) {
            return;
        }
        mapHelper.showScenicLayer(scenicVM.scenicId, scenicVM.rootId, scenicVM.getScenicList(), scenicVM.hasHiddenAudioScenic(), new ScenicSpotClusterOverlay.OnScenicClickListener() {
            @Override
            public boolean onSubScenicClick(ScenicDetailsBean scenic) {
                subWindowHelper.onScenicEntered(scenic);
                return true;
            }

            @Override
            public boolean onVoiceClick(ScenicDetailsBean scenic) {
                // A spot without a voice key returns false, which leaves the click unhandled here.
                if (TextUtils.isEmpty(scenic.voiceObjectKey)) {
                    return false;
                }
                subWindowHelper.clearPendingScenic(scenic.scenicId);
                // Tapping the spot that is already playing in automatic or scenic-group mode
                // pauses it instead of restarting; in other modes the tap falls through to a new
                // play.
                if (AudioControllerUtil.isPlay() && (scenicVM.isAutomaticPlayMode() || scenicVM.isScenicPlayingGroup())) {
                    AudioItem playingItem = AudioControllerUtil.getPlayAudioItem();
                    if (playingItem != null && playingItem.id.equals(scenic.scenicId)) {
                        AudioControllerUtil.pause(mContext);
                        return true;
                    }
                }
                // A spot that may not be displayed opens the VIP dialog instead of playing; both
                // branches report the click as handled.
                if (!scenic.isAllowDisplay()) {
                    showVipDialog();
                    return true;
                } else {
                    scenicVM.connectAudioService(mContext, scenic);
                    return true;
                }
            }
        });
    }

    // Checking a facility type clears drawn routes, hides the info window and loads that type. An
    // item whose infraType is null arrives as null, which loadInfraData treats as all types.
    public void bindInfraTypeList(List<ScenicInfraTypeBean> types) {
        uiHelper.bindInfraList(types, new CheckDefaultAdapter.CheckChangeListener() {
            @Override
            public void onItemChecked(int position, DefaultAdapter.AdapterItem item) {
                ScenicInfraTypeBean type = (ScenicInfraTypeBean) item.getData();
                String infraType = type.infraType;
                String currentType = null;
                if (infraType != null) {
                    currentType = type.infraType;
                }
                mapHelper.clearRoutes();
                resetMap();
                loadInfraData(currentType);
            }
        });
    }

    public final void resetMap() {
        mapHelper.hideInfoWindow();
    }

    // Draws markers straight away when the type is null or its cached list is non-empty; otherwise
    // it fetches the type first. onScenicFetched calls back here only when that list is then
    // non-empty, so an empty result cannot loop.
    public final void loadInfraData(String type) {
        if (type == null || !StringUtils.isEmptyList(scenicVM.getTypeList(type))) {
            List markers = new ArrayList<>();
            markers.addAll(scenicVM.getAllTypeList(type));
            mapHelper.showPointMarkers(type, markers, true);
        } else {
            requestScenicData(type);
        }
    }
    public final void requestScenicData(String type) {
        // The loading dialog opened here is hidden in onScenicFetched whatever the outcome.
        showLoadingDialog();
        // Each fetch observes the LiveData that this call to loadScenicTypeList returns, bound to
        // this activity's lifecycle.
        scenicVM.loadScenicTypeList(type).observe(ScenicActivity.this, data -> onScenicFetched(type, data));
    }

    public final void onScenicFetched(String type, ResponseData response) {
        hideDialog();
        // Three outcomes: data is drawn, an empty success shows a no-data toast, and a failure
        // shows the server message.
        if (response.isSuccess() && !StringUtils.isEmptyList(scenicVM.getTypeList(type))) {
            loadInfraData(type);
        } else if (response.isSuccess()) {
            showToast("暂无数据");
        } else {
            showToast(response.getMessage());
        }
    }
    // On success, details are bound and, when the user is inside the scenic area, the location
    // button is clicked in code, so that path still goes through the permission and fix checks in
    // onLocateClick. A failure closes the page.
    public final void onPrimaryDataLoaded(IResultData resultData) {
        hideDialog();
        if (resultData.isSuccess()) {
            bindScenicDetails();
            dialogHelper.showFreeTip();
            if (scenicVM.isInScenicArea()) {
                binding.viewLocation.performClick();
            }
        } else {
            ToastUtils.showToast(mContext, resultData.getMessage());
            finish();
        }
    }

    public final void onCorrectionDialogClick(DialogInterface dialog, int button) {
        // Only the positive button opens the corrective feedback screen, with request code 1 and
        // the scenic's id and name; the finish below runs for both buttons.
        if (button == DialogInterface.BUTTON_POSITIVE) {
            ScenicDetailsBean scenic = scenicVM.scenicDetails;
            if (scenic != null) {
                RouteHelper.startActivityForResult(mContext, ScenicCorrectiveFeedbackActivity.class, 1, "scenicId", scenicVM.scenicId, "scenicName", scenic.getName());
            }
        }
        finish();
    }

    // On success, the panels are refreshed and the spot list is copied into the sub-window play
    // list before group playback resumes. The window config loads only while the progress dialog
    // is not showing.
    public final void onWindowDataLoaded(IResultData resultData) {
        if (resultData.isSuccess()) {
            refreshPanels();
            if (!dialogHelper.isChoiceDialogShowing()) {
                scenicVM.loadWindowConfig();
            }
            // A new list is passed, so later changes to the view model's sub-spot list do not
            // alter the list handed to subWindowVM.
            List<ScenicDetailsBean> scenics = new ArrayList<>(scenicVM.getSubScenicList());
            subWindowVM.setPlayList(scenics);
            subWindowVM.resumeGroupPlayback();
        } else {
            ToastUtils.showToast(mContext, resultData.getMessage());
            finish();
        }
    }

    // Only the negative button has an effect. Storing the current user id suppresses the dense-area dialog
    // for that user in showDenseSceneDialog. A different logged-in user no longer matches and sees
    // it again.
    public static void onVipDialogButton(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_NEGATIVE) {
            KeyHolder.cachedKey = ServiceHelper.getUserId2();
        }
    }
    // Chooses one of three paths: the dense-area dialog, the in-area recommendation and auto-play
    // path, or the out-of-area path. The early returns in the first two paths skip the
    // isAwayScenic update at the end of the method.
    public void showDenseSceneDialog() {
        if (scenicVM.scenicDetails == null) {
            return;
        } else {
            boolean inScreenArea = scenicVM.isInScenicArea();
            MyDialog dialog;
            // The dense path needs all three conditions: a map resource, dense equal to 1, and the
            // user inside the area.
            if (scenicVM.scenicDetails.appScenicMapRes != null && scenicVM.scenicDetails.appScenicMapRes.dense == 1 && inScreenArea) {
                // "Don't remind again" stores the user id in onVipDialogButton, so only that same
                // user skips this dialog afterwards.
                if (KeyHolder.cachedKey != null && KeyHolder.cachedKey.equals(ServiceHelper.getUserId2())) {
                    return;
                }
                if (scenicVM.isAutomaticPlayMode()) {
                    return;
                }
                dialog = DialogUtils.buildDialog(mContext, "提示", "您已进入" + scenicVM.scenicDetails.getShowName() + "，该景区景点较密集，内部讲解使用列表播放体验更佳。",
                        "我知道了", "不再提醒", (dialogInterface, button) -> onVipDialogButton(dialogInterface, button));

            } else {
                if (inScreenArea) {
                    // && binds tighter than ||, so this returns in automatic play mode or when
                    // hidden audio exists without autoPlay. For example, hidden audio with
                    // autoPlay true and non-automatic mode continues.
                    if (scenicVM.hasHiddenAudioScenic() && !scenicVM.autoPlay || scenicVM.isAutomaticPlayMode()) {
                        return;
                    }
                    // Without a fence, neither the recommendation nor auto-play is attempted, and
                    // the state and away flag stay unchanged.
                    if (scenicVM.scenicDetails.getFence() == null) {
                        return;
                    }
                    boolean shown = false;
                    if (scenicVM.showRecommendLineWindow) {
                        routeHelper.showRecommendDialogIfNeeded();
                        shown = true;
                    }
                    if (scenicVM.autoPlay && scenicVM.rootId == null) {
                        // Auto-play is requested only when no root id came with the intent. The
                        // second argument is false when the recommend dialog was just shown.
                        audioHelper.requestLocationPermissionAndPlay(true, !shown);
                    }
                    // Set to 2 when inside the area and to 1 when outside; the dense path leaves
                    // the value unchanged.
                    scenicVM.externalAutoPlayState = 2;
                } else {
                    scenicVM.externalAutoPlayState = 1;
                }
                dialog = null;
            }
            // Reached only on paths that did not return early, so an early return keeps the
            // previous isAwayScenic value.
            scenicVM.isAwayScenic = !inScreenArea;
            if (dialog != null) {
                // The dialog is queued through the base activity's dialog manager, with 4 as the
                // second argument, rather than shown directly.
                getDialogManage().addDialog(dialog, 4);
            }

        }

    }

    // Opens the VIP purchase dialog for this scenic and records a statistics event each time the
    // dialog is requested.
    private void showVipDialog() {
        ServiceRouter.getInstance().getVipService().jumpVipDialog(scenicVM.scenicId, true);
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SCANIC_VIP_DIALOG);
    }

    // Each observer is bound to this activity, so no callback runs after it is destroyed; the
    // detail and list observers drive the main loading chain.
    public void observeLiveData() {
        scenicVM.detailLiveData.observe(this, resultData -> onPrimaryDataLoaded(resultData));
        scenicVM.scenicListLiveData.observe(this, resultData -> onWindowDataLoaded(resultData));
        scenicVM.mapLiveData.observe(this, response -> onActDataLoaded(response));
        ServiceRouter.getInstance().getUserService().observerUser(
                this, user -> onUserChanged(user));

        // The bus carries a map from scenic id to an opened flag, and only a true entry for the
        // current scenic id has any effect.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> stringBooleanMap) {
                String scenicId = scenicVM.scenicId;
                // The null checks come before the unboxing in the last condition, which would
                // otherwise fail on a missing entry.
                if (scenicId == null || stringBooleanMap == null || stringBooleanMap.get(scenicId) == null || !stringBooleanMap.get(scenicVM.scenicId)) {
                    return;
                }
                // Unlocks audio for every spot, records VIP access and redraws the layer without
                // highlighting. Setting autoPlay lets a later showDenseSceneDialog pass start
                // auto-play.
                if (scenicVM.scenicDetails != null) {
                    scenicVM.allowAudioPlayerForAll();
                    scenicVM.setVipAccess(scenicVM.scenicId, true);
                    if (mapHelper.getScenicLayer() != null) {
                        mapHelper.getScenicLayer().setHighlighted(false);
                        mapHelper.getScenicLayer().reload();
                    }
                    scenicVM.autoPlay = true;
                }
            }

        });
        LocationLD.getInstance().observe(this, new Observer<AMapLocation>() {
            @Override
            public void onChanged(AMapLocation aMapLocation) {
                if (mapHelper.getOverlayManager() != null) {
                    // The overlay colours follow every location update, but only after the map
                    // helper has created its overlay manager.
                    mapHelper.getOverlayManager().updateColors(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
            }
        });

        // Despite the field name, this result only re-checks access and shows the free tip when
        // the scenic is not accessible.
        scenicVM.vipLiveData.observe(this, resultData -> onRouteDataChanged(resultData));

        scenicVM.infraTypesLiveData.observe(this, infraTypes -> onInfraListChanged( infraTypes));
        activityVM.activityData.observe(this, new Observer<ResourceData<ActDetailsBean>>() {
            @Override
            public void onChanged(ResourceData<ActDetailsBean> resourceData) {
                // Only a SUCCESS result loads the remote icon, and the bundled entrance image is
                // passed as both the third and fourth arguments of loadImage.
                if (resourceData.status == ResourceData.Status.SUCCESS) {
                    String imageUrl = resourceData.data.getIconUrl();
                    Drawable thumb = getDrawable(R.mipmap.travel_image_scenic_activity_entrance);
                    ImageViewAttrAdapter.loadImage(binding.ivActivityEntrance, imageUrl, thumb, thumb);
                }
            }
        });
    }
    public final void onRouteDataChanged(IResultData response) {
        if (!scenicVM.canAccessScenic(scenicVM.scenicId)) {
            dialogHelper.showFreeTip();
        }
    }
    public final void onInfraListChanged( List<ScenicInfraTypeBean> types) {
        bindInfraTypeList(types);
    }
    // A successful map result draws the markers of every facility type by passing null to
    // loadInfraData.
    public final void onActDataLoaded(ResponseData response) {
        if (response.isSuccess()) {
            loadInfraData(null);
        }
    }

    // The user object is ignored. Only the current VIP status and loaded details decide whether
    // audio is unlocked and the spot layer is redrawn.
    public final void onUserChanged(Object user) {
        if (ServiceHelper.isVip2() && scenicVM.scenicDetails != null) {
            scenicVM.allowAudioPlayerForAll();
            if (mapHelper.getScenicLayer() != null) {
                mapHelper.getScenicLayer().setHighlighted(false);
                mapHelper.getScenicLayer().reload();
            }
        }
    }

    // Constructs the helpers that the callbacks below depend on. onMapCreate receives the saved
    // bundle so that the state written in onSaveInstanceState is restored on recreation.
    public void initHelpers(Bundle bundle) {
        uiHelper = new ScenicUiHelper(this, binding);
        dialogHelper = new ScenicDialogHelper(this, scenicVM, getDialogManage());
        audioHelper = new ScenicAudioHelper(this, binding, scenicVM);
        mapHelper = new ScenicMapHelper(this, scenicVM, binding.map);
        routeHelper = new ScenicRouteHelper(this, binding);
        joinHelper = new ScenicActivityJoinHelper(this, binding);
        checkInHelper = new ScenicActivityCheckInHelper(this, binding);
        mapHelper.onMapCreate(bundle);
        mapHelper.setOnMapEventListener(new ScenicMapHelper.MapEventListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The route overlay follows the user only when a route is drawn; a null location
                // skips it.
                if (location != null && routeHelper.getRouteOverlay() != null) {
                    routeHelper.getRouteOverlay().updateLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                // The auto-play check runs on every location callback, even when the location is
                // null.
                audioHelper.checkAutoPlayOnEnter();
                if (location != null) {
                    subWindowHelper.updateLocation(location.getLatitude(), location.getLongitude());
                }
            }

            @Override
            public void onMapTap() {
                // A tap on the bare map toggles the surrounding layout through the UI helper.
                uiHelper.toggleLayout();
            }

            @Override
            public void onRotationChanged(float rot) {
                subWindowHelper.updateLocationAngle(rot);
            }
        });
        audioHelper.setCallback(new ScenicAudioHelper.ScenicAudioCallback() {
            @Override
            public void onTagItemSelected(AudioItem audio) {
                dialogHelper.showAudioLyric(audio);
            }

            @Override
            public void onAutoPlayBlocked() {
                showVipDialog();
            }

            @Override
            public void onAudioItemChanged(AudioItem audio) {
                // Reuses this callback's own onVoiceStateChanged with the current player status,
                // then clears any pending spot that matches the new item's id.
                onVoiceStateChanged(AudioControllerUtil.getAudioStatus(), audio);
                if (audio != null) {
                    subWindowHelper.clearPendingScenic(audio.id);
                }
            }

            @Override
            public void onPlayClick() {
                // Starting playback hides the info window and clears routes so that the map shows
                // only the audio state.
                mapHelper.hideInfoWindow();
                mapHelper.clearRoutes();
            }

            @Override
            public void onStrategyChanged() {
                // Passing null resets the nearby-spot display until the next location-play bus
                // event supplies a list.
                mapHelper.refreshNearbyScenics(null);
                // The panel opens in automatic group play only when a location permission prompt
                // should be shown. It closes outside automatic group play and is left as it is
                // otherwise.
                if (scenicVM.isAutomaticGroupPlaying() && scenicVM.shouldShowLocationPermission(mContext)) {
                    uiHelper.togglePanel(true);
                } else if (!scenicVM.isAutomaticGroupPlaying()) {
                    uiHelper.togglePanel(false);
                }
                if (scenicVM.isAutomaticGroupPlaying() || scenicVM.isScenicPlayingGroup()) {
                    // In either group mode, the sub-window's last spot id is cleared.
                    subWindowVM.setLastScenicId(null);
                }
            }

            @Override
            public void onVoiceStateChanged(AudioState status, AudioItem audio) {
                // A spot counts as played only while the player is playing in one of the group
                // modes. The layer is then redrawn through queryScenicPoints, and the audio marker
                // is refreshed whether or not a spot layer exists.
                if (mapHelper.getScenicLayer() != null) {
                    if (status == AudioState.STATE_PLAYER && AudioControllerUtil.getPlayAudioItem() != null
                            && (scenicVM.isScenicPlayingGroup() || scenicVM.isAutomaticGroupPlaying())) {
                        mapHelper.getScenicLayer().addPlayedId(AudioControllerUtil.getPlayAudioItem().id);
                    }
                    queryScenicPoints();
                }
                mapHelper.refreshAudioMarker();
            }
        });
        // Created after the callbacks are registered; it is ready before any map or audio event
        // can reach them.
        subWindowHelper = new SubScenicWindowHelper(this, binding.layoutScenicSubWindow);
    }

    // Returns at once when permission is already held. Otherwise it asks, and only a grant
    // restarts location updates; a denial changes nothing.
    private void checkLocationPermission(boolean force) {
        if (LocationUtil.getInstance().hasLocationPermission(force)) {
            return;
        } else {
            LocationUtil.getInstance().requestLocationPermission(mContext, force, new LocationUtil.PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        LocationUtil.getInstance().restartIfNeeded();
                    }
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the corrective feedback screen started from
        // onCorrectionDialogClick.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            scenicVM.showFeedBackWindow = false;
        } else if (requestCode == 65536 && resultCode == RESULT_OK) {
            ScenicLineData lineData = data.getParcelableExtra("scenicLine");
            if (lineData != null) {
                routeHelper.selectNavLine(lineData);
                routeHelper.dismissLineListDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops translucent mode and lets the window draw the status bar background, so that the
        // colour set below takes effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The layout extends under the status bar with dark icons, and colour 0, which is fully
        // transparent ARGB, lets the map show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(0);
    }
    @Override
    public void onDestroy() {
        LogUtils.error("ScenicActivity---------------onDestroy");
        super.onDestroy();
        // The share SDK is released after super.onDestroy, once base cleanup has run.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The base state is saved first, then the map helper adds its own state, which onMapCreate
        // reads back from initHelpers.
        mapHelper.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location-play updates are observed only between onStart and onStop, so a hidden page
        // does not redraw nearby spots.
        observeLocationPlay(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        observeLocationPlay(false);
    }

    @Override
    public void finish() {
        // Paused scenic audio is stopped on leaving, unless automatic play mode is on; audio that
        // is still playing is left running.
        if (scenicVM.isPlayingScenicType() && AudioControllerUtil.isPause() && !scenicVM.isAutomaticPlayMode()) {
            AudioControllerUtil.stop(mContext);
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed whenever showFeedbackTips(1) reports that it showed a tip;
        // otherwise normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialogHelper.showFeedbackTips(1)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onFloatingAttachShowing(String tag) {
        // The audio widget is hidden when no audio is active, when the playing group belongs to
        // this scenic, or when scenic-type audio is playing.
        if ("floating_audio".equals(tag)) {
            String playGroupId = AudioControllerUtil.getPlayGroupId();
            if (!AudioFloatingViewController.getInstance().isAudioActive()) {
                return false;
            }
            return !AudioGroupIDFactory.getInstance().checkIdScenic(playGroupId, scenicVM.scenicId) && !scenicVM.isPlayingScenicType();
        } else if (!"floating_navigation".equals(tag) || navigationVM == null) {
            return true;
        } else {
            // The navigation widget is hidden only while navigation targets this same scenic.
            return !navigationVM.isNavigatingCurrentScenic();
        }
    }

    @Override
    public void onFloatingAddListener(String tag) {
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    public void observeLocationPlay(boolean observe) {
        if (observe) {
            if (playGroupObserver == null) {
                playGroupObserver = new Observer<AutoPlayScenicDetailsBean>() {
                    @Override
                    public void onChanged(AutoPlayScenicDetailsBean bean) {
                        // A null bean clears the nearby list, while the checkbox and the sub
                        // window still receive the update.
                        mapHelper.refreshNearbyScenics(bean != null ? bean.nearlyScenicResList : null);
                        audioHelper.refreshAutoPlayCheckbox();
                        subWindowHelper.onAutoPlayDetails(bean);
                    }
                };
            }
            // The observer is bound to this lifecycle, and onStop removes it explicitly so that it
            // can be re-added on the next onStart.
            LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", this, playGroupObserver);
        } else if (playGroupObserver != null) {
            LiveDataBus.getInstance().removeObserver("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE", playGroupObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Null-safe so that callers reaching the activity before initView still get null instead of an
    // exception.
    public String getRootParentId() {
        return scenicVM != null ? scenicVM.rootId : null;
    }

    public String getScenicId() {
        return scenicVM != null ? scenicVM.scenicId : null;
    }

    public String getScenicName() {
        // Returns null until the details are loaded, and otherwise the display name rather than
        // the raw name.
        if (scenicVM != null && scenicVM.scenicDetails != null) {
            return scenicVM.scenicDetails.getShowName();
        }
        return null;
    }

    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindTextClickD(ScenicActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindImageClickD(ScenicActivity o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTextClickE(ScenicActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTextClickC(ScenicActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTintTextClick(ScenicActivity o, com.base.library.widget.TintTexView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
