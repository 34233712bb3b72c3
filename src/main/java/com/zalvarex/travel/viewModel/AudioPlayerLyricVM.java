/*
 * Fetches the narration or lyric text of one track and turns it into timed KrcLineInfo lines for
 * display and lookup by playback time. loadLyrics builds the request parameters (item id, type and
 * a saved voice) on an io thread, requests the play detail and passes it to onDetailLoaded. That
 * method picks one source in priority order (sentencesJson, subtitleJson, then the sentences text
 * run through LyricParser), links the lines and words, records the track and posts the lines.
 * groupId and currentItem name the track the lines belong to; getLineText and hasLyrics answer
 * only when the caller's group and item match them. loadLyricsByVoice reloads the same track with
 * another voice through onLyricsLoaded, which leaves the track identity unchanged.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.scenic.api.ScenicApi;
import app.network.observer.WeakViewObserver;

import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.base.library.widget.lrc.KrcLineInfo;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.bean.LyricItemJsonBean;
import com.zalvarex.travel.http.respond.AudioDetailsRes;
import com.zalvarex.travel.util.LyricParser;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌词 ViewModel：负责请求详情、解析歌词与定位。
 */
public class AudioPlayerLyricVM extends BaseViewModel
{

    /**
     * Null after an error or when no timed lines could be built; otherwise the lines in the order
     * the parsers produced them.
     */
    public MutableLiveData<List<KrcLineInfo>> lyricLines = new MutableLiveData<>();
    public AudioItem currentItem;
    public AudioGroup audioGroup;
    public String groupId;
    /**
     * Either the raw sentences string when LyricParser yields no lines, or the whole text with tab
     * indents assembled by parseSentenceLines or parseSubtitleLines.
     */
    public String plainLyricText;
    /**
     * True only when the lines came from LyricParser; each fresh successful detail first resets it
     * to false.
     */
    public boolean usesParsedSentences = false;
    /**
     * Index of the line last returned by findLineAt; reset to 0 whenever new lines are applied.
     */
    public int currentLineIndex = 0;

    public void applyLyricsNoGroup(String groupId, AudioItem item, List<KrcLineInfo> lines)
    {
        setTrackWithLyrics(groupId, item, null, lines);
    }

    /**
     * Resets the track identity and the text but leaves audioGroup and usesParsedSentences as they
     * are.
     */
    public void clearLyrics()
    {
        groupId = null;
        currentItem = null;
        this.lyricLines.postValue(null);
        plainLyricText = null;
    }

