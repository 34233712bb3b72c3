/*
 * Runs a trip-planning form. The user picks free or self-driving mode, start, end and intermediate
 * cities, a day count, must-visit scenic spots and a theme, then submits. Choices come back from
 * picker activities and dialogs and are written into RoutePlanningVM, and LiveData observers keep
 * the labels in step. Submitting first opens a streaming connection through RoutePlanningSSEUtil
 * and asks the view model for a plan only once that connection reports success; a successful plan
 * resets the form and opens the AI result screen. initListener reads both viewModel, set in
 * initData, and binding, set in initView, so both must already have run.
 */
package com.zalvarex.travel.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalvarex.module.unimp.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.base.YXBaseFragment;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentRoutePlanningBinding;
import com.zalvarex.travel.activity.ItineraryActivity;
import com.zalvarex.travel.activity.RoutePlanningAIActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.activity.SelectCityActivity;
import com.zalvarex.travel.dialog.SelectScenicDialog;
import com.zalvarex.travel.util.RoutePlanningSSEUtil;
import com.zalvarex.travel.viewModel.RoutePlanningVM;

import app.ui.DensityUtil;
import app.tour.TourEvent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tarvel/RoutePlanningFragment")
@PageTracking(event = TourEvent.EVENT_PAGE_TRIP_PLANNING)
public class RoutePlanningFragment extends YXBaseFragment {

