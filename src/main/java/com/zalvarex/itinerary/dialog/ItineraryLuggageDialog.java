/*
 * Edits a trip's luggage list in a bottom sheet. It takes a Parcel copy of the view model's goods
 * the first time they arrive, lets the adapter and the warehouse picker change that copy, and
 * sends its group list to updateLuggage on confirm. applyWarehouseSelection merges a picker result
 * into the copy, then updateGroupStatus, rebuildRows and refreshCount bring group flags, rows and
 * the item count in line. Lookups against tripViewModel.wareHouseGoods map warehouse names to ids
 * and ids to their defined item names. onSaveResult closes the loading dialog and dismisses the
 * sheet on success.
 */
package com.zalvarex.itinerary.dialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.base.BaseBottomDialogFragment;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.GoodsListAdapter;
import com.zalvarex.itinerary.databinding.DialogItineraryLuggageBinding;
import com.zalvarex.itinerary.https.bean.GoodsBean;
import com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.ToastUtils;

public class ItineraryLuggageDialog extends BaseBottomDialogFragment<DialogItineraryLuggageBinding> {

    /**
     * Null until onGoodsLoaded copies the first non-null value; every edit here changes this copy,
     * not the view model's object, and confirm, warehouse picking and counting treat null as
     * nothing loaded.
     */
    public GoodsBean goodsBean;
    public GoodsListAdapter goodsAdapter;
    public PlanResultTripOverviewModel tripViewModel;

    public static ItineraryLuggageDialog newInstance() {
        return new ItineraryLuggageDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_itinerary_luggage;
    }

    @Override
    public void initViews() {
        goodsAdapter = new GoodsListAdapter(this::refreshCount);
        binding.luggageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.luggageList.setAdapter(goodsAdapter);
        goodsAdapter.setFocusFallbackView(binding.summaryText);

        binding.headerBinding.warehouseText.setOnClickListener(this::onWarehouseClicked);
        // Tapping the header root clears focus held by any row.
        binding.headerBinding.getRoot().setOnClickListener(this::onRootClicked);
        binding.summaryText.setOnClickListener(this::onConfirmClicked);
    }


    @Override
    public void initListener() {
        // Fetched through ServiceRouter with the activity; the warehouse catalogue read by every
        // lookup below is wareHouseGoods on this model.
        tripViewModel = ServiceRouter.getInstance().getViewModel(getActivity(), PlanResultTripOverviewModel.class);
        // The fragment itself is the owner here; onGoodsLoaded ignores later values once a copy
        // exists.
        tripViewModel.goodsLiveData.observe(this, this::onGoodsLoaded);
        tripViewModel.luggageResult.observeNonSticky(this, this::onSaveResult);
    }

    private void onWarehouseClicked(View view) {
        showWarehouseDialog();
    }

    public final void onRootClicked(View view) {
        goodsAdapter.clearAllFocus();
    }

    public final void onConfirmClicked(View view) {
        // Before goods load there is nothing to save, so the tap does nothing.
        if (goodsBean == null) {
            // 没有需要确认的行李数据
        } else {
            // The loading dialog stays up until onSaveResult receives the luggage result.
            showDefaultLoadingDialog();
            tripViewModel.updateLuggage(goodsBean.getGoodsList());
        }
    }

    /**
     * 显示仓库选择弹窗
     */
    public final void showWarehouseDialog() {
        // Both the warehouse catalogue and the loaded goods are needed, because the selection is
        // merged into goodsBean using warehouse names.
        if (tripViewModel.wareHouseGoods == null || goodsBean == null) {
            ToastUtils.showToastOnTopActivity("暂无仓库数据");
            return;
        }

        // 收集已有的商品数据
        List<GoodsBean.GoodsGroupItem> existingGoods = new ArrayList<>();
        if (goodsBean.getGoodsList() != null) {
            // The picker gets a new list, but it holds the same group objects as goodsBean.
            existingGoods.addAll(goodsBean.getGoodsList());
        }

        // 传递已有商品数据到弹窗
        LuggageWareHouseDialog.newInstance(existingGoods)
                .setSelectionCallback(this::applyWarehouseSelection)
                .show(getChildFragmentManager(), null);
    }

