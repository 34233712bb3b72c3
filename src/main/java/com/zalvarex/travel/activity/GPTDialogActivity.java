/*
 * Runs a dialog-style screen where the user asks a chat service a question by typing or by voice,
 * and shows the answer. GptDialogVM holds the state, voice-mode, response-text, error and
 * connection LiveData. This activity observes them and redraws two areas: refreshInputMode draws
 * the input bar and refreshChatView draws the answer panels. When connected turns true,
 * subscribeChatMessages watches the service's reply messages and redraws with inputResponse true.
 * initListener and initViewData use both viewModel and binding, so initData and initView must have
 * run first. The finishing and keyboardShown flags are the only state the activity keeps itself.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityGptDialogBinding;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.viewModel.GptDialogVM;

@DisableFloatings(
        value = {
                @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
                @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
                @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
        }
)
@UnstableApi
public class GPTDialogActivity extends BaseActivity {
    // Assigned in initData; every listener, observer and permission callback below reads it
    // without a null check.
    public GptDialogVM viewModel;
    // Set once in finishWithAnimation and never cleared, so this instance plays its exit animation
    // at most once.
    public boolean finishing = false;
    // Read and written only by the global layout listener on binding.etInput.
    public boolean keyboardShown = false;
    // Assigned in initView from the base class's data binding; every view access below goes
    // through it.
    public TravelActivityGptDialogBinding binding;

    // A null message only refreshes the input mode; a non-null one first empties binding.tvInputVoice, then
    // toasts.
    private void handleErrorMessage(String errorMessage) {
        if (errorMessage != null) {
            binding.tvInputVoice.setText("");
            showToast(errorMessage);
        }
        refreshInputMode();
    }

    // The Boolean is ignored because refreshInputMode reads voiceInputActive itself.
    private void onVoiceStateChanged(Boolean voiceMode) {
        refreshInputMode();
    }

    @Override
    public void initData() {
        viewModel = getViewModel(GptDialogVM.class);
    }

    @Override
    public void initListener() {
        // The base class's listeners are set up before this screen's own.
        super.initListener();
        binding.tvHistory.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // Opens the full history screen, then closes this dialog; finish() is only called
                // once the 300 ms exit animation ends or is cancelled.
                RouteHelper.startActivity(mContext, GPTActivity.class);
                finishWithAnimation();
            }
        });
        binding.tvInputVoice.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Order matters: the viewModel.isServiceBusy() guard first, then the permission check, then
                // viewModel.stopGeneration(). Recording is toggled only if viewModel.isVoiceReady() is false after k().
                if (viewModel.isServiceBusy()) {
                    showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                    return;
                }
                if (!hasRecordPermission()) {
                    requestRecordPermission(false);
                    return;
                }
                // The voice-ready check below runs only after this call.
                viewModel.stopGeneration();
                if (!viewModel.isVoiceReady()) {
                    // With viewModel.isVoiceReady() false, toggleRecording takes its viewModel.startVoice() branch.
                    toggleRecording();
                }
            }
        });
        binding.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus does nothing here; the keyboard is hidden by the global layout
                // listener once binding.etInput is hidden.
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(binding.etInput);
                }
            }
        });
        // Global layout fires on every layout pass. keyboardShown makes the focus and keyboard
        // request happen once each time binding.etInput becomes visible. It resets on GONE or INVISIBLE
        // so the next reveal shows the keyboard again.
        binding.etInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.etInput.getVisibility() == View.VISIBLE && !keyboardShown) {
                    keyboardShown = true;
                    binding.etInput.requestFocus();
                    KeyboardUtils.showKeyboard(binding.etInput);
                } else if (binding.etInput.getVisibility() == View.GONE
                        || binding.etInput.getVisibility() == View.INVISIBLE) {
                    keyboardShown = false;
                    KeyboardUtils.hideKeyboard(binding.etInput);
                }
            }
        });
        // Send goes through binding.btnSend's click so it gets the same viewModel.isServiceBusy() guard and
        // empty-text check as a tap.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions leaves them to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.btnSend.performClick();
                return true;
            }
            return false;
        });
        binding.btnSend.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                if (viewModel.isServiceBusy()) {
                    showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                    return;
                }
                // TextUtils.isEmpty only rejects an empty string, so input of only spaces, such as
                // " ", is still sent.
                String question = binding.etInput.getText().toString();
                if (TextUtils.isEmpty(question)) {
                    showToast("请输入问题");
                } else {
                    // The field is not cleared here; refreshChatView clears it when a reply
                    // message arrives with status 5, 6 or 7.
                    viewModel.createTextMessage(question);
                }
            }
        });
        binding.ivKeyboard.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                if (viewModel.isServiceBusy()) {
                    showToast("正在回答您的问题，请稍后操作");
                    return;
                }
                // Flips viewModel.g. Turning it off also calls viewModel.stopVoice(true), the same call
                // made in onPause, and empties binding.tvInputVoice.
                viewModel.voiceInputActive.setValue(!viewModel.voiceInputActive.getValue());
                if (!viewModel.voiceInputActive.getValue()) {
                    viewModel.stopVoice(true);
                    binding.tvInputVoice.setText("");
                }
            }
        });
        binding.ivClose.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                finishWithAnimation();
            }
        });
        // Reply messages are subscribed to only when the connection LiveData emits true; false is
        // ignored.
        viewModel.connected.observe(this, this::onRecordPermissionChanged);
        viewModel.state.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The spoken text is read before the chat view is redrawn and before it is cleared
                // below, so it is still there to be sent when state is 3.
                String say = viewModel.responseText.getValue();
                updateChatView();
                refreshInputMode();
                // Example: voice input ends with responseText holding the recognized words and
                // state set to 3, and those words are then sent as a text question.
                if (integer == 3) {
                    // Clearing viewModel.responseText fires showAnswerText with null, which it ignores, so
                    // binding.tvInputVoice keeps its text.
                    viewModel.responseText.setValue(null);
                    viewModel.createTextMessage(say);
                }
            }
        });
        // All observers use this activity as their lifecycle owner, so LiveData stops delivering
        // to them once the activity is destroyed.
        viewModel.errorMessage.observe(this, this::handleErrorMessage);
        viewModel.responseText.observe(this, this::showAnswerText);

        viewModel.voiceInputActive.observe(this, this::onVoiceStateChanged);
    }

    private void showAnswerText(String answer) {
        // Null is ignored so clearing viewModel.responseText never wipes binding.tvInputVoice. Scrolling binding.hsvInput to
        // its right end keeps the tail of long text in view.
        if (answer != null) {
            binding.tvInputVoice.setText(answer);
            binding.scrollVoice.fullScroll(View.FOCUS_RIGHT);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any other method here touches binding.
        binding = (TravelActivityGptDialogBinding) getViewDataBinding();
        // The radius is recomputed from dp on each outline query: 20 dp for binding.layoutDialog, 50 dp for
        // binding.layoutInput. setClipToOutline is what makes the children clip to it.
        binding.layoutDialog.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(mContext, 20f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        binding.layoutDialog.setClipToOutline(true);
        binding.layoutInput.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(mContext, 50f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        binding.layoutInput.setClipToOutline(true);
        // OR-ing keeps the view's existing paint flags and only adds the underline.
        binding.tvHistory.setPaintFlags(binding.tvHistory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initViewData() {
        // Gives the layout's binding expressions the view model, and gives them a lifecycle so
        // LiveData values in the layout update.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Enter animation, the reverse of finishWithAnimation: fade binding.viewBg in and scale
        // binding.layoutDialog from 0 to 1 over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0, 1);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.layoutDialog, "ScaleX", 0, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.layoutDialog, "ScaleY", 0, 1);
        animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300).start();
        // true marks the request made on opening; only that request may switch voice mode off
        // after a denial.
        requestRecordPermission(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent status bar with light-status-bar icons lets the layout draw beneath it.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_gpt_dialog;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the exit animation
        // ends or is cancelled.
        finishWithAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Voice input is stopped whenever the activity leaves the foreground, with the same
        // argument as the keyboard toggle.
        viewModel.stopVoice(true);
    }

    // Called from the state, voice-mode and error observers, from refreshChatView and from
    // permission results, so it must be safe to repeat; it only sets views from the current
    // values.
    public void refreshInputMode() {
        // A null viewModel.g counts as false, which shows binding.etInput and binding.btnSend.
        if (viewModel.voiceInputActive.getValue() != null && viewModel.voiceInputActive.getValue()) {
            binding.etInput.setVisibility(View.GONE);
            binding.btnSend.setVisibility(View.GONE);

            binding.tvInputVoice.setVisibility(View.VISIBLE);
            // The white style with a centered hint is used only while viewModel.isVoiceReady() and
            // viewModel.isServiceBusy() are both false and binding.tvInputVoice is empty. Any other case uses the plain
            // style.
            if (!viewModel.isVoiceReady() && !viewModel.isServiceBusy() && binding.tvInputVoice.getText().length() <= 0) {
                binding.ivKeyboard.setImageResource(R.drawable.travel_icon_gpt_keyboard_white);
                binding.tvInputVoice.setHint("点我开始说话");
                binding.tvInputVoice.setGravity(Gravity.CENTER);
                binding.tvInputVoice.setHintTextColor(getColor(com.base.library.R.color.text_color_white));
                binding.layoutInput.setBackgroundResource(R.drawable.travel_bg_gpt_input_voice);
            } else {
                binding.ivKeyboard.setImageResource(R.drawable.travel_icon_gpt_keyboard);
                binding.tvInputVoice.setHintTextColor(getColor(com.base.library.R.color.text_color_light));
                binding.tvInputVoice.setHint("可以试着对我说");
                binding.layoutInput.setBackgroundResource(com.base.library.R.drawable.shape_rect_white_r50);
                binding.tvInputVoice.setGravity(Gravity.LEFT);
            }
        } else {
            // The text-mode branch leaves the hint, gravity and hint color of binding.tvInputVoice
            // as the last voice-mode pass set them.
            binding.etInput.setVisibility(View.VISIBLE);
            binding.btnSend.setVisibility(View.VISIBLE);
            binding.tvInputVoice.setVisibility(View.GONE);
            binding.ivKeyboard.setImageResource(R.drawable.travel_icon_gpt_voice);
            binding.layoutInput.setBackgroundResource(com.base.library.R.drawable.shape_rect_white_r50);
        }
    }

    // Passes false, so replies with status 5 or 6 are drawn only from the reply-message observer.
    // From here they fall through to the state-based fallback.
    public void updateChatView() {
        refreshChatView(false);
    }

    // The message bean's status decides first; when it sets used, the fallback on viewModel.c
    // below is skipped. All four panels are hidden up front, so at most one of binding.layoutRecommend,
    // binding.voiceView, binding.layoutThinking and binding.layoutGptText ends up visible.
    public void refreshChatView(boolean inputResponse) {
        // Unboxed straight away, so state must hold a value before the first redraw.
        int status = viewModel.state.getValue();
        binding.layoutRecommend.setVisibility(View.GONE);
        binding.voiceView.setVisibility(View.GONE);
        binding.layoutThinking.setVisibility(View.GONE);
        binding.layoutGptText.setVisibility(View.GONE);

        // Stays null when there is no service or no current message, and then only the state-based
        // fallback below decides what is shown.
        GptChatMessageBean messageBean = null;
        if (viewModel.getService() != null) {
            messageBean = viewModel.getService().getCurrentMessage();
        }
        boolean used = false;
        if (messageBean != null) {
            switch (messageBean.status) {
                // Status 0 leaves used false, so the fallback by state still picks a panel.
                case 0:
                    refreshInputMode();
                    break;
                case 1:
                case 2:
                case 3:
                    // Statuses 1 to 3 all show the thinking indicator and skip the fallback.
                    binding.layoutThinking.setVisibility(View.VISIBLE);
                    used = true;
                    break;
                case 4:
                    binding.layoutGptText.setVisibility(View.VISIBLE);
                    LogUtils.errorWithTag("GPTDialogActivity", messageBean.message);
                    binding.tvGptText.setText(messageBean.message);

                    // layoutGptText is scrolled to the bottom so the end of a long answer is
                    // visible.
                    binding.layoutGptText.fullScroll(View.FOCUS_DOWN);
                    used = true;
                    break;
                // Example: for a status 5 message, a call from the state observer (inputResponse
                // false) skips this case, and the fallback shows the last message text or the
                // recommendations.
                case 5:
                    if (inputResponse) {
                        binding.layoutGptText.setVisibility(View.VISIBLE);
                        LogUtils.errorWithTag("GPTDialogActivity", messageBean.message);
                        binding.tvGptText.setText(messageBean.message);

                        binding.layoutGptText.fullScroll(View.FOCUS_DOWN);
                        binding.etInput.setText("");
                        binding.tvInputVoice.setText("");
                        refreshInputMode();
                        used = true;
                    }
                    break;
                case 6:
                    if (inputResponse) {
                        binding.layoutGptText.setVisibility(View.VISIBLE);
                        LogUtils.errorWithTag("GPTDialogActivity", messageBean.message);
                        // Unlike status 4 and 5, status 6 displays the extended field while still
                        // logging message.
                        binding.tvGptText.setText(messageBean.extended);

                        binding.layoutGptText.fullScroll(View.FOCUS_DOWN);
                        binding.etInput.setText("");
                        binding.tvInputVoice.setText("");
                        refreshInputMode();
                        used = true;
                    }
                    break;
                // Status 7 only clears both inputs and leaves used false; subscribeChatMessages
                // also toasts extended for it.
                case 7:
                    binding.etInput.setText("");
                    binding.tvInputVoice.setText("");
                    refreshInputMode();
                    break;
            }
        }
        // binding.etInput is disabled whenever viewModel.isServiceBusy() is true.
        binding.etInput.setEnabled(!viewModel.isServiceBusy());
        if (!used) {
            // Fallback by state: 1 shows recommendations, 2 the voice view, and 0, 3, 4 or 5 the
            // last message text, or recommendations if there is none. Any other value, such as 6,
            // leaves all four panels hidden.
            if (status == 1) {
                binding.layoutRecommend.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                binding.voiceView.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                CharSequence answer = viewModel.getLastMessageText();
                if (answer != null && answer.length() > 0) {
                    binding.layoutGptText.setVisibility(View.VISIBLE);
                    binding.tvGptText.setText(answer);
                } else {
                    binding.layoutRecommend.setVisibility(View.VISIBLE);
                }
            } else if (status == 4 || status == 5 || status == 0) {
                CharSequence answer = viewModel.getLastMessageText();
                if (answer != null && answer.length() > 0) {
                    binding.layoutGptText.setVisibility(View.VISIBLE);
                    binding.tvGptText.setText(answer);
                } else {
                    binding.layoutRecommend.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void finishWithAnimation() {
        // Back, binding.ivClose and binding.tvHistory can all land here; the flag keeps a second exit animation
        // from starting.
        if (finishing) {
            return;
        }
        finishing = true;
        // Mirrors the enter animation in initViewData: background fades from 1 to 0 and the dialog
        // scales to 0 over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 1, 0);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.layoutDialog, "ScaleX", 1, 0);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.layoutDialog, "ScaleY", 1, 0);
        animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finish() is called both on end and on cancel, so a cancelled exit animation
                // still closes the screen.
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

    public void requestRecordPermission(boolean delay) {
        // Recorded so the callback can measure how long the user took to answer the permission
        // prompt.
        long startRequestTime = System.currentTimeMillis();
        PermissionHelper helper = new PermissionHelper(this);
        helper.requestWithExplain(mContext, "录音权限说明:\n用于问答语音录入功能", "android.permission.RECORD_AUDIO")
                .subscribe(granted -> {
                    if (granted) {
                        // A grant follows the same steps as tapping binding.tvInputVoice, but
                        // without the busy check.
                        viewModel.stopGeneration();
                        if (!viewModel.isVoiceReady()) {
                            toggleRecording();
                        }
                    } else {
                        // A denial that comes back almost at once means the system no longer asks
                        if (System.currentTimeMillis() - startRequestTime < 500) {
                            // Example: a denial 120 ms after the request opens the settings
                            // dialog, while one after 2 s only refreshes the input bar.
                            showMicPermissionDialog(delay);
                        } else {
                            refreshInputMode();
                            // Only for the request made on open (delay true): with viewModel.g
                            // true, clicking binding.ivKeyboard flips g to false, which also calls
                            // viewModel.stopVoice(true) and clears binding.tvInputVoice.
                            if (delay && viewModel.voiceInputActive.getValue()) {
                                binding.ivKeyboard.performClick();
                            }
                        }
                    }
                });
    }

    private void onRecordPermissionChanged(Boolean result) {
        // The Boolean is unboxed, so a null emission from connected would not be accepted here.
        if (result) {
            subscribeChatMessages();
        }
    }

    public void subscribeChatMessages() {
        // The activity is passed as the owner for the service's reply observer.
        viewModel.getService().observeReplyMessage(this, new Observer<GptChatMessageBean>() {
            @Override
            public void onChanged(GptChatMessageBean messageBean) {
                // Passes true so replies with status 5 and 6 are drawn with their text, and both
                // inputs are cleared.
                refreshChatView(true);
                if (messageBean != null && messageBean.status == 7) {
                    showToast(messageBean.extended);
                }
            }
        });
    }

    public boolean hasRecordPermission() {
        // A new helper is built on each call; the result is only the current grant state, with no
        // prompt.
        PermissionHelper helper = new PermissionHelper(this);
        return helper.isGranted("android.permission.RECORD_AUDIO");
    }

    public void showMicPermissionDialog(boolean delay) {
        DialogUtils.showDialog(mContext,
                "提示",
                "您没有麦克风(录音 )权限，是否手动打开权限？",
                "去打开",
                "暂不打开",
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Opens the system app-details settings page for this application's
                        // package; the input bar is not refreshed on this branch.
                        Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        mContext.startActivity(intent);
                    } else {
                        // The negative button takes the same steps as a slow denial in
                        // requestRecordPermission.
                        refreshInputMode();
                        if (delay && viewModel.voiceInputActive.getValue()) {
                            binding.ivKeyboard.performClick();
                        }
                    }
                });
    }

    public void toggleRecording() {
        // Calls viewModel.stopVoice(false) when viewModel.isVoiceReady() is true; otherwise calls viewModel.startVoice().
        if (viewModel.isVoiceReady()) {
            viewModel.stopVoice(false);
        } else {
            viewModel.startVoice();
        }
    }

    // Targets of GPTDialogTintImageClickClosure / GPTDialogImageClickClosure: the plain setOnClickListener call.
    public static final void bindTintImageClickClose(GPTDialogActivity activity, com.base.library.widget.TintImageView view, View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Same form as bindTintImageClickClose, but for a plain ImageView: it only sets the given
    // listener on the view.
    public static final void bindImageClickVoice(GPTDialogActivity activity, android.widget.ImageView view, View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
