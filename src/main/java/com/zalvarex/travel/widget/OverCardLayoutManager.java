/*
 * Lays out RecyclerView items as a centred stack of visibleCount cards, with each card behind the
 * front one smaller and raised. onLayoutChildren builds the stack from position. moveToNext and
 * moveToPrevious animate a slide value between swipeStart and swipeRange, which applyCardTransform
 * turns into scale, offset and fade, and for the front card into an arc-shaped swing out or back
 * in. Adapter positions cycle modulo cycleLength, and the animations reuse the recycler saved
 * during layout.
 */
package com.zalvarex.travel.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.util.LogUtils;

public class OverCardLayoutManager extends RecyclerView.LayoutManager {
    public Context context;
    public RecyclerView.Recycler recycler;
    public RecyclerView recyclerView;

    public OverCardLayoutManager(Context context) {
        this.context = context;
        //15dp
        stackOffset = -(int) (15 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
    }

    public boolean isAnimating = false;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // No relayout while a forward slide runs, so the stack is not rebuilt under the animation.
        if (isAnimating) return;
        LogUtils.debugWithTag("OverCardLayoutManager", "onLayoutChildren--------------------------" + "isAnimating=" + isAnimating);
        // Only the first recycler is kept; the animations later use it to add and recycle cards
        // outside layout passes.
        if (recycler != null && this.recycler == null) {
            this.recycler = recycler;
        }

        //首先回收掉所有的View
        detachAndScrapAttachedViews(recycler);
        // Each card is inserted at child index 0, beneath the ones added before it, so the last
        // child is the front card and the child at count-1-i has depth i. With position 3 the
        // adapter positions are 3, 4, 0 and 1.
        for (int i = 0; i < visibleCount; i++) {
            View view = addAndLayoutView(recycler, (position + i) % cycleLength, true);
            // At slide 0 the deepest card gets alpha 0, so only visibleCount - 1 cards show at
            // rest.
            applyCardTransform(view, i, 0);
        }
    }

    public int position = 0;
    public ValueAnimator nextAnimator;

