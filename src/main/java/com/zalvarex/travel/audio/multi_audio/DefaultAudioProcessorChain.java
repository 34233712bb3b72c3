package com.zalvarex.travel.audio.multi_audio;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor;

/**
 * The caller's processors run first, then silence skipping, then the same-package
 * SonicAudioProcessor.
 */
@UnstableApi
public class DefaultAudioProcessorChain implements DefaultAudioSink.AudioProcessorChain
{

    private final AudioProcessor[] audioProcessors;
    private final SilenceSkippingAudioProcessor silenceSkippingAudioProcessor;
    private final SonicAudioProcessor sonicAudioProcessor;

    /**
     * Each chain built this way gets new silence and sonic processors.
     */
    public DefaultAudioProcessorChain(AudioProcessor... audioProcessors) {
        this(audioProcessors, new SilenceSkippingAudioProcessor(), new SonicAudioProcessor());
    }


    @Override
    public AudioProcessor[] getAudioProcessors() {
        return this.audioProcessors;
    }

    @Override
    public PlaybackParameters applyPlaybackParameters(PlaybackParameters playbackParameters) {
        return playbackParameters;
    }

    /**
     * The flag is passed to the silence processor and echoed back unchanged.
     */
    @Override
    public boolean applySkipSilenceEnabled(boolean skipSilenceEnabled) {
        silenceSkippingAudioProcessor.setEnabled(skipSilenceEnabled);
        return skipSilenceEnabled;
    }

    /**
     * Media duration is computed by the sonic instance that is in the array, so the two must stay
     * the same object.
     */
    @Override
    public long getMediaDuration(long playoutDuration) {
        return sonicAudioProcessor.getMediaDuration(playoutDuration);
    }

    @Override
    public long getSkippedOutputFrameCount() {
        return silenceSkippingAudioProcessor.getSkippedFrames();
    }

    public DefaultAudioProcessorChain(AudioProcessor[] audioProcessors, SilenceSkippingAudioProcessor silenceSkippingAudioProcessor, SonicAudioProcessor sonicAudioProcessor) {
        // Two extra slots are added. The silence processor goes at index length, and sonic goes at
        // length+1, so sonic always runs last.
        this.audioProcessors = new AudioProcessor[audioProcessors.length + 2];
        System.arraycopy(audioProcessors, 0, this.audioProcessors, 0, audioProcessors.length);
        this.silenceSkippingAudioProcessor = silenceSkippingAudioProcessor;
        this.sonicAudioProcessor = sonicAudioProcessor;
        this.audioProcessors[audioProcessors.length] = silenceSkippingAudioProcessor;
        this.audioProcessors[audioProcessors.length + 1] = sonicAudioProcessor;
    }
}
