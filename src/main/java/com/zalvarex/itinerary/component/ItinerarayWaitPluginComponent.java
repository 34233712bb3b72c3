/*
 * A home-screen panel that shows the user's latest planned trip and opens that trip's details when
 * tapped. The constructor inflates the binding, gets RoutePlanningViewModel from the owner and
 * installs the listeners. The panel observes lastTravelData, and each value goes to
 * bindLastTravel, which either fills the panel or hides it. Each setOnClickListener call is routed
 * through the around advice of OnClickInterceptor, with a closure that makes the real call.
 * loadData, which runs on every onResume, asks the view model to reload. It skips this once the
 * close icon has set hasClicked.
 */
package com.zalvarex.itinerary.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseViewComponent;
import com.base.library.util.DateUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.databinding.ItineraryComponentWaitPluginBinding;
import com.zalvarex.itinerary.https.bean.LastTravelBean;
import com.zalvarex.itinerary.viewModel.RoutePlanningViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 行程待规划插件
 * 显示用户最近一次规划的行程，并支持跳转到行程详情
 */
public class ItinerarayWaitPluginComponent  extends BaseViewComponent {

    /**
     * These static parts are built once in the static initializer, before any instance exists.
     * setupListeners needs them to build a join point for each click-listener call.
     */
    public static JoinPoint.StaticPart closeClickJoinPoint;
    public static JoinPoint.StaticPart rootClickJoinPoint;

    // 绑定生成的ViewBinding类
    public final ItineraryComponentWaitPluginBinding binding;
    public final RoutePlanningViewModel viewModel;
    /**
     * Only the close listener sets this, to true, and nothing in this class resets it. Once it is
     * set, loadData stops reloading, so a dismissed panel stays hidden across resumes for the life
     * of this instance.
     */
    public boolean hasClicked;

    static {
        initJoinPoints();
    }

    /**
     * The binding and the view model are assigned before setupListeners, because that method reads
     * binding views and observes viewModel.lastTravelData.
     */
    public ItinerarayWaitPluginComponent(ViewModelStoreOwner owner) {
        super(owner);

        binding = ItineraryComponentWaitPluginBinding.inflate(LayoutInflater.from(context));
        viewModel = getViewModel(owner, RoutePlanningViewModel.class);

        // 设置监听器
        setupListeners();
    }

