/*
 * Routes each audio track group to the audio renderer whose audio type equals the String in the
 * group's first format's customData, so several audio tracks can play at once on separate
 * renderers. selectTracks gives every audio renderer the default configuration, walks the groups
 * from last to first, and fixes track 0 of each matching group on the renderer found by
 * findRendererIndex. It then disables any renderer that lacks a configuration or a selection, so
 * non-audio renderers are always off. onSelectionActivated does nothing.
 */
package com.zalvarex.travel.audio.multi_audio;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.FixedTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

@UnstableApi
public class MergingTrackSelector extends TrackSelector{

    public MergingTrackSelector() {
    }


    /**
     * 查找指定 RendererCapabilities
     *
     * @param rendererCapabilities 传入的实际 RendererCapabilities
     * @param audioType  背景音频 ADUIO_TYPE_BG,  视频默认音频 null
     * @return 匹配的渲染器下标, 未找到返回 -1
     */
    public int findRendererIndex(RendererCapabilities[] rendererCapabilities, String audioType){
        // Returns the first match in array order and skips renderers of other classes; for [video,
        // default audio, background audio], a null type gives 1 and ADUIO_TYPE_BG gives 2.
        for (int ii=0;ii<rendererCapabilities.length;ii++){
            RendererCapabilities capabilities = rendererCapabilities[ii];
            if(capabilities instanceof MergingMediaCodecAudioRenderer){
                MergingMediaCodecAudioRenderer mergingMediaCodecAudioRenderer= (MergingMediaCodecAudioRenderer) capabilities;
               // A null type has to be matched explicitly, because equals cannot be called on a
               // null audioType.
               if((audioType==null&&mergingMediaCodecAudioRenderer.getAudioType()==null)){
                   return ii;
               }
               if((audioType!=null&&audioType.equals(mergingMediaCodecAudioRenderer.getAudioType()))){
                  return ii;
               }

            }
        }
        return -1;
    }

    @Override
    public TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities, TrackGroupArray trackGroupArray, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) throws ExoPlaybackException {
        // A null entry in either array leaves the renderer disabled.
        RendererConfiguration[] rendererConfigurations = new RendererConfiguration[rendererCapabilities.length];
        ExoTrackSelection[] exoTrackSelections = new ExoTrackSelection[rendererCapabilities.length];
        //给每一个 音频渲染器 分配渲染配置 每个渲染器都有一个渲染配置
        for (int i = 0; i < rendererCapabilities.length; i++) {
            // Only audio renderers get a configuration; any other renderer keeps null and is
            // cleared in the filter loop.
            if (rendererCapabilities[i].getTrackType() == C.TRACK_TYPE_AUDIO) {
                rendererConfigurations[i] = RendererConfiguration.DEFAULT;
            }
        }
        //遍历 track group,给每一个 音频渲染器 关联 对应的 选择器
        for (int i = trackGroupArray.length - 1; i >= 0; i--) {
            TrackGroup trackGroup = trackGroupArray.get(i);
            // Only the first format is checked, and its customData must be a String or null,
            // otherwise the cast below throws ClassCastException.
            Format format = trackGroup.getFormat(0);
            //判断 是否为 音频 轨道
            if (MimeTypes.isAudio(format.sampleMimeType)) {
                //找出指定的 渲染器
                int index = findRendererIndex(rendererCapabilities,(String) format.customData);
                //音频也是 按照 选择器 划分 渲染器的
                if (index >= 0) {
                    //将 ExoTrackSelection 跟 音频渲染器 关联 (音频的 selection 与 渲染器 1-1)
                    exoTrackSelections[index] = new FixedTrackSelection(trackGroupArray.get(i), 0);
                }
            }
        }

        //过滤选择器
        for (int i = 0; i < rendererCapabilities.length; i++) {
            //过滤渲染器,排除没有配置或没有选择的渲染器
            if (rendererConfigurations[i] == null || exoTrackSelections[i] == null) {
                // Keeps configurations and selections paired: a renderer gets both or neither.
                rendererConfigurations[i] = null;
                exoTrackSelections[i] = null;
            }
        }

        // A fresh Object is passed as the info; onSelectionActivated ignores it.
        return new TrackSelectorResult(rendererConfigurations, exoTrackSelections, new Object());
    }

    @Override
    public void onSelectionActivated(@Nullable Object o) {

    }
}
