/*
 * Shows the audio stories of one group as a list and keeps each row's playing state in step with
 * the shared audio player. The group and item list live in the activity-scoped AudioStoryListVM,
 * and the adapter reads that view model directly. Observers on the player's LiveData (current
 * item, timer, voice state), the VIP state and several LiveDataBus keys redraw the list or unlock
 * items, mostly only when the playing group is this page's group. Tapping an item opens the lyric
 * dialog when it may play, and otherwise opens a VIP purchase dialog.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.zalvarex.travel.viewModel.AudioStoryListVM;

import app.tour.TourEvent;
import app.ui.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * 故事会fragment
 */
@UnstableApi
public class AudioStoryListFragment extends BaseFragmnet {
    /**
     * Last play state drawn into the list, or null before any voice-state event;
     * onVoiceStateChanged compares against it so the adapter is redrawn only when the state flips.
     */
    public Boolean isPlaying;
    public TravelFragmentAudioPlayerListBinding binding;
    public AudioStoryListVM viewModel;
    public AudioPlayerLyricVM lyricViewModel;

    /**
     * Asks the adapter to refresh only the playing row, which is cheaper than notifyDataSetChanged
     * on every timer tick; the cast needs the AudioAdapter set in initViewData.
     */
    public void refreshAdapter() {
        AudioAdapter adapter = (AudioAdapter) binding.audioList.getAdapter();
        adapter.refreshPlayingItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_audio_player_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both view models are activity-scoped, so other fragments of the same activity see the
        // same group and list; they must be set before initListener and initViewData, which
        // dereference viewModel.
        viewModel = getActivityViewModel(AudioStoryListVM.class);
        lyricViewModel = getActivityViewModel(AudioPlayerLyricVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any change of user is treated as a possible VIP change; onVipStatusChanged checks the
        // VIP flag itself.
        ServiceRouter.getInstance().getUserService().observerUser(this, user -> onVipStatusChanged(user));
        // The bus value maps a business id to whether VIP was just opened for it; see
        // handleVipOpen.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> stringBooleanMap) {
                handleVipOpen(stringBooleanMap);
            }
        });

        AudioControllerUtil.observeGroup(this, (group) -> onGroupChanged(group));
        AudioService.ldPlayAudio.observe(this, (audioItem) -> onPlayItemChanged(audioItem));
        AudioService.ldTimer.observe(this, (audioTime) -> onTimerChanged(audioTime));
        AudioService.ldVoiceState.observe(this, (audioState) -> onVoiceStateChanged(audioState));
        viewModel.audioList.observe(this, (list) -> onListChanged(list));


        LiveDataBus.getInstance().observe("BUS_KEY_AUDIO_STYLE_APPLY_ALL_TO_SCENIC", this,
                new Observer<AudioStyleSaveBean>() {
                    @Override
                    public void onChanged(AudioStyleSaveBean audioStyleSaveBean) {
                        handleStyleApplyAll(audioStyleSaveBean);
                    }
                });

        LiveDataBus.getInstance().observe("BUS_KEY_AUDIO_STYLE_APPLY_TO_AUDIO_GROUP", this,
                new Observer<AudioStyleSaveBean>() {
                    @Override
                    public void onChanged(AudioStyleSaveBean audioStyleSaveBean) {
                        handleStyleApplyToGroup(audioStyleSaveBean);
                    }
                });
    }

    /**
     * Once the user is VIP, the whole current group is unlocked and its list is re-posted so the
     * list observer redraws the rows.
     */
    private void onVipStatusChanged(Object obj) {
        if (ServiceHelper.isVip2() && viewModel.getAudioGroup() != null) {
            viewModel.getAudioGroup().allowAudioPlayer();
            viewModel.audioList.postValue(viewModel.getAudioGroup().getListAudio());
        }
    }

    /**
     * The group is handed on as it arrives; this fragment keeps no copy of its own.
     */
    private void onGroupChanged(AudioGroup group) {
        // As on the spots page: the playing group is taken only when it is this page's story group.
        viewModel.setAudioGroup(group);
    }

    private void onPlayItemChanged(AudioItem item) {
        // Player changes from another group are ignored here, so this page does not redraw for
        // audio it is not showing.
        if (viewModel.isPlayingThisGroup() || viewModel.isStoryGroupPlaying()) {
            binding.audioList.getAdapter().notifyDataSetChanged();
        }
    }

    private void onTimerChanged(AudioTime time) {
        if (viewModel.isPlayingThisGroup() || viewModel.isStoryGroupPlaying()) {
            refreshAdapter();
        }
    }

    private void onVoiceStateChanged(AudioState audioState) {
        Boolean isPlay = AudioControllerUtil.isPlay();
        if (isPlay) {
            if (viewModel.isPlayingThisGroup() || viewModel.isStoryGroupPlaying()) {
                // Redraws only on a change from not-playing or unknown to playing; repeated play
                // events leave the list alone.
                if (isPlaying == null || !isPlaying) {
                    isPlaying = true;
                    binding.audioList.getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            if (audioState == AudioState.STATE_PAUSE) {
                if (isPlaying == null || !isPlaying) {
                    isPlaying = true;
                    binding.audioList.getAdapter().notifyDataSetChanged();
                    return;
                }
            }
            // A non-playing state redraws once when the cache is null or true, then stores false
            // so further stop events are ignored.
            if (isPlaying == null || isPlaying) {
                isPlaying = false;
                binding.audioList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void onListChanged(List list) {
        binding.audioList.getAdapter().notifyDataSetChanged();
    }

    private void handleVipOpen(Map<String, Boolean> stringBooleanMap) {
        // The map is only checked for story-type groups: the group id is turned into a table id
        // and the group is unlocked just when that key maps to true, so a missing or false entry
        // leaves it locked.
        if (viewModel.getAudioGroup() == null) return;
        String businessId = viewModel.getAudioGroup().getGroupID();
        AudioGroupIDFactory.GroupIDBean typeBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Sotry");
        if (businessId != null && typeBean.checkType(businessId)) {
            if (stringBooleanMap != null) {
                String tableId = typeBean.getBusinessId(businessId);
                if (tableId != null && stringBooleanMap.get(tableId) != null && stringBooleanMap.get(tableId)) {
                    viewModel.getAudioGroup().allowAudioPlayer();
                    viewModel.audioList.postValue(viewModel.getAudioGroup().getListAudio());
                }
            }
        }
    }

    /**
     * Global style saves reach every listening page; only pages whose effective group is scenic or
     * city type apply them.
     */
    private void handleStyleApplyAll(AudioStyleSaveBean beanSave) {
        String groupId = viewModel.getEffectiveGroupId();
        if (groupId == null) return;
        //全局保存，仅处理分组类型为景点、城市的样式数据
        if (AudioGroupIDFactory.getInstance().checkTypeScenic(groupId)
                || AudioGroupIDFactory.getInstance().checkTypeCity(groupId)) {
            viewModel.applyStyle(beanSave);
        }
    }

    /**
     * The style is applied only when the bean's id equals this page's businessId; a null
     * businessId ignores every bean.
     */
    private void handleStyleApplyToGroup(AudioStyleSaveBean beanSave) {
        String groupId = viewModel.getEffectiveGroupId();
        String businessId = viewModel.businessId;
        //当前页面分组非全局保存的，不相应数据变化
        if (businessId != null && businessId.equals(beanSave.id)) {
            viewModel.applyStyle(beanSave);
        }
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        binding = (TravelFragmentAudioPlayerListBinding) getBinding();
        binding.audioList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by a 10dp band in the window background colour.
        binding.audioList.addItemDecoration(new DivisionItemDecoration(
                getResources().getColor(com.base.library.R.color.windows_bg),
                DensityUtil.dpToPx(activity, 10),
                0,
                0));
    }

    @Override
    public void initViewData(View v) {
        // The loading overlay is drawn transparent so the page behind stays visible while loading.
        setLoadSirCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0x00000000);
            }
        });
        // The adapter shares the view model, so it reads the same group and list the observers
        // above update.
        AudioAdapter adapter = new AudioAdapter(activity, viewModel);
        adapter.setListener(new AudioAdapter.AudioItemActionListener() {
            @Override
            public void onPlayRequested(AudioItem item) {
                openLyricDialog(item);
            }

            @Override
            public void onPlayRejected() {
                showVipDialog();
            }
        });
        binding.audioList.setAdapter(adapter);
    }

    /**
     * Items that are locked are not opened unless the user is VIP; the dialog gets the item and
     * its group id as arguments.
     */
    public void openLyricDialog(AudioItem item) {
        if (item == null) return;
        if (!item.isAllowPlayer && !ServiceHelper.isVip2()) return;
        AudioLyricDialog dialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        bundle.putString("audioGroupId", item.groupId);
        bundle.putParcelable("audioItem", item);
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), null);
    }

    public void showVipDialog() {
        //上报埋点
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SCANIC_AUDIO_VIP_DIALOG);
        IVIPService service = ServiceRouter.getInstance().getVipService();

        // For a scenic or story group the VIP dialog is opened for that group's business id with
        // the extra flag set; any other group opens the generic dialog with no id.
        String groupId = viewModel.getEffectiveGroupId();
        AudioGroupIDFactory.GroupIDBean typeBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Sotry");
        if (AudioGroupIDFactory.getInstance().checkTypeScenic(groupId)
                || typeBean.checkType(groupId)) { //查询的是景点，跳转开通景点的vip
            service.jumpVipDialog(AudioGroupIDFactory.getInstance().getBusinessId(groupId), true);
        } else { //无可提示id
            service.jumpVipDialog(null);
        }
    }
}
