/*
 * Drives the scenic-spot screen's UI from three view models taken from the host activity. The
 * constructor fetches the view models and registers the helper as a lifecycle observer. initViews
 * must then run once to style the audio bar and the location-permission panel, load the assistant
 * GIF and subscribe to LiveData. Overview data toggles the ticket area and detail data toggles the
 * object-scan button. The activity button state sets the bottom margin and the audio bar's blur,
 * and panelVisible tracks whether the screen chrome is shown, so toggleLayout can flip it through
 * animatePanelVisibility.
 */
package com.zalvarex.travel.helper;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.audio.floating.AudioFloatingViewController;
import app.scenic.config.WebUrls;
import app.ui.DensityUtil;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBinding;
import com.zalvarex.travel.bean.ScenicInfraTypeBean;
import com.zalvarex.travel.bean.ScenicOverviewInfo;
import com.zalvarex.travel.item.ScenicPoiItem;
import com.zalvarex.travel.viewModel.ScenicActivityVM;
import com.zalvarex.travel.viewModel.ScenicOverviewVM;
import com.zalvarex.travel.viewModel.ScenicVM;
import com.zalvarex.travel.widget.floating.GptFloatingViewController;

import span.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DefaultLifecycleObserver so the activity's onStart reaches this helper without the
 * activity forwarding it.
 */
public class ScenicUiHelper implements DefaultLifecycleObserver {
    private final ComponentActivity activity;
    private final TravelActivityScenicBinding binding;
    private ScenicVM scenicVM;
    private ScenicOverviewVM overviewVM;
    private ScenicActivityVM activityVM;
    /**
     * Starts true because the chrome is visible when the screen opens; only animatePanelVisibility
     * writes it, and toggleLayout reads it to choose the opposite state.
     */
    private boolean panelVisible = true;
    /**
     * Makes onStart ignore its first delivery, so the permission refresh runs only when the screen
     * comes back to the foreground.
     */
    private boolean skipNextStart = true;
    /**
     * Kept as a field so a new margin change can cancel an animation that is still running.
     */
    private ValueAnimator marginAnimator;

