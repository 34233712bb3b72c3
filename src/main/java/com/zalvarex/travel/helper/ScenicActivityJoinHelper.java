/*
 * Drives the activity sign-up panel on the scenic page. The constructor wires the entrance image
 * click and then observes ScenicActivityVM: buttonState shows or hides the panel, activityData
 * refills it, and a LiveDataBus event reloads the activity. The panel lives in a ViewStub that is
 * inflated on first show. initInflatedView then binds its clicks through OnClickInterceptor, using
 * join points built from the static parts, and adds a TabListener whose selection sets the view
 * model's current line. onJoinClick builds the registration URL and opens it in WebActivity.
 */
package com.zalvarex.travel.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

import com.base.library.base.BaseActivity;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBinding;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityJoinBinding;
import com.zalvarex.travel.bean.ActDetailsBean;
import com.zalvarex.travel.bean.ActLineDataBean;
import com.zalvarex.travel.dialog.ScenicSpotPreviewImageDialog;
import com.zalvarex.travel.viewModel.ScenicActivityVM;
import com.zalvarex.travel.viewModel.ScenicVM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.scenic.config.WebUrls;

/**
 * 景区活动报名面板: the entrance image of a scenic area with an activity (actId) opens the panel
 * (ScenicActivityVM JOIN state), which shows the activity, its participants and its lines; the
 * action text opens the registration page of the selected line. Clicks and tab selections go
 * through OnClickInterceptor like the rest of the page.
 */
public class ScenicActivityJoinHelper implements DefaultLifecycleObserver {

    /**
     * Static descriptions of the four setOnClickListener calls this class makes, created once by
     * initJoinPoints and shared by every join point built from them.
     */
    public static JoinPoint.StaticPart entranceClickPart;
    public static JoinPoint.StaticPart imageClickPart;
    public static JoinPoint.StaticPart backClickPart;
    public static JoinPoint.StaticPart actionClickPart;

    static {
        // Runs before any instance exists, so entranceClickPart is already set when the
        // constructor calls bindEntranceClick.
        initJoinPoints();
    }

    public final BaseActivity activity;
    public final TravelActivityScenicBinding activityBinding;
    /**
     * Null until the stub is first inflated in showJoinPanel; refreshJoinInfo and hideJoinPanel
     * return early while it is null.
     */
    public TravelLayoutScenicActivityJoinBinding joinBinding;
    public final ScenicActivityVM activityViewModel;
    public final ScenicVM scenicVM;

