/*
 * Shrinks the activity's main content view while the soft keyboard covers part of the window, and
 * restores it afterwards. The constructor hooks a global layout listener onto the first child of
 * the content frame. On each layout pass the listener records the starting height once, then
 * adjustLayoutHeight compares the visible window frame with the root view height and rewrites the
 * child's layout height.
 */
package com.base.library.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时调整内容视图高度
 */
public class KeyboardHeightAdjuster {
    public boolean needsLayout = true;
    public View contentView;
    public int originalHeight;
    public FrameLayout.LayoutParams layoutParams;
    public int lastVisibleHeight;
    public int bottomOffset = 0;

    public KeyboardHeightAdjuster(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first layout pass captures originalHeight, which is the size restored
                // when the keyboard hides.
                if (needsLayout) {
                    originalHeight = contentView.getHeight();
                    needsLayout = false;
                }
                adjustLayoutHeight();
            }
        });
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The instance is not stored; the listener registered on the view tree keeps it reachable.
     */
    public static void attach(Activity activity) {
        new KeyboardHeightAdjuster(activity);
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public final void adjustLayoutHeight() {
        int visibleHeight = getVisibleHeight();
        // Skips unchanged frames, which also stops the layout pass started by requestLayout below
        // from adjusting again.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int rootViewHeight = contentView.getRootView().getHeight();
        int keyboardHeight = rootViewHeight - visibleHeight;
        int heightDifference = rootViewHeight / 4;

        // 软键盘弹出，rootViewHeight-keyboardHeight+bottomOffset 变小
        if (keyboardHeight > heightDifference) {
            layoutParams.height = rootViewHeight - keyboardHeight + bottomOffset;
        } else {
            layoutParams.height = originalHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }
}