    /**
     * Needs BaseActivity for getViewModel but stores it as ComponentActivity. Observer
     * registration comes last because a lifecycle that has already started replays onStart to a
     * new observer at once, and skipNextStart absorbs that replay.
     */
    public ScenicUiHelper(BaseActivity activity, TravelActivityScenicBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.scenicVM = activity.getViewModel(ScenicVM.class);
        this.overviewVM = activity.getViewModel(ScenicOverviewVM.class);
        this.activityVM = activity.getViewModel(ScenicActivityVM.class);
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Setup runs before the observers because LiveData that already holds a value calls back as
     * soon as it is observed, and those callbacks touch the views configured here.
     */
    public void initViews() {
        setupAudioBar();
        setupCheckInButtons();
        setupGifAndAvatar();
        observeViewModels();
        observeActivityState();
    }

    private void observeViewModels() {
        scenicVM.overviewLiveData.observe(activity, new Observer<ScenicOverviewInfo>() {
            @Override
            public void onChanged(ScenicOverviewInfo info) {
                // A null emission changes nothing, so the ticket area keeps its last visibility.
                if (info != null) {
                    overviewVM.overviewInfo = info;
                    // Reads the LiveData's current value rather than the argument; only
                    // haveTickets == 1 shows the ticket layout, and any other value hides it.
                    if (scenicVM.overviewLiveData.getValue() != null && scenicVM.overviewLiveData.getValue().haveTickets == 1) {
                        binding.layoutTicket.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutTicket.setVisibility(View.GONE);
                    }

                    // Runs after overviewInfo is replaced, so the item names come from the new
                    // data.
                    overviewVM.updateItemNames();

                }
            }
        });
        scenicVM.detailLiveData.observe(activity, new Observer<IResultData>() {
            @Override
            public void onChanged(IResultData iResultData) {
                // The emitted result is ignored; visibility depends only on
                // scenicVM.scenicDetails, so that field must be set before detailLiveData emits.
                if (scenicVM.scenicDetails != null && !StringUtils.isEmpty(scenicVM.scenicDetails.imageRecognition)) {
                    binding.tvObjScan.setVisibility(View.VISIBLE);
                } else {
                    binding.tvObjScan.setVisibility(View.GONE);
                }
            }
        });
    }

    // ===================== 播放展开条 =====================
    private void setupAudioBar() {
        // On API 31 and above the bar gets a live blur of the root view, with the decor background
        // as the clear drawable. The layout's own background is removed so the blur shows through.
        // Older versions use a static bitmap background instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.audioBar.audioControlLayout.setBackground(null);
            Drawable backgroundDrawable = activity.getWindow().getDecorView().getBackground();
            binding.audioBar.blurView.setupWith((ViewGroup) binding.getRoot())
                    .setOverlayColor(Color.parseColor("#B3ffffff"))
                    .setFrameClearDrawable(backgroundDrawable)
                    .setBlurRadius(20f);
        } else {
            binding.audioBar.audioControlLayout.setBackgroundResource(com.zalvarex.tarvel.R.mipmap.travel_bg_scenic_audio_bar);
        }
        binding.audioBar.blurView.setClipToOutline(true);

        // The outline rectangle runs one radius below the view's bottom edge, so only the top
        // corners are rounded. With a 10dp radius on a view of height h, the rect ends at h + 10dp
        // and the lower curves fall outside the clip.
        binding.audioBar.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(activity, 10f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
        // Empty listener: makes the bar clickable
        binding.audioBar.blurView.setOnClickListener(ScenicUiHelper.this::onAudioBarClick);
    }

    void onAudioBarClick(View v) {
    }

    private void setupCheckInButtons() {
        setupCheckInBlur();
        binding.locationPermission.blurView.setOnClickListener(ScenicUiHelper.this::onCheckInBarClick);
        // The highlighted phrase is found inside the layout's existing tip text, then coloured
        // with mainColor and made bold; the rest of the text keeps its style.
        SpannableString spannableString = new SpannableString(binding.locationPermission.tipText.getText().toString());
        SpanUtil.setForegroundColor(spannableString, activity.getColor(com.base.library.R.color.mainColor), "始终定位和后台运行");
        SpanUtil.setSpan(spannableString, "始终定位和后台运行",new StyleSpan(Typeface.BOLD));
        binding.locationPermission.tipText.setText(spannableString);
        binding.locationPermission.guideText.setOnClickListener(this::openPermissionGuide);
        binding.locationPermission.closeImage.setOnClickListener(this::onDismissClick);
    }

    void onCheckInBarClick(View v) {
    }

    /**
     * Same blur setup as the audio bar, but without clearing a background first or clipping to a
     * rounded outline.
     */
    private void setupCheckInBlur() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Drawable backgroundDrawable = activity.getWindow().getDecorView().getBackground();
            binding.locationPermission.blurView.setupWith((ViewGroup) binding.getRoot())
                    .setOverlayColor(Color.parseColor("#B3ffffff"))
                    .setFrameClearDrawable(backgroundDrawable)
                    .setBlurRadius(20f);
        } else {
            binding.locationPermission.backgroundLayout.setBackgroundResource(com.zalvarex.tarvel.R.mipmap.travel_bg_scenic_audio_bar);
        }
    }

    private void setupGifAndAvatar() {
        // Glide loads the asset as a GifDrawable into a CustomTarget, so the drawable can be set
        // on the view and its loop count changed before it starts.
        Glide.with(activity)
                .asGif()
                .load("file:///android_asset/image/travel_ai_gpt_gif.gif")
                .into(new CustomTarget<GifDrawable>() {

                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                        binding.floatingGptView.ivGif.setImageDrawable(resource);
                        resource.setLoopCount(GifDrawable.LOOP_FOREVER); // 无限循环
                        resource.start();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        // The cover image starts with the library's default drawable, cropped to a circle.
        ImageViewAttrAdapter.loadImageCircle(
                binding.audioBar.coverImage,
                activity.getDrawable(com.base.library.R.drawable.default_image),
                -1);
    }

    // ===================== 权限引导 =====================
    void openPermissionGuide(View v) {
        // Opens the shared web screen, passing the permission tutorial URL and the page title as
        // key/value extras.
        RouteHelper.startActivity(activity, WebActivity.class,
                "url", WebUrls.openPermissionsUrl(),
                "title", "后台运行权限获取教程");
    }

    /**
     * The panel is hidden first and then the close time is stored in scenicVM.
     */
    void onDismissClick(View v) {
        togglePanel(false);
        scenicVM.saveLocationCloseTime();
    }

    // ===================== 生命周期回调 =====================
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // The first onStart is the one replayed during registration in the constructor; the flag
        // is cleared so every later start refreshes.
        if (skipNextStart) {
            skipNextStart = false;
            return;
        }
        onResumeRefresh(owner);
    }

    /**
     * Public so the activity can also call it directly. It can only hide the permission panel,
     * never show it.
     */
    public void onResumeRefresh(@NonNull LifecycleOwner owner) {

        if (!scenicVM.shouldShowLocationPermission(activity)) {
            togglePanel(false);
        }
    }


    /**
     * Moves the POI list by two items from the first visible row, for example from row 5 to row 3
     * when going up or to row 7 when going down. Results below 0 become 0, and results above the
     * adapter's item count become that count. The cast assumes the LinearLayoutManager that
     * bindInfraList installs.
     */
    public void scrollInfraList(boolean isUp) {
        if (binding.rvPoi.getLayoutManager() == null) {
            return;
        }
        int currentPosition;
        int scrollCount = 2;
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvPoi.getLayoutManager();
        currentPosition = layoutManager.findFirstVisibleItemPosition();
        int targetPosition;
        if (isUp) {
            targetPosition = currentPosition - scrollCount;
        } else {
            targetPosition = currentPosition + scrollCount;
        }
        // 边界控制：防止越界
        if (targetPosition < 0) targetPosition = 0;
        if (targetPosition > binding.rvPoi.getAdapter().getItemCount()) {
            targetPosition = binding.rvPoi.getAdapter().getItemCount();
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(activity) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START brings the target row to the top of the list rather than just into
                // view.
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives 150 ms per inch of travel, so at 480 dpi each pixel takes about 0.31 ms.
                // LinearSmoothScroller's default is 25 ms per inch, so this scroll is six times
                // slower.
                return 150f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(scroller);
    }

    public void bindScenicDetails() {
        binding.setScenicDetails(scenicVM.scenicDetails);
    }

    /**
     * The first call builds the adapter, vertical layout manager and check listener, with at least
     * one item checked and item 0 preselected. Later calls reuse that adapter and ignore their
     * resultListener. Every call rebuilds the full item list.
     */
    public void bindInfraList(List<ScenicInfraTypeBean> records, CheckDefaultAdapter.CheckChangeListener resultListener) {
        // The tab container is hidden when the list is empty and shown otherwise.
        binding.layoutPoiTab.setVisibility(StringUtils.isEmptyList(records) ? View.GONE : View.VISIBLE);
        if (binding.rvPoi.getAdapter() == null) {
            CheckDefaultAdapter checkAdapterProduct = new CheckDefaultAdapter(activity);
            checkAdapterProduct.setMinCount(1);
            checkAdapterProduct.toggleArray(0);
            binding.rvPoi.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            binding.rvPoi.setAdapter(checkAdapterProduct);
            checkAdapterProduct.setCheckChangeListener(resultListener);
        }
        CheckDefaultAdapter checkAdapter = (CheckDefaultAdapter) binding.rvPoi.getAdapter();
        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        for (ScenicInfraTypeBean record : records) {
            // The index is captured in a final local so each item's click listener toggles its own
            // row.
            final int position = records.indexOf(record);
            DefaultAdapter.AdapterItem poiItem = new ScenicPoiItem(record);
            poiItem.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // The check state is toggled through the adapter, then the whole list is
                    // redrawn so every row shows its new checked state.
                    checkAdapter.toggleItem(position);
                    checkAdapter.notifyDataSetChanged();
                }
            });
            items.add(poiItem);
        }
        checkAdapter.setItems(items);
        checkAdapter.notifyDataSetChanged();
    }


    public void toggleLayout() {
        animatePanelVisibility(!panelVisible);
    }

    /**
     * The shown state lives in the binding's isShow variable, so a call asking for the current
     * state returns without animating. The flag is updated before updateBottomMargin, and the
     * slide transition on layoutBottom is begun before the visibility change it animates.
     */
    public void togglePanel(boolean show) {
        boolean isShow = binding.locationPermission.getIsShow();
        if (show && isShow) {
            return;
        }
        if (!show && !isShow) {
            return;
        }

        binding.locationPermission.setIsShow(show);
        // The margin depends only on the activity button state, so this call returns early unless
        // that state moved the target.
        updateBottomMargin(true);
        TransitionUtils.newBuilder(binding.layoutBottom)
                .setDuration(300)
                .addTransition(binding.locationPermission.getRoot(), TransitionUtils.TransitionType.SLIDE_RIGHT)
                .begin();
        binding.locationPermission.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);

    }


    /**
     * One transition on the root covers the title, toolbars, POI tab, audio bar and play control;
     * the blur target is excluded. The optional activity entrance, permission panel and activity
     * stubs are added only when present. Visibilities are set after begin so the transition
     * animates them.
     */
    public void animatePanelVisibility(boolean show) {
        panelVisible = show;

        TransitionUtils.Builder builder = TransitionUtils.newBuilder(binding.getRoot())
                .setDuration(300)
                .addTransition(binding.layoutTitle, TransitionUtils.TransitionType.SLIDE_LEFT)
                .addTransition(binding.layoutToolbar, TransitionUtils.TransitionType.SLIDE_RIGHT)
                .addTransition(binding.layoutBottomToolbar, TransitionUtils.TransitionType.SLIDE_RIGHT)
                .addTransition(binding.layoutPoiTab, TransitionUtils.TransitionType.SLIDE_LEFT)
                .addTransition(binding.audioBar.blurView, TransitionUtils.TransitionType.SLIDE_BOTTOM)
                .addTransition(binding.audioBar.playV2Layout, TransitionUtils.TransitionType.FADE)
                .excludeView(binding.blurTarget);


        if (scenicVM.scenicDetails != null && !StringUtils.isEmpty(scenicVM.scenicDetails.actId)) {
            builder.addTransition(binding.ivActivityEntrance, TransitionUtils.TransitionType.SLIDE_LEFT);
        }
        if (binding.locationPermission.getIsShow()) {
            builder.addTransition(binding.locationPermission.getRoot(), TransitionUtils.TransitionType.SLIDE_LEFT);
        }
        if (binding.locationPermission.getIsShow()) {
            builder.addTransition(binding.locationPermission.getRoot(), TransitionUtils.TransitionType.SLIDE_RIGHT);
        }
        // Only the JOIN and CHECK_IN stubs can join the transition, and only once inflated; other
        // states add nothing.
        switch (activityVM.buttonState.getValue()) {
            case JOIN:
                if (binding.stubActivityJoin.getBinding() != null) {
                    builder.addTransition(binding.stubActivityJoin.getBinding().getRoot(), TransitionUtils.TransitionType.SLIDE_BOTTOM);
                }
                break;
            case CHECK_IN:
                if (binding.stubActivityCheckIn.getBinding() != null) {
                    builder.addTransition(binding.stubActivityCheckIn.getBinding().getRoot(), TransitionUtils.TransitionType.SLIDE_BOTTOM);
                }
                break;
        }

        // The blur is refreshed only after the transition ends, once the bar has its final size
        // and position.
        builder.setEndListener(() -> {
                    invalidateBlur(show);
                })
                .begin();

        binding.layoutTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutBottomToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutPoiTab.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.audioBar.blurView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The compact play control is inverted: it appears when the chrome hides and disappears
        // when it shows.
        binding.audioBar.playV2Layout.setVisibility(show ? View.GONE : View.VISIBLE);
        if (scenicVM.scenicDetails != null && !StringUtils.isEmpty(scenicVM.scenicDetails.actId)) {
            binding.ivActivityEntrance.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (binding.locationPermission.getIsShow()) {
            binding.locationPermission.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        }
        switch (activityVM.buttonState.getValue()) {
            case JOIN:
                if (binding.stubActivityJoin.getBinding() != null) {
                    binding.stubActivityJoin.getBinding().getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
                }
                break;
            case CHECK_IN:
                if (binding.stubActivityCheckIn.getBinding() != null) {
                    binding.stubActivityCheckIn.getBinding().getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
                }
                break;
        }
        if (binding.locationPermission.getIsShow()) {
            binding.locationPermission.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        }
        updateGptFloating(show);
    }

    /**
     * The GPT floating view always follows show. When showing, the audio floating view appears
     * only if isGptFloatingEnabled allows it. When hiding, it is hidden only while audio is
     * active, and the magnet view animates either way.
     */
    private void updateGptFloating(boolean show) {
        GptFloatingViewController.getInstance().setFloatingVisible(show, true);
        if (show) {
            if (isGptFloatingEnabled()) {
                AudioFloatingViewController.getInstance().showFloating(true);
            }
            binding.floatingGptView.rootMagnetView.showForAnimate();
        } else {
            if (AudioFloatingViewController.getInstance().isAudioActive()) {
                AudioFloatingViewController.getInstance().hideFloating(true);
            }
            binding.floatingGptView.rootMagnetView.hideForAnimate();
        }
    }

    /**
     * True only when audio is active and scenicVM is not playing the scenic type. For example, if
     * scenic-type audio is playing, the audio floating view stays hidden while the chrome is
     * visible.
     */
    private boolean isGptFloatingEnabled() {
        if (!AudioFloatingViewController.getInstance().isAudioActive()) {
            return false;
        }
        return !scenicVM.isPlayingScenicType();
    }

    private void invalidateBlur(boolean show) {
        // Only needed when showing on API 31 and above, the only versions where blurView was set
        // up with a live blur.
        if (show && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.audioBar.blurView.invalidate();
        }
    }

    public void observeActivityState() {
        activityVM.buttonState.observe(activity, this::onActivityStateChanged);
    }

    /**
     * Ignores the state argument and rereads buttonState. On API 31 and above, CHECK_IN turns the
     * blur off and paints the control white; any other state turns the blur back on and clears the
     * background.
     */
    private void onActivityStateChanged(ScenicActivityVM.ActivityButtonState state) {
        updateBottomMargin(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (activityVM.buttonState.getValue() == ScenicActivityVM.ActivityButtonState.CHECK_IN) {
                binding.audioBar.blurView.setBlurEnabled(false);
                binding.audioBar.audioControlLayout.setBackgroundColor(Color.WHITE);
            } else {
                binding.audioBar.blurView.setBlurEnabled(true);
                binding.audioBar.audioControlLayout.setBackground(null);
            }
        }
    }

    /**
     * Target margins are 195dp for JOIN, 275dp for CHECK_IN and 75dp otherwise. For example,
     * moving from JOIN to CHECK_IN animates from the 195dp value to the 275dp value over 300 ms.
     */
    public void updateBottomMargin(boolean animate) {
        int expectedMarginDp;
        if (activityVM.buttonState.getValue() == ScenicActivityVM.ActivityButtonState.JOIN) {
            expectedMarginDp = 195;
        } else if (activityVM.buttonState.getValue() == ScenicActivityVM.ActivityButtonState.CHECK_IN) {
            expectedMarginDp = 275;
        } else {
            expectedMarginDp = 75;
        }

        int expectedMarginPx = DensityUtil.dp2px(activity, expectedMarginDp);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.layoutBottom.getLayoutParams();
        int currentMarginPx = layoutParams.bottomMargin;

        // Returning when the margin already matches skips restarting an animation; in that case a
        // running animator is left alone.
        if (currentMarginPx == expectedMarginPx) return;

        // 取消已有动画
        if (marginAnimator != null && marginAnimator.isRunning()) {
            marginAnimator.cancel();
        }

        // The animation starts from the current bottom margin, which may be a value left by an
        // animation that was just cancelled, so the motion continues without a jump.
        if (animate) {
            marginAnimator = ValueAnimator.ofInt(currentMarginPx, expectedMarginPx);
            marginAnimator.setDuration(300);
            marginAnimator.addUpdateListener(animator -> applyAnimatedMargin(layoutParams, animator));
            marginAnimator.start();
        } else {
            layoutParams.bottomMargin = expectedMarginPx;
            binding.layoutBottom.setLayoutParams(layoutParams);
        }
    }

    /**
     * Changes the shared layout params object and sets it back on layoutBottom so each frame
     * triggers a new layout pass.
     */
    private void applyAnimatedMargin(ViewGroup.MarginLayoutParams layoutParams, ValueAnimator animator) {
        int animatedMargin = (int) animator.getAnimatedValue();
        layoutParams.bottomMargin = animatedMargin;
        binding.layoutBottom.setLayoutParams(layoutParams);
    }
}
