/*
 * Keeps a RecyclerView pinned to its last item as content is added, but holds back once the user
 * scrolls away from the end. The constructor attaches a listener that sets userScrolled on a drag
 * or any upward scroll. shouldScroll then allows auto-scrolling only when userScrolled is false or
 * the last visible item is within three of the end, until clearUserScrolled resets it.
 * scheduleScrollToEnd debounces on the main thread, cancelling any pending run and posting one
 * after delayMs.
 */
package com.zalvarex.travel.util;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用途：实现RecyclerView自动滚动追加内容功能
 */
public class RecyclerAutoScroller {
    public final RecyclerView recyclerView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays true after being set until clearUserScrolled is called.
     */
    public boolean userScrolled = false;
    public Runnable pendingScroll;
    public int delayMs = 50;
    /**
     * Returned as LinearSmoothScroller's milliseconds per pixel, so a larger value scrolls more
     * slowly. At 0.5, a 1000-pixel scroll takes about 500 ms.
     */
    public float speed = 0.5f;

    public RecyclerAutoScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        addScrollListener();
    }

    public void cancelScroll() {
        // Only the most recently scheduled run is tracked, and scheduleScrollToEnd replaces it on
        // each call.
        handler.removeCallbacks(pendingScroll);
    }

    public void detach() {
        cancelScroll();
        // clearOnScrollListeners removes every scroll listener on the RecyclerView, not only the
        // one added by this class.
        recyclerView.clearOnScrollListeners();
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Starting a drag also drops any pending auto-scroll, so it cannot pull the list
                // back to the end mid-gesture.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                    cancelScroll();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // onScrolled fires for any scroll, so an upward scroll made from code also counts
                // as the user scrolling.
                if (dy < 0) {
                    userScrolled = true;
                }
            }
        });
    }

    public final void runScrollToEnd(boolean smooth) {
        scrollToEnd(smooth);
    }

    public final void scrollToEnd(boolean smooth) {
        if (recyclerView.getAdapter() == null) return;

        // The layout manager must be a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (itemCount == 0) return;

        if (shouldScroll(layoutManager,itemCount)) {
            if (smooth) {
                smoothScrollTo(itemCount - 1);
            } else {
                // Offset 0 places the last item at the top edge of the list.
                layoutManager.scrollToPositionWithOffset(itemCount - 1, 0);
            }
        }
    }

    public void clearUserScrolled() {
        userScrolled = false;
    }

    public void scheduleScrollToEnd(boolean smooth) {
        cancelScroll();
        // Repeated calls within delayMs collapse into one scroll that uses the latest smooth flag.
        pendingScroll = () -> runScrollToEnd(smooth);
        handler.postDelayed(pendingScroll, delayMs);
    }

    public void setDelayMs(int delayMs) {
        this.delayMs = delayMs;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public final boolean shouldScroll(LinearLayoutManager llm, int itemCount) {
        int lastVisible = llm.findLastVisibleItemPosition();
        // Example: with 20 items and the last visible at 17, 20−17=3, so it scrolls even after the
        // user has scrolled. At 16 it does not. If findLastVisibleItemPosition returns -1, the
        // difference is larger still, so only the flag allows scrolling.
        return !userScrolled || (itemCount - lastVisible <= 3);
    }

    public final void smoothScrollTo(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                // SNAP_TO_END lines the target item's bottom up with the list's end, so the newest
                // item shows in full.
                return LinearSmoothScroller.SNAP_TO_END;
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return speed;
            }
        };
        scroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(scroller);
    }
}
