/*
 * Model of a free listening entry, converted into an AudioItem for the player. title becomes the
 * name, type becomes describe and image becomes album.
 */
package com.zalvarex.travel.bean;

import com.zalvarex.travel.audio.AudioItem;

public class ListenFreeBean {
    private String id;
    private String image;
    private String title;
    private String objectKey;
    private String type;
    private String summary;
    private int allowDisplay;
    private int level;
    private String relationId;


    // 0-纯音频文件 1-无魔法口令视频 2-有魔法口令视频
    private String introductionType;
    // 是否需要背景音，请结合后台配置的背景音
    private boolean needBgMusic; // true-需要背景音 false-不需要背景音

    /**
     * Turns the text introductionType into the int audio type. Null or unparsable text, such as
     * "abc", gives 1, and any other integer passes through as parsed.
     */
    public int getIntroductionTypeInt() {
        if (introductionType == null) {
            return 1;
        }
        try {
            return Integer.parseInt(introductionType);
        } catch (Exception e) {
            return 1;
        }
    }

    public AudioItem toAudioItem() {
        AudioItem audioItem = new AudioItem();
        audioItem.id = id;
        audioItem.name = title;
        audioItem.setVoiceObjectKey(objectKey);
        audioItem.describe = type;
        // Playback is allowed only when allowDisplay is exactly 1.
        audioItem.isAllowPlayer = allowDisplay == 1;
        audioItem.needBgMusic = needBgMusic;
        audioItem.type = getIntroductionTypeInt();

        audioItem.relationId = relationId;
        audioItem.album = image;
        return audioItem;
    }
}
