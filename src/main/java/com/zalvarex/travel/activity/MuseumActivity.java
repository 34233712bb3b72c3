/*
 * Shows one museum's detail screen as a single vertical RecyclerView: row 0 is a header with the
 * guide, video and audio controls, and each later row is a hall with a short grid of its
 * showpieces. Data flows from MuseumVM. initViewData asks it to load details, detailsLiveData
 * delivers the result to handleResult, and refreshDetails then fills the title, cover photo and
 * list. Scroll and pull-down listeners fade the title bar and move or scale the cover photo. Audio
 * state changes redraw only the header row. While vipOpen is set and details are loaded, back
 * presses go through a feedback dialog that closes the screen. binding and museumVM are assigned
 * in initView, and every other callback and adapter method reads them.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.kingja.loadsir.core.Transport;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHeaderBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumShowpieceBinding;
import com.zalvarex.travel.audio.AudioControllerManage;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.dialog.MuseumMoreToolsDialog;
import com.zalvarex.travel.viewModel.MuseumVM;
import com.zalvarex.travel.viewModel.ScenicCollectVM;

import app.scenic.config.BusKeys;
import com.zalvarex.module.unimp.BR;
import app.audio.floating.AudioFloatingViewController;
import outline.RoundOutlineProvider;
import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * package: com.zalvarex.travel.activity
 * describe: 博物馆详情页
 */
@DisableFloatings({
        // Declares the floating view tagged floating_audio with DisableFloatingType.DEFAULT_HIDE;
        // onFloatingAttachShowing below answers for that same tag whenever the view tries to
        // attach.
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DEFAULT_HIDE)
})
@UnstableApi
public class MuseumActivity extends BaseActivity implements FloatingView.OnFloatingListener {
    @Override
    public int getLayoutID() {
        // This layout must generate TravelActivityMuseumBinding, because initView casts
        // getViewDataBinding to that type.
        return R.layout.travel_activity_museum;
    }

    // The root binding, cast in initView; the title bar, cover photo, refresh layout and list are
    // all reached through it.
    public TravelActivityMuseumBinding binding;
    // The shared state holder: scenicId, the loaded details, vipOpen and the hall and audio
    // queries all come from here, and the adapter reads it at bind and click time, not at
    // creation.
    public MuseumVM museumVM;
    // Created in initData; initViewData gives it the scenicId, and the sticky bus subscription in
    // initListener pushes collect state into it.
    public ScenicCollectVM collectVM;
    // Serves as both the column count of every hall's showpiece grid and the cap on how many
    // showpieces a hall row shows. It stays 3 on phones and is recomputed on tablets in initView.
    // Grids read it only when their view holder is created.
    public int hallSpanCount = 3;

    @Override
    public void initData() {
        collectVM = getViewModel(ScenicCollectVM.class);
    }

    @Override
    public void initIntent(Intent myIntent) {
        super.initIntent(myIntent);
        // scenicId comes from the "scenicId" extra and is null when the extra is absent. It keys
        // the collect bus subscription, the feedback route and every museumId or parentId passed
        // to other screens.
        museumVM.scenicId = myIntent.getStringExtra("scenicId");
    }

