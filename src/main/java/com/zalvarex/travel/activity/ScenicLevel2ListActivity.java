/*
 * Shows every audio exhibit of one level-2 spot as a list and plays the tapped one. The view model
 * loads the spot detail, and each load status reaches onLoadStatus, which redraws the header, the
 * rows and the player bar. VIP purchases arrive through LiveDataBus, and audio events arrive
 * through AudioService; both lead back to the same refresh methods. The rows read
 * viewModel.exhibitList directly, so the view model's list is the only copy of the data. The back
 * and VIP click listeners are registered through OnClickInterceptor's around advice, while the
 * other listeners are set directly.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseActivity;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicLevel2ListBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLevel2Binding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.viewModel.ScenicLevel2VM;

import app.ui.DensityUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Map;

/**
 * 二级导览列表：一个景点下的全部讲解点，点击播放；打开自 ScenicLevel2MapActivity 的列表按钮。
 * Extras: "rootParentId" is the scenic area (VIP and auto-guide scope), "scenicId" the level-2 spot
 * whose exhibits are listed (the view model's groupKey).
 */
@UnstableApi
public class ScenicLevel2ListActivity extends BaseActivity {

    /**
     * Both static parts are built once by initJoinPoints in the static initializer and shared by
     * every instance, one per intercepted setOnClickListener call site.
     */
    public static JoinPoint.StaticPart backClickPart;
    public static JoinPoint.StaticPart vipClickPart;

    static {
        initJoinPoints();
    }

