/*
 * Runs a chat screen with an assistant. The inner ChatAdapter renders viewModel.messages, and the
 * bottom bar switches between typed input and voice input. Typed text, voice results and tapped
 * suggested questions all go to viewModel.createTextMessage. Replies and user messages come back
 * through the service observers that observeMessages registers once connected emits true, and each
 * is appended to or updated in viewModel.messages with a matching adapter notification.
 * Pull-to-refresh calls viewModel.loadMore, and the loadState observer inserts the loaded older
 * rows at the top. RecyclerAutoScroller keeps the list pinned to the bottom as the last row grows.
 */
package com.zalvarex.travel.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalvarex.module.unimp.BR;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.util.KeyboardHeightAdjuster;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.base.library.widget.NoneClassicsFooter;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.tarvel.databinding.TravelActivityGptBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptChatLeftBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptChatRightBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityGptTipsBinding;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.util.RecyclerAutoScroller;
import com.zalvarex.travel.viewModel.GptDetailsVM;

/**
 * Marks the three named floating widgets as disabled while this activity is shown.
 */
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@UnstableApi
public class GPTActivity extends BaseActivity {

    // Assigned in initView and read by every listener and by the adapter.
    public TravelActivityGptBinding binding;
    // Assigned in initData; the adapter, the observers and the click handlers all read its state
    // directly.
    public GptDetailsVM viewModel;
    // Reads viewModel.messages directly, so each change to that list must be followed by a notify
    // call on this adapter or the rows go out of sync.
    public ChatAdapter chatAdapter;
    // Created in initView with a 50 ms delay and speed 0.1, and detached in onDestroy.
    public RecyclerAutoScroller autoScroller;
    // Lets the global layout listener request focus and the keyboard once each time the text field
    // becomes visible, instead of on every layout pass.
    public boolean focusRequested = false;
    // Set when the user starts dragging the chat list.
    public boolean userScrolled = false;

