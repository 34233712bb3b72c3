/*
 * Builds the player's audio renderers as two MergingMediaCodecAudioRenderer instances, a default
 * one with a null audio type and a background one tagged ADUIO_TYPE_BG, each with its own
 * DefaultAudioSink and processor chain. Only the background renderer's SonicAudioProcessor is
 * kept, in a map keyed by its type and starting at volume 0.05, so changeAudioVolume can adjust it
 * later. The map is filled only when buildAudioRenderers runs, so a volume change before that
 * finds nothing and does nothing.
 */
package com.zalvarex.travel.audio.multi_audio;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@UnstableApi
public class MergingTrackRenderersFactory extends DefaultRenderersFactory {
    /**
     * Passed to the background renderer as its audio type; MergingTrackSelector compares a track
     * format's customData with this string to route the track to that renderer.
     */
    public static final String ADUIO_TYPE_BG = "ADUIO_TYPE_BG";
    /**
     * Holds only the background processor, so the default renderer's volume cannot be reached
     * through changeAudioVolume; each renderer build replaces the entry with the new instance.
     */
    private final Map<String, SonicAudioProcessor > mapSonicAudioProcessor=new HashMap<>();
    public MergingTrackRenderersFactory(Context context) {
        super(context);
    }


    //创建 背景 渲染器
    private MergingMediaCodecAudioRenderer createBgRender(Context context, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
                                                                          Handler eventHandler, AudioRendererEventListener eventListener, AudioSink audioSink){
        //定义一个 DefaultAudioProcessorChain
        SonicAudioProcessor sonicAudioProcessor=new SonicAudioProcessor();
        sonicAudioProcessor.setPitch(1f);
        sonicAudioProcessor.setVolume(0.05f);
        // Registered before the sink is built so that changeAudioVolume reaches the same processor
        // instance the chain below uses.
        mapSonicAudioProcessor.put(ADUIO_TYPE_BG,sonicAudioProcessor);
        // Chain order: no extra processors (empty array), then silence skipping, then the sonic
        // processor holding the background volume.
        DefaultAudioProcessorChain defaultAudioProcessorChain=new DefaultAudioProcessorChain(new AudioProcessor[0],new SilenceSkippingAudioProcessor(),sonicAudioProcessor);
        //创建  DefaultAudioSink
        DefaultAudioSink.Builder builder=new DefaultAudioSink.Builder();
        // Capabilities come from the given context, so each renderer's sink is configured for the
        // device output at build time.
        builder.setAudioCapabilities(AudioCapabilities.getCapabilities(context));
        builder.setAudioProcessorChain(defaultAudioProcessorChain);
        DefaultAudioSink defaultAudioSink = builder.build();
        //创建 渲染器
        MergingMediaCodecAudioRenderer audioRenderer=new MergingMediaCodecAudioRenderer(context,ADUIO_TYPE_BG, MediaCodecAdapter.Factory.getDefault(context), mediaCodecSelector,
                enableDecoderFallback, eventHandler, eventListener, defaultAudioSink);
        return audioRenderer;
    }



    //创建 默认 渲染器
    private MergingMediaCodecAudioRenderer createDefaultRender(Context context, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
                                                               Handler eventHandler, AudioRendererEventListener eventListener, AudioSink audioSink){
        //定义一个 DefaultAudioProcessorChain
        DefaultAudioSink.DefaultAudioProcessorChain defaultAudioProcessorChain=new DefaultAudioSink.DefaultAudioProcessorChain(new SilenceSkippingAudioProcessor(),new SonicAudioProcessor());
        //创建  DefaultAudioSink
        DefaultAudioSink.Builder builder=new DefaultAudioSink.Builder();
        builder.setAudioCapabilities(AudioCapabilities.getCapabilities(context));
        builder.setAudioProcessorChain(defaultAudioProcessorChain);
        DefaultAudioSink defaultAudioSink = builder.build();
        //创建 渲染器
        MergingMediaCodecAudioRenderer audioRenderer=new MergingMediaCodecAudioRenderer(context,null,MediaCodecAdapter.Factory.getDefault(context), mediaCodecSelector,
                enableDecoderFallback, eventHandler, eventListener, defaultAudioSink);
        return audioRenderer;
    }

    /**
     * Does not call super, so these two are the only audio renderers added: default first, then
     * background, which sets their relative order in the renderer array the selector searches.
     */
    @Override
    public void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
                                       AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
        out.add(createDefaultRender(context,mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, audioSink));
        out.add(createBgRender(context,mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, audioSink));
    }

    public void changeAudioVolume(String audioType,float volume){
        // An unknown type, or a call before the renderers are built, gets null and leaves every
        // volume unchanged.
        SonicAudioProcessor sonicAudioProcessor = mapSonicAudioProcessor.get(audioType);
        if(sonicAudioProcessor!=null){
            sonicAudioProcessor.setVolume(volume);
        }
    }
}
