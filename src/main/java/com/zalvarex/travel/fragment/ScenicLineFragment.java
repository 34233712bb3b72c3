/*
 * Shows one scenic route as a list: a description header row, then one row per route point, with
 * an instructions panel above it that folds open and shut. Launch arguments fill the view model.
 * If no line data came with them, initViewData shows a loading state and asks the view model to
 * load it, and detailResult then drives refreshLineView to pick the empty, error or success state
 * and redraw. Row count and row types come from the view model's point list, lineType and
 * getDisplayCount. bindItem then sends each row to its binder, taking one off the position for the
 * header. Taps are handed to the host through the two listener interfaces, while delete and edit
 * go to the view model or open CustomizeScenicRouteActivity.
 */
package com.zalvarex.travel.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicLineBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineDescriptionBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineEntranceAndExitBinding;
import com.zalvarex.travel.activity.CustomizeScenicRouteActivity;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.viewModel.ScenicLineVM;

import anim.AnimationEndAdapter;
import com.zalvarex.module.unimp.BR;
import app.scenic.config.BusKeys;
import span.SpanUtil;
import app.ui.DensityUtil;
import app.ui.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区路线详情
 */
public class ScenicLineFragment extends BaseListFragment {

    /**
     * Assigned in initView from getBinding(), so it is null before that call.
     */
    public TravelFragmentScenicLineBinding binding;
    /**
     * Obtained in initView; initData and initListener write and read its fields, so they rely on
     * initView having run first.
     */
    public ScenicLineVM viewModel;

    /**
     * Optional; the delete-result and edit paths check it for null, so with no listener those
     * notifications are dropped, though editing still opens the customize screen.
     */
    public OnChangeLineListener changeLineListener;
    /**
     * Optional; every call site checks for null, so without a listener the navigate and point taps
     * do nothing.
     */
    public OnSelectLineListener selectLineListener;

    /**
     * Read from the "isAutoInstructions" argument; when true and the line is a favorite,
     * initViewData opens the instructions panel once.
     */
    public boolean autoInstructions = false;

