// Stands in for the app's backend (the vendor gateway): bank-card signing (bus gateway) and
// payment orders (epaas gateway) of app/payment/PaymentApi. Payments answer unpaid: an order
// becomes paid only through BackendServer.markOrderPaid, which a test calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PaymentRoutes {
    private PaymentRoutes() {
    }

    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int PROCESSING = 2;

    static void register(BackendServer s) {
        s.onUser("pay-config/pay-method/payMethodConfig/{terminal}/{bizCode}/{preId}", PaymentRoutes::payServices);
        s.on("pay-config/pay-method/searchLowestRate/{terminal}/{bizCode}/{preId}", PaymentRoutes::lowestRate);
        s.onUser("payment/pay", PaymentRoutes::createPrePay);
        s.onUser("payment/pay/status/{prePayId}", PaymentRoutes::status);
        s.onUser("payment/pay/{payOrderId}/paySms", PaymentRoutes::paySms);
        s.onUser("payment/pay/{payOrderId}/confirmPay/{checkCode}", PaymentRoutes::confirmPay);
        s.onUser("payment/pay/{prePayId}/searchActAmount/{configId}", PaymentRoutes::actAmount);
        s.onUser("ordinary/sign/searchOrdinarySign", PaymentRoutes::searchCards);
        s.on("ordinary/sign/queryBaseBank", PaymentRoutes::banks);
        s.onUser("ordinary/sign/bind", PaymentRoutes::bind);
        s.onUser("ordinary/sign/sms", PaymentRoutes::signSms);
        s.onUser("ordinary/sign/confirm", PaymentRoutes::confirmSign);
        s.onUser("ordinary/sign/cancel", PaymentRoutes::cancelSign);
    }

    static String mask(String s, int keepEnd) {
        if (s == null || s.length() <= keepEnd) {
            return s;
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length() - keepEnd; i++) {
            b.append('*');
        }
        return b.append(s.substring(s.length() - keepEnd)).toString();
    }

    static JsonObject bank(Store st, String channelCode) {
        for (JsonObject b : Json.objs(st.seed, "banks")) {
            if (Json.s(b, "channelCode").equals(channelCode) || Json.s(b, "tenantPayMethodConfigId").equals(channelCode)) {
                return b;
            }
        }
        return null;
    }

    static List<JsonObject> cards(Req r) {
        return r.store.list(r.store.bankCards, r.userId());
    }

    static List<JsonObject> boundCards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cards(r)) {
            if (Json.i(c, "signStatus", 0) == 1) {
                out.add(c);
            }
        }
        return out;
    }

    /** Bound cards as the app lists them; the full card number and phone stay on the server. */
    static Object searchCards(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : boundCards(r)) {
            JsonObject o = c.deepCopy();
            o.remove("fullCardNo");
            o.remove("fullPhone");
            out.add(o);
        }
        return out;
    }

    /** bizCode is the pay scene the card is signed for (SU_TONG by default); every kept bank signs for every scene. */
    static Object banks(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.objs(r.store.seed, "banks")) {
            JsonObject o = b.deepCopy();
            o.addProperty("icon", ScenicRoutes.img(r, "bank-" + Json.s(b, "channelCode")));
            o.addProperty("payTypeName", "快捷支付");
            o.addProperty("statusName", "可用");
            out.add(o);
        }
        return out;
    }

    static void sendCode(Req r, String phone, String biz) {
        JsonObject body = Json.o("mobile", phone, "bizCode", biz);
        Req sms = new Req();
        sms.store = r.store;
        sms.body = body;
        UserRoutes.sendCode(sms);
    }

    static Object bind(Req r) {
        String cardNo = r.need("cardNo").replace(" ", "");
        String phone = r.need("phone");
        // The holder's ID number is asked only for another person's card; the user's own card sends it empty.
        String certNo = r.str("certNo") == null ? "" : r.str("certNo");
        String channel = r.need("channelCode");
        if (!cardNo.matches("\\d{12,19}")) {
            throw ApiException.bad("银行卡号格式不正确");
        }
        if (!UserRoutes.validPhone(phone)) {
            throw ApiException.bad("预留手机号格式不正确");
        }
        if (!certNo.isEmpty() && !certNo.matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw ApiException.bad("身份证号格式不正确");
        }
        JsonObject b = bank(r.store, channel);
        if (b == null) {
            throw ApiException.bad("暂不支持该银行");
        }
        for (JsonObject c : boundCards(r)) {
            if (cardNo.equals(Json.s(c, "fullCardNo"))) {
                throw new ApiException(10150002, "该银行卡已绑定");
            }
        }
        String orderNo = r.store.newId("SIGN");
        JsonObject card = Json.o("orderNo", orderNo, "fullCardNo", cardNo, "cardNo", mask(cardNo, 4), "phone", mask(phone, 4),
                "fullPhone", phone, "owner", r.str("owner"), "certNo", mask(certNo, 4), "certType", "ID", "channelCode", channel,
                "channelCodeName", Json.s(b, "channelCodeName"), "bankName", Json.s(b, "channelCodeName"), "bankCode", channel,
                "icon", ScenicRoutes.img(r, "bank-" + channel), "userId", r.userId(), "bizType", "withhold", "bizId", r.userId(),
                "payBrand", Json.i(b, "payBrand", 1), "cardType", 1, "mchId", Json.s(b, "mchId"), "signStatus", 0,
                "created", r.store.nowText(), "status", 1);
        r.store.signOrders.put(orderNo, card);
        sendCode(r, phone, "bank_sign_" + orderNo);
        return Json.o("orderNo", orderNo, "success", true);
    }

    static JsonObject signOrder(Req r) {
        JsonObject o = r.store.signOrders.get(r.need("orderNo"));
        if (o == null || !r.userId().equals(Json.s(o, "userId"))) {
            throw ApiException.notFound("签约订单");
        }
        return o;
    }

    static Object signSms(Req r) {
        JsonObject o = signOrder(r);
        sendCode(r, Json.s(o, "fullPhone"), "bank_sign_" + Json.s(o, "orderNo"));
        return Json.o("orderNo", Json.s(o, "orderNo"));
    }

    static Object confirmSign(Req r) {
        JsonObject o = signOrder(r);
        UserRoutes.checkCode(r.store, Json.s(o, "fullPhone"), "bank_sign_" + Json.s(o, "orderNo"), r.str("checkCode"));
        o.addProperty("signStatus", 1);
        if (!cards(r).contains(o)) {
            cards(r).add(o);
        }
        return null;
    }

    static Object cancelSign(Req r) {
        String orderNo = r.need("orderNo");
        for (JsonObject c : cards(r)) {
            if (orderNo.equals(Json.s(c, "orderNo")) && Json.i(c, "signStatus", 0) == 1) {
                cards(r).remove(c);
                c.addProperty("signStatus", 2);
                return "已解除绑定";
            }
        }
        throw ApiException.notFound("已绑定的银行卡");
    }

    static Object payServices(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : boundCards(r)) {
            JsonObject b = bank(r.store, Json.s(c, "channelCode"));
            out.add(Json.o("appKey", r.header("appKey"), "terminal", r.str("terminal"), "channelCode", Json.s(c, "channelCode"),
                    "payMethod", "BANK_CARD", "bizCode", r.str("bizCode"), "serviceRate", Json.d(b, "serviceRate", 0),
                    "cardNo", Json.s(c, "cardNo"), "orderNo", Json.s(c, "orderNo"), "mchId", Json.s(c, "mchId"),
                    "phone", Json.s(c, "phone"), "payMethodName", Json.s(c, "bankName") + "储蓄卡",
                    "icon", Json.s(c, "icon"), "payBrand", Json.i(c, "payBrand", 1), "cardType", 1,
                    "tenantPayMethodConfigId", Json.s(b, "tenantPayMethodConfigId"), "describeDesc", "单笔限额5000元", "select", false));
        }
        return out;
    }

    static Object lowestRate(Req r) {
        double min = Double.MAX_VALUE;
        for (JsonObject b : Json.objs(r.store.seed, "banks")) {
            min = Math.min(min, Json.d(b, "feeRate", 0));
        }
        return min == Double.MAX_VALUE ? 0d : min;
    }

    static JsonObject goods(Store st, String bizId) {
        for (JsonObject g : Json.objs(st.seed, "payGoods")) {
            if (Json.s(g, "bizId").equals(bizId)) {
                return g;
            }
        }
        return null;
    }

    static Object createPrePay(Req r) {
        String pre = r.need("prePayOrderId");
        JsonObject g = goods(r.store, pre);
        if (g == null) {
            throw ApiException.notFound("待支付订单");
        }
        String sign = r.need("signOrderNo");
        JsonObject card = null;
        for (JsonObject c : boundCards(r)) {
            if (sign.equals(Json.s(c, "orderNo"))) {
                card = c;
            }
        }
        if (card == null) {
            throw new ApiException(10150001, "请先绑定银行卡");
        }
        String id = r.store.newId("PAY");
        JsonObject order = Json.o("payOrderId", id, "orderNo", r.store.newId("ORD"), "bizId", pre, "preId", pre,
                "actAmount", Json.s(g, "amount"), "goodsName", Json.s(g, "goodsName"), "payMethod", "BANK_CARD",
                "userId", r.userId(), "cardOrderNo", sign, "status", UNPAID, "created", r.store.nowText());
        r.store.payOrders.put(id, order);
        sendCode(r, Json.s(card, "fullPhone"), "pay_" + id);
        return Json.o("payOrderId", id, "orderNo", Json.s(order, "orderNo"), "bizId", pre, "actAmount", Json.s(g, "amount"), "data", null);
    }

    static JsonObject myOrder(Req r, String payOrderId) {
        JsonObject o = r.store.payOrders.get(payOrderId);
        if (o == null || !r.userId().equals(Json.s(o, "userId"))) {
            throw ApiException.notFound("支付订单");
        }
        return o;
    }

    static String cardPhone(Req r, JsonObject order) {
        for (JsonObject c : cards(r)) {
            if (Json.s(c, "orderNo").equals(Json.s(order, "cardOrderNo"))) {
                return Json.s(c, "fullPhone");
            }
        }
        throw new ApiException(10150001, "支付银行卡已解绑");
    }

    static Object paySms(Req r) {
        JsonObject o = myOrder(r, r.need("payOrderId"));
        if (Json.i(o, "status", 0) != UNPAID) {
            throw new ApiException(10150011, "订单已提交支付");
        }
        sendCode(r, cardPhone(r, o), "pay_" + Json.s(o, "payOrderId"));
        return null;
    }

    /** A right code hands the order to the bank: it stays unpaid until the bank's notice (a test) marks it paid. */
    static Object confirmPay(Req r) {
        JsonObject o = myOrder(r, r.need("payOrderId"));
        if (Json.i(o, "status", 0) != UNPAID) {
            throw new ApiException(10150011, "订单已提交支付");
        }
        UserRoutes.checkCode(r.store, cardPhone(r, o), "pay_" + Json.s(o, "payOrderId"), r.str("checkCode"));
        o.addProperty("status", PROCESSING);
        return null;
    }

    static Object status(Req r) {
        String id = r.need("prePayId");
        JsonObject found = r.store.payOrders.get(id);
        if (found == null) {
            for (JsonObject o : r.store.payOrders.values()) {
                if (id.equals(Json.s(o, "preId")) && r.userId().equals(Json.s(o, "userId"))) {
                    found = o;
                }
            }
        }
        if (found == null || !r.userId().equals(Json.s(found, "userId"))) {
            throw ApiException.notFound("支付订单");
        }
        int st = Json.i(found, "status", 0);
        if (st != PAID) {
            throw new ApiException(10150010, st == PROCESSING ? "银行处理中，订单尚未支付" : "订单未支付");
        }
        return Json.o("actAmount", Json.s(found, "actAmount"), "bizId", Json.s(found, "bizId"), "payMethod", Json.s(found, "payMethod"),
                "payOrderId", Json.s(found, "payOrderId"), "status", PAID);
    }

    static Object actAmount(Req r) {
        String pre = r.str("prePayId");
        String cfg = r.str("configId");
        JsonObject g = goods(r.store, pre);
        double amount;
        if (g != null) {
            amount = Double.parseDouble(Json.s(g, "amount"));
        } else {
            try {
                amount = Double.parseDouble(cfg);
            } catch (NumberFormatException e) {
                throw ApiException.notFound("待支付订单");
            }
        }
        JsonObject b = bank(r.store, g != null ? cfg : pre);
        double rate = b == null ? 0 : Json.d(b, "serviceRate", 0);
        double fee = Math.round(amount * rate * 100) / 100d;
        return Json.o("payAmount", String.format("%.2f", amount + fee), "amount", String.format("%.2f", amount),
                "serviceAmount", String.format("%.2f", fee), "serviceRate", rate, "goodsName", g == null ? null : Json.s(g, "goodsName"));
    }

    /** The bank's "paid" notice; also what a paid membership order grants. */
    static boolean markPaid(Store st, String id) {
        JsonObject o = st.payOrders.get(id);
        if (o == null) {
            for (JsonObject x : st.payOrders.values()) {
                if (id.equals(Json.s(x, "preId")) && Json.i(x, "status", 0) != PAID) {
                    o = x;
                }
            }
        }
        if (o == null || Json.i(o, "status", 0) == PAID) {
            return false;
        }
        o.addProperty("status", PAID);
        Store.User u = st.user(Json.s(o, "userId"));
        if (u != null && Json.s(o, "bizId", "").startsWith("VIP")) {
            u.vipUntil = Math.max(u.vipUntil, st.now()) + 365L * UserRoutes.DAY;
            u.memberTypeName = Json.s(o, "goodsName");
        }
        return true;
    }
}
