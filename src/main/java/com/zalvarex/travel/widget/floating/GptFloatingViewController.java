/*
 * Keeps one floating GPT entry button in step with the user's login state. The constructor
 * registers a single FloatingView with FloatingActivityLifeCycle. startObservingUser then
 * subscribes to user changes: the button is shown while ServiceHelper.isLogin2() holds and removed
 * otherwise. showFloatingView inflates the view into the top activity only while binding is null,
 * and later calls only make it visible again; removeFloatingView clears binding so the next show
 * inflates afresh. A tap leads to onGptClick, which may ask the user to log in, pauses playing
 * audio and opens GPTDialogActivity.
 */
package com.zalvarex.travel.widget.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;

import com.base.library.application.MainApplication;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.FloatingActivityLifeCycle;
import com.base.library.widget.floating.FloatingMagnetView;
import com.base.library.widget.floating.FloatingView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFloatingGptViewBinding;
import com.zalvarex.travel.activity.GPTDialogActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;

import app.ui.DensityUtil;

import org.aspectj.lang.JoinPoint;

@UnstableApi
public class GptFloatingViewController implements LifecycleOwner {

    public FloatingView floatingView;
    public LifecycleRegistry lifecycleRegistry;
    public static GptFloatingViewController instance;
    /**
     * Synchronized so that concurrent first calls create only one controller; every later call
     * returns that same instance.
     */
    public static synchronized GptFloatingViewController getInstance() {
        if (instance == null) {
            instance = new GptFloatingViewController();
        }
        return instance;
    }



    public TravelFloatingGptViewBinding binding;

    private GptFloatingViewController() {

        // Registering the view with FloatingActivityLifeCycle here means it exists before any
        // show, hide or remove call reaches it.
        floatingView = new FloatingView("floating_gpt", DisableFloatingType.DISABLE);
        FloatingActivityLifeCycle.getInstance().addFloatingView(floatingView);

    }


    public void startObservingUser(Context context) {
        // The controller is its own LifecycleOwner for the user observer. The registry is moved
        // straight to RESUMED so the observer is active at once, and nothing here moves it out of
        // that state.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);

        ServiceRouter.getInstance().getUserService().observerUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each user change checks login again: logged in shows or re-shows the button,
                // logged out removes it with animation and drops binding.
                if(ServiceHelper.isLogin2()){
                    showFloatingView();
                }else {
                    removeFloatingView(true);
                }

            }
        });
    }

    public void removeFloatingView(boolean animate) {
        if (floatingView != null) {
            // The view is hidden first so the animation can run, then removed. Clearing binding is
            // what makes the next showFloatingView inflate a new view rather than only toggle
            // visibility.
            floatingView.setVisible(false, animate);
            floatingView.remove();
            binding = null;
        }
    }


    public void setFloatingVisible(boolean visible, boolean animate) {
        if (floatingView != null) {
            floatingView.setVisible(visible, animate);
        }
    }

    public void showFloatingView() {
        // The view is built from the current top activity. If nothing is inflated yet and there is
        // no top activity, the else branch only toggles visibility of the existing floating view.
        Activity activity = MainApplication.mainApplication.getTopActivity();
        if (binding == null && activity != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // The right margin is 13 raw pixels, while the bottom margin is 170 dp converted to
            // pixels, e.g. 510 px on a screen with density 3.0.
            layoutParams.setMargins(0, 0, 13, DensityUtil.dp2px(MainApplication.mainApplication, 170.0F));
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            // Inflated with no parent and attachToRoot false, so floatingView.add below is what
            // places it. The layout root must be a FloatingMagnetView or the cast there throws
            // ClassCastException.
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.travel_floating_gpt_view,null, false);

            Glide.with(MainApplication.mainApplication)
                    .asGif()
                    .load("file:///android_asset/image/travel_ai_gpt_gif.gif")
                    .into(new CustomTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            showGif(resource, transition);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        public void showGif(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            // The GIF can arrive after removeFloatingView has cleared binding;
                            // this check keeps a late result from touching a discarded view. When
                            // it does apply, the GIF loops without end.
                            if(binding != null && binding.ivGif != null && resource != null){
                                binding.ivGif.setImageDrawable(resource);
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                                resource.start();
                            }
                        }
                    });
            binding.viewControl.setOnClickListener(v->{
                onGptClick(v);
            });

            floatingView.add((FloatingMagnetView) binding.getRoot(), layoutParams);
        } else {
            setFloatingVisible(true, true);
        }
    }


    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Returns the registry created in startObservingUser, so that method must run before
        // anything asks for the lifecycle.
        return lifecycleRegistry;
    }

    /**
     * The click binding GptFloatingClickClosure proceeds to.
     */
    public static final void bindClickListener(GptFloatingViewController controller, FrameLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    public static void onGptClick(View v){
        // The click goes on only when showLoginDialog2 returns false. Audio playback is paused
        // before the GPT dialog opens, and the view's context is cast to Activity, so the button
        // must sit in an activity context.
        if(!ServiceHelper.showLoginDialog2(v.getContext())){
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(v.getContext());
            }
            RouteHelper.startActivity((Activity) v.getContext(), GPTDialogActivity.class);
        }

    }
}
