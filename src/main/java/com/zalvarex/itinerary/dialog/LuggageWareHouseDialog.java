/*
 * Shows the trip plan's warehouse goods as a two-level checklist in a bottom dialog and hands the
 * chosen goods to a callback. Group headers come from the shared PlanResultTripOverviewModel and
 * expand or collapse by name, and each expanded group lists its goods as checkable child rows in
 * one CheckDefaultAdapter. The adapter records checks by row position, and rows shift on every
 * rebuild, so the choice is also kept as groupId_goodsName keys. refreshList reads the checked
 * positions into keys, rebuilds the rows, then maps the keys back to positions. confirmSelection
 * reads the keys once more and turns them into name pairs.
 */
package com.zalvarex.itinerary.dialog;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseBottomDialogFragment;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogLuggageWarehouseBinding;
import com.zalvarex.itinerary.https.bean.GoodsBean;
import com.zalvarex.itinerary.https.bean.WareHouseGoodsBean;
import com.zalvarex.itinerary.item.WarehouseChildItem;
import com.zalvarex.itinerary.item.WarehouseGroupItem;
import com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 行程计划 的行李列表弹窗
 */
public class LuggageWareHouseDialog extends BaseBottomDialogFragment<DialogLuggageWarehouseBinding> {
   public PlanResultTripOverviewModel tripOverviewModel;
   public List<WareHouseGoodsBean> wareHouseGoods;
   /**
    * Earlier selection handed in through newInstance; it is read only once, in initListener, to
    * seed selectedGoodsKeys.
    */
   public List<GoodsBean.GoodsGroupItem> goodsGroups;
   public CheckDefaultAdapter checkAdapter;
   /**
    * Names of the groups whose children are shown; a header row is drawn checked when its name is
    * here. initListener fills it with every group name, so all groups start expanded.
    */
   public final Set<String> selectedGoodsNames = new HashSet<>();
   /**
    * Checked child rows as groupId_goodsName keys, so group id 7 with goods tent gives 7_tent. It
    * is seeded from goodsGroups, then replaced from the adapter's checked positions by
    * collectSelectedKeys.
    */
   public final Set<String> selectedGoodsKeys = new HashSet<>();
   public SelectionCallback selectionCallback;

   @Override
   public int getLayoutId() {
      return R.layout.dialog_luggage_warehouse;
   }

   @Override
   public void initViews() {
      binding.ivClose.setOnClickListener(this::onCancelClick);
      binding.tvConfirm.setOnClickListener(this::onConfirmClick);
   }

   @Override
   public void initListener() {
      // The view model is looked up through the activity, so this dialog reads the same
      // wareHouseGoods list the screen holds.
      tripOverviewModel = ServiceRouter.getInstance().getViewModel(getActivity(), PlanResultTripOverviewModel.class);
      wareHouseGoods = tripOverviewModel.wareHouseGoods;
      checkAdapter = new CheckDefaultAdapter(getActivity());
      checkAdapter.setMaxCount(999);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.recyclerView.setAdapter(checkAdapter);
      binding.recyclerView.addItemDecoration(new SpacingItemDecoration());
      if (wareHouseGoods != null) {
         for (WareHouseGoodsBean wareHouseItem : wareHouseGoods) {
            selectedGoodsNames.add(wareHouseItem.getGoodsName());
         }
      }
      if (goodsGroups != null) {
         for (GoodsBean.GoodsGroupItem goodsGroup : goodsGroups) {
            String goodsId = goodsGroup.getGoodsId();
            // Groups without a goods list or id are skipped because no key can be built for them;
            // goods with an empty name are skipped below for the same reason.
            if (goodsGroup.getGoodsList() == null || TextUtils.isEmpty(goodsId)) {
               continue;
            }
            for (GoodsBean.GoodsItem goodsItem : goodsGroup.getGoodsList()) {
               if (goodsItem != null && !TextUtils.isEmpty(goodsItem.getName())) {
                  selectedGoodsKeys.add(goodsId + "_" + goodsItem.getName());
               }
            }
         }
      }
      refreshList();
   }

   /**
    * goodsGroups is read in initListener, so it is set here before the dialog is shown.
    */
   public static LuggageWareHouseDialog newInstance(List<GoodsBean.GoodsGroupItem> goodsGroups) {
      LuggageWareHouseDialog dialog = new LuggageWareHouseDialog();
      dialog.goodsGroups = goodsGroups;
      return dialog;
   }

   public LuggageWareHouseDialog setSelectionCallback(SelectionCallback selectionCallback) {
      this.selectionCallback = selectionCallback;
      return this;
   }

   public final void refreshList() {
      if (wareHouseGoods == null) {
         return;
      }
      // Checked positions must be read before setItems replaces the rows, because afterwards the
      // old positions point at different rows.
      collectSelectedKeys();
      List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
      for (WareHouseGoodsBean wareHouseItem : wareHouseGoods) {
         String goodsName = wareHouseItem.getGoodsName();
         String goodsId = wareHouseItem.getGoodsId();
         boolean isChecked = selectedGoodsNames.contains(goodsName);
         items.add(new WarehouseGroupItem(goodsName, isChecked, view -> toggleGoodsSelection(goodsName, view)));
         // A collapsed group adds only its header row, and an expanded group with a null goods
         // list adds nothing more.
         if (!isChecked || wareHouseItem.getGoodsList() == null) {
            continue;
         }
         List<String> goodsList = wareHouseItem.getGoodsList();
         for (int i = 0, size = goodsList.size(); i < size; i++) {
            String subtitle = goodsList.get(i);
            // The two flags mark the first and last child of a group: a list of three gives
            // true/false, false/false, false/true, and a list of one gives true for both.
            items.add(new WarehouseChildItem(goodsId, goodsName, subtitle, i == 0, i == size - 1, checkAdapter));
         }
      }
      checkAdapter.setItems(items);
      // Checks are restored after setItems and before notifyDataSetChanged, so the redraw already
      // shows them.
      syncCheckedPositions(items);
      checkAdapter.notifyDataSetChanged();
   }

