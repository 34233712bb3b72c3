package testing;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's audio track counts every frame written as played at once, so a guide written ahead
 * while it loads or is paused could end before it began. Here the head moves at the track's sample
 * rate while it plays, as the test clock moves, and never past what was written.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long playedFrames;
    private long playingSince = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long frames = playedFrames;
        if (playingSince >= 0) {
            frames += (SystemClock.uptimeMillis() - playingSince) * track.getSampleRate() / 1000;
        }
        int written = super.getPlaybackHeadPosition();
        if (frames > written && playingSince >= 0) {
            // Run dry: the head waits at the end of what was written until more comes.
            playedFrames = written;
            playingSince = SystemClock.uptimeMillis();
        }
        return (int) Math.min(frames, written);
    }

    @Implementation
    @Override
    protected void play() {
        super.play();
        if (playingSince < 0) {
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    protected void pause() {
        playedFrames = getPlaybackHeadPosition();
        playingSince = -1;
        Shadow.directlyOn(track, AudioTrack.class, "pause");
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
        if (playingSince >= 0) {
            playingSince = SystemClock.uptimeMillis();
        }
    }
}
