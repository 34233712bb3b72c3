/*
 * Frame layout wrapping a ViewPager that can scroll endlessly over pages from a LoopPageAdapter.
 * In loop mode the inner Adapter reports two extra pages: position 0 shows the last real page and
 * count + 1 shows the first. When scrolling settles on either copy, onPageScrollStateChanged jumps
 * to the matching real page without animation. getCurrentItem, setCurrentItem and the forwarded
 * listener callbacks translate between inner positions and real indices. After the data changes,
 * notifyDataSetChanged must be called so the pager rebuilds and starts on the first real page.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    Adapter adapter;
    LoopPageAdapter loopPageAdapter;
    /**
     * isLoop only allows looping; isNowLoop decides whether the current data actually loops.
     */
    boolean isLoop = true;
    boolean isOnePageLoop = false;

    public int LOOP_PAGE_NUM = 0;

    public LoopViewPager(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The pager gets a generated id and fills this layout. This view listens to its page changes
     * and forwards them to its own listeners with real indices.
     */
    public void init(Context context) {
        viewPager = new CustomViewPager(context);
        viewPager.setId(generateViewId());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        adapter = new Adapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);
    }

    List<OnLoopPageChangeListener> listOnPageListener;

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void addOnPageChangeListener(OnLoopPageChangeListener onPageChangeListener) {
        if (listOnPageListener == null) {
            listOnPageListener = new ArrayList<>();
        }
        listOnPageListener.add(onPageChangeListener);
    }

    public void removeOnPageChangeListener(OnLoopPageChangeListener onPageChangeListener) {
        if (listOnPageListener != null) {
            listOnPageListener.remove(onPageChangeListener);
        }
    }

    /**
     * Maps the inner position back to a real index. With 3 real pages the inner count is 5: inner
     * 0 gives 2, inner 4 gives 0, and inner 1 to 3 give 0 to 2.
     */
    public int getCurrentItem() {
        if (loopPageAdapter == null || loopPageAdapter.getCount() == 0)
            return 0;

        int ret = viewPager.getCurrentItem();
        if (isNowLoop()) {
            if (ret == 0) {
                // 第一页（左边的克隆页面）
                return loopPageAdapter.getCount() - 1;
            } else if (ret == adapter.getCount() - 1) {
                // 最后一页（右边的克隆页面）
                return 0;
            }
            // 正常页面，返回真实索引
            ret -= 1;
        }
        return ret;
    }

    /**
     * Looping needs an adapter with at least one page and isLoop set; a single page loops only
     * when isOnePageLoop is true.
     */
    public boolean isNowLoop() {
        if (loopPageAdapter != null && loopPageAdapter.getCount() > 0) {
            if (!isLoop) {
                return false;
            }
            if (loopPageAdapter.getCount() == 1) {
                return isOnePageLoop;
            }
            return true;
        }
        return false;
    }

    public class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (loopPageAdapter == null) {
                return 0;
            }
            int ret = loopPageAdapter.getCount();
            if (isNowLoop()) {
                // Two extra slots for the copies at both ends.
                ret = ret + 2;
            }

            return ret;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate its pages on each
            // notifyDataSetChanged, so changes in the data or in loop mode are picked up.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            // The removed view is handed back to loopPageAdapter.destroyItem after it leaves the
            // container.
            loopPageAdapter.destroyItem(view);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Copies are built by loopPageAdapter.getView with the real index, so the same index
            // can be asked for twice. With 2 real pages, inner 0 and inner 2 both show index 1 and
            // can be alive together.
            int realPosition = getRealPosition(position);
            View view = loopPageAdapter.getView(realPosition);
            container.addView(view);

            return view;
        }
    }

    private int getRealPosition(int position) {

        if (!isNowLoop()) {
            return position;
        }

        // Same mapping as getCurrentItem, used when creating pages and for listener positions:
        // with count 3, inner 4 is real 0.
        int lastPos = loopPageAdapter.getCount();

        if (position == 0) {
            return lastPos - 1;
        } else if (position == lastPos + 1) {
            return 0;
        } else {
            return position - 1;
        }
    }


    /**
     * Positions outside 0 to count − 1 are ignored; in loop mode, real index n lives at inner
     * position n + 1.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (loopPageAdapter == null || position < 0 || position >= loopPageAdapter.getCount())
            return;
        if (isNowLoop()) {
            viewPager.setCurrentItem(position + 1, smoothScroll);
        } else {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    public void setLoopPageAdapter(LoopViewPager.LoopPageAdapter adapter) {
        loopPageAdapter = adapter;
        notifyDataSetChanged();
    }


    /**
     * 跳转到下一页
     */
    public void nextItem() {
        // Moves the inner index forward by one. From the last real page this lands on the copy of
        // the first page, which onPageScrollStateChanged then swaps for the real first page.
        if (adapter.getCount() <= 1)
            return;
        int item = viewPager.getCurrentItem();
        item++;
        viewPager.setCurrentItem(item, true);
    }
    //自動翻页

    boolean isOpenAutoChangePage;
    Runnable runAutoChangePage;
    /**
     * Delay between automatic page changes, in milliseconds.
     */
    int autoChangeTimeMillis = 3000;//3秒后自動翻页

    public void stopAutoChangePage() {
        if (runAutoChangePage != null) {
            removeCallbacks(runAutoChangePage);
        }
        isOpenAutoChangePage = false;
    }


    /**
     * Removing any pending post before posting again keeps a single advance queued. The runnable
     * does not repost itself: each run advances once, and the next one is scheduled when scrolling
     * goes idle.
     */
    public void startAutoChangePage() {
        isOpenAutoChangePage = true;
        if (runAutoChangePage != null) {
            removeCallbacks(runAutoChangePage);
        } else {
            runAutoChangePage = new Runnable() {
                @Override
                public void run() {
                    if (isOpenAutoChangePage) {
                        nextItem();
                    }
                }
            };
        }
        postDelayed(runAutoChangePage, autoChangeTimeMillis);
    }

    /**
     * 刷新数据，如需刷新数据后使用循环列表，请一定要调用此方法
     */
    public void notifyDataSetChanged() {
        // Jumping to inner 1 without animation puts a looping pager on the first real page,
        // discarding the earlier position.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (isNowLoop()) {
                viewPager.setCurrentItem(1, false);
            }
        }
        // Restarting the timer makes the full delay count from the refresh.
        if(isOpenAutoChangePage){
            startAutoChangePage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Example with 3 real pages: settling on inner 0 jumps to inner 3, the real last page, and
        // settling on inner 4 jumps to inner 1, the real first page.
        if (state == ViewPager.SCROLL_STATE_IDLE && isNowLoop()) {
            // 页面切换完成时（无论是滑动还是代码跳转）都要处理循环
            int currentItem = viewPager.getCurrentItem();
            int realCount = loopPageAdapter.getCount();
            if (currentItem == 0) {
                // 切换到第一页（左边克隆页），立即跳转到倒数第二页（真实的最后一页）
                viewPager.setCurrentItem(realCount, false);
            } else if (currentItem == realCount + 1) {
                // 切换到最后一页（右边克隆页），立即跳转到第二页（真实的第一页）
                viewPager.setCurrentItem(1, false);
            }
        }
        // Dragging cancels the queued advance. Because each automatic advance runs only once, the
        // idle case here is what schedules the next one.
        if (isOpenAutoChangePage) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    // 开始拖動时，暂停
                    removeCallbacks(runAutoChangePage);
                    break;
                }
                case ViewPager.SCROLL_STATE_IDLE: {
                    // 停止滑动时，继续
                    startAutoChangePage();
                    break;
                }
            }
        }
        if (listOnPageListener != null) {
            for (OnLoopPageChangeListener onPageChangeListener : listOnPageListener) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listOnPageListener != null) {
            // Listeners see real indices, so a copy and its real page report the same index.
            int realPosition = getRealPosition(position);
            for (OnLoopPageChangeListener onPageChangeListener : listOnPageListener) {
                onPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listOnPageListener != null) {
            int realPosition = getRealPosition(position);
            for (OnLoopPageChangeListener onPageChangeListener : listOnPageListener) {
                onPageChangeListener.onPageSelected(realPosition);
            }
        }
    }


    public interface LoopPageAdapter {
        int getCount();

        View getView(int position);

        void destroyItem(View view);
    }

    public interface OnLoopPageChangeListener extends ViewPager.OnPageChangeListener {

    }


    // 设置 padding
    public void setPagePadding(int left, int top, int right, int bottom) {
        // 设置 ViewPager 的 padding
        viewPager.setPadding(left, top, right, bottom);
        // 设置剪切模式，使 padding 区域也能显示内容
        viewPager.setClipToPadding(false);
    }

    public void setPageMargin(int marginPixels) {
        viewPager.setPageMargin(marginPixels);
    }
}
