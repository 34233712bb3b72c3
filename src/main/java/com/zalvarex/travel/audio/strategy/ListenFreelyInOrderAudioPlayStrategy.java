/*
 * Keeps a location-driven playlist running on the shared player. AMap location updates run only
 * while audio is actually playing, and each fix either refreshes the regional list or inserts a
 * nearby scenic explanation. Fetched beans become AudioItems that are added both to the player and
 * to the group's audio list, and the two are trimmed together so they stay aligned by index.
 * Nearing the end of the list requests more items, and a change in VIP status refreshes the list.
 * Stopping the player also clears the strategy, ending location updates and pending requests.
 */
package com.zalvarex.travel.audio.strategy;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.base.library.util.LogUtils;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.base.library.widget.ManufacturerUtil;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioUrlParameter;
import com.zalvarex.travel.audio.multi_audio.MergingMediaSource;
import com.zalvarex.travel.audio.tools.AudioUrlKeyResolver;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;
import com.zalvarex.travel.bean.ListenFreeBean;

import app.scenic.api.ScenicApi;
import download.BaseView;
import download.RetryOnIoError;
import download.ViewHelper;
import io.reactivex.disposables.CompositeDisposable;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 顺序播放策略
 */
public class ListenFreelyInOrderAudioPlayStrategy extends InOrderAudioPlayStrategy implements BaseView {
    /**
     * Upper bound that clearExcessData(false) uses when trimming entries from the front.
     */
    int MAX_AUDIO_SIZE = 50;
    LocationUtil.LocationListener locationChangeListener;
    boolean isStartLocation;//是否启动定位
    /**
     * VIP status read in init(); userChange() compares it with the current value to detect a
     * change.
     */
    private boolean isVip;
    /**
     * Last known province, city and district; a change in any of them triggers a full refresh
     * instead of a nearby query.
     */
    private String lastProvince;
    private String lastCity;
    private String lastDistrict;
    /**
     * Created lazily by getCompositeDisposable(), then disposed and set to null in clear().
     */
    CompositeDisposable compositeDisposable;

    public ListenFreelyInOrderAudioPlayStrategy(ExoPlayer exoPlayer,
                                                DefaultMediaSourceFactory defaultMediaSourceFactory) {
        super(exoPlayer, defaultMediaSourceFactory);
        // Seeding the region from the cached location means the first fix in the same district
        // goes straight to a nearby query instead of a refresh.
        AMapLocation location = LocationLD.getInstance().getValue();
        if (location != null) {
            lastProvince = location.getProvince();
            lastCity = location.getCity();
            lastDistrict = location.getDistrict();
        }
        // Only builds the location listener; updates start later from onIsPlayingChanged.
        init();
    }

    @OptIn(markerClass = UnstableApi.class)
    private void addMediaItem(AudioItem audioItem, int index) {
        // The URI is a parameter key built from the item's ids and type, and the AudioItem is
        // stored as the tag so getAudioItem() can recover it.
        AudioUrlParameter audioUrlParameter = AudioUrlParameter.create(audioItem.id, audioItem.groupId, audioItem.voiceId, audioItem.type);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(AudioUrlKeyResolver.createParameterKey(audioUrlParameter))
                .setMediaId(audioItem.getUuid())
                .setMediaMetadata(audioItem.getMediaMetadata())
                .setTag(audioItem).build();
        // Items needing background music get a second source for the background track, merged into
        // a single playlist entry, so each AudioItem still takes one index.
        if (audioItem.needBgMusic) {
            MediaItem backgroundMediaItem = new MediaItem.Builder()
                    .setUri(AudioUrlKeyResolver.createBgMusicKey())
                    .build();
            MediaSource mediaSourceItem =
                    defaultMediaSourceFactory.createMediaSource(mediaItem);
            MediaSource backgroundMediaSource =
                    defaultMediaSourceFactory.createMediaSource(backgroundMediaItem);
            MergingMediaSource mergingMediaSource =
                    new MergingMediaSource(
                            true,
                            true,
                            mediaSourceItem.getMediaItem().mediaId,
                            new String[]{null, "ADUIO_TYPE_BG"},
                            mediaSourceItem,
                            backgroundMediaSource);

            // An index of -1 appends; any other value inserts at that position and shifts the
            // later entries.
            if (index == -1) {
                exoPlayer.addMediaSource(mergingMediaSource);
            } else {
                exoPlayer.addMediaSource(index, mergingMediaSource);
            }
        } else {
            if (index == -1) {
                exoPlayer.addMediaItem(mediaItem);
            } else {
                exoPlayer.addMediaItem(index, mediaItem);
            }
        }

    }

