/*
 * Shows a bottom sheet of scenic-spot tools in two four-column grids: a top row with collect,
 * feedback, share and customer service, and an optional bottom row with overview, video and audio
 * entries. onLifecycleCreate builds the FunctionBean lists first and then hands them to adapters,
 * so the listener carried by each bean becomes that item's click handler. Collect state lives in a
 * ScenicCollectVM fetched with the host activity as store owner; its LiveData drives the checked
 * state of the first top item, and the dialog asks the view model to sync when it leaves the
 * window. setVideoId must be called before the dialog is created for the video entry to appear.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseBottomDialog;
import com.base.library.util.NetworkUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicMoreToolsBinding;
import com.zalvarex.travel.activity.AudioStyleActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.activity.ScenicOverviewActivity;
import com.zalvarex.travel.activity.TravelVideoActivity;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.viewModel.ScenicCollectVM;

import com.zalvarex.module.unimp.BR;

import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScenicMoreToolsDialog extends BaseBottomDialog<TravelDialogScenicMoreToolsBinding> {

    /**
     * Index 0 must stay the collect toggle, because buildTopMenu gives it its own layout and
     * updateCollectState addresses adapter position 0.
     */
    public List<FunctionBean> topMenuItems;
    /**
     * Stays null when scenicDetails was null at build time, which hides the whole bottom layout.
     */
    public List<FunctionBean> bottomMenuItems;

    public String scenicId;
    /**
     * Read only once, inside initMenuItems.
     */
    public String videoId;
    public String rootParentId;
    public ScenicDetailsBean scenicDetails;

    /**
     * Assigned in initViews and used by the collect click, the state observer and the detach sync.
     */
    public ScenicCollectVM collectViewModel;

    public ScenicMoreToolsDialog(Context context, String rootParentId, String scenicId, ScenicDetailsBean scenicDetailsBean) {
        super(context);
        this.scenicId = scenicId;
        this.rootParentId = rootParentId;
        this.scenicDetails = scenicDetailsBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_scenic_more_tools;
    }

    @Override
    public void onLifecycleCreate() {
        // Items must exist before either build method runs, since both iterate the lists.
        super.onLifecycleCreate();
        initMenuItems();
        buildTopMenu();
        buildBottomMenu();
        binding.closeImageView.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void initViews() {
        // hostActivity is passed as the store owner, so the cast requires the host to implement
        // ViewModelStoreOwner.
        collectViewModel = ServiceRouter
                .getInstance()
                .getViewModel((ViewModelStoreOwner) hostActivity, ScenicCollectVM.class);
        collectViewModel.getCollectState().observe(this, this::updateCollectState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs each time the dialog is detached, after any toggles made while it was open.
        collectViewModel.syncCollect(true);
    }

    private void updateCollectState(Boolean collected) {
        // Reads the top grid's adapter, so buildTopMenu must have set it before a state arrives.
        // With collected true and position 0 unselected, toggleItem(0) selects it; a second true
        // is skipped by the contains check, so repeated emissions never flip it off. With false,
        // clearSelection drops every selected position.
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.toolsRecyclerView.getAdapter();
        if (collected) {
            if (!adapter.getSelectedItems().contains(0)) adapter.toggleItem(0);
        } else {
            adapter.clearSelection();
        }
        // Rebinds only the collect cell so its checked binding shows the new state.
        adapter.notifyItemChanged(0);
    }


    private void initMenuItems() {
        topMenuItems = new ArrayList<>();
        // The feedback entry reuses this icon, which is also given to the collect entry.
        final int icon = R.mipmap.travel_icon_scenic_tools_feedback;
        topMenuItems.add(new FunctionBean(icon, "", true, null, view -> onCollectClick(view)));
        topMenuItems.add(new FunctionBean(icon, "", true, null, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // Both values are needed, because the name passed on comes from scenicDetails.
                if (scenicId == null || scenicDetails == null) {
                    ToastUtils.showToastIfNotEmpty(hostActivity, "");
                    return;
                }
                // Launched with request code 1 so the host activity can receive the result.
                RouteHelper.startActivityForResult(hostActivity,
                        ScenicCorrectiveFeedbackActivity.class,
                        1,
                        "scenicId", scenicId,
                        "scenicName", scenicDetails.getShowName(),
                        "feature", "");
                dismiss();
            }
        }));
        topMenuItems.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_share, "", true, null, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                if (scenicId == null || scenicDetails == null) {
                    ToastUtils.showToastIfNotEmpty(hostActivity, "");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("scenicId", scenicId);
                RouteHelper.navigate(hostActivity, "/tarvel/ScenicShareDialogActivity", bundle);
                dismiss();
            }
        }));
        topMenuItems.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_customer_service, "", true, null, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // Needs no scenic data, so this entry has no null guard.
                ServiceRouter.getInstance().getUserService().goCustomService(view.getContext());
                dismiss();
            }
        }));
        // Without details no bottom entries are created at all.
        if (scenicDetails != null) {
            bottomMenuItems = new ArrayList<>();
            bottomMenuItems.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_overview, "", true, null, view -> onOverviewClick(view)));
            // The video entry appears only when videoId was set before this runs; the bottom grid
            // then holds 3 items, otherwise 2.
            if (!StringUtils.isEmpty(videoId)) {
                bottomMenuItems.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_video, "", true, null, view -> onVideoClick(view)));
            }
            bottomMenuItems.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_voice, "", true, null, view -> onAudioClick(view)));
        }
    }

    private void onCollectClick(View view) {
        // When offline the toggle is skipped entirely and only a toast is shown.
        if (!NetworkUtils.isConnected(hostActivity)) {
            ToastUtils.showToastOnTopActivity("");
            return;
        }

        collectViewModel.toggleCollect();
        // The message is chosen from the LiveData value read right after toggleCollect; a null
        // value takes the else branch.
        if (collectViewModel.getCollectState().getValue() != null && collectViewModel.getCollectState().getValue()) {
            ToastUtils.showToast(hostActivity, "");
        } else {
            ToastUtils.showToast(hostActivity, "\u6536\u85cf\u6210\u529f\uff0c\u53ef\u5728\u3010\u6211\u7684--\u6211\u7684\u6536\u85cf\u3011\u67e5\u770b");
        }
    }

    private void onOverviewClick(View view) {
        Bundle bundle = new Bundle();
        // Uses the id inside scenicDetails rather than the scenicId field, and leaves the dialog
        // open after launching.
        bundle.putString("scenicId", scenicDetails.scenicId);
        bundle.putString("rootParentId", rootParentId);
        RouteHelper.startActivity(hostActivity, ScenicOverviewActivity.class, bundle);
    }

    private void onVideoClick(View view) {
        RouteHelper.startActivity(hostActivity, TravelVideoActivity.class, "type", "2", "key", videoId);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void buildBottomMenu() {
        // isEmptyList also covers the null list left when scenicDetails was missing.
        if (StringUtils.isEmptyList(bottomMenuItems)) {
            binding.bottomLayout.setVisibility(View.GONE);
            return;
        }
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.bottomRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
        binding.bottomRecyclerView.setAdapter(adapter);
        for (FunctionBean bean : bottomMenuItems) {
            // Items are added without notifying and the grid is refreshed once after the loop.
            adapter.addItemWithoutNotify(new DefaultAdapter.AdapterItem(R.layout.travel_item_dialog_more_scenic_menu, bean, BR.bean,
                    bean.onClickListener));
        }
        adapter.notifyDataSetChanged();
    }

    public void buildTopMenu() {
        binding.toolsRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
        binding.toolsRecyclerView.setAdapter(adapter);
        for (FunctionBean bean : topMenuItems) {
            // The first item is the collect toggle and uses its own layout
            if (topMenuItems.indexOf(bean) == 0) {
                // Selectable items bind BR.checked, which is what the selection calls in
                // updateCollectState toggle.
                adapter.addItemWithoutNotify(new SelectableAdapterItem(R.layout.travel_item_dialog_scenic_collect, bean, BR.bean,
                        BR.checked, bean.onClickListener));
                continue;
            }
            adapter.addItemWithoutNotify(new SelectableAdapterItem(R.layout.travel_item_dialog_scenic_tools, bean, BR.bean,
                    BR.checked, bean.onClickListener));
        }
        adapter.notifyDataSetChanged();
    }

    public final void onAudioClick(View view) {
        // Prefers rootParentId and falls back to scenicId when it is null; the dialog is not
        // dismissed.
        RouteHelper.startActivity(hostActivity, AudioStyleActivity.class,
                "scenicId", rootParentId == null ? scenicId : rootParentId);
    }

    public void setVideoId(String videoId) {
        // Has no effect on a menu that is already built.
        this.videoId = videoId;
    }
}
