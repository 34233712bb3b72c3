/*
 * Holds the user's chosen playback speed and the fixed list of speed choices shown with their
 * labels. The choice is stored as a float in MmkvStore under the current user id. getSpeed applies
 * it only to groups whose type is not ListenFreely and returns 1x for every other group.
 */
package com.zalvarex.travel.audio.tools;

import com.base.library.util.MmkvStore;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.AudioGroupIDFactory;

import java.util.Arrays;
import java.util.List;

/**
 * 播放器速度工具类
 */
public class AudioSpeedUtil {

    private final static String MMKV_KEY_SPEED = "mmkv_key_speed";
    public final static float DEFAULT_SPEED = 1f;

    /**
     * The list is fixed-size from Arrays.asList; index 2, "正常", is the 1x fallback.
     */
    private static final List<SpeedTextBean> listSpeedText = Arrays.asList(
            new SpeedTextBean("0.5x", 0.5f),
            new SpeedTextBean("0.75x", 0.75f),
            new SpeedTextBean("正常", 1f),
            new SpeedTextBean("1.5x", 1.5f),
            new SpeedTextBean("2.0x", 2f));

    private static AudioSpeedUtil instance = null;

    public static AudioSpeedUtil getInstance() {
        if (instance == null) {
            synchronized (AudioSpeedUtil.class) {
                if (instance == null) {
                    instance = new AudioSpeedUtil();
                }
            }
        }
        return instance;
    }

    // 私有化构造函数
    private AudioSpeedUtil() {

    }

    /**
     * Matches by exact float equality, so only values that came from this list find their label; a
     * stored 1.25 finds none and returns the 1x entry.
     */
    public static SpeedTextBean getSelectSpeedTextBean() {
        float speed = MmkvStore.getInstance().getFloat(ServiceHelper.getUserId2(), MMKV_KEY_SPEED, DEFAULT_SPEED);
        for (SpeedTextBean speedText : listSpeedText) {
            if (speedText.speed == speed) {
                return speedText;
            }
        }
        return listSpeedText.get(2);
    }

    public List<SpeedTextBean> getSpeedTextList() {
        return listSpeedText;
    }

    public void changeSpeed(float speed) {
        // Any float is stored without checking it against the list.
        MmkvStore.getInstance().putFloat(ServiceHelper.getUserId2(), MMKV_KEY_SPEED, speed);
    }

    /**
     * 获取倍速
     */
    public float getSpeed(String groupId) {

        // A null bean, like a ListenFreely group, gets DEFAULT_SPEED.
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBean(groupId);
        // 仅非自由听的分组使用倍速
        if (groupIdBean != null && !"ListenFreely".equals(groupIdBean.groupType)) {
            return MmkvStore.getInstance().getFloat(ServiceHelper.getUserId2(), MMKV_KEY_SPEED, DEFAULT_SPEED);
        }
        return DEFAULT_SPEED;
    }

    public static class SpeedTextBean {
        public String text;
        public float speed;

        public SpeedTextBean(String text, float speed) {
            this.text = text;
            this.speed = speed;
        }
    }

}