    // Wires every click, focus, scroll and LiveData observer; binding and viewModel must already
    // be assigned when it runs.
    @Override
    public void initListener() {
        super.initListener();
        //返回按钮
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        //记录用户拖动
        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a finger drag sets the flag; flings that follow and scrolls
                // made by autoScroller do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }
        });
        //点击开始语音输入
        binding.tvInputVoice.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Voice input is refused while a reply is still being produced, with a toast
                // asking the user to wait.
                if (viewModel.isServiceBusy()) {
                    showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                    return;
                }
                // Without RECORD_AUDIO the permission flow takes over, and on a grant
                // requestRecordPermission starts voice itself.
                if (!hasRecordPermission()) {
                    requestRecordPermission();
                    return;
                }
                // Any running generation is stopped first; toggleVoice is only reached when voice
                // is not ready, so this tap never stops an active recognizer.
                viewModel.stopGeneration();
                if (!viewModel.isVoiceReady()) {
                    toggleVoice();
                }
            }
        });
        //发送
        binding.btnSend.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (viewModel.isServiceBusy()) {
                    showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                    return;
                }
                // Only a truly empty field is rejected; whitespace-only text passes
                // TextUtils.isEmpty and is sent.
                String inputText = binding.etInput.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    showToast("请输入问题");
                    return;
                }
                // The field is cleared and the keyboard hidden after the text has been read, so
                // the view model receives the original string.
                binding.etInput.setText("");
                viewModel.createTextMessage(inputText);
                KeyboardUtils.hideSoftInput(binding.etInput);
            }
        });
        //输入框
        binding.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(binding.etInput);
                }
            }
        });
        // Fires on every layout pass. While etInput is VISIBLE, focusRequested limits the focus
        // request to one. When etInput is GONE or INVISIBLE the flag resets, so switching voice to
        // text and back focuses the field again. For example, voice mode sets GONE, which clears
        // the flag; text mode then sets VISIBLE and focus plus the keyboard follow.
        binding.etInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.etInput.getVisibility() == View.VISIBLE && !focusRequested) {
                    focusRequested = true;
                    binding.etInput.requestFocus();
                    KeyboardUtils.showSoftInput(binding.etInput);
                } else if (binding.etInput.getVisibility() == View.GONE || binding.etInput.getVisibility() == View.INVISIBLE) {
                    focusRequested = false;
                    KeyboardUtils.hideSoftInput(binding.etInput);
                }
            }
        });
        // The keyboard send action goes through btnSend so that the busy and empty checks still
        // apply.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.btnSend.performClick();
                return true;
            }
            return false;
        });
        binding.ivKeyboard.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                //语音输入开关
                viewModel.voiceInputActive.setValue(!viewModel.voiceInputActive.getValue());
                //设置默认输入状态
                if (viewModel.voiceInputActive.getValue() == false) {
                    viewModel.stopVoice(true);
                    binding.tvInputVoice.setText("");
                }
            }
        });
        // Pull-to-refresh results: loaded history goes in front of the list, so count rows are
        // inserted at position 0 and the row at indexOfInputMessage is redrawn. With a count of 0
        // the whole list is refreshed. Example: 20 rows loaded into a list of 30 gives insertion
        // at 0..19; 0+20 is not 50, so no scroll to the bottom.
        viewModel.loadState.observe(this, loadState -> {
            if (loadState == BaseViewModel.LoadStatus.loadMoreSuccess) {
                binding.refreshLayout.finishRefresh(true);
                int count = viewModel.getLastLoadSize();
                if (count > 0) {
                    onItemsInserted(0, count);
                    chatAdapter.notifyItemChanged(viewModel.indexOfInputMessage());
                } else {
                    chatAdapter.notifyDataSetChanged();
                }
            } else if (loadState == BaseViewModel.LoadStatus.loadMoreComplete) {
                binding.refreshLayout.finishRefresh(true);
                // loadMoreComplete also disables pull-to-refresh, so no further loads are started.
                binding.refreshLayout.setEnableRefresh(false);
                int count = viewModel.getLastLoadSize();
                if (count > 0) {
                    onItemsInserted(0, count);
                    chatAdapter.notifyItemChanged(viewModel.indexOfInputMessage());
                } else {
                    chatAdapter.notifyDataSetChanged();
                }
            } else if (loadState == BaseViewModel.LoadStatus.error) {
                // A failed load only ends the refresh animation as unsuccessful; the list is left
                // untouched.
                binding.refreshLayout.finishRefresh(false);
            }
        });
        // Tapping stop does nothing unless a reply is in progress.
        binding.layoutStopAnswer.setOnClickListener(v -> {
            //停止生成
            if (viewModel.isServiceBusy()) {
                viewModel.stopGeneration();
            }
        });

        // Message observers are registered each time connected emits true, and the list is redrawn
        // on both true and false.
        viewModel.connected.observe(this, aBoolean -> {
            if (aBoolean) {
                observeMessages();
            }
            chatAdapter.notifyDataSetChanged();
        });
        //语音输入状态变更
        viewModel.voiceInputActive.observe(this, inputActive -> {
            refreshInputMode();
        });
        // States 0, 3, 4 and 5 reset the voice field to its hint; state 3 also resends the pending
        // transcript.
        viewModel.state.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer chatState) {
                // The transcript is captured before anything else because state 3 clears
                // responseText before sending it.
                String pendingInput = viewModel.responseText.getValue();
                refreshInputMode();
                //重新发送等待的输入
                if (chatState == 3) {
                    // Clearing first makes the responseText observer empty tvInputVoice, and then
                    // the captured text is sent as a normal text message.
                    viewModel.responseText.setValue(null);
                    viewModel.createTextMessage(pendingInput);
                }
                //清空文本并恢复提示
                if (chatState == 4 ||
                        chatState == 5 ||
                        chatState == 0 ||
                        chatState == 3) {
                    binding.tvInputVoice.setText("");
                    binding.tvInputVoice.setHint("点我开始说话");
                }
            }
        });
        viewModel.errorMessage.observe(this, message -> {
            showToast(message);
        });
        // Shows the live transcript; a null value empties the field. fullScroll to the right keeps
        // the newest words visible in the horizontal scroller.
        viewModel.responseText.observe(this, msg -> {
            if (msg == null) {
                binding.tvInputVoice.setText("");
            } else {
                binding.tvInputVoice.setText(msg);
                binding.scrollVoice.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    // Start time is taken before the request to measure how fast a denial comes back. On a grant,
    // voice starts exactly as in the voice tap handler. A denial within 500 ms opens the settings
    // dialog; a slower one just redraws the input bar. Example: denied after 120 ms leads to
    // showPermissionDialog, and denied after 2000 ms leads to refreshInputMode.
    public void requestRecordPermission() {
        long start = System.currentTimeMillis();
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.requestWithExplain(mContext,
                        "录音权限说明:\n用于问答语音录入功能",
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        viewModel.stopGeneration();
                        if (!viewModel.isVoiceReady()) {
                            toggleVoice();
                        }
                    } else {
                        long time = System.currentTimeMillis();
                        //很快被拒绝时引导用户去设置页手动开启权限
                        if (time - start < 500) {
                            showPermissionDialog();
                            return;
                        }
                        refreshInputMode();
                    }
                });
    }

    // Checks RECORD_AUDIO with a new PermissionHelper on every call.
    public boolean hasRecordPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        return permissionHelper.isGranted(Manifest.permission.RECORD_AUDIO);
    }

    // Stops voice with false when it is ready, otherwise starts it.
    public void toggleVoice() {
        if (viewModel.isVoiceReady()) {
            viewModel.stopVoice(false);
        } else {
            viewModel.startVoice();
        }
    }

    // Text mode is used when voiceInputActive is null or false. Voice mode has two looks chosen by
    // isVoiceReady: a listening look with left-aligned text and a listening hint, and an idle look
    // with centred text, a tap-to-speak hint, cleared text, a white icon and the voice background.
    public void refreshInputMode() {
        if (viewModel.voiceInputActive.getValue() == null || !viewModel.voiceInputActive.getValue()) {
            binding.etInput.setVisibility(View.VISIBLE);
            binding.btnSend.setVisibility(View.VISIBLE);
            binding.tvInputVoice.setVisibility(View.GONE);
            binding.ivKeyboard.setImageResource(com.zalvarex.tarvel.R.drawable.travel_icon_gpt_voice);
            binding.layoutInput.setBackgroundResource(com.zalvarex.tarvel.R.drawable.travel_bg_gpt_edittext);
        } else {
            binding.etInput.setVisibility(View.GONE);
            binding.btnSend.setVisibility(View.GONE);
            binding.tvInputVoice.setVisibility(View.VISIBLE);
            if (viewModel.isVoiceReady()) {
                binding.tvInputVoice.setGravity(Gravity.LEFT);
                binding.ivKeyboard.setImageResource(com.zalvarex.tarvel.R.drawable.travel_icon_gpt_keyboard);
                binding.tvInputVoice.setHintTextColor(getColor(R.color.text_color_light));
                binding.tvInputVoice.setHint("我在听，您请说");
                binding.layoutInput.setBackgroundResource(com.zalvarex.tarvel.R.drawable.travel_bg_gpt_edittext);
            } else {
                binding.ivKeyboard.setImageResource(com.zalvarex.tarvel.R.drawable.travel_icon_gpt_keyboard_white);
                binding.tvInputVoice.setGravity(Gravity.CENTER);
                binding.tvInputVoice.setHint("点我开始说话");
                binding.tvInputVoice.setText("");
                binding.tvInputVoice.setHintTextColor(getColor(R.color.text_color_white));
                binding.layoutInput.setBackgroundResource(com.zalvarex.tarvel.R.drawable.travel_bg_gpt_input_voice);
            }
        }
    }

    // The reply observer appends a message that is not yet in the list and updates it in place
    // otherwise; contains and indexOf depend on GptChatMessageBean equality. Streaming updates to
    // the same reply therefore reach the else branch, which redraws that row and keeps the view at
    // the end.
    public void observeMessages() {
        viewModel.getService().observeReplyMessage(this, new Observer<GptChatMessageBean>() {
            @Override
            public void onChanged(GptChatMessageBean messageBean) {
                //如果是新的消息，添加到消息列表中
                if (!viewModel.messages.contains(messageBean)) {
                    viewModel.messages.add(messageBean);
                    onItemsInserted(viewModel.messages.size() - 1, 1);
                } else {
                    //找到对应的消息位置
                    int mIndex = viewModel.messages.indexOf(messageBean);
                    // A non-null payload makes RecyclerView rebind the existing holder for the
                    // change instead of swapping holders.
                    chatAdapter.notifyItemChanged(mIndex, true);
                    scheduleAutoScroll(true);
                    resetAutoScroll();
                }
                // Status 7 also shows the message's extended text as a toast.
                if (messageBean != null && messageBean.status == 7) {
                    showToast(messageBean.extended);
                }
                //根据状态决定停止按钮是否显示
                updateSendButton(messageBean);
            }
        });
        // User messages are only ever appended; a repeated emission of a message already in the
        // list is ignored.
        viewModel.getService().observeUserMessage(this, new Observer<GptChatMessageBean>() {
            @Override
            public void onChanged(GptChatMessageBean messageBean) {
                //如果是新的消息，添加到消息列表中
                if (!viewModel.messages.contains(messageBean)) {
                    viewModel.messages.add(messageBean);
                    onItemsInserted(viewModel.messages.size() - 1, 1);
                    scheduleAutoScroll(true);
                    resetAutoScroll();
                }
            }
        });
    }

    // Clears the scroller's record of user scrolling so later updates may scroll to the end again.
    public void resetAutoScroll() {
        autoScroller.clearUserScrolled();
    }

    //停止按钮显示状态变更
    public void updateSendButton(GptChatMessageBean messageBean) {
        // Statuses 1 to 4 show the stop button; every other status hides it.
        if (messageBean.status == 1
                || messageBean.status == 2
                || messageBean.status == 3
                || messageBean.status == 4) {
            binding.layoutStopAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStopAnswer.setVisibility(View.GONE);
        }
    }

    // Delegates to autoScroller, which applies the configured delay and speed.
    public void scheduleAutoScroll(boolean smooth) {
        autoScroller.scheduleScrollToEnd(smooth);
    }

    // Yes opens the system app-details settings page for this application's id; any other button
    // only redraws the input bar.
    public void showPermissionDialog() {
        DialogUtils.showDialog(mContext, "提示", "您没有录音权限，是否手动打开权限？", "是", "否", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
                mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
            } else {
                refreshInputMode();
            }
        });
    }

    // A negative start is clamped to 0. Scrolling happens only when the inserted range ends at the
    // last row. Example: appending one row to make 5 items gives 4+1=5, which scrolls; prepending
    // 20 rows to 30 gives 0+20, not 50, which does not.
    public void onItemsInserted(int i, int count) {
        int mIndex = Math.max(i, 0);
        chatAdapter.notifyItemRangeInserted(mIndex, count);
        //最后一条插入，自动滚动到底部
        if (mIndex + count == chatAdapter.getItemCount()) {
            scheduleAutoScroll(true);
        }
    }

    @Override
    public void initData() {
        viewModel = getViewModel(GptDetailsVM.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityGptBinding) getViewDataBinding();
        LinearLayoutManager objs = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvData.setLayoutManager(objs);
        // Transparent 10 dp spacing between chat rows.
        binding.rvData.addItemDecoration(new DivisionItemDecoration(getResources().getColor(R.color.transparent),
                DensityUtil.dp2px(mContext, 10), 0, 0));
        chatAdapter = new ChatAdapter();
        binding.rvData.setAdapter(chatAdapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new NoneClassicsFooter(this));
        // Pull-to-refresh loads older history via reloadData; the result arrives through the
        // loadState observer.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more ends at once with success and no more data, so only pulling from the
                // top loads anything.
                binding.refreshLayout.finishLoadMore(0, true, true);
            }
        });
        // The spacer takes the status bar's height because onCreate lays content out behind a
        // transparent status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusBarHeight(mContext));
        binding.statusBar.setLayoutParams(params);
        // Scrolls to the end after a 50 ms delay at speed 0.1.
        autoScroller = new RecyclerAutoScroller(binding.rvData);
        autoScroller.setDelayMs(50);
        autoScroller.setSpeed(0.1f);
    }

    @Override
    public void initViewData() {
        // Lifecycle owner is set so LiveData-bound expressions in the layout update with this
        // activity.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark icons and content drawn beneath it; the
        // statusBar spacer fills that gap.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Attaches the keyboard height handling to this activity's window.
        KeyboardHeightAdjuster.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scroller from the list when it exists.
        if (autoScroller != null) {
            autoScroller.detach();
        }
    }

    @Override
    public void reloadData(boolean isScheduleQuestion) {
        super.reloadData(isScheduleQuestion);
        viewModel.loadMore();
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.tarvel.R.layout.travel_activity_gpt;
    }

    // Uses a layout resource id as the view type, so onCreateViewHolder can inflate straight from
    // viewType.
    public class ChatAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    viewType, parent, false);
            DefaultViewHolder holder = new DefaultViewHolder(binding.getRoot());
            // A tips row gets its own nested question list, adapter and first batch of questions
            // once per holder; bindTips reuses that adapter.
            if (viewType == com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_tips) {
                TravelItemActivityGptTipsBinding tipsBinding = (TravelItemActivityGptTipsBinding) binding;
                tipsBinding.rvQuestions.setLayoutManager(new LinearLayoutManager(mContext));
                tipsBinding.rvQuestions.addItemDecoration(new DivisionItemDecoration(0, DensityUtil.dp2px(mContext, 10), 0, 0));
                tipsBinding.rvQuestions.setAdapter(new DefaultAdapter(mContext));
                DefaultAdapter defaultAdapter = (DefaultAdapter) tipsBinding.rvQuestions.getAdapter();
                loadQuestions(defaultAdapter);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            // Rows map one-to-one onto viewModel.messages by position.
            GptChatMessageBean messageBean = viewModel.messages.get(position);
            int layoutID = getItemViewType(position);
            if (layoutID == com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_chat_left) {
                bindLeft(holder, messageBean, position);
            } else if (layoutID == com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_chat_right) {
                bindRight(holder, messageBean, position);
            } else if (layoutID == com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_tips) {
                bindTips(holder, messageBean, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            GptChatMessageBean message = viewModel.messages.get(position);
            if (message.messageType == 1) {
                if (message.isGpt == 1) {
                    return com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_chat_left;
                } else {
                    return com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_chat_right;
                }
            } else if (message.messageType == 2) {
                return com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_tips;
            }
            return super.getItemViewType(position);
        }

        /**
         * Both views are hidden first so a recycled holder keeps nothing from its previous
         * message. Status 0 shows a network error text, 1 to 3 show the thinking indicator, 4 and
         * 5 show the message through typeText, 6 shows extended, and 7 shows the message or a
         * stopped notice when it is empty; any other status leaves both views hidden.
         */
        public void bindLeft(DefaultViewHolder holder, GptChatMessageBean data, int position) {
            TravelItemActivityGptChatLeftBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.tvMessage.setVisibility(View.GONE);
            binding.layoutThinking.setVisibility(View.GONE);
            switch (data.status) {
                case 0:
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.tvMessage.setText("网络错误");
                    break;
                case 1:
                case 2:
                case 3:
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.layoutThinking.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    // A null message is passed as an empty string so typeText can compare lengths.
                    typeText(binding.tvMessage, data.id, data.message == null ? "" : data.message);
                    break;
                case 6:
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.tvMessage.setText(data.extended);
                    break;
                case 7:
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.message)) {
                        binding.tvMessage.setText("已停止生成");
                    } else {
                        binding.tvMessage.setText(data.message);
                    }
                    break;
            }
            // Logs whatever text the row ended up showing.
            LogUtils.error(binding.tvMessage.getText().toString());
        }

        public void bindRight(DefaultViewHolder holder, GptChatMessageBean data, int position) {
            TravelItemActivityGptChatRightBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.tvMessage.setText(data.message);
            // The view model computes the time label from the message and its position; null is
            // shown as empty.
            String timeLabel = viewModel.getTimeLabel(data, position);
            binding.tvTime.setText(timeLabel == null ? "" : timeLabel);
        }

        public void bindTips(DefaultViewHolder holder, GptChatMessageBean data, int position) {
            TravelItemActivityGptTipsBinding tipsBinding = DataBindingUtil.getBinding(holder.itemView);
            DefaultAdapter defaultAdapter = (DefaultAdapter) tipsBinding.rvQuestions.getAdapter();
            // The tips header appears only when the tips row is the first row of the list.
            tipsBinding.layoutHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Refresh reloads suggested questions into the same nested adapter.
            tipsBinding.tvRefresh.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    loadQuestions(defaultAdapter);
                }
            });
        }

        @Override
        public void onViewAttachedToWindow(@NonNull DefaultViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // When the last row attaches, the list scrolls to the end so a growing last reply
            // stays in view.
            if (holder.getAdapterPosition() == chatAdapter.getItemCount() - 1) {
                autoScroller.scheduleScrollToEnd(true);
            }
        }

        /**
         * Fills the nested list with the view model's repository items, binding each to BR.data. A
         * tap sends the text stored in the clicked view's tag, unless a reply is in progress. Any
         * active voice input is stopped first, the list jumps to the end without animation, and
         * the keyboard is hidden.
         */
        public void loadQuestions(DefaultAdapter defaultAdapter) {
            defaultAdapter.replaceItemsWithListener(viewModel.getRepositoryItems(),
                    com.zalvarex.tarvel.R.layout.travel_item_activity_gpt_question,
                    BR.data, new OnPreventDoubleClickListener() {
                        @Override
                        public void onPreventDoubleClick(View v) {
                            if (viewModel.isServiceBusy()) {
                                showToast("正在回答您的问题，请等待回答完成以后再重新提问");
                                return;
                            }
                            if (viewModel.isVoiceReady()) {
                                viewModel.stopVoice(true);
                            }
                            String content = (String) v.getTag();
                            viewModel.createTextMessage(content);
                            scheduleAutoScroll(false);
                            KeyboardUtils.hideSoftInput(binding.etInput);
                        }
                    });
        }

        /**
         * The view's tag is read as a long message id, with 0 when unset. Text is always set when
         * messageId is 0 or differs from the tag. For the same id it is set only when the new text
         * is longer. Example: tag 42, id 42, shown length 10, new length 8, so the text is kept.
         */
        public final void typeText(TextView textView, long messageId, final String fullText) {
            long index = textView.getTag() == null ? 0 : (long) textView.getTag();
            // 同一条消息只在文字变长时更新
            if (messageId == 0 || messageId != index) {
                textView.setText(fullText);
            } else {
                if (fullText.length() > textView.getText().length()) {
                    textView.setText(fullText);
                }
            }
        }

        @Override
        public int getItemCount() {
            return viewModel.messages.size();
        }
    }
}
