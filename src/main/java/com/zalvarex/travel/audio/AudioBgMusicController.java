/*
 * Hands out background music URLs one at a time, in order and wrapping around, from a list that is
 * replaced as a whole. It also keeps a flag that callers can set and read to mark that fetching
 * the list has been tried.
 */
package com.zalvarex.travel.audio;

import com.base.library.util.StringUtils;

import java.util.List;

public class AudioBgMusicController {
    private static AudioBgMusicController mInstance = null;
    private AudioBgMusicController(){}
    public static AudioBgMusicController getInstance(){
        if(mInstance == null){
            synchronized (AudioGroupIDFactory.class){
                if(mInstance == null){
                    mInstance = new AudioBgMusicController();
                }
            }
        }
        return mInstance;
    }

    List<String> listBgMusic;
    int position = 0;

    public boolean haveBgMusic(){
        return !StringUtils.isEmptyList(listBgMusic);
    }
    /**
     * Replacing the list restarts playback order at its first entry.
     */
    public void setBgMusic(List<String> listBgMusic) {
        this.listBgMusic = listBgMusic;
        this.position = 0;
    }
    /**
     * Returns the entry at position and advances it, wrapping to the start once the end is passed;
     * with three URLs, successive calls return indexes 0, 1, 2, 0. An empty or null list gives
     * null and leaves position untouched.
     */
    public String getNextBgMusic(){
        if(listBgMusic == null || listBgMusic.size() == 0){
            return null;
        }
        if(position >= listBgMusic.size()){
            position = 0;
        }
        String url = listBgMusic.get(position);
        position ++;
        return url;
    }

    private boolean isTryGet = false;
    public boolean isTryGet() {
        return isTryGet;
    }

    public void setTryGet(boolean tryGet) {
        isTryGet = tryGet;
    }
}
