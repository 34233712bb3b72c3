/*
 * Holds the track list of one audio group for a player list screen and bridges it to a global
 * player reached through AudioControllerUtil. A caller first names the wanted group with
 * updateRequestedGroupId; setAudioGroup then accepts only a group with that id, fills the list and
 * records currentGroupId. isPlayingThisGroup checks whether the player is on the requested group,
 * and getCurrentItem, syncCurrentIndex and the next and previous lookups build on that answer.
 * Most playback actions come in pairs: an instance method connects to the service with a listener,
 * and a static run method does the work, first handing this group to the player when it holds
 * another one.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;

import app.scenic.api.ScenicApi;

import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.AudioStyleSaveBean;

import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class AudioPlayerListVM extends BaseViewModel {

    /**
     * Set only through setAudioGroup here, and handed to the player by the run methods when the
     * player is on another group.
     */
    public AudioGroup audioGroup;
    /**
     * The ArrayList made in the constructor is kept for the life of the view model; setAudioGroup
     * clears and refills it in place and then posts the same instance again.
     */
    public MutableLiveData<List<AudioItem>> audioList = new MutableLiveData<List<AudioItem>>();

    /**
     * Fallback position used by getCurrentItem when the player is not on this group;
     * syncCurrentIndex moves it to the playing item.
     */
    public int currentIndex = 0;


    /**
     * Receives the singleVip string from the response, or null on failure or when the field is
     * absent.
     */
    public MutableLiveData singleVipLiveData = new MutableLiveData<>();
    public String requestedGroupId;
    public String currentGroupId;

    public AudioPlayerListVM() {
        // Gives the list a non-null value from the start, because findItemById, getCurrentItem and
        // the run methods read its size without a null check.
        audioList.setValue(new ArrayList<AudioItem>());
    }

    public void requestSingleVip(String scenicId) {
        Map<String, String> map = new HashMap<>();
        map.put("scenicId", scenicId);
        request(NetworkClient.getService(ScenicApi.class).getSingleTips(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // The response data is read as a Map, and the singleVip entry is cast to String.
                if (data.isSuccess() && data.getData() != null && ((Map) data.getData()).get("singleVip") != null) {
                    singleVipLiveData.postValue((String) ((Map) data.getData()).get("singleVip"));
                } else {
                    singleVipLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(IResultData data) {
                singleVipLiveData.postValue(null);
            }
        });
    }

    public void updateRequestedGroupId(String groupId) {
        // 当发起的groupId与当前全局服务上的不一致时，清空列表避免串包
        if (currentGroupId != null && !currentGroupId.equals(groupId)) {
            // Clearing requestedGroupId first lets the null group pass the filter in
            // setAudioGroup, which would otherwise drop it; the new id is stored only after the
            // list is emptied.
            requestedGroupId = null;
            setAudioGroup(null);
        }
        requestedGroupId = groupId;
    }

    public void loadSingleVip() {
        String groupId = getEffectiveGroupId();
        String businessId = AudioGroupIDFactory.getInstance().getBusinessId(groupId);
        requestSingleVip(businessId);
    }


    public void setAudioGroup(AudioGroup audioGroup) {
        // 只接受与请求groupId匹配的结果
        if (requestedGroupId != null && (audioGroup == null || !requestedGroupId.equals(audioGroup.getGroupID()))) {
            // With requestedGroupId "A", a late result for group "B" or a null group is dropped
            // here; when nothing is requested, any group is accepted, including null.
            return;
        }
        this.audioGroup = audioGroup;
        currentGroupId = audioGroup == null ? null : audioGroup.getGroupID();

        // When the group hands back the very list already held, clearing it first would empty the
        // source before addAll, so the copy is skipped. A null group (see updateRequestedGroupId)
        // leaves the list empty.
        if (audioGroup == null || this.audioList.getValue() != audioGroup.getListAudio()) {
            ((List) this.audioList.getValue()).clear();
            if (audioGroup != null) ((List) this.audioList.getValue()).addAll(audioGroup.getListAudio());
        }

        // Posts even when the contents are unchanged so observers redraw; postValue may be called
        // off the main thread and delivers later on it.
        audioList.postValue((List) audioList.getValue());
    }

    public void syncCurrentIndex() {
        if (isPlayingThisGroup()) {
            int i = indexOfItem(AudioControllerUtil.getPlayAudioItem());
            // A playing item that is not in this list gives -1, and the previous index is then
            // kept.
            currentIndex = i >= 0 ? i : currentIndex;
        }
    }

    /**
     * Changes the items in place without posting the list, so observers see the new voice only on
     * their next read; needBgMusic is true only for the value 1.
     */
    public void applyStyle(AudioStyleSaveBean bean) {

        if (audioList.getValue() != null) {

            for (AudioItem item : audioList.getValue()) {
                item.voiceId = bean.voiceId;
                item.needBgMusic = bean.needBgMusic == 1;
            }

        }
    }

    public AudioGroup getAudioGroup() {
        return audioGroup;
    }

    /**
     * Returns the first item whose id equals the given one, or null; each item's id is
     * dereferenced, so it must be non-null.
     */
    public AudioItem findItemById(String id) {
        for (int i = 0; i < ((List) audioList.getValue()).size(); i++) {
            AudioItem item = ((AudioItem) ((List) audioList.getValue()).get(i));
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches by uuid rather than by reference, so a copy of an item, such as the tag taken from
     * the player's MediaItem, still resolves to its list position.
     */
    public int indexOfItem(AudioItem target) {
        if (audioList.getValue() == null || target == null) {
            return -1;
        }

        for (int i = 0; i < ((List) audioList.getValue()).size(); i++) {
            if (((AudioItem) ((List) audioList.getValue()).get(i)).getUuid().equals(target.getUuid())) {
                return i;
            }
        }
        return -1;
    }



    /**
     * Fallback order: the player's item when it is on this group, then the tag of the current
     * MediaItem, then the item at currentIndex, then the first item; null only when all of these
     * fail, as with an empty list.
     */
    public AudioItem getCurrentItem() {
        AudioItem audioItem = null;
        if (isPlayingThisGroup()) {
            audioItem = AudioControllerUtil.getPlayAudioItem();
            if (audioItem == null) {
                MediaItem current = AudioControllerUtil.getCurrentMediaItem();
                if (current != null && current.localConfiguration != null && current.localConfiguration.tag instanceof AudioItem) {
                    audioItem = (AudioItem) current.localConfiguration.tag;
                }
            }
        }

        if (audioItem == null && currentIndex >= 0 && currentIndex < ((List) audioList.getValue()).size()) {

            audioItem = ((AudioItem) ((List) audioList.getValue()).get(currentIndex));
        }

        if (audioItem == null && !StringUtils.isEmptyList(audioList.getValue())) {
            audioItem = ((AudioItem) ((List) audioList.getValue()).get(0));
        }

        return audioItem;
    }

    /**
     * A loaded group wins over a requested one; both empty gives null.
     */
    public String getEffectiveGroupId() {
        if (!TextUtils.isEmpty(currentGroupId)) {
            return currentGroupId;
        }
        if (!TextUtils.isEmpty(requestedGroupId)) {
            return requestedGroupId;
        }
        return null;
    }

    public AudioItem getNextItem() {
        List<AudioItem> audios = (List) audioList.getValue();

        int cur = indexOfItem(getCurrentItem());
        // With three items and the current one at index 2, 2 < 2 fails and null is returned; a
        // current item that is not in the list also gives null.
        if (cur >= 0 && cur < audios.size() - 1) {
            return audios.get(cur + 1);
        }
        return null;
    }

    public AudioItem getPreviousItem() {
        List<AudioItem> audios = (List) audioList.getValue();

        int cur = indexOfItem(getCurrentItem());
        if (cur >= 1 && cur < audios.size()) {
            return audios.get(cur - 1);
        }
        return null;
    }

    /**
     * Not plain string equality: the GroupIDBean for the requested id checks the player's group id
     * against the requested id's business id.
     */
    public boolean isPlayingThisGroup() {
        if (TextUtils.isEmpty(requestedGroupId)) {
            return false;
        }
        String groupId = AudioControllerUtil.getPlayGroupId();

        AudioGroupIDFactory factory = AudioGroupIDFactory.getInstance();
        AudioGroupIDFactory.GroupIDBean idBean = factory.getGroupIdBean(requestedGroupId);
        String businessId = idBean.getBusinessId(requestedGroupId);
        boolean result = idBean.checkGroupId(groupId, businessId);
        if (result) {
            return true;
        }
        return false;
    }

    public boolean isPlayingItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return isPlayingThisGroup()
                && AudioControllerUtil.getPlayAudioItem() != null
                && id.equals(AudioControllerUtil.getPlayAudioItem().id);
    }


    // 连接服务后播放指定列表项
    public void playAt(Context context, int index) {
        // The index must lie within the list, since get is called before the null check.
        AudioItem item = ((AudioItem) ((List) audioList.getValue()).get(index));
        if (item == null) {
            return;
        }
        // Playback starts only once the service connects, through a listener that holds this view
        // model, the context and the item.
        AudioControllerUtil.connectService(context, new AudioPlayerListPlayListener(this, context, item));
    }

    /**
     * Loading the group before play makes the index from indexOfItem refer to this list in the
     * player.
     */
    public static void runPlayItemDirect(AudioPlayerListVM vm, Context context, AudioItem item) {
        if (!vm.isPlayingThisGroup()) {
            AudioControllerUtil.setAudioGroup(context, vm.audioGroup);
        }
        AudioControllerUtil.play(context, vm.indexOfItem(item));
    }


    // 连接服务后切到下一首
    public void connectForNext(Context context) {
        AudioControllerUtil.connectService(context, new AudioPlayerListContextListener(this, context));
    }

    public static void runNext(AudioPlayerListVM vm, Context context) {
        if (!vm.isPlayingThisGroup()) {
            AudioControllerUtil.setAudioGroup(context, vm.audioGroup);
        }
        AudioControllerUtil.nextAudio(context);
    }

    /**
     * 连接服务后切换到上一首。
     */
    public void connectForPrevious(Context context) {
        AudioControllerUtil.connectService(context, new AudioPlayerListReadyListener(this, context));
    }

    public static void runPrevious(AudioPlayerListVM vm, Context context) {
        if (!vm.isPlayingThisGroup()) {
            AudioControllerUtil.setAudioGroup(context, vm.audioGroup);
        }
        AudioControllerUtil.previousAudio(context);
    }

    /**
     * 连接服务后播/停切换：未播当前组则起播，否则暂停/继续。
     */
    public void connectForToggle(Context context) {
        AudioControllerUtil.connectService(context, new AudioPlayerListBindListener(this, context));
    }

    /**
     * Not on this group: load it and play the current item; playing: pause; paused: resume;
     * otherwise, when the player's group id passes the "UniversityHistory" type check, start from
     * the first track, else from the current item.
     */
    public static void runToggle(AudioPlayerListVM vm, Context context) {
        if (!vm.isPlayingThisGroup()) {
            AudioControllerUtil.setAudioGroup(context, vm.audioGroup);
            AudioControllerUtil.play(context, vm.indexOfItem(vm.getCurrentItem()));
        } else if (AudioControllerUtil.isPlay()) {
            AudioControllerUtil.pause(context);
        } else {
            AudioGroupIDFactory.GroupIDBean historyBean = AudioGroupIDFactory.getInstance()
                    .getGroupIdBeanByType("UniversityHistory");
            if (AudioControllerUtil.isPause()) {
                AudioControllerUtil.play(context);
            } else if (historyBean.checkType(AudioControllerUtil.getAudioGroupId())) {
                AudioControllerUtil.play(context, 0);
            } else {
                AudioControllerUtil.play(context, vm.indexOfItem(vm.getCurrentItem()));
            }
        }
    }

    public void connectAndPlayItem(Context context, AudioItem item) {
        AudioControllerUtil.connectService(context, new AudioPlayerListItemListener(this, context, item));
    }

    public static void runPlayItem(AudioPlayerListVM vm, Context context, AudioItem item) {
        if (!vm.isPlayingThisGroup()) {
            AudioControllerUtil.setAudioGroup(context, vm.audioGroup);
        }
        AudioControllerUtil.play(context, vm.indexOfItem(item));
    }

    public void playItemById(Context context, String id) {
        // A null list value means nothing can be looked up, so the call does nothing; an unknown
        // id is ignored as well.
        if (audioList.getValue() == null) {
            return;
        }
        AudioItem item = findItemById(id);
        if (item != null) {
            connectAndPlayItem(context, item);
        }
    }


}
