/*
 * Plays location-based audio and mirrors the player's state on one screen. Once location
 * permission is confirmed, it asks the activity-scoped ListenFreeVM to load a recommended list,
 * connects the audio service with that list, and starts playback, after a one-time tip dialog if
 * one is due. LiveData from the audio service (group, playing item, timer, voice state) and from
 * the view models (play list, current item, lyrics, load state, recommended list) is observed in
 * initListener. Those observers redraw a card stack, a blurred album background, the
 * play/previous/next buttons, a seek bar and a single-line lyric view. Load states switch between
 * content, loading and an error page whose text depends on permission and location state. The
 * fragment-local fields currentItem and seeking hold the last card shown and whether the user is
 * dragging the seek bar.
 */
package com.zalvarex.travel.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseFragmnet;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.dialog.DataBindingDialog;
import com.base.library.dialog.MyDialog;
import com.base.library.util.DateUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogListenFreeTipBinding;
import com.zalvarex.tarvel.databinding.TravelFragmentListenFreelyListBinding;
import com.zalvarex.tarvel.databinding.TravelItemListenAlbumBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.ListenFreeVM;
import com.zalvarex.travel.widget.OverCardLayout;
import com.zalvarex.travel.widget.OverCardLayoutManager;

import span.SpanUtil;

import java.util.List;

import app.tour.TagNameLoader;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

@UnstableApi
public class ListenFreeListFragment extends BaseFragmnet {
    /**
     * Assigned in initView; every UI method dereferences it, so none of them may run before
     * initView.
     */
    public TravelFragmentListenFreelyListBinding binding;
    /**
     * Drives the stacked album cards: updateCardPosition moves it, and its cycleLength is the
     * adapter's item count.
     */
    public OverCardLayoutManager cardLayoutManager;

    public AudioPlayerLyricVM lyricViewModel;
    public ListenFreeVM listenViewModel;

    public PermissionHelper permissionHelper;

    /**
     * The item whose card was last brought forward. It is separate from
     * listenViewModel.currentItem and is compared with it to choose the card animation direction.
     */
    public AudioItem currentItem;

    /**
     * True from the start to the end of a seek-bar drag. While it is true, updateProgress stops
     * writing progress so timer ticks do not move the thumb under the user's finger.
     */
    public boolean seeking = false;

    /**
     * The list argument is not read: refreshPlayerUi re-reads the view model, because the
     * previous/next button states depend on the current item's neighbours in the list.
     */
    private void onPlayListChanged(List<AudioItem> audioItems) {
        refreshPlayerUi();
    }

