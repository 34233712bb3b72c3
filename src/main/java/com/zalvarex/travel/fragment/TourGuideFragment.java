/*
 * Runs the tour-guide home screen for a selected city. It shows the city's explanation header,
 * weather, nearby-scenic reminders and a three-tab pager, and it routes taps to search, city
 * selection, the map, video and the audio lyric dialog. Two view models hold the data: the
 * fragment binds LiveData from TourGuideFragmentVM and NearbyScenicRemindVM to views. A city
 * chosen in another page goes to the view model, and cityLD then brings it back to
 * applyCityChange, which requests details and weather. Location permission is checked on start and
 * on each resume after the first, with a throttled prompt. Scroll offsets of the collapsing header
 * fade the title bar and the reminder strip.
 */
package com.zalvarex.travel.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.component.BaseViewComponent;
import com.base.library.dialog.MyDialog;
import com.base.library.util.ColorUtil;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LogUtils;
import com.base.library.util.NetworkUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.common.base.ScrollToTopCallback;
import com.zalvarex.common.base.CallbackHelper;
import com.zalvarex.common.base.YXBaseFragment;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.component.AdvertComponent;
import com.zalvarex.common.component.AdvertDialogComponent;
import com.zalvarex.common.component.AdvertDialogV2Component;
import com.zalvarex.common.dialog.LocationPermissonsDialog;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentTourGuideBinding;
import com.zalvarex.travel.activity.SearchV2Activity;
import com.zalvarex.travel.activity.SelectCityActivity;
import com.zalvarex.travel.activity.TourGuideMapActivity;
import com.zalvarex.travel.activity.TravelVideoActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.CityDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.bean.WeatherInfo;
import com.zalvarex.travel.component.MessageComponent;
import com.zalvarex.travel.component.NearbyScenicRemindComponent;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.viewModel.NearbyScenicRemindVM;
import com.zalvarex.travel.viewModel.TourGuideFragmentVM;
import com.zalvarex.travel.widget.MultiLevelDrawerLayout;
import com.zalvarex.travel.widget.SuspendedSlidingBehavior;

import component.DialogAware;

import com.zalvarex.module.unimp.BR;

import app.tour.TourEvent;

import app.audio.floating.AudioFloatingViewController;

import span.SpanUtil;

import app.ui.DensityUtil;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

import app.scenic.config.WeatherIconMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the route path below. As a ScrollToTopCallback, its onDone re-expands the app
 * bar and passes the call on to the tab fragments.
 */
@UnstableApi
@Route(path = "/tarvel/TourGuideFragment")
@PageTracking(event = TourEvent.EVENT_PAGE_TOUR_GUIDE)
public class TourGuideFragment extends YXBaseFragment implements ScrollToTopCallback {


    /**
     * Assigned in initView from the base class binding. onDone is the only method here that checks
     * it for null before use.
     */
    public TravelFragmentTourGuideBinding binding;

    /**
     * Comes from getActivityViewModel, while nearbyScenicVM comes from getViewModel. It supplies
     * the city, city-details, weather, location and function-menu LiveData used throughout this
     * fragment.
     */
    public TourGuideFragmentVM tourGuideVM;
    public NearbyScenicRemindVM nearbyScenicVM;
    /**
     * Its view goes into layoutNearbyRemindComponent, whose alpha and visibility the header scroll
     * listener in adjustHeaderLayout changes.
     */
    public NearbyScenicRemindComponent nearbyRemindComponent;

    /**
     * These tab fields are written by createFragment in setupViewPager (position 0, 1, and any
     * other position) and read by onDone, which skips any that are still null.
     */
    public Fragment scenicListFragment;
    public Fragment checkInFragment;

    public Fragment localFoodFragment;

    /**
     * Cleared at the end of the first onResume, so only that first resume skips
     * checkLocationPermission.
     */
    public boolean firstResume = true;
    /**
     * Registered in initData with the city-result callback. Both onSearchClicked and onCityClicked
     * launch through it, so an OK result from either page is read as a city selection.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Built in initData with the host activity. requestLocationPermission uses it to show the
     * explanation text and ask for both location permissions.
     */
    public PermissionHelper permissionRequester;
    /**
     * Stays null until setupAdvert runs from a posted runnable, which is why
     * onConfigurationChanged and applyCityChange test it first.
     */
    public AdvertComponent advertComponent;
    /**
     * Supplied by the itinerary service in setupItinerary; its view is placed in the header's
     * notice container.
     */
    public BaseViewComponent itineraryComponent;

