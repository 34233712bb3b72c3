/*
 * Shows the audio tracks of the current group in a list and keeps it in sync with playback,
 * membership and style changes. The fragment reads and updates the `AudioScenicVM` it gets in
 * `initData`. `initListener` then subscribes to user, VIP, group, playback, timer, list and style
 * streams. Each handler either updates that view model or refreshes the adapter that
 * `initViewData` attaches. Taps on list items go through the adapter's listener. An allowed play
 * opens `AudioLyricDialog`; a rejected one starts the VIP flow with the scenic business ID when
 * the group is scenic.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.tour.TourEvent;
import app.ui.DensityUtil;

import com.base.library.base.BaseFragmnet;
import com.base.library.callback.LoadingCallback;
import com.base.library.util.LiveDataBus;
import com.base.library.widget.DivisionItemDecoration;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.routeService.IVIPService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentAudioPlayerListBinding;
import com.zalvarex.travel.adapter.AudioAdapter;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.AudioScenicVM;

import java.util.List;
import java.util.Map;

/**
 * 音频播放列表页。
 */
@UnstableApi
public class AudioPlayerListFragment extends BaseFragmnet {

    public TravelFragmentAudioPlayerListBinding binding;
    public AudioScenicVM scenicVM;
    public AudioPlayerLyricVM lyricVM;
    public AudioGroup currentGroup;
    public Boolean audioPlaying;

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_audio_player_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // `initListener` dereferences both view models, so these must be set before listeners are
        // registered.
        scenicVM = getActivityViewModel(AudioScenicVM.class);
        lyricVM = getActivityViewModel(AudioPlayerLyricVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // When the user changes and now passes `isVip2`, unlocks every track of the current group.
        // Reposting the list then fires `onListChanged`, which redraws the rows.
        ServiceRouter.getInstance().getUserService().observerUser(this, o -> {
            if (ServiceHelper.isVip2()) {
                if (scenicVM.getAudioGroup() != null) {
                    scenicVM.getAudioGroup().allowAudioPlayer();
                    scenicVM.audioList.postValue(scenicVM.getAudioGroup().getListAudio());
                }
            }
        });
        //监听VIP开通状态
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map>() {
            @Override
            public void onChanged(Map scenicVipOpenMap) {
                // 仅景区音频场景需要处理 VIP 开通
                if (scenicVM.getAudioGroup() == null) {
                    return;
                }
                // The group ID is mapped to a business ID, which is the key used in the VIP-open
                // map.
                String groupID = scenicVM.getAudioGroup().getGroupID();
                String businessId = AudioGroupIDFactory.getInstance().getBusinessId(groupID);
                // Unlocks only when the group is scenic and the map holds true for its business
                // ID. For example, if the group maps to business ID "42" and the map is {"42":
                // true}, the group is unlocked. A missing key or false does nothing, and the null
                // check comes first so the Boolean cast cannot unbox null.
                if(null != groupID
                        && AudioGroupIDFactory.getInstance().checkTypeScenic(groupID)
                        && null != scenicVipOpenMap
                        && scenicVipOpenMap.get(businessId)!=null
                        && (boolean)scenicVipOpenMap.get(businessId)) {
                    // Also requires an attached adapter, so the reposted list has rows to redraw.
                    if (scenicVM.getAudioGroup() != null
                            && binding.audioList.getAdapter() != null){
                        scenicVM.getAudioGroup().allowAudioPlayer();
                        scenicVM.audioList.postValue(scenicVM.getAudioGroup().getListAudio());
                    }
                }
            }
        });

