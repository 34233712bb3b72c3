/*
 * Holds the state for a free-listening audio screen: a recommendation list fetched by location, a
 * play list copied from the current audio group, the selected item, and flags for the
 * location-permission and voice-tip dialogs. Loading runs checkLocationAndLoad, then
 * requestLocation if the stored location lacks province, city or district, then fetchAudioList,
 * and each step reports through loadState. Playback requests take one of two paths. When the
 * controller is already playing a free-listening group, they drive the controller directly.
 * Otherwise they load currentGroup into the controller and play by the index found in playList.
 * The connectFor methods connect to the playback service first.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.base.library.http.model.IResultData;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闲逛模式的逻辑处理类
 */
public class ListenFreeVM extends BaseViewModel
{
    //加载状态
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>();
    //推荐数据列表
    public MutableLiveData<List<AudioItem>> recommendList = new MutableLiveData();
    //播放列表
    public MutableLiveData<List<AudioItem>> playList = new MutableLiveData();
    //当前播放item
    public MutableLiveData<AudioItem> currentItem = new MutableLiveData();
    //当前音频组
    public AudioGroup currentGroup;
    //上次用户点击拒绝的时间
    public long dismissTime = -1;
    //是否展示提醒对话框
    public boolean showTip = true;
    //缓存的用户token 用来判断用户是否切换了
    public String cacheUserToken;

    //闲逛模式的当前groupId;
    public String currentGroupId;

    /**
     * 构造方法
     */
    public ListenFreeVM()
    {
        // The list starts empty rather than null because setCurrentGroup, getNextItem and
        // getPreviousItem call methods on getValue() without a null check.
        this.playList.setValue(new ArrayList<>());
    }


    /**
     * 设置要加载的音频组
     * @param group
     */
    public void setCurrentGroup(AudioGroup group)
    {
        // Groups whose id fails the free-listening check are ignored, and the play list, group and
        // id stay as they were.
        if (group != null && AudioGroupIDFactory.getInstance().checkTypeListenFreely(group.getGroupID()))
        {
            // The list is cleared and refilled in place, so its order matches currentGroup's audio
            // list; requestNext and requestPrevious rely on that when they turn a play-list index
            // into a group index.
            this.playList.getValue().clear();
            currentGroupId = group.getGroupID();
            this.currentGroup = group;
            this.playList.getValue().addAll(this.currentGroup.getListAudio());
            // Posting the same list instance still notifies observers, because LiveData dispatches
            // on every post, not only when the reference changes.
            this.playList.postValue(playList.getValue());
        }
    }

    /**
     * 记录用户点击拒绝授权
     */
    public void recordRefusePermission()
    {
        // The timestamp is kept in memory and in MMKV, so shouldShowPermissionDialog can use it
        // without reading storage and later instances can restore it.
        dismissTime = System.currentTimeMillis();
        MmkvStore.getInstance().putLong("KEY_GUID_REFUSE_PERMISSION_TIME", dismissTime);
    }

    /**
     * 设置显示语音提示对话框
     * @param state
     */
    public void saveTipDismissed(boolean state)
    {
        MmkvStore.getInstance().putBoolean("KEY_IS_SHOW_LISTEN_FREE_TIP_DIALOG", state);
        // The in-memory flag is cleared whatever state is passed, so shouldShowTipDialog returns false
        // for the rest of this instance. The state argument only affects the persisted value.
        showTip = false;
    }

    /**
     * 修改用户选中子Item
     * @param data
     */
    public void setCurrentItem(AudioItem data)
    {
        if (data != null && AudioGroupIDFactory.getInstance().checkTypeListenFreely(data.groupId))
        {
            this.currentItem.postValue(data);
        }
    }

    /**
     * 判断定位权限被拒绝的时间是否超过2天
     * @return
     */
    public boolean shouldShowPermissionDialog()
    {
        // -1 means the value has not been read from storage yet. A missing key yields 0, which
        // makes the elapsed time far above the limit, so the dialog is shown.
        if (this.dismissTime == -1)
        {
            this.dismissTime = MmkvStore.getInstance().getLong("KEY_GUID_REFUSE_PERMISSION_TIME", 0L);
        }
        // 48 * 60 * 60 * 1000 = 172,800,000 ms, which fits in an int. Example: a refusal recorded
        // 47 hours ago gives about 169,200,000 ms and returns false; at 49 hours it returns true.
        return System.currentTimeMillis() - dismissTime > 48 * 60 * 60 * 1000;

    }

