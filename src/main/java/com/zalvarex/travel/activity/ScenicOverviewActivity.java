/*
 * Shows the detail page of one scenic spot or museum: a collapsing header with a video or poster,
 * an info card with counts and weather, tag labels, a photo grid, up to three tickets, and actions
 * for calling, navigating, feedback and ticket pages. The intent supplies the spot's id and type
 * and may carry an already loaded overview; when it does not, initViewData fetches one through the
 * view model and renderOverview fills the views once it arrives. LiveData in the view model for
 * tickets, weather and info items drives renderTickets, showWeather and updateOverviewCounts. The
 * binding set in initView and the view model set in initIntent are read by every other method, so
 * both must exist before listeners and renderers run. The page also decides whether the audio
 * floating view may show, releases video on pause and clears saved video progress on destroy.
 */
package com.zalvarex.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.MapNavigator;
import com.base.library.util.PhoneCallUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.base.library.widget.MyJzvdStd;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.JZMediaExo;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicOverviewBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.ScenicOverviewInfo;
import com.zalvarex.travel.bean.ScenicPhoto;
import com.zalvarex.travel.bean.TicketBean;
import com.zalvarex.travel.bean.WeatherInfo;
import com.zalvarex.travel.item.ImageItem;
import com.zalvarex.travel.item.ScenicOverviewTicketItem;
import com.zalvarex.travel.viewModel.ScenicOverviewVM;

import com.zalvarex.module.unimp.BR;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import app.scenic.config.WebUrls;
import app.scenic.config.WeatherIconMap;

import app.tour.TourEvent;

import app.audio.floating.AudioFloatingViewController;

import java.util.List;

/**
 * Scenic introduction page.
 */
@Route(path = "/tarvel/ScenicActivity")
@PageTracking(event = TourEvent.EVENT_PAGE_SCENIC_OVERVIEW)
public class ScenicOverviewActivity extends BaseActivity implements FloatingView.OnFloatingListener
{

    /**
     * Assigned in initView from the base class's data binding; every listener and renderer reads
     * views through it, so none of them may run before initView.
     */
    public TravelActivityScenicOverviewBinding binding;
    /**
     * Created in initIntent and holds the page state (id, type, overview, LiveData) that all other
     * methods read and write.
     */
    public ScenicOverviewVM viewModel;

    @Override
    public int getLayoutID()
    {
        return R.layout.travel_activity_scenic_overview;
    }

    /**
     * Copies the launch extras into the view model; the overview extra may be missing, in which
     * case overviewInfo stays null and initViewData loads it by scenicId.
     */
    @Override
    public void initIntent(Intent intent)
    {
        super.initIntent(intent);
        viewModel = getViewModel(ScenicOverviewVM.class);
        viewModel.scenicId = getIntent().getStringExtra("scenicId");
        viewModel.scenicName = getIntent().getStringExtra("rootParentId");
        viewModel.scenicType = getIntent().getStringExtra("scenicTag");
        viewModel.overviewInfo = getIntent().getParcelableExtra("overview");
    }

    @Override
    public void initListener()
    {
        super.initListener();
        binding.ivOverviewBack.setOnClickListener(v -> finish());
        binding.tvFeedback.setOnClickListener(v -> {
            // Museums get an extra feature argument on the feedback page; all other types pass
            // only id and name, both taken from overviewInfo, so this runs once the overview is
            // present.
            if ("museum".equals(viewModel.scenicType))
            {
                RouteHelper.startActivity(mContext, ScenicCorrectiveFeedbackActivity.class,
                        "scenicId", viewModel.scenicId,
                        "scenicName", viewModel.overviewInfo.getName(),
                        "feature", "博物馆");
            }
            else
            {
                RouteHelper.startActivity(mContext, ScenicCorrectiveFeedbackActivity.class,
                        "scenicId", viewModel.scenicId,
                        "scenicName", viewModel.overviewInfo.getName());
            }
        });

        // The second feedback view delegates through performClick, so both views share exactly one
        // behaviour.
        binding.tvFeedback1.setOnClickListener(v -> {
            binding.tvFeedback.performClick();
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // The title bar stays invisible until the header has scrolled past half the
                // poster, then fades in over the next 100dp. Example: poster height 540px,
                // verticalOffset -370 gives 370 - 270 = 100; at a density of 3, dp2px(100) is 300,
                // so alpha is about 0.33. The poster height is halved with integer division before
                // the subtraction.
                float offset = (float) Math.abs(verticalOffset) - binding.ivPoster.getHeight() / 2;
                float alpha = 0;
                if (offset > 0)
                {
                    alpha = offset / DensityUtil.dp2px(mContext, 100f);
                }
                // Clamps so scrolling further than 100dp past the midpoint keeps the title fully
                // opaque rather than passing an alpha above 1.
                if (alpha > 1) alpha = 1f;
                binding.llTitle.setAlpha(alpha);
            }
        });