        // From here on, the handlers call methods on `binding.audioList.getAdapter()` and assume
        // `initViewData` has already set the adapter.
        AudioControllerUtil.observeGroup(this, audioGroup -> onGroupChanged(audioGroup));
        AudioService.ldPlayAudio.observe(this, this::onPlayAudioChanged);
        AudioService.ldTimer.observe(this, this::onTimerTick);
        AudioService.ldVoiceState.observe(this, this::onVoiceStateChanged);
        scenicVM.audioList.observe(this, this::onListChanged);
        scenicVM.scenicDetailsMap.observe(this, this::onBusinessMapChanged);
        LiveDataBus.getInstance().observe("BUS_KEY_AUDIO_STYLE_APPLY_ALL_TO_SCENIC", this, new Observer<AudioStyleSaveBean>() {
            @Override
            public void onChanged(AudioStyleSaveBean bean) {
                // An apply-to-all style is accepted only when the effective group is scenic or
                // city; a null ID skips it.
                String businessId = scenicVM.getEffectiveGroupId();
                if (null != businessId) {
                    if (AudioGroupIDFactory.getInstance().checkTypeScenic(businessId)
                            || AudioGroupIDFactory.getInstance().checkTypeCity(businessId)) {
                        scenicVM.applyStyle(bean);
                    }
                }
            }
        });
        LiveDataBus.getInstance().observe("BUS_KEY_AUDIO_STYLE_APPLY_TO_AUDIO_GROUP", this, new Observer<AudioStyleSaveBean>() {
            @Override
            public void onChanged(AudioStyleSaveBean bean) {
                String businessId = scenicVM.getEffectiveGroupId();
                 // The group-level style is compared with `scenicVM.businessId`, and it applies
                 // only when that value equals `bean.id`.
                 businessId = scenicVM.businessId;
                if (null != businessId
                        && businessId.equals(bean.id)
                ) {
                    scenicVM.applyStyle(bean);
                }
            }
        });
    }

    /**
     * Asks `AudioAdapter` to refresh only the playing row, which is cheaper than a full rebind on
     * every timer tick. The cast requires the adapter set in `initViewData`.
     */
    public void refreshAdapter(){
        ((AudioAdapter)binding.audioList.getAdapter()).refreshPlayingItem();
    }

    public final void onGroupChanged(AudioGroup audioGroup) {
        scenicVM.setAudioGroup(audioGroup);
    }

    public final void onPlayAudioChanged(AudioItem audioItem) {
        // Ignores playback changes unless this group is playing or automatic scenic playback is
        // on. This stops other groups' audio from redrawing this list.
        if(!scenicVM.isPlayingThisGroup() && !scenicVM.isAutomaticScenicPlaying()){
            return;
        }

        binding.audioList.getAdapter().notifyDataSetChanged();
    }

    private void onListChanged(List list) {
        binding.audioList.getAdapter().notifyDataSetChanged();
    }

    public final void onBusinessMapChanged(Map map) {
        binding.audioList.getAdapter().notifyDataSetChanged();
    }

    public void setCurrentGroup(AudioGroup audioGroup){
        currentGroup = audioGroup;
    }

    private void onTimerTick(AudioTime audioTime) {
        if (!scenicVM.isPlayingThisGroup() && !scenicVM.isAutomaticScenicPlaying()) {
            return;
        }
        refreshAdapter();
    }

    /**
     * `audioPlaying` starts as null, so the first event always refreshes. After that, a refresh
     * happens only when the flag flips, which avoids a full rebind on every state event.
     */
    private void onVoiceStateChanged(AudioState audioState) {
        if (AudioControllerUtil.isPlay()) {
            // While playing, events from another group are ignored, using the same guard as
            // `onPlayAudioChanged`.
            if (!scenicVM.isPlayingThisGroup() && !scenicVM.isAutomaticScenicPlaying()) {
                return;
            }
            if(null == audioPlaying || !audioPlaying){
                audioPlaying = true;
                binding.audioList.getAdapter().notifyDataSetChanged();
            }
        } else {
            // When not playing, a pause moves a null or false flag to true; any other state moves
            // a null or true flag to false. Each transition triggers one full refresh.
            if (audioState == AudioState.STATE_PAUSE && (null == audioPlaying || !audioPlaying)){
                audioPlaying = true;
                binding.audioList.getAdapter().notifyDataSetChanged();
            }else if(null == audioPlaying || audioPlaying){
                audioPlaying = false;
                binding.audioList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView(View parent, Bundle savedInstanceState) {
        binding = (TravelFragmentAudioPlayerListBinding) getBinding();
        binding.audioList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by 10dp dividers in the window background color.
        binding.audioList.addItemDecoration(new DivisionItemDecoration(getResources().getColor(com.base.library.R.color.windows_bg), DensityUtil.dp2px(activity, 10), 0, 0));
    }

    @Override
    public void initViewData(View parent) {
        // Makes the loading overlay transparent so the list area beneath it stays visible.
        setLoadSirCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        // The adapter gets the same view model, so the rows read the group, list and business map
        // that the observers above react to.
        AudioAdapter audioAdapter = new AudioAdapter(activity, scenicVM);
        audioAdapter.setListener(new com.zalvarex.travel.adapter.AudioAdapter.AudioItemActionListener() {
            @Override
            public void onPlayRequested(AudioItem audioItem) {
                openLyricDialog(audioItem);
            }

            @Override
            public void onPlayRejected() {
                showVipDialog();
            }
        });
        binding.audioList.setAdapter(audioAdapter);
    }

    /**
     * 播放时弹出歌词 Dialog（{@link AudioLyricDialog}）。
     */
    public void openLyricDialog(AudioItem audioItem) {
        if (audioItem == null) return;
        // A locked track opens nothing unless the user passes `isVip2`. The method simply returns
        // and shows no prompt.
        if(!audioItem.isAllowPlayer && !ServiceHelper.isVip2()) {
            return;
        }
        AudioLyricDialog lyricDialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        // The group ID and the parcelable item are passed as dialog arguments under these keys.
        bundle.putString("audioGroupId", audioItem.groupId);
        bundle.putParcelable("audioItem", audioItem);
        lyricDialog.setArguments(bundle);
        lyricDialog.show(getParentFragmentManager(), null);
    }

    /**
     * 拉起 VIP 弹窗；景区音频组带上景区业务 ID。
     */
    public void showVipDialog() {
        // The statistics event is logged before the VIP flow starts, whichever branch follows.
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SCANIC_AUDIO_VIP_DIALOG);
        IVIPService vipService = ServiceRouter.getInstance().getVipService();
        String audioGroupID = scenicVM.getEffectiveGroupId();
        // A scenic group sends its business ID along with `true`; every other group calls the
        // single-argument overload with null.
        if(AudioGroupIDFactory.getInstance().checkTypeScenic(audioGroupID)){
            String businessId = AudioGroupIDFactory.getInstance().getBusinessId(audioGroupID);
            vipService.jumpVipDialog(businessId, true);
        }else{
            vipService.jumpVipDialog(null);
        }
    }
}
