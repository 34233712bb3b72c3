/*
 * Starts animated layout changes with TransitionManager.beginDelayedTransition. A Builder collects
 * items that pair a view with a transition type, along with excluded views, a duration, an
 * interpolator and an optional end action. begin finds a root ViewGroup above the builder's view,
 * builds a TransitionSet of one ChangeBounds plus one sub-transition per item, all running
 * together, and starts it so the next layout change under that root animates. begin must run
 * before the views are changed, since it captures their current state as the start.
 */
package com.base.library.util;

import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitionUtils {
    public static Builder newBuilder(View rootView) {
        return new Builder(rootView);
    }

    public enum TransitionType {
        /**
         * NONE yields no sub-transition, so such an item only matters for the bounds exclusion.
         */
        FADE, SLIDE_TOP, SLIDE_BOTTOM, SLIDE_LEFT, SLIDE_RIGHT, SCALE, NONE;

        public static TransitionType[] all() {
            // Returns a new array on each call, in declaration order.
            return new TransitionType[]{FADE, SLIDE_TOP, SLIDE_BOTTOM,
                    SLIDE_LEFT, SLIDE_RIGHT, SCALE, NONE};
        }
    }

    public static class Builder {
        /**
         * The lists are only appended to and build reads them each time, so every build includes
         * all items added so far.
         */
        public final List<TransitionItem> items = new ArrayList<>();
        /**
         * Holds Objects so excludeTargets can take Views or Integer view ids; excludeView adds
         * only Views.
         */
        public final List<Object> excludedTargets = new ArrayList<>();
        public Transition.TransitionListener listener;
        /**
         * Given in milliseconds and applied to the whole set.
         */
        public long duration = 250;
        public Interpolator interpolator = new AccelerateDecelerateInterpolator();
        public final View view;

        public Builder(View view) {
            this.view = view;
        }

        public List<TransitionItem> getItems() {
            return items;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder addTransition(View view, TransitionType type) {
            return addTransitionItem(view, type, false);
        }

        public Builder addTransitionItem(View target, TransitionType type, boolean isExcluded) {
            // Null targets are skipped; items get id 0, so the view itself is the target.
            // isExcluded keeps the view out of ChangeBounds only, while its own sub-transition
            // still runs.
            if (target != null) {
                items.add(new TransitionItem(0, target, type, isExcluded));
            }
            return this;
        }

        public Builder excludeView(View view) {
            if (view != null) excludedTargets.add(view);
            return this;
        }

        public Builder setEndListener(Runnable action) {
            // Replaces any earlier listener; only the end callback runs the action, and a null
            // action does nothing.
            this.listener = new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    if (action != null) action.run();
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            };
            return this;
        }

        public void begin() {
            // When no root is found, e.g. for a view with no parent, nothing starts.
            ViewGroup root = getTransitionRoot(view);
            if (root != null) {
                Transition transition = build();
                if (listener != null) transition.addListener(listener);
                TransitionManager.beginDelayedTransition(root, transition);
            }
        }

        public final Transition build() {
            TransitionSet set = new TransitionSet();
            // ORDERING_TOGETHER runs ChangeBounds and every item transition at once, with the
            // shared duration and interpolator.
            set.setOrdering(TransitionSet.ORDERING_TOGETHER);
            set.setDuration(this.duration);
            set.setInterpolator(this.interpolator);

            // Base layout changes
            Transition changeBounds = new ChangeBounds();
            // Apply global exclusions to bounds transition
            excludeTargets(changeBounds);
            // Keep items marked as excluded out of the bounds transition
            for (TransitionItem item : items) {
                // The id branch needs a nonzero targetId, which addTransitionItem never sets.
                if (item.excluded) {
                    if (item.target != null) {
                        changeBounds.excludeTarget(item.target, true);
                    } else if (item.targetId != 0) {
                        changeBounds.excludeTarget(item.targetId, true);
                    }
                }
            }
            set.addTransition(changeBounds);

            // Specific item animations
            for (TransitionItem item : items) {
                Transition sub = createTransition(item.type);
                if (sub != null) {
                    // Targeting keeps each sub-transition on its item's view; an untargeted
                    // transition would apply to every view under the root.
                    if (item.target != null) {
                        sub.addTarget(item.target);
                    } else if (item.targetId != 0) {
                        sub.addTarget(item.targetId);
                    }
                    excludeTargets(sub);
                    set.addTransition(sub);
                }
            }
            // Global exclusions are applied to each child transition and again to the set.
            excludeTargets(set);
            return set;
        }

        public final void excludeTargets(Transition target) {
            for (Object v : excludedTargets) {
                if (v instanceof View) target.excludeTarget((View) v, true);
                else if (v instanceof Integer) target.excludeTarget((Integer) v, true);
            }
        }

        public final Transition createTransition(TransitionType type) {
            // SLIDE_LEFT and SLIDE_RIGHT use START and END, so they swap sides in right-to-left
            // layouts; SCALE maps to ChangeTransform, which animates scale, rotation and
            // translation changes.
            switch (type) {
                case FADE:
                    return new Fade(Fade.IN | Fade.OUT);
                case SLIDE_TOP:
                    return new Slide(Gravity.TOP);
                case SLIDE_BOTTOM:
                    return new Slide(Gravity.BOTTOM);
                case SLIDE_LEFT:
                    return new Slide(Gravity.START);
                case SLIDE_RIGHT:
                    return new Slide(Gravity.END);
                case SCALE:
                    return new android.transition.ChangeTransform();
                case NONE:
                    return null;
                default:
                    return new Fade(Fade.IN | Fade.OUT);
            }
        }
    }

    public static class TransitionItem {
        public int targetId;
        public View target;
        public TransitionType type;
        public boolean excluded;

        public TransitionItem(int targetId, View target, TransitionType type, boolean excluded) {
            // A target view wins over targetId when both are set; excluded only affects
            // ChangeBounds.
            this.targetId = targetId;
            this.target = target;
            this.type = type;
            this.excluded = excluded;
        }
    }

    public static void endTransition(View view) {
        // Uses the same root lookup as begin, so transitions started from the same view end at
        // once.
        ViewGroup root = findTransitionRoot(view);
        TransitionManager.endTransitions(root);
    }

    public static ViewGroup findTransitionRoot(View v) {
        if (v == null) return null;
        // Walk up the parents: a RecyclerView ancestor is returned first,
        // otherwise the top-most ViewGroup that has no parent.
        // If neither is found, the direct parent is used.
        android.view.ViewParent p = v.getParent();
        // E.g. for a view inside a RecyclerView item, the RecyclerView is returned even when other
        // ViewGroups lie above it.
        while (p != null) {
            if (p instanceof androidx.recyclerview.widget.RecyclerView) {
                return (ViewGroup) p;
            }
            if (p instanceof ViewGroup && p.getParent() == null) {
                // top-most ViewGroup without a parent
                return (ViewGroup) p;
            }
            p = p.getParent();
        }
        // fallback to direct parent if no container found
        return v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
    }

    public static ViewGroup getTransitionRoot(View view) {
        // The same lookup, under the name that begin uses.
        return findTransitionRoot(view);
    }
}