    @Override
    public void initListener() {
        super.initListener();
        // 关闭页面按钮
        binding.ivBack.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Closes at once unless both vipOpen is set and details are loaded; otherwise the
                // feedback dialog opens, and any of its buttons finishes the activity.
                if (!museumVM.vipOpen || museumVM.details == null) {
                    finish();
                    return;
                }
                // 展示反馈弹窗
                showFeedbackDialog();
            }
        });

        // 下拉时缩放头图
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // Scale grows by 0.1% per pixel of header offset; for example, an offset of 200 px
                // gives 1 + 200 * 0.001 = 1.2 on both axes.
                float scaleX = 1 + offset * 0.001f;
                binding.ivMuseumPhoto.setScaleX(scaleX);
                binding.ivMuseumPhoto.setScaleY(scaleX);
                // 偏移
                binding.ivMuseumPhoto.setTranslationY(offset / 2f);
            }
        });

        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset returns the total scrolled distance of the list, so
                // the result depends on the current position, not on this event's dy.
                int mTotal = recyclerView.computeVerticalScrollOffset();
                int maxDistance = DensityUtil.dp2px(mContext, 100f);
                // lerp is clamped at 1 after 100 dp of scrolling. At a density of 3, maxDistance
                // is 300 px, so a 150 px scroll gives lerp 0.5 and alpha (int) 127.5 = 127, a
                // half-opaque white title bar.
                float lerp = Math.min(1f, mTotal / (float) maxDistance);
                int alpha = (int) (lerp * 255f);
                binding.layoutTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // The photo moves up by the full scroll distance, so it scrolls away with the
                // list; this overwrites any translation left by onHeaderMoving.
                binding.ivMuseumPhoto.setTranslationY(-1f * mTotal);
            }
        });

        // Every detail load result, success or failure, ends in handleResult.
        museumVM.detailsLiveData.observe(this, this::handleResult);

        // 更多工具页面
        binding.tvMoreTools.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                MuseumDetailsBean bean = museumVM.details;
                // Falls back to an empty name when details have not loaded yet, so the dialog
                // still opens.
                String museumName = "";
                if (bean != null) {
                    museumName = bean.museumName;
                }
                // The "museum" type string and trailing 0 are passed to the dialog as given.
                new MuseumMoreToolsDialog(getDialogContext(MuseumActivity.this), museumVM.scenicId, "museum", museumName, 0).show();
            }
        });

        // 是否收藏
        LiveDataBus.getInstance().observeSticky(BusKeys.scenicCollectKey(museumVM.scenicId), this, (isCollect -> collectVM.applyCollectState((Boolean) isCollect)));

        AudioService.ldVoiceState.observe(this, state -> {
            // Only row 0 is redrawn, since audio state affects only the header's explanation
            // animation and label.
            binding.rvData.getAdapter().notifyItemChanged(0);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityMuseumBinding) getViewDataBinding();
        // Sizes the statusBar spacer to the system status bar height, because onCreate lets
        // content draw underneath the status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext));
        binding.statusBar.setLayoutParams(params);

        binding.rvData.setLayoutManager(new LinearLayoutManager(MuseumActivity.this, LinearLayoutManager.VERTICAL, false));
        // The inner Adapter reads museumVM.details directly; getItemCount is 0 until details
        // arrive, so the list starts empty.
        binding.rvData.setAdapter(new Adapter());
        // Without an item animator, notifyItemChanged(0) on each audio state change rebinds the
        // header in place with no change animation.
        binding.rvData.setItemAnimator(null);

        if (TabletUtils.isTablet(mContext)) {
            // Fits as many 94 dp cells as possible after reserving 104 dp. For example, a 1600 px
            // screen at density 2 gives (1600 - 208) / 188 = 7 columns, because integer division
            // drops the 0.4.
            hallSpanCount = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 104)) / DensityUtil.dp2px(mContext, 94f);
        }

        // museumVM is assigned only here, after the adapter is set. The adapter does not read it
        // until it is first laid out.
        museumVM = getViewModel(MuseumVM.class);

        // Pure scroll mode together with no-more-data leaves the layout only its elastic drag, and
        // that drag drives the header photo scaling in onHeaderMoving.
        binding.refreshLayout.setEnablePureScrollMode(true);
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void initViewData() {
        // Hands the collect view model the same id used for the bus key, so toggles and bus
        // updates refer to one scenic spot.
        collectVM.setScenicId(museumVM.scenicId);

        // Skips the request when details already hold a value, so the previously loaded content is
        // shown without a loading overlay.
        if (museumVM.details == null) {
            // 加载详情
            showLoadingView();
            museumVM.loadDetails();
        }

        // The visit record and VIP status calls run on every initViewData, whether or not details
        // were already present.
        museumVM.recordVisit();
        museumVM.loadVipStatus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //内容延伸到状态栏下，状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A transparent status bar with dark icons sits over the white-fading title bar and the
        // cover photo; the statusBar spacer in initView keeps the title below it.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public View getLoadSirView() {
        // Loading and error overlays from loadService replace the refresh layout, so the title bar
        // outside it stays usable.
        return binding.refreshLayout;
    }

    @Override
    public void onFloatingAddListener(String tag) {
        // Delegates to the library helper, passing this activity and the floating view tag.
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hall ids are reloaded each time the screen becomes visible, and the full refresh then
        // redraws every hall's check state and current hall marker.
        museumVM.loadHallIds();
        if (binding.rvData.getAdapter() != null) {
            binding.rvData.getAdapter().notifyDataSetChanged();
        }
    }

    private void handleResult(IResultData data) {
        // On success the loading overlay is removed first, then refreshDetails reads
        // museumVM.details, which must be non-null by this point, then the play strategy is
        // switched.
        if (data.isSuccess()) {
            showSuccess();
            refreshDetails();
            museumVM.switchPlayStrategy(mContext);
        } else {
            // On failure the error message is shown as a toast and the screen closes; nothing
            // retries the request.
            showToast(data.getMessage());
            finish();
        }
    }

    /**
     * 刷新标题、头图与列表
     */
    public void refreshDetails() {
        // Dereferences details without a check, so this must only run after a successful load, as
        // handleResult ensures.
        binding.tvTitle.setText(museumVM.details.museumName);
        ImageViewAttrAdapter.loadImage(binding.ivMuseumPhoto, museumVM.details.getFirstPhoto());
        binding.rvData.getAdapter().notifyDataSetChanged();
    }

    /**
     * 展示反馈弹窗
     */
    public void showFeedbackDialog() {
        // A positive answer opens the feedback screen when details exist; every answer then
        // finishes the activity.
        FeedBackTipsDialog.showDialog(
                mContext,
                null,
                "您觉得该景区讲解内容、路线导览等使用体验怎么样？小兔希望得到您的鼓励与建议~",
                "吐槽一下",
                "直接退出",
                false,
                (dialog, which) -> {
                    MuseumDetailsBean bean;
                    // The assignment inside the condition captures details once, so the route uses
                    // the same bean that passed the null check.
                    if (which == DialogInterface.BUTTON_POSITIVE && (bean = museumVM.details) != null) {
                        RouteHelper.startActivity(
                                mContext,
                                ScenicCorrectiveFeedbackActivity.class,
                                "scenicId", museumVM.scenicId,
                                "scenicName", bean.museumName,
                                "feature", "博物馆");
                    }
                    finish();
                });
        // 防止双弹窗
        museumVM.vipOpen = false;
    }

    /**
     * 展示语音详情
     */
    public void showLyricDialog(AudioItem item, @Nullable AudioGroup groupData) {
        // A null item does nothing, so callers may pass the first list element without checking
        // it.
        if (item == null) {
            return;
        }

        // The dialog opens only when the item allows playback or the user is VIP; in any other
        // case the call does nothing and shows no message.
        if (item.isAllowPlayer || ServiceHelper.isVip2()) {
            AudioLyricDialog lyricDialog = new AudioLyricDialog();
            Bundle bundle = new Bundle();
            // The group id is added only when the item has a voice object key; the item and the
            // optional group are always passed as parcelables.
            if (!StringUtils.isEmpty(item.getVoiceObjectKey())) {
                bundle.putString("audioGroupId", item.groupId);
            }
            bundle.putParcelable("audioItem", item);
            if (groupData != null) {
                bundle.putParcelable("audioGroup", groupData);
            }

            lyricDialog.setArguments(bundle);
            lyricDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, and the feedback dialog is shown, only while vipOpen is set, details
        // are loaded and the activity is neither finishing nor destroyed; any other key or state
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && museumVM.vipOpen
                && museumVM.details != null
                && !isFinishing()
                && !isDestroyed()) {
            showFeedbackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onFloatingAttachShowing(String tag) {
        if ("floating_audio".equals(tag)) {
            // For the floating audio tag, the widget attaches only when some audio is active and
            // it is not this museum's audio, so the header controls and the floating player never
            // show the same playback twice; any other tag always attaches.
            if (AudioFloatingViewController.getInstance().isAudioActive() && !museumVM.isMuseumAudioPlaying()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void showLoadingView(String msg) {
        // The msg argument is ignored; the loading callback is shown with a delay of 0 and its
        // view gets the #f7f3e9 background.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.parseColor("#f7f3e9"));
            }
        });
    }

    // Row 0 is always the header and rows 1 to n map to listHall indexes 0 to n-1; every holder is
    // a DefaultViewHolder whose item view carries a data binding.
    public class Adapter extends RecyclerView.Adapter {

        /**
         * 条目类型
         */
        public static final int TYPE_HEADER = 0;
        /**
         * Header and hall rows use these two view types, which getItemViewType chooses from the
         * position alone.
         */
        public static final int TYPE_HALL = 1;

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DefaultViewHolder holder;
            // Header listeners are attached once per holder and read museumVM when clicked, so
            // they always see the current details.
            if (viewType == TYPE_HEADER) {
                TravelItemActivityMuseumHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getInflateContext(MuseumActivity.this)), R.layout.travel_item_activity_museum_header, parent, false);
                holder = new DefaultViewHolder(binding.getRoot());
                // 设置圆角
                binding.ivCover.setClipToOutline(true);
                binding.ivCover.setOutlineProvider(new RoundOutlineProvider(getOutlineContext(MuseumActivity.this), 10.f));
                // 相机扫一扫
                binding.viewLeft.setOnClickListener(new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        MuseumDetailsBean bean = museumVM.details;
                        String museumName = "";
                        if (bean != null) {
                            museumName = bean.museumName;
                        }
                        // The scenic id is passed on as museumId, together with the name or an
                        // empty string.
                        RouteHelper.startActivity(getCameraContext(MuseumActivity.this), MuseumCameraActivity.class, "museumId", museumVM.scenicId, "museumName", museumName);
                    }
                });
                // 跳转至第一个展厅方位图
                binding.viewRight.setOnClickListener(new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        String hallId = null;
                        // Prefers the first hall's exhibitionId and falls back to
                        // details.firstExhibitionId when the hall list is empty.
                        if (museumVM.details != null && !StringUtils.isEmptyList(museumVM.details.listHall)) {
                            hallId = museumVM.details.listHall.get(0).exhibitionId;
                        } else if (!StringUtils.isEmpty(museumVM.details.firstExhibitionId)) {
                            hallId = museumVM.details.firstExhibitionId;
                        }
                        // With no hall id found, a toast is shown instead of the map screen.
                        if (hallId != null) {
                            String parentId = museumVM.scenicId;
                            Bundle args = new Bundle();
                            args.putString("museumId", parentId);
                            args.putString("exhibitionId", hallId);
                            RouteHelper.startActivity(getMapContext(MuseumActivity.this), MuseumHallMapActivity.class, args);
                        } else {
                            showToast("暂无数据");
                        }
                    }
                });
                // 查看大图
                binding.ivCover.setOnClickListener(new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        // Opens the large image only when details exist and sequencePic is
                        // non-empty.
                        if (museumVM.details == null || StringUtils.isEmpty(museumVM.details.sequencePic)) return;
                        RouteHelper.navigate(getImageContext(MuseumActivity.this), "/app/ImagePageActivity", "image", museumVM.details.sequencePic);
                    }
                });
                // 点击视频
                binding.includeData.videoExplanationLayout.setOnClickListener(this::onVideoClick);

                // 讲解播放
                binding.includeData.audioExplanationLayout.setOnClickListener(this::onMapClick);
                // 语音讲解游览
                binding.includeData.openCityDescribeText.setOnClickListener(this::onAudioGuideClick);

                // Tapping the marker behaves exactly like tapping the guide text, going through
                // onAudioGuideClick.
                binding.includeData.cityMarker.setOnClickListener(v -> binding.includeData.openCityDescribeText.performClick());

            } else {
                // Each hall holder gets its own grid and DefaultAdapter, which bindHallItem later
                // retrieves by casting getAdapter.
                TravelItemActivityMuseumHallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getHallInflateContext(MuseumActivity.this)), R.layout.travel_item_activity_museum_hall, parent, false);
                holder = new DefaultViewHolder(binding.getRoot());
                // 设置圆角
                binding.ivCover.setClipToOutline(true);
                binding.ivCover.setOutlineProvider(new RoundOutlineProvider(getHallOutlineContext(MuseumActivity.this), 10.f));
                // 设置圆角
                binding.ivBack.setClipToOutline(true);
                binding.ivBack.setOutlineProvider(new RoundOutlineProvider(getHallListContext(MuseumActivity.this), 10.f, 0, 0, 0));
                // 设置展品列表
                binding.rvExhibits.setLayoutManager(new GridLayoutManager(getGridContext(MuseumActivity.this), hallSpanCount));
                binding.rvExhibits.setAdapter(new DefaultAdapter(getAdapterContext(MuseumActivity.this)));
                // Adds 10 dp to the right of every showpiece cell, including the last one in the
                // row.
                binding.rvExhibits.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = DensityUtil.dp2px(getDecorationContext(MuseumActivity.this), 10f);
                    }
                });
            }
            return holder;
        }

        private void onVideoClick(View v) {
            // Stops when showLoginDialog2 returns true; otherwise the video opens only when
            // details are loaded.
            if (ServiceHelper.showLoginDialog2(getVideoContext(MuseumActivity.this))) {
                return;
            }
            if (museumVM.details != null) {
                openVideoPage(museumVM.details.videoObjectKey);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns a DefaultViewHolder for every view
            // type.
            onBindViewHolder((DefaultViewHolder) holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_HALL;
        }

        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                bindHeader(holder);
            } else {
                // Drops the header row from the index; for example, adapter position 3 binds
                // listHall.get(2).
                bindHallItem(holder, position - 1);
            }
        }

        /**
         * 绑定头部视图内容
         */
        public void bindHeader(DefaultViewHolder holder) {
            TravelItemActivityMuseumHeaderBinding binding = DataBindingUtil.getBinding(holder.itemView);
            MuseumDetailsBean bean = museumVM.details;
            // The guide line, title and layout show together only when details exist and there is
            // either a sequence picture or at least one hall.
            if (bean != null && (!StringUtils.isEmpty(bean.sequencePic) || !StringUtils.isEmptyList(museumVM.details.listHall))) {
                binding.viewGuideLine.setVisibility(View.VISIBLE);
                binding.tvGuideTitle.setVisibility(View.VISIBLE);
                binding.layoutGuide.setVisibility(View.VISIBLE);
            } else {
                binding.viewGuideLine.setVisibility(View.GONE);
                binding.tvGuideTitle.setVisibility(View.GONE);
                binding.layoutGuide.setVisibility(View.GONE);
            }

            // 展馆详情
            binding.setDetails(museumVM.details);
            bindHeaderContent(binding);
            // Applies the bound details immediately, so the header is measured with its real
            // content in this layout pass.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // No details gives 0 rows, details without a hall list give the header only, and four
            // halls give 1 + 4 = 5 rows.
            MuseumDetailsBean detailsBean = museumVM.details;
            if (detailsBean == null) {
                return 0;
            } else if (detailsBean.listHall == null) {
                return 1;
            } else {
                return 1 + detailsBean.listHall.size();
            }
        }

        /**
         * 绑定顶部全览内容
         */
        public void bindHeaderContent(TravelItemActivityMuseumHeaderBinding binding) {
            // Cross-fades the background image when Glide finishes loading.
            DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade();
            MuseumDetailsBean bean = museumVM.details;
            // Without details, the audio, marker and video controls and the whole include are
            // hidden, and the default image is set.
            if (bean == null) {
                binding.includeData.audioExplanationLayout.setVisibility(View.GONE);
                binding.includeData.cityMarker.setVisibility(View.GONE);
                binding.includeData.openCityDescribeText.setText("暂无讲解词");
                binding.includeData.videoExplanationLayout.setVisibility(View.GONE);
                binding.includeData.imageBackground.setImageResource(com.base.library.R.drawable.default_image);
                binding.includeData.getRoot().setVisibility(View.GONE);
                return;
            }

            // The video entry shows only when a video object key exists.
            if (TextUtils.isEmpty(bean.videoObjectKey)) {
                binding.includeData.videoExplanationLayout.setVisibility(View.GONE);
            } else {
                binding.includeData.videoExplanationLayout.setVisibility(View.VISIBLE);
            }

            // flag is true when there is no voice key; the audio button and marker are then hidden
            // and the "no script" text is shown.
            boolean flag = TextUtils.isEmpty(bean.voiceObjectKey);
            if (flag) {
                binding.includeData.audioExplanationLayout.setVisibility(View.GONE);
                binding.includeData.cityMarker.setVisibility(View.GONE);
                binding.includeData.openCityDescribeText.setText("暂无讲解词");
            } else {
                binding.includeData.audioExplanationLayout.setVisibility(View.VISIBLE);
                binding.includeData.cityMarker.setVisibility(View.VISIBLE);
                binding.includeData.openCityDescribeText.setText("讲解词");
                // The animation plays only while this museum's audio is both loaded and playing.
                // The isAnimating check keeps each audio-state rebind of row 0 from restarting it.
                if (museumVM.isMuseumAudioPlaying() && AudioControllerUtil.isPlay()) {
                    if (!binding.includeData.audioExplanationAnimation.isAnimating()) {
                        binding.includeData.audioExplanationAnimation.setAnimation("travel_audio_city_player.json");
                        binding.includeData.audioExplanationAnimation.playAnimation();
                    }
                    binding.includeData.audioExplanationText.setText("讲解中");
                } else {
                    // Any other state clears the animation and shows the static explanation icon
                    // with the idle label.
                    binding.includeData.audioExplanationAnimation.clearAnimation();
                    binding.includeData.audioExplanationAnimation.setImageResource(R.mipmap.travel_icon_home_city_audio_explanation);
                    binding.includeData.audioExplanationText.setText("讲解");
                }
            }

            binding.includeData.cityNameText.setText(museumVM.details.museumName);

            // The include is hidden only when both the video and voice keys are empty.
            if (TextUtils.isEmpty(bean.videoObjectKey) && TextUtils.isEmpty(bean.voiceObjectKey)) {
                binding.includeData.getRoot().setVisibility(View.GONE);
            } else {
                binding.includeData.getRoot().setVisibility(View.VISIBLE);
            }

            // Placeholder and error both use the library default image, so the background is never
            // left blank while loading or after a failure.
            Glide.with(getGlideContext(MuseumActivity.this))
                    .load(bean.getFirstPhoto())
                    .placeholder(com.base.library.R.drawable.default_image)
                    .error(com.base.library.R.drawable.default_image)
                    .transition(transition)
                    .into(binding.includeData.imageBackground);
        }

        /**
         * 绑定展厅条目
         */
        public void bindHallItem(DefaultViewHolder holder, int position) {
            TravelItemActivityMuseumHallBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // position here is already a listHall index. listHall is non-null because hall rows
            // exist only when getItemCount counted it.
            MuseumHallBean bean = museumVM.details.listHall.get(position);
            // flag comes from museumVM.containsHall, whose data loadHallIds refreshes in onStart;
            // it chooses the tints, the check icon and the layout's flag variable.
            boolean flag = museumVM.containsHall(bean.exhibitionId);
            binding.setMuseumHallBean(bean);
            binding.setFlag(flag);
            // The right icon shows only on the first hall.
            binding.ivRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Checked halls use the important color and a checked icon; others use the secondary
            // color and an unchecked icon.
            if (flag) {
                binding.ivShare.setTintColor(getColor(R.color.travel_museum_important_color));
                binding.ivLeft.setTintColor(getColor(R.color.travel_museum_important_color));
                binding.ivShare.setImageResource(com.base.library.R.drawable.icon_check_true_v3);
                binding.ivRight.setTintColor(getColor(R.color.travel_museum_important_color));
                binding.ivLeft.setTintColor(getColor(R.color.travel_museum_important_color));
            } else {
                binding.ivShare.setTintColor(getColor(R.color.travel_museum_secondary_color));
                binding.ivLeft.setTintColor(getColor(R.color.travel_museum_secondary_color));
                binding.ivShare.setImageResource(com.base.library.R.drawable.icon_check_false);
                binding.ivRight.setTintColor(getColor(R.color.travel_museum_secondary_color));
                binding.ivLeft.setTintColor(getColor(R.color.travel_museum_secondary_color));
            }

            // 底部末尾展示
            if (position >= museumVM.details.listHall.size() - 1) {
                // 设置列表结束
                binding.ivLeft.setVisibility(View.VISIBLE);
                binding.ivLeft.setScaleType(ImageView.ScaleType.FIT_START);
                binding.ivLeft.setImageResource(R.drawable.travel_shape_ovl_museum_list_end);
                int padding = DensityUtil.dp2px(getPaddingContext(MuseumActivity.this), 4.f);
                binding.ivLeft.setPadding(padding, 0, padding, 0);
                binding.layoutBtn.setVisibility(View.VISIBLE);
                binding.lottieLoading.setVisibility(View.GONE);
            } else {
                binding.layoutBtn.setVisibility(View.GONE);

                // Non-last halls show a decline icon, except the current hall, which shows the
                // loading animation in its place.
                if (!museumVM.isCurrentHall(bean.exhibitionId)) {
                    binding.lottieLoading.setVisibility(View.GONE);
                    binding.ivLeft.setVisibility(View.VISIBLE);
                    binding.ivLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    binding.ivLeft.setPadding(0, 0, 0, 0);
                    binding.ivLeft.setImageResource(R.mipmap.travel_icon_museum_activity_decline);
                } else {
                    binding.ivLeft.setVisibility(View.GONE);
                    binding.lottieLoading.setVisibility(View.VISIBLE);
                }
            }
            // 展品列表
            if (!StringUtils.isEmptyList(bean.listShowpiece)) {
                DefaultAdapter adapter = (DefaultAdapter) binding.rvExhibits.getAdapter();
                int size = Math.min(bean.listShowpiece.size(), hallSpanCount);
                List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ShowpieceItem item = new ShowpieceItem(bean.listShowpiece.get(i));
                    items.add(item);
                }
                // setItems replaces the whole list, so a recycled holder never keeps the previous
                // hall's showpieces.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            } else {
                DefaultAdapter adapter = (DefaultAdapter) binding.rvExhibits.getAdapter();
                adapter.setItems(new ArrayList<DefaultAdapter.AdapterItem>());
                adapter.notifyDataSetChanged();
            }

            // 跳转展厅列表
            binding.tvNav.setOnClickListener(v -> openHallList(bean, v));

            // 标题与整个条目共用同一个跳转方位图的监听
            OnPreventDoubleClickListener hallMapListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    String hallId = bean.exhibitionId;
                    String parentId = museumVM.scenicId;
                    Bundle args = new Bundle();
                    args.putString("museumId", parentId);
                    args.putString("exhibitionId", hallId);
                    RouteHelper.startActivity(getHallMapContext(MuseumActivity.this), MuseumHallMapActivity.class, args);
                }
            };
            binding.tvTitle.setOnClickListener(hallMapListener);
            binding.getRoot().setOnClickListener(hallMapListener);
        }

        /**
         * 打开展厅列表
         */
        public final void openHallList(MuseumHallBean bean, View v) {
            // Sends the scenic id as museumId and the hall's exhibitionId as selectHallId.
            String museumId = museumVM.scenicId;
            Bundle extra = new Bundle();
            extra.putString("museumId", museumId);
            extra.putString("selectHallId", bean.exhibitionId);
            RouteHelper.startActivity(getHallListIntentContext(MuseumActivity.this), MuseumHallListActivity.class, extra);
        }

        // 讲解播放与停止
        public final void onMapClick(View v) {
            // The login check comes first; the audio toggle then runs only when details are
            // loaded.
            if (ServiceHelper.showLoginDialog2(getLoginContext(MuseumActivity.this))) {
                return;
            }
            if (museumVM.details != null) {
                toggleMuseumAudio();
            }
        }

        // 语音讲解游览
        public final void onAudioGuideClick(View v) {
            // Opens the audio guide only when details carry a voice object key; otherwise it shows
            // a "no explanation" toast.
            if (museumVM.details != null && !TextUtils.isEmpty(museumVM.details.voiceObjectKey)) {
                playAudioGuide();
            } else {
                showToast("暂无讲解");
            }
        }
        // Click join points of this class's click closures: each sets the listener it was given.
        public static final void bindTintClick(MuseumActivity.Adapter o, com.base.library.widget.TintTexView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
        public static final void bindHallTextClick(MuseumActivity.Adapter o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
        public static final void bindIconClick(MuseumActivity.Adapter o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
        public static final void bindTextClickHeader(MuseumActivity.Adapter o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    }


    /**
     * 播放语音导览
     */
    public void playAudioGuide() {
        // If this museum's audio is already loaded, the controller's current group is reused;
        // otherwise a fresh group is built from details.
        AudioGroup groupData;
        if (museumVM.isMuseumAudioPlaying()) {
            // 正在播放的语音
            groupData = AudioControllerUtil.getAudioGroup();
        } else {
            // 生成音频数据
            groupData = AudioControllerUtil.createMuseumAudioData(museumVM.details);
        }
        // Shows the first audio item of the group, together with the group itself, only when the
        // group exists and its list is non-empty.
        if (groupData != null && !StringUtils.isEmptyList(groupData.getListAudio())) {
            // 展示语音解说界面
            showLyricDialog(groupData.getListAudio().get(0), groupData);
        }
    }

    public final void openVideoPage(String videoKey) {
        // The video key and type "2" are passed to the video screen as given.
        RouteHelper.startActivity(mContext, TravelVideoActivity.class, "key", videoKey, "type", "2");
    }

    /**
     * 正在播放本馆讲解时停止，否则连接服务并播放
     */
    public final void toggleMuseumAudio() {
        // Stops only when this museum's audio is both loaded and playing; a different museum's
        // audio, or a paused state, leads to the play branch.
        if (museumVM.isMuseumAudioPlaying() && AudioControllerUtil.isPlay()) {
            AudioControllerUtil.stop(mContext);
        } else if (museumVM.details != null) {
            // After the service connects, a new group is built from details as they are at that
            // moment, set on the controller and played; the connect result flags are not read.
            AudioControllerUtil.connectService(mContext, new AudioControllerManage.OnConnectListener() {
                @Override
                public void onConnect(MediaController controller, boolean isConnected, String message) {
                    AudioGroup group = AudioControllerUtil.createMuseumAudioData(museumVM.details);
                    AudioControllerUtil.setAudioGroup(getAudioGroupContext(MuseumActivity.this), group);
                    AudioControllerUtil.play(getPlayContext(MuseumActivity.this));
                }
            });
        }
    }

    // Each private static get...Context helper below returns it_mContext for the given activity;
    // they differ only in name and all yield the same mContext.
    private static @Nullable
    Activity getDialogContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    // Reads the activity's mContext field.
    private static @Nullable Activity it_mContext(MuseumActivity MuseumActivity) {
        return MuseumActivity.mContext;
    }

    private static @Nullable Activity getVideoContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getLoginContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    // 展厅列表界面
    private static @Nullable
    Activity getHallListIntentContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getHallMapContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getPaddingContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getGlideContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getAdapterContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getDecorationContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getGridContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getHallOutlineContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getHallListContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    // 条目展厅视图相关方法
    private static @Nullable Activity getHallInflateContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    // 头部视图点击事件
    private static @Nullable
    Activity getCameraContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getImageContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getMapContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    // 头部适配器部分方法
    private static @Nullable Activity getOutlineContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable Activity getInflateContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getPlayContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getAudioGroupContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getShowpieceContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }


    // One showpiece cell in a hall's grid; the base item binds the bean to the layout's model
    // variable, and this subclass adds sizing, rounded corners and the click route.
    public class ShowpieceItem extends DefaultAdapter.AdapterItem {

        public ShowpieceItem(MuseumShowpieceBean data) {
            // Pairs the showpiece layout with the bean and the BR.model variable id.
            super(R.layout.travel_item_activity_museum_showpiece, data, BR.model);
        }

        @Override
        public void bindHolder(DefaultViewHolder holder, ViewDataBinding databind, int position) {
            super.bindHolder(holder, databind, position);
            TravelItemActivityMuseumShowpieceBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // On phones the width is a third of the screen after 104 dp and 30 dp are reserved;
            // for example, 1080 px at density 3 gives (1080 - 312 - 90) / 3 = 226 px. Tablets keep
            // the layout's own size.
            if (!TabletUtils.isTablet(getLayoutContext(MuseumActivity.this))) {
                // 仅处理手机端上的宽度
                int width = (DensityUtil.getScreenWidth(getWidthContext(MuseumActivity.this)) - DensityUtil.dp2px(getMarginContext(MuseumActivity.this), 104) - DensityUtil.dp2px(getSpacingContext(MuseumActivity.this), 30)) / 3;
                // Phone cells have a fixed height of 60 dp, set together with the computed width
                // through new RelativeLayout params.
                int height = DensityUtil.dp2px(getHeightContext(MuseumActivity.this), 60);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                binding.ivPhoto.setLayoutParams(params);
            }
            // Rounds the photo corners with a 10 radius and clips the image to that outline.
            binding.ivPhoto.setOutlineProvider(new RoundOutlineProvider(getOutlineItemContext(MuseumActivity.this), 10f));
            binding.ivPhoto.setClipToOutline(true);

            binding.ivMustVisit.setOutlineProvider(new RoundOutlineProvider(getAudioHost(MuseumActivity.this), 10f, 0, 0, 0));
            binding.ivMustVisit.setClipToOutline(true);

            // A click opens the hall list with both the hall and the showpiece preselected.
            binding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    MuseumShowpieceBean bean = (MuseumShowpieceBean) ShowpieceItem.this.data;
                    String museumId = museumVM.scenicId;
                    // The showpiece's parent field is sent as selectHallId and its innerId as
                    // selectShowpieceId.
                    String exhibitionId = bean.parent;
                    String showpiece = bean.innerId;

                    Bundle args = new Bundle();
                    args.putString("museumId", museumId);
                    args.putString("selectHallId", exhibitionId);
                    args.putString("selectShowpieceId", showpiece);

                    RouteHelper.startActivity(getShowpieceContext(MuseumActivity.this), MuseumHallListActivity.class, args);
                }
            });
        }
    }

    // These remaining helpers also return it_mContext and are used only for showpiece sizing and
    // outlines.
    private static @Nullable
    Activity getWidthContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getLayoutContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getHeightContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getMarginContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable
    Activity getSpacingContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable Activity getOutlineItemContext(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }

    private static @Nullable Activity getAudioHost(MuseumActivity MuseumActivity) {
        return it_mContext(MuseumActivity);
    }
}
