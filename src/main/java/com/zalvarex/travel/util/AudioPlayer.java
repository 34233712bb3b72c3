package com.zalvarex.travel.util;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Streaming player for the PCM the TTS engine hands over (16 bit, mono, 24 kHz). Chunks are
 * written in order on a writer thread. The listener hears true when sound starts after an idle
 * spell, and false once every written chunk has been played and nothing new (not even an empty
 * keep-alive chunk) arrived for {@link #IDLE_MS}.
 */
public class AudioPlayer {

    public interface OnPlayingListener {
        void onPlayingChanged(boolean active);
    }

    public static final int SAMPLE_RATE = 24000;
    public static final long IDLE_MS = 300;

    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private final Object lock = new Object();
    private AudioTrack audioTrack;
    private Thread writer;
    private volatile boolean running;
    private volatile boolean playing;
    private float volume = 1f;
    private OnPlayingListener listener;

    public void setOnPlayingListener(OnPlayingListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Opens the output if it is not open yet; calling it again keeps the queued chunks.
     */
    public void start() {
        synchronized (lock) {
            if (running) {
                return;
            }
            int minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .build())
                    .setBufferSizeInBytes(Math.max(minBuffer, SAMPLE_RATE))
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
            audioTrack.setVolume(volume);
            audioTrack.play();
            running = true;
            writer = new Thread(this::writeLoop, "tts-audio-player");
            writer.start();
        }
    }

    /**
     * @param data   PCM bytes; an empty chunk only keeps the stream alive
     * @param filler true for the silent keep-alive chunks
     */
    public void write(byte[] data, boolean filler) {
        if (data != null) {
            queue.offer(data);
        }
    }

    /**
     * Drops what is queued and closes the output.
     */
    public void stop() {
        AudioTrack track;
        Thread thread;
        synchronized (lock) {
            running = false;
            queue.clear();
            track = audioTrack;
            thread = writer;
            audioTrack = null;
            writer = null;
        }
        if (thread != null) {
            thread.interrupt();
        }
        if (track != null) {
            try {
                track.pause();
                track.flush();
                track.stop();
            } catch (IllegalStateException ignored) {
            }
            track.release();
        }
        setPlaying(false);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        AudioTrack track = audioTrack;
        if (track != null) {
            track.setVolume(volume);
        }
    }

    private void writeLoop() {
        while (running) {
            byte[] chunk;
            try {
                chunk = queue.poll(IDLE_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (chunk == null) {
                setPlaying(false);
                continue;
            }
            if (chunk.length == 0) {
                continue;
            }
            setPlaying(true);
            AudioTrack track = audioTrack;
            if (track != null) {
                track.write(chunk, 0, chunk.length);
            }
        }
    }

    private void setPlaying(boolean active) {
        if (playing == active) {
            return;
        }
        playing = active;
        OnPlayingListener l = listener;
        if (l != null) {
            l.onPlayingChanged(active);
        }
    }
}
