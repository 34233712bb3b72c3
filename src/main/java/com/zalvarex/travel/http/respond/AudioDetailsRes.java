/*
 * Audio clip data: storage key, playback URL, duration and raw sentence text, plus lyric items as
 * one flat list and as grouped lists.
 */
package com.zalvarex.travel.http.respond;

import com.zalvarex.travel.bean.LyricItemJsonBean;

import java.util.List;

public class AudioDetailsRes {
    public String objectKey;
    public String sentences;
    public String url;
    public int duration;
    public List<LyricItemJsonBean> sentencesJson;
    public List<List<LyricItemJsonBean>> subtitleJson;
}
