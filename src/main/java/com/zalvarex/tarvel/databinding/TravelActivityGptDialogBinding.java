/*
 * Exposes the GPT dialog's twenty-three views as final fields, assigned once by the constructor,
 * plus a bindable GptDialogVM reference. The view model reaches the binding through the abstract
 * setViewModel, or through b, which forwards to it. The six labels tvTips1 to tvTips6 are separate
 * fields rather than a list, so code that fills them names each one.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TintImageView;
import com.zalvarex.travel.viewModel.GptDialogVM;

/**
 * Base binding of the GPT dialog: answer text, thinking indicator, recommended questions and the
 * input row; the view model arrives through setViewModel.
 */
public abstract class TravelActivityGptDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSend;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final HorizontalScrollView scrollVoice;
    @NonNull
    public final TintImageView ivClose;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final ImageView ivKeyboard;
    @NonNull
    public final RelativeLayout layoutDialog;
    @NonNull
    public final NestedScrollView layoutGptText;
    @NonNull
    public final LinearLayout layoutInput;
    @NonNull
    public final RelativeLayout layoutRecommend;
    @NonNull
    public final LinearLayout layoutThinking;
    @NonNull
    public final ProgressBar pbThinking;
    @NonNull
    public final TextView tvGptText;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvInputVoice;
    /**
     * tvTips1 to tvTips6 share one type and sit in sequence in the constructor. No array spans
     * them, so changing their count means editing the fields, the parameters and the assignments
     * together.
     */
    @NonNull
    public final TextView tvTips1;
    @NonNull
    public final TextView tvTips2;
    @NonNull
    public final TextView tvTips3;
    @NonNull
    public final TextView tvTips4;
    @NonNull
    public final TextView tvTips5;
    @NonNull
    public final TextView tvTips6;
    @NonNull
    public final View viewBg;
    /**
     * A Lottie animation view, so it plays an animation rather than holding a static image.
     */
    @NonNull
    public final LottieAnimationView voiceView;
    @Bindable
    protected GptDialogVM viewModel;

    /**
     * Twenty-three view arguments follow _localFieldCount in a fixed order, ten of them TextViews.
     * A call that swaps two arguments of the same type compiles and binds the wrong view.
     */
    public TravelActivityGptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSend, EditText etInput, HorizontalScrollView scrollVoice, TintImageView ivClose, ImageView ivEmoji, ImageView ivKeyboard, RelativeLayout layoutDialog, NestedScrollView layoutGptText, LinearLayout layoutInput, RelativeLayout layoutRecommend, LinearLayout layoutThinking, ProgressBar pbThinking, TextView tvGptText, TextView tvHistory, TextView tvInputVoice, TextView tvTips1, TextView tvTips2, TextView tvTips3, TextView tvTips4, TextView tvTips5, TextView tvTips6, View viewBg, LottieAnimationView voiceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etInput = etInput;
        this.scrollVoice = scrollVoice;
        this.ivClose = ivClose;
        this.ivEmoji = ivEmoji;
        this.ivKeyboard = ivKeyboard;
        this.layoutDialog = layoutDialog;
        this.layoutGptText = layoutGptText;
        this.layoutInput = layoutInput;
        this.layoutRecommend = layoutRecommend;
        this.layoutThinking = layoutThinking;
        this.pbThinking = pbThinking;
        this.tvGptText = tvGptText;
        this.tvHistory = tvHistory;
        this.tvInputVoice = tvInputVoice;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvTips3 = tvTips3;
        this.tvTips4 = tvTips4;
        this.tvTips5 = tvTips5;
        this.tvTips6 = tvTips6;
        this.viewBg = viewBg;
        this.voiceView = voiceView;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and applied; null is an
     * accepted argument.
     */
    public abstract void setViewModel(@Nullable GptDialogVM viewModel);

    /**
     * b has the same effect as setViewModel, including for null, because it only forwards the
     * argument.
     */
    public void b(@Nullable com.zalvarex.travel.viewModel.GptDialogVM viewModel) {
        setViewModel(viewModel);
    }
}
