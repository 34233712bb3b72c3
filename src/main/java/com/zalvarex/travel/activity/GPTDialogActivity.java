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

/**
 * The three floating widgets named here are marked DISABLE for this activity.
 */
@DisableFloatings(
        value = {
                @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
                @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
                @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
        }
)
@UnstableApi
public class GPTDialogActivity extends BaseActivity {
    public GptDialogVM viewModel;
    public boolean finishing = false;
    public boolean keyboardShown = false;
    public TravelActivityGptDialogBinding binding;

    // A null message only refreshes the input mode; a non-null one first empties binding.o, then
    // toasts.
    private void handleErrorMessage(String errorMessage) {
        if (errorMessage != null) {
            binding.o.setText("");
            showToast(errorMessage);
        }
        refreshInputMode();
    }

    private void onVoiceStateChanged(Boolean voiceMode) {
        refreshInputMode();
    }

    @Override
    public void initData() {
        viewModel = getViewModel(GptDialogVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.n.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                RouteHelper.open(mContext, GPTActivity.class);
                finishWithAnimation();
            }
        });
        binding.o.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Order matters: the viewModel.f() guard first, then the permission check, then
                // viewModel.k(). Recording is toggled only if viewModel.e() is false after k().
                if (viewModel.f()) {
                    showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                    return;
                }
                if (!hasRecordPermission()) {
                    // delay is false here, so a slow denial only refreshes the input mode and
                    // leaves viewModel.g as it is.
                    requestRecordPermission(false);
                    return;
                }
                viewModel.k();
                if (!viewModel.e()) {
                    // With viewModel.e() false, toggleRecording takes its viewModel.i() branch.
                    toggleRecording();
                }
            }
        });
        binding.b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(binding.b);
                }
            }
        });
        // Global layout fires on every layout pass. keyboardShown makes the focus and keyboard
        // request happen once each time binding.b becomes visible. It resets on GONE or INVISIBLE
        // so the next reveal shows the keyboard again.
        binding.b.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.b.getVisibility() == View.VISIBLE && !keyboardShown) {
                    keyboardShown = true;
                    binding.b.requestFocus();
                    KeyboardUtils.showKeyboard(binding.b);
                } else if (binding.b.getVisibility() == View.GONE
                        || binding.b.getVisibility() == View.INVISIBLE) {
                    keyboardShown = false;
                    KeyboardUtils.hideKeyboard(binding.b);
                }
            }
        });
        // Send goes through binding.a's click so it gets the same viewModel.f() guard and
        // empty-text check as a tap.
        binding.b.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.a.performClick();
                return true;
            }
            return false;
        });
        binding.a.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (viewModel.f()) {
                    showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                    return;
                }
                String question = binding.b.getText().toString();
                if (TextUtils.isEmpty(question)) {
                    showToast("请输入问题");
                } else {
                    viewModel.g(question);
                }
            }
        });
        binding.f.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (viewModel.f()) {
                    showToast("正在回答您的问题，请稍后操作");
                    return;
                }
                // Flips viewModel.g. Turning it off also calls viewModel.j(true), the same call
                // made in onPause, and empties binding.o.
                viewModel.g.setValue(!viewModel.g.getValue());
                if (!viewModel.g.getValue()) {
                    viewModel.j(true);
                    binding.o.setText("");
                }
            }
        });
        binding.d.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finishWithAnimation();
            }
        });
        viewModel.e.observe(this, this::onRecordPermissionChanged);
        viewModel.c.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Read before the refresh calls so that, on status 3, viewModel.g receives the
                // text held at the moment of this change.
                String say = viewModel.b.getValue();
                updateChatView();
                refreshInputMode();
                if (integer == 3) {
                    // Clearing viewModel.b fires showAnswerText with null, which it ignores, so
                    // binding.o keeps its text.
                    viewModel.b.setValue(null);
                    viewModel.g(say);
                }
            }
        });
        viewModel.d.observe(this, this::handleErrorMessage);
        viewModel.b.observe(this, this::showAnswerText);

        viewModel.g.observe(this, this::onVoiceStateChanged);
    }

    private void showAnswerText(String answer) {
        // Null is ignored so clearing viewModel.b never wipes binding.o. Scrolling binding.c to
        // its right end keeps the tail of long text in view.
        if (answer != null) {
            binding.o.setText(answer);
            binding.c.fullScroll(View.FOCUS_RIGHT);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityGptDialogBinding) getViewDataBinding();
        // The radius is recomputed from dp on each outline query: 20 dp for binding.g, 50 dp for
        // binding.i. setClipToOutline is what makes the children clip to it.
        binding.g.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(mContext, 20f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        binding.g.setClipToOutline(true);
        binding.i.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(mContext, 50f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        binding.i.setClipToOutline(true);
        binding.n.setPaintFlags(binding.n.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initViewData() {
        binding.b(viewModel);
        binding.setLifecycleOwner(this);
        // Enter animation, the reverse of finishWithAnimation: fade binding.v in and scale
        // binding.g from 0 to 1 over 300 ms.
        AnimatorSet set1 = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.v, "alpha", 0, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.g, "ScaleX", 0, 1);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.g, "ScaleY", 0, 1);
        set1.play(animator1).with(animator2).with(animator3);
        set1.setDuration(300).start();
        // delay true marks this as the request made on open; see the denial handling in
        // requestRecordPermission.
        requestRecordPermission(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to apply. Content is
        // laid out under the transparent status bar, and its icons are drawn dark.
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
        finishWithAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.j(true);
    }

    public void refreshInputMode() {
        // A null viewModel.g counts as false, which shows binding.b and binding.a.
        if (viewModel.g.getValue() != null && viewModel.g.getValue()) {
            binding.b.setVisibility(View.GONE);
            binding.a.setVisibility(View.GONE);

            binding.o.setVisibility(View.VISIBLE);
            // The white style with a centered hint is used only while viewModel.e() and
            // viewModel.f() are both false and binding.o is empty. Any other case uses the plain
            // style.
            if (!viewModel.e() && !viewModel.f() && binding.o.getText().length() <= 0) {
                binding.f.setImageResource(R.drawable.travel_icon_gpt_keyboard_white);
                binding.o.setHint("点我开始说话");
                binding.o.setGravity(Gravity.CENTER);
                binding.o.setHintTextColor(getColor(com.base.library.R.color.text_color_white));
                binding.i.setBackgroundResource(R.drawable.travel_bg_gpt_input_voice);
            } else {
                binding.f.setImageResource(R.drawable.travel_icon_gpt_keyboard);
                binding.o.setHintTextColor(getColor(com.base.library.R.color.text_color_light));
                binding.o.setHint("可以试着对我说");
                binding.i.setBackgroundResource(com.base.library.R.drawable.shape_rect_white_r50);
                binding.o.setGravity(Gravity.LEFT);
            }
        } else {
            binding.b.setVisibility(View.VISIBLE);
            binding.a.setVisibility(View.VISIBLE);
            binding.o.setVisibility(View.GONE);
            binding.f.setImageResource(R.drawable.travel_icon_gpt_voice);
            binding.i.setBackgroundResource(com.base.library.R.drawable.shape_rect_white_r50);
        }
    }

    public void updateChatView() {
        refreshChatView(false);
    }

    // The message bean's status decides first; when it sets used, the fallback on viewModel.c
    // below is skipped. All four panels are hidden up front, so at most one of binding.j,
    // binding.w, binding.k and binding.h ends up visible.
    public void refreshChatView(boolean inputResponse) {
        int status = viewModel.c.getValue();
        binding.j.setVisibility(View.GONE);
        binding.w.setVisibility(View.GONE);
        binding.k.setVisibility(View.GONE);
        binding.h.setVisibility(View.GONE);

        GptChatMessageBean messageBean = null;
        if (viewModel.c() != null) {
            messageBean = viewModel.c().r();
        }
        boolean used = false;
        if (messageBean != null) {
            switch (messageBean.status) {
                case 0:
                    refreshInputMode();
                    break;
                case 1:
                case 2:
                case 3:
                    binding.k.setVisibility(View.VISIBLE);
                    used = true;
                    break;
                case 4:
                    binding.h.setVisibility(View.VISIBLE);
                    LogUtils.errorWithTag("GPTDialogActivity", messageBean.message);
                    binding.m.setText(messageBean.message);

                    binding.h.fullScroll(View.FOCUS_DOWN);
                    used = true;
                    break;
                case 5:
                    // Cases 5 and 6 act only when called from the chat message observer.
                    // updateChatView passes false, so they fall through to the fallback on
                    // viewModel.c.
                    if (inputResponse) {
                        binding.h.setVisibility(View.VISIBLE);
                        LogUtils.errorWithTag("GPTDialogActivity", messageBean.message);
                        binding.m.setText(messageBean.message);

                        binding.h.fullScroll(View.FOCUS_DOWN);
                        binding.b.setText("");
                        binding.o.setText("");
                        refreshInputMode();
                        used = true;
                    }
                    break;
                case 6:
                    if (inputResponse) {
                        binding.h.setVisibility(View.VISIBLE);
                        LogUtils.errorWithTag("GPTDialogActivity", messageBean.message);
                        // Unlike cases 4 and 5, this shows messageBean.extended, while the log
                        // line still records messageBean.message.
                        binding.m.setText(messageBean.extended);

                        binding.h.fullScroll(View.FOCUS_DOWN);
                        binding.b.setText("");
                        binding.o.setText("");
                        refreshInputMode();
                        used = true;
                    }
                    break;
                // Clears both inputs but leaves used false, so the fallback still picks a panel.
                // The observer in subscribeChatMessages then toasts messageBean.extended.
                case 7:
                    binding.b.setText("");
                    binding.o.setText("");
                    refreshInputMode();
                    break;
            }
        }
        // binding.b is disabled whenever viewModel.f() is true.
        binding.b.setEnabled(!viewModel.f());
        if (!used) {
            if (status == 1) {
                binding.j.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                binding.w.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                CharSequence answer = viewModel.d();
                if (answer != null && answer.length() > 0) {
                    binding.h.setVisibility(View.VISIBLE);
                    binding.m.setText(answer);
                } else {
                    binding.j.setVisibility(View.VISIBLE);
                }
            } else if (status == 4 || status == 5 || status == 0) {
                CharSequence answer = viewModel.d();
                if (answer != null && answer.length() > 0) {
                    binding.h.setVisibility(View.VISIBLE);
                    binding.m.setText(answer);
                } else {
                    binding.j.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void finishWithAnimation() {
        // Back, binding.d and binding.n can all land here; the flag keeps a second exit animation
        // from starting.
        if (finishing) {
            return;
        }
        finishing = true;
        AnimatorSet set1 = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.v, "alpha", 1, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.g, "ScaleX", 1, 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.g, "ScaleY", 1, 0);
        set1.play(animator1).with(animator2).with(animator3);
        set1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finish is called from both end and cancel so the activity closes even if the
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
        set1.setDuration(300).start();
    }

    public void requestRecordPermission(boolean delay) {
        // Taken before the request so the callback can tell how fast the denial arrived; the
        // cutoff is 500 ms.
        long startRequestTime = System.currentTimeMillis();
        PermissionHelper helper = new PermissionHelper(this);
        helper.requestWithExplain(mContext, "录音权限说明:\n用于问答语音录入功能", "android.permission.RECORD_AUDIO")
                .callback(granted -> {
                    if (granted) {
                        viewModel.k();
                        if (!viewModel.e()) {
                            toggleRecording();
                        }
                    } else {
                        // A denial that comes back almost at once means the system no longer asks
                        if (System.currentTimeMillis() - startRequestTime < 500) {
                            showMicPermissionDialog(delay);
                        } else {
                            refreshInputMode();
                            // Only for the request made on open (delay true): with viewModel.g
                            // true, clicking binding.f flips g to false, which also calls
                            // viewModel.j(true) and clears binding.o.
                            if (delay && viewModel.g.getValue()) {
                                binding.f.performClick();
                            }
                        }
                    }
                });
    }

    private void onRecordPermissionChanged(Boolean result) {
        // Only true subscribes; false does nothing.
        if (result) {
            subscribeChatMessages();
        }
    }

    public void subscribeChatMessages() {
        viewModel.c().z(this, new Observer<GptChatMessageBean>() {
            @Override
            public void onChanged(GptChatMessageBean messageBean) {
                refreshChatView(true);
                if (messageBean != null && messageBean.status == 7) {
                    showToast(messageBean.extended);
                }
            }
        });
    }

    public boolean hasRecordPermission() {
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
                        // Opens this app's details page in system settings, where the microphone
                        // permission can be granted by hand.
                        Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        mContext.startActivity(intent);
                    } else {
                        refreshInputMode();
                        if (delay && viewModel.g.getValue()) {
                            binding.f.performClick();
                        }
                    }
                });
    }

    public void toggleRecording() {
        // Calls viewModel.j(false) when viewModel.e() is true; otherwise calls viewModel.i().
        if (viewModel.e()) {
            viewModel.j(false);
        } else {
            viewModel.i();
        }
    }
}