    private void onTimerTick(AudioTime audioTime) {
        // Timer ticks arrive for whatever group the service plays. Only a listen-freely group id
        // moves this screen's progress, so playback started from another screen leaves it alone.
        if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(AudioControllerUtil.getPlayGroupId())) {
            updateProgress(AudioControllerUtil.getPlayTime());
        }
    }

    /**
     * The state value itself is not passed on; refreshPlayerUi asks AudioControllerUtil.isPlay for
     * the play icon.
     */
    private void onVoiceStateChanged(AudioState pair) {
        // 设置音乐播放按钮
        refreshPlayerUi();
    }

    private void onPlayAudioChanged(AudioItem audioItem) {
        // The service's playing item is copied into the view model only while the listen-freely
        // group is active, so audio from another group never replaces the card shown here.
        // Progress is updated in both cases, and updateProgress zeroes it when this group is not
        // playing.
        if (listenViewModel.isListenFreeGroupPlaying()) {
            listenViewModel.setCurrentItem(audioItem);
        }
        updateProgress(AudioControllerUtil.getPlayTime());
    }

    /**
     * A non-null item redraws the texts and buttons and requests lyrics keyed by the current play
     * group id. A null item only clears the lyrics. updateCardPosition runs in both cases, so
     * clearing the item also resets the stack to its top card.
     */
    private void onCurrentItemChanged(AudioItem audioItem) {
        if (audioItem != null) {
            refreshPlayerUi();
            lyricViewModel.loadLyrics(AudioControllerUtil.getPlayGroupId(), audioItem);
        } else {
            lyricViewModel.clearLyrics();
        }
        updateCardPosition();
    }

    /**
     * The overlay passes auth=true, so the result is judged by the stricter LocationUtil check
     * rather than by hasLocationPermission, which also accepts the lower level.
     */
    private void onOverlayClick(View v) {
        requestLocationPermission(true);
    }

    /**
     * The view model's currentGroup is what the play, previous and next buttons require. Progress
     * is re-evaluated because isListenFreeGroupPlaying may have changed with the group.
     */
    private void onGroupChanged(AudioGroup playGroup) {
        listenViewModel.setCurrentGroup(playGroup);
        updateProgress(AudioControllerUtil.getPlayTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_listen_freely_list;
    }

    @Override
    public View getRootView() {
        // The content layout is returned as the root; this fragment hides and shows it itself
        // whenever it switches between loading, error, empty and content.
        return binding.contentLayout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both view models come from the activity scope, so their lists and current item outlive
        // this fragment and are shared with the activity's other screens.
        lyricViewModel = getActivityViewModel(AudioPlayerLyricVM.class);
        listenViewModel = getActivityViewModel(ListenFreeVM.class);
        permissionHelper = new PermissionHelper(activity);
    }


    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // The base class's binding is cast to this layout's binding type here, and every later
        // view access goes through this field.
        this.binding = (TravelFragmentListenFreelyListBinding) getBinding();
        binding.ivAlbumBg.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int over = DensityUtil.dp2px(activity, 40.0F);
                // The rectangle starts `over` pixels above the view and its corner radius is also
                // `over`, so the top corners fall outside the view and only the bottom corners
                // appear rounded. For example, with over = 120 px on a 300×200 view, the rectangle
                // spans y = -120..200 and its top curves lie above y = 0.
                outline.setRoundRect(0, -(over), view.getWidth(), view.getHeight(), over);
            }
        });
        // Without clipping to the outline, the rounded shape would affect only shadows and not the
        // drawn image.
        binding.ivAlbumBg.setClipToOutline(true);
        // The default album art is shown blurred until a current item is known; updateCardPosition
        // then replaces it with that item's album.
        RequestOptions options = new RequestOptions().bitmapTransform(new BlurTransformation(100));
        Glide.with(activity).load(R.mipmap.defeault_listen_free_album).apply(options).into(binding.ivAlbumBg);
        cardLayoutManager = new OverCardLayoutManager(activity);
        binding.layoutCard.rvCard.setLayoutManager(cardLayoutManager);
        binding.layoutCard.rvCard.setAdapter(new AlbumAdapter());
        binding.layoutCard.rvCard.setNestedScrollingEnabled(false);
        // The top padding is 45 dp plus the status bar height, so the title row clears the system
        // bar on any device.
        binding.layoutTitle.setPadding(0, DensityUtil.dp2px(activity, 45.0F) + DensityUtil.getStatusBarHeight(activity), 0, 0);

        // Three colour stops at 0, 0.5 and 1 put the lighter colour in the centre and return to
        // the same edge colour on both sides.
        binding.tvTitle.setGradien(new int[]{0xFF9E5501, 0xFFBB7C33, 0xFF9E5501}
                , new float[]{0, 0.5F, 1});

        // The span is built from the text the layout already set. Both span calls target the same
        // literal phrase, so the two literals must stay identical.
        SpannableString span = new SpannableString(binding.tvForegroundTip.getText());
        SpanUtil.setTextSize(span, DensityUtil.sp2px(activity, 14.0F), "仅前台伴游");
        SpanUtil.setSpan(span, "仅前台伴游", new StyleSpan(Typeface.BOLD));
        binding.tvForegroundTip.setText(span);
        // With zero top offset and single-line mode, only the current lyric line is shown, at the
        // top of the view.
        binding.lyricView.setCurrentLineTopOffset(0);
        binding.lyricView.setSingleLine(true);
    }

    /**
     * The dialog is dismissed before the preference is saved. The stored value is the inverse of
     * the checkbox, so leaving it unchecked records the tip as dismissed. Playback then starts
     * automatically except for one excluded distribution channel.
     */
    public final void tipClick(DataBindingDialog dialog, TravelDialogListenFreeTipBinding tipDialogBinding, View view) {
        dialog.dismiss();
        listenViewModel.saveTipDismissed(!tipDialogBinding.nextShowCheckBox.isChecked());
        if (!"vivo".equals(ServiceRouter.getInstance().getAppService().getChannel())) {
            // vivo 渠道不自动播放
            AudioControllerUtil.play(activity);
        }
    }

    public final void showAlbumTipDialog(List list) {
        // The list is handed to the player before any branch, so both the immediate play below and
        // the later play in tipClick have data to play.
        AudioControllerUtil.setListenFreeAudioData(activity, list);
        if (listenViewModel.shouldShowTipDialog()) {
            DataBindingDialog dataBindingDialog = new DataBindingDialog(activity);
            // The tip layout is inflated with no binding variable (null, 0); its only wiring is
            // the OK button listener set below.
            dataBindingDialog.setDataBindingData(R.layout.travel_dialog_listen_free_tip, null, 0);
            TravelDialogListenFreeTipBinding tipDialogBinding = (TravelDialogListenFreeTipBinding) dataBindingDialog.getViewBind();
            tipDialogBinding.getRoot().setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The dialog gets 10 dp corners on all four sides, unlike the bottom-only
                    // rounding of the album background.
                    int over = DensityUtil.dp2px(activity, 10.0F);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), over);
                }
            });
            tipDialogBinding.getRoot().setClipToOutline(true);
            tipDialogBinding.okButton.setOnClickListener(view -> tipClick(dataBindingDialog, tipDialogBinding, view));
            dataBindingDialog.show();
            // The tip is disabled in the view model as soon as it is shown, regardless of what the
            // user later chooses in tipClick.
            listenViewModel.disableTip();
        } else if (!"vivo".equals(ServiceRouter.getInstance().getAppService().getChannel())) {
            // vivo 渠道不自动播放
            AudioControllerUtil.play(activity);
        }
    }

    /**
     * The service is connected: the recommended list is handed to the player.
     */
    public static void notifyAlbumList(ListenFreeListFragment fragment, List list) {
        fragment.showAlbumTipDialog(list);
    }

    /**
     * This runs each time recommendList emits. The listener carries this fragment and the list so
     * the connection callback can hand the list back to the fragment.
     */
    public final void connectAudioService(List<AudioItem> list) {
        AudioControllerUtil.connectService(activity, new ListenFreeConnectListener(ListenFreeListFragment.this, list));
    }

    /**
     * Chooses the card animation by comparing the index of the last-shown item with the index of
     * the new current item in the play list. For example, last shown at 2 and new at 3 calls
     * moveToNext; new at 1 calls moveToPrevious; equal indexes move nothing but still reload the
     * background. A last-shown item that is null or not in the list resets to the top card.
     */
    public void updateCardPosition() {
        if (listenViewModel.playList.getValue() == null || listenViewModel.currentItem.getValue() == null) {
            // With no list or no current item, the method returns before updating currentItem or
            // the background, so the previous blurred album stays.
            cardLayoutManager.refreshTopCard();
            return;
        }
        AudioItem newItem = listenViewModel.currentItem.getValue();
        // indexOf relies on AudioItem equality and returns -1 when the item is absent. For
        // example, currentPos 2 and newPos -1 takes the moveToPrevious branch.
        int newPos = listenViewModel.playList.getValue().indexOf(newItem);
        int currentPos = -1;
        if (currentItem != null) {
            currentPos = listenViewModel.playList.getValue().indexOf(currentItem);
        }

        if (currentPos == -1) {
            cardLayoutManager.refreshTopCard();
        } else if (currentPos < newPos) {
            cardLayoutManager.moveToNext();
        } else if (currentPos > newPos) {
            cardLayoutManager.moveToPrevious();
        }
        // The new item is recorded only after the direction is chosen, so the next call compares
        // against this one.
        currentItem = newItem;
        DrawableTransitionOptions drawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        RequestOptions requestOptions = new RequestOptions().bitmapTransform(new BlurTransformation(100));
        // A non-empty album URL is cross-faded in blurred; otherwise the default art is blurred
        // the same way.
        if (!TextUtils.isEmpty(newItem.album)) {
            Glide.with(activity).load(newItem.album).transition(drawableTransitionOptions).apply(requestOptions).into(binding.ivAlbumBg);
        } else {
            Glide.with(activity).load(R.mipmap.defeault_listen_free_album).transition(drawableTransitionOptions).apply(requestOptions).into(binding.ivAlbumBg);
        }
    }

    public void refreshPlayerUi() {
        // Everything is read from the view model rather than from parameters, so any observer can
        // call this method after any change.
        AudioItem currentItem = this.listenViewModel.currentItem.getValue();
        if (currentItem != null) {
            binding.tvName.setText(currentItem.name);
            // The description is wrapped in em dashes; for example, "Old Town" becomes "—Old
            // Town—".
            binding.tvDescribe.setText(String.format("—%s—", currentItem.describe));
        } else {
            binding.tvName.setText("");
            binding.tvDescribe.setText("");
        }
        AudioItem previousItem = this.listenViewModel.getPreviousItem();
        AudioItem nextItem = this.listenViewModel.getNextItem();
        // A neighbour that is missing, or whose isAllowPlayer is false, disables its button and
        // dims it to 60% opacity.
        if (previousItem == null || !previousItem.isAllowPlayer) {
            binding.ivPrevious.setEnabled(false);
            binding.ivPrevious.setAlpha(0.6f);
        } else {
            binding.ivPrevious.setAlpha(1f);
            binding.ivPrevious.setEnabled(true);
        }

        if (nextItem == null || !nextItem.isAllowPlayer) {
            binding.ivNext.setAlpha(0.6f);
            binding.ivNext.setEnabled(false);
        } else {
            binding.ivNext.setAlpha(1f);
            binding.ivNext.setEnabled(true);
        }

        // The stop icon appears only while the listen-freely group is active and the service
        // reports it is playing. Playback of another group still shows the play icon here.
        if (!this.listenViewModel.isListenFreeGroupPlaying()) {
            binding.ivPlay.setImageResource(R.mipmap.travel_icon_listen_freely_play);
        } else {
            binding.ivPlay.setImageResource(AudioControllerUtil.isPlay() ? R.mipmap.travel_icon_listen_freely_stop : R.mipmap.travel_icon_listen_freely_play);
        }
    }

    /**
     * The seek bar uses the same unit as playTime and totalTime, while the lyric view and seekTo
     * receive that value multiplied by 1000; for example, 75 becomes 75000.
     */
    public void updateProgress(int playTime) {
        if (listenViewModel.isListenFreeGroupPlaying()) {
            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
            binding.seekBar.setEnabled(true);
            // During a drag with a known item, nothing but the enabled state is written. With no
            // playing item, the bar is zeroed and disabled even while seeking.
            if (!seeking && audioItem != null) {
                binding.seekBar.setMax(audioItem.totalTime);
                binding.seekBar.setProgress(playTime);
                binding.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(playTime));
                binding.tvTotalTime.setText(audioItem.getTotalTimeText());
            } else if (audioItem == null) {
                binding.seekBar.setProgress(0);
                binding.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(0));
                binding.seekBar.setEnabled(false);
            }
            // The lyric position comes from a fresh getPlayTime call rather than the playTime
            // argument, and it advances even while the user drags.
            binding.lyricView.setProgress(AudioControllerUtil.getPlayTime() * 1000);
        } else {
            // When another group, or none, is playing, the bar, time text and lyric position are
            // all reset and the bar is disabled.
            binding.seekBar.setProgress(0);
            binding.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(0));
            binding.seekBar.setEnabled(false);
            binding.lyricView.setProgress(0L);
        }
    }

    private void showLyrics(List items) {
        // An empty result makes the lyric view INVISIBLE rather than GONE, so the layout keeps its
        // space and does not shift.
        boolean isShow = !StringUtils.isEmptyList(items);

        if (isShow) {
            binding.lyricView.setVisibility(View.VISIBLE);
            binding.lyricView.setKrcData(items);
        } else {
            binding.lyricView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showEmptyCallback() {
        // The content is hidden and the empty page shown without delay; its background is made
        // transparent.
        binding.contentLayout.setVisibility(View.GONE);
        LoadServiceUtils.showDelayed(loadService, EmptyCallback.class, 0L);
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        super.showEmptyCallback();
    }

    public final void onLoadStateChanged(BaseViewModel.LoadStatus loadStatus) {
        // Only loading and the three success states have their own pages. Every other status,
        // noData included, goes to showNetworkError, which picks its text from permission,
        // location and load state.
        switch (loadStatus) {
            case loading:
                showLoadingCallback();
                break;
            case refreshSuccess:
            case loadMoreSuccess:
            case loadMoreComplete:
                showSuccessCallback();
                break;
            default:
                showNetworkError();
                break;
        }
    }

    @Override
    public void showSuccessCallback() {
        // The content is made visible before the base class swaps the load page.
        binding.contentLayout.setVisibility(View.VISIBLE);
        super.showSuccessCallback();
    }

    @Override
    public void initViewData(View currentView) {
        // This makes the loading page transparent once; showLoadingCallback later adds its top
        // padding each time it runs.
        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        // The VIP banner is hidden for isVip2 users; onUserChanged repeats this check when the
        // user changes.
        if (ServiceHelper.isVip2()) {
            binding.layoutVip.setVisibility(View.GONE);
        } else {
            binding.layoutVip.setVisibility(View.VISIBLE);
        }
        observeEscort();
    }

    @Override
    public void onReloadRefresh(boolean fullScreen) {
        super.onReloadRefresh(fullScreen);
    }

    @Override
    public void loadData(boolean firstLoad) {
        // Without any location permission, the request is made with auth=false instead of loading.
        // hasLocationPermission also shows or hides the permission overlay as a side effect.
        if (!hasLocationPermission()) {
            requestLocationPermission(false);
        } else {
            listenViewModel.checkLocationAndLoad();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 播放按钮
        binding.ivPlay.setOnClickListener(new OnPreventDoubleClickListener() {

            @Override
            public void onPreventDoubleClick(View view) {
                // Each control does nothing until onGroupChanged has given the view model a
                // current group.
                if (listenViewModel.currentGroup == null) {
                    return;
                }
                listenViewModel.connectForPlayPause(activity);
            }
        });
        // 上一个
        binding.ivPrevious.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (listenViewModel.currentGroup == null) {
                    return;
                }
                listenViewModel.connectForPrevious(activity);
            }
        });
        // 下一个
        binding.ivNext.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (listenViewModel.currentGroup == null) {
                    return;
                }
                listenViewModel.connectForNext(activity);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This blocks updateProgress from moving the thumb during the drag.
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress is multiplied by 1000 before seeking. seeking is cleared afterwards
                // so the next timer tick resumes writing progress.
                AudioControllerUtil.seekTo(activity, seekBar.getProgress() * 1000);
                seeking = false;
            }
        });
        binding.layoutPermission.setOnClickListener(this::onOverlayClick);
        // Every observer below is bound to this fragment's lifecycle, so each stops delivering
        // when the fragment is destroyed.
        AudioControllerUtil.observeGroup(this, new Observer<AudioGroup>() {
            @Override
            public void onChanged(AudioGroup playGroup) {
                ListenFreeListFragment.this.onGroupChanged(playGroup);
            }
        });
        AudioService.ldPlayAudio.observe(this, new Observer<AudioItem>() {
            @Override
            public void onChanged(AudioItem audioItem) {
                ListenFreeListFragment.this.onPlayAudioChanged(audioItem);
            }
        });
        listenViewModel.currentItem.observe(this, new Observer<AudioItem>() {
            @Override
            public void onChanged(AudioItem audioItem) {
                ListenFreeListFragment.this.onCurrentItemChanged(audioItem);
            }
        });
        AudioService.ldTimer.observe(this, new Observer<AudioTime>() {
            @Override
            public void onChanged(AudioTime audioTime) {
                ListenFreeListFragment.this.onTimerTick(audioTime);
            }
        });
        AudioService.ldVoiceState.observe(this, new Observer<AudioState>() {
            @Override
            public void onChanged(AudioState p) {
                ListenFreeListFragment.this.onVoiceStateChanged(p);
            };
        });
        lyricViewModel.lyricLines.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List lyricLines) {
                ListenFreeListFragment.this.showLyrics(lyricLines);
            }
        });
        listenViewModel.playList.observe(this, new Observer<List<AudioItem>>() {
            @Override
            public void onChanged(List<AudioItem> audioItems) {
                ListenFreeListFragment.this.onPlayListChanged(audioItems);
            }
        });
        listenViewModel.loadState.observe(this, new Observer<BaseViewModel.LoadStatus>() {
            @Override
            public void onChanged(BaseViewModel.LoadStatus loadStatus) {
                ListenFreeListFragment.this.onLoadStateChanged(loadStatus);
            }
        });
        // Each emitted recommended list triggers a service connection, which then delivers the
        // list to the player through showAlbumTipDialog.
        listenViewModel.recommendList.observe(this, new Observer<List<AudioItem>>() {
            @Override
            public void onChanged(List<AudioItem> audioItems) {
                ListenFreeListFragment.this.connectAudioService(audioItems);
            }
        });
        ServiceRouter.getInstance().getUserService().observerUser(this, o -> onUserChanged(o));
        binding.btnVip.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // When showLoginDialog2 returns true, the purchase page is not opened.
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                ServiceRouter.getInstance().getVipService().jumpVipBuy(activity, null, null);
            }
        });
        IUserService userService = ServiceRouter.getInstance().getUserService();
        // A second observer on the same user stream: when the user is no longer logged in, the
        // view model's play state is cleared.
        userService.observerUser(this, o -> onLoginStateChanged(userService, o));
    }

    public void observeEscort() {
        // The title is replaced with the tag name loaded for the "escort" key.
        TagNameLoader.getInstance().getTagName("escort")
                .observe(this, s -> setSubtitle(s));
    }

    public final void setSubtitle(String s) {
        // An empty name is ignored, so the title from the layout stays.
        if (!StringUtils.isEmpty(s)) {
            binding.tvTitle.setText(s);
        }
    }

    public final void onUserChanged(Object o) {
        if (ServiceHelper.isVip2()) {
            binding.layoutVip.setVisibility(View.GONE);
        } else {
            binding.layoutVip.setVisibility(View.VISIBLE);
        }
    }

    public final void onLoginStateChanged(IUserService userService, Object o) {
        if (!userService.isLogin()) {
            listenViewModel.clearPlayState();
        }
    }

    @Override
    public void showNetworkError() {
        // The error text is chosen in priority order: missing permission, then an incomplete
        // location fix (none, or an empty province, city or district), then the noData load state,
        // and otherwise a network error.
        binding.contentLayout.setVisibility(View.GONE);
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setPadding(0, DensityUtil.dp2px(activity, 30.0F), 0, 0);
                view.setBackgroundColor(Color.TRANSPARENT);
                AMapLocation aMapLocation = LocationLD.getInstance().getValue();
                ImageView imageView = view.findViewById(com.base.library.R.id.ivImage);
                TextView status = view.findViewById(com.base.library.R.id.tvStatus);
                TextView tips = view.findViewById(com.base.library.R.id.tvTips);
                TextView btn = view.findViewById(com.base.library.R.id.tvRetry);
                if (!hasLocationPermission()) {
                    status.setText("无定位权限");
                    tips.setText("未获取到定位权限，请授权应用获取定位权限");
                    btn.setText(" 重新获取");
                } else if (LocationLD.getInstance().getValue() == null
                        || TextUtils.isEmpty(aMapLocation.getProvince())
                        || TextUtils.isEmpty(aMapLocation.getCity())
                        || TextUtils.isEmpty(aMapLocation.getDistrict())) {
                    status.setText("定位失败");
                    tips.setText("未定位到当前所在位置");
                    btn.setText("重新定位");
                } else if (listenViewModel.loadState.getValue() == BaseViewModel.LoadStatus.noData) {
                    status.setText("暂无数据");
                    tips.setText("暂时还没有数据");
                    btn.setText("点击刷新");
                } else {
                    status.setText("暂无网络");
                    tips.setText("网络出错，请检查网络");
                    btn.setText("点击刷新");
                }
            }
        });
        // The page is shown immediately, with the transport above configuring its texts.
        LoadServiceUtils.showDelayed(loadService, ErrorCallback.class, 0L);
    }

    @Override
    public void showLoadingCallback() {
        binding.contentLayout.setVisibility(View.GONE);
        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The 30 dp top padding matches the error page, so switching between them does not
                // shift the content.
                view.setPadding(0, DensityUtil.dp2px(activity, 30.0F), 0, 0);
            }
        });
        super.showLoadingCallback();
    }

    /**
     * auth chooses how onPermissionResult judges the answer, and startTime lets it measure how
     * quickly the answer came back.
     */
    public void requestLocationPermission(boolean auth) {
        long startTime = System.currentTimeMillis();
        // The listed permissions are requested together behind an explanation. Background
        // location is included only before Android 11, which ignores it when requested together
        // with the foreground permissions. The request time is captured so the result handler can
        // measure how fast the answer came back.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        permissionHelper.requestWithExplain(activity, "定位权限说明\n" +
                        "获取用户位置信息，根据位置信息获取附近的旅游景点旅游语音介绍",
                permissions)
                .subscribe(granted -> onPermissionResult(auth, startTime, granted));
    }

    /**
     * The outcome is decided by fresh permission checks, not by the granted flag. With auth, only
     * the stricter LocationUtil check counts; otherwise either permission level reported by
     * hasLocationPermission is enough.
     */
    public final void onPermissionResult(boolean auth, long startTime, Boolean granted) {
        boolean hasLocationPermission = hasLocationPermission();
        boolean locationPermission;
        if (auth) {
            locationPermission = LocationUtil.getInstance().hasLocationPermission(true);
        } else {
            locationPermission = hasLocationPermission;
        }
        if (locationPermission) {
            listenViewModel.resetRefusePermission();
        } else {
            long time = System.currentTimeMillis() - startTime;
            // An answer within 500 ms is treated as one the system gave without prompting, so app
            // settings open instead. For example, a 120 ms answer opens settings, while a 3 s
            // refusal only records the refusal and reloads if the list is empty.
            if (time < 500) {
                // 请求立即返回时跳转到应用设置页
                listenViewModel.recordRefusePermission();
                openAppSettings();
            } else {
                // 请求了权限，但是没有获取到权限
                if (StringUtils.isEmptyList(listenViewModel.playList.getValue())) {
                    // Loading is attempted even without permission when nothing is listed, so the
                    // load state, and with it the page shown, gets updated.
                    listenViewModel.checkLocationAndLoad();
                }
                listenViewModel.recordRefusePermission();
            }
        }
    }

    public void openAppSettings() {
        // The app's own package URI is sent with the standard application-details settings action.
        Uri fromParts = Uri.parse("package:" + MainApplication.getApplicationId());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts);
        activity.startActivity(intent);
    }

    public void showLocationDialog() {
        // The prompt appears only when permission is missing and the view model allows it. The
        // refusal is recorded before the dialog is shown.
        if (hasLocationPermission()) {
            // 已经有了定位权限，直接返回
            return;
        }
        if (!listenViewModel.shouldShowPermissionDialog()) {
            return;
        }
        listenViewModel.recordRefusePermission();
        MyDialog dialog = DialogUtils.buildDialog(activity, "温馨提示", "为了为您实时播报您附近的美食、景区，城市等语音内容，请授权应用始终获取定位权限", "立即授权", "暂不授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {
                // Only the positive button re-requests permission, with auth=false; the negative
                // button just closes the dialog.
                if (pos == DialogInterface.BUTTON_POSITIVE) {
                    requestLocationPermission(false);
                }
            }
        });
        // The dialog is queued through the fragment's dialog manager rather than shown directly.
        getDialogManager().addDialog(dialog, 5);
    }

    /**
     * Returns true when either permission level is granted. The overlay is hidden only when the
     * check passed with true succeeds, so it stays visible for the lower level.
     */
    public boolean hasLocationPermission() {
        if (LocationUtil.getInstance().hasLocationPermission(true)) {
            binding.layoutPermission.setVisibility(View.GONE);
            return true;
        } else if (LocationUtil.getInstance().hasLocationPermission(false)) {
            binding.layoutPermission.setVisibility(View.VISIBLE);
            return true;
        } else {
            binding.layoutPermission.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-empty list together with a changed route keeps the current playback, possibly
        // showing the location prompt. Any other case stops the audio, empties the list and
        // reloads.
        if (!StringUtils.isEmptyList(listenViewModel.playList.getValue()) && listenViewModel.isRouteChanged()) {
            showLocationDialog();
        } else {
            AudioControllerUtil.stop(activity);
            hasLocationPermission();
            listenViewModel.playList.getValue().clear();
            // Setting the current item to null fires onCurrentItemChanged, which clears the lyrics
            // and resets the card stack.
            listenViewModel.currentItem.setValue(null);
            listenViewModel.checkLocationAndLoad();
        }
        // Location updates are restarted only when the listen-freely group is the one playing.
        if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(AudioControllerUtil.getPlayGroupId())) {
            LocationUtil.getInstance().restartIfNeeded();
        }
    }

    /**
     * Shows cycleLength cards from the layout manager. Cards are not filled per position; the
     * image is set when a card reaches the front, through the listener attached in
     * onCreateViewHolder.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        @Override
        public int getItemCount() {
            return cardLayoutManager.cycleLength;
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, int position) {
            TravelItemListenAlbumBinding binding = DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TravelItemListenAlbumBinding root = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.travel_item_listen_album, parent, false);
            DefaultViewHolder defaultViewHolder = new DefaultViewHolder(root.getRoot());
            ((OverCardLayout) root.getRoot()).setOnOverCardMoveForegroundListener(new OverCardLayout.OnOverCardMoveForegroundListener() {
                @Override
                public void onForegroundMove(View child, float progress) {
                    // The album image's opacity follows the card's movement progress.
                    child.findViewById(R.id.ivAlbum).setAlpha(progress);
                }

                @Override
                public void onForegroundReady(View child) {
                    TravelItemListenAlbumBinding binding = DataBindingUtil.bind(child);
                    AudioItem audioItem = listenViewModel.currentItem.getValue();
                    if (audioItem != null) {
                        if (!TextUtils.isEmpty(audioItem.album)) {
                            DrawableTransitionOptions drawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
                            Glide.with(activity).load(audioItem.album).transition(drawableTransitionOptions).error(com.base.library.R.drawable.default_image).into(binding.imageView);
                        } else {
                            Glide.with(activity).load(R.mipmap.defeault_listen_free_album).into(binding.imageView);
                        }
                    } else {
                        // With no current item, the front card shows the default image directly.
                        binding.imageView.setImageResource(com.base.library.R.drawable.default_image);
                    }
                }
            });
            return defaultViewHolder;
        }
    }
}