    /**
     * 处理仓库选择结果
     */
    public final void applyWarehouseSelection(ArrayList<Pair<String, String>> selectedItems) {
        // Each pair is (warehouse group name, item name). Example: warehouse group Toiletries has
        // id w1 and defines Toothbrush and Towel. The current w1 group holds Toothbrush, Towel and
        // a user-added Socks, and only (Toiletries, Towel) is selected. Step one removes
        // Toothbrush and keeps Towel; it also keeps Socks because Socks is not a warehouse item.
        // Step two then finds Towel already present and adds nothing.
        if (goodsBean == null) return;

        // 构建白名单：仓库 ID -> 允许的商品名字集合
        java.util.Map<String, java.util.Set<String>> whitelist = new java.util.HashMap<>();
        for (Pair<String, String> item : selectedItems) {
            String groupName = item.first;
            String productName = item.second;
            // A name with no matching warehouse gets a null id and stays out of the whitelist;
            // step two still adds it, matched by group name.
            String groupId = findGoodsIdByName(groupName);

            if (groupId != null) {
                if (!whitelist.containsKey(groupId)) {
                    whitelist.put(groupId, new java.util.HashSet<>());
                }
                whitelist.get(groupId).add(productName);
            }
        }

        // 构建仓库 ID 集合，用于判断分组是否来自仓库
        java.util.Set<String> warehouseIdSet = new java.util.HashSet<>();
        // Only groups whose id is in this set are pruned, so groups made outside the warehouse
        // keep all their items.
        if (tripViewModel.wareHouseGoods != null) {
            for (com.zalvarex.itinerary.https.bean.WareHouseGoodsBean warehouse : tripViewModel.wareHouseGoods) {
                if (warehouse.getGoodsId() != null) {
                    warehouseIdSet.add(warehouse.getGoodsId());
                }
            }
        }

        // 第一步：只过滤属于仓库分组的商品
        // 移除那些已经不在白名单中的仓库商品
        if (goodsBean.getGoodsList() != null) {
            for (GoodsBean.GoodsGroupItem groupItem : goodsBean.getGoodsList()) {
                String groupId = groupItem.getGoodsId();

                // 只处理仓库中存在的分组
                if (TextUtils.isEmpty(groupId) || !warehouseIdSet.contains(groupId)) {
                    continue;
                }

                // Null when none of this group's items were selected, so every warehouse-defined
                // item in it is removed.
                java.util.Set<String> allowedProductNames = whitelist.get(groupId);

                // 移除白名单中不存在的仓库商品
                if (groupItem.getGoodsList() != null) {
                    // Items are deleted through the iterator because the list is changed while it
                    // is walked; removing through the list itself would break the loop with a
                    // ConcurrentModificationException.
                    Iterator<GoodsBean.GoodsItem> iterator = groupItem.getGoodsList().iterator();
                    List<String> originalNames = findGoodsNames(groupId);
                    while (iterator.hasNext()) {
                        GoodsBean.GoodsItem productItem = iterator.next();
                        // 判断：这个商品是否属于仓库定义的商品 && 不在用户的选择范围内
                        boolean isHardcodedProduct = originalNames.contains(productItem.getName());
                        boolean isAllowed = allowedProductNames != null && allowedProductNames.contains(productItem.getName());
                        // Only warehouse-defined items are removed; items the user entered under
                        // other names survive whatever the selection.
                        if (isHardcodedProduct && !isAllowed) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        // 第二步：添加尚未存在的分组和商品
        for (Pair<String, String> item : selectedItems) {
            String groupName = item.first;
            String productName = item.second;
            String groupId = findGoodsIdByName(groupName);

            // findGroup below iterates the group list, so the list must exist before the first
            // lookup.
            if (goodsBean.getGoodsList() == null) {
                goodsBean.setGoodsList(new ArrayList<>());
            }

            // With a null id the match falls back to the group name, so an existing non-warehouse
            // group of the same name is reused.
            GoodsBean.GoodsGroupItem groupItem = findGroup(groupId, groupName);
            if (groupItem == null) {
                groupItem = new GoodsBean.GoodsGroupItem();
                groupItem.setGoodsName(groupName);
                groupItem.setGoodsId(groupId);
                groupItem.setGoodsList(new ArrayList<>());
                goodsBean.getGoodsList().add(groupItem);
            }

            // Matching by name stops repeated selection pairs, and items already in the group,
            // from being added twice.
            boolean exists = false;
            if (groupItem.getGoodsList() != null) {
                for (GoodsBean.GoodsItem goodsItem : groupItem.getGoodsList()) {
                    if (productName.equals(goodsItem.getName())) {
                        exists = true;
                        break;
                    }
                }
            }

            if (!exists) {
                if (groupItem.getGoodsList() == null) {
                    groupItem.setGoodsList(new ArrayList<>());
                }
                GoodsBean.GoodsItem newItem = new GoodsBean.GoodsItem();
                newItem.setName(productName);
                // New items start at status 0, which makes their group's status 0 in
                // updateGroupStatus.
                newItem.setStatus(0);
                groupItem.getGoodsList().add(newItem);
            }
        }

        // Status is recomputed after all removals and additions, and only then are rows rebuilt
        // and the count refreshed.
        updateGroupStatus();
        // 更新 adapter 中的数据和行项
        goodsAdapter.rebuildRows(goodsBean);
        refreshCount();
    }


    public final void updateGroupStatus() {
        // groupStatus becomes 1 only for a group that has items and no item at status 0; empty
        // groups, including ones emptied by a warehouse selection, get 0. For example, statuses
        // [1, 2] give 1 and [1, 0] give 0.
        if (goodsBean.getGoodsList() == null) return;

        for (GoodsBean.GoodsGroupItem groupItem : goodsBean.getGoodsList()) {
            java.util.ArrayList<GoodsBean.GoodsItem> goodsList = groupItem.getGoodsList();

            // 如果 goodsList 为空，设置 groupStatus = 0
            if (goodsList == null || goodsList.isEmpty()) {
                groupItem.setGroupStatus(0);
                continue;
            }

            // 检查所有商品的 status，如果都不是 0，则 groupStatus = 1，否则 groupStatus = 0
            boolean allNonZero = true;
            for (GoodsBean.GoodsItem goodsItem : goodsList) {
                if (goodsItem.getStatus() == 0) {
                    allNonZero = false;
                    break;
                }
            }

            groupItem.setGroupStatus(allNonZero ? 1 : 0);
        }
    }

    public final void refreshCount() {
        // Counts items across all groups, not groups: groups of 2 and 3 items give 5. A missing
        // bean or list counts as 0.
        int total = 0;
        if (goodsBean != null && goodsBean.getGoodsList() != null) {
            for (GoodsBean.GoodsGroupItem groupItem : goodsBean.getGoodsList()) {
                if (groupItem.getGoodsList() != null) {
                    total += groupItem.getGoodsList().size();
                }
            }
        }
        binding.headerBinding.countText.setText(String.format("", total));
    }

    public final Parcelable copyParcelable(Parcelable source) {
        // Round-trips through a Parcel to build a separate object graph. The position is rewound
        // to 0 before reading, and the source's class loader lets the concrete Parcelable class be
        // resolved.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(source, 0);
        parcel.setDataPosition(0);
        Parcelable copy = parcel.readParcelable(source.getClass().getClassLoader());
        // The parcel goes back to the pool only after the copy has been read out.
        parcel.recycle();
        return copy;
    }

    /**
     * 根据 goodsId 或分组名称查找 GoodsGroupItem
     * @param goodsId 分组 ID
     * @param groupName 分组名称
     * @return 找到的 GoodsGroupItem，未找到时返回 null
     */
    public final GoodsBean.GoodsGroupItem findGroup(String goodsId, String groupName) {
        // Requires a non-null group list; applyWarehouseSelection creates one before it calls
        // this.
        for (GoodsBean.GoodsGroupItem groupItem : goodsBean.getGoodsList()) {
            // A non-empty id matches only by id; the name is used only when the id is null or
            // empty.
            if (!TextUtils.isEmpty(goodsId)) {
                if (goodsId.equals(groupItem.getGoodsId())) {
                    return groupItem;
                }
            } else {
                if (groupName.equals(groupItem.getGoodsName())) {
                    return groupItem;
                }
            }
        }
        return null;
    }

    /**
     * 根据仓库名字查找对应的 goodsId
     */
    public final String findGoodsIdByName(String goodsName) {
        if (tripViewModel.wareHouseGoods != null) {
            for (com.zalvarex.itinerary.https.bean.WareHouseGoodsBean warehouse : tripViewModel.wareHouseGoods) {
                // The first warehouse with an equal name wins; null if none matches or the
                // catalogue is absent.
                if (goodsName.equals(warehouse.getGoodsName())) {
                    return warehouse.getGoodsId();
                }
            }
        }
        return null;
    }

    /**
     * 根据 goodsId 查找仓库中定义的商品名字列表
     */
    public final List<String> findGoodsNames(String goodsId) {
        if (tripViewModel.wareHouseGoods != null) {
            for (com.zalvarex.itinerary.https.bean.WareHouseGoodsBean warehouse : tripViewModel.wareHouseGoods) {
                // The first matching warehouse's item names are returned; the empty list for no
                // match means step one removes nothing from that group.
                if (goodsId.equals(warehouse.getGoodsId())) {
                    return warehouse.getGoodsList();
                }
            }
        }
        return new ArrayList<>();
    }

    public final void onGoodsLoaded(GoodsBean groups) {
        // Only the first non-null value is copied, so later values do not overwrite edits made in
        // the dialog.
        if (groups != null && goodsBean == null) {
            goodsBean = (GoodsBean) copyParcelable(groups);
            goodsAdapter.rebuildRows(goodsBean);
            refreshCount();
        }
    }

    public final void onSaveResult(IResultData result) {
        // Closes the loading dialog for both outcomes; only success dismisses the sheet, so after
        // a failed save the user's edits stay on screen.
        dismissLoadingDialog();
        if (result.isSuccess()) {
            ToastUtils.showToastIfNotEmpty(getActivity(), "");
            dismiss();
        } else {
            ToastUtils.showToastIfNotEmpty(getActivity(), "");
        }
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void adviseConfirmClick(ItineraryLuggageDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void adviseRootClick(ItineraryLuggageDialog host, android.view.View view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void adviseWarehouseClick(ItineraryLuggageDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
