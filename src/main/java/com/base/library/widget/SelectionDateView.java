/*
 * Shows a vertically paged calendar, one month per page in a seven-column grid, and lets the user
 * toggle dates inside a start/end range. MonthAdapter derives the page count from startCalendar
 * and endCalendar and gives each page a calendar set to the first of its month. DayOfMonthAdapter
 * turns that calendar into day cells. Tapping an enabled day calls selectionTime, which updates
 * the shared listSelectionDate, rebinds the pager and reports to the listener. Day cells read that
 * same list while binding to set their checked state.
 */
package com.base.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DateUtils;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectionDateView extends FrameLayout {
    TextView tvSunday;
    TextView tvMonday;
    TextView tvTuesday;
    TextView tvWednesday;
    TextView tvThursday;
    TextView tvFriday;
    TextView tvSaturday;
    ViewPager2 vpDate;
    View layoutWeek;
    //选择日期数量
    int selectionCount = 1;
    /**
     * Holds dates as "yyyy.MM.dd" strings, the format built when day cells bind, so a string
     * passed in any other format is stored but never shows as checked.
     */
    List<String> listSelectionDate;
    OnSelectionListener onSelectionListener;
    Calendar startCalendar;
    Calendar endCalendar;

    /**
     * Empties the selection and redraws the pages without calling onSelectionListener.
     */
    public void ClearSelectionDate() {
        listSelectionDate.clear();
        vpDate.getAdapter().notifyDataSetChanged();
    }

    /**
     * 选择日期时监听
     */
    public interface OnSelectionListener {
        /**
         * Both callbacks receive the live selection list, not a copy, after the change has already
         * been applied.
         */
        void onSelection(List<String> listSelectionDate, String date);

        void onRemoveSelection(List<String> listSelectionDate, String date);
    }

    public SelectionDateView(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectionDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectionDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SelectionDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The default range runs from the current moment to the same moment one year later;
     * setStartEndDate replaces it.
     */
    public void init() {
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 1);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_date_selection, this);
        tvSunday = findViewById(R.id.tvSunday);
        tvMonday = findViewById(R.id.tvMonday);
        tvTuesday = findViewById(R.id.tvTuesday);
        tvWednesday = findViewById(R.id.tvWednesday);
        tvThursday = findViewById(R.id.tvThursday);
        tvFriday = findViewById(R.id.tvFriday);
        tvSaturday = findViewById(R.id.tvSaturday);
        vpDate = view.findViewById(R.id.vpDate);
        layoutWeek = view.findViewById(R.id.layoutWeek);
        // Pages move vertically, one month at a time.
        vpDate.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vpDate.setAdapter(new MonthAdapter());
        listSelectionDate = new ArrayList<>();
    }

    private void selectionTime(String date) {
        //如果包含则删除，不包含则添加
        if (listSelectionDate.contains(date)) {
            listSelectionDate.remove(date);
            vpDate.getAdapter().notifyDataSetChanged();
            if (onSelectionListener != null) {
                onSelectionListener.onRemoveSelection(listSelectionDate, date);
            }
        } else {
            // With a limit of one, a new tap replaces the current date, so the view acts as a
            // single-choice picker.
            if (listSelectionDate.size() >= selectionCount && selectionCount == 1) {
                listSelectionDate.clear();
                listSelectionDate.add(date);
                vpDate.getAdapter().notifyDataSetChanged();
                if (onSelectionListener != null) {
                    onSelectionListener.onSelection(listSelectionDate, date);
                }
            } else if (listSelectionDate.size() >= selectionCount) {
                ToastUtils.showToastIfNotEmpty(getContext(), "" + selectionCount + "");
            } else {
                listSelectionDate.add(date);
                vpDate.getAdapter().notifyDataSetChanged();
                if (onSelectionListener != null) {
                    onSelectionListener.onSelection(listSelectionDate, date);
                }
            }
        }
    }

    /**
     * 设置月份adapter
     */
    public class MonthAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

        @Override
        public int getItemCount() {
            // Counts calendar months from start to end, both inclusive; for example, a start in
            // March and an end in March of the next year gives 1*12 + 0 + 1 = 13 pages.
            return (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12 + (endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH) + 1);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            Calendar calendar = Calendar.getInstance();
            // Works on a copy so paging never moves startCalendar, which day cells also compare
            // against.
            calendar.setTime(startCalendar.getTime());
            calendar.add(Calendar.MONTH, position);
            calendar.set(Calendar.DATE, 1);//设置为1号
            ((DayOfMonthAdapter) holder.getViewOfType(R.id.rvDayOfMonth, RecyclerView.class).getAdapter()).setMonthCalendar(calendar);
            ((DayOfMonthAdapter) holder.getViewOfType(R.id.rvDayOfMonth, RecyclerView.class).getAdapter()).notifyDataSetChanged();
            holder.getViewOfType(R.id.tvYearAndMonth, TextView.class).setText(calendar.get(Calendar.YEAR) + "" + DateUtils.toChineseNumeral(calendar.get(Calendar.MONTH) + 1) + "");
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DefaultViewHolder holder = new DefaultViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_date_selection_item, parent, false));
            RecyclerView rvDayOfMonth = (RecyclerView) holder.getView(R.id.rvDayOfMonth);
            // Seven columns give one row per week, and vertical scrolling is disabled so the grid
            // never scrolls on its own and leaves vertical gestures to the pager.
            rvDayOfMonth.setLayoutManager(new GridLayoutManager(getContext(), 7) {
                @Override
                public boolean canScrollVertically() { //禁止滚动
                    return false;
                }
            });
            // Each page owns one DayOfMonthAdapter, which onBindViewHolder later casts back and
            // fills with that page's month.
            rvDayOfMonth.setAdapter(new DayOfMonthAdapter());
            rvDayOfMonth.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 2dp below every day cell.
                    outRect.bottom = DensityUtil.dp2px(getContext(), 2.0F);
                }
            });
            return holder;
        }
    }

    /**
     * 设置每月天数adapter
     */
    public class DayOfMonthAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        /**
         * Stays null until setMonthCalendar is called; until then the grid has no cells.
         */
        Calendar monthCalendar;

        @Override
        public int getItemCount() {
            if (monthCalendar == null) {
                return 0;
            }
            //获取月天数+一号位置
            return monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + monthCalendar.get(Calendar.DAY_OF_WEEK);
        }

        public void setMonthCalendar(Calendar monthCalendar) {
            this.monthCalendar = monthCalendar;
            // This changes the caller's calendar in place; MonthAdapter passes a fresh instance on
            // every bind.
            this.monthCalendar.set(Calendar.DATE, 1);
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            // Equals the number of blank leading cells, which matches the Sunday-first column
            // order of the week header.
            int dayOfMonthFirstPosition = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;
            Calendar dataCalendar = Calendar.getInstance();
            dataCalendar.setTimeInMillis(monthCalendar.getTimeInMillis());
            // Cell position minus the blank count gives the day offset from the 1st. With 3
            // blanks, position 0 becomes two days before the 1st and position 3 becomes the 1st.
            dataCalendar.add(Calendar.DAY_OF_YEAR, position - dayOfMonthFirstPosition);
            //天数
            int dayOfMonth = dataCalendar.get(Calendar.DAY_OF_MONTH);
            //判断是不是同一年，同一月
            if (dataCalendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && dataCalendar.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH)) {
                // This string is the key used both for the checked state and for toggling in
                // selectionTime.
                String date = DateUtils.formatMillis(dataCalendar.getTimeInMillis(), "yyyy.MM.dd");
                //设置选中状态
                holder.getViewOfType(R.id.tvDay, CheckedTextView.class).setChecked(listSelectionDate.contains(date));
                //设置日期天
                holder.getViewOfType(R.id.tvDay, TextView.class).setText("" + dayOfMonth);
                //设置可见
                holder.getViewOfType(R.id.tvDay, TextView.class).setVisibility(VISIBLE);
                //清除复用时留下的初始日期背景
                holder.getViewOfType(R.id.tvDay, TextView.class).setBackground(null);
                //判断是否在可选范围，才设置点击事件
                int startCompareResult = DateUtils.compareDay(startCalendar.getTimeInMillis(), dataCalendar.getTimeInMillis());
                //endCompareResult>=0时可选
                long endCompareResult = DateUtils.daysBetween(dataCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                // Either comparison coming out negative greys the day and drops any listener left
                // by a recycled cell, so the day cannot be tapped.
                if (startCompareResult < 0 || endCompareResult < 0) {
                    //不在可选范围内的日期
                    holder.getViewOfType(R.id.tvDay, TextView.class).setTextColor(Color.parseColor("#CCCCCC"));
                    TextView tvDay = holder.getViewOfType(R.id.tvDay, TextView.class);
                    tvDay.setOnClickListener(null);
                } else if (startCompareResult == 0) {
                    //设置初始日期背景
                    holder.getViewOfType(R.id.tvDay, TextView.class).setBackgroundResource(R.drawable.bg_date_selection_day_init);
                    holder.getViewOfType(R.id.tvDay, TextView.class).setTextColor(getResources().getColorStateList(R.color.white, null));
                    holder.getViewOfType(R.id.tvDay, TextView.class).setOnClickListener(null);
                } else {
                    // The colour state list lets the checked state set above change the text
                    // colour.
                    holder.getViewOfType(R.id.tvDay, TextView.class).setTextColor(getResources().getColorStateList(R.color.selector_date_selection_day_text_color, null));
                    //设置可点击事件
                    TextView tvDay = holder.getViewOfType(R.id.tvDay, TextView.class);
                    // The lambda captures this cell's date string, so a recycled cell gets a new
                    // listener on every bind.
                    tvDay.setOnClickListener(v -> {
                        selectionTime(date);
                    });
                }
            } else {
                //设置日期天为空
                holder.getViewOfType(R.id.tvDay, TextView.class).setText("");
                //设置不可见
                holder.getViewOfType(R.id.tvDay, TextView.class).setVisibility(GONE);
            }
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_date_selection_item_day, parent, false));
        }
    }

    /**
     * 选择或取消选择日期
     */
    public void setSelectionDate(String date) {
        // Follows the same toggle rules as a tap, including the limit and the listener callbacks.
        selectionTime(date);
    }

    /**
     * 设置startCalendar和endCalendar
     */
    public void setStartEndDate(Calendar startCalendar, Calendar endCalendar) {
        // The adapters read these fields only when they count and bind, so the range shown changes
        // once the pager is rebound, for example by a later selection change or
        // ClearSelectionDate.
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener) {
        this.onSelectionListener = onSelectionListener;
    }
}