    /**
     * Assigned in initView from getBinding; every view this class touches is reached through it.
     */
    public TravelFragmentRoutePlanningBinding binding;
    /**
     * Holds the form state shared by the click handlers, the launcher callbacks, the dialogs and
     * the LiveData observers.
     */
    public RoutePlanningVM viewModel;
    /**
     * Kept so that a new mode switch can cancel an animation that is still running before building
     * the next one.
     */
    public AnimatorSet transportAnimatorSet;
    /**
     * Kept for the same reason as transportAnimatorSet, but for the advanced-options panel.
     */
    public AnimatorSet advancedAnimatorSet;
    /**
     * The three launchers are registered in initData, and each one's callback writes its result
     * into viewModel.
     */
    public ActivityResultLauncher startCityLauncher;
    public ActivityResultLauncher endCityLauncher;
    public ActivityResultLauncher channelLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_route_planning;
    }

    @Override
    public void initData(Bundle bundle) {
        viewModel = getViewModel(RoutePlanningVM.class);
        // Prefills the departure with the located city when one is known; otherwise start keeps
        // whatever the view model already held.
        if (LocationLD.getInstance().getValue() != null && LocationLD.getInstance().getValue().getCity() != null) {
            viewModel.start.set(LocationLD.getInstance().getValue().getCity());
        }
        // On RESULT_OK the "city" extra is written both to the view model and to the start label;
        // on any other result code nothing changes.
        startCityLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String city = result.getData().getStringExtra("city");
                    viewModel.start.set(city);
                    binding.baseLayout.tvStartAddress.setText(city);
                }
            }
        });
        endCityLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String city = result.getData().getStringExtra("city");
                    // The destination goes through setEnd rather than a direct set, unlike the
                    // start city.
                    viewModel.setEnd(city);
                    binding.baseLayout.tvEndAddress.setText(city);
                }
            }
        });
        channelLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Replaces the whole intermediate-city list with "selectList"; the label is
                    // refreshed by the pathway observer added in initListener.
                    viewModel.setPathway(result.getData().getParcelableArrayListExtra("selectList"));
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Only delegates to the base class.
        super.onStart();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Opens feedback without the login check that most other handlers perform, passing a
        // "feature" extra.
        binding.feedbackText.setOnClickListener(v -> RouteHelper.startActivity(activity,
                ScenicCorrectiveFeedbackActivity.class, "feature", "行程规划"));
        binding.itineraryText.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // A true result from showLoginDialog2 stops the action; the same guard sits in
                // front of most actions here, but the day picker handler does not have it.
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                RouteHelper.startActivity(activity, ItineraryActivity.class);
            }
        });
        binding.baseLayout.viewFree.setOnClickListener(v -> {
            if (ServiceHelper.showLoginDialog2(activity)) {
                return;
            }
            // The free tab switches to the mode without a departure field; self-driving, below,
            // switches to the mode with one.
            switchRouteMode(false);
        });
        binding.baseLayout.viewSelfDriving.setOnClickListener(v -> {
            if (ServiceHelper.showLoginDialog2(activity)) {
                return;
            }
            switchRouteMode(true);
        });
        binding.btnSend.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                // submitRoutePlan may toast and return early on a missing field, but the
                // statistics event below is logged either way.
                submitRoutePlan();
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_ROUTE_PLANNING_PAGE_CREAQTE);
            }
        });
        binding.additionalLayout.layoutAdvancedToggle.setOnClickListener(
                v -> setAdvancedExpanded(!binding.additionalLayout.cbAdvanced.isChecked()));
        binding.baseLayout.tvStartAddress.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                // Start and end use identical extras and differ only in the launcher, which
                // decides which callback receives the picked city.
                RouteHelper.launchActivity(activity, startCityLauncher, SelectCityActivity.class, "searchType", 2, "isSelect", 1, "isShowLocation", false);
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_ROUTE_PLANNING_PAGE_START_ADDRESS);
            }
        });
        binding.baseLayout.tvEndAddress.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                RouteHelper.launchActivity(activity, endCityLauncher, SelectCityActivity.class, "searchType", 2, "isSelect", 1, "isShowLocation", false);
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_ROUTE_PLANNING_PAGE_END_ADDRESS);
            }
        });
        binding.baseLayout.tvTotalDay.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                showDayPicker();
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_ROUTE_PLANNING_PAGE_DAY);
            }
        });
        binding.baseLayout.tvWay.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                // Intermediate cities use isSelect 2 and pass along the current list, so the
                // picker receives what is already chosen.
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 2);
                bundle.putInt("isSelect", 2);
                bundle.putBoolean("isShowLocation", false);
                if (viewModel.pathway.getValue() != null) {
                    // The raw cast requires the stored list to be an ArrayList; lists set by the
                    // channel callback come from getParcelableArrayListExtra, which returns one.
                    bundle.putParcelableArrayList("selectList", (ArrayList) viewModel.pathway.getValue());
                }
                RouteHelper.launchActivity(activity, channelLauncher, SelectCityActivity.class, bundle);
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_ROUTE_PLANNING_PAGE_CHANNEL_ADDRESS);
            }
        });
        binding.additionalLayout.tvScenic.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (ServiceHelper.showLoginDialog2(activity)) {
                    return;
                }
                showScenicSelector();
            }
        });
        // Observers are tied to this fragment's lifecycle. A city result opens the scenic dialog,
        // selection changes refresh the labels, and the plan result resets the form.
        viewModel.cityResult.observe(this, this::onScenicListResult);
        viewModel.mustVisitScenics.observe(this, this::updateDestinationLabel);
        viewModel.pathway.observe(this, this::updateChannelLabel);
        viewModel.planData.observe(this, this::onCreatePlanResult);
    }

    @Override
    public void initView(View rootView, Bundle bundle) {
        // Must come first, because every later step here and in initListener goes through binding.
        binding = (TravelFragmentRoutePlanningBinding) getBinding();
        applyContentLayoutParams();
        // Usable width is the screen width minus 32dp of margins, for example 1080 − 96 = 984 px
        // at density 3.
        int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 32);

        // The tab background is half that width plus 40dp and is 50dp tall, for example 492 + 120
        // = 612 px by 150 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width / 2 + DensityUtil.dp2px(getContext(), 40), DensityUtil.dp2px(getContext(), 50));
        binding.baseLayout.viewIndicatorBg.setLayoutParams(params);
        // The start offset, width/4 − 15dp (246 − 45 = 201 px), equals the target animateRouteMode
        // uses when withDeparture is true.
        binding.baseLayout.viewIndicator.setTranslationX(width / 4 - DensityUtil.dp2px(getContext(), 15));

        // The refresh layout is used only for its scrolling, not for pull-to-refresh.
        binding.smartRefreshLayout.setEnablePureScrollMode(true);

        // A three-column grid that never scrolls vertically, so all theme items are laid out
        // within the outer scroll view.
        binding.additionalLayout.rvTheme.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.additionalLayout.rvTheme.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell, including the last column, gets a 16dp right gap and a 10dp bottom
                // gap.
                outRect.right = DensityUtil.dp2px(getContext(), 16);
                outRect.bottom = DensityUtil.dp2px(getContext(), 10);
            }
        });
    }

    @Override
    public void initViewData(View rootView) {
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(activity);
        binding.additionalLayout.rvTheme.setAdapter(adapter);
        adapter.setCheckChangeListener(new CheckDefaultAdapter.CheckChangeListener() {
            @Override
            public void onItemChecked(int position, DefaultAdapter.AdapterItem adapterItem) {
                // The checked position is used as an index into getThemeList, which works because
                // the loop below adds the items in that same order.
                viewModel.theme.setValue(viewModel.getThemeList().get(position));
            }
        });

        for (FunctionBean bean : viewModel.getThemeList()) {
            // Each theme is bound to the item layout through the model and checked binding
            // variables.
            SelectableAdapterItem item = new SelectableAdapterItem(R.layout.travel_item_fragment_route_theme, bean, BR.model, BR.checked);
            item.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    item.getPosition();
                }
            });
            adapter.addItemWithoutNotify(item);
        }
        // Shows the start value already held by the view model, such as the located city set in
        // initData.
        if (viewModel.start.get() != null) {
            binding.baseLayout.tvStartAddress.setText(viewModel.start.get());
        }
    }

    private void applyContentLayoutParams() {
        // A full-width spacer as tall as the status bar, pinned to the top-left of the parent.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusBarHeight(getContext()));
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.statusBarView.setLayoutParams(layoutParams);
    }

    private void submitRoutePlan() {
        // A start city is required only in self-driving mode, while an end city and a positive day
        // count are always required; after a reset, days is 0, so submitting again right away
        // shows the day toast.
        if (binding.baseLayout.ctvSelfDriving.isChecked() && TextUtils.isEmpty(viewModel.start.get())) {
            toast("请选择出发地");
            return;
        }
        if (TextUtils.isEmpty(viewModel.end.get())) {
            toast("请选择目的地城市");
            return;
        }
        if (viewModel.days.get() == null || viewModel.days.get() <= 0) {
            toast("请选择旅行天数");
            return;
        }
        // The loading dialog stays up until either a failed connection or the plan result
        // dismisses it.
        showLoadingDialog();
        // LiveData hands its latest value to a new observer at once, so what the observer below
        // sees first depends on what reset leaves in resultLiveData.
        RoutePlanningSSEUtil.getInstance().reset();
        RoutePlanningSSEUtil.getInstance().resultLiveData.observe(this, new Observer<ResponseData<String>>() {
            @Override
            public void onChanged(ResponseData<String> response) {
                // Only a success carrying "connection-success" starts the plan request, and its
                // result then arrives through the planData observer. A failure dismisses the
                // loader and shows the server message.
                if (response.isSuccess() && "connection-success".equals(response.getData())) {
                    viewModel.requestRoutePlan();
                } else if (!response.isSuccess()) {
                    dismissLoadingDialog();
                    toast(response.getMessage());
                }
                // The observer removes itself after the first value it receives, whatever that
                // value is, so each submit handles exactly one connection event.
                RoutePlanningSSEUtil.getInstance().resultLiveData.removeObserver(this);
            }
        });
        // Connecting happens after the observer is attached, so the first connection event is not
        // missed.
        RoutePlanningSSEUtil.getInstance().connect();
    }

    private void onScenicListResult(IResultData data) {
        // A null value is ignored, and the loading dialog is left as it is.
        if (data == null) {
            return;
        }
        dismissLoadingDialog();
        // There are three outcomes: a non-empty list opens the picker, an empty successful list
        // shows the no-scenic toast, and a failure shows the server message.
        if (data.isSuccess() && !StringUtils.isEmptyList((List) data.getData())) {
            // The dialog gets the current must-visit list so that earlier choices can be shown
            // again.
            SelectScenicDialog dialog = new SelectScenicDialog(getContext(), (List) viewModel.cityResult.getValue().getData(), (List) viewModel.mustVisitScenics.getValue());

            dialog.setOnSelectListener(this::onScenicSelected);
            dialog.show();
        } else if (data.isSuccess() && StringUtils.isEmptyList((List) data.getData())) {
            toast("当前目的地城市暂无推荐景区");
        } else {
            toast(data.getMessage());
        }
    }

    private void updateDestinationLabel(List scenicList) {
        // The label is rebuilt from getMustVisitNames, including when the list is reset to null
        // after a plan is created.
        binding.additionalLayout.tvScenic.setText(viewModel.getMustVisitNames());
    }

    public final void updateChannelLabel(List list) {
        // The label is rebuilt from getPathwayNames on every pathway change, including the reset
        // to null.
        binding.baseLayout.tvWay.setText(viewModel.getPathwayNames());
    }

    private void onCreatePlanResult(IResultData result) {
        dismissLoadingDialog();
        if (result.isSuccess()) {
            // Start returns to the located city as in initData, but falls back to an empty string
            // when no location is known.
            if (LocationLD.getInstance().getValue() != null && LocationLD.getInstance().getValue().getCity() != null) {
                viewModel.start.set(LocationLD.getInstance().getValue().getCity());
            } else {
                viewModel.start.set("");
            }

            viewModel.end.set("");
            viewModel.days.set(0);
            // Nulling pathway and mustVisitScenics also fires their observers, which is what
            // refreshes tvWay; tvScenic is also cleared directly below.
            viewModel.pathway.setValue(null);
            viewModel.mustVisitScenics.setValue(null);
            viewModel.theme.setValue(null);

            binding.baseLayout.tvStartAddress.setText(viewModel.start.get());
            binding.baseLayout.tvEndAddress.setText("");
            binding.baseLayout.tvTotalDay.setText("");
            binding.additionalLayout.tvScenic.setText("");
            // The cast relies on the CheckDefaultAdapter set in initViewData, and clearing its
            // selection unchecks the theme cells.
            CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.additionalLayout.rvTheme.getAdapter();
            adapter.getSelectedItems().clear();
            adapter.notifyDataSetChanged();
            // Opens the result screen with the routeId and routeTitle the view model holds at this
            // point, flagged as streaming.
            RouteHelper.startActivity(activity, RoutePlanningAIActivity.class, "id", viewModel.routeId, "title", viewModel.routeTitle, "isSSE", true);
        } else {
            toast(result.getMessage());
            // On failure the connection opened in submitRoutePlan is closed.
            RoutePlanningSSEUtil.getInstance().disconnect();
        }
    }

    private void onScenicSelected(List scenicList) {
        // Stores the selection made in the dialog opened from a city result.
        viewModel.mustVisitScenics.setValue(scenicList);
    }

    public final void onScenicSelectedFromDialog(List selectedScenics) {
        // Stores the selection made in the dialog opened from the cached city result in
        // showScenicSelector.
        viewModel.mustVisitScenics.setValue(selectedScenics);
    }

    /**
     * 切换路线模式的动画，带出发地时展示出发地输入并增高表单
     */
    public final void animateRouteMode(boolean withDeparture) {
        // A cancelled set leaves views where they stopped, and each new animator starts from the
        // current translation, height or width, so a quick second tap continues smoothly.
        AnimatorSet animatorSet = transportAnimatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(activity, 32);
        // With width 984 px at density 3, the tab background moves to −60 px with a departure
        // field or to 492 px without one.
        int tabTranslation = withDeparture ? DensityUtil.dp2px(activity, -20) : width / 2;
        // The indicator goes to 201 px with a departure field or 201 + 492 = 693 px without one.
        int indicatorTranslation = width / 4 - DensityUtil.dp2px(activity, 15) + (withDeparture ? 0 : width / 2);
        transportAnimatorSet = new AnimatorSet();
        View tabBackground = binding.baseLayout.viewIndicatorBg;
        ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(tabBackground, "translationX", tabBackground.getTranslationX(), tabTranslation);
        View indicator = binding.baseLayout.viewIndicator;
        ObjectAnimator indicatorAnimator = ObjectAnimator.ofFloat(indicator, "translationX", indicator.getTranslationX(), indicatorTranslation);
        // The form grows to three 55dp rows (165dp, 495 px at density 3) with a departure field
        // and shrinks to two rows (110dp, 330 px) without.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(binding.baseLayout.layoutBaseForm.getHeight(), DensityUtil.dp2px(activity, (withDeparture ? 3 : 2) * 55));
        // The start field widens to half the full screen width (540 px on a 1080 px screen) or
        // collapses to 0 to hide it.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(binding.baseLayout.tvStartAddress.getWidth(), withDeparture ? DensityUtil.getScreenWidth(activity) / 2 : 0);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatableValue = (int) (heightAnimator.getAnimatedValue());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.baseLayout.layoutBaseForm.getLayoutParams();
                layoutParams.height = animatableValue;
                binding.baseLayout.layoutBaseForm.setLayoutParams(layoutParams);
            }
        });
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatableValue = (int) (widthAnimator.getAnimatedValue());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.baseLayout.tvStartAddress.getLayoutParams();
                // The weight is zeroed so that the explicit pixel width is what the LinearLayout
                // uses.
                layoutParams.weight = 0;
                layoutParams.width = animatableValue;
                binding.baseLayout.tvStartAddress.setLayoutParams(layoutParams);
            }
        });
        // All four animations run together over 300 ms.
        transportAnimatorSet.play(tabAnimator).with(indicatorAnimator).with(heightAnimator).with(widthAnimator);
        transportAnimatorSet.setDuration(300);
        transportAnimatorSet.start();
    }

    public final void setAdvancedExpanded(boolean expanded) {
        // Returns early when the panel is already in the requested state, so the animation is not
        // restarted.
        if (binding.additionalLayout.cbAdvanced.isChecked() == expanded) {
            return;
        }
        binding.additionalLayout.cbAdvanced.setChecked(expanded);
        animateAdvancedPanel(expanded);
    }

    public final void animateAdvancedPanel(boolean expanded) {
        AnimatorSet animatorSet = advancedAnimatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        advancedAnimatorSet = new AnimatorSet();
        View arrow = binding.additionalLayout.ivAdvancedArrow;
        // The arrow turns to 180° when expanding and back to 0° when collapsing, starting from its
        // current angle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), expanded ? 180f : 0f);
        // The panel height animates between its current height and 185dp (555 px at density 3) or
        // 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.additionalLayout.layoutAdvancedContent.getHeight(), expanded ? DensityUtil.dp2px(activity, 185) : 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatableValue = (int) (valueAnimator.getAnimatedValue());
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.additionalLayout.layoutAdvancedContent.getLayoutParams();
                layoutParams.height = animatableValue;
                binding.additionalLayout.layoutAdvancedContent.setLayoutParams(layoutParams);
            }
        });
        advancedAnimatorSet.play(animator).with(valueAnimator);
        advancedAnimatorSet.setDuration(300);
        advancedAnimatorSet.start();
    }

    /**
     * 选择目的地，即景区，必须在选择完目的地城市后才能选择景区
     */
    public void showScenicSelector() {
        if (TextUtils.isEmpty(viewModel.end.get())) {
            toast("请选择目的地");
            return;
        }
        // A successful city result already held is reused without a new request; otherwise the
        // request's answer reaches onScenicListResult, which opens the dialog and dismisses the
        // loader.
        if (viewModel.cityResult.getValue() != null && viewModel.cityResult.getValue().isSuccess()) {
            // 展示景区选择弹窗
            SelectScenicDialog dialog = new SelectScenicDialog(getContext(), (List) viewModel.cityResult.getValue().getData(), (List) viewModel.mustVisitScenics.getValue());

            dialog.setOnSelectListener(this::onScenicSelectedFromDialog);
            dialog.show();
        } else {
            showLoadingDialog();
            // The loader shown here is dismissed in onScenicListResult once a non-null result
            // arrives.
            viewModel.requestCities("1");
        }
    }

    /**
     * 选择旅行天数
     */
    public final void showDayPicker() {
        ListDialog dialog = new ListDialog();
        // Offers 15 entries where index i is shown as i + 1 days, so picking index 4 stores 5 and
        // shows "5天".
        dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public CharSequence getItemText(int i) {
                return (i + 1) + "天";
            }

            @Override
            public void onItemSelected(int index) {
                viewModel.days.set(index + 1);
                binding.baseLayout.tvTotalDay.setText((index + 1) + "天");
            }

            @Override
            public void dismiss() {
            }

            @Override
            public int getCount() {
                return 15;
            }
        });
        // Using the child fragment manager ties the dialog to this fragment.
        dialog.show(getChildFragmentManager(), null);
    }

    public final void switchRouteMode(boolean withDeparture) {
        // Does nothing when the requested mode is already checked, which also keeps the animation
        // from replaying.
        if (binding.baseLayout.ctvSelfDriving.isChecked() == withDeparture) {
            return;
        }
        if (withDeparture) {
            binding.baseLayout.ctvFree.setChecked(false);
            binding.baseLayout.ctvSelfDriving.setChecked(true);
            // Self-driving sets routeType 1 and free sets routeType 2, and both checkboxes are
            // updated so exactly one stays checked.
            viewModel.routeType = 1;
        } else {
            binding.baseLayout.ctvFree.setChecked(true);
            binding.baseLayout.ctvSelfDriving.setChecked(false);
            viewModel.routeType = 2;
        }
        animateRouteMode(withDeparture);
    }
}