        binding.viewVideo.setOnFullscreenListener(new MyJzvdStd.OnFullscreenListener()
        {
            @Override
            public void onFullscreen(boolean screen)
            {
                // Fullscreen unmutes the player and hides the scroll content behind it; leaving
                // fullscreen only restores the scroll view and leaves the mute state as it is.
                if (screen)
                {
                    binding.viewVideo.closeMute();
                    binding.scrollView.setVisibility(View.GONE);
                }
                else
                {
                    binding.scrollView.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.overviewBinding.tvPhone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tel field may hold several numbers separated by semicolons; callPhone
                // decides between a picker and a direct call.
                callPhone(v.getContext(), viewModel.overviewInfo.tel);
            }
        });

        binding.overviewBinding.tvNavigation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ScenicOverviewInfo overviewInfo = viewModel.overviewInfo;
                // Uses the coordinates and name of the overview currently held by the view model.
                MapNavigator.navigateTo(v.getContext(), overviewInfo.latitude, overviewInfo.longitude, overviewInfo.getName(), true);
            }
        });

        binding.overviewBinding.tvMoreTickets.setOnClickListener(v -> {
            // When this returns true the click ends here, before any ticket page is opened.
            if (ServiceHelper.showLoginDialog2(mContext))
            {
                return;
            }
            // The ticket list URL needs both the id and the overview's name, so nothing opens
            // until the overview has loaded.
            if (!TextUtils.isEmpty(viewModel.scenicId) && viewModel.overviewInfo != null)
            {
                RouteHelper.startActivity(mContext, WebActivity.class, "url", WebUrls.ticketListUrl(viewModel.scenicId, viewModel.overviewInfo.getName()));
            }
        });

        // All three observers are tied to this activity's lifecycle; each ignores the emitted
        // value and re-reads the view model, so they only act as triggers.
        viewModel.mustVisitLiveData.observe(this, this::onTicketsChanged);
        viewModel.weatherLiveData.observe(this, this::onWeatherChanged);
        viewModel.overviewItems.observe(this, this::onTagsChanged);
    }

    private void onTicketsChanged(List list)
    {
        renderTickets();
    }

    private void onWeatherChanged(WeatherInfo info)
    {
        showWeather(info);
    }

    private void onTagsChanged(List items)
    {
        updateOverviewCounts();
    }

    /**
     * Rebuilds the info grid from the current overviewItems value and sets the count text; it is
     * called both from the observer and directly at the end of initViewData.
     */
    private void updateOverviewCounts()
    {
        // The cast relies on initView having installed a DefaultAdapter on this list.
        DefaultAdapter adapter = (DefaultAdapter) binding.overviewBinding.infoCard.rvInfo.getAdapter();
        // A null value leaves the grid as it is instead of clearing it.
        if (viewModel.overviewItems.getValue() != null)
        {
            adapter.replaceItems(viewModel.overviewItems.getValue(), R.layout.travel_item_activity_scenic_overview_info, BR.model);
        }
        if (viewModel.overviewInfo != null)
        {
            // Museums show their collection count, other scenic spots their sub-spot count
            if ("museum".equals(viewModel.scenicType))
            {
                binding.overviewBinding.infoCard.tvSubCount.setText("" + viewModel.overviewInfo.collectionNum);
            }
            else
            {
                binding.overviewBinding.infoCard.tvSubCount.setText("" + viewModel.overviewInfo.sonScenicNum);
            }
        }
    }

    @Override
    public void initView(Bundle bundle)
    {
        binding = ((TravelActivityScenicOverviewBinding) getViewDataBinding());
        // Sizes the placeholder view to the status bar height, because onCreate lets the layout
        // draw underneath the transparent status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(this));
        binding.statusBar.setLayoutParams(layoutParams);
        binding.llTitle.setAlpha(0);
        // The poster is given a 16:9 height from the screen width using integer math. Example:
        // width 1080 gives 1080 / 16 = 67, then 67 * 9 = 603px.
        int coverHeight = DensityUtil.getScreenWidth(mContext) / 16 * 9;
        ConstraintLayout.LayoutParams coverLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        coverLayoutParams.topToTop = 0;
        binding.ivPoster.setLayoutParams(coverLayoutParams);

        // The video container is 10dp shorter than the poster height.
        CollapsingToolbarLayout.LayoutParams jzParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight - DensityUtil.dp2px(mContext, 10));
        binding.layoutVideo.setLayoutParams(jzParams);
        // Left icon button.
        FrameLayout.LayoutParams closeLayoutParam = new FrameLayout.LayoutParams(DensityUtil.dp2px(mContext, 45), DensityUtil.dp2px(mContext, 45));
        // The top margin equal to the status bar height keeps the back button below the status bar
        // area.
        closeLayoutParam.setMargins(0, DensityUtil.getStatusBarHeight(mContext), 0, 0);
        binding.ivOverviewBack.setLayoutParams(closeLayoutParam);
        // upper right corner button
        FrameLayout.LayoutParams expandLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext, 26));
        // Places the feedback button 10dp below the status bar and 10dp from the right edge; the
        // gravity sets the right alignment inside its FrameLayout.
        expandLayoutParams.setMargins(0, DensityUtil.getStatusBarHeight(mContext) + DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 10), 0);
        expandLayoutParams.gravity = Gravity.RIGHT;
        binding.tvFeedback.setLayoutParams(expandLayoutParams);
        // This page hides the info card's header and gives the card a different background
        // drawable.
        binding.overviewBinding.infoCard.infoHeader.setVisibility(View.GONE);
        binding.overviewBinding.infoCard.infoBackground.setBackgroundResource(R.drawable.travel_bg_scenic_overview_sub_v2);
        // Vertical scrolling is turned off so the ticket list does not scroll by itself; the outer
        // scroll view moves the page.
        binding.overviewBinding.rvTickets.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        // Separates ticket rows with a 10dp gap in the window background colour.
        binding.overviewBinding.rvTickets.addItemDecoration(new DivisionItemDecoration(getColor(com.base.library.R.color.windows_bg), DensityUtil.dp2px(mContext, 10), 0, 0));
        // Three-column photo grid that likewise does not scroll on its own.
        binding.overviewBinding.rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        // Every photo cell gets 10dp to its right and below, including the last column and last
        // row.
        binding.overviewBinding.rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(mContext, 10f);
                outRect.bottom = DensityUtil.dp2px(mContext, 10f);
            }
        });

        binding.overviewBinding.rvTickets.setAdapter(new DefaultAdapter(mContext));
        binding.overviewBinding.rvPhotos.setAdapter(new DefaultAdapter(mContext));
        // Flexbox lets tag labels wrap onto new lines according to their widths; the decoration
        // adds 10dp horizontal and 5dp vertical spacing.
        binding.overviewBinding.rvTags.setLayoutManager(new FlexboxLayoutManager(mContext));
        binding.overviewBinding.rvTags.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(mContext, 10f);
                outRect.bottom = DensityUtil.dp2px(mContext, 5f);
            }
        });
        binding.overviewBinding.rvTags.setAdapter(new DefaultAdapter(mContext));

        // Two-column info grid.
        binding.overviewBinding.infoCard.rvInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.overviewBinding.infoCard.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 and 1 form the first row of the two-column grid, so only that row
                // gets a 20dp gap beneath it.
                final int pos = parent.getChildAdapterPosition(view);
                if (pos == 0 || pos == 1)
                {
                    outRect.bottom = DensityUtil.dp2px(mContext, 20);
                }
            }
        });

        binding.overviewBinding.infoCard.rvInfo.setAdapter(new DefaultAdapter(mContext));
    }

    @Override
    public void initViewData()
    {
        // Museums use a different title for the count shown by updateOverviewCounts.
        if ("museum".equals(viewModel.scenicType))
        {
            binding.overviewBinding.infoCard.tvSubCountTitle.setText("藏品讲解");
        }
        viewModel.initItems();
        binding.viewVideo.changeMuteButtonDisplay(true);
        // With no overview from the intent it is fetched over the network, and rendering happens
        // in the result callback; otherwise the page renders right away.
        if (viewModel.overviewInfo == null)
        {
            loadOverview();
        }
        else
        {
            renderOverview();
        }
        // The ticket list loads independently; its result reaches renderTickets through the
        // mustVisitLiveData observer registered in initListener.
        viewModel.loadMustVisitList();
        viewModel.initItems();
        // Fills the info grid and count right away with whatever state is already available,
        // without waiting for a LiveData emission.
        updateOverviewCounts();
    }

    public void showWeather(WeatherInfo weatherInfo)
    {
        // A null weather hides the icon and the text and clears both.
        if (weatherInfo == null)
        {
            binding.overviewBinding.infoCard.tvWeather.setText("");
            binding.overviewBinding.infoCard.ivWeather.setImageDrawable(null);
            binding.overviewBinding.infoCard.ivWeather.setVisibility(View.GONE);
            binding.overviewBinding.infoCard.tvWeather.setVisibility(View.GONE);
        }
        else
        {
            binding.overviewBinding.infoCard.ivWeather.setVisibility(View.VISIBLE);
            binding.overviewBinding.infoCard.tvWeather.setVisibility(View.VISIBLE);
            binding.overviewBinding.infoCard.ivWeather.setImageResource(WeatherIconMap.getWeatherIcon(weatherInfo.weather));
            // The text combines temperature and condition with a bullet; for example, temperature
            // 25 and weather "Sunny" show as "25°C•Sunny". The icon comes from the same condition
            // string through WeatherIconMap.
            binding.overviewBinding.infoCard.tvWeather.setText(weatherInfo.temperature + "°C•" + weatherInfo.weather);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        {
            // Switches the page to a transparent status bar with content laid out behind it; the
            // light-status-bar flag asks for dark status bar icons over the header.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData()
    {

    }

    // ==================== Video-related logic ====================

    /**
     * Configure the video player.
     */
    public void setupVideoPlayer()
    {
        // Glide loads from the overview's video URL into the player's poster image.
        Glide.with(mContext).load(viewModel.overviewInfo.videoUrl).into(binding.viewVideo.posterImageView);
        // Posting defers setup until the player view has been processed by its message queue,
        // which runs after the current initialisation pass.
        binding.viewVideo.post(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Stops the audio guide first so it does not play at the same time as the
                        // video.
                        AudioControllerUtil.stop(mContext);
                        binding.viewVideo.setUp(viewModel.overviewInfo.videoUrl, "", 0, JZMediaExo.class);
                        binding.viewVideo.startVideo();
                        // Playback is started with openMute called on the player; the fullscreen
                        // listener later calls closeMute.
                        binding.viewVideo.openMute();
                    }
                }
        );
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the player's saved position for this URL, so reopening the page does not resume
        // the video from where it stopped.
        if (viewModel.overviewInfo != null && !TextUtils.isEmpty(viewModel.overviewInfo.videoUrl))
        {
            JZUtils.clearSavedProgress(mContext, viewModel.overviewInfo.videoUrl);
        }
    }

    public void loadOverview()
    {
        showLoadingDialog();
        LiveData<IResultData<ScenicOverviewInfo>> resultData = viewModel.queryOverview(viewModel.scenicId);
        // The observer is bound to this activity, so a result that arrives after destruction is
        // not delivered.
        resultData.observe(this, data -> {
            hideDialog();
            // On success the loaded overview replaces the view model's value before rendering,
            // because renderOverview reads only from the view model.
            if (data.isSuccess())
            {
                viewModel.overviewInfo = data.getData();
                renderOverview();
            }
            else
            {
                // On failure the server message is shown if it has one, and the page closes since
                // it has nothing to display.
                ToastUtils.showToastIfNotEmpty(mContext, data.getMessage());
                finish();
            }
        });
    }

    /**
     * The context must be a FragmentActivity when the number holds several entries, because the
     * picker dialog is shown through its fragment manager.
     */
    public void callPhone(Context context, String tel)
    {
        if (StringUtils.isEmpty(tel))
        {
            showToast("未查询到电话号码");
            return;
        }
        // Splits on semicolons; for example "123;456" gives two entries and opens the picker,
        // while "123" gives one and calls directly.
        String[] telArr = tel.split(";");
        if (telArr.length > 1)
        {
            ListDialog dialog = new ListDialog();

            // The callback reads from telArr, so the dialog lists each split number and confirms a
            // call to the chosen one.
            dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback()
            {
                @Override
                public CharSequence getItemText(int position)
                {
                    return telArr[position];
                }

                @Override
                public void onItemSelected(int position)
                {
                    PhoneCallUtils.confirmCall(context, telArr[position]);
                }

                @Override
                public int getCount()
                {
                    return telArr.length;
                }

                @Override
                public void dismiss()
                {

                }
            });
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), null);
        }
        else
        {
            // A single number is passed unchanged rather than taken from the split array.
            PhoneCallUtils.confirmCall(context, tel);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Releases every player when the page leaves the foreground, so video stops while the page
        // is covered.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onFloatingAddListener(String tag)
    {
        // Forwards registration to the shared helper with this activity and the floating view's
        // tag.
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    /**
     * Only the audio floating view is restricted; any other tag may always show.
     */
    @Override
    public boolean onFloatingAttachShowing(String tag)
    {
        if (!"floating_audio".equals(tag))
        {
            return true;
        }
        // The audio floating view depends on the global player and on this page's own playback
        if (!AudioFloatingViewController.getInstance().isAudioActive())
        {
            return false;
        }
        // The audio view shows only when global audio is active and this page's view model reports
        // that it is not playing.
        return !viewModel.isPlaying();
    }

    /**
     * Every read of overviewInfo is null-guarded, so a null overview still runs through this
     * method and leaves the sections hidden or set to defaults.
     */
    public void renderOverview()
    {
        // Binds the overview to the layout, hides the elevation row when it is empty, sets the
        // collapsed title and requests weather for the overview's city.
        if (viewModel.overviewInfo != null)
        {
            binding.setInfo(viewModel.overviewInfo);
            if (TextUtils.isEmpty(viewModel.overviewInfo.elevation))
            {
                binding.overviewBinding.infoCard.elevationLayout.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(viewModel.overviewInfo.getName());
            viewModel.loadWeather(viewModel.overviewInfo.city);
        }

        // A missing overview or an empty photo list hides the whole photo section.
        List<ScenicPhoto> images = viewModel.overviewInfo != null ? viewModel.overviewInfo.photosJson : null;
        if (!StringUtils.isEmptyList(images))
        {
            binding.overviewBinding.photoLayout.setVisibility(View.VISIBLE);
            DefaultAdapter adapter = (DefaultAdapter) binding.overviewBinding.rvPhotos.getAdapter();
            for (ScenicPhoto image : images)
            {
                // Photos are appended to the existing adapter contents without clearing it first.
                adapter.addItemWithoutNotify(new ImageItem(mContext, image.url, true, new OnPreventDoubleClickListener()
                {
                    @Override
                    public void onPreventDoubleClick(View v)
                    {
                        // The index is looked up in the list when the photo is clicked, and the
                        // viewer opens with the view model's full URL list at that index.
                        int selectIndex = images.indexOf(image);
                        RouteHelper.navigate(mContext, "/app/ImagePageActivity", "select", selectIndex, "images", viewModel.getPhotoUrls());
                    }
                }));
            }
        }
        else
        {
            binding.overviewBinding.photoLayout.setVisibility(View.GONE);
        }

        // Display video or poster (hide the video player when there is no video)
        ScenicOverviewInfo info = viewModel.overviewInfo;
        // The video branch depends on videoObjectKey being non-empty; otherwise the poster shows
        // the first photo, or the bundled default image when there is none.
        if (info != null && !TextUtils.isEmpty(info.videoObjectKey))
        {
            binding.ivPoster.setVisibility(View.GONE);
            binding.viewVideo.setVisibility(View.VISIBLE);
            setupVideoPlayer();
        }
        else
        {
            binding.ivPoster.setVisibility(View.VISIBLE);
            binding.viewVideo.setVisibility(View.GONE);
            if (viewModel.overviewInfo != null && viewModel.overviewInfo.getFirstPhoto() != null)
            {
                ImageViewAttrAdapter.loadImage(binding.ivPoster, viewModel.overviewInfo.getFirstPhoto());
            }
            else
            {
                ImageViewAttrAdapter.loadImage(binding.ivPoster, R.mipmap.travel_scenic_overview_poster_default);
            }
        }

        // University entries list their own tags as labels and always hide the rating row; other
        // types get a single Wi-Fi label instead.
        if (viewModel.overviewInfo != null && "university".equals(viewModel.overviewInfo.scenicTag))
        {
            for (String str : viewModel.overviewInfo.getTags())
            {
                ((DefaultAdapter) binding.overviewBinding.rvTags.getAdapter()).addItem(str, R.layout.travel_item_activity_scenic_overview_lable, BR.label);
            }
            binding.overviewBinding.ratingLayout.setVisibility(View.GONE); // 学校星级
        }
        else if (viewModel.overviewInfo != null)
        {
            // A wifi value of 0 selects the "none" label; any other value selects the "available"
            // one.
            String wifiStr = viewModel.overviewInfo.wifi == 0 ? "景区Wi-Fi：无" : "景区Wi-Fi：有";
            ((DefaultAdapter) binding.overviewBinding.rvTags.getAdapter()).addItem(wifiStr, R.layout.travel_item_activity_scenic_overview_lable, BR.label);
            // A rating of 0 hides the rating row.
            binding.overviewBinding.ratingLayout.setVisibility(viewModel.overviewInfo.rating == 0 ? View.GONE : View.VISIBLE);

        }

        // The phone action hides when there is no overview or no number; nothing here makes it
        // visible again.
        if (viewModel.overviewInfo == null || TextUtils.isEmpty(viewModel.overviewInfo.tel))
        {
            binding.overviewBinding.tvPhone.setVisibility(View.GONE);
        }

        // Runs after the overview has been applied.
        viewModel.updateItemNames();
    }

    /**
     * Shows at most the first three tickets from mustVisitLiveData; an empty or null list hides
     * both the ticket title and the list.
     */
    public void renderTickets()
    {
        List<TicketBean> tickets = StringUtils.isEmptyList(viewModel.mustVisitLiveData.getValue()) ? null : viewModel.mustVisitLiveData.getValue();
        if (!StringUtils.isEmptyList(tickets))
        {
            binding.overviewBinding.ticketTitle.setVisibility(View.VISIBLE);
            binding.overviewBinding.rvTickets.setVisibility(View.VISIBLE);
            // The "more tickets" entry appears only when there are more tickets than the three
            // shown; for example, 5 tickets show 3 rows plus the entry, while exactly 3 show 3
            // rows without it.
            binding.overviewBinding.tvMoreTickets.setVisibility(tickets.size() > 3 ? View.VISIBLE : View.GONE);
            DefaultAdapter adapter = (DefaultAdapter) binding.overviewBinding.rvTickets.getAdapter();
            // Clearing first means each new emission replaces the rows rather than adding to them.
            adapter.clear();
            // Takes the smaller of the list size and 3; for example, 2 tickets give a limit of 2.
            int limit = tickets.size() < 3 ? tickets.size() : 3;
            for (int i = 0; i < limit; i++)
            {
                TicketBean ticket = tickets.get(i);
                // addItemWithoutNotify appends without sending an adapter change notification;
                // the adapter is notified once after the loop.
                adapter.addItemWithoutNotify(new ScenicOverviewTicketItem(mContext, ticket, viewModel.scenicId, new OnPreventDoubleClickListener()
                {
                    @Override
                    public void onPreventDoubleClick(View v)
                    {
                        if (ServiceHelper.showLoginDialog2(mContext))
                        {
                            return;
                        }
                        if (!TextUtils.isEmpty(viewModel.scenicId) && viewModel.overviewInfo != null)
                        {
                            RouteHelper.startActivity(mContext, WebActivity.class, "url",
                                    WebUrls.scenicTicketUrl(viewModel.scenicId, viewModel.overviewInfo.getName(), ticket.ticketId));
                        }
                    }
                }));
            }
            // One full refresh after the loop covers all the items that were appended silently.
            adapter.notifyDataSetChanged();
        }
        else
        {
            binding.overviewBinding.ticketTitle.setVisibility(View.GONE);
            binding.overviewBinding.rvTickets.setVisibility(View.GONE);
        }
    }
}
