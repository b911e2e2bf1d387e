/*
 * Part of the stand-in for the app's backend server: supply and demand listings, equipment and accessories
 * (/supply/*, /mine/getSupplyList; api.md §5).
 * supplyType filters: 6 = all equipment (2, 4, 6), 16 = all accessories (14, 15, 16); 2, 4, 14, 15 = that type plus
 * the 供求 type of its group (6 or 16), but in the collections (/supply/collect/mine) 14 is all accessories, as 6 is
 * all equipment. status: 1 normal, 0 shielded by an admin, 2 sold, 99 removed (never listed).
 * dealStatus (review): 0 approved, 32 pending, -1 rejected; only approved listings are public. A listing added by an
 * admin or by a user whose membership covers supply is approved at once, any other is pending (data "32").
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.StubServer.emptyPage;
import static stubserver.StubServer.env;
import static stubserver.StubServer.like;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.sorted;

public class SupplyHandlers {
    static final Map<String, List<String>> TYPES = Map.of("6", List.of("2", "4", "6"), "2", List.of("2", "6"),
            "4", List.of("4", "6"), "16", List.of("14", "15", "16"), "14", List.of("14", "16"), "15", List.of("15", "16"));
    /** The form fields that /supply/add and /supply/update store as they come ("" when not sent on add). */
    static final String[] FIELDS = {"title", "district", "remark", "userName", "userPhone", "totalPrice", "priceUnit",
            "count", "unit", "oldNewDegree", "years", "factory", "pic", "videoUrl", "videoPic", "shareContent", "shareTitle"};

    static void register(StubServer s) {
        s.route("/supply/getList", SupplyHandlers::list);
        s.route("/supply/getNewSupplyList", r -> ok(items(publicRows(r).limit(10))));
        s.route("/supply/getRecommendList", r -> ok(items(publicRows(r).limit(r.i("number", 4)))));
        s.route("/supply/getDetail", SupplyHandlers::detail);
        s.route("/supply/getUserPhone", SupplyHandlers::userPhone);
        s.route("/supply/collect/add", r -> collect(r, true));
        s.route("/supply/collect/cancel", r -> collect(r, false));
        s.route("/supply/collect/mine", SupplyHandlers::collectMine);
        s.route("/supply/sold", r -> setStatus(r, 2, false));
        s.route("/supply/enable", r -> setStatus(r, 1, true));
        s.route("/supply/remove", r -> setStatus(r, 99, true));
        s.route("/supply/disable", r -> setStatus(r, 0, true));
        s.route("/supply/complain/add", r -> CircleHandlers.complain(r, "supply", r.p("supplyId")));
        s.route("/supply/getUnit", r -> ok(r.store.config.getString("supplyUnits")));
        s.route("/supply/add", SupplyHandlers::add);
        s.route("/supply/update", SupplyHandlers::update);
        s.route("/mine/getSupplyList", SupplyHandlers::mine);
    }

    static boolean typeMatches(String type, String filter) {
        return filter.isEmpty() || TYPES.getOrDefault(filter, List.of(filter)).contains(type);
    }

    /** Approved, normal listings of the request's supplyType, top and newest first. */
    static Stream<JSONObject> publicRows(Req r) {
        return sorted(r.store.t("supplies").stream().filter(s -> s.getIntValue("dealStatus") == 0
                && s.getIntValue("status") == 1 && typeMatches(s.getString("supplyType"), r.p("supplyType"))));
    }

    /** A list item: the row, plus oldnewDegree (the list bean's spelling). */
    static JSONObject item(JSONObject s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s);
        o.put("oldnewDegree", s.getString("oldNewDegree"));
        return o;
    }

    static List<JSONObject> items(Stream<JSONObject> rows) {
        return rows.map(SupplyHandlers::item).collect(Collectors.toList());
    }

    /**
     * Filters: supplyType, category (and sub-categories), title, district (substrings), userId (publisher), status
     * ("1"/"0"; "" = all; not sent = normal and sold). Only approved listings. No page/size = all rows.
     */
    static Object list(Req r) {
        String status = r.params.get("status");
        Stream<JSONObject> rows = r.store.t("supplies").stream()
                .filter(s -> s.getIntValue("dealStatus") == 0 && s.getIntValue("status") != 99)
                .filter(s -> status == null ? s.getIntValue("status") != 0 : status.isEmpty() || status.equals(s.getString("status")))
                .filter(s -> typeMatches(s.getString("supplyType"), r.p("supplyType")))
                .filter(s -> r.store.inCategory(s.getString("category"), r.p("category")))
                .filter(s -> like(s.getString("title"), r.p("title")) && like(s.getString("district"), r.p("district")))
                .filter(s -> r.p("userId").isEmpty() || r.p("userId").equals(s.getString("userId")));
        return page(items(sorted(rows)), r);
    }

    /** The detail, with the caller's collect flag; the phone is masked for all but the owner (see getUserPhone). */
    static Object detail(Req r) {
        JSONObject s = r.store.find("supplies", r.p("supplyId"));
        if (s == null || s.getIntValue("status") == 99) {
            return env("404", "信息不存在或已删除", null);
        }
        JSONObject o = new JSONObject(true);
        o.putAll(s);
        o.put("collect", r.store.collected(r.userId, "supply", s.getString("id")));
        if (!s.getString("userId").equals(r.userId)) {
            o.put("userPhone", CardHandlers.mask(s.getString("userPhone")));
        }
        return ok(o);
    }

    /** Behind the paywall (module "supply", single purchase keyed by the publisher); the owner sees it always. */
    static Object userPhone(Req r) {
        JSONObject s = r.store.find("supplies", r.p("supplyId"));
        if (s == null) {
            return env("404", "信息不存在", null);
        }
        JSONObject refusal = s.getString("userId").equals(r.userId) ? null : Paywall.check(r, "supply", s.getString("userId"), s.getString("id"));
        return refusal != null ? refusal : ok(s.getString("userPhone"));
    }

    static Object collect(Req r, boolean add) {
        if (r.userId == null) {
            return needLogin(null);
        }
        return CircleHandlers.setCollect(r, "supply", r.p("supplyId"), add);
    }

    /** The caller's collected listings of a supplyType, last collected first; here "14" is all accessories (配件). */
    static Object collectMine(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        String type = "14".equals(r.p("supplyType")) ? "16" : r.p("supplyType");
        Stream<JSONObject> rows = r.store.t("collects").stream()
                .filter(c -> c.getString("userId").equals(r.userId) && "supply".equals(c.getString("kind")))
                .map(c -> r.store.find("supplies", c.getString("targetId")))
                .filter(s -> s != null && s.getIntValue("status") != 99 && typeMatches(s.getString("supplyType"), type));
        return page(items(rows), r);
    }

    /**
     * ids (csv) set to status: sold (2) by the owner; enable (1) by the owner (a sold one) or an admin (a shielded
     * one, not a shielded one); remove (99) by the owner or an admin; disable (0) by an admin.
     */
    static Object setStatus(Req r, int status, boolean adminToo) {
        if (r.userId == null) {
            return needLogin(null);
        }
        for (String id : r.p("ids").split(",")) {
            JSONObject s = r.store.find("supplies", id);
            if (s == null) {
                continue;
            }
            boolean owner = s.getString("userId").equals(r.userId) && status != 0
                    && !(status == 1 && s.getIntValue("status") == 0);
            if (!owner && !(adminToo && r.isAdmin())) {
                return env("403", "无权操作", null);
            }
            s.put("status", status);
            s.put("updateTime", Store.now());
        }
        return ok(status == 2 ? "已标记为售出" : status == 99 ? "删除成功" : status == 1 ? "已启用" : "已屏蔽", null);
    }

    static Object add(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        JSONObject s = new JSONObject(true);
        String id = r.store.newId();
        s.put("id", id);
        s.put("userId", r.userId);
        s.put("supplyType", r.p("supplyType"));
        s.put("status", 1);
        boolean approved = r.isAdmin() || Paywall.covers(r.store, r.userId, "supply");
        s.put("dealStatus", approved ? 0 : 32);
        for (String k : FIELDS) {
            s.put(k, r.p(k));
        }
        s.put("userCompany", u.getString("companyName"));
        setCategory(r, s);
        s.put("updateTime", Store.now());
        s.put("top", false);
        s.put("shareUrl", r.server.base + "/h5/supply/" + id + ".html");
        r.store.t("supplies").add(0, s);
        return approved ? ok("发布成功", "") : ok("发布成功，请等待审核", "32");
    }

    /** The owner (or an admin) changes the fields sent. Accessories keep their type: 2 -> 14, 4 -> 15 (§5.12). */
    static Object update(Req r) {
        if (r.userId == null) {
            return needLogin(null);
        }
        JSONObject s = r.store.find("supplies", r.p("supplyId"));
        if (s == null) {
            return env("404", "信息不存在", null);
        }
        if (!s.getString("userId").equals(r.userId) && !r.isAdmin()) {
            return env("403", "无权操作", null);
        }
        for (String k : FIELDS) {
            if (r.has(k)) {
                s.put(k, r.p(k));
            }
        }
        String type = r.p("supplyType");
        if (s.getIntValue("supplyType") >= 14) {
            type = "2".equals(type) ? "14" : "4".equals(type) ? "15" : type;
        }
        if (!type.isEmpty()) {
            s.put("supplyType", type);
        }
        if (r.has("categoryId")) {
            setCategory(r, s);
        }
        s.put("updateTime", Store.now());
        return ok("修改成功", null);
    }

    static void setCategory(Req r, JSONObject s) {
        JSONObject c = r.store.find("categories", r.p("categoryId"));
        s.put("category", r.p("categoryId"));
        s.put("categoryDesc", c == null ? "" : c.getString("categoryName"));
    }

    /** The caller's listings by dealStatus ("" = all) and supplyType, newest first; removed ones left out. */
    static Object mine(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        Stream<JSONObject> rows = r.store.t("supplies").stream()
                .filter(s -> s.getString("userId").equals(r.userId) && s.getIntValue("status") != 99)
                .filter(s -> r.p("dealStatus").isEmpty() || r.p("dealStatus").equals(s.getString("dealStatus")))
                .filter(s -> typeMatches(s.getString("supplyType"), r.p("supplyType")));
        return page(items(sorted(rows)), r);
    }
}
