/*
 * Shows the answer to one question as an animated sheet over a transparent mask, with the audio,
 * chat and navigation floating widgets disabled while it is open. It needs a "question" extra and
 * finishes at once without one. When GptDialogVM's connected value turns true, it subscribes to
 * the service's replies, blocks further sends and sends the question. Each reply then goes through
 * renderMessage, which chooses between the loading state and text display by message status. The
 * close button and back both run closeDialog, which animates out and then finishes.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;

import com.base.library.base.BaseActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumGptDialogBinding;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.viewModel.GptDialogVM;

import app.ui.DensityUtil;

@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@UnstableApi
public class MuseumGPTDialogActivity extends BaseActivity{
    // Created in initData and observed in initListener; its service may be null, which
    // renderMessage checks.
    public GptDialogVM dialogViewModel;
    // Set on the first closeDialog call and never cleared, so repeated close taps or back presses
    // start only one exit animation and one finish.
    public boolean isClosing = false;
    public TravelActivityMuseumGptDialogBinding binding;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_museum_gpt_dialog;
    }

    @Override
    public void initData() {
        dialogViewModel = getViewModel(GptDialogVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(new OnPreventDoubleClickListener(){

            @Override
            public void onPreventDoubleClick(View v) {
                closeDialog();
            }
        });

        dialogViewModel.connected.observe(this, this::onLoadingChanged);
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        // This binding is used by the listeners, the animations and the rendering below.
        binding = (TravelActivityMuseumGptDialogBinding) getViewDataBinding();
    }

    @Override
    public View getLoadSirView() {
        return binding.scrollView;
    }

    @Override
    public void showLoadingView(String hint) {
        // Shows the loading state with no delay and a transparent background, so the mask behind
        // the sheet stays visible.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0L, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void initViewData() {
        binding.setLifecycleOwner(this);

        String question = getIntent().getStringExtra("question");
        // A missing or empty question ends the activity before the entry animation, so nothing is
        // shown or sent.
        if (StringUtils.isEmpty(question)) {
            finish();
            return;
        }

        // Fades the mask in while sliding the content from the bottom of the screen up to 140 dp
        // from the top, both over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.maskView, "alpha", 0f, 1f))
                    .with(ObjectAnimator.ofFloat(binding.contentLayout, "y", DensityUtil.getScreenHeight(mContext), DensityUtil.dpToPx(mContext, 140.0F)));
        animatorSet.setDuration(300).start();
    }

    @Override
    public void onBackPressed() {
        closeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式
        Window window = getWindow();
        // Lets content draw under a transparent status bar with dark icons, so the mask covers the
        // whole screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 渲染消息
     */
    public void renderMessage(boolean isStarted) {
        // Reads the service's current message instead of the value the observer received; with no
        // service or no message, nothing changes.
        GptChatMessageBean latestMessage = dialogViewModel.getService() != null ? dialogViewModel.getService().getCurrentMessage() : null;
        if (latestMessage != null) {
            // Statuses 1 to 3 show the loading view and 4 always shows message; 5 shows message
            // and 6 shows extended only when isStarted is true; any other status, including 7,
            // leaves the view as it is. Each text update scrolls to the bottom so the latest text
            // stays in view.
            switch (latestMessage.status) {
                case 1:
                case 2:
                case 3:
                    showLoadingView();
                    break;
                case 4:
                    showSuccess();

                    LogUtils.errorWithTag("MuseumGPTDialogActivity",latestMessage.message);
                    binding.tvContent.setText(latestMessage.message);
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    break;
                case 5:
                    if (isStarted) {
                        showSuccess();
                        LogUtils.errorWithTag("MuseumGPTDialogActivity",latestMessage.message);
                        binding.tvContent.setText(latestMessage.message);
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                    break;
                case 6:
                    if (isStarted) {
                        showSuccess();
                        LogUtils.errorWithTag("MuseumGPTDialogActivity",latestMessage.message);
                        binding.tvContent.setText(latestMessage.extended);
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 关闭弹窗增加动效
     */
    public void closeDialog() {
        if (isClosing) return;
        isClosing = true;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.maskView, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.contentLayout, "y", binding.contentLayout.getY(), DensityUtil.getScreenHeight(mContext)));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finish runs on both end and cancel, so the activity still closes if the
                // animation is cancelled.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300).start();
    }

    /**
     * 是否正在进行中
     */
    public final void onLoadingChanged(Boolean isLoading) {
        // Only a true value acts: replies are subscribed to and sending is blocked before the
        // intent's question goes out with the argument "2".
        if (isLoading) {
            observeChat();
            dialogViewModel.getService().setSendBlocked(true);

            String question = getIntent().getStringExtra("question");
            dialogViewModel.createMessage("2", question);
        }
    }

    public void observeChat() {
        // Bound to this activity's lifecycle; every reply re-renders, and a status 7 reply also
        // toasts its extended text.
        dialogViewModel.getService().observeReplyMessage(this, new Observer<GptChatMessageBean>() {
            @Override
            public void onChanged(GptChatMessageBean chatMessageBean) {
                renderMessage(true);

                if (chatMessageBean != null && chatMessageBean.status == 7) {
                    showToast(chatMessageBean.extended);
                }
            }
        });
    }

}