    /**
     * Android recreates fragments through a public no-argument constructor, so state must arrive
     * through arguments rather than constructor parameters.
     */
    public ScenicLineFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_scenic_line;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Argument keys do not match field names one to one: "lineId" goes to lineGroup and
        // "lineName" to selectedLineId. With no arguments the view model keeps its defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.scenicId = bundle.getString("scenicId");
            viewModel.lineGroup = bundle.getString("lineId");
            viewModel.selectedLineId = bundle.getString("lineName");
            viewModel.lineData = bundle.getParcelable("scenicLine");
            viewModel.lineType = bundle.getString("lineType");
            this.autoInstructions = bundle.getBoolean("isAutoInstructions", false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.instructionsTitleView.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                //说明标题被点击了
                toggleDescription(binding.instructionsTextLayout.getVisibility() == View.GONE);
            }
        });
        binding.selfButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                if (selectLineListener != null) {
                    // Both navigation buttons pass the whole line data; the flag is false for
                    // self-guided and true for the tour-guide button.
                    selectLineListener.onNavigateRequested(viewModel.lineData, false);
                }
            }
        });
        binding.tourGuideButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                if (selectLineListener != null) {
                    selectLineListener.onNavigateRequested(viewModel.lineData, true);
                }
            }
        });
        // Both observers are bound to this fragment's lifecycle, so results arriving after
        // destruction are not delivered.
        viewModel.detailResult.observe(this, this::refreshLineView);
        viewModel.collectResult.observe(this, this::handleLineChangeResult);
        // The bus key is built from lineGroup and lineType as they are right now, so initData must
        // have filled them before this runs; any post reloads details with status flag false,
        // unlike loadData which passes true.
        LiveDataBus.getInstance().observe(BusKeys.scenicLineDetailsKey(viewModel.lineGroup, viewModel.lineType), this, new Observer() {
            @Override
            public void onChanged(Object o) {
                viewModel.loadLineDetailByStatus(false);
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        binding = (TravelFragmentScenicLineBinding) getBinding();
        viewModel = getViewModel(ScenicLineVM.class);
        String textOne = binding.instructionsTextOne.getText().toString();
        String textTwo = binding.instructionsTextTwo.getText().toString();
        SpannableString spannableString = new SpannableString(textOne);
        // The first instruction text gets a keyword span with an empty keyword, and the second
        // colors its bracketed keyword in the main color.
        SpanUtil.setKeywordColor(spannableString, activity.getColor(com.base.library.R.color.mainColor), "");
        binding.instructionsTextOne.setText(spannableString);
        SpannableString sB = new SpannableString(textTwo);
        SpanUtil.setKeywordColor(sB, activity.getColor(com.base.library.R.color.mainColor), "【自助游览】");
        binding.instructionsTextTwo.setText(sB);
    }

    @Override
    public void initViewData(View view) {
        super.initViewData(view);
        // Two start paths: with no line data the page waits in a loading state for detailResult;
        // with data passed in, the point list is built locally and the list is shown at once.
        if (viewModel.lineData == null) {
            showLoadingCallback();
            viewModel.loadLineDetail();
        } else {
            viewModel.buildCoordinateList();
            refreshList();
            // The tour-guide button is shown only when stepTag equals 1, the same rule
            // refreshLineView applies after a load.
            binding.tourGuideButton.setVisibility(viewModel.lineData.stepTag == 1 ? View.VISIBLE : View.GONE);
        }
        // performClick goes through the same listener as a user tap, so the panel opens with the
        // usual animation; saveLineGroup is then called with the same group.
        if (autoInstructions && viewModel.isLineFavorite(viewModel.lineGroup)) {
            binding.instructionsTitleView.performClick();
            viewModel.saveLineGroup(viewModel.lineGroup);
        }
    }

    @Override
    public void loadData(boolean isStart) {
        super.loadData(isStart);
        // Passes true, while bus-triggered reloads in initListener pass false.
        viewModel.loadLineDetailByStatus(true);
    }

    /**
     * The rows come from the view model's stop list, which is built when the line loads.
     */
    public void refreshList() {
        notifyDataChanged();
    }

    /**
     * 刷新路线信息
     */
    private void refreshLineView(IResultData dataState) {
        // A missing line or an empty lineCoorGaode list counts as no content; a successful request
        // then shows the empty page, a failed one the network error page.
        if (viewModel.lineData == null || StringUtils.isEmptyList(viewModel.lineData.lineCoorGaode)) {
            if (dataState.isSuccess()) {
                showEmptyCallback();
            } else {
                showNetworkError();
            }
        } else {
            binding.tourGuideButton.setVisibility(viewModel.lineData.stepTag == 1 ? View.VISIBLE : View.GONE);
            showSuccessCallback();
            refreshList();
        }
    }

    @Override
    public int getListItemCount() {
        // Row count always includes the header. Null points give 1 row. Line type "2" with 5
        // points gives 6. Other types with a display count below 3 give 2, the header plus one
        // no-data row, and with a display count of 4 and 5 points they give 6.
        if (viewModel.coordinateItems == null) {
            return 1;
        }
        if ("2".equals(viewModel.lineType)) {
            return viewModel.coordinateItems.size() + 1;
        } else {
            if (viewModel.getDisplayCount() < 3) {
                return 2;
            }
            return viewModel.coordinateItems.size() + 1;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Types 0 to 3 are description, point, entrance or exit, and no-data rows; any other type
        // falls back to the entrance or exit layout.
        if (viewType == 0) {
            return R.layout.travel_item_fragment_scenic_line_description;
        } else if (viewType == 1) {
            return R.layout.travel_item_fragment_scenic_line;
        } else if (viewType == 2) {
            return R.layout.travel_item_fragment_scenic_line_entrance_and_exit;
        } else if (viewType == 3) {
            return R.layout.travel_item_fragment_scenic_line_no_data;
        } else {
            return R.layout.travel_item_fragment_scenic_line_entrance_and_exit;
        }
    }

    @Override
    public int getListItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Must agree with getListItemCount: when that returns 2, position 1 lands in the else
        // branch as type 3 and never indexes the point list. Otherwise mark 1 makes a point row
        // and any other mark an entrance or exit row.
        if ("2".equals(viewModel.lineType) || viewModel.getDisplayCount() > 2) {
            ScenicLineItem scenicBean = viewModel.getCoordinates().get(position - 1);
            if (scenicBean.mark != 1) {
                return 2;
            } else return 1;
        } else {
            return 3;
        }
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        // Type 3 rows have no binder because the no-data layout needs no data; positions are
        // shifted down by one to skip the header.
        int viewType = getListItemViewType(position);
        if (viewType == 0) {
            bindDescriptionItem(holder, (TravelItemFragmentScenicLineDescriptionBinding) binding);
        } else if (viewType == 1) {
            bindLineItem(holder, position - 1, binding);
        } else if (viewType == 2) {
            bindEntranceExitItem(holder, position - 1, binding);
        }
    }

    public final void bindDescriptionItem(DefaultViewHolder holder, TravelItemFragmentScenicLineDescriptionBinding binding) {
        binding.setVariable(BR.model, viewModel.lineData);
        binding.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button shows the loading dialog and sends requestLineAction;
                // its result comes back on collectResult into handleLineChangeResult, which closes
                // the dialog.
                DialogUtils.showDialog(activity, "", "", "", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            showLoadingDialog();
                            viewModel.requestLineAction(viewModel.lineGroup);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        binding.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑路线
                openCustomizeRoute();
                if (changeLineListener != null) {
                    changeLineListener.onCustomizeRequested(viewModel.lineGroup);
                }
            }
        });
        // The duration text is the tour time followed by a count part; the count part is filled
        // only for line type "2" with a count above zero.
        String lineTime = "";
        if (viewModel.lineData != null) {
            lineTime = viewModel.lineData.getTourTime();
        }
        String pepoleConut = "";
        if (viewModel.getLineCount() > 0 && "2".equals(viewModel.lineType)) {
            pepoleConut = String.format("", TextUtils.isEmpty(lineTime) ? "" : "", viewModel.getLineCount());
        }
        String history = lineTime + pepoleConut;
        if (!TextUtils.isEmpty(history)) {
            SpannableString spannableString = new SpannableString(history);
            if (!TextUtils.isEmpty(pepoleConut)) {
                String hoursUnit = viewModel.lineData.getTourTimeHonures();
                int start = -1;
                // The hours unit is searched for inside lineTime, and if found it is colored and
                // bolded at that offset in the combined text.
                if (!TextUtils.isEmpty(hoursUnit) && !TextUtils.isEmpty(lineTime)) {
                    start = lineTime.indexOf(hoursUnit);
                }
                if (start >= 0) {
                    SpanUtil.setForegroundColor(spannableString, activity.getColor(com.base.library.R.color.mainColor), start, start + hoursUnit.length());
                    SpanUtil.setSpan(spannableString, start, start + hoursUnit.length(), new StyleSpan(Typeface.BOLD));
                }
                String count = String.valueOf(viewModel.getLineCount());
                // The combined text is lineTime then pepoleConut, so the count's index inside
                // pepoleConut is shifted by lineTime's length; with a 6-char lineTime and "12" at
                // index 3 of pepoleConut, the span covers 9 to 11.
                int countStart = lineTime.length() + pepoleConut.indexOf(count);
                SpanUtil.setForegroundColor(spannableString, activity.getColor(com.base.library.R.color.mainColor), countStart, countStart + count.length());
                SpanUtil.setSpan(spannableString, countStart, countStart + count.length(), new StyleSpan(Typeface.BOLD));
            }
            binding.tvDuration.setText(spannableString);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.tvDurationText.setVisibility(View.VISIBLE);
        } else {
            // With no duration text, both views are hidden if there is no line, no description, or
            // any of the three description fields is filled. Only when a description exists with
            // all three empty is tvDuration left visible with empty text.
            if (viewModel.lineData == null || viewModel.lineData.lineDescription == null || (!TextUtils.isEmpty(viewModel.lineData.lineDescription.suitablePopulation) || !TextUtils.isEmpty(viewModel.lineData.lineDescription.scenicSpot) || !TextUtils.isEmpty(viewModel.lineData.lineDescription.remark))) {
                binding.tvDuration.setVisibility(View.GONE);
                binding.tvDurationText.setVisibility(View.GONE);
            } else {
                binding.tvDurationText.setVisibility(View.GONE);
                binding.tvDuration.setVisibility(View.VISIBLE);
                binding.tvDuration.setText("");
            }
        }
        // Delete is offered only for line type "2".
        binding.layoutDelete.setVisibility("2".equals(viewModel.lineType) ? View.VISIBLE : View.GONE);
    }

    public final void bindEntranceExitItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        TravelItemFragmentScenicLineEntranceAndExitBinding entranceAndExitBinding = (TravelItemFragmentScenicLineEntranceAndExitBinding) binding;
        ScenicLineItem scenicBean;
        // The position is already an index into the point list; bindItem removed the header
        // offset.
        scenicBean = viewModel.getCoordinates().get(position);
        // An entrance (mark 3) with no name shows a fixed "start from current location" label;
        // other rows are formatted from the name, with null treated as empty.
        if (scenicBean.mark == 3 && TextUtils.isEmpty(scenicBean.scenicName)) {
            entranceAndExitBinding.tvEntranceAndExit.setText("从当前位置出发");
        } else if (scenicBean.mark == 3) {
            entranceAndExitBinding.tvEntranceAndExit.setText(String.format("", scenicBean.scenicName));
        } else {
            entranceAndExitBinding.tvEntranceAndExit.setText(String.format("", scenicBean.scenicName == null ? "" : scenicBean.scenicName));
        }
    }

    public final void bindLineItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        TravelItemFragmentScenicLineBinding scenicBinding = (TravelItemFragmentScenicLineBinding) binding;
        ScenicLineItem scenicBean = viewModel.getCoordinates().get(position);
        scenicBinding.setVariable(BR.model, scenicBean);
        // The divider above a point row is hidden for the first list entry, and for index 1 when
        // index 0 is an entrance. For [entrance, A, B], A has no divider and B shows one.
        if (position == 0) {
            scenicBinding.viewInterval.setVisibility(View.GONE);
        } else if (position == 1 && viewModel.getCoordinates().get(position - 1).mark == 3) {
            scenicBinding.viewInterval.setVisibility(View.GONE);
        } else {
            scenicBinding.viewInterval.setVisibility(View.VISIBLE);
        }
        scenicBinding.tvNavigation.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The point's scenicId is passed as both the item id and the scenic id, with a
                // LatLng built from the point's latitude and longitude.
                if (selectLineListener != null)
                    selectLineListener.onScenicClicked(scenicBean.scenicId, scenicBean.scenicId, new LatLng(scenicBean.getlatitude(), scenicBean.getLongitude()));
            }
        });
    }

    /**
     * 打开自定义的路线
     */
    public void openCustomizeRoute() {
        List<String> listScenic = new ArrayList<>();
        String entranceId = null, exitId = null;
        // Ids are sorted by mark: 4 is the exit, 3 the entrance, 1 an ordinary point. With several
        // entries of the same mark, the last one wins.
        for (ScenicLineItem scenic : viewModel.coordinateItems == null ? new ArrayList<ScenicLineItem>() : viewModel.coordinateItems) {
            if (scenic.mark == 4) {
                exitId = scenic.scenicId;
            } else if (scenic.mark == 3) {
                entranceId = scenic.scenicId;
            } else if (scenic.mark == 1) {
                listScenic.add(scenic.scenicId);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("scenicId", viewModel.scenicId);
        if ("2".equals(viewModel.lineType))
            bundle.putString("lineId", viewModel.lineGroup);
        if (exitId != null) {
            bundle.putString("exitLineId", exitId);
            // Exit then entrance are each inserted at index 0, so the final order is entrance,
            // exit, then points; [E(3), A(1), B(1), X(4)] becomes [E, X, A, B].
            listScenic.add(0, exitId);
        }
        if (entranceId != null) {
            bundle.putString("entranceId", entranceId);
            listScenic.add(0, entranceId);
        }
        if (!StringUtils.isEmptyList(listScenic)) {
            // The list was built as an ArrayList, so the cast holds; the key is omitted when there
            // are no ids.
            bundle.putStringArrayList("listScenicId", (ArrayList<String>) listScenic);
        }

        RouteHelper.startActivity(getActivity(), CustomizeScenicRouteActivity.class, bundle);
        // Zero transition resources turn off the activity switch animation.
        getActivity().overridePendingTransition(0, 0);
    }

    private void handleLineChangeResult(IResultData dataState) {
        // The loading dialog from the delete confirmation is closed on any result; the listener is
        // told only on success.
        dismissLoadingDialog();
        if (dataState.isSuccess() && changeLineListener != null) {
            changeLineListener.onLineChanged(viewModel.lineGroup);
        }
    }

    public void setOnChangeLineListener(OnChangeLineListener changeLineListener) {
        this.changeLineListener = changeLineListener;
    }

    public void setOnSelectLineListener(OnSelectLineListener selectLineListener) {
        this.selectLineListener = selectLineListener;
    }

    public void toggleDescription(boolean expand) {
        // The target height is worked out before visibility changes, so collapsing animates from
        // the panel's current full height.
        int targetHeight = getDescriptionHeight();
        if (expand) {
            binding.instructionsTitleView.setTintColor(activity.getColor(com.base.library.R.color.mainColor));
            // 调用此方法才能刷新显示，确保切换后能实时更新。
            binding.instructionsTitleView.invalidate();
            // The panel must be visible before the height animation starts, or growing from 0
            // would not be seen; collapsing hides it only when its animation ends.
            binding.instructionsTextLayout.setVisibility(View.VISIBLE);
            animateDescriptionHeight(0, targetHeight);
        } else {
            binding.instructionsTitleView.setTintColor(activity.getColor(com.base.library.R.color.text_color_hint));
            // 调用此方法才能刷新显示，确保切换后能实时更新。
            binding.instructionsTitleView.invalidate();
            animateDescriptionHeight(targetHeight, 0);
        }
    }

    public final int getDescriptionHeight() {
        // Before first layout the height reads 0. The container is then measured at its measured
        // width, or the screen width minus 20dp, with unbounded height. 100dp is used if that
        // still yields 0, and 20dp is always added: 300px at density 3 gives 360.
        int height = binding.instructionsTextContainer.getHeight();
        if (height == 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(binding.instructionsTextContainer.getMeasuredWidth() > 0 ? binding.instructionsTextContainer.getMeasuredWidth() : getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(activity, 20), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            binding.instructionsTextContainer.measure(widthSpec, heightSpec);
            height = binding.instructionsTextContainer.getMeasuredHeight();
        }
        if (height == 0) {
            height = DensityUtil.dp2px(activity, 100);
        }
        return height + DensityUtil.dp2px(activity, 20);
    }

    public final void animateDescriptionHeight(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(this::applyAnimatedHeight);
        animator.setDuration(300).start();
        // Only collapses get an end listener, which sets the panel to GONE once its height has
        // reached 0 so it stops taking space.
        if (to == 0) {
            animator.addListener(new AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.instructionsTextLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    public final void applyAnimatedHeight(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // The animated Integer is written into the layout params each frame, and requestLayout
        // makes the new height take effect.
        binding.instructionsTextLayout.getLayoutParams().height = (int) value;
        binding.instructionsTextLayout.requestLayout();
    }

    /**
     * onLineChanged fires after a successful line action from the delete dialog;
     * onCustomizeRequested fires after the customize screen is launched.
     */
    public interface OnChangeLineListener {
        void onLineChanged(String lineId);

        void onCustomizeRequested(String lineId);
    }

    /**
     * onScenicClicked comes from a point row's navigation view; onNavigateRequested comes from the
     * self-guided and tour-guide buttons.
     */
    public interface OnSelectLineListener {
        void onScenicClicked(String itemId, String scenicId, LatLng latLng);

        void onNavigateRequested(ScenicLineData data, boolean isTourGuide);
    }
}
