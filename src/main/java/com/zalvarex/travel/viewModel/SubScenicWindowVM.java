/*
 * Tracks which scenic area the view is on and drives its audio playback through the
 * SubScenicDetector singleton. scenicId and alternateId name the current target, and alternateId
 * wins when it is set. lastLocationId, lastScenicId and previousId remember what was already
 * reported, so a repeated fix or id counts as a change only once. playList holds the items handed
 * to the detector when a scene has to be set up anew.
 */
package com.zalvarex.travel.viewModel;

import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.util.SubScenicDetector;

import java.util.ArrayList;
import java.util.List;

public class SubScenicWindowVM extends BaseViewModel {

    public String lastScenicId;
    public String previousId;
    public String scenicId;
    public String lastLocationId;
    public boolean isAutoPlay;
    public List playList;
    public String alternateId;
    public String extraId;
    public String extraParam;
    public boolean playEnabled = true;

    public void stopPlaying() {
        SubScenicDetector.getInstance().clearScene(scenicId);
    }

    /**
     * Reports a fence only on entry into a different fence. A point outside every fence clears
     * lastLocationId and returns null, and a point in the same fence as last time also returns
     * null. For fences A, A, none, A in turn, it returns A, null, null, A.
     */
    public SubScenicDetector.FenceItem findScenicAt(double lat, double lon) {
        SubScenicDetector.FenceItem fenceItem = SubScenicDetector.getInstance().locateItem(lat, lon);
        if (fenceItem == null) {
            lastLocationId = null;
        } else if (lastLocationId == null || !lastLocationId.equals(fenceItem.getId())) {
            lastLocationId = fenceItem.getId();
            return fenceItem;
        }
        return null;
    }

    /**
     * True only for a non-null id that differs from both scenicId and previousId.
     */
    public boolean isScenicChanged(String currentId) {
        if (currentId == null) {
            return false;
        }
        if (currentId.equals(scenicId)) {
            return false;
        }
        if (currentId.equals(previousId)) {
            return false;
        }
        return true;
    }

    /**
     * Same once-per-change rule as findScenicAt, keyed by lastScenicId. A null id, or an id the
     * detector does not know, resets it so the next known id is reported again.
     */
    public SubScenicDetector.FenceItem findScenicById(String currentId) {
        SubScenicDetector.FenceItem fenceItem = SubScenicDetector.getInstance().getItemById(currentId);
        if (currentId != null && fenceItem != null) {
            if (lastScenicId == null || !lastScenicId.equals(fenceItem.getId())) {
                lastScenicId = fenceItem.getId();
                return fenceItem;
            }
        } else {
            lastScenicId = null;
        }
        return null;
    }

    public boolean isGroupChanged(String groupId) {
        return previousId == null || !previousId.equals(groupId);
    }

    /**
     * Passes the detector alternateId when it is set, otherwise scenicId.
     */
    public void playCurrent() {
        String scenicOrSubId = alternateId == null ? scenicId : alternateId;
        SubScenicDetector.getInstance().pause(scenicOrSubId);
    }

    public void setLastScenicId(String lastScenicId) {
        this.lastScenicId = lastScenicId;
    }

    public void setPreviousId(String previousId) {
        this.previousId = previousId;
    }

    /**
     * True when the audio controller's current group id matches the automatic scenic group for the
     * current target and the play strategy type equals 5.
     */
    public boolean isAutoScenicGroupPlaying() {
        AudioGroupIDFactory.GroupIDBean groupIDBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        String idToUse = alternateId == null ? scenicId : alternateId;
        boolean isCurrentGroup = groupIDBean.checkGroupId(AudioControllerUtil.getPlayGroupId(), idToUse);
        boolean isBgStrategy = AudioControllerUtil.getPlayStrategyType() == 5;
        return isCurrentGroup && isBgStrategy;
    }

    public boolean getPlayEnabled() {
        return playEnabled;
    }

    public void setPlayList(List playList) {
        this.playList = playList;
    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * Hands the detector a copy of playList. If the detector's scene is already this target, it is
     * resumed. Otherwise a non-empty list sets the scene up anew, and an empty list clears any
     * other active scene. With no active scene and an empty list, nothing happens.
     */
    public void resumeGroupPlayback() {
        String id = alternateId == null ? scenicId : alternateId;
        if (playList == null) {
            playList = new ArrayList<>();
        }
        List listCopy = new ArrayList(playList);
        if (SubScenicDetector.getInstance().getSceneId() != null && SubScenicDetector.getInstance().getSceneId().equals(id)) {
            SubScenicDetector.getInstance().resume(id);
        } else if (!StringUtils.isEmptyList(listCopy)) {
            SubScenicDetector.getInstance().updateScene(id, listCopy, true);
        } else if (SubScenicDetector.getInstance().getSceneId() != null && !SubScenicDetector.getInstance().getSceneId().equals(id)) {
            SubScenicDetector.getInstance().clearScene(SubScenicDetector.getInstance().getSceneId());
        }
    }
}
