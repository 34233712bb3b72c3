/*
 * ViewPager whose page-change animations run slower or faster by a whole-number factor, by
 * replacing the pager's private mScroller with a Scroller subclass that multiplies each requested
 * duration. postInitViewPager runs from both constructors and finds ViewPager's mScroller field
 * and Scroller's mInterpolator field. It uses HiddenApiBypass on API levels P through
 * VANILLA_ICE_CREAM and plain reflection below P, then installs a new scroller that reuses the
 * interpolator. setScrollDurationFactor forwards to the scroller kept in this class's scroller
 * field.
 */
package com.base.library.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

public class CustomViewPager extends ViewPager {
    private ScrollerCustomDuration scroller = null;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        postInitViewPager();
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager() {
        // This first scroller exists so its default interpolator can be read when building the
        // scroller that gets installed.
        this.scroller = new ScrollerCustomDuration(this.getContext());
        Field mScroller = null;
        Field mInterpolator = null;
        int version = Build.VERSION.SDK_INT;
        // Above VANILLA_ICE_CREAM neither branch runs, both fields stay null, and the pager keeps
        // its own scroller.
        if (version >= Build.VERSION_CODES.P && version <= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Fields are found by name in the list HiddenApiBypass returns; if a name is absent,
            // the field stays null and the swap below is skipped.
            List<Field> declaredFields = HiddenApiBypass.getInstanceFields(ViewPager.class);
            for (Field field : declaredFields) {
                boolean isScrollerField = "mScroller".equals(field.getName());
                if (isScrollerField) {
                    mScroller = field;
                    break;
                }
            }
            List<Field> scrollerFields = HiddenApiBypass.getInstanceFields(Scroller.class);
            for (Field field : scrollerFields) {
                boolean isInterpolatorField = "mInterpolator".equals(field.getName());
                if (isInterpolatorField) {
                    mInterpolator = field;
                    break;
                }
            }
        } else if (version < Build.VERSION_CODES.P) {
            try {
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mInterpolator = Scroller.class.getDeclaredField("mInterpolator");
                mInterpolator.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // Below P, a missing field stops construction with an unchecked exception.
                throw new RuntimeException(e);
            }
        }

        if (mScroller != null && mInterpolator != null) {
            mScroller.setAccessible(true);
            mInterpolator.setAccessible(true);
            try {
                // The interpolator is read from the first scroller, then a second scroller built
                // with it replaces both the pager's mScroller and this class's scroller field, so
                // later factor changes reach the scroller the pager actually uses.
                mScroller.set(this,
                        scroller = new ScrollerCustomDuration(this.getContext(),
                                (Interpolator) mInterpolator.get(scroller)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * The new factor applies to scrolls started after this call; a scroll already running keeps
     * its duration.
     */
    public void setScrollDurationFactor(int factor) {
        if (scroller != null) {
            scroller.setScrollDurationFactor(factor);
        }
    }

    //通过自定义 Scroller，可以优化 ViewPager 的滑动体验，使其更适应特定场景或用户需求。
    public class ScrollerCustomDuration extends Scroller {
        /**
         * The default factor of 2 doubles every scroll, for example a 250 ms page snap runs for
         * 500 ms; a factor of 1 keeps the pager's own timing.
         */
        private int scrollDurationFactor = 2;

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }


        public void setScrollDurationFactor(int scrollDurationFactor) {
            this.scrollDurationFactor = scrollDurationFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            //startX和startY：滑动的起始点坐标。
            //dx和dy：水平和垂直方向的滑动距离。
            //duration：原始的滑动时间。
            //在实际调用父类的startScroll方法时，传递的是 duration * scrollDurationFactor，这意味着滑动时间被扩大了scrollDurationFactor倍
            super.startScroll(startX, startY, dx, dy, duration * scrollDurationFactor);
        }
    }
}