    public AudioGroup getAudioGroup()
    {
        return audioGroup;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public AudioItem getCurrentItem()
    {
        return currentItem;
    }

    /**
     * The comparisons are strict, so a time equal to a line's startTimeMs or endTimeMs() matches
     * no line and gives an empty string; when there are no timed lines at all, the whole
     * plainLyricText is returned.
     */
    public String getLineText(String groupId, String itemId, String voiceId, long timeMs)
    {
        if (!isCurrentTrack(groupId, itemId))
        {
            return "";
        }
        if (!StringUtils.isEmptyList(lyricLines.getValue()))
        {
            for (int i = 0; i < lyricLines.getValue().size(); i++)
            {
                if (timeMs > lyricLines.getValue().get(i).startTimeMs && timeMs < lyricLines.getValue().get(i).endTimeMs())
                {
                    return lyricLines.getValue().get(i).text;
                }
            }
            return "";
        } else
        {
            if (!StringUtils.isEmpty(plainLyricText))
            {
                return plainLyricText;
            }
        }


        return "";
    }

    public boolean isCurrentTrack(String groupId, String itemId)
    {
        return groupId != null && itemId != null && currentItem != null && groupId.equals(this.groupId) && itemId.equals(currentItem.id);
    }

    /**
     * An exact match of group id and item id counts; when both group ids pass the museum type
     * check, the item ids alone decide, so different museum group ids can still match.
     */
    public boolean isPlayingCurrent()
    {
        if (currentItem == null || groupId == null)
        {
            return false;
        }
        String playingGroupId = AudioControllerUtil.getPlayGroupId();
        AudioItem playingItem = AudioControllerUtil.getPlayAudioItem();
        if (playingGroupId == null || playingItem == null)
        {
            return false;
        }
        if (playingGroupId.equals(groupId) && playingItem.id.equals(currentItem.id))
        {
            return true;
        }
        if (AudioGroupIDFactory.getInstance().checkTypeMuseumType(playingGroupId) && AudioGroupIDFactory.getInstance().checkTypeMuseumType(groupId))
        {
            return playingItem.id.equals(currentItem.id);
        }
        return false;
    }

    public boolean hasLyrics(String groupId, String itemId)
    {
        if (!isCurrentTrack(groupId, itemId))
        {
            return false;
        }
        List<KrcLineInfo> list = lyricLines.getValue();
        return !StringUtils.isEmptyList(list);
    }

    public void loadLyrics(String groupId, AudioItem item)
    {
        //没有参数停止请求直接返回
        if (item == null || item.id == null) return;
        //当前列表已有当前播放音频的字幕直接返回
        if (isCurrentTrack(groupId, item.id) && isPlayingCurrent() && (!StringUtils.isEmptyList(lyricLines.getValue()) || plainLyricText != null))
        {
            return;
        }
        // subscribeOn puts the parameter building, including the saved style lookup, on the io
        // scheduler; onDetailLoaded runs upstream of observeOn, off the main thread, which is why
        // it posts rather than sets LiveData values.
        Flowable.create(new FlowableOnSubscribe()
        {
            @Override
            public void subscribe(FlowableEmitter e)
            {
                Map map = new HashMap();
                map.put("id", item.id);
                map.put("introductionType", item.type + "");
                AudioStyleSaveBean savedStyle = getStyleForGroup(groupId);
                if (savedStyle != null && null != savedStyle.voiceId)
                {
                    map.put("voiceId", savedStyle.voiceId);
                }
                e.onNext(map);
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).flatMap(params -> requestLyricsForPlay((Map) params)).flatMap(detail -> onDetailLoaded(groupId, item, (ResponseData) detail)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WeakViewObserver(this)
        {
            @Override
            public void onComplete()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                // Only the text and lines are cleared; groupId and currentItem keep their earlier
                // values.
                plainLyricText = null;
                lyricLines.postValue(null);
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }


    /**
     * The last entry of the business id array is the lookup key; with no bean or no array, the
     * style comes from querySelectStyleAudioStyleIgMMKV instead.
     */
    public AudioStyleSaveBean getStyleForGroup(String groupId)
    {
        AudioGroupIDFactory instance = AudioGroupIDFactory.getInstance();
        String businessId = null;
        AudioGroupIDFactory.GroupIDBean groupIdBean = instance.getGroupIdBean(groupId);
        if (groupIdBean != null)
        {
            String[] businessIds = groupIdBean.getBusinessIds(groupId);
            if (businessIds != null)
            {
                businessId = businessIds[businessIds.length - 1];
            }
        }
        AudioStyleSaveBean style = null;
        if (businessId != null)
        {
            style = AudioControllerUtil.querySelectStyleAudioStyle(businessId);
        } else
        {
            style = AudioControllerUtil.querySelectStyleAudioStyleIgMMKV();
        }
        return style;
    }

    public final org.reactivestreams.Publisher requestLyricsForPlay(Map params)
    {
        return getApi(ScenicApi.class).getPlayDetail(params);
    }

    public final org.reactivestreams.Publisher requestLyricsByMap(Map params)
    {
        return getApi(ScenicApi.class).getPlayDetail(params);
    }

    /**
     * A failed response or empty data leaves krcLineInfos null and plainLyricText null, yet the
     * track identity below is still set, so isCurrentTrack matches while hasLyrics returns false.
     */
    public final org.reactivestreams.Publisher onDetailLoaded(String groupId, AudioItem item, ResponseData<AudioDetailsRes> detail)
    {
        List<KrcLineInfo> krcLineInfos = null;
        if (detail.isSuccess() && detail.getData() != null)
        {
            usesParsedSentences = false;
            if (!StringUtils.isEmptyList(detail.getData().sentencesJson))
            {
                plainLyricText = null;
                krcLineInfos = parseSentenceLines(detail.getData().sentencesJson);
            } else if (!StringUtils.isEmptyList(detail.getData().subtitleJson))
            {
                // plainLyricText is not reset here because parseSubtitleLines overwrites it with
                // its own full text.
                krcLineInfos = parseSubtitleLines(detail.getData().subtitleJson);
            } else if (!TextUtils.isEmpty(detail.getData().sentences))
            {
                LyricParser parser = new LyricParser();
                List<LyricParser.LyricLine> parsed = parser.parse(detail.getData().sentences);
                if (!StringUtils.isEmptyList(parsed))
                {
                    usesParsedSentences = true;
                    plainLyricText = null;
                    krcLineInfos = toKrcLines(parsed);
                } else
                {
                    // Sentences that LyricParser cannot parse into lines are kept whole as plain
                    // text for getLineText.
                    plainLyricText = detail.getData().sentences;
                }
            } else
            {
                plainLyricText = null;
            }
        } else
        {
            plainLyricText = null;
        }
        linkLineWords(krcLineInfos);
        currentLineIndex = 0;
        this.groupId = groupId;
        this.currentItem = item;
        // Only a positive duration updates the item's totalTime and calls the track setter, which
        // then uses item.groupId rather than the groupId argument; audioGroup is kept only when
        // its id equals item.groupId and is otherwise set to null through applyLyricsNoGroup.
        if (detail.isSuccess() && detail.getData() != null && detail.getData().duration > 0)
        {
            this.currentItem.totalTime = detail.getData().duration;
            if (audioGroup != null && audioGroup.getGroupID() != null && audioGroup.getGroupID().equals(item.groupId))
            {
                setTrackWithLyrics(item.groupId, item, audioGroup, krcLineInfos);
            } else
            {
                applyLyricsNoGroup(item.groupId, item, krcLineInfos);
            }
        }
        // Posted again after the setter has posted the same list, so the last delivered value is
        // these lines either way.
        lyricLines.postValue(krcLineInfos);

        return Flowable.empty();
    }

    /**
     * Same source selection as onDetailLoaded, but groupId, currentItem, audioGroup and totalTime
     * are not touched, so a voice reload keeps the current track.
     */
    public final org.reactivestreams.Publisher onLyricsLoaded(ResponseData<AudioDetailsRes> detail)
    {
        List<KrcLineInfo> krcLineInfos = null;
        if (detail.isSuccess() && detail.getData() != null)
        {
            usesParsedSentences = false;
            if (!StringUtils.isEmptyList(detail.getData().sentencesJson))
            {
                plainLyricText = null;
                krcLineInfos = parseSentenceLines(detail.getData().sentencesJson);
            } else if (!StringUtils.isEmptyList(detail.getData().subtitleJson))
            {
                krcLineInfos = parseSubtitleLines(detail.getData().subtitleJson);
            } else if (!TextUtils.isEmpty(detail.getData().sentences))
            {
                LyricParser parser = new LyricParser();
                List<LyricParser.LyricLine> parsed = parser.parse(detail.getData().sentences);
                if (!StringUtils.isEmptyList(parsed))
                {
                    usesParsedSentences = true;
                    plainLyricText = null;
                    krcLineInfos = toKrcLines(parsed);
                } else
                {
                    plainLyricText = detail.getData().sentences;
                }
            } else
            {
                plainLyricText = null;
            }
        } else
        {
            plainLyricText = null;
        }
        linkLineWords(krcLineInfos);
        currentLineIndex = 0;
        this.lyricLines.postValue(krcLineInfos);

        return Flowable.empty();
    }



    /**
     * Each line lasts until the next line starts, and the last line keeps KrcLineInfo's default
     * durationMs; times 0, 4000 and 9000 give 4000, 5000 and the default. Each line gets one word
     * that spans the whole line.
     */
    public List toKrcLines(List<LyricParser.LyricLine> parsed)
    {
        List<KrcLineInfo> lines = new ArrayList<>();
        for (int i = 0; i < parsed.size(); i++)
        {

            LyricParser.LyricLine current = parsed.get(i);
            LyricParser.LyricLine next = i < parsed.size() - 1 ? parsed.get(i + 1) : null;
            KrcLineInfo info = new KrcLineInfo();
            info.startTimeMs = current.getTimeMs();
            if (next != null)
            {
                info.durationMs = next.getTimeMs() - info.startTimeMs;
            }
            info.text = current.getText();
            KrcLineInfo.Word word = new KrcLineInfo.Word();
            word.startTimeMs = info.startTimeMs;
            word.text = info.text;
            word.duration = info.durationMs;
            info.words = new ArrayList<>();
            info.words.add(word);
            lines.add(info);
        }
        return lines;
    }

    /**
     * Each inner list is one line of words; a word lasts until the next word begins, and the last
     * word of a line reaches into the next line's first word. Words 1000 and 1500 followed by a
     * next line starting at 2500 give durations 500 and 1000, a line duration of 1500, and a line
     * start of 1000.
     */
    public final List parseSubtitleLines(List<List<LyricItemJsonBean>> sentencesJson)
    {
        List<KrcLineInfo> list = new ArrayList();
        StringBuffer buffer = new StringBuffer();
        final String segSpace = "\t\t\t\t";
        buffer.append(segSpace);

        for (int i = 0; i < sentencesJson.size(); i++)
        {

            KrcLineInfo lineInfo = new KrcLineInfo();
            lineInfo.durationMs = 0;
            lineInfo.text = "";

            List<LyricItemJsonBean> subtitleLine = sentencesJson.get(i);
            lineInfo.words = new ArrayList();
            // Offset of this line's first character inside plainLyricText, recorded before its
            // words are appended.
            lineInfo.textStartPositon = buffer.length();
            for (int j = 0; j < subtitleLine.size(); j++)
            {
                LyricItemJsonBean lyricItemJsonBean = subtitleLine.get(j);
                LyricItemJsonBean nextLyricItemJsonBean = j + 1 < subtitleLine.size() ? subtitleLine.get(j + 1) : (i + 1 < sentencesJson.size() && !StringUtils.isEmptyList(sentencesJson.get(i + 1)) ? sentencesJson.get(i + 1).get(0) : null);
                KrcLineInfo.Word word = new KrcLineInfo.Word();
                word.startTimeMs = lyricItemJsonBean.begin_time;
                word.text = lyricItemJsonBean.text;
                if (TextUtils.isEmpty(word.text))
                {
                    // An empty word acts as a paragraph break in the full text: a newline followed
                    // by the four-tab indent.
                    buffer.append("\n" + segSpace);
                } else
                {
                    buffer.append(lyricItemJsonBean.text);
                }
                if (nextLyricItemJsonBean != null)
                {
                    // A null next word, at the very end or before an empty next line, leaves the
                    // word's default duration.
                    word.duration = nextLyricItemJsonBean.begin_time - lyricItemJsonBean.begin_time;
                }
                lineInfo.words.add(word);
                lineInfo.durationMs = lineInfo.durationMs + word.duration;
                lineInfo.text = lineInfo.text + word.text;
                if (j == 0)
                {
                    lineInfo.startTimeMs = word.startTimeMs;
                }
            }

            // Lines whose words are all empty are dropped from the list, though their breaks
            // remain in the full text.
            if (!StringUtils.isEmpty(lineInfo.text))
            {
                list.add(lineInfo);
            }

        }


        plainLyricText = buffer.toString();

        return list;
    }


    /**
     * One sentence per line, lasting from begin_time to end_time, with a single word covering it;
     * the full text is built from origin_text rather than text, with every newline followed by the
     * four-tab indent.
     */
    public final List parseSentenceLines(List<LyricItemJsonBean> sentencesJson)
    {
        final String segSpace = "\t\t\t\t";
        List<KrcLineInfo> list = new ArrayList();
        StringBuffer buffer = new StringBuffer();
        buffer.append(segSpace);
        for (int i = 0; i < sentencesJson.size(); i++)
        {
            LyricItemJsonBean lyricItemJsonBean = sentencesJson.get(i);


            KrcLineInfo lineInfo = new KrcLineInfo();
            lineInfo.startTimeMs = lyricItemJsonBean.begin_time;
            lineInfo.durationMs = lyricItemJsonBean.end_time - lyricItemJsonBean.begin_time;
            lineInfo.text = lyricItemJsonBean.text;

            lineInfo.textStartPositon = buffer.length();  // 此句第一个字的固定起始位置

            // A sentence with empty text adds no line and nothing to the full text, so the next
            // line's start offset is unchanged.
            if (!StringUtils.isEmpty(lineInfo.text))
            {
                KrcLineInfo.Word word = new KrcLineInfo.Word();
                word.startTimeMs = lineInfo.startTimeMs;
                word.text = lineInfo.text;
                word.duration = lineInfo.durationMs;

                buffer.append(lyricItemJsonBean.origin_text.replace("\n", "\n" + segSpace));

                lineInfo.words = new ArrayList();
                lineInfo.words.add(word);
                list.add(lineInfo);
            }
        }


        plainLyricText = buffer.toString();

        return list;
    }

    public KrcLineInfo findLineAt(long time)
    {
        List lines = (List) lyricLines.getValue();
        if (StringUtils.isEmptyList(lines))
        {
            return null;
        }
        // On a miss binarySearch returns -(insertion point) - 1, and -index - 2 turns that into
        // the insertion point minus one, the line before the time; insertion point 3 gives -4 and
        // then 2, and insertion point 0 gives -1 and so null.
        int index = Collections.binarySearch(lines, time);
        if (index < 0)
        {
            index = -index - 2;
        }
        if (index < 0 || index >= lines.size())
        {
            return null;
        }
        currentLineIndex = index;
        return (KrcLineInfo) lines.get(index);
    }

    /**
     * The last line's nextKrcLineInfo and each line's last word's next are left as they were;
     * every line that reaches here from the parsers has a non-null words list.
     */
    public void linkLineWords(List<KrcLineInfo> lines)
    {
        if (lines == null)
            return;
        for (int i = 0; i < lines.size(); i++)
        {

            //每行指向下一行，行内每个词指向下一个词
            if (i + 1 < lines.size())
                lines.get(i).nextKrcLineInfo = lines.get(i + 1);

            KrcLineInfo krcLineInfo = lines.get(i);
            for (int j = 0; j < krcLineInfo.words.size(); j++)
            {
                if (j + 1 < krcLineInfo.words.size())
                    krcLineInfo.words.get(j).next = krcLineInfo.words.get(j + 1);

            }
        }
    }


    /**
     * A non-empty newVoiceId wins over the saved style; the style is looked up with the stored
     * groupId field, not with the item's group.
     */
    public void loadLyricsByVoice(String itemId, String introductionType, String newVoiceId)
    {

        Flowable.create(new FlowableOnSubscribe()
        {
            @Override
            public void subscribe(FlowableEmitter e)
            {
                Map map = new HashMap();
                map.put("id", itemId);
                map.put("introductionType", introductionType);
                AudioStyleSaveBean saveStyle = getStyleForGroup(groupId);
                if (!TextUtils.isEmpty(newVoiceId))
                {
                    map.put("voiceId", newVoiceId);
                } else if (saveStyle != null && null != saveStyle.voiceId)
                {
                    map.put("voiceId", saveStyle.voiceId);
                }

                e.onNext(map);

            }
        }, io.reactivex.BackpressureStrategy.BUFFER).flatMap(params -> requestLyricsByMap((Map) params)).flatMap(detail -> onLyricsLoaded((ResponseData) detail)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WeakViewObserver(this)
        {
            @Override
            public void onComplete()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                plainLyricText = null;
                lyricLines.postValue(null);
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o)
            {

            }
        });
    }

    /**
     * Ignored when groupId or item is null; a null group does clear audioGroup.
     */
    public void setTrackWithLyrics(String groupId, AudioItem item, AudioGroup group, List<KrcLineInfo> infos)
    {
        if (groupId == null || item == null)
            return;
        this.groupId = groupId;
        this.currentItem = item;
        this.audioGroup = group;
        lyricLines.postValue(infos);
    }

    /**
     * Only non-null arguments overwrite the stored values, and the lyric lines are not touched.
     */
    public void updateTrack(String groupId, AudioGroup group, AudioItem item)
    {
        if (groupId != null)
            this.groupId = groupId;
        if (item != null)
            this.currentItem = item;
        if (group != null)
            this.audioGroup = group;
    }
}
