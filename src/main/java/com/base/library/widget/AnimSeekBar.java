package com.base.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that can move to a new progress with an animation, and that can ignore touches which do
 * not start on (or near) the thumb, so a stray tap on the track does not seek.
 */
public class AnimSeekBar extends AppCompatSeekBar {

    private OnSeekBarChangeListener seekBarChangeListener;
    private boolean touchProtection;
    private boolean tracking;
    private ValueAnimator progressAnimator;
    private int targetProgress;

    public AnimSeekBar(Context context) {
        this(context, null);
    }

    public AnimSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public AnimSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                cancelProgressAnimation();
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        setSeekBarChangeListener(listener);
    }

    /** True: a touch must start on the thumb (with some slack) to be handled. */
    public void setEnableTouchProtection(boolean enable) {
        this.touchProtection = enable;
    }

    /**
     * Animates from the current progress to progress over duration ms; ignored while the user is
     * dragging the thumb.
     */
    public void setProgressAnimated(int progress, long duration) {
        if (tracking) {
            return;
        }
        cancelProgressAnimation();
        targetProgress = progress;
        if (duration <= 0 || progress < getProgress()) {
            setProgress(progress);
            return;
        }
        progressAnimator = ValueAnimator.ofInt(getProgress(), progress);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnimator.start();
    }

    /** Jumps straight to progress, stopping a running animation; ignored while the user drags. */
    public void setProgressImmediately(int progress) {
        if (tracking) {
            return;
        }
        cancelProgressAnimation();
        targetProgress = progress;
        setProgress(progress);
    }

    /**
     * The progress the bar is heading for: the end of a running animation, else the current
     * progress.
     */
    public int getTargetProgress() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            return targetProgress;
        }
        return getProgress();
    }

    private void cancelProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchProtection && event.getActionMasked() == MotionEvent.ACTION_DOWN && !isOnThumb(event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnThumb(MotionEvent event) {
        Drawable thumb = getThumb();
        if (thumb == null) {
            return true;
        }
        Rect bounds = new Rect(thumb.getBounds());
        bounds.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        int slack = (int) (16 * getResources().getDisplayMetrics().density);
        bounds.inset(-slack, -slack);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressAnimation();
        super.onDetachedFromWindow();
    }
}
