/*
 * Shows the user's saved scenic spots as a paged list with pull-to-refresh and load-more, and lets
 * them remove entries one at a time by swiping or several at once in a manage mode. reloadData
 * asks ScenicCollectListVM for the next page, and its listData LiveData drives
 * onLoadStatusChanged, which refreshes the rows and shows or hides the title-bar manage button. In
 * manage mode, taps add or remove beans in the view model's selectedList. The select-all checkbox
 * and the delete button read that list, and confirmed deletions come back through removeResult to
 * onDeleteResult. The list contents, the current page, manageMode and the selection all live in
 * the view model, and every bind and click handler reads them there.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicCollectBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicCollectBinding;
import com.zalvarex.travel.bean.ScenicCollectBean;
import com.zalvarex.travel.viewModel.ScenicCollectListVM;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tarvel/ScenicCollectListActivity")
public class ScenicCollectListActivity extends BaseTitleListActivity {
    public TravelActivityScenicCollectBinding binding;
    public ScenicCollectListVM viewModel;
    /**
     * Kept in a field so updateSelectAllState can detach this exact listener and attach it again
     * around checkbox changes made in code.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_scenic_collect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = (TravelActivityScenicCollectBinding) getViewDataBinding();
        viewModel= getViewModel(ScenicCollectListVM.class);
        setTitleAndRightText("我的收藏",com.base.library.R.drawable.icon_back,"管理");
        // Puts a 10dp strip in the window background colour between rows.
        recyclerView.addItemDecoration(new DivisionItemDecoration(
                getResources().getColor(com.base.library.R.color.windows_bg),
                DensityUtil.dp2px(mContext,10),
                0,0));

        // Pull-to-refresh and load-more both end up in reloadData, with refresh true or false.
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        reloadData(true);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its own minimum size first.
        Drawable drawable= this.getDrawable(R.mipmap.travel_icon_manager);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBinding.tvRight.setCompoundDrawables(drawable, null, null, null);
        // The manage button starts hidden and only appears once a refresh succeeds with at least
        // one item.
        titleBinding.tvRight.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load states drive the list and the manage button, while delete results close the loading
        // dialog and update the screen.
        viewModel.listData.observe(this, this::onLoadStatusChanged);
        viewModel.removeResult.observe(this, this::onDeleteResult);

        checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all copies collectList into a new list, so later changes to the selection
                // never alter the displayed list itself.
                if (isChecked){
                    viewModel.selectedList = new ArrayList<ScenicCollectBean>(viewModel.collectList);
                }else {
                    viewModel.selectedList.clear();
                }
                // Delete stays enabled only while at least one item is selected.
                binding.button.setEnabled(!StringUtils.isEmptyList(viewModel.selectedList));
                notifyDataChanged();
            }
        };
        binding.checkBox.setOnCheckedChangeListener(checkedListener);

        binding.button.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                DialogUtils.showDialog(getHostActivity(ScenicCollectListActivity.this),
                        "提示", "确定要删除吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button deletes. The selected beans become a
                                // list of scenicIds, and the loading dialog shown here is closed
                                // by onDeleteResult when removeResult reports back.
                                if (which== DialogInterface.BUTTON_POSITIVE){
                                    List<String> scenicIds = new ArrayList<>();
                                    for (ScenicCollectBean collect : viewModel.selectedList) {
                                        scenicIds.add(collect.scenicId);
                                    }
                                    showLoadingDialog();
                                    viewModel.removeCollected(scenicIds);
                                }
                            }
                        });
            }
        });
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus){
        BaseViewModel.loadStatusChange(loadStatus,this,refreshLayout);
        notifyDataChanged();
        // The emptiness checks mean a noData status with items already shown, or a refreshSuccess
        // with nothing, leaves the manage button as it was.
        if (loadStatus== BaseViewModel.LoadStatus.noData){
            if (StringUtils.isEmptyList(viewModel.collectList)){
                titleBinding.tvRight.setVisibility(View.GONE);
            }
        }else if (loadStatus== BaseViewModel.LoadStatus.refreshSuccess){
            if (!StringUtils.isEmptyList(viewModel.collectList)){
                titleBinding.tvRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On success, the screen leaves manage mode, hides the manage button and shows the empty view
     * if nothing is left. On failure, only the server message is shown as a toast.
     */
    private void onDeleteResult(IResultData resultData){
        hideDialog();
        if (resultData.isSuccess()){
            showToast("删除成功");
            // Going through toggleManageMode resets the button text, icon and bottom bar together,
            // not just the flag.
            if (viewModel.manageMode){
                toggleManageMode();
            }
            if (StringUtils.isEmptyList(viewModel.collectList)){
                titleBinding.tvRight.setVisibility(View.GONE);
            }
            notifyDataChanged();
            if (StringUtils.isEmptyList(viewModel.collectList)){
                showNoDataView();
            }
        }else {
            showToast(resultData.getMessage());
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        toggleManageMode();
    }

    /**
     * Flips manageMode. Entering shows the bottom delete bar, swaps the button to a "cancel" label
     * with no icon and clears any earlier selection. Leaving restores the "manage" label and icon
     * and hides the bar. Both branches redraw every row so the checkboxes and swipe state follow
     * the mode.
     */
    public void toggleManageMode(){
        titleBinding.tvRight.setVisibility(View.VISIBLE);
        if (viewModel.manageMode){
            titleBinding.tvRight.setText("管理");
            Drawable drawable= this.getDrawable(R.mipmap.travel_icon_manager);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleBinding.tvRight.setCompoundDrawables(drawable, null, null, null);
            binding.relativeLayout.setVisibility(View.GONE);
            viewModel.manageMode=false;
            notifyDataChanged();
        }else {
            titleBinding.tvRight.setText("取消");
            titleBinding.tvRight.setCompoundDrawables(null, null, null, null);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            // selectedList stays null until something first creates it, so it is only cleared when
            // present.
            if (viewModel.selectedList!=null){
                viewModel.selectedList.clear();
            }
            viewModel.manageMode=true;
            notifyDataChanged();
        }
    }

    /**
     * The listener is removed while setChecked runs; otherwise the change would fire
     * checkedListener and replace or clear the selection the user just built.
     */
    public void updateSelectAllState(){
        binding.button.setEnabled(!StringUtils.isEmptyList(viewModel.selectedList));
        binding.checkBox.setOnCheckedChangeListener(null);
        // All is ticked only when the sizes match. For example, with 3 items listed and 3 selected
        // the box is checked, and deselecting one (3 vs 2) unchecks it.
        if (viewModel.collectList != null && viewModel.selectedList != null &&
                viewModel.collectList.size() == viewModel.selectedList.size()){
            if (!binding.checkBox.isChecked()){
                binding.checkBox.setChecked(true);
            }
        }else {
            if (binding.checkBox.isChecked()){
                binding.checkBox.setChecked(false);
            }
        }
        binding.checkBox.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * In manage mode a tap toggles the bean in the selection, redraws that one row and resyncs the
     * select-all box and delete button. Otherwise the tap clears the bean's updated field, redraws
     * its row and opens the detail page by scenicId and scenicTag.
     */
    public void onItemClicked(ScenicCollectBean scenicCollectBean){
        if (viewModel.manageMode){
            if (viewModel.selectedList == null){
                viewModel.selectedList = new ArrayList<>();
            }
            // contains and remove find the bean through its equals method.
            if (viewModel.selectedList.contains(scenicCollectBean)){
                viewModel.selectedList.remove(scenicCollectBean);
            }else {
                viewModel.selectedList.add(scenicCollectBean);
            }
            notifyItemChangedAt(viewModel.collectList.indexOf(scenicCollectBean));
            updateSelectAllState();
        }else {
            scenicCollectBean.updated = 0;
            notifyItemChangedAt(viewModel.collectList.indexOf(scenicCollectBean));
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(mContext,scenicCollectBean.scenicId,scenicCollectBean.scenicTag);
        }
    }

    @Override
    public int getDataCount() {
        // Zero rows are reported before the first page has loaded, while collectList is still
        // null.
        return viewModel.collectList == null ? 0 : viewModel.collectList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_scenic_collect;
    }

    @Override
    public void reloadData(boolean refresh) {
        super.reloadData(refresh);
        if (refresh){
            // A refresh starts again from page 0. Load-more keeps the view model's current page
            // and fetches the one after it.
            viewModel.page = 0;
        }
        viewModel.loadNextPage();
    }

    /**
     * Builds one row: top-rounded image, checkbox and swipe state from manageMode, a count line
     * chosen by tag, and click handlers bound to this row's bean.
     */
    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        TravelItemActivityScenicCollectBinding itemBinding=(TravelItemActivityScenicCollectBinding)binding;
        ScenicCollectBean scenicCollectBean = viewModel.collectList.get(position);
        // The outline is drawn radius pixels taller than the view, so its bottom corners fall
        // outside the view and clipping rounds only the top two. With a 300x200 px image and a 30
        // px radius, the rect is (0,0,300,230).
        itemBinding.ivImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(getOutlineHostActivity(ScenicCollectListActivity.this), 10);
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight()+radius,radius);
            }
        });
        itemBinding.ivImage.setClipToOutline(true);
        itemBinding.ctvChecked.setVisibility(viewModel.manageMode?View.VISIBLE:View.GONE);
        // Swipe-to-delete is off in manage mode, so swiping and multi-select never act on the same
        // row at once.
        itemBinding.swipeMenuLayout.setSwipeEnable(!viewModel.manageMode);
        itemBinding.setBean(viewModel.collectList.get(position));
        // Rows tagged "museum" show their collection count, and all others show their child point
        // count. A count of zero or less hides the line.
        if ("museum".equals(scenicCollectBean.scenicTag)){
            if (scenicCollectBean.collectionNum>0){
                itemBinding.tvCollectCount.setText(String.format(scenicCollectBean.collectionNum + "件藏品"));
                itemBinding.tvCollectCount.setVisibility(View.VISIBLE);
            }else {
                itemBinding.tvCollectCount.setVisibility(View.GONE);
            }
        }else {
            if (scenicCollectBean.childNum > 0){
                itemBinding.tvCollectCount.setText(String.format(scenicCollectBean.childNum + "个讲解点"));
                itemBinding.tvCollectCount.setVisibility(View.VISIBLE);
            }else {
                itemBinding.tvCollectCount.setVisibility(View.GONE);
            }
        }
        // The checked state is only set in manage mode; in other modes the checkbox is hidden.
        if (viewModel.manageMode){
            if (viewModel.selectedList != null && viewModel.selectedList.contains(scenicCollectBean)){
                itemBinding.ctvChecked.setChecked(true);
            }else {
                itemBinding.ctvChecked.setChecked(false);
            }
        }
        // The swipe-revealed right panel deletes just this row's scenicId.
        itemBinding.layoutRight.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                showLoadingDialog();
                viewModel.removeCollectedIds(scenicCollectBean.scenicId);
            }
        });
        // The left content area passes taps on to onItemClicked, for selecting or for opening the
        // detail page.
        itemBinding.layoutLeft.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                onItemClicked(scenicCollectBean);
            }
        });
    }

    private static Activity getHostActivity(ScenicCollectListActivity activity){
        return activity.mContext;
    }
    private static Activity getOutlineHostActivity(ScenicCollectListActivity activity){
        return activity.mContext;
    }
}