    @OptIn(markerClass = UnstableApi.class)
    private void init() {
        isVip = ServiceHelper.isVip2();
        locationChangeListener = new LocationUtil.ThrottledLocationListener(5000) {
            @Override
            public LocationUtil.LocationOption getLocationOption() {
                LocationUtil.LocationOption locationOption = super.getLocationOption();
                locationOption.mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                // Vivo devices get an interval of 60000 and others 10000, both in high-accuracy
                // mode.
                if (ManufacturerUtil.isVivo()) {
                    locationOption.interval = 60000;
                } else {
                    locationOption.interval = 10000;
                }
                return locationOption;
            }

            @Override
            public void locationChangedListener(AMapLocation location) {
                if (location != null) {
                    // Only fixes with error code 0 are used; failed fixes are ignored.
                    if (location.getErrorCode() == 0) {
                        // Without a full stored region, the first good fix is saved and the list
                        // is refreshed, skipping the nearby query.
                        if (lastProvince == null || lastCity == null || lastDistrict == null) {
                            lastProvince = location.getProvince();
                            lastCity = location.getCity();
                            lastDistrict = location.getDistrict();
                            queryListenFreeList(true);
                            return;
                        }
                        // Example: moving to another district in the same city fails the third
                        // check, so the region is updated and queryListenFreeList(true) rebuilds
                        // the list.
                        if (lastProvince.equals(location.getProvince()) && lastCity.equals(location.getCity()) && lastDistrict.equals(location.getDistrict())) {
                            //区域未发生变化，查询附近讲解
                            queryScenic(location);
                        } else {
                            lastProvince = location.getProvince();
                            lastCity = location.getCity();
                            lastDistrict = location.getDistrict();
                            queryListenFreeList(true);
                        }
                    }
                }
            }
        };

    }

    private void startLocation() {
        if (!checkLocation()) {
            return;
        }
        // When updates are already running, only a restart check is made, so repeated play events
        // don't register the listener twice.
        if (isStartLocation) {
            LocationUtil.getInstance().restartIfNeeded();
            return;
        }
        isStartLocation = true;
        LocationUtil.getInstance().continuousLocation(false, locationChangeListener);
    }

    private void stopLocation() {
        // The same channel check guards stopping, so on a blocked channel neither start nor stop
        // reaches LocationUtil.
        if (!checkLocation()) {
            return;
        }
        isStartLocation = false;
        LocationUtil.getInstance().stopContinuousLocation(locationChangeListener);
    }

