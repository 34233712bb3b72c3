/*
 * Shows one floating card while a scenic line is being navigated, with a single controller per
 * process. start() registers lineObserver on ScenicLineStore's line LiveData once, inflates the
 * card on the top activity if none exists yet, adds it to floatingView, fills in the current
 * line's name and makes it visible. stop() unregisters the observer, hides and removes the view,
 * and drops the binding, so the next start() inflates a fresh card. The started flag is shared
 * with the floating listener and the observer guard.
 */
package app.audio.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.base.library.application.MainApplication;
import com.base.library.widget.floating.FloatingActivityLifeCycle;
import com.base.library.widget.floating.FloatingMagnetView;
import com.base.library.widget.floating.FloatingView;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.databinding.TravelFloatingNavigationViewBinding;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.repository.ScenicLineStore;

import app.ui.DensityUtil;

/**
 * 景区路线导航悬浮窗控制器: shown while ScenicNavigationService navigates a line, with the line's
 * name; its close button ends the navigation (status 2 tears the service down), a tap on the card
 * opens the scenic page of the line.
 */
public class NavigationController {

    public static volatile NavigationController instance;

    /**
     * Double-checked locking on the volatile field makes this method create at most one
     * controller, even with concurrent first calls.
     */
    public static NavigationController getInstance() {
        if (instance == null) {
            synchronized (NavigationController.class) {
                if (instance == null) {
                    instance = new NavigationController();
                }
            }
        }
        return instance;
    }

    public final FloatingView floatingView;
    public TravelFloatingNavigationViewBinding binding;
    public boolean started;
    /**
     * Kept in a field so that removeObserver in stop() gets the same instance that observeForever
     * registered; a new method reference there would not match and the observer would stay
     * attached.
     */
    private final Observer<ScenicLineData> lineObserver = this::showLine;

    private NavigationController() {
        floatingView = new FloatingView("floating_navigation");
        floatingView.setDefaultOnFloatingListener(new FloatingView.OnFloatingListener() {
            @Override
            public void onFloatingAddListener(String name) {
            }

            @Override
            public boolean onFloatingAttachShowing(String name) {
                // The card is reported as showing only while navigation is started, so it stays
                // hidden after stop().
                return started;
            }
        });
        FloatingActivityLifeCycle.getInstance().addFloatingView(floatingView);
    }

    /**
     * 导航开始: shows the window and follows the navigated line.
     */
    public void start() {
        // Repeated start() calls skip this block, so the observer is registered only once per
        // start/stop cycle.
        if (!started) {
            started = true;
            ScenicLineStore.getInstance().getScenicLineLiveData().observeForever(lineObserver);
        }
        Activity activity = MainApplication.mainApplication.getTopActivity();
        // The card is built only if none exists and an activity is on top; with no activity,
        // showLine below does nothing, but setVisible is still called.
        if (binding == null && activity != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    com.zalvarex.tarvel.R.layout.travel_floating_navigation_view, null, false);
            binding.ivClose.setOnClickListener(v -> ScenicLineStore.getInstance().postStatus(2));
            binding.cardAudio.setOnClickListener(v -> openLineScenic());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // The 240 dp bottom margin is converted to pixels for the current screen density.
            params.setMargins(0, 0, 0, DensityUtil.dpToPx(MainApplication.mainApplication, 240.0F));
            floatingView.add((FloatingMagnetView) binding.getRoot(), params);
        }
        // The current line is applied right away instead of waiting for the LiveData to deliver
        // it.
        showLine(ScenicLineStore.getInstance().getScenicLine());
        floatingView.setVisible(true, true);
    }

    /**
     * 导航结束: removes the window.
     */
    public void stop() {
        if (started) {
            started = false;
            ScenicLineStore.getInstance().getScenicLineLiveData().removeObserver(lineObserver);
        }
        floatingView.setVisible(false, false);
        floatingView.remove();
        // Setting binding to null makes showLine a no-op until the next start() inflates a new
        // card.
        binding = null;
    }

    public final void showLine(ScenicLineData line) {
        if (binding != null) {
            // Falls back to the generic text when there is no line or the line has no name.
            binding.tvText.setText(line != null && line.lineName != null ? line.lineName : "路线导航中");
        }
    }

    public final void openLineScenic() {
        ScenicLineData line = ScenicLineStore.getInstance().getScenicLine();
        Activity activity = MainApplication.mainApplication.getTopActivity();
        // Does nothing if there is no line, the line has no scenicId, or no activity is on top.
        if (line != null && line.scenicId != null && activity != null) {
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(activity, line.scenicId, null);
        }
    }
}
