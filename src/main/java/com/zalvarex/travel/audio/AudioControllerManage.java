/*
 * Holds the one media controller connected to the app's audio playback service and passes playback
 * requests to it. connectService builds a session token for AudioService and, unless a connected
 * controller is already held, builds a browser asynchronously; the controller field is set and the
 * listener told the result on the main thread. The command methods other than sendCustomCommand
 * return without effect while no controller is held, so calls made before the connection completes
 * are dropped. Settings the player has no direct call for travel as custom session commands
 * carrying a Bundle. stopService sends the stop command, then releases and clears the controller.
 */
package com.zalvarex.travel.audio;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.zalvarex.travel.repository.AudioGroupRepository;

import java.util.concurrent.ExecutionException;

public class AudioControllerManage {
    public static final String TAG = "AudioControllerManage";
    private static AudioControllerManage instances;
    /**
     * Set only by a successful asynchronous build in createMediaController and cleared by
     * stopService; null means there is no connection to use.
     */
    private MediaController mediaController;

    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls still
     * create one object.
     */
    public static synchronized AudioControllerManage getInstance() {
        if (instances == null) {
            instances = new AudioControllerManage();
        }
        return instances;
    }

    public void changeAudioSpeed(float speed) {
        if (getMediaBrowser() == null) {
            return;
        }
        // PlaybackParameters(speed) leaves pitch at its default, so 1.5f plays 1.5 times as fast.
        getMediaBrowser().setPlaybackParameters(new PlaybackParameters(speed));
    }

    @OptIn(markerClass = UnstableApi.class)
    public void changeBgVolume(final float volume) {
        if (getMediaBrowser() == null) {
            return;
        }
        // The volume travels in the command's extras under "volume", so that key and the action
        // string together form the contract with the session side.
        Bundle extras = new Bundle();
        extras.putFloat("volume", volume);
        sendCustomCommand("com.zalvarex.travel.audio.AudioService.ACTION_CHANGE_BG_VOLUME", extras);
    }

    @androidx.annotation.OptIn(markerClass = UnstableApi.class)
    public void changePlayStrategy(int strategyType, Bundle bundle) {
        if (getMediaBrowser() == null) {
            return;
        }
        Bundle bundleSend = new Bundle();
        bundleSend.putInt("strategyType", strategyType);
        // The caller's bundle is nested under "extendData" rather than merged, so its keys cannot
        // clash with "strategyType".
        bundleSend.putBundle("extendData", bundle);
        sendCustomCommand("com.zalvarex.travel.audio.AudioService.TYPE_CHANGE_PLAY_STRATEGY", bundleSend);
    }

