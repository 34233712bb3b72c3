/*
 * Drives a plan details screen from its view model. The constructor binds the layout, registers
 * the helper as a lifecycle observer, shows the plan tab and installs LiveData observers. Changes
 * to plan details, selected tab, sheet state, unsaved edits and copy results flow into a few
 * update methods. Those methods switch among three tab fragments, choose the edit button's mode
 * (add, save or edit) and fade the tab and title bars. The tab listener writes selectedTab, which
 * loops back into onTabIndexChanged. Every click listener is installed through OnClickInterceptor
 * with a static join point, built once in the static initializer before any instance exists.
 */
package com.zalvarex.itinerary.helper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.TransitionUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItineraryActivityPlaneDetailsBinding;
import com.zalvarex.itinerary.dialog.ItineraryEditNameDialog;
import com.zalvarex.itinerary.dialog.ShareDialog;
import com.zalvarex.itinerary.dialog.TravelEditDialog;
import com.zalvarex.itinerary.fragment.ItineraryAlbumFragment;
import com.zalvarex.itinerary.fragment.ItineraryPlanFragment;
import com.zalvarex.itinerary.fragment.ItinerayrDiaryFragment;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import app.share.ShareUrls;
import app.ui.DensityUtil;
import app.ui.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


public class ItineraryPlaneUIHelper implements DefaultLifecycleObserver {
    public final FragmentActivity activity;
    public final ItineraryActivityPlaneDetailsBinding binding;
    public final ItineraryPlaneDetailsViewModel viewModel;
    /**
     * Fragment last shown by switchFragment; it starts as the plan fragment because setupViews
     * switches to index 0.
     */
    public Fragment currentFragment;

    // Join points of the setOnClickListener calls routed through OnClickInterceptor
    public static JoinPoint.StaticPart shareClickJoinPoint;
    public static JoinPoint.StaticPart editNameClickJoinPoint;
    public static JoinPoint.StaticPart addClickJoinPoint;
    public static JoinPoint.StaticPart doneClickJoinPoint;
    public static JoinPoint.StaticPart editClickJoinPoint;

    static {
        // Runs before any constructor, so setupViews and updateActionButton find the join point
        // fields already filled in.
        initJoinPoints();
    }

    /**
     * Order matters: viewModel and the binding must be set before initialize, whose methods read
     * both. The binding gets the activity as lifecycle owner so its LiveData expressions update.
     * The activity must also be a BaseActivity for the dialog calls below.
     */
    public ItineraryPlaneUIHelper(FragmentActivity activity, ItineraryActivityPlaneDetailsBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // The view model comes from ServiceRouter for this activity; the tab listener and the
        // posted tasks reach it only through this helper.
        this.viewModel = ServiceRouter.getInstance().getViewModel(activity, ItineraryPlaneDetailsViewModel.class);
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        activity.getLifecycle().addObserver(this);
        initialize();
    }

    private void initialize() {
        setupViews();
        setTabListener();
        observeData();
    }