   /**
    * Flips one group between expanded and collapsed and rebuilds; checks inside the group survive
    * because refreshList collects the keys first.
    */
   public final void toggleGoodsSelection(String goodsName, View view) {
      if (selectedGoodsNames.contains(goodsName)) {
         selectedGoodsNames.remove(goodsName);
      } else {
         selectedGoodsNames.add(goodsName);
      }
      refreshList();
   }

   private void onConfirmClick(View view) {
      confirmSelection();
   }

   public final void confirmSelection() {
      // Keys are rebuilt only from rows currently in the adapter, so children of a collapsed group
      // drop out of the result even if they were checked before collapsing.
      collectSelectedKeys();
      ArrayList<Pair<String, String>> selectedPairs = new ArrayList<>();
      if (wareHouseGoods != null) {
         for (WareHouseGoodsBean wareHouseItem : wareHouseGoods) {
            String goodsKey = wareHouseItem.getGoodsId();
            if (wareHouseItem.getGoodsList() == null || TextUtils.isEmpty(goodsKey)) {
               continue;
            }
            // Pairs follow warehouse order and carry names rather than ids, as (group name, goods
            // name).
            for (String goodsName : wareHouseItem.getGoodsList()) {
               if (selectedGoodsKeys.contains(goodsKey + "_" + goodsName)) {
                  selectedPairs.add(new Pair<>(wareHouseItem.getGoodsName(), goodsName));
               }
            }
         }
      }
      if (selectionCallback != null) {
         selectionCallback.onSelected(selectedPairs);
      }
      dismiss();
   }

   private void onCancelClick(View view) {
      dismiss();
   }

   /**
    * Clears every adapter check, then passes the positions of child rows whose key is selected to
    * toggleList; header rows are never checked here.
    */
   public final void syncCheckedPositions(List<DefaultAdapter.AdapterItem> items) {
      checkAdapter.clearSelection();
      List<Integer> checkedPositions = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
         DefaultAdapter.AdapterItem item = items.get(i);
         if (item instanceof WarehouseChildItem) {
            WarehouseChildItem childItem = (WarehouseChildItem) item;
            // The key is built from the child's tag and subtitle, so it only matches a seeded key
            // when these give the group id and goods name.
            String key = childItem.getTag() + "_" + childItem.getSubtitle();
            if (selectedGoodsKeys.contains(key)) {
               checkedPositions.add(i);
            }
         }
      }
      checkAdapter.toggleList(checkedPositions);
   }

   public final void collectSelectedKeys() {
      // Before the adapter exists or has items, the seeded keys are left untouched; otherwise the
      // set is replaced as a whole.
      if (checkAdapter != null && checkAdapter.getItems() != null) {
         List<Integer> checkedPositions = checkAdapter.getSelectedItems();
         List<DefaultAdapter.AdapterItem> items = checkAdapter.getItems();
         selectedGoodsKeys.clear();
         for (Integer pos : checkedPositions) {
            // Positions outside the current list are ignored.
            if (pos < 0 || pos >= items.size()) {
               continue;
            }
            DefaultAdapter.AdapterItem item = items.get(pos);
            if (item instanceof WarehouseChildItem) {
               WarehouseChildItem child = (WarehouseChildItem) item;
               String key = child.getTag() + "_" + child.getSubtitle();
               selectedGoodsKeys.add(key);
            }
         }
      }
   }

   /**
    * Puts top spacing before each group header so groups read as separate blocks; child rows get
    * no offset.
    */
   public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
      public SpacingItemDecoration() {
      }

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
         int position = parent.getChildAdapterPosition(view);
         // NO_POSITION is reported for a view no longer bound to an adapter row, for example while
         // it animates out.
         if (position == RecyclerView.NO_POSITION) {
            return;
         }

         // Relies on the RecyclerView's adapter being a DefaultAdapter to look up the item for
         // this row.
         final DefaultAdapter adapter = (DefaultAdapter) parent.getAdapter();
         if (adapter == null || adapter.getItems() == null) {
            return;
         }

         final DefaultAdapter.AdapterItem item = adapter.getItems().get(position);
         // 为父级item添加 20dp 的顶部边距
         if (item instanceof WarehouseGroupItem) {
            outRect.top = DensityUtil.dpToPx(view.getContext(), 20f);
         }
      }
   }

   /**
    * Receives the chosen goods as (group name, goods name) pairs; the list is empty when nothing
    * is checked.
    */
   public interface SelectionCallback {
      void onSelected(ArrayList<Pair<String, String>> selectedList);
   }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setTextClickAspect(LuggageWareHouseDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Binds the listener straight to the view; host and joinPoint play no part in the result.
        view.setOnClickListener(listener);
    }

    public static final void setImageClickAspect(LuggageWareHouseDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
