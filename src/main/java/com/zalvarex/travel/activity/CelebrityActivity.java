/*
 * Shows one university's notable alumni as a horizontal card list, with the selected entry's
 * title, portrait and text, and an audio bar that plays the entries as one audio group. Launch
 * extras fill UniversityVM. initViewData then either reuses the audio group already playing for
 * this university, rebuilding the module data from the group's tag, or loads the module again.
 * Module results flow through handleUniversityData, which fills the list, shows the first entry,
 * builds the audio group if none is set and starts playback. AudioService LiveData then drives the
 * selected card, the button states and the per-entry lyric text; initIntent and initListener
 * dereference universityViewModel, so initView must have run first.
 */
package com.zalvarex.travel.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DataBindingViewHolder;
import com.base.library.base.BaseActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityCelebrityBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityCelebrityBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.bean.UniversityCopywritingInfo;
import com.zalvarex.travel.bean.UniversityModule;
import com.zalvarex.travel.util.ShadowBlurTransformation;
import com.zalvarex.travel.viewModel.AudioPlayerListVM;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.UniversityVM;

import app.audio.floating.AudioFloatingViewController;
import app.ui.DensityUtil;

import java.util.List;

/**
 * Ties this screen to the floating widget tagged "floating_audio"; onFloatingAttachShowing below
 * decides case by case whether that widget may show here.
 */
@DisableFloating(name = "floating_audio", type = DisableFloatingType.DEFAULT_HIDE)
@UnstableApi
public class CelebrityActivity extends BaseActivity implements FloatingView.OnFloatingListener {

    /**
     * Assigned in initView; nearly every other method reads it, so nothing may touch it before
     * initView.
     */
    public TravelActivityCelebrityBinding viewBinding;

    /**
     * Created in initView rather than initData, yet initIntent, initListener and the adapter all
     * read it.
     */
    public UniversityVM universityViewModel;
    public AudioPlayerLyricVM lyricViewModel;
    public AudioPlayerListVM listViewModel;

    @Override
    public View getLoadSirView() {
        // The base class places its loading, empty and error views over the introduction text, so
        // the header and back button stay on screen in those states.
        return viewBinding.tvIntroduction;
    }

    @Override
    public void initData() {
        lyricViewModel = getViewModel(AudioPlayerLyricVM.class);
        listViewModel = getViewModel(AudioPlayerListVM.class);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        universityViewModel.universityId = intent.getStringExtra("universityId");
        // The "type" extra defaults to 1 when absent and is stored as pageSize.
        universityViewModel.pageSize = intent.getIntExtra("type", 1);
        universityViewModel.typeName = intent.getStringExtra("typeName");
    }