    private void observeData() {
        // On any user change, the edit button is rebuilt and its visibility rechecked, but only
        // while logged in; a logout triggers no update here.
        ServiceRouter.getInstance().getUserService().observerUser(activity, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (ServiceHelper.isLogin2()) {
                    ItineraryPlaneUIHelper.refreshActionButton(ItineraryPlaneUIHelper.this);
                    ItineraryPlaneUIHelper.this.updateActionVisibility();
                }
            }
        });

        // New plan details can change the plan's owner id, which decides the button mode.
        viewModel.planDetails.observe(activity,
                planningDetailsBean -> onPlanDetailsChanged(planningDetailsBean));
        // selectedTab carries the selected tab position, written by the tab listener, so this
        // observer switches fragments.
        viewModel.selectedTab.observe(activity,
                integer -> onTabIndexChanged(integer));
        // sheetState selects the layout state: collapsed and expanded are the values the methods
        // below branch on.
        viewModel.sheetState.observe(activity,
                integer -> onMapStateChanged(integer));
        // unsaved switches the button between save and edit and refreshes the bars.
        viewModel.unsaved.observe(activity,
                aBoolean -> onEditModeChanged(aBoolean));
        // copyResult answers the copyPlant call made by addPlanToMine; onAddResult closes its
        // loading dialog.
        viewModel.copyResult.observe(activity,
                iResultData -> onAddResult(iResultData));

    }

    /**
     * Static accessors used from outside the instance: the tab listener reads the view model
     * through getViewModel, and the user observer calls refreshActionButton.
     */
    public static ItineraryPlaneDetailsViewModel getViewModel(ItineraryPlaneUIHelper helper) {
        return helper.viewModel;
    }

    public static void refreshActionButton(ItineraryPlaneUIHelper helper) {
        helper.updateActionButton();
    }

    /**
     * The button depends on the details' owner id, so it is rebuilt for every new value.
     */
    public final void onPlanDetailsChanged(PlanningDetailsBean planningDetailsBean) {
        applyPlanDetails(planningDetailsBean);
        updateActionButton();
    }

    /**
     * Example: selecting the album tab (index 1) shows the album fragment and hides the edit
     * button, which appears only on index 0.
     */
    private void onTabIndexChanged(Integer integer) {
        switchFragment(integer);
        updateActionButton();
    }

    /**
     * The bar refresh and the button fade are posted to tabMode, so they run later on the UI
     * thread rather than inside this observer.
     */
    public final void onMapStateChanged(Integer integer) {
        updateMapIcon();
        selectFirstTab();
        binding.tabMode.post(new ItineraryPlaneUIHelperTabRefreshTask(this));
    }

    /**
     * Both the button and, through a posted task, the bars depend on unsaved; unsaved edits hide
     * the tab and title bars.
     */
    public final void onEditModeChanged(Boolean aBoolean) {
        updateActionButton();
        binding.tabMode.post(new ItineraryPlaneUIHelperTabBarTask(this));
    }

    /**
     * Closes the loading dialog opened by addPlanToMine, then shows either a fixed success message
     * or the server message. The activity must be a BaseActivity, or the cast throws.
     */
    public final void onAddResult(IResultData iResultData) {
        ((BaseActivity) activity).hideDialog();
        if (iResultData.isSuccess()) {
            ToastUtils.showToastIfNotEmpty(activity, "加入到我的行程成功");
        } else {
            ToastUtils.showToastIfNotEmpty(activity, iResultData.getMessage());
        }
    }

    public final void setTabListener() {
        binding.tabMode.setOnTabSelectedListener(new ItineraryPlaneUIHelperTabListener(this));
    }

    private void setupViews() {
        try {
            // Sizes the status bar spacer to the device status bar height at full width.
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(activity));
            binding.statusBar.setLayoutParams(params);

            // Shows the plan tab (index 0) before any tab event arrives.
            switchFragment(0);

            // Sets the initial button state from whatever the view model holds now.
            updateActionButton();

            ImageView shareButton = binding.shareButton;
            View.OnClickListener shareListener = v -> onShareClick(v);
            JoinPoint shareJoinPoint = Factory.makeJP(shareClickJoinPoint, this, shareButton, shareListener);
            OnClickInterceptor shareInterceptor = OnClickInterceptor.aspectOf();
            // Instead of calling setOnClickListener directly, the interceptor is handed a closure
            // over the helper, button, listener and join point, along with the button and
            // listener.
            shareInterceptor.aroundViewSetOnClickListener(new ShareClickClosure(new Object[]{this, shareButton, shareListener, shareJoinPoint}).linkClosureAndJoinPoint(4113), shareButton, shareListener);

            ImageView editNameButton = binding.editTitleButton;
            View.OnClickListener editNameListener = v -> onEditNameClick(v);
            JoinPoint editNameJoinPoint = Factory.makeJP(editNameClickJoinPoint, this, editNameButton, editNameListener);
            OnClickInterceptor editNameInterceptor = OnClickInterceptor.aspectOf();
            editNameInterceptor.aroundViewSetOnClickListener(new EditNameClickClosure(new Object[]{this, editNameButton, editNameListener, editNameJoinPoint}).linkClosureAndJoinPoint(4113), editNameButton, editNameListener);
        } catch (Throwable throwable) {
            // Rethrows whatever the interceptor throws as an unchecked exception, so setupViews
            // needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public final void onAddClick(View v) {
        addPlanToMine();
    }

    public final void onSaveClick(View v) {
        saveItinerary();
    }

    /**
     * Enters edit mode through markDirty. When shouldShowEditTip allows it, the tip dialog is
     * shown and day 1 is selected.
     */
    public final void onEditPlanClick(View v) {
        viewModel.markDirty();
        if (TravelEditDialog.shouldShowEditTip()) {
            new TravelEditDialog(activity).show();
            viewModel.selectDay(1);
        }
    }

    public final void onShareClick(View v) {
        shareItinerary();
    }

    public final void onEditNameClick(View v) {
        // Login guard shared by the name, add, save and share actions: when showLoginDialog2
        // returns true, the action stops there.
        if (ServiceHelper.showLoginDialog2(activity))
            return;

        new ItineraryEditNameDialog().show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Closes the loading dialog opened by saveItinerary and shows either a fixed success message
     * or the server message.
     */
    public final void onSaveResult(IResultData iResultData) {
        ((BaseActivity) activity).hideDialog();
        if (iResultData.isSuccess()) {
            ToastUtils.showToastIfNotEmpty(activity, "保存成功");
        } else {
            ToastUtils.showToastIfNotEmpty(activity, iResultData.getMessage());
        }
    }

    public final void addPlanToMine() {
        if (ServiceHelper.showLoginDialog2(activity))
            return;
        ((BaseActivity) activity).showLoadingDialog();
        // planId is sent as a decimal string; the reply comes back through the copyResult
        // observer.
        viewModel.copyPlant(String.valueOf(viewModel.planId));
    }

    public final void saveItinerary() {
        if (ServiceHelper.showLoginDialog2(activity))
            return;
        ((BaseActivity) activity).showLoadingDialog();
        // Each save observes the LiveData returned by submitEdit, tied to the activity's
        // lifecycle, and routes its results to onSaveResult.
        viewModel.submitEdit().observe(activity, iResultData -> {
            onSaveResult(iResultData);
        });
    }

    public final void shareItinerary() {
        if (ServiceHelper.showLoginDialog2(activity))
            return;
        // Nothing is shared until plan details have loaded.
        PlanningDetailsBean details = viewModel.getPlanDetails();
        if (details == null)
            return;
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        // Each share field falls back to a fixed value. An empty title gets a default title. A
        // missing route or city photo sends the app logo resource as thumbId instead of a thumb
        // URL. Missing highlights get a default description.
        if (!TextUtils.isEmpty(details.getTitle()))
            bundle.putString("title", details.getTitle());
        else
            bundle.putString("title", "小鹿喊你去旅行！");
        if (details.getRoute() != null && details.getRoute().getCityPhoto() != null)
            bundle.putString("thumb", details.getRoute().getCityPhoto());
        else
            bundle.putInt("thumbId", R.drawable.img_logo);
        if (details.getPlantRepository() != null && details.getPlantRepository().getPlantHighlights() != null)
            bundle.putString("description", details.getPlantRepository().getPlantHighlights());
        else
            bundle.putString("description", "一键规划省心出发");

        // The link is built from the plan id and its owner's user id.
        bundle.putString("url", ShareUrls.routeShareUrl(details.getId(), details.getUserId()));
        shareDialog.setArguments(bundle);
        shareDialog.show(activity.getSupportFragmentManager(), null);
    }

    public final void switchFragment(int index) {
        // Example: index 2 builds tag tag_diary and hides the plan and album fragments if present.
        // It then adds a new diary fragment the first time, or shows the existing one afterwards.
        // Indexes outside 0 to 2 fall back to the plan tag and plan fragment, so tag and fragment
        // stay matched.
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        String tag = fragmentTag(index);
        // Every other tab is hidden, also one the fragment manager restored before this helper
        // showed anything.
        for (int i = 0; i < 3; i++) {
            Fragment other = fm.findFragmentByTag(fragmentTag(i));
            if (other != null && !fragmentTag(i).equals(tag)) {
                tx.hide(other);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(index);
            tx.add(R.id.fragmentContainer, fragment, tag);
        } else {
            tx.show(fragment);
        }
        currentFragment = fragment;
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // in which case this change is not part of the saved state.
        tx.commitAllowingStateLoss();
    }

    public final void applyPlanDetails(PlanningDetailsBean details) {
    }

    public final void updateActionButton() {
        try {
            // Hidden when logged out, before details load, or on any tab but the first.
            // selectedTab must already hold a value, since a null would throw when unboxed.
            if (!ServiceHelper.isLogin2() || viewModel.getPlanDetails() == null || viewModel.selectedTab.getValue() != 0) {
                binding.editButtonLayout.setVisibility(View.GONE);
                return;
            }

            // A plan owned by someone else gets the add button, whose click calls addPlanToMine.
            if (!ServiceHelper.getUserId2().equals(viewModel.getPlanDetails().getUserId())) {
                binding.editButtonLayout.setVisibility(View.VISIBLE);
                binding.editIcon.setVisibility(View.VISIBLE);
                binding.editText.setText("加入到我的行程");
                binding.editIcon.setImageResource(R.mipmap.icon_white_add);
                LinearLayout layout = binding.editButtonLayout;
                // Each call installs a new listener on the same layout, replacing the one set for
                // the previous mode.
                View.OnClickListener listener = v -> onAddClick(v);
                JoinPoint joinPoint = Factory.makeJP(addClickJoinPoint, this, layout, listener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                interceptor.aroundViewSetOnClickListener(new AddClickClosure(new Object[]{this, layout, listener, joinPoint}).linkClosureAndJoinPoint(4113), layout, listener);
                return;
            }

            // For the owner, unsaved edits turn the button into a save button with no icon.
            if (viewModel.unsaved.getValue()) {
                binding.editButtonLayout.setVisibility(View.VISIBLE);
                binding.editIcon.setVisibility(View.GONE);
                binding.editText.setText("完成");
                LinearLayout layout = binding.editButtonLayout;
                View.OnClickListener listener = v -> onSaveClick(v);
                JoinPoint joinPoint = Factory.makeJP(doneClickJoinPoint, this, layout, listener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                interceptor.aroundViewSetOnClickListener(new DoneClickClosure(new Object[]{this, layout, listener, joinPoint}).linkClosureAndJoinPoint(4113), layout, listener);
                return;
            }

            // An owner with no unsaved edits gets the edit button, whose click calls
            // onEditPlanClick.
            binding.editButtonLayout.setVisibility(View.VISIBLE);
            binding.editIcon.setVisibility(View.VISIBLE);
            binding.editText.setText("编辑行程");
            binding.editIcon.setImageResource(R.drawable.icon_edit);
            LinearLayout layout = binding.editButtonLayout;
            View.OnClickListener listener = v -> onEditPlanClick(v);
            JoinPoint joinPoint = Factory.makeJP(editClickJoinPoint, this, layout, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            interceptor.aroundViewSetOnClickListener(new EditClickClosure(new Object[]{this, layout, listener, joinPoint}).linkClosureAndJoinPoint(4113), layout, listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Every tab fragment gets the same argument, the plan id under routePlantInnerId. Index 1 is
     * the album, 2 the diary, and anything else the plan.
     */
    public final Fragment createFragment(int index) {
        Bundle args = new Bundle();
        args.putLong("routePlantInnerId", viewModel.planId);
        Fragment fragment;
        switch (index) {
            case 1:
                fragment = new ItineraryAlbumFragment();
                break;
            case 2:
                fragment = new ItinerayrDiaryFragment();
                break;
            default:
                fragment = new ItineraryPlanFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These tags must follow createFragment's index mapping, since switchFragment finds fragments
     * only by tag.
     */
    public final String fragmentTag(int index) {
        switch (index) {
            case 1:
                return "tag_album";
            case 2:
                return "tag_diary";
            default:
                return "tag_plan";
        }
    }

    /**
     * Only fades the edit button when sheetState changes. It uses the same guards as
     * updateActionButton but never hides the button when they fail.
     */
    public void updateActionVisibility() {
        if (!ServiceHelper.isLogin2())
            return;

        if (viewModel.getPlanDetails() == null
                || viewModel.selectedTab.getValue() != 0)
            return;

        // A collapsed sheet fades out a visible button, and any other state fades in a hidden one.
        // Each transition is begun before the visibility change it animates.
        if (viewModel.sheetState.getValue() == BottomSheetBehavior.STATE_COLLAPSED) {
            if (binding.editButtonLayout.getVisibility() == View.VISIBLE) {
                TransitionUtils.newBuilder(binding.editButtonLayout)
                        .setDuration(300)
                        .addTransition(binding.editButtonLayout, TransitionUtils.TransitionType.FADE)
                        .begin();
                binding.editButtonLayout.setVisibility(View.GONE);
            }
        } else if (binding.editButtonLayout.getVisibility() == View.GONE) {
            TransitionUtils.newBuilder(binding.editButtonLayout)
                    .setDuration(300)
                    .addTransition(binding.editButtonLayout, TransitionUtils.TransitionType.FADE)
                    .begin();
            binding.editButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateMapIcon() {
        // Any state other than collapsed gets the expand icon.
        if (viewModel.sheetState.getValue() == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.mapExpandButton.setImageResource(R.mipmap.icon_map_fold);
        } else {
            binding.mapExpandButton.setImageResource(R.mipmap.icon_map_expand);
        }
    }

    /**
     * When the sheet is collapsed, the first tab is forced on, which through the tab listener also
     * sets selectedTab to 0.
     */
    public final void selectFirstTab() {
        if (viewModel.sheetState.getValue() == BottomSheetBehavior.STATE_COLLAPSED) {
            // Selecting only on a change of position avoids a reselect when the first tab is
            // already chosen.
            if (binding.tabMode.getSelectedTabPosition() != 0) {
                binding.tabMode.getTabAt(0).select();
            }
        }
    }

    /**
     * Three states: a collapsed sheet or unsaved edits hide both bars; an expanded sheet shows the tabs
     * without the title; any other value shows both.
     */
    public void updateBottomBar() {
        // Ending any running transition on contentLayout first keeps two bar fades from
        // overlapping.
        TransitionUtils.endTransition(binding.contentLayout);
        TransitionUtils.Builder transitionBuilder = TransitionUtils.newBuilder(binding.contentLayout).setDuration(200);
        // Unsaved edits are checked together with collapsed, so they hide both bars whatever the
        // sheet state. Example: an expanded sheet with no unsaved edits, hidden tabs and a visible
        // title fades the tabs in and the title out in one 200 ms transition. The transition
        // starts only when at least one view changes visibility.
        if (viewModel.sheetState.getValue() == BottomSheetBehavior.STATE_COLLAPSED
                || viewModel.unsaved.getValue()) {
            if (binding.tabLayoutContainer.getVisibility() == View.VISIBLE) {
                transitionBuilder.addTransition(binding.tabLayoutContainer, TransitionUtils.TransitionType.FADE);
            }
            if (binding.titleLayout.getVisibility() == View.VISIBLE) {
                transitionBuilder.addTransition(binding.titleLayout, TransitionUtils.TransitionType.FADE);
            }
            if (transitionBuilder.getItems().size()>0)
                transitionBuilder.begin();
            binding.tabLayoutContainer.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        } else if (viewModel.sheetState.getValue() == BottomSheetBehavior.STATE_EXPANDED) {
            if (binding.tabLayoutContainer.getVisibility() == View.GONE) {
                transitionBuilder.addTransition(binding.tabLayoutContainer, TransitionUtils.TransitionType.FADE);
            }
            if (binding.titleLayout.getVisibility() == View.VISIBLE) {
                transitionBuilder.addTransition(binding.titleLayout, TransitionUtils.TransitionType.FADE);
            }
            if (transitionBuilder.getItems().size()>0)
                transitionBuilder.begin();
            binding.tabLayoutContainer.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            if (binding.tabLayoutContainer.getVisibility() == View.GONE) {
                transitionBuilder.addTransition(binding.tabLayoutContainer, TransitionUtils.TransitionType.FADE);
            }
            if (binding.titleLayout.getVisibility() == View.GONE) {
                transitionBuilder.addTransition(binding.titleLayout, TransitionUtils.TransitionType.FADE);
            }
            if (transitionBuilder.getItems().size()>0)
                transitionBuilder.begin();
            binding.tabLayoutContainer.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These lifecycle callbacks only call the interface defaults; the registration in the
     * constructor is what makes the helper observe the activity.
     */
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }
    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    /**
     * Each of these statics performs one setOnClickListener on the given view; the helper and join
     * point arguments are not read.
     */
    public static final void setShareClickListener(ItineraryPlaneUIHelper helper, ImageView iv, View.OnClickListener l, JoinPoint joinPoint) {
        iv.setOnClickListener(l);
    }

    public static final void setEditNameClickListener(ItineraryPlaneUIHelper helper, ImageView iv, View.OnClickListener l, JoinPoint joinPoint) {
        iv.setOnClickListener(l);
    }

    public static final void setAddClickListener(ItineraryPlaneUIHelper helper, LinearLayout layout, View.OnClickListener l, JoinPoint joinPoint) {
        layout.setOnClickListener(l);
    }

    public static final void setDoneClickListener(ItineraryPlaneUIHelper helper, LinearLayout layout, View.OnClickListener l, JoinPoint joinPoint) {
        layout.setOnClickListener(l);
    }

    public static final void setEditClickListener(ItineraryPlaneUIHelper helper, LinearLayout layout, View.OnClickListener l, JoinPoint joinPoint) {
        layout.setOnClickListener(l);
    }

    private static void initJoinPoints() {
        // Builds one static join point per intercepted setOnClickListener call: two on ImageView
        // for share and name, and three on LinearLayout for add, save and edit.
        Factory factory = new Factory("ItineraryPlaneUIHelper.java", ItineraryPlaneUIHelper.class);
        shareClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 76);
        editNameClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 79);
        addClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 267);
        doneClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 272);
        editClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 278);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