    public ScenicActivityJoinHelper(BaseActivity activity, TravelActivityScenicBinding binding) {
        this.activity = activity;
        this.activityBinding = binding;
        activity.getLifecycle().addObserver(this);
        activityViewModel = activity.getViewModel(ScenicActivityVM.class);
        scenicVM = activity.getViewModel(ScenicVM.class);
        bindEntranceClick();
        // Any state other than JOIN hides the panel; hideJoinPanel does nothing when the panel was
        // never inflated or is already hidden.
        activityViewModel.buttonState.observe(activity, state -> {
            if (state == ScenicActivityVM.ActivityButtonState.JOIN) {
                showJoinPanel();
            } else {
                hideJoinPanel();
            }
        });
        activityViewModel.activityData.observe(activity, data -> refreshJoinInfo());
        // Registration finished on the web page (ScenicJoinRoute): the record now decides the state.
        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_ACTIVITY_JOIN", activity, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // A bundle without an activityId reloads whatever activity is current, and one
                // carrying a different id is ignored; for example, id "A" reloads only when
                // activityViewModel.activityId is also "A".
                String activityId = bundle.getString("activityId");
                if (activityId == null || activityId.equals(activityViewModel.activityId)) {
                    activityViewModel.reload();
                }
            }
        });
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ScenicActivityJoinHelper.java", ScenicActivityJoinHelper.class);
        entranceClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 80);
        imageClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 150);
        backClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "com.base.library.widget.TintImageView", "android.view.View$OnClickListener", "l", "", "void"), 156);
        actionClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 162);
    }

    // ---- bodies the click closures proceed to ----

    public static final void bindEntranceImageClick(ScenicActivityJoinHelper helper, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindJoinImageClick(ScenicActivityJoinHelper helper, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindTintImageClick(ScenicActivityJoinHelper helper, TintImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindTextClick(ScenicActivityJoinHelper helper, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * 景区数据刷新后: the activity of the scenic area (actId) is loaded once.
     */
    public void refreshActivity() {
        // Before scenicDetails is loaded there is no actId, and nothing is requested.
        String actId = scenicVM.scenicDetails != null ? scenicVM.scenicDetails.actId : null;
        if (StringUtils.isEmpty(actId)) {
            return;
        }
        // A new actId replaces the stored one and is loaded. The same actId is loaded again only
        // while isActivityLoaded reports false, so a repeat call after a finished load makes no
        // request.
        if (!actId.equals(activityViewModel.activityId)) {
            activityViewModel.activityId = actId;
            activityViewModel.loadActivity();
        } else if (!activityViewModel.isActivityLoaded()) {
            activityViewModel.loadActivity();
        }
    }

    /**
     * A page opened to show the activity ("isOpenAct") opens the panel once, as a click on the
     * entrance would.
     */
    public void performOpenClick() {
        // The flag is cleared before the click, so a second call does nothing.
        if (activityViewModel.initialized) {
            activityViewModel.initialized = false;
            onEntranceClick(activityBinding.ivActivityEntrance);
        }
    }

    public final void onEntranceClick(View view) {
        // First makes sure the current scenic area's activity is loading, then asks for the joined
        // state only if an activity id is known; with no actId the tap has no effect.
        refreshActivity();
        if (!StringUtils.isEmpty(activityViewModel.activityId)) {
            activityViewModel.setJoined(true);
        }
    }

    private void bindEntranceClick() {
        try {
            ImageView entrance = activityBinding.ivActivityEntrance;
            // The listener is not set directly: the view, listener and join point go into a
            // JoinImageBinder closure, which OnClickInterceptor's around method receives together
            // with the view and listener.
            View.OnClickListener listener = this::onEntranceClick;
            JoinPoint joinPoint = Factory.makeJP(entranceClickPart, this, entrance, listener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new JoinImageBinder(new Object[]{this, entrance, listener, joinPoint}).linkClosureAndJoinPoint(4113), entrance, listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void initInflatedView() {
        // The binding exists only after the stub has been inflated, which is why showJoinPanel
        // calls this right after inflate().
        joinBinding = (TravelLayoutScenicActivityJoinBinding) activityBinding.stubActivityJoin.getBinding();
        try {
            ImageView image = joinBinding.joinImage;
            View.OnClickListener imageListener = v -> onImageClick();
            JoinPoint imageJoinPoint = Factory.makeJP(imageClickPart, this, image, imageListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicJoinImageClickBinding(new Object[]{this, image, imageListener, imageJoinPoint}).linkClosureAndJoinPoint(4113), image, imageListener);

            TintImageView back = joinBinding.backIcon;
            // The back icon only calls setJoined(false); the panel hides through the buttonState
            // observer when the state leaves JOIN.
            View.OnClickListener backListener = v -> activityViewModel.setJoined(false);
            JoinPoint backJoinPoint = Factory.makeJP(backClickPart, this, back, backListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicJoinTintImageClickBinding(new Object[]{this, back, backListener, backJoinPoint}).linkClosureAndJoinPoint(4113), back, backListener);

            TextView action = joinBinding.joinActionText;
            View.OnClickListener actionListener = v -> onJoinClick();
            JoinPoint actionJoinPoint = Factory.makeJP(actionClickPart, this, action, actionListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicActivityJoinInvoker(new Object[]{this, action, actionListener, actionJoinPoint}).linkClosureAndJoinPoint(4113), action, actionListener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        // The listener must be in place before refreshJoinInfo adds tabs, since adding the first
        // tab to an empty TabLayout selects it and fires onTabSelected.
        joinBinding.tabLayout.addOnTabSelectedListener(new TabListener(this));
    }

    public void showJoinPanel() {
        // getViewStub() becomes null once the stub has been inflated, so together with isInflated
        // this inflates and binds the panel only the first time.
        if (activityBinding.stubActivityJoin.getViewStub() != null && !activityBinding.stubActivityJoin.isInflated()) {
            activityBinding.stubActivityJoin.getViewStub().inflate();
            initInflatedView();
        }
        // If no inflation happened, now or earlier, joinBinding stays null and there is nothing to
        // show.
        if (joinBinding == null) {
            return;
        }
        View root = joinBinding.getRoot();
        // The slide transition runs only when the panel goes from hidden to visible; a panel that
        // is already visible is just refreshed.
        if (root.getVisibility() != View.VISIBLE) {
            TransitionUtils.newBuilder(root)
                    .addTransition(root, TransitionUtils.TransitionType.SLIDE_BOTTOM)
                    .begin();
            root.setVisibility(View.VISIBLE);
        }
        refreshJoinInfo();
    }

    public void hideJoinPanel() {
        // Returns when the panel was never inflated or is already not visible, which also keeps
        // the transition from playing twice.
        if (joinBinding == null || joinBinding.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        View root = joinBinding.getRoot();
        // The transition is set up before the visibility change, so the change below is the one it
        // animates.
        TransitionUtils.newBuilder(root)
                .addTransition(root, TransitionUtils.TransitionType.SLIDE_BOTTOM)
                .begin();
        root.setVisibility(View.GONE);
    }

    /**
     * Fills the panel from the loaded activity: title, cover, participants and one tab per line.
     */
    public final void refreshJoinInfo() {
        // Needs both the data and the views; the activityData observer can fire before the panel
        // is inflated, and showJoinPanel calls this again after inflating.
        ActDetailsBean details = activityViewModel.getActivityDetails();
        if (joinBinding == null || details == null) {
            return;
        }
        joinBinding.titleText.setText(details.getTitle());
        joinBinding.joinTitleText.setText(details.getTitle());
        joinBinding.joinDescribeText.setText(details.getSubtitle());
        ImageViewAttrAdapter.loadImage(joinBinding.joinImage, details.getCoverImage());
        Integer attendNum = details.getAttendNum();
        // A null attendNum shows as "0人已参与"; 12 participants show "12人已参与".
        joinBinding.joinCountText.setText((attendNum == null ? 0 : attendNum) + "人已参与");
        // Heads and tabs are cleared before refilling, so repeated refreshes from both observers
        // and showJoinPanel don't stack duplicates.
        joinBinding.pileLayout.removeAllViews();
        List<String> heads = details.getAttendUserHeadImageUrlList();
        if (heads != null) {
            for (String url : heads) {
                joinBinding.pileLayout.addImageHead(url);
            }
        }
        // The avatar row is hidden when the list is null or empty.
        joinBinding.pileLayoutContainer.setVisibility(heads == null || heads.isEmpty() ? View.GONE : View.VISIBLE);

        joinBinding.tabLayout.removeAllTabs();
        List<ActLineDataBean> lines = details.getActivityLineSimpleResList();
        if (lines != null) {
            for (ActLineDataBean line : lines) {
                // Each tab carries its ActLineDataBean as tag, which applyTabSelection reads back
                // to set the current line.
                joinBinding.tabLayout.addTab(joinBinding.tabLayout.newTab().setText(line.getLineName()).setTag(line));
            }
        }
        // With 0 or 1 line the tab row is hidden, yet a single line still gets a tab and so still
        // becomes selected; 2 or more lines show the row.
        joinBinding.tabContainer.setVisibility(lines == null || lines.size() < 2 ? View.GONE : View.VISIBLE);
    }

    public final void onImageClick() {
        ActDetailsBean details = activityViewModel.getActivityDetails();
        // Tapping the cover does nothing unless the activity has a reward intro image, which then
        // opens in a preview dialog titled with the activity title.
        if (details == null || StringUtils.isEmpty(details.getRewardIntroImg())) {
            return;
        }
        ScenicSpotPreviewImageDialog dialog = new ScenicSpotPreviewImageDialog(activity);
        dialog.showPreview(details.getTitle(), details.getRewardIntroImg());
        dialog.show();
    }

    /**
     * 立即参与: the registration page of the selected line.
     */
    public final void onJoinClick() {
        ActDetailsBean details = activityViewModel.getActivityDetails();
        if (details == null) {
            return;
        }
        // With no selected line the URL gets an empty lineId rather than failing.
        ActLineDataBean line = activityViewModel.lineData.getValue();
        String lineId = line != null ? line.getLineId() : "";
        String url = WebUrls.registrationInfoUrl(scenicVM.scenicId, activityViewModel.activityId, lineId,
                String.valueOf(details.getPayMode()));
        // The built URL reaches WebActivity under the "url" extra key.
        RouteHelper.startActivity(activity, WebActivity.class, "url", url);
    }

    /**
     * Selecting a line tab makes it the activity's current line.
     */
    public static class TabListener implements TabLayout.OnTabSelectedListener {
        /**
         * Static descriptions of the execution of onTabSelected and onTabReselected, built once
         * for the join points those methods create.
         */
        public static JoinPoint.StaticPart tabSelectedPart;
        public static JoinPoint.StaticPart tabReselectedPart;

        static {
            Factory factory = new Factory("ScenicActivityJoinHelper.java", TabListener.class);
            tabSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabSelected",
                    "com.zalvarex.travel.helper.ScenicActivityJoinHelper$TabListener", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 240);
            tabReselectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabReselected",
                    "com.zalvarex.travel.helper.ScenicActivityJoinHelper$TabListener", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 250);
        }

        public final ScenicActivityJoinHelper helper;

        public TabListener(ScenicActivityJoinHelper helper) {
            this.helper = helper;
        }

        public static final void applyTabSelection(TabListener listener, TabLayout.Tab tab, JoinPoint joinPoint) {
            // A tab without an ActLineDataBean tag, a null tag included, leaves the current line
            // unchanged.
            if (tab.getTag() instanceof ActLineDataBean) {
                listener.helper.activityViewModel.setLineData((ActLineDataBean) tab.getTag());
            }
        }

        /**
         * JoinTabReselectClosure proceeds to this empty body, so after OnClickInterceptor's around
         * method a reselect leaves the line as it was.
         */
        public static final void ignoreTabReselection(TabListener listener, TabLayout.Tab tab, JoinPoint joinPoint) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // Selection is routed through OnClickInterceptor.aroundOnTabSelected with a
                // closure holding this listener, the tab and the join point, instead of being
                // handled inline.
                JoinPoint joinPoint = Factory.makeJP(tabSelectedPart, this, this, tab);
                OnClickInterceptor.aspectOf().aroundOnTabSelected(
                        new JoinTabSelectClosure(new Object[]{this, tab, joinPoint}).linkClosureAndJoinPoint(69648), tab);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            try {
                JoinPoint joinPoint = Factory.makeJP(tabReselectedPart, this, this, tab);
                OnClickInterceptor.aspectOf().aroundOnTabReselected(
                        new JoinTabReselectClosure(new Object[]{this, tab, joinPoint}).linkClosureAndJoinPoint(69648), tab);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased;
     * callers write throw so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