    public TravelActivityScenicLevel2ListBinding binding;
    public ScenicLevel2VM viewModel;
    /**
     * Created at field initialization, before initView assigns viewModel, which is why
     * getItemCount guards against a null view model.
     */
    public final ExhibitAdapter adapter = new ExhibitAdapter();

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_scenic_level_2_list;
    }

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);
        viewModel.scenicId = data.getStringExtra("rootParentId");
        viewModel.groupKey = data.getStringExtra("scenicId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityScenicLevel2ListBinding) getViewDataBinding();
        viewModel = getViewModel(ScenicLevel2VM.class);
        binding.statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext)));
        binding.rvData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.rvData.setAdapter(adapter);
        // No item animator, so the frequent notifyDataSetChanged calls from audio events rebind
        // rows without animating them.
        binding.rvData.setItemAnimator(null);
        binding.viewRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the same groupKey, and load-more is disabled because the list is
        // never paged.
        binding.viewRefreshLayout.setOnRefreshListener(layout -> viewModel.loadScenicDetail(viewModel.groupKey));
    }

    @Override
    public void initData() {
        // The switch starts from the factory's default in-order flag; toggling it writes back
        // through changeDefaultStrategyInSwitch below.
        binding.switchContinuously.setChecked(AudioPlayStrategyFactory.getInstance().isDefaultInOrder());
    }

    @Override
    public void initViewData() {
        // The result arrives through resultData, observed in initListener, which routes each
        // status to onLoadStatus.
        viewModel.loadScenicDetail(viewModel.groupKey);
        viewModel.checkVipOpened();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any Throwable from building join points or from the interceptor is rethrown unchanged
        // through sneakyThrow, without a throws clause.
        try {
            TintImageView ivBack = binding.searchTextBinding.ivBack;
            View.OnClickListener backListener = v -> finish();
            // The join point records the activity as this, ivBack as the target and the listener
            // as the argument; the closure state must keep the order activity, view, listener,
            // join point.
            JoinPoint backPoint = Factory.makeJP(backClickPart, this, ivBack, backListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicLevel2ListTintImageClickClosure(new Object[]{this, ivBack, backListener, backPoint}).linkClosureAndJoinPoint(4113), ivBack, backListener);

            RelativeLayout layoutVip = binding.layoutVip;
            View.OnClickListener vipListener = v -> openVip();
            JoinPoint vipPoint = Factory.makeJP(vipClickPart, this, layoutVip, vipListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicLevel2ListRelativeClickClosure(new Object[]{this, layoutVip, vipListener, vipPoint}).linkClosureAndJoinPoint(4113), layoutVip, vipListener);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        // These listeners are set directly, so the interceptor never sees them.
        binding.btnBuyVip.setOnClickListener(v -> openVip());
        // The search screen receives both the scenic area id and the level-2 spot id, so its
        // results stay within this spot.
        binding.searchTextBinding.layoutSearch.setOnClickListener(v -> RouteHelper.startActivity(mContext, SearchScenicLevel2Activity.class,
                "rootParentId", viewModel.scenicId, "scenicId", viewModel.groupKey));
        binding.switchContinuously.setOnCheckedChangeListener((buttonView, isChecked) ->
                AudioPlayStrategyFactory.getInstance().changeDefaultStrategyInSwitch(mContext, buttonView, isChecked));

        viewModel.resultData.observe(this, status -> onLoadStatus(status));
        // The map is keyed by scenic area id, and only a true value for this activity's scenicId
        // acts; a missing, null or false entry is ignored.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> m) {
                // The null check before the second get keeps the Boolean unboxing from throwing.
                if (m.get(viewModel.scenicId) != null && m.get(viewModel.scenicId)) {
                    viewModel.setVipFlag(viewModel.scenicId, true);
                    // Display flags are recomputed for the current list before the header and the
                    // rows are redrawn, so the trial and lock markers change to match the new VIP
                    // state.
                    viewModel.setDisplayFlags(viewModel.exhibitList);
                    refreshHeader();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Any change of the playing item or of the voice state redraws the player bar and the
        // rows, keeping each row's play/stop icon current.
        AudioService.ldPlayAudio.observe(this, item -> refreshPlayer());
        AudioService.ldVoiceState.observe(this, state -> refreshPlayer());
    }

    /**
     * Each static part describes a setOnClickListener call on one view type: TintImageView for
     * back, RelativeLayout for VIP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ScenicLevel2ListActivity.java", ScenicLevel2ListActivity.class);
        backClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView", "android.view.View$OnClickListener", "l", "", "void"), 1);
        vipClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.RelativeLayout", "android.view.View$OnClickListener", "l", "", "void"), 2);
    }

    // Targets of the click closures: the plain setOnClickListener call.
    public static final void setTintClickListener(ScenicLevel2ListActivity activity, TintImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void setRelativeClickListener(ScenicLevel2ListActivity activity, RelativeLayout view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public final void openVip() {
        // A true result from showLoginDialog2 ends here, and the VIP dialog for the scenic area
        // opens only when it returns false.
        if (ServiceHelper.showLoginDialog2(mContext)) {
            return;
        }
        ServiceRouter.getInstance().getVipService().jumpVipDialog(viewModel.scenicId, true);
    }

    public final void onLoadStatus(BaseViewModel.LoadStatus status) {
        // Loading returns early and leaves the refresh indicator running; every other status is
        // handled the same way.
        if (status == BaseViewModel.LoadStatus.loading) {
            showLoadingView();
            return;
        }
        binding.viewRefreshLayout.finishRefresh();
        // An empty or null exhibit list shows the no-data view, but the header, the rows and the
        // player bar are still refreshed.
        if (StringUtils.isEmptyList(viewModel.exhibitList)) {
            showNoDataView();
        } else {
            showSuccess();
        }
        refreshHeader();
        adapter.notifyDataSetChanged();
        refreshPlayer();
    }

    /**
     * Spot name, exhibit count and the VIP tip (shown while not every exhibit may be played).
     */
    public final void refreshHeader() {
        // With no detail loaded, the name and count keep their previous text, while the VIP tip is
        // still updated.
        if (viewModel.scenicDetail != null) {
            binding.tvHall.setText(viewModel.scenicDetail.getShowName());
            binding.tvExhibitNum.setText(String.valueOf(viewModel.scenicDetail.getAudioCount()));
        }
        binding.layoutVip.setVisibility(viewModel.canExperienceAll() ? View.GONE : View.VISIBLE);
    }

    public final void refreshPlayer() {
        // The shared player bar is shown only while the playing audio belongs to this spot, per
        // isPlayingParent.
        binding.audioControlBinding.getRoot().setVisibility(viewModel.isPlayingParent() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public final void onExhibitClick(ScenicExhibitBean item) {
        // The lyric dialog opens only when playSpot reports success.
        if (viewModel.playSpot(mContext, item)) {
            viewModel.showLyricDialog(getSupportFragmentManager(), item);
        }
    }

    /**
     * One row per exhibit of the spot (travel_item_fragment_scenic_level_2).
     */
    public class ExhibitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TravelItemFragmentScenicLevel2Binding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.travel_item_fragment_scenic_level_2, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
            // binding is recovered later from the item view.
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // getBinding works because onCreateViewHolder inflated the row with DataBindingUtil.
            TravelItemFragmentScenicLevel2Binding itemBinding = DataBindingUtil.getBinding(holder.itemView);
            ScenicExhibitBean item = viewModel.exhibitList.get(position);
            ImageViewAttrAdapter.loadImage(itemBinding.ivImage, item.getPhotosFirst());
            itemBinding.tvName.setText(item.name);
            itemBinding.tvTips.setText(item.subTitle);
            itemBinding.tvTips.setVisibility(TextUtils.isEmpty(item.subTitle) ? View.GONE : View.VISIBLE);
            itemBinding.ivClockIn.setVisibility(item.mustVisit == 1 ? View.VISIBLE : View.GONE);
            String timer = item.getTimer();
            itemBinding.tvTimer.setText(timer);
            // The timer is hidden only when getTimer returns null; an empty string leaves it
            // visible.
            itemBinding.tvTimer.setVisibility(timer == null ? View.GONE : View.VISIBLE);
            itemBinding.audioProgressBinding.getRoot().setVisibility(View.GONE);
            // Without a voice key, every audio marker is hidden. Otherwise, when not all exhibits
            // can be played, allowExperience 1 shows the trial tag and 0 shows ivAudioPlay; for
            // example, canExperienceAll false with allowExperience 1 shows the trial tag and hides
            // ivAudioPlay.
            if (TextUtils.isEmpty(item.voiceObjectKey)) {
                itemBinding.tvTrialListening.setVisibility(View.GONE);
                itemBinding.ivAudioPlay.setVisibility(View.GONE);
                itemBinding.ivPlayer.setVisibility(View.GONE);
            } else {
                itemBinding.ivPlayer.setVisibility(View.VISIBLE);
                itemBinding.tvTrialListening.setVisibility(!viewModel.canExperienceAll() && item.allowExperience == 1 ? View.VISIBLE : View.GONE);
                itemBinding.ivAudioPlay.setVisibility(!viewModel.canExperienceAll() && item.allowExperience == 0 ? View.VISIBLE : View.GONE);
                // The stop icon needs this row's innerId to be the playing level-2 item and the
                // controller to be playing, so a paused item shows the play icon.
                boolean playing = viewModel.isLevel2ItemPlaying(item.innerId) && AudioControllerUtil.isPlay();
                itemBinding.ivPlayer.setImageResource(playing ? R.mipmap.travel_icon_audio_stop_v2 : R.mipmap.travel_icon_audio_player_list_play);
            }
            // The listener is reassigned on each bind so that a recycled row acts on its current
            // item.
            itemBinding.getRoot().setOnClickListener(v -> onExhibitClick(item));
            itemBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            List list = viewModel == null ? null : viewModel.exhibitList;
            return list == null ? 0 : list.size();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Generics erase the cast to E, so the original Throwable is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
