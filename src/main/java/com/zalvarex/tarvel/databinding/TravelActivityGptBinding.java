/*
 * Exposes the GPT chat screen's fifteen views as final fields, assigned once by the constructor
 * from views a subclass has already found, plus a bindable GptDetailsVM reference. The view model
 * has one public entry, the abstract setViewModel, so the concrete binding decides how the model
 * reaches the views. Being final, the view fields never change after construction.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvarex.travel.viewModel.GptDetailsVM;

/**
 * Base binding of the GPT chat screen: chat list, text and voice input, stop button; the view
 * model arrives through setViewModel.
 */
public abstract class TravelActivityGptBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSend;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final HorizontalScrollView scrollVoice;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivKeyboard;
    @NonNull
    public final FrameLayout layoutInput;
    @NonNull
    public final CardView layoutStopAnswer;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvInputVoice;
    @NonNull
    public final TextView tvStopAnswer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout viewInput;
    @Bindable
    protected GptDetailsVM viewModel;

    /**
     * Every argument after _localFieldCount is positional, and several share a type, for example
     * four TextViews. A reordered call still compiles but puts the wrong view in a field.
     */
    public TravelActivityGptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSend, EditText etInput, HorizontalScrollView scrollVoice, ImageView ivBack, ImageView ivKeyboard, FrameLayout layoutInput, CardView layoutStopAnswer, LinearLayout layoutTitle, SmartRefreshLayout refreshLayout, RecyclerView rvData, View statusBar, TextView tvInputVoice, TextView tvStopAnswer, TextView tvTitle, LinearLayout viewInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etInput = etInput;
        this.scrollVoice = scrollVoice;
        this.ivBack = ivBack;
        this.ivKeyboard = ivKeyboard;
        this.layoutInput = layoutInput;
        this.layoutStopAnswer = layoutStopAnswer;
        this.layoutTitle = layoutTitle;
        this.refreshLayout = refreshLayout;
        this.rvData = rvData;
        this.statusBar = statusBar;
        this.tvInputVoice = tvInputVoice;
        this.tvStopAnswer = tvStopAnswer;
        this.tvTitle = tvTitle;
        this.viewInput = viewInput;
    }

    public abstract void setViewModel(@Nullable GptDetailsVM viewModel);
}