    public void moveToNext() {
        // A slide still running is finished first, so each call removes one card and moves
        // position on once.
        if (nextAnimator != null && nextAnimator.isRunning()) nextAnimator.end();
        if (getChildCount() == 0) return;
        isAnimating = true;
        LogUtils.debugWithTag("OverCardLayoutManager", "next()---------------------------");
        int localPosition = position + 1;
        if (localPosition > cycleLength)
            localPosition %= cycleLength;
        final int targetPosition = localPosition;
        // The second card from the end sits just behind the front card and is the one about to
        // move forward.
        View topView = getChildAt(getChildCount() - 1 - 1);
        if (topView instanceof OverCardLayout) {
            ((OverCardLayout) topView).notifyForegroundReady();
        }

        int from = swipeStart;
        int to = swipeRange;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        nextAnimator = valueAnimator;
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        // On each frame, the child i places from the end gets depth i, so the front card swings
        // out while the others grow and move forward.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                float slide = (float) animation.getAnimatedValue();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(getChildCount() - 1 - i);
                    transformCard(OverCardLayoutManager.this, child, i, slide);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                LogUtils.debugWithTag("OverCardLayoutManager", "next----onAnimationEnd-----------------------");
                isAnimating = false;
                // The front card is still the last child here, so it is removed and handed back to
                // the recycler.
                position = targetPosition;
                View lastRemovedView = getChildAt(getChildCount() - 1);
                if (recycler != null) {
                    removeAndRecycleView(lastRemovedView, recycler);
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                isAnimating = false;
                position = targetPosition;
                View lastRemovedView = getChildAt(getChildCount() - 1);
                if (recycler != null) {
                    removeAndRecycleView(lastRemovedView, recycler);
                }
                LogUtils.debugWithTag("OverCardLayoutManager", "next----onAnimationCancel-----------------------");
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        LogUtils.debugWithTag("OverCardLayoutManager", "next----valueAnimator.start()-----------------------");
        valueAnimator.start();
    }

    public void moveToPrevious() {
        // The child check also means layout has already run, so the saved recycler used below is
        // set.
        if (getChildCount() == 0) return;
        LogUtils.debugWithTag("OverCardLayoutManager", "previous()---------------------------");
        // Steps back one position and wraps below 0: position 0 with cycleLength 5 becomes 4.
        position = position - 1;
        if (position < 0)
            position = position + cycleLength;
        // Appended as the last child so it is drawn on top; it swings in as slide runs from
        // swipeRange back to swipeStart.
        View view = addAndLayoutView(recycler, position, false);
        if (view instanceof OverCardLayout) {
            ((OverCardLayout) view).notifyForegroundReady();
        }

        int from = swipeRange;
        int to = swipeStart;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                float slide = (float) animation.getAnimatedValue();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(getChildCount() - 1 - i);
                    transformCard(OverCardLayoutManager.this, child, i, slide);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Child 0 is the deepest card; removing it keeps the stack at its earlier size.
                View lastRemovedView = getChildAt(0);
                if (recycler != null) {
                    removeAndRecycleView(lastRemovedView, recycler);
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                View lastRemovedView = getChildAt(0);
                if (recycler != null) {
                    removeAndRecycleView(lastRemovedView, recycler);
                }
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * 使最顶部的卡片状态更新
     */
    public void refreshTopCard() {
        if (getChildCount() == 0) return;
        LogUtils.debugWithTag("OverCardLayoutManager", "refreshLatestData---------------------------");
        View topView = getChildAt(getChildCount() - 1);
        if (topView instanceof OverCardLayout) {
            ((OverCardLayout) topView).notifyForegroundReady();
        }
    }

    /**
     * 这个方法是核心调度方法 对卡片的各种属性进行处理
     *
     * @param view  要处理的子view
     * @param order 每个View的相对位置
     * @param slide 滑动的距离
     */
    public static void transformCard(OverCardLayoutManager layoutManager, View view, int order, float slide) {
        layoutManager.applyCardTransform(view, order, slide);
    }

    public final void applyCardTransform(View view, int order, float slide) {
        // Fraction from 0 at rest to 1 at the end of a move.
        float percent = slide / swipeRange;

        //按层级缩小,随滑动进度放大
        float scale = 1 - order * scaleStep + scaleStep * percent;
        if (scale < 1 - scaleStep * (visibleCount - 2))
            scale = 1 - scaleStep * (visibleCount - 2);
        view.setScaleX(scale);
        view.setScaleY(scale);

        //按层级偏移,随滑动进度上移
        float translationY = stackOffset * order - stackOffset * percent;
        if (translationY < stackOffset * (visibleCount - 2))
            translationY = stackOffset * (visibleCount - 2);
        view.setTranslationY(translationY);
        // Cleared on every call because the same view changes depth as cards are added and
        // removed.
        view.setTranslationX(0);
        view.setRotation(0);
        view.setAlpha(1);

        // The deepest card's alpha follows percent, so it stays hidden at rest and fades in as the
        // front card leaves.
        if (order == 0) {
            //operate infront view
            view.setRotation(slide);

            // The front card swings on a circle whose radius is six times the distance from its
            // centre to the bottom of the view, moving sin(slide) times r sideways and r times (1
            // - cos(slide)) down. A 400 px card at top 200 in a 1000 px view gives r 3600; at
            // slide 30 it shifts 1800 px right and about 482 px down.
            int offset = (getHeight() - view.getTop() - view.getHeight() / 2);
            int alpha = offset * 6;
            //让原生View也能产生抛物线
            double radian = Math.cos(Math.toRadians(90 - slide)) * alpha;
            int offsetX = (int) radian;
            int offsetY = (int) (alpha * Math.sin(Math.toRadians(90 - slide)));
            view.setTranslationX(offsetX);
            view.setTranslationY(alpha - offsetY);
        } else if (order == visibleCount - 1) {
            //根据滑动的位置为最下面的View渐显
            view.setAlpha(percent);
        }

        if (view instanceof OverCardLayout) {
            // Listeners get 1 for the front card, the slide fraction for the card behind it, and 0
            // for the rest.
            float progress = 0.0f;
            if (order == 0) {
                progress = 1.0f;
            } else if (order == 1) {
                progress = percent;
            }
            ((OverCardLayout) view).notifyForegroundMove(progress);
        }
    }

    /**
     * Sets the front index for the next onLayoutChildren and returns it; the current children are
     * not rearranged.
     */
    public static int setPosition(final OverCardLayoutManager layoutManager, final int position) {
        layoutManager.position = position;
        return position;
    }

    /**
     * 放置View
     */
    public View addAndLayoutView(RecyclerView.Recycler recycler, int localPosition, boolean isBottom) {
        View view = recycler.getViewForPosition(localPosition);
        // Index 0 is drawn first, beneath the others; appending draws the card on top.
        if (isBottom) {
            addView(view, 0);
        } else {
            addView(view);
        }
        //第一次进来layout
        measureChildWithMargins(view, 0, 0);//这一步可能不需要
        // Centres the card: in a view 1080 px wide, a card 800 px wide gets left 140 and right
        // 940.
        int width = getWidth() - getDecoratedMeasuredWidth(view);
        int height = getHeight() - getDecoratedMeasuredHeight(view);
        layoutDecoratedWithMargins(view, width / 2, height / 2, width / 2 + getDecoratedMeasuredWidth(view),
                height / 2 + getDecoratedMeasuredHeight(view));
        return view;
    }

    @Override
    public void onScrollStateChanged(final int state) {
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollHorizontallyBy(final int dx, final RecyclerView.Recycler recycler,
                                    final RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView,
                                       final RecyclerView.State state,
                                       final int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    // 控制visible卡片的个数
    public static int visibleCount = 4;
    // 控制每个层叠卡片之间的偏移量
    public static int stackOffset;
    // 卡片的缩放比例
    public static float scaleStep = 0.05f;
    //卡片出场范围
    public int swipeRange = 30;
    /**
     * Slide runs between this value and swipeRange, and it is also the front card's rotation in
     * degrees, so a move ends at a 30 degree tilt.
     */
    public int swipeStart = 0;
    /**
     * Computed once when the class loads, so a later change to visibleCount does not update it.
     */
    public static int cycleLength = visibleCount + 1;
}