    @Override
    public int getLayoutId() {
        // The base class inflates this layout; initView casts the resulting binding to
        // TravelFragmentTourGuideBinding.
        return R.layout.travel_fragment_tour_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        permissionRequester = new PermissionHelper(getActivity());

        // 城市选择结果回调
        activityLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                // A result other than RESULT_OK, such as the user backing out, leaves the current
                // city unchanged.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // For RESULT_OK the launched page must return data, because getData() is used
                // without a null check. Missing latitude or longitude extras become 0.0 through
                // the default value.
                CityBean cityBean = new CityBean();
                cityBean.name = result.getData().getStringExtra("city");
                cityBean.province = result.getData().getStringExtra("pname");
                cityBean.latitude = result.getData().getDoubleExtra("latitude", 0.0);
                cityBean.longitude = result.getData().getDoubleExtra("longitude", 0.0);
                // Only the view model is updated here. The header is redrawn by the cityLD
                // observer set in initListener when that LiveData emits.
                tourGuideVM.selectCity(cityBean);
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (advertComponent != null) {
            // The advert banner is re-laid out only once setupAdvert has created it.
            advertComponent.updateLayout();
        }
        // Re-measures the header after a configuration change; it returns early while viewScroll
        // still has zero height.
        adjustHeaderLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called for its side effect of showing or hiding the location banner; the boolean result
        // is not used here.
        isLoggedIn();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 检查定位权限并更新显示状态
     * @return true 如果有位置权限，否则返回 false
     */
    public boolean isLoggedIn() {
        // The includedMessage banner is the tappable location prompt (its click calls
        // requestLocationPermission), so it is hidden exactly when permission is held and shown
        // otherwise.
        if (LocationUtil.getInstance().hasLocationPermission(false)) {
            binding.includedMessage.getRoot().setVisibility(View.GONE);
            return true;
        }
        binding.includedMessage.getRoot().setVisibility(View.VISIBLE);
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtils.error("TourGuideFragment----------onResume----------");
        super.onResume();
        // The first resume is skipped because onGuideDialogShown runs the check once the sticky
        // guide-dialog event arrives. Later resumes, such as returning from the settings page
        // opened by openAppSettings, check again.
        if (!firstResume) {
            this.checkLocationPermission();
        }
        firstResume = false;

        LogUtils.error("TourGuideFragment----------onResume-end---------");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查定位权限并更新显示状态
     * 同时启动位置监听（如果需要）
     */
    public void checkLocationPermission() {
        if (isLoggedIn()) {
            binding.includedMessage.getRoot().setVisibility(View.GONE);

            // 如果位置信息为空，尝试重新定位
            if (tourGuideVM.locationLD.getValue() == null) {
                tourGuideVM.locateAndUpdateCity();
            }

            // Starts location updates again if they are not running, so nearby-scenic lookups
            // resume once permission exists.
            LocationUtil.getInstance().restartIfNeeded();
            return;
        }

        // 检查是否需要再次询问权限（防止频繁弹出）
        if (!tourGuideVM.shouldAskPermissionAgain()) {
            return;
        }

        // The time is refreshed before the dialog appears, so the throttle in
        // shouldAskPermissionAgain counts from this prompt even when the user dismisses it.
        tourGuideVM.refreshRefusePermissionTime();
        LocationPermissonsDialog locationPermissonsDialog = new LocationPermissonsDialog(activity);
        // Only BUTTON_POSITIVE starts the system request; other buttons trigger no action here.
        locationPermissonsDialog.setOnClickListener((dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    requestLocationPermission();
                    break;
            }
        });
        // The prompt is queued through the dialog manager with 5 as the second argument rather
        // than shown directly, so it takes its place among the other home-page dialogs.
        getDialogManager().addDialog(locationPermissonsDialog, 5);
    }

    public void requestLocationPermission() {
        // The request start time lets onLocationPermissionResult tell a denial with no visible
        // prompt from a real user refusal.
        long startTime = System.currentTimeMillis();
        // 定位权限使用说明
        String explanation = "定位权限说明\n获取用户位置信息，根据位置信息获取附近的旅游景点";
        // Asks for fine and coarse location together after the explanation text. The subscriber
        // hands off to onLocationPermissionResult, which re-reads the real permission state
        // instead of trusting hasPermission.
        permissionRequester
            .requestWithExplain(
                activity,
                explanation,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .subscribe(hasPermission -> {
                onLocationPermissionResult(startTime, hasPermission);
            });
    }

    

    @Override
    public void initListener() {
        super.initListener();

        binding.includedTitleBar.tvWeather.setOnClickListener(v -> onWeatherClicked(v));

        // 标题栏点击（打开地图）
        binding.includedTitleBar.tvMap.setOnClickListener(v -> onMapClicked(v));

        binding.includedTitleBar.ivTitleBg.setOnClickListener(v -> onImageClicked(v));
        binding.includedTitleBar.viewSearch.setOnClickListener(v -> onSearchClicked(v));
        binding.includedTitleBar.viewCity.setOnClickListener(v -> onCityClicked(v));

        // 定位提示点击
        binding.includedMessage.getRoot().setOnClickListener(v -> onLocationClicked(v));

        // 音频播放点击
        binding.includedHeader.includedCity.ibtnAudioExplanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are blocked whenever ServiceHelper.showLoginDialog2 says so. The same
                // guard is used for search, city, video and lecture.
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }

                // Acts as a toggle. If a city-type audio group is playing, the tap stops it.
                // Otherwise the audio service is connected and the current city's explanation is
                // started, including when a scenic group is playing.
                if (AudioGroupIDFactory.getInstance().checkTypeCity(AudioControllerUtil.getPlayGroupId())
                    && AudioControllerUtil.isPlay()) {
                    AudioControllerUtil.stop(activity);
                } else {
                    connectAudioService();
                }
            }
        });

        binding.includedHeader.includedCity.ibtnVideoExplanation.setOnClickListener(v -> onVideoClicked(v));

        binding.includedHeader.includedCity.tvLyricText.setOnClickListener(v -> onLectureClicked(v));

        binding.includedHeader.includedCity.tvOpenCitydescribe.setOnClickListener(v -> onSubtitleClicked(v));

        binding.includedHeader.includedCity.layoutCityBasicInfo.setOnClickListener(v -> onFooterClicked(v));

        // Tab切换监听
        binding.tabLayout.setOnTabSelectedListener(new TourGuideTabListener(this));

        // 观察 LiveData
        tourGuideVM.cityLD.observe(this, cityBean -> onCityChanged(cityBean));
        // Each view-model stream has one handler here: details go to bindCityDetails, weather to
        // showWeather, and each location to a nearby-scenic lookup.
        tourGuideVM.cityDetailsLD.observe(this, cityDetailsBean -> onCityDetailsChanged(cityDetailsBean));
        tourGuideVM.weatherLD.observe(this, content -> onWeatherChanged(content));
        tourGuideVM.locationLD.observe(this, aMapLocation -> onLocationChanged(aMapLocation));


        LocationLD.getInstance().observe(this, new Observer<AMapLocation>() {
            @Override
            public void onChanged(AMapLocation aMapLocation) {
            }
        });


        // When the nearby list changes, a reminder dialog is offered for its first entry only.
        nearbyScenicVM.nearbyScenicList.observe(this, scenicBeans -> onScenicListChanged(scenicBeans));

        nearbyScenicVM.nearbyScenicList.observe(this, scenicBeans -> onCityListUpdated(scenicBeans));


        // 观察音频播放状态
        AudioService.ldVoiceState.observe(this, audioState -> onAudioStateChanged(audioState));

        AudioService.ldPlayAudio.observe(this, new Observer<AudioItem>() {
            @Override
            public void onChanged(AudioItem audioItem) {
            }
        });



        // 登录状态变化时显示赠送弹窗
        ServiceRouter.getInstance().getUserService().observerUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // isChannelReady serves as the last login state seen. Coupon dialogs appear only
                // when the user emission changes that state. For example, false followed by a
                // login gives true, so the dialogs show and true is stored; a later logout differs
                // again and shows them again.
                if (tourGuideVM.isChannelReady != ServiceHelper.isLogin2()) {
                    showCouponDialogs();
                    tourGuideVM.isChannelReady = ServiceHelper.isLogin2();
                }
            }
        });


        // Runs on every layout pass, so adjustHeaderLayout gets real heights once the scroll view,
        // banner and title bar are measured and updates scrollRange when they change.
        binding.viewScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeaderLayout();
            }
        });
    }


    private void applyCityChange(CityBean cityBean) {
        // A null city, for example before any location or selection, falls back to the view
        // model's default city so the header still has a name.
        if (cityBean == null) {
            // 使用默认城市
            cityBean = tourGuideVM.defaultCity();
        }

        // The toast appears only when the title already shows a city, so the first fill is silent.
        // For example, an empty title set to "B" shows nothing, while "A" changed to "B" shows the
        // switched-to-B toast.
        if (!TextUtils.isEmpty(binding.includedTitleBar.viewCity.getText())) {
            showCitySwitchToast(cityBean.name);

        }

        binding.includedTitleBar.viewCity.setText(cityBean.name);
        binding.includedHeader.includedCity.tvCityName.setText(cityBean.name + "讲解");
        // The marker and lyric text are cleared until bindCityDetails decides, from the new
        // details, whether there is voice content.
        binding.includedHeader.includedCity.ivCityMarker.setVisibility(View.GONE);
        binding.includedHeader.includedCity.tvLyricText.setText("");

        // 停止旧城市语音
        String playGroupId = AudioControllerUtil.getPlayGroupId();
        AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
        // Old audio is stopped only when a city-type group is playing an item whose name does not
        // contain the new city name. For example, an item named "Suzhou intro" keeps playing when
        // Suzhou is chosen and stops when Hangzhou is chosen.
        if (AudioGroupIDFactory.getInstance().checkTypeCity(playGroupId)
            && audioItem != null
            && audioItem.name.indexOf(cityBean.name) < 0) {
            AudioControllerUtil.stop(activity);
        }

        // 加载新城市数据
        tourGuideVM.loadCityDetails(cityBean.name);
        tourGuideVM.loadWeather(cityBean.name);

        // 切换城市时重新加载广告
        if (advertComponent != null && tourGuideVM.getCurrentCity() != null) {
            advertComponent.setRequestParams(tourGuideVM.getCurrentCity().province,tourGuideVM.getCurrentCity().name);
            advertComponent.loadData();
        }
    }


    public void checkNetwork() {
        // Only warns; setup goes on without a network.
        if (!NetworkUtils.isConnected(activity)) {
            toast("网络出错，请检查网络");
        }
    }

    public void showWeather(WeatherInfo content) {
        // Null weather clears both the text and the icon so a previous city's weather does not
        // remain.
        if (content == null) {
            binding.includedTitleBar.tvWeather.setText("");
            binding.includedTitleBar.ivWeather.setImageDrawable(null);
        } else {
            binding.includedTitleBar.ivWeather.setImageResource(WeatherIconMap.getWeatherIcon(content.weather));
            // For example, temperature 25 and weather "Sunny" display as "25°C•Sunny"; the icon is
            // looked up from the same weather string.
            binding.includedTitleBar.tvWeather.setText(content.temperature + "°C•" + content.weather);
        }
        this.tourGuideVM.locationLD.getValue();
    }


    public void bindCityDetails(CityDetailsBean content) {
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();
        // The whole city header is hidden when details are null or have neither a voice key nor a
        // video key, and the title background falls back to the bundled image.
        if (content == null
                || (TextUtils.isEmpty(content.voiceObjectKey)
                && TextUtils.isEmpty(content.videoObjectKey))) {
            binding.includedHeader.includedCity.getRoot().setVisibility(View.GONE);

            Glide.with(activity)
                    .load(R.mipmap.travel_bg_home_title).transition(transitionOptions).into(binding.includedTitleBar.ivTitleBg);
            return;
        }
        binding.includedHeader.includedCity.getRoot().setVisibility(View.VISIBLE);
        // The video button follows videoObjectKey, while the audio button, marker, lyric label and
        // introduction follow voiceObjectKey. With voice only, for example, audio controls show
        // and the video button is hidden.
        if (TextUtils.isEmpty(content.videoObjectKey)) {
            binding.includedHeader.includedCity.ibtnVideoExplanation.setVisibility(View.GONE);
        } else {
            binding.includedHeader.includedCity.ibtnVideoExplanation.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(content.voiceObjectKey)) {
            binding.includedHeader.includedCity.ibtnAudioExplanation.setVisibility(View.VISIBLE);
            binding.includedHeader.includedCity.ivCityMarker.setVisibility(View.VISIBLE);
            binding.includedHeader.includedCity.tvLyricText.setText("讲解词");
            binding.includedHeader.includedCity.tvOpenCitydescribe.setText(content.introduction);
            binding.includedHeader.includedCity.tvOpenCitydescribe.setVisibility(View.VISIBLE);
        } else {
            binding.includedHeader.includedCity.ibtnAudioExplanation.setVisibility(View.GONE);
            binding.includedHeader.includedCity.ivCityMarker.setVisibility(View.GONE);
            binding.includedHeader.includedCity.tvLyricText.setText("暂无讲解词");
            binding.includedHeader.includedCity.tvOpenCitydescribe.setVisibility(View.GONE);
        }


        // A failed theme-picture load shows the same bundled background used when there are no
        // details.
        Glide.with(activity)
                .load(content.themePicUrl)
                .error(R.mipmap.travel_bg_home_title)
                .transition(transitionOptions)
                .into(binding.includedTitleBar.ivTitleBg);
    }

    /**
     * 设置头部占位高度
     */
    private void setHeaderHeight() {
        // The top spacer is set to the system status bar height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusBarHeight(getContext())
        );
        // The params are RelativeLayout.LayoutParams, so statusBar's parent in the title bar
        // layout must be a RelativeLayout.
        binding.includedTitleBar.statusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        binding = (TravelFragmentTourGuideBinding) getBinding();
        // Lets the data-bound layout observe LiveData with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        setHeaderHeight();
        tourGuideVM = getActivityViewModel(TourGuideFragmentVM.class);
        // The nearby-scenic view model is fragment-scoped, unlike the shared tour-guide one
        // fetched just above.
        nearbyScenicVM = getViewModel(NearbyScenicRemindVM.class);

        setupItinerary();
    }

    public void setupItinerary() {
        // The reminder component is built and attached before initListener observes
        // nearbyScenicList, whose handler shows reminder dialogs.
        nearbyRemindComponent = new NearbyScenicRemindComponent(this);
        binding.layoutNearbyRemindComponent.addView(nearbyRemindComponent.getView());
        itineraryComponent = ServiceRouter.getInstance().getItineraryService().getItineraryListComponent(this);
        binding.includedHeader.layoutNoticeComponent.addView(itineraryComponent.getView());
    }
    @Override
    public void initViewData(View rootView) {
        checkNetwork();
        // The pager's createFragment reads the current city name, so a current city must exist
        // when pages are created.
        setupViewPager();
        setupMenuGrid();
        binding.setViewModel(tourGuideVM);
        // The banner is built after this pass has finished, once the root is attached; until it
        // runs, advertComponent stays null.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                setupAdvert();
            }
        });

        // The sticky observer also gets a value posted before registration. Each value shows the
        // advert dialogs and then checks location permission.
        LiveDataBus.getInstance().observeSticky("BUS_GUIDE_DIALOG_SHOWING", this, content -> onGuideDialogShown(content));

        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // Also posted; showMessageComponent rechecks that the activity is still alive
                // because it runs later.
                showMessageComponent();
            }
        });
    }

    @Override
    public void onDone() {
        // The helper is called before the binding check, so it runs even after the view is gone.
        CallbackHelper.onDone(this);
        if (binding == null) {
            return;
        }

        // Resetting the offset to 0 re-expands the collapsing header. This assumes the app bar
        // behavior is a SuspendedSlidingBehavior when one is set.
        if (binding.appBar.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
            SuspendedSlidingBehavior behavior = (SuspendedSlidingBehavior) params.getBehavior();
            if (behavior != null) {
                behavior.setTopAndBottomOffset(0);
            }
        }

        // The forwarding assumes each child fragment implements ScrollToTopCallback. The fields hold only
        // the latest instances the pager adapter created.
        if (scenicListFragment != null) {
            ((ScrollToTopCallback) scenicListFragment).onDone();

        }
        if (localFoodFragment != null) {
            ((ScrollToTopCallback) localFoodFragment).onDone();
        }
        if (checkInFragment != null) {
            ((ScrollToTopCallback) checkInFragment).onDone();
        }
    }

    /**
     * 显示景点提醒
     * 用于用户接近景点时的提醒对话框
     */
    public final void showNearbyScenicDialog(ScenicDetailsBean targetScenic) {
        // 检查是否应该显示
        if (!nearbyScenicVM.shouldShowNearbyDialog(targetScenic.scenicId)) {
            return;
        }

        // The scenic name is padded with spaces and then coloured with the main colour by
        // SpanUtil.highlight.
        SpannableString span = new SpannableString("您已靠近  " + targetScenic.name + "  范围");
        SpanUtil.highlight(span, activity.getColor(com.base.library.R.color.mainColor), targetScenic.name);
        MyDialog dialog = DialogUtils.buildDialog(
                activity,
                "提示",
                span,
                "进入导览",
                "不再提醒",
                (dialogInterface, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Opens the page built from code "12000" with the scenicId appended. If
                        // openPage returns false, it falls back to the travel service's scenic
                        // detail page.
                        if (!ServiceHelper.openPage(activity, ServiceRouter.getInstance().getAppService().createPageUrl("12000") + "&scenicId=" + targetScenic.scenicId)) {

                            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(activity, targetScenic.scenicId, targetScenic.scenicTag);
                        }
                    } else {
                        // 不再提醒
                        nearbyScenicVM.markNearbyDialogShown(targetScenic.scenicId);
                    }
                }
        );
        // Queued through the dialog manager with 4 as the second argument, the same mechanism as
        // the permission prompt.
        getDialogManager().addDialog(dialog, 4);
    }

    public static void onCityListUpdated(List<ScenicDetailsBean> scenicBeans) {
    }

    public final void onLocationPermissionResult(long startTime, Boolean hasPermission) {
        // The real permission state is re-read here. The grant path clears the refusal time, hides
        // the banner, locates and restarts updates.
        if (isLoggedIn()) {
            // 权限已授予
            tourGuideVM.resetRefusePermissionTime();
            binding.includedMessage.getRoot().setVisibility(View.GONE);
            tourGuideVM.locateAndUpdateCity();
            LocationUtil.getInstance().restartIfNeeded();
        } else {
            // 权限被拒绝
            long deltaTime = System.currentTimeMillis() - startTime;
            // A denial within 500 ms is taken to mean no system prompt was shown, so the user is
            // sent to app settings. For example, 120 ms opens settings, while 2000 ms shows the
            // banner and restarts the throttle.
            if (deltaTime < 500) {
                // 请求很快返回，引导到设置
                openAppSettings();
            } else {
                // 用户拒绝了权限请求
                binding.includedMessage.getRoot().setVisibility(View.VISIBLE);
                tourGuideVM.refreshRefusePermissionTime();
            }
        }
    }

    /**
     * 打开应用设置页面
     */
    public void openAppSettings() {
        // The "package:" URI with this app's id opens this app's details page in system settings,
        // where location can be granted by hand.
        Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivity(intent);
    }
    public final void onMapClicked(View view) {
        RouteHelper.startActivity(activity, TourGuideMapActivity.class);
    }

    public void showCitySwitchToast(String cityName) {
        // Shown with a translucent black background and white text.
        ToastUtils.showColoredToast(getActivity(), "已切换到" + cityName,
                Color.parseColor("#b3000000"),
                Color.WHITE);
    }


    private static void onWeatherClicked(View view) {
    }

    private static void onImageClicked(View view) {
    }

    private void onSearchClicked(View view) {
        if (ServiceHelper.showLoginDialog2(activity)) {
            return;
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_SEARCH_SCENIC);
        // Search results return through activityLauncher, so an OK result from search is applied
        // as a city selection like one from SelectCityActivity.
        RouteHelper.launchActivity(activity, activityLauncher, SearchV2Activity.class);
    }

    private void onCityClicked(View view) {
        if (ServiceHelper.showLoginDialog2(activity)) {
            return;
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_SEARCH_CITY);
        RouteHelper.launchActivity(activity, activityLauncher, SelectCityActivity.class);
    }

    private void onLocationClicked(View view) {
        requestLocationPermission();
    }

    private void onVideoClicked(View view) {
        if (ServiceHelper.showLoginDialog2(activity)) {
            return;
        }
        playCityVideo();
    }
    public final void onCityChanged(CityBean cityBean) {
        applyCityChange(cityBean);
    }

    public final void onCityDetailsChanged(CityDetailsBean cityDetailsBean) {
        bindCityDetails(cityDetailsBean);
    }

    public final void onWeatherChanged(WeatherInfo content) {
        showWeather(content);
    }

    public final void onLocationChanged(AMapLocation aMapLocation) {
        // Each emitted location must be non-null, since its coordinates are read directly; the
        // nearby result comes back through nearbyScenicList.
        nearbyScenicVM.loadNearbyScenics(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    public final void onScenicListChanged(List<ScenicDetailsBean> scenicBeans) {
        // A null or empty list shows nothing; otherwise only the first scenic is offered.
        if(!StringUtils.isEmptyList(scenicBeans)){
            ScenicDetailsBean bean = scenicBeans.get(0);
            showNearbyScenicDialog(bean);
        }
    }

    public final void onAudioStateChanged(AudioState aLong) {
        String groupId = AudioControllerUtil.getPlayGroupId();
        // The playing state is shown only for a city-type group; the floating player is then
        // hidden because the header itself shows progress.
        if (AudioControllerUtil.isPlay() && AudioGroupIDFactory.getInstance().checkTypeCity(groupId)) {
            AudioFloatingViewController.getInstance().hideFloating(true);
            // Checking isAnimating keeps repeated state emissions from restarting the animation.
            if (!binding.includedHeader.includedCity.ivAudioExplanation.isAnimating()) {
                binding.includedHeader.includedCity.ivAudioExplanation.setAnimation("travel_audio_item_player.json");
                binding.includedHeader.includedCity.ivAudioExplanation.playAnimation();
            }
            binding.includedHeader.includedCity.tvAudioExplanation.setText("讲解中");
        } else {
            binding.includedHeader.includedCity.tvAudioExplanation.setText("讲解");
            // Any other state, including playback of a non-city group, returns the header to the
            // static icon and the plain label.
            binding.includedHeader.includedCity.ivAudioExplanation.clearAnimation();
            binding.includedHeader.includedCity.ivAudioExplanation.setImageResource(R.mipmap.travel_icon_home_city_audio_explanation);
        }
    }

    public final void onLectureClicked(View view) {
        CityDetailsBean contentValue = tourGuideVM.cityDetailsLD.getValue();
        // A lecture is available only when the details have a voiceObjectKey; otherwise a toast
        // says there is none.
        if (tourGuideVM.cityDetailsLD.getValue() != null && !TextUtils.isEmpty(contentValue.voiceObjectKey)) {
            playLectureAudio();
            return;
        }
        toast("暂无当前城市讲解");
    }

    private void onSubtitleClicked(View view) {
        // Taps on the subtitle and on the basic-info area both forward to the lyric text, so they
        // behave like onLectureClicked.
        binding.includedHeader.includedCity.tvLyricText.performClick();
    }

    public final void onFooterClicked(View view) {
        binding.includedHeader.includedCity.tvLyricText.performClick();
    }

    public final void onGuideDialogShown(Object content) {
        // Adverts are queued before the permission check, so both go through the same dialog
        // manager in that order.
        showAdvertDialogs();
        checkLocationPermission();
    }

    /**
     * 初始化首页顶部广告组件
     */
    public final void setupAdvert() {
        // Uses the "home_top" advert slot with a 330 dp image height.
        advertComponent = new AdvertComponent(this, "home_top");
        advertComponent.setImageHeight(DensityUtil.dpToPx(activity, 330));
        advertComponent.setPageMargin2(0);
        binding.includedHeader.layoutBanner.addView(advertComponent.getView());
        advertComponent.setCurrentPosition(DensityUtil.dpToPx(activity, 25));
        List<AdvertInfo> data = new ArrayList<>();
        // 构造占位数据
        data.add(new AdvertInfo());
        data.get(0).defaultImage = R.mipmap.travel_image_default_home_banner;

        advertComponent.updateList(data);
        // 设置省市参数
        if (tourGuideVM.getCurrentCity() != null) {
            advertComponent.setRequestParams(tourGuideVM.getCurrentCity().province,tourGuideVM.getCurrentCity().name);
        }
        advertComponent.loadData();
    }


    public final void playCityAudio(CityDetailsBean detailsContent) {
        String groupId = AudioControllerUtil.getPlayGroupId();
        // Returns if a city-type group is already the play group, so a second start does not
        // restart it.
        if (AudioControllerUtil.isPlayGroup(groupId)
            && AudioGroupIDFactory.getInstance().checkTypeCity(groupId)) {
            return;
        }
        AudioControllerUtil.setCityAudioData(activity, detailsContent);
        AudioControllerUtil.play(activity);
        // The analytics event carries the city name as its extra.
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_CITY_VOICE_EXPLANATION.setExtra(detailsContent.name));
    }

    public final void connectAudioService() {
        CityDetailsBean detailsContent = tourGuideVM.cityDetailsLD.getValue();
        // With no details loaded yet, the tap does nothing.
        if(detailsContent==null){return;}
        // 服务连接成功后播放城市讲解
        AudioControllerUtil.connectService(activity, new TourGuideConnectListener(this, detailsContent));
    }

    public final void playCityVideo() {
        AudioControllerUtil.getPlayGroupId();
        CityDetailsBean detailsContent = tourGuideVM.cityDetailsLD.getValue();
        // The video page gets the video key and type "2". When details are missing, the event is
        // still recorded, with setEnabled(false).
        if (detailsContent != null) {
            RouteHelper.startActivity(activity, TravelVideoActivity.class, "key", detailsContent.videoObjectKey, "type", "2");
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_CITY_VIDEO.setExtra(String.format("%s视频介绍", binding.includedHeader.includedCity.tvCityName.getText())));
        }else {
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_CITY_VIDEO.setEnabled(false));
        }
    }

    public void playLectureAudio() {
        if (ServiceHelper.showLoginDialog2(activity)) {
            return;
        }
        // A missing voice key gives the toast instead of opening the lyric dialog.
        if (tourGuideVM.cityDetailsLD == null
            || tourGuideVM.cityDetailsLD.getValue() == null
            || tourGuideVM.cityDetailsLD.getValue().voiceObjectKey == null) {
            toast("暂无讲解词");
            return;
        }

        String sceneId = tourGuideVM.cityDetailsLD.getValue().scenicId;
        AudioGroupIDFactory.GroupIDBean bean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("City");
        AudioGroup audioGroup;
        // 判断是否和已经在播放的相同
        if (bean.checkType(AudioControllerUtil.getPlayGroupId()) && sceneId.equals(bean.getBusinessId(AudioControllerUtil.getPlayGroupId()))) {
            audioGroup = AudioControllerUtil.getAudioGroup();
        } else {
            audioGroup = AudioControllerUtil.createCityAudioData(tourGuideVM.cityDetailsLD.getValue());
        }

        if (audioGroup != null && !StringUtils.isEmptyList(audioGroup.getListAudio())) {
            showAudioLyric(audioGroup.getListAudio().get(0), audioGroup);
        }
    }
    public void showAudioLyric(AudioItem audioItem, AudioGroup audioGroup) {
        if (audioItem == null) {
            return;
        }
        // Items not allowed for playback open only for VIP users; for everyone else the call does
        // nothing.
        if (!audioItem.isAllowPlayer && !ServiceHelper.isVip2()) {
            return;
        }

        AudioLyricDialog dialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        // The group id argument is passed only when the item has a voice key; the item itself is
        // always passed and the group when non-null.
        if(!StringUtils.isEmpty(audioItem.getVoiceObjectKey())){
            bundle.putString("audioGroupId", audioItem.groupId);
        }

        bundle.putParcelable("audioItem", audioItem);
        if (audioGroup != null) {
            bundle.putParcelable("audioGroup", audioGroup);
        }
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), null);
    }

    public void setupMenuGrid() {
        // The function menu is a four-column grid.
        binding.includedHeader.rvMenu.setLayoutManager(new GridLayoutManager(activity, 4));
        DefaultAdapter menuAdapter = new DefaultAdapter(activity);
        binding.includedHeader.rvMenu.setAdapter(menuAdapter);
        // The menu uses the LiveData value at setup time; this method does not observe later
        // changes to functionMenuLD.
        menuAdapter.replaceItemsWithListener(tourGuideVM.functionMenuLD.getValue(), R.layout.travel_item_fragment_tour_guide_menu, BR.model, FunctionBean.getDefaultOnClickListener());
    }

    public void adjustHeaderLayout() {
        // Before layout the height is 0 and nothing happens; the global layout listener calls
        // again once it is measured.
        if (binding.viewScroll.getHeight() == 0) {
            return;
        }
        // 占位高度与标题栏高度一致
        int contentViewHeight = binding.includedTitleBar.getRoot().getHeight();
        ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
        // The toolbar takes the title bar's height, so the collapsed header stops just below the
        // title bar.
        layoutParams.height = contentViewHeight;
        // This assumes the app bar's params are CoordinatorLayout params whose behavior is a
        // non-null SuspendedSlidingBehavior.
        SuspendedSlidingBehavior behavior = (SuspendedSlidingBehavior) ((CoordinatorLayout.LayoutParams) binding.appBar
                .getLayoutParams())
                .getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // Returning true lets the app bar be dragged by touches on the header itself.
                return true;
            }
        });

        // For example, a 990 px banner, a 240 px title bar and 50 dp equal to 150 px give a 600 px
        // range over which the fade runs.
        int scrollRange =  binding.includedHeader.layoutBanner.getHeight() - contentViewHeight - DensityUtil.dpToPx(activity, 50);

        // 添加滚动监听器
        behavior.setOnScrollListener(new SuspendedSlidingBehavior.OnScrollListener() {
            @Override
            public void onOffsetChanged(int offset) {
                // 背景图透明度 (0 -> 1, 即透明 -> 不透明)
                float alphaI = Math.min(1.0f, Math.abs(offset) / (float)  scrollRange);

                // 附近景点提醒的透明度 (1 -> 0, 即不透明 -> 透明)
                float alphaHeader = 1.0f - alphaI;

                // 更新背景图的透明度
                binding.includedTitleBar.ivTitleBg.setAlpha(alphaI);
                // At alpha 0 the background is set to GONE rather than just transparent.
                binding.includedTitleBar.ivTitleBg.setVisibility(alphaI == 0f ? View.GONE : View.VISIBLE);

                // 更新附近景点提醒的透明度
                binding.layoutNearbyRemindComponent.setAlpha(alphaHeader);
                // The reminder strip is removed only once the header is fully collapsed.
                binding.layoutNearbyRemindComponent.setVisibility(alphaI == 1f ? View.GONE : View.VISIBLE);


                // Title text and the search-box stroke move from white to black with the same
                // fraction, for readability on the fading background.
                int headerTextColor = ColorUtil.blend(Color.WHITE, Color.BLACK, alphaI);
                binding.includedTitleBar.tvWeather.setTextColor(headerTextColor);
                binding.includedTitleBar.tvAltitude.setTextColor(headerTextColor);
                // This assumes the search box background is a GradientDrawable; its stroke is set
                // to 1 dp in the blended colour.
                GradientDrawable drawable = (GradientDrawable) binding.includedTitleBar.viewSearch.getBackground();
                float strokeWidth = DensityUtil.dpToPx(activity, 1);
                int strokeColor = ColorUtil.blend(Color.WHITE, Color.BLACK, alphaI);
                drawable.setStroke((int)strokeWidth, strokeColor);
                binding.includedTitleBar.viewSearch.setBackground(drawable);

            }
        });
        binding.drawerLayout.setOnOffsetYChangeListener(new MultiLevelDrawerLayout.OnOffsetYChangeListener() {
            @Override
            public void onOffsetYChanged(float offsetYRatio) {
            }
        });
    }

    public void showAdvertDialogs() {
        // Two advert dialog components load through the shared dialog manager; the second uses the
        // province and city from the travel service's location.
        AdvertDialogV2Component dialog = new AdvertDialogV2Component(this, null);
        dialog.setDialog(getDialogManager());
        dialog.loadData();

        //广告设置
        AdvertDialogComponent component = new AdvertDialogComponent(this, null);
        component.setDialog(getDialogManager());
        ITravelService travelService = ServiceRouter.getInstance().getTravelService();
        String province = travelService.getLocationProvince();
        String city = travelService.getLocationCity();
        component.setTimeRange(province, city);
        component.loadData();
        // Coupon dialogs here are only for users already logged in; later login changes are
        // handled by the user observer.
        if (ServiceHelper.isLogin2()) {
            showCouponDialogs();
        }
    }

    public void showCouponDialogs() {
        // 赠送优惠券弹窗
        DialogAware distributeCoupon = ServiceRouter.getInstance().getUserService().getDistributeCouponDialogComponent(this);
        distributeCoupon.setDialog(getDialogManager());
        distributeCoupon.show();


        // 赠送VIP弹窗
        DialogAware giftCoupon = ServiceRouter.getInstance().getUserService().getGiftVipDialogComponent(this);
        giftCoupon.setDialog(getDialogManager());
        giftCoupon.show();


    }

    public void showMessageComponent() {
        // This runs from a posted runnable, so a finishing or destroyed activity gets no message
        // view.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // 创建MessageComponent
            MessageComponent messageComponent = new MessageComponent(getActivity());

            // 创建消息弹框布局
            View messageView = messageComponent.getView();
            // FrameLayout params with full width and content height are used for
            // layoutMessageComponent.
            messageView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // 添加到顶部消息布局
            binding.layoutMessageComponent.addView(messageView);

            // 显示数据
            messageComponent.refreshData();
        }
    }

    public void setupViewPager() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The pager always has three pages, matching the three tab labels below.
                return 3;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // 创建Fragment并传递城市信息
                Bundle bundle = new Bundle();
                // Each page gets the current city name as "city"; a null current city here would
                // fail page creation.
                bundle.putString("city", tourGuideVM.getCurrentCity().name);

                if(position==0){
                    // 景点列表
                    scenicListFragment = new ScenicListFragment();
                    scenicListFragment.setArguments(bundle);
                    return scenicListFragment;

                }else if(position==1){
                    // 打卡活动
                    checkInFragment = new CheckInActivityListFragment();
                    // Only the check-in page also gets isHomeFragment set to true.
                    bundle.putBoolean("isHomeFragment", true);
                    checkInFragment.setArguments(bundle);
                    return checkInFragment;

                }else{
                    // 地方美食
                    localFoodFragment = new LocalFoodFragment();
                    localFoodFragment.setArguments(bundle);
                    return localFoodFragment;
                }

            }
        });
        // Each tab gets a custom 16sp TextView, which is what TourGuideTabListener resizes and
        // bolds on selection.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 创建自定义TextView
                TextView tabTextView = new TextView(activity);
                tabTextView.setTextColor(getResources().getColor(com.base.library.R.color.text_color));
                tabTextView.setTextSize(16);
                tabTextView.setPadding(0, 0,
                        0, DensityUtil.dpToPx(activity, 5));

                if(position==0){
                    tabTextView.setText("景点游玩");
                }else if(1==position){
                    tabTextView.setText("打卡活动");
                }else if(2==position){
                    tabTextView.setText("地方美食");
                }

                // 设置自定义视图
                tab.setCustomView(tabTextView);
            }
        }).attach();
    }
}
