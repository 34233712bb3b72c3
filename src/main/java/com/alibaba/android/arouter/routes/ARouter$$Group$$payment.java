/*
 * Builds the "payment" group table of seven activities for adding, viewing, managing and paying
 * with bank cards, plus the cashier screen. Every entry is an ACTIVITY with the same priority and
 * extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.payment.activity.AddBankCardActivity;
import com.zalvarex.payment.activity.AddBankCardResultActivity;
import com.zalvarex.payment.activity.BankCardDetailActivity;
import com.zalvarex.payment.activity.BankCardManageActivity;
import com.zalvarex.payment.activity.BankCardPayActivity;
import com.zalvarex.payment.activity.CanSignBanksActivity;
import com.zalvarex.payment.activity.CashierActivity;

import java.util.Map;

public class ARouter$$Group$$payment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys here are short names without an "Activity" suffix, so callers must use these exact
    // strings; the meta path is just the lowercased key.
    atlas.put("/payment/AddBankCard", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/payment/addbankcard", "payment", null, -1, Integer.MIN_VALUE));
    atlas.put("/payment/AddBankCardResult", RouteMeta.build(RouteType.ACTIVITY, AddBankCardResultActivity.class, "/payment/addbankcardresult", "payment", null, -1, Integer.MIN_VALUE));
    atlas.put("/payment/BankCardDetail", RouteMeta.build(RouteType.ACTIVITY, BankCardDetailActivity.class, "/payment/bankcarddetail", "payment", null, -1, Integer.MIN_VALUE));
    atlas.put("/payment/BankCardManage", RouteMeta.build(RouteType.ACTIVITY, BankCardManageActivity.class, "/payment/bankcardmanage", "payment", null, -1, Integer.MIN_VALUE));
    atlas.put("/payment/BankCardPay", RouteMeta.build(RouteType.ACTIVITY, BankCardPayActivity.class, "/payment/bankcardpay", "payment", null, -1, Integer.MIN_VALUE));
    // The key "/payment/BankTypes" does not follow the class name CanSignBanksActivity, so
    // searching by class name will not turn up this path.
    atlas.put("/payment/BankTypes", RouteMeta.build(RouteType.ACTIVITY, CanSignBanksActivity.class, "/payment/banktypes", "payment", null, -1, Integer.MIN_VALUE));
    atlas.put("/payment/Cashier", RouteMeta.build(RouteType.ACTIVITY, CashierActivity.class, "/payment/cashier", "payment", null, -1, Integer.MIN_VALUE));
  }
}
