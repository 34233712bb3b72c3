/*
 * Robolectric test of the card-binding and payment calls against a stub backend, with a user
 * logged in before each test. Binding returns an order number that serves as the card's sign. A
 * wrong SMS code leaves no card bound, while the code the server recorded binds it. A pre-pay
 * order on that card stays unpaid until the server marks it paid.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.library.http.model.ResponseData;
import com.zalvarex.payment.bean.BankCard;
import com.zalvarex.payment.bean.PayOrderStatusRes;

import java.util.List;

import net.ellazo.NetworkClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class PaymentApiTest {
    private static final String PHONE = "13800000041";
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

    private static RequestBody json(String s) {
        // Uses the OkHttp 3 argument order: media type first, then the content.
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    @Test
    public void aCardBoundWithItsSmsCodePaysAnOrderThatStaysUnpaidUntilTheBankSaysPaid() {
        PaymentApi api = NetworkClient.getService(PaymentApi.class);
        String sign = api.bindSign(json("{\"cardNo\":\"6222020000001234\",\"phone\":\"" + PHONE + "\",\"channelCode\":\"ICBC\","
                + "\"owner\":\"张三\",\"certNo\":\"11010119900101123X\"}")).blockingFirst().getData().getOrderNo();
        // A wrong code is refused and binds nothing, as the empty card list on the next line
        // shows.
        assertFalse(api.confirmSign(sign, "wrong").blockingFirst().isSuccess());
        assertTrue(api.searchOrdinarySign().blockingFirst().getData().isEmpty());
        assertTrue(api.confirmSign(sign, server.lastSmsCode(PHONE)).blockingFirst().isSuccess());
        List<BankCard> cards = api.searchOrdinarySign().blockingFirst().getData();
        assertEquals(sign, cards.get(0).getOrderNo());
        assertTrue(cards.get(0).getCardNo().endsWith("1234"));

        String payOrderId = api.createPrePay(json("{\"signOrderNo\":\"" + sign + "\",\"prePayOrderId\":\"VIP-YEAR\"}"))
                .blockingFirst().getData().getPayOrderId();
        // Confirmation alone is not payment: the status query by the pre-pay id still fails until
        // markOrderPaid is called.
        assertTrue(api.confirmPay(payOrderId, server.lastSmsCode(PHONE)).blockingFirst().isSuccess());
        assertFalse(api.queryPayStatus("VIP-YEAR").blockingFirst().isSuccess());

        assertTrue(server.markOrderPaid(payOrderId));
        ResponseData<PayOrderStatusRes> paid = api.queryPayStatus("VIP-YEAR").blockingFirst();
        assertTrue(paid.isSuccess());
        assertEquals(payOrderId, paid.getData().getPayOrderId());
        // Once paid, the status is found by the pre-pay id and reports the pay order id and the
        // charged amount.
        assertEquals("68.00", paid.getData().getActAmount());
    }
}