    @OptIn(markerClass = UnstableApi.class)
    private void createMediaController(Context context, SessionToken sessionToken, OnConnectListener onConnectListener) {
        if (isConnect()) {
            // With a live connection the listener is called at once, on the caller's thread,
            // reusing the held controller.
            onConnectListener.onConnect(mediaController, true, "连接成功");
        } else {
            // The application context keeps the browser from holding on to an activity; the
            // listener runs on the main executor, so the field assignment and the callback both
            // happen on the main thread.
            ListenableFuture<MediaBrowser> mediaBrowserFuture = new MediaBrowser.Builder(context.getApplicationContext(), sessionToken).buildAsync();
            mediaBrowserFuture.addListener(() -> {
                try {
                    // get() returns at once because the listener runs only after the future
                    // completes; a failed build throws here and leaves mediaController as it was.
                    mediaController = mediaBrowserFuture.get();
                    if (onConnectListener != null) {
                        onConnectListener.onConnect(mediaController, true, "连接成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                   if (onConnectListener != null) {
                       onConnectListener.onConnect(mediaController, false, e.getMessage());
                   }
                }
            }, ContextCompat.getMainExecutor(context));
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public synchronized void connectService(Context context, OnConnectListener onConnectListener) {
        Context applicationContext = context.getApplicationContext();
        // The token points at AudioService within this app, the component whose session the
        // browser connects to.
        SessionToken sessionToken = new SessionToken(applicationContext, new ComponentName(context, AudioService.class));
        createMediaController(context, sessionToken, onConnectListener);
    }

    public boolean isConnect() {
        // A held controller can already be disconnected, for example after the service ends, so
        // both checks are needed.
        return mediaController != null && mediaController.isConnected();
    }

    @OptIn(markerClass = UnstableApi.class)
    public void pauseAudio() {
        if (getMediaBrowser() == null) {
            return;
        }
        getMediaBrowser().pause();
    }

    @OptIn(markerClass = UnstableApi.class)
    public void playAudio() {
        if (getMediaBrowser() == null) {
            return;
        }
        getMediaBrowser().play();
    }

    public void playPauseAudio() {
        if (getMediaBrowser() == null) {
            return;
        }
        if (getMediaBrowser().isPlaying()) {
            getMediaBrowser().pause();
        } else {
            getMediaBrowser().play();
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void prepare() {
        if (getMediaBrowser() == null) {
            return;
        }
        getMediaBrowser().prepare();
    }

    /**
     * The int is widened to the millisecond position that seekTo expects, within the current item.
     */
    public void seekTo(int position) {
        if (getMediaBrowser() == null) {
            return;
        }
        getMediaBrowser().seekTo(position);
    }

    /**
     * Sends the command without blocking the calling thread; a failed or interrupted result is
     * logged when the session answers. Callers check getMediaBrowser() for null before calling.
     */
    public void sendCustomCommand(String action, Bundle bundle) {
        ListenableFuture<SessionResult> future = getMediaBrowser().sendCustomCommand(
                new SessionCommand(action, bundle), Bundle.EMPTY);
        // directExecutor runs this check on whichever thread completes the future.
        future.addListener(() -> {
            try {
                future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }, MoreExecutors.directExecutor());
    }

    @OptIn(markerClass = UnstableApi.class)
    public void setAudioGroup(AudioGroup audioGroup, int strategyId, Bundle extendData) {
        if (getMediaBrowser() == null) {
            return;
        }
        if (audioGroup == null) {
            return;
        }
        // The full group is put in the repository before the command is sent, since the command
        // itself carries only the group's ID.
        new AudioGroupRepository().putGroup(audioGroup);
        Bundle bundle = new Bundle();
        bundle.putString("audioGroupId", audioGroup.getGroupID());
        bundle.putInt("strategyId", strategyId);
        // The key is left out when extendData is null, so the receiver may find it absent.
        if (extendData != null) {
            bundle.putBundle("extendData", extendData);
        }
        sendCustomCommand("com.zalvarex.travel.audio.AudioService.TYPE_SET_AUDIO", bundle);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void stopService() {
        if (getMediaBrowser() == null) {
            return;
        }
        try {
            // sendCustomCommand returns before the service answers, so the finally block releases
            // the controller right after sending.
            sendCustomCommand("com.zalvarex.travel.audio.AudioService.ACTION_STOP_SERVICE", Bundle.EMPTY);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the field makes isConnect false and turns later commands into no-ops until
            // connectService runs again.
            if (mediaController != null) {
                mediaController.release();
                mediaController = null;
            }
        }
    }


    public MediaController getMediaBrowser() {
        return mediaController;
    }

    public @OptIn(markerClass = UnstableApi.class)
    void playAudio(Context context, int indexPosition) {
        if (getMediaBrowser() == null) {
            return;
        }
        Bundle saveDataBundle = new Bundle();
        saveDataBundle.putInt("index", indexPosition);
        sendCustomCommand("com.zalvarex.travel.audio.AudioService.ACTION_PLAYER_INDEX", saveDataBundle);
    }

    public @OptIn(markerClass = UnstableApi.class)
    void playAudio(Context context, AudioItem playAudio) {
        if (getMediaBrowser() == null) {
            return;
        }
        Bundle saveDataBundle = new Bundle();
        // The item is carried as a Parcelable under "audioItem" rather than by index.
        saveDataBundle.putParcelable("audioItem", playAudio);
        sendCustomCommand("com.zalvarex.travel.audio.AudioService.ACTION_PLAYER_AUDIOITEM", saveDataBundle);
    }

    /**
     * Unlike the three-argument overload, this one parcels the whole group into the command under
     * "audioGroup" and sends no strategy, extra data or repository entry.
     */
    public @OptIn(markerClass = UnstableApi.class)
    void setAudioGroup(AudioGroup audioGroup) {
        if (getMediaBrowser() == null) {
            return;
        }
        Bundle saveDataBundle = new Bundle();
        saveDataBundle.putParcelable("audioGroup", audioGroup);
        sendCustomCommand("com.zalvarex.travel.audio.AudioService.TYPE_SET_AUDIO", saveDataBundle);
    }

    /**
     * Receives the controller, a success flag and a message; on failure the message is the
     * exception's message and the controller is whatever was held before.
     */
    public interface OnConnectListener {
        public void onConnect(MediaController mediaBrowser, boolean isSuccess, String mesaage);
    }

    /**
     * Adds onConnectSuccess to the callback; the connection code here only ever calls onConnect.
     */
    public interface OnConnectListenerSuccess extends OnConnectListener {
        @Override
        public void onConnect(MediaController mediaBrowser, boolean isSuccess, String mesaage);

        public void onConnectSuccess();
    }
}
