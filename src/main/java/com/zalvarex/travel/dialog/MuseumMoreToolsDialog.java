/*
 * Bottom sheet of tools for one scenic spot or museum: a four-column grid of primary actions
 * (collect toggle, corrective feedback, share, customer service) and a second grid whose single
 * entry is either an overview or an audio screen, chosen by type. initViews takes the
 * ScenicCollectVM scoped to the host activity and observes its collect state. onLifecycleCreate
 * then builds both function lists before the grids that read them. Each state change updates the
 * selection of the first tools item, and detaching from the window calls syncCollect(true) on the
 * view model.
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
import com.zalvarex.travel.viewModel.ScenicCollectVM;

import app.ui.ToastUtils;

import com.zalvarex.module.unimp.BR;

import java.util.ArrayList;
import java.util.List;

public class MuseumMoreToolsDialog extends BaseBottomDialog<TravelDialogScenicMoreToolsBinding> {

    /**
     * Raw list of FunctionBean for the primary grid; position 0 must stay the collect entry,
     * because initCollectGrid gives it the collect layout and onCollectStateChanged selects and
     * refreshes position 0.
     */
    public List functions;
    /**
     * Built by initFunctions with exactly one entry, so initSecondaryGrid shows its container with
     * the code as it stands.
     */
    public List secondaryFunctions;
    /**
     * Obtained against the host activity as store owner, so the collect state is shared with the
     * host rather than owned by this dialog.
     */
    public ScenicCollectVM collectViewModel;

    public String scenicId;
    public String scenicTag;
    public String scenicName;
    /**
     * 0 puts the overview entry in the secondary grid; any other value puts the audio entry there.
     */
    public int type;

    public MuseumMoreToolsDialog(Context context, String scenicId, String scenicTag, String scenicName, int type) {
        super(context);
        this.scenicId = scenicId;
        this.scenicTag = scenicTag;
        this.scenicName = scenicName;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_scenic_more_tools;
    }

    @Override
    public void initViews() {
        // hostActivity must implement ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        collectViewModel = ServiceRouter.getInstance().getViewModel((ViewModelStoreOwner) hostActivity, ScenicCollectVM.class);
        // The observer is bound to the dialog's own lifecycle; onCollectStateChanged expects the
        // tools adapter to exist by the time a value arrives.
        collectViewModel.getCollectState().observe(this, this::onCollectStateChanged);
    }

    @Override
    public void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Must run before both grid builders, which iterate functions and secondaryFunctions.
        initFunctions();
        initCollectGrid();
        initSecondaryGrid();
        binding.closeImageView.setOnClickListener(this::onCloseClick);
    }

    private void initFunctions() {
        functions = new ArrayList();

        // The first entry is the collect toggle; its layout shows the selected state
        functions.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_feedback,
                "", true,null, this::onCollectClick));

        functions.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_feedback,
                "", true,null, (new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Feedback needs both identifiers; without them a toast is shown and the dialog
                // stays open.
                if (scenicId == null || scenicName == null) {
                    ToastUtils.showToastIfNotEmpty(hostActivity, "");
                    return;
                }
                // equals is called on the literal, so a null scenicTag takes the non-museum branch
                // instead of throwing.
                String feature = "museum".equals(scenicTag) ? "" : "";
                // Started for a result with request code 1; the result is delivered to the host
                // activity, not to this dialog.
                RouteHelper.startActivityForResult(hostActivity, ScenicCorrectiveFeedbackActivity.class,
                        1, "scenicId", scenicId, "scenicName", scenicName, "feature", feature);
                dismiss();
            }
        })));

        functions.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_share,
                "", true,null, (new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (scenicId == null || scenicName == null) {
                    ToastUtils.showToastIfNotEmpty(hostActivity, "");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("scenicId", scenicId);
                // The tag is added only when present, so the receiver sees no scenicTag key at all
                // rather than a null value.
                if (scenicTag != null) {
                    bundle.putString("scenicTag", scenicTag);
                }
                RouteHelper.navigate(hostActivity,
                        "/tarvel/ScenicShareDialogActivity", bundle);
                dismiss();
            }
        })));

        functions.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_customer_service,
                "", true,null, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Uses the clicked view's context rather than hostActivity to open customer
                // service.
                ServiceRouter.getInstance().getUserService().goCustomService(v.getContext());
                dismiss();
            }
        }));

        secondaryFunctions = new ArrayList();
        if(type == 0) {
            secondaryFunctions.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_overview,
                    "", true,null, this::openOverview));
        }else {
            secondaryFunctions.add(new FunctionBean(R.mipmap.travel_icon_scenic_tools_voice,
                    "", true,null, this::openAudio));
        }

    }

    private void onCollectClick(View v) {
        // Without a network connection the toast is shown and the view model is left untouched.
        if(!NetworkUtils.isNetworkConnected(hostActivity)) {
            ToastUtils.showToastOnTopActivity("");
            return;
        }
        collectViewModel.toggleCollect();
        // Branches on the value read right after toggleCollect; a null value is treated the same
        // as false.
        if(collectViewModel.getCollectState().getValue() != null
                && collectViewModel.getCollectState().getValue()) {
            ToastUtils.showToast(hostActivity, "");
        }else {
            ToastUtils.showToast(hostActivity, "收藏成功，可在【我的--我的收藏】查看");
        }
    }

    public final void onCollectStateChanged(Boolean state) {
        // Relies on initCollectGrid having installed a CheckDefaultAdapter on this RecyclerView.
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.toolsRecyclerView.getAdapter();
        // state is unboxed here, so a null emission would throw NullPointerException.
        if(state) {
            // true selects the collect item at position 0; false clears the adapter's selection.
            adapter.toggleItem(0);
        }else {
            adapter.clearSelection();
        }
        // Only position 0 is rebound, since no other item reflects the collect state.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs on every detach, including after dismiss() from any action in this dialog.
        collectViewModel.syncCollect(true);
    }

    public void initSecondaryGrid() {
        // An empty or missing list hides the whole secondary container and builds no adapter.
        if (StringUtils.isEmptyList(secondaryFunctions)) {
            binding.linearLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.linearLayout.setVisibility(View.VISIBLE);
        }
        binding.dataRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
        binding.dataRecyclerView.setAdapter(adapter);

        for (FunctionBean item : (List<FunctionBean>)secondaryFunctions) {
            // Plain AdapterItem with no selected-state binding, unlike the primary grid's items.
            adapter.addItemWithoutNotify(new DefaultAdapter.AdapterItem(R.layout.travel_item_dialog_more_scenic_menu,
                    item, BR.model, item.onClickListener));
        }

        // Items are added without notification, so one full refresh is issued after the loop.
        adapter.notifyDataSetChanged();
    }

    public void initCollectGrid() {
        binding.toolsRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
        binding.toolsRecyclerView.setAdapter(adapter);

        for (FunctionBean item : (List<FunctionBean>)functions) {
            // indexOf finds the first equal element, so only the entry at position 0 gets the
            // collect layout; every other entry gets the generic tools layout.
            if (functions.indexOf(item) == 0) {
                adapter.addItemWithoutNotify(new SelectableAdapterItem(R.layout.travel_item_dialog_scenic_collect,
                        item, BR.model, BR.selected, item.onClickListener));
            } else {
                adapter.addItemWithoutNotify(new SelectableAdapterItem(R.layout.travel_item_dialog_scenic_tools,
                        item, BR.model, BR.selected, item.onClickListener));
            }
        }

        adapter.notifyDataSetChanged();
    }

    public final void openOverview(View view) {
        // The tag passed is the literal "museum", not the scenicTag field.
        RouteHelper.startActivity(hostActivity, ScenicOverviewActivity.class, "scenicId", scenicId, "scenicTag", "museum");
    }

    public final void openAudio(View v) {
        // Only scenicId is passed; tag and name are not forwarded to the audio screen.
        RouteHelper.startActivity(hostActivity, AudioStyleActivity.class, "scenicId", scenicId);
    }

    public final void onCloseClick(View v) {
        dismiss();
    }
}
