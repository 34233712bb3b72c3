/*
 * Picks which binding class to build for an inflated view of one of this module's eleven layouts.
 * A layout resource id is first turned into a small index, 1 to 11, through layoutIdToIndex. The
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. Two lookup tables give the reverse mappings: tag string to layout id, and
 * binding variable id to variable name. Layouts outside this module are not handled here;
 * collectDependencies returns three other mappers alongside this one.
 */
package com.zalvarex.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.payment.databinding.BankcardActivityAddBankCardBindingImpl;
import com.zalvarex.payment.databinding.BankcardActivityBankCardDetailBindingImpl;
import com.zalvarex.payment.databinding.BankcardActivityBankCardManageBindingImpl;
import com.zalvarex.payment.databinding.BankcardActivityBankcardPayBindingImpl;
import com.zalvarex.payment.databinding.BankcardActivityCashierBindingImpl;
import com.zalvarex.payment.databinding.BankcardAddBankcardResultBindingImpl;
import com.zalvarex.payment.databinding.BankcardDialogCancelVipBindingImpl;
import com.zalvarex.payment.databinding.BankcardItemBankCardBindingImpl;
import com.zalvarex.payment.databinding.BankcardItemBankTypeBindingImpl;
import com.zalvarex.payment.databinding.BankcardItemPayTypeBindingImpl;
import com.zalvarex.payment.databinding.BankcardWithholdingBankBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to an index from 1 to 11, so the switch can use small constants.
   * SparseIntArray.get returns 0 for an absent key, so 0 always means the layout does not belong
   * to this module.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(11);

  static {
    layoutIdToIndex.put(R.layout.bankcard_activity_add_bank_card, 1);
    layoutIdToIndex.put(R.layout.bankcard_activity_bank_card_detail, 2);
    layoutIdToIndex.put(R.layout.bankcard_activity_bank_card_manage, 3);
    layoutIdToIndex.put(R.layout.bankcard_activity_bankcard_pay, 4);
    layoutIdToIndex.put(R.layout.bankcard_activity_cashier, 5);
    layoutIdToIndex.put(R.layout.bankcard_add_bankcard_result, 6);
    layoutIdToIndex.put(R.layout.bankcard_dialog_cancel_vip, 7);
    layoutIdToIndex.put(R.layout.bankcard_item_bank_card, 8);
    layoutIdToIndex.put(R.layout.bankcard_item_bank_type, 9);
    layoutIdToIndex.put(R.layout.bankcard_item_pay_type, 10);
    layoutIdToIndex.put(R.layout.bankcard_withholding_bank, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.library.DataBinderMapperImpl());
    result.add(new com.zalvarex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, skips the whole block and ends at the null
    // return.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag throws at once, before any tag string
      // is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag string. For example,
          // R.layout.bankcard_item_bank_card maps to index 8, so case 8 builds a
          // BankcardItemBankCardBindingImpl only if the tag equals
          // "layout/bankcard_item_bank_card_0". Any other non-null tag throws
          // IllegalArgumentException, and the message includes the received tag.
          if ("layout/bankcard_activity_add_bank_card_0".equals(tag)) {
            return new BankcardActivityAddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_add_bank_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bankcard_activity_bank_card_detail_0".equals(tag)) {
            return new BankcardActivityBankCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_bank_card_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bankcard_activity_bank_card_manage_0".equals(tag)) {
            return new BankcardActivityBankCardManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_bank_card_manage is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bankcard_activity_bankcard_pay_0".equals(tag)) {
            return new BankcardActivityBankcardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_bankcard_pay is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/bankcard_activity_cashier_0".equals(tag)) {
            return new BankcardActivityCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_activity_cashier is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/bankcard_add_bankcard_result_0".equals(tag)) {
            return new BankcardAddBankcardResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_add_bankcard_result is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/bankcard_dialog_cancel_vip_0".equals(tag)) {
            return new BankcardDialogCancelVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_dialog_cancel_vip is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/bankcard_item_bank_card_0".equals(tag)) {
            return new BankcardItemBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_item_bank_card is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/bankcard_item_bank_type_0".equals(tag)) {
            return new BankcardItemBankTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_item_bank_type is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/bankcard_item_pay_type_0".equals(tag)) {
            return new BankcardItemPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_item_pay_type is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/bankcard_withholding_bank_0".equals(tag)) {
            return new BankcardWithholdingBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_withholding_bank is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is even looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for this module's layouts. A null tag
      // throws; otherwise the method returns null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, which keeps the HashMap lookup from running on null.
    if (tag == null) {
      return 0;
    }
    // Reverse of the layoutIdToIndex path: a tag such as "layout/bankcard_activity_cashier_0"
    // gives R.layout.bankcard_activity_cashier. An unknown tag gives null, which is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 10, so callers may receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding variable ids 0 to 10 and their names, sorted alphabetically after the "_all"
   * entry at 0. It is read only by convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "addCardVm");
      sKeys.put(3, "bank");
      sKeys.put(4, "bankCard");
      sKeys.put(5, "bankcard");
      sKeys.put(6, "cashierVm");
      sKeys.put(7, "data");
      sKeys.put(8, "image");
      sKeys.put(9, "payService");
      sKeys.put(10, "result");
    }
  }

  /**
   * Table from the tag strings checked in getDataBinder to layout resource ids, with the same
   * eleven entries as layoutIdToIndex. getLayoutId reads it.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/bankcard_activity_add_bank_card_0", R.layout.bankcard_activity_add_bank_card);
      sKeys.put("layout/bankcard_activity_bank_card_detail_0", R.layout.bankcard_activity_bank_card_detail);
      sKeys.put("layout/bankcard_activity_bank_card_manage_0", R.layout.bankcard_activity_bank_card_manage);
      sKeys.put("layout/bankcard_activity_bankcard_pay_0", R.layout.bankcard_activity_bankcard_pay);
      sKeys.put("layout/bankcard_activity_cashier_0", R.layout.bankcard_activity_cashier);
      sKeys.put("layout/bankcard_add_bankcard_result_0", R.layout.bankcard_add_bankcard_result);
      sKeys.put("layout/bankcard_dialog_cancel_vip_0", R.layout.bankcard_dialog_cancel_vip);
      sKeys.put("layout/bankcard_item_bank_card_0", R.layout.bankcard_item_bank_card);
      sKeys.put("layout/bankcard_item_bank_type_0", R.layout.bankcard_item_bank_type);
      sKeys.put("layout/bankcard_item_pay_type_0", R.layout.bankcard_item_pay_type);
      sKeys.put("layout/bankcard_withholding_bank_0", R.layout.bankcard_withholding_bank);
    }
  }
}
