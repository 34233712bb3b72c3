/*
 * Bottom sheet behavior for an expanded sheet. Upward nested scrolls are first turned into an
 * upward translation of the view with scrollOutViewId and every later sibling; only once that view
 * has moved by its full measured height is the rest of the scroll passed on. Downward scrolls
 * bring it back, but only after the scrolling target has reached its top. onLayoutChild looks the
 * view up and records its height on each layout. A callback registered once resets the offset
 * whenever the sheet leaves the expanded state.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.base.library.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 联动 BottomSheet Behavior
 * 实现BottomSheet展开时向上滑动，顶部View完全滑出后列表再滚动的联动效果
 *
 * @param <V> BottomSheet对应的View类型
 */
public class LinkageBottomSheetBehavior<V extends View> extends FixedBottomSheetBehavior<V> {

    /**
     * 顶部需要滑出的View的ID
     * 当BottomSheet展开状态下向上滑动时，该View会先滑出屏幕
     */
    private int scrollOutViewId = View.NO_ID;

    /**
     * 顶部View的最大可滑动距离（像素）
     */
    private int maxScrollDistance = 0;

    /**
     * 当前已滑动的距离
     */
    private int currentScrollOffset = 0;

    /**
     * 顶部需要滑出的View
     */
    private View scrollOutView;

    /**
     * 标记是否已添加 callback
     */
    private boolean isCallbackAdded = false;

    public LinkageBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Without attrs the id stays NO_ID, scrollOutView is never found, and every nested
        // pre-scroll goes straight to the parent class.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkageBottomSheetBehavior);
            // 获取需要滑出的View的ID
            scrollOutViewId = a.getResourceId(
                R.styleable.LinkageBottomSheetBehavior_behavior_scrollOutViewId, 
                View.NO_ID
            );
            a.recycle();
        }
    }

    /**
     * 通过平移来隐藏/显示顶部View
     */
    private void applyTranslation(@NonNull ViewGroup container) {
        if (scrollOutView == null) {
            return;
        }
        
        // translationY = -currentScrollOffset 表示向上平移 offset 距离
        float translationY = -currentScrollOffset;
        
        // 遍历需要隐藏的view以及后面所有兄弟View
        boolean needSetTranslation = false;
        // Only direct children of container are checked. Translation starts at the first child
        // whose id matches and applies to it and every child after it, so the siblings below move
        // up together with it.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getId() == scrollOutViewId) {
                needSetTranslation = true;
            }
            
            if (needSetTranslation) {
                child.setTranslationY(translationY);
            }
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        
        // 获取顶部View并计算最大滑动距离
        if (scrollOutViewId != View.NO_ID) {
            // 在 child 中查找对应的 View
            scrollOutView = child.findViewById(scrollOutViewId);
            
            if (scrollOutView != null) {
                // The full measured height is the most the view can be shifted, which moves it
                // completely out of its slot.
                maxScrollDistance = scrollOutView.getMeasuredHeight();
            }
        }
        
        // 只在第一次添加 callback
        if (!isCallbackAdded) {
            // The callback reads and resets currentScrollOffset on this instance, so any exit from
            // EXPANDED, by drag or by code, puts the translated views back.
            addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // 离开展开状态时，重置顶部View到原位
                    // 只有在展开状态（STATE_EXPANDED）时才保持滑出状态
                    if (newState != STATE_EXPANDED && currentScrollOffset > 0) {
                        // 重置顶部View位置
                        currentScrollOffset = 0;
                        applyTranslation((ViewGroup) bottomSheet);
                    }
                }

                // onSlide does nothing; only state changes matter for the translation.
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // slideOffset: -1.0 到 1.0
                    // -1.0: 完全隐藏
                    // 0.0: 折叠状态
                    // 1.0: 完全展开
                }
            });
            isCallbackAdded = true;
        }
        
        return result;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull V child,
                                  @NonNull View target,
                                  int dx, int dy,
                                  @NonNull int[] consumed,
                                  int type) {
        // 只在展开状态下处理这个逻辑
        if (getState() != STATE_EXPANDED) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            return;
        }

        // 如果顶部View未找到或不存在，直接传递给父类处理（实现折叠弹窗逻辑）
        if (scrollOutView == null) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            return;
        }

        // 剩余未消费的距离
        int scrollY = dy;
        
        // 向上滑动（dy > 0）：先隐藏顶部View
        if (dy > 0 && currentScrollOffset < maxScrollDistance) {
            // 计算可以滑动的距离
            int availableHeight = maxScrollDistance - currentScrollOffset;
            // Example: maxScrollDistance 120, offset 100 and dy 50 give scrollDistance 20 and a
            // new offset of 120. consumed[1] grows by 20, and the remaining 30 goes to the parent
            // class.
            int scrollDistance = Math.min(scrollY, availableHeight);
            
            currentScrollOffset += scrollDistance;
            // 应用容器平移
            applyTranslation((ViewGroup) child);
            
            // consumed[1] tells the nested scrolling child how much of dy was used here, so that
            // amount is not scrolled a second time.
            consumed[1] += scrollDistance;
            scrollY -= scrollDistance;
        }
        // 向下滑动（dy < 0）：先显示顶部View，到顶后再折叠
        else if (dy < 0) {
            // 如果列表可以继续向下滚动，优先滚动列表
            if (!target.canScrollVertically(-1) && currentScrollOffset > 0) {
                // 列表已到顶，继续向下滑动显示顶部View
                int scrollDistance = Math.max(scrollY, -currentScrollOffset);
                currentScrollOffset += scrollDistance;
                // 应用容器平移
                applyTranslation((ViewGroup) child);
                
                consumed[1] += scrollDistance;
                scrollY -= scrollDistance;
            }
        }
        
        // 如果还有剩余的滚动距离，传递给父类处理
        if (scrollY != 0) {
            // The parent class receives only the leftover dy, together with the consumed array
            // that already holds this method's share.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, scrollY, consumed, type);
        }
    }
}
