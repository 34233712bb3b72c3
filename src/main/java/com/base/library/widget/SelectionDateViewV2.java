/*
 * A vertically paged calendar from which the user picks a date range between startCalendar and
 * endCalendar. MonthAdapter gives one page per month, and each page holds a seven-column grid fed
 * by a DayOfMonthAdapter that pads blank cells before day 1. The selection is kept as two
 * "yyyy.MM.dd" strings shared by all pages. A day click goes through handleDateClick, which
 * updates those strings, rebinds every page through the pager adapter, and reports the new range
 * to the listener.
 */
package com.base.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DateUtils;

import app.ui.DensityUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/***
 * 日期选择器
 */
public class SelectionDateViewV2 extends FrameLayout {
    //日历开始结束
    Calendar startCalendar, endCalendar;
    /**
     * Selected range endpoints as "yyyy.MM.dd" strings, where empty or null means not chosen;
     * cells match them by string equality, so any other format never highlights a day.
     */
    private String mStartDateStr, mEndDateStr;
    OnSelectionListener onSelectionListener;

    ViewPager2 vpDate;
    TextView tvSunday, tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday;
    View layoutWeek;

    public SelectionDateViewV2(@NonNull Context context) {
        super(context);
        init();
    }


    public SelectionDateViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * By default the range runs from now to one year later, which MonthAdapter turns into 13 month
     * pages (12 * 1 + 0 + 1).
     */
    public void init() {
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 1);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_date_selection, this);
        tvSunday = findViewById(R.id.tvSunday);
        tvMonday = findViewById(R.id.tvMonday);
        tvTuesday = findViewById(R.id.tvTuesday);
        tvWednesday = findViewById(R.id.tvWednesday);
        tvThursday = findViewById(R.id.tvThursday);
        tvFriday = findViewById(R.id.tvFriday);
        tvSaturday = findViewById(R.id.tvSaturday);

        vpDate = rootView.findViewById(R.id.vpDate);
        layoutWeek = rootView.findViewById(R.id.layoutWeek);
        // Pages are swiped vertically, and an offscreen limit of 1 keeps the months next to the
        // visible one bound as well.
        vpDate.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vpDate.setOffscreenPageLimit(1);
        vpDate.setAdapter(new MonthAdapter());
    }

    /***
     * 设置时间范围
     * @param startCalendar 开始时间
     * @param endCalendar 结束时间
     */
    public void setStartEndDate(Calendar startCalendar, Calendar endCalendar) {
        // The calendars are stored as given and read on every count and bind; nothing is refreshed
        // here, so new bounds show once the pager next counts or binds.
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
    }

    public class MonthAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

        @Override
        public int getItemCount() {
            int startYear = startCalendar.get(Calendar.YEAR);
            int endYear = endCalendar.get(Calendar.YEAR);

            int startMonth = startCalendar.get(Calendar.MONTH);
            int endMonth = endCalendar.get(Calendar.MONTH);

            // MONTH is zero-based, but only the difference matters: a start in November (10) and
            // an end in the next year's February (1) give 12 + (1 - 10) + 1 = 4 pages, November
            // through February.
            return ((endYear - startYear) * 12) + (endMonth - startMonth) + 1;
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DefaultViewHolder holder = new DefaultViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_date_selection_item, parent, false));
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rvDayOfMonth);
            // Grid scrolling is disabled so that vertical swipes reach the ViewPager2 instead of
            // the month grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Each month page gets its own day adapter once; onBindViewHolder later reuses it with
            // a new month.
            DayOfMonthAdapter adapter = new DayOfMonthAdapter();
            recyclerView.setAdapter(adapter);
            // Change animations are turned off because every click rebinds all cells through
            // notifyDataSetChanged, which would otherwise animate each cell.
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            // A fresh calendar is built per bind so that startCalendar is never mutated. Months
            // are added before day 1 is set, because Calendar clamps the day when the month is
            // shorter (a 31st plus one month lands on the month's last day), and setting day 1
            // afterwards still yields the first of the target month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startCalendar.getTime());
            calendar.add(Calendar.MONTH, position);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            RecyclerView recyclerView = holder.getViewOfType(R.id.rvDayOfMonth, RecyclerView.class);
            DayOfMonthAdapter adapter = (DayOfMonthAdapter) recyclerView.getAdapter();
            adapter.setMonthCalendar(calendar);
            adapter.notifyDataSetChanged();

            // The header shows the year and the month as a Chinese numeral; 1 is added because
            // MONTH is zero-based.
            holder.<TextView>getViewOfType(R.id.tvYearAndMonth, TextView.class)
                .setText(calendar.get(Calendar.YEAR) + "年" + DateUtils.toChineseNumeral(calendar.get(Calendar.MONTH) + 1) + "月");
        }
    }

    public class DayOfMonthAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        Calendar monthCalendar;

        @Override
        public int getItemCount() {
            if (monthCalendar == null)
                return 0;
            // DAY_OF_WEEK counts Sunday as 1, so DAY_OF_WEEK - 1 blank cells come first and column
            // 0 is Sunday. For a 30-day month starting on Wednesday (4), the grid has 30 + 3 = 33
            // cells.
            return monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        }

        public void setMonthCalendar(Calendar monthCalendar) {
            this.monthCalendar = monthCalendar;
            // This forces day 1 on the given calendar, so that both the count and the bind offsets
            // are measured from the first of the month.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            int firstDayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK);
            //当前展示的这天的日历
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTimeInMillis(monthCalendar.getTimeInMillis());
            // Position p maps to day 1 shifted by p - firstDayOfWeek + 1. With a Wednesday start
            // (4), position 0 becomes three days before the 1st, which is hidden, and position 3
            // becomes the 1st.
            dayCalendar.add(Calendar.DAY_OF_YEAR, position - firstDayOfWeek + 1);

            int dayOfMonth = dayCalendar.get(Calendar.DAY_OF_MONTH);
            TextView tvDay = holder.getViewOfType(R.id.tvDay, TextView.class);
            //范围内选中天数背景
            View vRangeBg = holder.getView(R.id.vRangeBg);
            //非当月
            if (dayCalendar.get(Calendar.YEAR) != monthCalendar.get(Calendar.YEAR) ||
                dayCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH)) {
                // Padding cells are blanked and made unclickable. Every branch sets every property
                // because recycled holders keep the previous day's state.
                tvDay.setText("");
                tvDay.setVisibility(INVISIBLE);
                vRangeBg.setVisibility(INVISIBLE);
                tvDay.setOnClickListener(null);
            } else {
                String dateStr = DateUtils.formatMillis(dayCalendar.getTimeInMillis(), "yyyy.MM.dd");
                tvDay.setText(String.valueOf(dayOfMonth));
                tvDay.setVisibility(VISIBLE);

                // Both results compare the day against the view's allowed bounds, and the day is
                // clickable only when both are zero or more.
                int resultStart = DateUtils.compareDay(startCalendar.getTimeInMillis(), dayCalendar.getTimeInMillis());
                long resultEnd = DateUtils.daysBetween(dayCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                //在指定的日期内
                if (resultStart >= 0 && resultEnd >= 0) {
                    tvDay.setOnClickListener(v -> onDayClicked(dateStr, v));
                    renderSelectionState(tvDay, vRangeBg, dateStr, dayCalendar);
                } else {
                    // Days outside the allowed bounds show grey, with no background and no click.
                    tvDay.setTextColor(Color.parseColor("#CCCCCC"));
                    tvDay.setBackgroundResource(0);
                    tvDay.setOnClickListener(null);

                    vRangeBg.setVisibility(INVISIBLE);
                }
            }
        }

        private void onDayClicked(String dateStr, View item) {
            // Day clicks are handled by the outer view, because the selection strings are shared
            // across all month pages.
            handleDateClick(dateStr);
        }

        /***
         * 每个item的样式 - 选中状态的渲染
         * @param dateStr
         */
        private void renderSelectionState(TextView tvDay, View vRangeBg, String dateStr, Calendar calendar) {
            // Styling is reset first, so that a recycled cell loses any earlier endpoint or range
            // look.
            tvDay.setBackgroundResource(0);
            tvDay.setTextColor(getResources().getColorStateList(R.color.selector_date_selection_day_text_color, null));
            vRangeBg.setVisibility(INVISIBLE);

            boolean isStartDate = !TextUtils.isEmpty(mStartDateStr) && mStartDateStr.equals(dateStr);
            boolean isEndDate = !TextUtils.isEmpty(mEndDateStr) && mEndDateStr.equals(dateStr);

            // An endpoint gets the filled background and white text. Its range strip shows only
            // once both ends are set, so a lone start has no strip.
            if (isStartDate || isEndDate) {
                tvDay.setBackgroundResource(R.drawable.bg_date_selection_day_init);
                tvDay.setTextColor(Color.WHITE);

                if (!TextUtils.isEmpty(mStartDateStr) && !TextUtils.isEmpty(mEndDateStr)) {
                    vRangeBg.setVisibility(VISIBLE);
                } else vRangeBg.setVisibility(INVISIBLE);

            } else {
                // isInRange excludes the endpoints, so only the days strictly between them reach
                // this branch and get the range strip.
                if (isInRange(dateStr)) {
                    tvDay.setBackgroundResource(0);
                    tvDay.setTextColor(getResources().getColorStateList(R.color.selector_date_selection_day_text_color, null));

                    vRangeBg.setVisibility(VISIBLE);
                }
            }
        }


        private void setRangeBgMargin(View vRangeBg, boolean isStartDate, boolean isEndDate) {
            // The start side is inset on the left and the end side on the right by 20dp, and every
            // case is inset 5dp top and bottom.
            FrameLayout.LayoutParams rangeBgParam = (LayoutParams) vRangeBg.getLayoutParams();
            int redColor = DensityUtil.dp2px(getContext(), 5.0F);
            int topAndBottom = DensityUtil.dp2px(getContext(), 20.0F);
            if (isStartDate) {
                rangeBgParam.setMargins(topAndBottom, redColor, 0, redColor);
            } else if (isEndDate) {
                rangeBgParam.setMargins(0, redColor, topAndBottom, redColor);
            } else rangeBgParam.setMargins(0, redColor, 0, redColor);
            vRangeBg.setLayoutParams(rangeBgParam);
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_date_selection_item_day, parent, false));
        }
    }

    /**
     * With no start, or with a complete range, a click starts a new range and clears the end. With
     * only a start, an earlier click swaps so that the earlier day becomes the start, and a later
     * click becomes the end. Clicking the start again changes nothing. For example, with a start
     * on the 10th, a click on the 5th makes the range the 5th to the 10th.
     */
    private void handleDateClick(String dateStr) {
        if (TextUtils.isEmpty(mStartDateStr) ||
            (!TextUtils.isEmpty(mStartDateStr) && !TextUtils.isEmpty(mEndDateStr))) {
            mStartDateStr = dateStr;
            mEndDateStr = "";

        } else {
            // 如果已选择开始但未选择结束
            Date startDate = DateUtils.parseDateStrict(mStartDateStr, "yyyy.MM.dd");
            Date clickedDate = DateUtils.parseDateStrict(dateStr, "yyyy.MM.dd");
            // If either string fails to parse, the selection is left unchanged.
            if (clickedDate != null && startDate != null) {
                if (clickedDate.before(startDate)) {
                    mEndDateStr = mStartDateStr; // 点早于开始日期，交换
                    mStartDateStr = dateStr;
                } else if (!clickedDate.equals(startDate)) mEndDateStr = dateStr;
            }
        }
        // Rebinding the month pages rebinds each page's day adapter, which restyles every visible
        // day.
        if (vpDate.getAdapter() != null) {
            vpDate.getAdapter().notifyDataSetChanged();
        }

        // The listener is called after every click, even when nothing changed; while only a start
        // is chosen, the end is empty.
        if (onSelectionListener != null)
            onSelectionListener.onRangeSelected(mStartDateStr, mEndDateStr);
    }

    private boolean isInRange(String dateStr) {
        if (TextUtils.isEmpty(mStartDateStr) || TextUtils.isEmpty(mEndDateStr)) {
            return false;
        }
        Date start = DateUtils.parseDateStrict(mStartDateStr, "yyyy.MM.dd");
        Date end = DateUtils.parseDateStrict(mEndDateStr, "yyyy.MM.dd");
        Date current = DateUtils.parseDateStrict(dateStr, "yyyy.MM.dd");

        // The comparison is strict, so both endpoints and any unparseable string give false.
        return start != null && end != null && current != null &&
                current.after(start) && current.before(end);
    }

    /**
     * This clears the selection and redraws, without calling the listener.
     */
    public void ClearSelectionDate() {
        mStartDateStr = "";
        mEndDateStr = "";
        if (vpDate.getAdapter() != null) {
            vpDate.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The strings are stored as given, with no order or format check and no listener call; only
     * "yyyy.MM.dd" values match cells.
     */
    public void setSelectionDate(String startDate, String endDate) {
        mStartDateStr = startDate;
        mEndDateStr = endDate;
        if (vpDate.getAdapter() != null) {
            vpDate.getAdapter().notifyDataSetChanged();
        }
    }

    public String getStartDate() {
        return mStartDateStr;
    }

    public String getEndDate() {
        return mEndDateStr;
    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener) {
        this.onSelectionListener = onSelectionListener;
    }

    /**
     * Only onRangeSelected is called by this view; the two default methods do nothing unless
     * overridden.
     */
    public interface OnSelectionListener {
        void onRangeSelected(String startDate, String endDate);

        default void onSelection(List<String> dateList, String indicate) { }

        default void onRemoveSelection(List<String> removeDateList, String indicate) { }
    }


}