    // 创建两次 setOnClickListener 调用的 AspectJ 连接点
    private static void initJoinPoints() {
        // Each makeSJP describes a method-call to setOnClickListener(View.OnClickListener)
        // returning void. The first is declared on TintImageView and the second on View, matching
        // the two calls made in setupListeners.
        Factory factory = new Factory("ItinerarayWaitPluginComponent.java", ItinerarayWaitPluginComponent.class);
        closeClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 81);
        rootClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 88);
    }

    @Override
    public void loadData() {
        // After the user closes the panel, no further reload is requested, even from onResume.
        if (hasClicked) {
            return;
        }
        // 开始加载最近的行程数据
        viewModel.loadLastTravel(true);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    private void setupListeners() {
        try {
            // 观察最近行程 - 使用 LifecycleOwner
            if (owner instanceof LifecycleOwner) {
                // The observer is added only when the owner is a LifecycleOwner. With any other
                // owner, bindLastTravel is never called and the panel is never filled.
                viewModel.lastTravelData.observe((LifecycleOwner) owner, (Observer<LastTravelBean>) this::bindLastTravel);
            }

            // 设置关闭按钮点击事件，经 OnClickInterceptor 拦截
            TintImageView closeView = binding.loadingIcon;
            View.OnClickListener closeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasClicked = true;
                    hidePanel();
                }
            };
            // makeJP records this component, the target view and the listener argument. The
            // closure's state array must keep the order component, view, listener, join point,
            // because the closure's run reads state[0] to state[3] by position.
            JoinPoint closeJoinPoint = Factory.makeJP(closeClickJoinPoint, this, closeView, closeListener);
            // The interceptor receives the closure in place of the call itself. The listener is
            // attached only when the around advice proceeds, which runs the closure and then
            // applyTintImageClick.
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new WaitPluginCloseClickClosure(new Object[]{this, closeView, closeListener, closeJoinPoint})
                            .linkClosureAndJoinPoint(4113), closeView, closeListener);

            // 设置整个面板点击事件，跳转到行程详情
            View root = binding.getRoot();
            // A tap anywhere on the root opens the details of the trip held in lastTravelData at
            // that moment.
            View.OnClickListener rootListener = this::openItineraryDetails;
            JoinPoint rootJoinPoint = Factory.makeJP(rootClickJoinPoint, this, root, rootListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new WaitPluginRootClickClosure(new Object[]{this, root, rootListener, rootJoinPoint})
                            .linkClosureAndJoinPoint(4113), root, rootListener);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the Throwable unchanged, checked or not, and never returns. The
            // throw keyword is there only so this branch ends the method.
            throw sneakyThrow(throwable);
        }
    }

    // 被拦截的原始 setOnClickListener 调用
    public static final void applyTintImageClick(ItinerarayWaitPluginComponent component, TintImageView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        // This is the plain call the close-icon closure proceeds to. Only view and listener are
        // used.
        view.setOnClickListener(listener);
    }

    // 被拦截的原始 setOnClickListener 调用
    public static final void applyViewClick(ItinerarayWaitPluginComponent component, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        // This is the plain call the root closure proceeds to. Only view and listener are used.
        view.setOnClickListener(listener);
    }

    /**
     * 绑定最近行程数据到视图
     */
    public final void bindLastTravel(LastTravelBean travel) {
        // A null trip, or ServiceHelper.isLogin2() returning false, hides the panel instead of
        // binding stale data.
        if (travel == null || !ServiceHelper.isLogin2()) {
            hidePanel();
            return;
        }

        // 检查行程是否有效
        if (travel.getId() == null || travel.getId() == 0) {
            hidePanel();
            return;
        }

        // 显示面板
        binding.rootLayout.setVisibility(View.VISIBLE);
        // The panel is made visible both on rootLayout and through the component's view state,
        // mirroring the pair of GONE calls in hidePanel.
        setViewState(View.VISIBLE);

        // 设置行程标题
        binding.subtitleText.setText(travel.getTitle());

        // 格式化行程日期或天数信息
        String startDate = travel.getStartDate();
        String endDate = travel.getEndDate();

        // The date range is used only when startDate is non-null and endDate is neither null nor
        // empty. Otherwise the code falls back to getDateTime(), and then to the number of days.
        if (startDate != null && !TextUtils.isEmpty(endDate)) {
            // 将yyyy.MM.dd格式转换为MM月dd日格式
            startDate = DateUtils.convertDateFormat(startDate, "yyyy.MM.dd", "MM月dd日");
            // A one-day trip shows only the converted start date, even when an end date is
            // present. Any other day count shows start and end joined by a hyphen.
            if (travel.getDays() == 1) {
                binding.titleText.setText(startDate);
            } else{
                endDate = DateUtils.convertDateFormat(endDate, "yyyy.MM.dd", "MM月dd日");
                binding.titleText.setText(startDate + "-" + endDate);
            }

        } else if (travel.getDateTime() != null) {
            // dateTime is shown as-is, without format conversion.
            binding.titleText.setText(travel.getDateTime());
        } else {
            // 如果没有日期信息，显示天数
            binding.titleText.setText(travel.getDays() + "天");
        }

        // 设置行程ID到关联视图
        binding.actionButton.setTag(travel.getId());
    }

    /**
     * 隐藏面板
     */
    public final void hidePanel() {
        // The 300 ms fade on the root is set up before the visibility changes below, so that
        // hiding happens within the transition.
        TransitionUtils.newBuilder(binding.getRoot())
                .setDuration(300L)
                .addTransition(binding.getRoot(), TransitionUtils.TransitionType.FADE)
                .begin();

        binding.rootLayout.setVisibility(View.GONE);
        setViewState(View.GONE);
    }

    /**
     * 打开行程详情页面
     */
    public final void openItineraryDetails(View v) {
        // Nothing happens when no trip has been loaded yet. The id is sent as a long with
        // isSourceHome set to true.
        LastTravelBean travel = viewModel.lastTravelData.getValue();
        if (travel != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("itineraryId", travel.getId());
            bundle.putBoolean("isSourceHome", true);
            RouteHelper.startActivity(context, ItineraryPlaneDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Each resume asks for fresh trip data, unless the panel was closed.
        super.onResume(owner);
        loadData();
    }

    // 将拦截器抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
