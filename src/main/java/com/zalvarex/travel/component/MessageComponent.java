/*
 * Shows slide-down notice cards inside the binding's messageFrame, driven by three LiveData
 * streams of MessageComponentVM. A new feedback type or a new list of collected scenic spots adds
 * a card through createFeedbackView or createCollectView. The root is then revealed, the card
 * slides in and the view model's timer starts. Each timeout signal slides out and removes the
 * oldest card. Card click listeners are installed by handing them, with an AroundClosure, to
 * OnClickInterceptor, which wraps the setOnClickListener call. getView must have created binding
 * before any show or timeout path runs.
 */
package com.zalvarex.travel.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseViewComponent;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelComponentMessageBinding;
import com.zalvarex.tarvel.databinding.TravelComponentMessageCollectBinding;
import com.zalvarex.tarvel.databinding.TravelComponentMessageFeedbackBinding;
import com.zalvarex.travel.activity.ScenicCollectListActivity;
import com.zalvarex.travel.activity.ScenicFeedbackHistoryActivity;
import com.zalvarex.travel.bean.ScenicCollectBean;
import com.zalvarex.travel.viewModel.MessageComponentVM;

import java.util.List;

import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MessageComponent extends BaseViewComponent {
    /**
     * Join point descriptions built once in the static initializer and passed to Factory.makeJP
     * each time a card's click listener is installed; feedback cards use the first, collect cards
     * the second.
     */
    public static JoinPoint.StaticPart feedbackClickStaticPart;
    public static JoinPoint.StaticPart collectClickStaticPart;

    /**
     * Set in the constructor before observeViewModel subscribes to its LiveData.
     */
    public MessageComponentVM viewModel;

    /**
     * Null until getView inflates it; the show, dismiss and timeout paths all dereference it, so
     * getView must run first.
     */
    public TravelComponentMessageBinding binding;

    static {
        // Runs before any instance exists, so both static parts are ready when the first card is
        // created.
        initJoinPoints();
    }

    public MessageComponent(ViewModelStoreOwner owner) {
        super(owner);

        viewModel = getViewModel(owner, MessageComponentVM.class);
        // Subscriptions cast owner to LifecycleOwner, so the owner must implement both interfaces.
        observeViewModel();
    }

    // Static join point descriptions for the intercepted setOnClickListener calls
    private static void initJoinPoints() {
        Factory factory = new Factory("MessageComponent.java", MessageComponent.class);
        feedbackClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 106);
        collectClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 125);
    }

    @Override
    public void refreshData() {
        // Only asks the view model to load; cards appear later through the messageType and
        // messageList observers.
        viewModel.loadMessages();
    }

    @Override
    public View getView() {
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.travel_component_message, null, false);
            // Starts hidden; the root becomes visible only once a card is shown.
            binding.getRoot().setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Inflates one feedback card, wires its click, adds it to messageFrame below the status bar
     * and returns it for animation; any throwable, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public View createFeedbackView(String feedbackType) {
        try {
            TravelComponentMessageFeedbackBinding remindBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.travel_component_message_feedback, null, false);
            View remindView = remindBinding.getRoot();
            View.OnClickListener listener = (v) -> {
                // The fixed literal routes to the user feedback history page; any other non-null
                // type opens ScenicFeedbackHistoryActivity with that type as the feature extra,
                // and null does nothing.
                if("问题".equals(feedbackType)){
                    RouteHelper.navigate(feedbackRouteContext(this),"/user/FeedbackHistoryActivity");
                }else if(feedbackType!=null){
                    RouteHelper.startActivity(feedbackHistoryContext(this),ScenicFeedbackHistoryActivity.class,"feature",feedbackType);
                }
            };
            // The click interceptor aspect receives a closure that performs the actual setOnClickListener call
            JoinPoint joinPoint = Factory.makeJP(feedbackClickStaticPart, this, remindView, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] state = {this, remindView, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new MessageComponentFeedbackClickAdvice(state).linkClosureAndJoinPoint(4113), remindView, listener);
            ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // The card sits 10dp from the sides and bottom and 10dp below the status bar; e.g. at
            // density 3 with a 72px status bar the top margin is 72 + 30 = 102px.
            int margin = DensityUtil.dpToPx(context, 10);
            lp.setMargins(margin, DensityUtil.getStatusBarHeight(context) + margin, margin, margin);
            binding.messageFrame.addView(remindBinding.getRoot(), lp);
            return remindBinding.getRoot();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * These static helpers only return the component's context for use inside the click lambdas.
     */
    public static Context feedbackRouteContext(MessageComponent messageComponent){
        return messageComponent.context;
    }

    public static Context feedbackHistoryContext(MessageComponent messageComponent){
        return messageComponent.context;
    }

    /**
     * Performs the real setOnClickListener, reached from the advice closure's run; the join point
     * argument is not used here.
     */
    public static final void applyFeedbackClickListener(MessageComponent messageComponent, View remindView, View.OnClickListener l, JoinPoint describable) {
        remindView.setOnClickListener(l);
    }

    /**
     * Builds a collect card listing the non-empty scenic names; a click opens the spot's detail
     * page when exactly one is given, otherwise the collect list activity.
     */
    public View createCollectView(List<ScenicCollectBean> scenicCollects) {
        try {
            TravelComponentMessageCollectBinding remindBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.travel_component_message_collect, null, false);
            View remindView = remindBinding.getRoot();
            View.OnClickListener listener = (v) -> {
                if (scenicCollects.size() == 1) {
                    ServiceRouter.getInstance().getTravelService().goScenicDetailPage(scenicDetailContext(this),scenicCollects.get(0).scenicId, scenicCollects.get(0).scenicTag);
                } else {
                    RouteHelper.startActivity(collectListContext(this), ScenicCollectListActivity.class);
                }
            };
            // The click interceptor aspect receives a closure that performs the actual setOnClickListener call
            JoinPoint joinPoint = Factory.makeJP(collectClickStaticPart, this, remindView, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] state = {this, remindView, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new MessageComponentCollectClickAdvice(state).linkClosureAndJoinPoint(4113), remindView, listener);
            String text = "";
            // Each non-empty name is followed by the separator; e.g. names A, empty, B give
            // "A、B、", trimmed below to "A、B". With no non-empty names the text stays empty.
            for (ScenicCollectBean bean : scenicCollects) {
                if (!StringUtils.isEmpty(bean.scenicName)) {
                    text = text + bean.scenicName + "、";
                }
            }
            // Drops only the single trailing separator left by the loop.
            if (text.endsWith("、")) {
                text = text.substring(0, text.length() - 1);
            }
            remindBinding.tvCollectScenics.setText(text);
            ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            int margin = DensityUtil.dpToPx(context, 10);
            lp.setMargins(margin, DensityUtil.getStatusBarHeight(context) + margin, margin, margin);
            binding.messageFrame.addView(remindBinding.getRoot(), lp);
            return remindBinding.getRoot();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static Context collectListContext(MessageComponent messageComponent){
        return messageComponent.context;
    }

    public static Context scenicDetailContext(MessageComponent messageComponent){
        return messageComponent.context;
    }

    public static final void applyCollectClickListener(MessageComponent messageComponent, View remindView, View.OnClickListener l, JoinPoint describable) {
        remindView.setOnClickListener(l);
    }

    /**
     * Slides the card from its current Y to -200dp over 300 ms and removes it from messageFrame on
     * end or on cancel, so a cancelled dismissal still removes the card.
     */
    public void dismissView(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getY(),
                -DensityUtil.dpToPx(context, 200));
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.messageFrame.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                binding.messageFrame.removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void observeViewModel() {
        // Each new feedback type adds its own card; earlier cards stay until timeouts remove them.
        viewModel.messageType.observe((LifecycleOwner) owner, feedbackType -> {//评价
            showFeedbackView(feedbackType);
        });

        viewModel.messageList.observe((LifecycleOwner) owner, collects -> {//收藏
            showCollectView(collects);
        });

        // Each timeout targets only the card at index 0, the oldest still attached; the removal
        // waits for the slide to finish.
        viewModel.timeoutFlag.observe((LifecycleOwner) owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (binding.messageFrame.getChildCount() > 0) {
                    View view = binding.messageFrame.getChildAt(0);
                    dismissView(view);
                }
            }
        });
    }

    /**
     * The card must be added before it is animated; the timer started last later drives the
     * timeoutFlag observer that dismisses the oldest card.
     */
    public final void showFeedbackView(String feedbackType) {
        View messageView = createFeedbackView(feedbackType);
        binding.getRoot().setVisibility(View.VISIBLE);
        animateIn(messageView);
        viewModel.startTimer();
    }

    public final void showCollectView(List<ScenicCollectBean> scenicCollects) {
        View messageView = createCollectView(scenicCollects);
        binding.getRoot().setVisibility(View.VISIBLE);
        animateIn(messageView);
        viewModel.startTimer();
    }

    /**
     * Starts the card 200dp above its place and slides it to its layout position over 300 ms.
     */
    public void animateIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                -DensityUtil.dpToPx(context, 200), 0);
        animator.setDuration(300);
        animator.start();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
