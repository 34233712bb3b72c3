/*
 * Video player view that adds a mute toggle and two callbacks to the base JzvdStd. The muted flag
 * is the single mute state: openMute and closeMute set it, and applyVolume pushes it to the
 * current media player and to the button icon. applyVolume runs again each time playback starts.
 * The fullscreen and size listeners are called after the base class has done its own work.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.base.library.R;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with a mute button (R.id.mute in layout_video) and listeners for fullscreen changes and
 * for the video's size once it is known.
 */
public class MyJzvdStd extends JzvdStd {

    public interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    public interface OnVideoSizeChangeListener {
        void onVideoSizeChanged(int videoWidth, int videoHeight);
    }

    /**
     * Null when the layout has no R.id.mute view, and every use checks for that.
     */
    public ImageView muteButton;
    public boolean muted;
    private OnFullscreenListener onFullscreenListener;
    private OnVideoSizeChangeListener onVideoSizeChangeListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video;
    }

    @Override
    public void init(Context context) {
        // The lookup comes after super.init so that it runs against the layout the base
        // initialisation sets up.
        super.init(context);
        muteButton = findViewById(R.id.mute);
        if (muteButton != null) {
            muteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click flips the flag through openMute or closeMute, which also update the
                    // volume and the icon.
                    if (muted) {
                        closeMute();
                    } else {
                        openMute();
                    }
                }
            });
        }
    }

    public void setOnFullscreenListener(OnFullscreenListener listener) {
        this.onFullscreenListener = listener;
    }

    public void setOnVideoSizeChangeListener(OnVideoSizeChangeListener listener) {
        this.onVideoSizeChangeListener = listener;
    }

    /** Turns the sound off. */
    public void openMute() {
        muted = true;
        applyVolume();
    }

    /** Turns the sound back on. */
    public void closeMute() {
        muted = false;
        applyVolume();
    }

    /** Shows or hides the mute button. */
    public void changeMuteButtonDisplay(boolean show) {
        if (muteButton != null) {
            muteButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With no media player yet, only the icon changes; the flag is kept and reaches the player in
     * onStatePlaying. The volume is set to 0 or 1 on both channels.
     */
    private void applyVolume() {
        if (mediaInterface != null) {
            float volume = muted ? 0f : 1f;
            mediaInterface.setVolume(volume, volume);
        }
        if (muteButton != null) {
            muteButton.setImageResource(muted ? R.drawable.icon_video_mute_true : R.drawable.icon_video_mute_false);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The player is made anew for each playback, so the mute state is applied again.
        applyVolume();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        // Sizes of zero or less still reach the base class but not the listener.
        if (onVideoSizeChangeListener != null && width > 0 && height > 0) {
            onVideoSizeChangeListener.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        // The listener runs with true after the base class has switched to fullscreen;
        // gotoNormalScreen reports false the same way.
        if (onFullscreenListener != null) {
            onFullscreenListener.onFullscreen(true);
        }
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        if (onFullscreenListener != null) {
            onFullscreenListener.onFullscreen(false);
        }
    }
}
