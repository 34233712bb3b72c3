/*
 * Covers the cashier page and the bank-card payment page it opens, with a card bound through
 * BankCardTest.bindCard before each test. The cashier is reached by the 10002 route URL or by
 * RouteHelper.navigateForResult from a bare host activity; openCardPay then presses pay and asks
 * for the SMS code. orderStatus reads the payment order from the server's store: it stays 0 after
 * a wrong code and becomes 2 once a right code is confirmed but the bank has not reported payment.
 * cardPayStart keeps the intent the cashier started, so the pay page's result can be handed back
 * under it.
 */
package com.zalvarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.route.Router;

import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.payment.activity.BankCardPayActivity;
import com.zalvarex.payment.activity.CashierActivity;
import com.zalvarex.payment.databinding.BankcardItemPayTypeBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    private static final String PHONE = "13800000061";
    private static final String CARD_PHONE = "13900000062";
    private BackendServer server;
    /**
     * The sign order of the card bound in setUp; the cashier must offer it as its payment service.
     */
    private String sign;
    /**
     * Set by openCardPay and read by the paying test to return the pay page's result under the
     * same start intent.
     */
    private IntentForResult cardPayStart;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, PHONE);
        sign = BankCardTest.bindCard(server, CARD_PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The cashier opened for a result as the mini-program's payment task opens it, with the bound card chosen. */
    private CashierActivity openCashier(Activity host) throws Exception {
        Bundle order = new Bundle();
        order.putString("payScene", "SU_TONG");
        order.putString("prePayId", "VIP-YEAR");
        order.putString("amount", "68.00");
        RouteHelper.navigateForResult(host, "/payment/Cashier", order, 1);
        IntentForResult[] started = new IntentForResult[1];
        Backend.idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        // The started intent must carry the request code 1 passed to navigateForResult.
        assertEquals(1, started[0].requestCode);
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, started[0].intent).setup().get();
        // The tips text begins with 实付 once the order amount is shown, so the returned cashier is
        // ready to pay.
        Backend.idleUntil(() -> cashier.binding.tvTips.getText().toString().startsWith("实付"));
        return cashier;
    }

    /** The bank-card page the cashier's pay button opens, with the SMS code sent to the card's phone. */
    private BankCardPayActivity openCardPay(CashierActivity cashier) throws Exception {
        cashier.binding.btnPay.performClick();
        Backend.idleUntil(() -> (cardPayStart = shadowOf(cashier).getNextStartedActivityForResult()) != null);
        assertEquals(CashierActivity.REQUEST_BANK_CARD_PAY, cardPayStart.requestCode);
        BankCardPayActivity pay = Robolectric.buildActivity(BankCardPayActivity.class, cardPayStart.intent).setup().get();
        pay.binding.sendCodeButton.performClick();
        // Sending the code leads to a prepay order in the view model; its payOrderId is what
        // orderStatus looks up.
        Backend.idleUntil(() -> pay.cashierVm.prePayOrder != null);
        return pay;
    }

    private int orderStatus(BankCardPayActivity pay) {
        // Reads the status field of the stored order; an id missing from the store makes get
        // return null and the call throw.
        return server.store().payOrders.get(pay.cashierVm.prePayOrder.getPayOrderId()).get("status").getAsInt();
    }

    @Test
    public void routeCode10002OpensTheCashierWithTheBoundCardAndWhatIsToPay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.navigate(host, Router.buildRouteUrl("10002") + "&bizcode=SU_TONG&prerayId=VIP-YEAR&amount=68.00");
        CashierActivity cashier = BankCardTest.follow(host, CashierActivity.class);
        Backend.idleUntil(() -> cashier.binding.tvTips.getText().toString().startsWith("实付"));
        // The string 68.00 from the route is compared as a float within 0.001.
        assertEquals(68f, cashier.cashierVm.amount, 0.001);
        assertEquals(sign, cashier.cashierVm.payService.getOrderNo());
        assertTrue(cashier.binding.btnPay.isEnabled());
        // With a 0.00 service fee, the paid amount equals the full 68.00.
        assertEquals("实付68.00元（含服务费0.00元）", cashier.binding.tvTips.getText().toString());
        View row = cashier.binding.rvPayType.findViewHolderForAdapterPosition(0).itemView;
        // The row joins bank name, card type and the last four digits of 6222020000005678.
        assertEquals("工商银行储蓄卡(5678)", ((BankcardItemPayTypeBinding) DataBindingUtil.getBinding(row)).payMethodText.getText().toString());
    }

    @Test
    public void paysByBankCardWithTheSmsCodeOnceTheBankSaysPaidAndHandsTheResultBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CashierActivity cashier = openCashier(host);
        BankCardPayActivity pay = openCardPay(cashier);
        pay.binding.codeInput.setText(server.lastSmsCode(CARD_PHONE));
        pay.binding.submitButton.performClick();
        // The bank's paid notice arrives once it holds the confirmed order, before the page asks for the status.
        for (int i = 0; i < 400 && orderStatus(pay) != 2; i++) {
            Thread.sleep(25);
        }
        // The server must accept marking the order paid; the pay page then finishes with
        // RESULT_OK.
        assertTrue(server.markOrderPaid(pay.cashierVm.prePayOrder.getPayOrderId()));
        Backend.idleUntil(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // Returns the pay page's result under the intent the cashier started, which makes the
        // cashier finish and pass prePayId to its caller.
        shadowOf(cashier).receiveResult(cardPayStart.intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertTrue(cashier.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        assertEquals("VIP-YEAR", shadowOf(cashier).getResultIntent().getStringExtra("prePayId"));
    }

    @Test
    public void aWrongCodeIsRefusedAndARightOneLeavesThePageOpenWhileTheBankHasNotSaidPaid() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BankCardPayActivity pay = openCardPay(openCashier(host));
        pay.binding.codeInput.setText("000000");
        pay.binding.submitButton.performClick();
        Backend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orderStatus(pay));

        // The same page and order are used, so the right code is checked after the refused one
        // left the status at 0.
        pay.binding.codeInput.setText(server.lastSmsCode(CARD_PHONE));
        pay.binding.submitButton.performClick();
        Backend.idleUntil(() -> "银行处理中，订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("银行处理中，订单尚未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(2, orderStatus(pay));
        assertFalse(pay.isFinishing());
        // RESULT_CANCELED is an activity's default result, so no result has been set yet.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }
}
