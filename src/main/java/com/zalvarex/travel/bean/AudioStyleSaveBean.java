/*
 * Carries a voice-style choice to save; the three-argument constructor keeps the default
 * background volume of 0.2.
 */
package com.zalvarex.travel.bean;

public class AudioStyleSaveBean {

    public float bgMusicVolume = 0.2f;


    public String voiceId;
    /**
     * No constructor sets originalVoiceId, so it stays null unless it is assigned directly.
     */
    public String originalVoiceId;
    public String id;

    public int needBgMusic;

    public AudioStyleSaveBean() {
    }

    public AudioStyleSaveBean(String voiceId, String id, int needBgMusic) {
        this.voiceId = voiceId;
        this.id = id;
        this.needBgMusic = needBgMusic;
    }

    public AudioStyleSaveBean(String voiceId, String id, int needBgMusic, float bgMusicVolume) {
        this.voiceId = voiceId;
        this.id = id;
        this.needBgMusic = needBgMusic;
        this.bgMusicVolume = bgMusicVolume;
    }
}
