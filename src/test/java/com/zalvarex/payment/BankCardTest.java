/*
 * Exercises binding and unbinding a bank card under Robolectric against a local backend. The
 * logged-in account differs from the card's reserved phone, and that phone is the one that
 * receives the SMS codes. One test drives the pages in order, from the signable-bank list through
 * the add-card form to its result page. The other binds a card directly through the signing API
 * and unbinds it from the management and detail pages. boundCards reads the server's list after
 * each flow, and follow and bindCard are also used by CashierTest.
 */
package com.zalvarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.payment.PaymentApi;

import com.zalvarex.payment.activity.AddBankCardActivity;
import com.zalvarex.payment.activity.AddBankCardResultActivity;
import com.zalvarex.payment.activity.BankCardDetailActivity;
import com.zalvarex.payment.activity.BankCardManageActivity;
import com.zalvarex.payment.activity.CanSignBanksActivity;
import com.zalvarex.payment.bean.BankCard;

import java.util.List;

import net.ellazo.NetworkClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private static final String PHONE = "13800000051";
    /**
     * SMS codes are looked up by this number, not by the login phone.
     */
    private static final String CARD_PHONE = "13900000052";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Builds the activity the given one started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** The text field showing the given hint. */
    static EditText field(View v, String hint) {
        // contentEquals compares characters, so a hint held as any CharSequence still matches the
        // plain String.
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
            return (EditText) v;
        }
        // A depth-first search in which only ViewGroups recurse; the first match in child order
        // wins, so with duplicate hints the earliest field is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) {
                return e;
            }
        }
        // Null when no field in the subtree has that hint.
        return null;
    }

    /** Binds an ICBC card of the logged-in user through the signing calls the add-card page makes; returns its sign order. */
    static String bindCard(BackendServer server, String phone) {
        PaymentApi api = NetworkClient.getService(PaymentApi.class);
        // The body names the ICBC channel and a card ending 5678 with an empty certNo; the
        // returned order number identifies the signing.
        String sign = api.bindSign(RequestBody.create(MediaType.parse("application/json"),
                "{\"cardNo\":\"6222020000005678\",\"phone\":\"" + phone + "\",\"channelCode\":\"ICBC\",\"certNo\":\"\"}"))
                .blockingFirst().getData().getOrderNo();
        // bindSign must run first, because the confirmation uses the latest code the server sent
        // to that phone.
        api.confirmSign(sign, server.lastSmsCode(phone)).blockingFirst();
        return sign;
    }

    static List<BankCard> boundCards() {
        // blockingFirst makes the call synchronous, so the list is the server's state right after
        // the flow under test.
        return NetworkClient.getService(PaymentApi.class).searchOrdinarySign().blockingFirst().getData();
    }

    @Test
    public void addsTheUsersOwnCardOfASignableBankWithTheSmsCodeAndRefusesAnEmptyCardNumber() throws Exception {
        CanSignBanksActivity banks = Robolectric.buildActivity(CanSignBanksActivity.class).setup().get();
        // Waits until both signable banks have loaded; row 0 is expected to be the bank named
        // 工商银行, as the last assertion checks.
        Backend.idleUntil(() -> banks.bankCardVm.canSignBanks.size() == 2);
        banks.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddBankCardActivity add = follow(banks, AddBankCardActivity.class);
        View form = add.binding.withholdingBankBinding.getRoot();

        // With only the phone filled and the card number empty, the send button stays disabled,
        // and a click must create no send id and send no code.
        field(form, "请输入银行预留手机号").setText(CARD_PHONE);
        // The condition is already true, so Backend.idleUntil only runs its idle step once before
        // the button is checked.
        Backend.idleUntil(() -> true);
        assertFalse(add.binding.withholdingBankBinding.submitButton.isEnabled());
        add.binding.withholdingBankBinding.submitButton.performClick();
        Backend.idleUntil(() -> true);
        assertNull(add.viewModel.getSendId());
        assertNull(server.lastSmsCode(CARD_PHONE));

        field(form, "请输入银行卡号").setText("6222020000001234");
        Backend.idleUntil(() -> add.binding.withholdingBankBinding.submitButton.isEnabled());
        add.binding.withholdingBankBinding.submitButton.performClick();
        // Both must hold: the server has issued a code and the form holds the send id that goes
        // with it.
        Backend.idleUntil(() -> server.lastSmsCode(CARD_PHONE) != null && add.viewModel.getSendId() != null);
        field(form, "请输入验证码").setText(server.lastSmsCode(CARD_PHONE));
        add.binding.agreementCheckBox.setChecked(true);
        // The page's own submit button completes the binding; the test then waits for the page to
        // finish.
        add.binding.submitButton.performClick();
        Backend.idleUntil(add::isFinishing);

        AddBankCardResultActivity result = follow(add, AddBankCardResultActivity.class);
        assertTrue(result.addCardResult.isSuccess());
        // The action button closes the result page.
        result.binding.btnAction.performClick();
        assertTrue(result.isFinishing());
        assertEquals("工商银行", boundCards().get(0).getBankName());
    }

    @Test
    public void listsTheBoundCardAndUnbindsItFromItsDetail() throws Exception {
        // Binding through the API means the test starts with exactly one card on the server.
        bindCard(server, CARD_PHONE);
        BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        Backend.idleUntil(() -> manage.adapter.getItemCount() == 1);
        manage.binding.rvData.findViewHolderForAdapterPosition(0).itemView.performClick();

        BankCardDetailActivity detail = follow(manage, BankCardDetailActivity.class);
        detail.binding.tvUnbind.performClick();
        // btn2 of the latest dialog confirms the unbinding, after which the detail page finishes.
        ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.btn2).performClick();
        Backend.idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertTrue(boundCards().isEmpty());
    }
}