    /**
     * 清空播放状态
     */
    public void clearPlayState()
    {
        if (this.playList.getValue() != null)
        {
            this.playList.getValue().clear();
        }
        // Unlike the postValue calls elsewhere in this class, setValue must be called on the main
        // thread, and it updates the value immediately.
        this.currentItem.setValue(null);
        this.currentGroup = null;
        this.currentGroupId = null;
    }

    /**
     * 定位到当前播放的Item Index
     * @param item
     * @return
     */
    public int transToPlayIndex(AudioItem item)
    {
        // Returns the position of the first play-list entry whose uuid equals the item's. It
        // returns -1 for a null list, a null item or no match, and the scan is linear.
        if (this.playList.getValue() == null || item == null)
        {
            return -1;
        }
        for (int i = 0; i < playList.getValue().size(); i++)
        {
            if (playList.getValue().get(i).getUuid().equals(item.getUuid()))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取当前选中Item
     *
     * @return
     */
    public AudioItem getCurrentItem()
    {
        return this.currentItem.getValue();
    }

    /**
     * 获取下一个Item
     *
     * @return
     */
    public AudioItem getNextItem()
    {
        List itemList = playList.getValue();
        // A current item that is null or not in the play list gives -1, which is handled the same
        // way as being at the end.
        int index = this.transToPlayIndex(getCurrentItem());
        //已经到了最后一个了 没有下一个了
        if (index < 0 || index >= itemList.size() - 1)
        {
            // Example with three items: index 1 returns the item at 2, and index 2 is the last, so
            // it returns null.
            return null;
        }
        return (AudioItem) itemList.get(index + 1);
    }

    /**
     * 获取上一个Item
     *
     * @return
     */
    public AudioItem getPreviousItem()
    {
        List itemList = playList.getValue();
        int index = this.transToPlayIndex(getCurrentItem());
        //已经到了第一个了 没有上一个了
        if (index < 1 || index >= itemList.size())
        {
            // Index 0 has no predecessor, and -1 means the current item is not in the list. With
            // three items, index 2 returns the item at 1.
            return null;
        }

        return (AudioItem) itemList.get(index - 1);
    }

    /**
     * 判断当前播放的是否是随便逛逛 id
     *
     * @return
     */
    public boolean isListenFreeGroupPlaying()
    {
        // Asks the controller which group it is playing, so the answer reflects the player, not
        // this view model's currentGroup.
        return AudioGroupIDFactory.getInstance().checkTypeListenFreely(AudioControllerUtil.getPlayGroupId());
    }

    /**
     * 判断用户是否切换了 登陆用户
     *
     * @return
     */
    public boolean isRouteChanged()
    {
        if (cacheUserToken == null)
        {
            // Returns true before fetchAudioList has cached a token. After that, the result is
            // whether the cached token equals the current one.
            return true;
        }
        return cacheUserToken.equals(ServiceHelper.getUserToken2());
    }

    /**
     * 是否需要显示语音提示对话框
     *
     * @return
     */
    public boolean shouldShowTipDialog()
    {
        boolean show = MmkvStore.getInstance().getBoolean("KEY_IS_SHOW_LISTEN_FREE_TIP_DIALOG", true);
        // Both the in-memory flag and the stored flag must be true; the stored flag defaults to
        // true when it was never saved.
        return showTip && show;
    }

    /**
     * 下一条播放请求
     *
     * @param context
     */
    public final void requestNext(Context context)
    {
        if (this.isListenFreeGroupPlaying())
        {
            // The controller is switched to strategy 6 only when it is not already using it, and
            // then it is asked to advance.
            if (AudioControllerUtil.getPlayStrategyType() != 6)
            {
                AudioControllerUtil.changePlayStrategy(context, 6);
            }
            AudioControllerUtil.nextAudio(context);
        } else
        {

            // Checks the view model's own play list before handing the group to the controller, so
            // nothing is played past the last item.
            if (this.getNextItem() == null)
            {
                return;
            }
            AudioControllerUtil.setAudioGroup(context, this.currentGroup);
            // The index is recomputed from currentItem and moved forward by one. This matches the
            // group position because setCurrentGroup copies the group's list in order.
            AudioControllerUtil.play(context, this.transToPlayIndex(currentItem.getValue()) + 1);
        }

    }

    /**
     * 点击获取行为
     *
     * @param context
     */
    public final void requestPlayPause(Context context)
    {
        if (this.isListenFreeGroupPlaying())
        {
            if (AudioControllerUtil.getPlayStrategyType() != 6)
            {
                AudioControllerUtil.changePlayStrategy(context, 6);
            }

            // Pauses when playing, resumes when paused, and otherwise starts at the current item's
            // position in the play list.
            if (AudioControllerUtil.isPlay())
            {
                AudioControllerUtil.pause(context);
            } else if (AudioControllerUtil.isPause())
            {
                //继续播放
                AudioControllerUtil.play(context);
            } else
            {
                int index = transToPlayIndex(currentItem.getValue());
                AudioControllerUtil.play(context, index);
            }

        } else
        {
            // When another group is in the controller, currentGroup is loaded first so the index
            // taken from the play list points into it.
            AudioControllerUtil.setAudioGroup(context, this.currentGroup);
            int index = transToPlayIndex(currentItem.getValue());
            AudioControllerUtil.play(context, index);
        }

    }

    /**
     * 上一条请求
     *
     * @param context
     */
    public final void requestPrevious(Context context)
    {
        if (this.isListenFreeGroupPlaying())
        {
            if (AudioControllerUtil.getPlayStrategyType() != 6)
            {
                AudioControllerUtil.changePlayStrategy(context, 6);
            }
            AudioControllerUtil.previousAudio(context);
        } else
        {

            if (this.getPreviousItem() == null)
            {
                return;
            }
            AudioControllerUtil.setAudioGroup(context, this.currentGroup);
            // Unlike requestNext, this path sets strategy 6 unconditionally before playing the
            // previous index.
            AudioControllerUtil.changePlayStrategy(context, 6);
            AudioControllerUtil.play(context, this.transToPlayIndex(currentItem.getValue()) - 1);
        }
    }

    /**
     * 设置成不显示语音提示对话框的标志位
     */
    public void disableTip()
    {
        showTip = false;
    }

    /**
     * 连接播放服务后播放上一条
     *
     * @param context
     */
    public void connectForPrevious(Context context)
    {
        AudioControllerUtil.connectService(context, new ListenFreeInitListener(this, context));
    }

    /**
     * These static forwarders take the view model as a parameter and call the matching request
     * method on it.
     */
    public static void dispatchPrevious(ListenFreeVM vm, Context context)
    {
        vm.requestPrevious(context);
    }

    /**
     * 连接播放服务后播放或暂停
     *
     * @param context
     */
    public void connectForPlayPause(Context context)
    {
        AudioControllerUtil.connectService(context, new ListenFreeReadyListener(this, context));
    }

    public static void dispatchPlayPause(ListenFreeVM vm, Context context)
    {
        vm.requestPlayPause(context);
    }

    /**
     * 连接播放服务后播放下一条
     *
     * @param context
     */
    public void connectForNext(Context context)
    {
        AudioControllerUtil.connectService(context, new ListenFreeContextListener(this, context));
    }

    public static void dispatchNext(ListenFreeVM vm, Context context)
    {
        vm.requestNext(context);
    }

    /**
     * 检查定位权限与定位信息后加载音频列表
     */
    public void checkLocationAndLoad()
    {
        AMapLocation location = LocationLD.getInstance().getValue();
        // Permission is checked before the location, so a missing permission gives the error state
        // without starting a location request.
        if (!LocationUtil.getInstance().hasLocationPermission(false))
        {
            loadState.postValue(LoadStatus.error);//权限不足直接展示error状态
            return;
        }
        // A location missing any of province, city or district is treated like no location,
        // because fetchAudioList sends all three as request parameters.
        if (LocationLD.getInstance().getValue() == null || TextUtils.isEmpty(location.getProvince()) || TextUtils.isEmpty(location.getCity()) || TextUtils.isEmpty(location.getDistrict()))
        {
            requestLocation();//重新请求定位
            return;
        }
        fetchAudioList();//获取音频列表
    }

    /**
     * 重新定位
     * 获取音频列表
     */
    private void requestLocation()
    {
        // Loading is posted first so the screen shows progress while the one-off location request
        // runs.
        loadState.postValue(LoadStatus.loading);
        LocationUtil.getInstance().onceLocation(new LocationUtil.LocationListener()
        {
            @Override
            public LocationUtil.LocationOption getLocationOption()
            {
                return LocationOptions.create(this);
            }

            @Override
            public void onLocationChanged(AMapLocation aMapLocation)
            {
                // On a non-zero error code the error state is posted.
                if (aMapLocation.getErrorCode() == 0)
                {
                    // A successful fix is stored in LocationLD before fetching, because
                    // fetchAudioList reads the location from there and not from this callback.
                    LocationLD.getInstance().setValue(aMapLocation);
                    // A fix without province, city or district ends in the error state instead of
                    // another location attempt.
                    if (TextUtils.isEmpty(aMapLocation.getProvince()) || TextUtils.isEmpty(aMapLocation.getCity()) || TextUtils.isEmpty(aMapLocation.getDistrict()))
                    {
                        loadState.postValue(LoadStatus.error);
                    } else
                    {
                        fetchAudioList();
                    }
                } else
                {
                    loadState.postValue(LoadStatus.error);
                }
            }
        });
    }

    /**
     * 获取音频列表
     */
    public final void fetchAudioList()
    {
        //设置 用户token2 标志位
        cacheUserToken = ServiceHelper.getUserToken2();
        // A non-empty play list is shown as is and no request is sent. The user token is cached
        // before this check, so it is recorded either way.
        if (!StringUtils.isEmptyList(playList.getValue()))
        {
            //这里有播放缓存数据show播放缓存数据
            loadState.postValue(LoadStatus.refreshSuccess);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("needIntroduceVoice", "1");// 是否需要故事简介  0  不需要  1  需要
        // Without a stored location, the request is sent with only needIntroduceVoice.
        if (LocationLD.getInstance().getValue() != null)
        {
            AMapLocation location = LocationLD.getInstance().getValue();
            map.put("province", location.getProvince());
            map.put("city", location.getCity());
            map.put("district", location.getDistrict());
        }
        loadState.postValue(LoadStatus.loading);
        request(getApi(ScenicApi.class).listVoicePlays(map), new NetworkClient.ResultCallback()
        {
            @Override
            public void onSuccess(IResultData data)
            {
                // Checked again because a group may be set while the request is in flight. In that
                // case the cached play list takes priority and the response data is dropped.
                if (!StringUtils.isEmptyList(playList.getValue()))
                {
                    //这里有播放缓存数据show播放缓存数据
                    loadState.postValue(LoadStatus.refreshSuccess);
                    return;
                }
                // A successful response with a non-empty list fills recommendList. An empty or
                // null list gives noData, and an unsuccessful response gives refreshError;
                // transport failures below give error.
                if (data.isSuccess() && !StringUtils.isEmptyList((List<AudioItem>) data.getData()))
                {
                    recommendList.postValue((List<AudioItem>) data.getData());
                    loadState.postValue(LoadStatus.refreshSuccess);
                } else if (data.isSuccess())
                {
                    loadState.postValue(LoadStatus.noData);
                } else
                {
                    loadState.postValue(LoadStatus.refreshError);
                }
            }

            @Override
            public void onFailure(IResultData data)
            {
                loadState.postValue(LoadStatus.error);
            }
        });
    }

    /**
     * 重新设置拒绝授权语音提示的时间
     */
    public void resetRefusePermission()
    {
        // Setting 0 instead of -1 skips the storage reload in shouldShowPermissionDialog and makes
        // it return true on the next call.
        dismissTime = 0;
        MmkvStore.getInstance().putLong("KEY_GUID_REFUSE_PERMISSION_TIME", dismissTime);
    }
}
