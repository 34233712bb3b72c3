package anim;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener for callers that only react to the end of an animation (override
 * onAnimationEnd); all other callbacks do nothing.
 */
public abstract class AnimationEndAdapter extends AnimatorListenerAdapter {
}
