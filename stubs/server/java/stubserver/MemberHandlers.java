/*
 * Part of the stand-in for the app's backend server: memberships, packages, coupons and orders (/mine/*, /member/*;
 * api.md §8). A membership row is of kind "type" (a member type, memberTypeCode) or "fuse" (a fused package,
 * memberFuseId); it shows as opened ("1") while it is in force (Store.inForce), else as not opened ("2"). The caller's
 * lists also show, not opened, each package or (non-single) member type that the caller has no row of.
 * A purchase: the prices of a member type (memberPrices) or a package (fusePrices), then an order for one price, less
 * an unused coupon of the caller's. Payment (WeChat Pay) is a billing service that is not rebuilt: orders are created
 * unpaid, with empty pay fields (no prepay id is had), and only test code marks one paid (Store.setOrderPaid): that
 * uses its coupon and opens its membership, or for a renewal (moduleType "2") extends the membership memberNo from
 * its expiry. The order list is of paid orders; listing them clears the not-viewed flag that
 * /mine/getIsOrderNotViewed reports, and only a paid one is confirmed. /share/add records a share, which opens
 * nothing (Paywall).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.emptyPage;
import static stubserver.StubServer.env;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class MemberHandlers {

    static void register(StubServer s) {
        s.route("/config/system/get/memberShow", r -> {
            JSONObject data = new JSONObject();
            data.put("supdemMember", r.store.config.getBooleanValue("supdemMember"));
            return ok(data);
        });
        s.route("/mine/getMemberList", r -> ok(memberships(r, "type")));
        s.route("/mine/getMemberFuseList", r -> ok(memberships(r, "fuse")));
        s.route("/member/fuseModel/getList", r -> ok(r.store.t("fuseModels").stream()
                .sorted(Comparator.comparingInt(f -> f.getIntValue("order"))).collect(Collectors.toList())));
        s.route("/mine/getMyCouponList", MemberHandlers::coupons);
        s.route("/mine/getCouponNotViewedList", MemberHandlers::couponsNotViewed);
        s.route("/mine/getIsOrderNotViewed", MemberHandlers::orderNotViewed);
        s.route("/member/getOnePieceDetail", MemberHandlers::onePiece);
        s.route("/member/getPriceList", r -> ok(prices(r, "memberPrices", "memberTypeCode")));
        s.route("/member/fuseModel/getPriceList", r -> ok(prices(r, "fusePrices", "memberFuseId")));
        s.route("/member/order/create", MemberHandlers::createOrder);
        s.route("/mine/getOrderList", MemberHandlers::orders);
        s.route("/mine/order/confirm", MemberHandlers::confirmOrder);
        s.route("/share/add", Paywall::share);
    }

    /** The caller's memberships of a kind, then the plans of that kind the caller has none of (not opened). */
    static List<JSONObject> memberships(Req r, String kind) {
        List<JSONObject> list = new ArrayList<>();
        if (r.userId == null) {
            return list;
        }
        List<String> had = new ArrayList<>();
        for (JSONObject m : r.store.t("memberships")) {
            if (m.getString("userId").equals(r.userId) && kind.equals(m.getString("kind"))) {
                list.add(row(r.store, m, r.store.plan(m), r.store.inForce(m)));
                had.add(r.store.plan(m).getString("id"));
            }
        }
        for (JSONObject plan : r.store.t("type".equals(kind) ? "memberTypes" : "fuseModels")) {
            if (!had.contains(plan.getString("id")) && !plan.getBooleanValue("single") && !"1".equals(plan.getString("id"))) {
                JSONObject m = new JSONObject();
                m.put("id", "");
                m.put("foreignId", "");
                list.add(row(r.store, m, plan, false));
            }
        }
        return list;
    }

    static JSONObject row(Store st, JSONObject m, JSONObject plan, boolean inForce) {
        JSONObject o = new JSONObject(true);
        o.put("id", m.getString("id"));
        o.put("memberTypeCode", plan.getString("memberTypeCode") == null ? "" : plan.getString("memberTypeCode"));
        o.put("memberTypeDesc", plan.getString("memberTypeDesc") == null ? "" : plan.getString("memberTypeDesc"));
        o.put("memberFuseId", plan.getString("memberTypeCode") == null ? plan.getString("id") : "");
        o.put("memberFuseName", plan.getString("memberFuseName") == null ? "" : plan.getString("memberFuseName"));
        o.put("client", plan.getBooleanValue("client"));
        o.put("foreignId", m.getString("foreignId") == null ? "" : m.getString("foreignId"));
        o.put("openStatus", inForce ? "1" : "2");
        o.put("limitType", m.getString("limitType") == null ? "1" : m.getString("limitType"));
        o.put("startTime", m.getLongValue("startTime"));
        o.put("expireTime", m.getLongValue("expireTime"));
        o.put("totalTimes", m.getString("totalTimes") == null ? "" : m.getString("totalTimes"));
        o.put("remainTimes", m.getString("remainTimes") == null ? "" : m.getString("remainTimes"));
        o.put("remainDays", inForce ? (int) Math.ceil((m.getLongValue("expireTime") - Store.now()) / (double) Store.DAY) : 0);
        return o;
    }

    /** useStatus "0" = unused and still valid, "1" = used or expired. */
    static int useStatus(JSONObject c) {
        return c.getBooleanValue("used") || c.getLongValue("termOfValidity") < Store.now() ? 1 : 0;
    }

    static JSONObject coupon(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.getString("id"));
        o.put("amountOfMoney", c.getDoubleValue("amountOfMoney"));
        o.put("termOfValidity", c.getLongValue("termOfValidity"));
        o.put("useStatus", useStatus(c));
        return o;
    }

    static Object coupons(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        return page(r.store.t("coupons").stream()
                .filter(c -> c.getString("userId").equals(r.userId))
                .filter(c -> r.p("useStatus").isEmpty() || r.i("useStatus", 0) == useStatus(c))
                .map(MemberHandlers::coupon).collect(Collectors.toList()), r);
    }

    /** Unused coupons not shown yet; returning them marks them viewed, so the dialog shows once. */
    static Object couponsNotViewed(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        List<JSONObject> rows = r.store.t("coupons").stream()
                .filter(c -> c.getString("userId").equals(r.userId) && !c.getBooleanValue("viewed") && useStatus(c) == 0)
                .collect(Collectors.toList());
        rows.forEach(c -> c.put("viewed", true));
        return page(rows.stream().map(MemberHandlers::coupon).collect(Collectors.toList()), r);
    }

    /** true while a paid order of the caller's is not yet viewed in the order list (/mine/getOrderList). */
    static Object orderNotViewed(Req r) {
        if (r.userId == null) {
            return needLogin(false);
        }
        return ok(r.store.t("orders").stream().anyMatch(o -> o.getString("userId").equals(r.userId)
                && o.getBooleanValue("paid") && !o.getBooleanValue("viewed")));
    }

    /** The price rows whose key (memberTypeCode or memberFuseId) is the request's parameter of that name. */
    static List<JSONObject> prices(Req r, String table, String key) {
        return r.store.t(table).stream().filter(p -> r.p(key).equals(p.getString(key))).collect(Collectors.toList());
    }

    /**
     * priceId (a memberPrices or fusePrices row), couponId ("" = none), moduleType ("1" open, "2" renew), memberNo,
     * foreignId (a single purchase's item: the price id for 128, the publisher's userId for 328; "" otherwise): an
     * unpaid order for the price less the coupon's amount; data {orderNo, paidPrice, and the WeChat Pay request's
     * fields, empty here}.
     */
    static Object createOrder(Req r) {
        JSONObject user = r.user();
        if (user == null) {
            return needLogin(null);
        }
        JSONObject price = r.store.find("memberPrices", r.p("priceId"));
        boolean fuse = price == null;
        price = fuse ? r.store.find("fusePrices", r.p("priceId")) : price;
        if (price == null) {
            return env("400", "请选择会员价格", null);
        }
        BigDecimal amount = BigDecimal.ZERO;
        if (!r.p("couponId").isEmpty()) {
            JSONObject coupon = r.store.find("coupons", r.p("couponId"));
            if (coupon == null || !coupon.getString("userId").equals(r.userId) || useStatus(coupon) != 0) {
                return env("400", "优惠券不可用", null);
            }
            amount = coupon.getBigDecimal("amountOfMoney");
        }
        JSONObject plan = fuse ? r.store.find("fuseModels", price.getString("memberFuseId"))
                : r.store.find("memberTypes", "memberTypeCode", price.getString("memberTypeCode"));
        JSONObject o = new JSONObject(true);
        o.put("orderNo", "O" + Store.format(Store.now(), "yyyyMMddHHmmss") + r.store.newId());
        o.put("userId", r.userId);
        o.put("memberTypeCode", fuse ? "" : price.getString("memberTypeCode"));
        o.put("memberFuseId", fuse ? price.getString("memberFuseId") : "");
        o.put("foreignId", r.p("foreignId"));
        o.put("limitType", price.getString("limitType"));
        o.put("totalTimes", price.getString("totalTimes"));
        o.put("days", price.getIntValue("days"));
        o.put("memberTypeDesc", fuse ? "" : plan.getString("memberTypeDesc"));
        o.put("memberFuseName", fuse ? plan.getString("memberFuseName") : "");
        o.put("userName", user.getString("name"));
        o.put("userPhone", user.getString("phone"));
        o.put("startTime", Store.now());
        o.put("priceDisc", price.getDoubleValue("priceDisc"));
        o.put("couponId", r.p("couponId"));
        o.put("amountOfMoney", amount.doubleValue());
        o.put("paidPrice", price.getBigDecimal("priceDisc").subtract(amount).max(BigDecimal.ZERO).doubleValue());
        o.put("moduleType", r.p("moduleType"));
        o.put("memberNo", r.p("memberNo"));
        o.put("confirmTime", "");
        o.put("paid", false);
        o.put("viewed", false);
        r.store.t("orders").add(o);
        JSONObject data = new JSONObject(true);
        data.put("orderNo", o.getString("orderNo"));
        data.put("paidPrice", o.getDoubleValue("paidPrice"));
        for (String k : new String[]{"appId", "partnerId", "prepayId", "nonceStr", "timeStamp", "packageValue", "sign"}) {
            data.put(k, "");
        }
        return ok("下单成功", data);
    }

    /** The caller's paid orders, newest first; listing them marks them viewed. */
    static Object orders(Req r) {
        if (r.userId == null) {
            return needLogin(new ArrayList<>());
        }
        List<JSONObject> list = r.store.t("orders").stream()
                .filter(o -> o.getString("userId").equals(r.userId) && o.getBooleanValue("paid"))
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("startTime")).reversed())
                .collect(Collectors.toList());
        list.forEach(o -> o.put("viewed", true));
        return ok(list);
    }

    /** orderNo: the caller confirms a paid order of theirs; confirmTime is set once. */
    static Object confirmOrder(Req r) {
        JSONObject o = r.store.find("orders", "orderNo", r.p("orderNo"));
        if (o == null || !o.getString("userId").equals(r.userId)) {
            return env("400", "订单不存在", null);
        }
        if (!o.getBooleanValue("paid")) {
            return env("400", "订单未支付", null);
        }
        if (o.getString("confirmTime").isEmpty()) {
            o.put("confirmTime", Store.format(Store.now(), "yyyy-MM-dd HH:mm:ss"));
        }
        return ok("订单已确认", null);
    }

    /** After a paid single quote purchase: data {url} of the quote's page. */
    static Object onePiece(Req r) {
        JSONObject order = r.store.find("orders", "orderNo", r.p("OrderNo"));
        if (order == null || !order.getBooleanValue("paid") || !order.getString("userId").equals(r.userId)) {
            return env("400", "订单未支付", null);
        }
        JSONObject data = new JSONObject();
        data.put("url", r.server.base + "/h5/price/" + r.p("foreignId") + ".html");
        return ok(data);
    }
}