    @Override
    public void initListener() {
        super.initListener();
        viewBinding.ivBack.setOnClickListener(this::onBackClicked);
        // Module results arrive here both from the network load and from the cached group posted
        // in initViewData.
        universityViewModel.moduleLiveData.observe(this, this::handleUniversityData);
        lyricViewModel.lyricLines.observe(this, this::updateLyric);
        AudioService.ldVoiceState.observe(this, this::onVoiceStateChanged);
        AudioService.ldPlayAudio.observe(this, this::onPlayItemChanged);
        listViewModel.audioList.observe(this, this::onListChanged);

        viewBinding.audioControl.ivPlay.setOnClickListener(new OnPreventDoubleClickListener(){
            @Override
            public void onPreventDoubleClick(@NonNull View v) {
                // Playback is only toggled once a group with at least one audio item exists;
                // otherwise a toast says the data is still being collected.
                if (listViewModel.getAudioGroup() != null && !StringUtils.isEmptyList(listViewModel.getAudioGroup().getListAudio())) {
                    listViewModel.connectForToggle(mContext);
                } else {
                    showToast("数据正在采集中");
                }
            }
        });
        viewBinding.audioControl.ivPrevious.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(@NonNull View v) {
                listViewModel.connectForPrevious(mContext);
            }
        });
        viewBinding.audioControl.ivNext.setOnClickListener(new OnPreventDoubleClickListener(){
            @Override
            public void onPreventDoubleClick(@NonNull View v) {
                listViewModel.connectForNext(mContext);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewBinding = (TravelActivityCelebrityBinding) getViewDataBinding();
        viewBinding.layoutCelebrityInfo.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The rect is extended r pixels below the view's bottom, so only the top two
                // corners show as rounded. For example, at density 2, r is 30 px and the bottom
                // corners fall outside the view.
                int r = DensityUtil.dp2px(mContext, 15.0F);
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight()+r, r);
            }
        });
        viewBinding.layoutCelebrityInfo.setClipToOutline(true);
        viewBinding.rvCelebrity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        viewBinding.rvCelebrity.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each card gets 15dp on its right and top. The first card also gets 15dp on its
                // left, so the row has equal margins at both ends.
                outRect.right = DensityUtil.dp2px(mContext, 15.0F);
                outRect.top = DensityUtil.dp2px(mContext, 15.0F);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = outRect.right;
                }
            }
        });
        viewBinding.ivCelebrityHead.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), DensityUtil.dp2px(mContext, 5.0F));
            }
        });
        viewBinding.ivCelebrityHead.setClipToOutline(true);
        universityViewModel = getViewModel(UniversityVM.class);
    }

    @Override
    public void initViewData() {
        DrawableTransitionOptions drawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        RequestOptions requestOptions = new RequestOptions();
        // The default poster is drawn with a blurred shadow in half-transparent black behind the
        // header.
        RequestOptions transformations = requestOptions.bitmapTransform(new ShadowBlurTransformation(30, 3, Color.parseColor("#80000000")));
        Glide.with(mContext).load(R.mipmap.travel_scenic_overview_poster_default)
                .transition(drawableTransitionOptions)
                .apply(transformations)
                .into(viewBinding.ivImage);
        viewBinding.rvCelebrity.setAdapter(new CelebrityAdapter());

        // The group id is built from the university id. onFloatingAttachShowing uses the same call
        // as a fallback, so both places agree on this page's group.
        String groupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityAlumni").createGroupId(universityViewModel.universityId);
        listViewModel.updateRequestedGroupId(groupId);
        // When this university's group is already playing, the global group is reused. Its tagged
        // module is fed back as a success result, so the screen fills through handleUniversityData
        // without a network load and playback is not restarted.
        if (listViewModel.isPlayingThisGroup()) {
            listViewModel.setAudioGroup(AudioControllerUtil.getAudioGroup());
            UniversityModule tagParcelable = (UniversityModule)listViewModel.getAudioGroup().getTagParcelable();
            universityViewModel.moduleLiveData.setValue(ResponseData.createSuccess(tagParcelable));
        } else {
            reloadData(true);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * A success with a non-empty entry list shows content. A success with a null or empty list
     * shows the empty view, and a failure shows the error message.
     */
    private void handleUniversityData(IResultData<UniversityModule> resultData) {
        if (resultData.isSuccess()) {
            if (resultData.getData() != null && !StringUtils.isEmptyList(resultData.getData().getStudyAbroadDetailResList())) {
                showSuccess();
                // The adapter reads moduleLiveData directly, so a full refresh is enough to show
                // the new list.
                viewBinding.rvCelebrity.getAdapter().notifyDataSetChanged();
                showCopywriting(resultData.getData().getStudyAbroadDetailResList().get(0));
                // A group already set, such as the one reused in initViewData, is kept. A new one
                // is only built from the module when none exists.
                if (listViewModel.getAudioGroup() == null) {
                    AudioGroup audioGroup = AudioControllerUtil.createUniversityAlumni(resultData.getData());
                    listViewModel.updateRequestedGroupId(audioGroup.getGroupID());
                    listViewModel.setAudioGroup(audioGroup);
                }
                // Toggling starts this page's audio when nothing is playing or when another group
                // is playing. When this group is already playing, the toggle is skipped so
                // playback is not paused.
                if (!AudioControllerUtil.isPlay() || !listViewModel.isPlayingThisGroup()) {
                    listViewModel.connectForToggle(mContext);
                }
                if (listViewModel.getAudioGroup() != null || !StringUtils.isEmptyList(listViewModel.getAudioGroup().getListAudio())) {
                    viewBinding.audioControl.getRoot().setVisibility(View.VISIBLE);
                }
            } else {
                showNoDataView();
            }
        } else {
            showErrorView(resultData.getMessage());
        }
    }

    private void onVoiceStateChanged(AudioState state) {
        if (AudioControllerUtil.isPlay()) {
            // The floating player is hidden only while the playing group is this page's group,
            // since the audio bar on this screen already controls it.
            if (listViewModel.getEffectiveGroupId().equals(AudioControllerUtil.getPlayGroupId())) {
                AudioFloatingViewController.getInstance().hideFloating(true);
            }
        }
        updatePlayButtons();
        // Every card is rebound because the full bind highlights the selected card only while
        // audio is playing.
        viewBinding.rvCelebrity.getAdapter().notifyDataSetChanged();
    }

    public final void onPlayItemChanged(AudioItem audioItem) {
        // Item changes from other groups are ignored, so their playback never moves this list's
        // selection.
        if (!listViewModel.isPlayingThisGroup()) {
            return;
        }
        listViewModel.syncCurrentIndex();
        updatePlayButtons();
        if (listViewModel.isPlayingThisGroup()) {
            int index = listViewModel.indexOfItem(audioItem);
            CelebrityAdapter adapter = (CelebrityAdapter) viewBinding.rvCelebrity.getAdapter();
            // Guards against an item that is not in the list (index -1) or an index beyond the
            // cards shown.
            if (index >= 0 && index < adapter.getItemCount()) {
                adapter.setSelectedPosition(index);
            }
        }
    }

    /**
     * The new list itself is unused; only the previous, next and play buttons are refreshed.
     */
    public final void onListChanged(List itemList) {
        updatePlayButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏，需要把状态颜色调成透明，且状态文字颜色为深色。
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared. LAYOUT_FULLSCREEN lets the header image extend under
        // the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_celebrity;
    }

    /**
     * The card count and contents are read straight from moduleLiveData. Selection changes are
     * sent as Boolean payloads, so only the old and the new card animate instead of the whole list
     * rebinding.
     */
    public class CelebrityAdapter extends RecyclerView.Adapter {
        /**
         * Starts at 0 to match the first entry, which handleUniversityData shows after a load.
         */
        public int selectedPosition = 0;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public final void onItemClick(View view){
            // The tag holds the position set in onBindViewHolder. playAt starts that entry, and
            // the resulting item change comes back through onPlayItemChanged, which moves the
            // selection.
            int position = (int) view.getTag();
            listViewModel.playAt(mContext, position);
        }

        @Override
        public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TravelItemActivityCelebrityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.travel_item_activity_celebrity, parent, false);
            binding.getRoot().setOnClickListener(this::onItemClick);
            return new DataBindingViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // No-op, handled by payloads
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            DataBindingViewHolder<TravelItemActivityCelebrityBinding> binding = (DataBindingViewHolder<TravelItemActivityCelebrityBinding>) holder;
            // Stored on every bind so that a click on a recycled view resolves to its current
            // position.
            binding.binding.getRoot().setTag(position);

            // With no payload, the card is highlighted only if it is selected and audio is
            // playing. The Lottie animation is restarted only when it is not already running, so
            // repeated rebinds do not reset it.
            if (StringUtils.isEmptyList(payloads)) {
                // Initial binding or full rebind
                if (selectedPosition == position && AudioControllerUtil.isPlay()) {
                    binding.binding.getRoot().setScaleX(1.15f);
                    binding.binding.getRoot().setScaleY(1.15f);
                    binding.binding.textView.setTextColor(android.graphics.Color.parseColor("#fffaa851"));
                    binding.binding.tintImage.setVisibility(View.VISIBLE);
                    binding.binding.dividerView.setVisibility(View.VISIBLE);
                    if (!binding.binding.lottieView.isAnimating()) {
                        binding.binding.lottieView.setAnimation("travel_audio_item_player_white.json");
                        binding.binding.lottieView.playAnimation();
                    }
                } else {
                    binding.binding.getRoot().setScaleX(1.0f);
                    binding.binding.getRoot().setScaleY(1.0f);
                    // -1 is 0xFFFFFFFF, which is opaque white.
                    binding.binding.textView.setTextColor(-1);
                    binding.binding.tintImage.setVisibility(View.GONE);
                    binding.binding.dividerView.setVisibility(View.GONE);
                    binding.binding.lottieView.setImageResource(R.mipmap.travel_icon_scenic_list_explanations_num);
                }
            } else {
                // Payload update from notifyItemChanged(position, Boolean)
                boolean selected = (boolean) payloads.get(payloads.size() - 1);
                AnimatorSet animatorSet = new AnimatorSet();
                if (selected) {
                    // Unlike the full bind, a selected payload highlights the card whether or not
                    // audio is playing. The card's scale animates toward 1.15 over 300 ms.
                    animatorSet.play(ObjectAnimator.ofFloat(binding.binding.getRoot(), "ScaleX", binding.binding.frameContainer.getScaleX(), 1.15f))
                            .with(ObjectAnimator.ofFloat(binding.binding.getRoot(), "ScaleY", binding.binding.frameContainer.getScaleY(), 1.15f));
                    binding.binding.textView.setTextColor(android.graphics.Color.parseColor("#fffaa851"));
                    binding.binding.tintImage.setVisibility(View.VISIBLE);
                    binding.binding.dividerView.setVisibility(View.VISIBLE);
                    binding.binding.lottieView.setAnimation("travel_audio_item_player_white.json");
                    binding.binding.lottieView.playAnimation();
                } else {
                    // The card's scale animates back toward 1.0 and the highlight, divider and
                    // animation are removed.
                    animatorSet.play(ObjectAnimator.ofFloat(binding.binding.getRoot(), "ScaleX", binding.binding.frameContainer.getScaleX(), 1.0f))
                            .with(ObjectAnimator.ofFloat(binding.binding.getRoot(), "ScaleY", binding.binding.frameContainer.getScaleY(), 1.0f));
                    binding.binding.textView.setTextColor(-1);
                    binding.binding.tintImage.setVisibility(View.GONE);
                    binding.binding.dividerView.setVisibility(View.GONE);
                    binding.binding.lottieView.setImageResource(R.mipmap.travel_icon_scenic_list_explanations_num);
                }
                animatorSet.setDuration(300);
                animatorSet.start();
            }

            // Text is bound on both paths. The position is below getItemCount, so the list is
            // known to be non-empty here.
            UniversityCopywritingInfo titleInfo = universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList().get(position);
            binding.binding.setCopywritingInfo(titleInfo);
            binding.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Reports 0 until a module with a non-empty entry list is present, so the list stays
            // empty during loading and after errors.
            if (universityViewModel.moduleLiveData.getValue() == null ||
                    universityViewModel.moduleLiveData.getValue().getData() == null ||
                    StringUtils.isEmptyList(universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList())) {
                return 0;
            }
            return universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList().size();
        }

        public void setSelectedPosition(int position) {
            int lastSelectPosition = selectedPosition;
            selectedPosition = position;
            // The new card gets true and the previous card gets false. When the same position is
            // selected again, only the true payload is sent.
            notifyItemChanged(selectedPosition, true);
            if (lastSelectPosition != position) {
                notifyItemChanged(lastSelectPosition, false);
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) viewBinding.rvCelebrity.getLayoutManager();
            //滚动到屏幕中间
            int offsetWidth = DensityUtil.getScreenWidth(mContext) / 2 - DensityUtil.dp2px(mContext, 50.0F);
            // Places the selected card's left edge 50dp left of the screen's center. For example,
            // a 1080 px wide screen at density 3 gives 540 - 150 = 390 px.
            layoutManager.scrollToPositionWithOffset(selectedPosition, offsetWidth);

            UniversityCopywritingInfo titleInfo = universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList().get(position);
            // Switching entries also reloads the lyric text through showCopywriting.
            showCopywriting(titleInfo);
        }
    }

    @Override
    public void reloadData(boolean isCancelable) {
        super.reloadData(isCancelable);
        showLoadingView();
        // Shows the loading state first, then requests the module. The result returns through
        // moduleLiveData to handleUniversityData.
        universityViewModel.loadUniversityModule(null);
    }

    @Override
    public void showErrorView(int errorCode, String errorString, String buttonString, View.OnClickListener onClickListener) {
        // Without the header image, the title turns dark and the back icon switches to the default
        // dark one. showSuccess restores the white header style.
        viewBinding.tvTitle.setTextColor(getColor(com.base.library.R.color.text_color));
        viewBinding.ivBack.setImageResource(com.base.library.R.drawable.icon_back);
        viewBinding.ivImage.setVisibility(View.GONE);
        viewBinding.rvCelebrity.setVisibility(View.GONE);
        viewBinding.layoutContent.setVisibility(View.GONE);
        super.showErrorView(errorCode, errorString, buttonString, onClickListener);
    }

    @Override
    public void showLoadingView(final String tips) {
        viewBinding.tvTitle.setTextColor(getColor(com.base.library.R.color.text_color));
        viewBinding.ivBack.setImageResource(com.base.library.R.drawable.icon_back);
        viewBinding.ivImage.setVisibility(View.GONE);
        viewBinding.rvCelebrity.setVisibility(View.GONE);
        viewBinding.layoutContent.setVisibility(View.GONE);
        // The delay is 0, so loading shows at once. Its background is made transparent so the dark
        // header stays visible, and the given tips text is shown.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0L, (context, view) -> {
            TextView textView = view.findViewById(com.base.library.R.id.tvTips);
            textView.setText(tips);
            view.setBackgroundColor(Color.TRANSPARENT);
        });
    }

    @Override
    public void showNoDataView() {
        viewBinding.tvTitle.setTextColor(getColor(com.base.library.R.color.text_color));
        viewBinding.ivBack.setImageResource(com.base.library.R.drawable.icon_back);
        viewBinding.ivImage.setVisibility(View.GONE);
        viewBinding.rvCelebrity.setVisibility(View.GONE);
        viewBinding.layoutContent.setVisibility(View.GONE);
        super.showNoDataView();
    }

    @Override
    public void showSuccess() {
        // The base class runs first; the header is then switched to white text over the visible
        // image.
        super.showSuccess();
        viewBinding.tvTitle.setTextColor(Color.WHITE);
        viewBinding.ivBack.setImageResource(com.base.library.R.drawable.icon_back);
        viewBinding.ivBack.setImageResource(R.mipmap.travel_icon_scenic_overview_back);
        viewBinding.ivImage.setVisibility(View.VISIBLE);
        viewBinding.rvCelebrity.setVisibility(View.VISIBLE);
        viewBinding.layoutContent.setVisibility(View.VISIBLE);
    }

    public void updatePlayButtons() {
        AudioItem previousItem = listViewModel.getPreviousItem();
        AudioItem nextItem = listViewModel.getNextItem();

        // Previous and next are enabled only when a neighbouring item exists and allows playing.
        // Otherwise they are disabled and dimmed to 60% alpha.
        if (previousItem != null && previousItem.isAllowPlayer) {
            viewBinding.audioControl.ivPrevious.setAlpha(1f);
            viewBinding.audioControl.ivPrevious.setEnabled(true);
        } else {
            viewBinding.audioControl.ivPrevious.setEnabled(false);
            viewBinding.audioControl.ivPrevious.setAlpha(0.6f);
        }
        if (nextItem != null && nextItem.isAllowPlayer) {
            viewBinding.audioControl.ivNext.setAlpha(1f);
            viewBinding.audioControl.ivNext.setEnabled(true);
        } else {
            viewBinding.audioControl.ivNext.setAlpha(0.6f);
            viewBinding.audioControl.ivNext.setEnabled(false);
        }
        if (!listViewModel.isPlayingThisGroup()) {
            // 当前播放组不是本页组，显示 play（本页未播放）
            viewBinding.audioControl.ivPlay.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
        } else {
            // Shows the stop icon only when this page's group is current and the player is
            // playing; otherwise the play icon is shown.
            viewBinding.audioControl.ivPlay.setImageResource(AudioControllerUtil.isPlay()?R.mipmap.travel_icon_listen_freely_stop_v2:R.mipmap.travel_icon_listen_freely_play_v2);
        }
    }

    public void showCopywriting(UniversityCopywritingInfo bean){
        viewBinding.tvTitle.setText(bean.getTitle());
        viewBinding.tvIntroduction.setText(bean.getBriefIntroduction());
        // The introduction stays blank until updateLyric fills it with the loaded lyric text.
        viewBinding.tvIntroduction.setText("");
        Drawable drawable = getDrawable(com.base.library.R.drawable.default_image);
        ImageViewAttrAdapter.loadImage(viewBinding.ivCelebrityHead, bean.getPicture(), drawable, drawable);
        // The loading dialog stays up until updateLyric hides it when the lyrics arrive.
        showLoadingDialog();
        lyricViewModel.loadLyricsByVoice(bean.getAbroadId(), "2", null);
    }

    public final void updateLyric(List lines) {
        hideDialog();
        // The dialog is hidden in every case, but the text only changes when lyric text is
        // present.
        if (lyricViewModel.plainLyricText != null) {
            // 当前系统只显示选中项的 title+briefIntroduction 文案 + 后端返回的歌词文本（plainLyricText）
            CelebrityAdapter adapter = (CelebrityAdapter) viewBinding.rvCelebrity.getAdapter();
            int selectedPosition = adapter.getSelectedPosition();
            String selectedText = null;
            if (universityViewModel.moduleLiveData != null && universityViewModel.moduleLiveData.getValue() != null
                    && universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList() != null
                    && universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList().size() > selectedPosition) {
                UniversityCopywritingInfo info = universityViewModel.moduleLiveData.getValue().getData().getStudyAbroadDetailResList().get(selectedPosition);
                // The prefix has the same shape as the start of the lyric text: four tabs, then
                // the title, then the brief introduction.
                selectedText = "\t\t\t\t" + info.getTitle() + info.getBriefIntroduction();
            }

            // 如果歌词以选中文案开头，仅显示剩余部分；否则展示完整歌词文本。
            if (selectedText != null && lyricViewModel.plainLyricText != null
                    && lyricViewModel.plainLyricText.indexOf(selectedText) == 0) {
                String remainder = lyricViewModel.plainLyricText.substring(selectedText.length());
                viewBinding.tvIntroduction.setText("\t\t\t\t" + remainder);
            } else {
                viewBinding.tvIntroduction.setText(lyricViewModel.plainLyricText);
            }
        }
    }

    @Override
    public void onFloatingAddListener(String tag) {
        // Listener registration is passed to FloatingListenerHelper for each tag.
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    @Override
    public boolean onFloatingAttachShowing(String tag) {
        // Widgets other than the audio one are always allowed to show.
        if (!"floating_audio".equals(tag)) {
            return true;
        }
        String effectiveGroupId = listViewModel.getEffectiveGroupId();
        if (TextUtils.isEmpty(effectiveGroupId)) {
            // An empty effective id falls back to this university's computed group id, so the
            // comparison below still has a value.
            effectiveGroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityAlumni").createGroupId(universityViewModel.universityId);
        }
        AudioGroup audioGroup = AudioControllerUtil.getAudioGroup();
        // The audio widget never shows while no audio is active.
        if (!AudioFloatingViewController.getInstance().isAudioActive()) {
            return false;
        }
        // The widget shows only when a different group is playing. It stays hidden while this
        // page's own group plays, or when no group exists.
        if (audioGroup != null && !effectiveGroupId.equals(audioGroup.getGroupID())) {
            return true;
        }
        return false;
    }
}