    /*** 控制是否可以获取定位*/
    public boolean checkLocation() {
        String channel = ServiceRouter.getInstance().getAppService().getChannel();
        // Only the vivo channel is time-gated; every other channel allows location.
        if ("vivo".equals(channel)) {
            long time = MmkvStore.getInstance().getLong("FIRST_APP_TIME_KEY", 0);
            long currentTime = System.currentTimeMillis();
            long isTime = currentTime - time;
            //第一次启动的前3个小时禁止获取定位
            if (isTime < (3 * 60 * 60 * 1000)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void clear() {
        // The player listener is removed first, then location stops, then pending network work is
        // disposed; a later getCompositeDisposable() call creates a new container.
        super.clear();
        stopLocation();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * 清理多余数据
     */
    public void clearExcessData(boolean isRefresh) {
        AudioItem playAudioItem = getPlayAudioItem();
        if (isRefresh) {//刷新全部清理，直到列表中匹配到相同数据停止
            // Walks from the front and removes each entry before the playing one, except entries
            // sharing its non-empty relationId; reaching the playing item by identity ends the
            // pass.
            for (int i = 0; i < exoPlayer.getMediaItemCount(); i++) {
                AudioItem audioItem = getAudioItem(i);
                if (playAudioItem != null && playAudioItem == audioItem) {
                    return;
                }
                if (playAudioItem != null && audioItem != null) {
                    if (!TextUtils.isEmpty(playAudioItem.relationId) && playAudioItem.relationId.equals(audioItem.relationId)) {
                        continue;
                    }
                }
                // Each removal is mirrored in the group's list so player and group stay aligned.
                exoPlayer.removeMediaItem(i);
                group.getListAudio().remove(audioItem);
                // 移除后后续条目前移，保持当前下标
                i--;
            }

        } else {
            if (exoPlayer.getMediaItemCount() < MAX_AUDIO_SIZE) {
                //数量不到指定数量
                return;
            }
            // Example with 60 entries: current index 5 is below 60 - 50 = 10, so front entries are
            // removed until the current one reaches index 0 or one sharing its relationId is met.
            if (exoPlayer.getCurrentMediaItemIndex() < (exoPlayer.getMediaItemCount() - MAX_AUDIO_SIZE)) {
                //播放进度未到指定进度
                while (exoPlayer.getCurrentMediaItemIndex() > 0) {
                    AudioItem audioItem = getAudioItem(0);
                    if (playAudioItem.relationId != null && playAudioItem.relationId.equals(audioItem.relationId)) {
                        return;
                    }
                    exoPlayer.removeMediaItem(0);
                    group.getListAudio().remove(audioItem);
                }
            } else {
                // Otherwise the group list is cut from the front down to 50 entries, stopping at
                // the same relationId match.
                while (group.getListAudio().size() > MAX_AUDIO_SIZE) {
                    AudioItem audioItem = group.getListAudio().get(0);
                    if (playAudioItem.relationId != null && playAudioItem.relationId.equals(audioItem.relationId)) {
                        return;
                    }
                    group.getListAudio().remove(0);
                    exoPlayer.removeMediaItem(0);
                    group.getListAudio().remove(audioItem);
                }
            }
        }
    }

    /**
     * Returns null when the entry carries no AudioItem tag.
     */
    public AudioItem getAudioItem(int index) {
        AudioItem audioItem = null;
        MediaItem mediaItem = exoPlayer.getMediaItemAt(index);
        if (mediaItem != null) {
            if (mediaItem.localConfiguration != null && mediaItem.localConfiguration.tag != null
                    && (mediaItem.localConfiguration.tag instanceof AudioItem)) {
                audioItem = (AudioItem) mediaItem.localConfiguration.tag;
            }
        }
        return audioItem;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Created on demand, so a request made after clear() gets a new container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public List getErrorIntercept() {
        // The error list is taken from ViewHelper with this strategy as the view.
        return ViewHelper.getErrorList(this);
    }

    /**
     * 获取当前播放的音频
     */
    public AudioItem getPlayAudioItem() {
        // Uses the player's current index, so the result is null when that entry has no AudioItem
        // tag.
        int currentWindowIndex = exoPlayer.getCurrentMediaItemIndex();
        return getAudioItem(currentWindowIndex);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        super.onIsPlayingChanged(isPlaying);
        //监听定位
        if (isPlaying && exoPlayer.getPlaybackState() == Player.STATE_READY) {
            startLocation();
        } else {
            stopLocation();
        }
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int MediaItemTransitionReason) {
        super.onMediaItemTransition(mediaItem, MediaItemTransitionReason);
        // Example: with 10 entries, moving to index 8 appends more items without a refresh; with
        // fewer than two entries this never matches.
        if (exoPlayer.getCurrentMediaItemIndex() == exoPlayer.getMediaItemCount() - 2) {
            queryListenFreeList(false);
        }
    }

    /**
     * 获取听游讲解
     */
    public void queryListenFreeList(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // If any part of the region is missing, the request goes out with no region parameters.
        if (lastProvince != null && lastCity != null && lastDistrict != null) {
            params.put("province", lastProvince);
            params.put("city", lastCity);
            params.put("district", lastDistrict);
        }
        LogUtils.info("查询新的伴游：请求数据=" + params.toString());
        // The request is delayed by 2000 ms and retried on IO errors through RetryOnIoError;
        // failures reach the empty error callback.
        NetworkClient.requestWithListener(NetworkClient.getService(ScenicApi.class).listVoicePlays(params)
                .delay(2000L, TimeUnit.MILLISECONDS)
                .retryWhen(new RetryOnIoError(3)), this, false, new NetworkClient.ResponseCallback<List<ListenFreeBean>>() {
            @Override
            public void success(List<ListenFreeBean> listenFreeBeans) {
                if (!StringUtils.isEmptyList(listenFreeBeans)) {
                    if (isRefresh) {//刷新数据，清除播放数据但保留当前播放
                        clearExcessData(true);
                    }
                    // Each bean is appended to the player and to the group list in the same order,
                    // which keeps index alignment.
                    for (ListenFreeBean freeBean : listenFreeBeans) {
                        AudioItem audioItem = freeBean.toAudioItem();
                        audioItem.groupId = group.getGroupID();
                        addMediaItem(audioItem, -1);
                        group.getListAudio().add(audioItem);
                    }
                    // Append mode trims only after adding, so the new items count toward the 50
                    // limit.
                    if (!isRefresh) {
                        clearExcessData(false);
                    }

                    if (onAudioPlayStrategyListner != null) {
                        onAudioPlayStrategyListner.onAudioItemChange(group);
                    }

                }
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    /**
     * 获取附近讲解
     *
     * @param location
     */
    public void queryScenic(Location location) {
        if (location == null) {
            return;
        }
        AudioItem audioItem = getPlayAudioItem();
        //附近讲解
        boolean needIntroduction = audioItem == null || audioItem.type == 1;

        Map<String, String> scenicMap = new HashMap<>();
        scenicMap.put("introductionType", "" + 1);
        scenicMap.put("latitude", "" + location.getLatitude());
        scenicMap.put("longitude", "" + location.getLongitude());
        scenicMap.put("needIntroduction", "" + needIntroduction);
        NetworkClient.requestWithListener(NetworkClient.getService(ScenicApi.class).getAutoPlay(scenicMap), this,
                false, new NetworkClient.ResponseCallback<AutoPlayScenicDetailsBean>() {
                    @Override
                    public void success(AutoPlayScenicDetailsBean scenicDetailsWrap) {
                        if (scenicDetailsWrap != null) {
                            // A response without a scenicId adds nothing.
                            if (!TextUtils.isEmpty(scenicDetailsWrap.scenicId)) {
                                AudioItem audioItem = scenicDetailsWrap.toAudioItem();
                                audioItem.isAllowPlayer = true;
                                audioItem.describe = scenicDetailsWrap.audioType;
                                audioItem.type = 1;//附近讲解
                                audioItem.groupId = group.getGroupID();
                                audioItem.album = scenicDetailsWrap.image;
                                // The group list and the player get the new item at the same
                                // index, right after the current one, so it plays next.
                                group.getListAudio().add(exoPlayer.getCurrentMediaItemIndex() + 1, audioItem);
                                addMediaItem(audioItem, exoPlayer.getCurrentMediaItemIndex() + 1);
                                if (onAudioPlayStrategyListner != null) {
                                    onAudioPlayStrategyListner.onAudioItemChange(group);
                                }
                            }
                        }
                    }

                    @Override
                    public void error(int errorCode, String message) {

                    }
                });
    }

    @Override
    public void showToast(String message) {
        ViewHelper.showMessage(this, message);
    }

    @Override
    public void stop() {
        // Because clear() follows, stopping ends player callbacks and location updates for this
        // strategy; through InOrderAudioPlayStrategy this also happens when playback reaches
        // STATE_ENDED.
        super.stop();
        clear();
    }

    @Override
    public void userChange() {
        super.userChange();
        // isVip2() is read again, so the stored flag matches before the refresh starts.
        if (isVip != ServiceHelper.isVip2()) {
            isVip = ServiceHelper.isVip2();
            queryListenFreeList(true);
        }
    }
}
