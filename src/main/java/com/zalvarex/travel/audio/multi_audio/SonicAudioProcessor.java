/*
 * Wraps media3's Sonic speed and pitch processor and scales 16-bit PCM samples by a volume factor.
 * configure accepts only 16-bit PCM, configures Sonic and marks this processor active, and the
 * next flush records whether Sonic runs. When Sonic runs, input goes to Sonic and its output is
 * scaled in getOutput; otherwise input is scaled directly in queueInput. The volume is volatile
 * and read once per buffer, so setVolume may be called while audio plays.
 */
package com.zalvarex.travel.audio.multi_audio;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.UnstableApi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * media3's Sonic processor (speed and pitch) with an output volume on top. The volume applies to
 * 16-bit PCM and may be changed while the audio plays; the processor stays in the chain for that.
 */
@UnstableApi
public class SonicAudioProcessor implements AudioProcessor {

    private final androidx.media3.common.audio.SonicAudioProcessor sonic = new androidx.media3.common.audio.SonicAudioProcessor();
    /**
     * Read once per buffer in scale, so a change from another thread never splits a buffer between
     * two factors.
     */
    private volatile float volume = 1f;
    private AudioFormat pendingFormat = AudioFormat.NOT_SET;
    /**
     * Set only in flush, from Sonic's own state; it is false after reset until the next configure
     * and flush.
     */
    private boolean sonicActive;
    /**
     * A scratch buffer reused by every scale call; outputBuffer points into it, so each output
     * must be consumed before the next buffer is scaled.
     */
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded;

    public void setSpeed(float speed) {
        sonic.setSpeed(speed);
    }

    public void setPitch(float pitch) {
        sonic.setPitch(pitch);
    }

    /**
     * @param volume amplitude factor, 1 = unchanged, 0 = silent
     */
    public void setVolume(float volume) {
        // Negative values are clamped to 0. There is no upper bound, and scale clips the amplified
        // samples.
        this.volume = Math.max(0f, volume);
    }

    public float getVolume() {
        return volume;
    }

    public long getMediaDuration(long playoutDuration) {
        // Without Sonic, playout time and media time are the same.
        return sonicActive ? sonic.getMediaDuration(playoutDuration) : playoutDuration;
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        sonic.configure(inputAudioFormat);
        pendingFormat = inputAudioFormat;
        return inputAudioFormat;
    }

    @Override
    public boolean isActive() {
        // Active after any accepted configure, even at speed 1 and volume 1, so that a later
        // volume change applies mid-stream.
        return pendingFormat != AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (sonicActive) {
            sonic.queueInput(inputBuffer);
        } else if (inputBuffer.hasRemaining()) {
            outputBuffer = scale(inputBuffer);
        }
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
        if (sonicActive) {
            sonic.queueEndOfStream();
        }
    }

    @Override
    public ByteBuffer getOutput() {
        // New Sonic output is pulled only when the last output has been handed over, so the shared
        // buffer is not overwritten first.
        if (sonicActive && !outputBuffer.hasRemaining()) {
            ByteBuffer sonicOutput = sonic.getOutput();
            if (sonicOutput.hasRemaining()) {
                outputBuffer = scale(sonicOutput);
            }
        }
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        // Ended only when nothing is left to hand out and the input side has finished: Sonic's end
        // when it runs, otherwise the end-of-stream flag.
        boolean drained = outputBuffer == EMPTY_BUFFER || !outputBuffer.hasRemaining();
        return drained && (sonicActive ? sonic.isEnded() : inputEnded);
    }

    @Override
    public void flush() {
        flush(StreamMetadata.DEFAULT);
    }

    @Override
    public void flush(StreamMetadata streamMetadata) {
        // Sonic is flushed only after a configure, and its active state is adopted only then.
        if (isActive()) {
            sonic.flush(streamMetadata);
            sonicActive = sonic.isActive();
        }
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        sonic.reset();
        sonicActive = false;
        pendingFormat = AudioFormat.NOT_SET;
        buffer = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
    }

    // Copies the 16-bit samples of source into the processor's buffer, multiplied by the volume.
    private ByteBuffer scale(ByteBuffer source) {
        int size = source.remaining();
        if (buffer.capacity() < size) {
            // The buffer only ever grows; a smaller buffer is cleared and reused.
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        float factor = volume;
        ByteOrder order = source.order();
        // Read in native order to match the output buffer. The caller's order is restored
        // afterwards.
        source.order(ByteOrder.nativeOrder());
        while (source.remaining() >= 2) {
            // Example: 20000 × 1.5 = 30000 passes; 30000 × 1.5 = 45000 is clipped to 32767; -3 ×
            // 0.5 = -1.5 rounds to -1.
            int sample = Math.round(source.getShort() * factor);
            buffer.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample)));
        }
        // A trailing odd byte is skipped, so the source reads as fully consumed.
        source.position(source.limit());
        source.order(order);
        buffer.flip();
        return buffer;
    }
}
