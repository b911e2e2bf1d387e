/*
 * Part of the stand-in for the app's backend server: categories, quotes (/price/*), news and futures (api.md §4, §11).
 * A quote's and a news item's detail is an HTML page that this server serves under /h5/ (SiteHandlers).
 * /price/add (ReleaseOfferActivity: title, category, content) publishes a quote at once, for a user whose publish
 * flag is set or an admin; its text is stored escaped, as the page's HTML.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.StubServer.env;
import static stubserver.StubServer.like;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class PriceHandlers {

    static void register(StubServer s) {
        s.route("/category/getList/root/all", PriceHandlers::categories);
        s.route("/price/getList", PriceHandlers::priceList);
        s.route("/price/getNewPriceList", PriceHandlers::newPrices);
        s.route("/price/getDetail", PriceHandlers::priceDetail);
        s.route("/price/enable", r -> setStatus(r, 1));
        s.route("/price/disable", r -> setStatus(r, 0));
        s.route("/price/add", PriceHandlers::add);
        s.route("/news/getList", PriceHandlers::newsList);
        s.route("/news/getDetail", r -> ok(r.server.base + "/h5/news/" + r.p("newsId") + ".html"));
        s.route("/futures/getList", r -> page(r.store.t("futures"), r));
    }

    /** Top-level categories of a module; level 2 under sonList (array), level 3 as JSON text in level 2's sonList. */
    static Object categories(Req r) {
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject c : children(r.store, "")) {
            if (r.p("module").isEmpty() || r.p("module").equals(c.getString("module"))) {
                JSONObject o = node(c);
                List<JSONObject> sons = new ArrayList<>();
                for (JSONObject c2 : children(r.store, c.getString("id"))) {
                    JSONObject o2 = node(c2);
                    List<JSONObject> grandsons = children(r.store, c2.getString("id")).stream()
                            .map(PriceHandlers::node).collect(Collectors.toList());
                    o2.put("sonList", grandsons.isEmpty() ? "" : JSON.toJSONString(grandsons));
                    sons.add(o2);
                }
                o.put("sonList", sons);
                top.add(o);
            }
        }
        return page(top, r);
    }

    static List<JSONObject> children(Store st, String parentId) {
        return st.t("categories").stream().filter(c -> parentId.equals(c.getString("parentId")))
                .collect(Collectors.toList());
    }

    static JSONObject node(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.getString("id"));
        o.put("categoryName", c.getString("categoryName"));
        o.put("sonList", "");
        return o;
    }

    /** Filters: category (and its sub-categories), status ("" = all), title (substring). Newest first. */
    static Object priceList(Req r) {
        List<JSONObject> rows = r.store.t("prices").stream()
                .filter(p -> r.store.inCategory(p.getString("category"), r.p("category")))
                .filter(p -> r.p("status").isEmpty() || r.p("status").equals(p.getString("status")))
                .filter(p -> like(p.getString("title"), r.p("title")))
                .sorted(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createTime")).reversed())
                .collect(Collectors.toList());
        return page(rows, r);
    }

    static Object newPrices(Req r) {
        return ok(r.store.t("prices").stream().filter(p -> p.getIntValue("status") == 1)
                .sorted(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createTime")).reversed())
                .limit(10).collect(Collectors.toList()));
    }

    /** Behind the paywall (module "price"); data = the URL of the quote's HTML page. */
    static Object priceDetail(Req r) {
        JSONObject price = r.store.find("prices", r.p("priceId"));
        if (price == null) {
            return env("404", "报价不存在", null);
        }
        JSONObject refusal = Paywall.check(r, "price", price.getString("id"), price.getString("id"));
        return refusal != null ? refusal : ok(r.server.base + "/h5/price/" + price.getString("id") + ".html");
    }

    /** Admin only: ids (csv) of quotes set enabled (1) or shielded (0). */
    static Object setStatus(Req r, int status) {
        if (!r.isAdmin()) {
            return env("403", "无权操作", null);
        }
        for (String id : r.p("ids").split(",")) {
            JSONObject price = r.store.find("prices", id);
            if (price != null) {
                price.put("status", status);
            }
        }
        return ok(status == 1 ? "已启用" : "已屏蔽", null);
    }

    static Object newsList(Req r) {
        List<JSONObject> rows = r.store.t("news").stream()
                .filter(n -> r.p("status").isEmpty() || r.p("status").equals(n.getString("status")))
                .sorted(Comparator.comparingLong((JSONObject n) -> n.getLongValue("createTime")).reversed())
                .collect(Collectors.toList());
        return page(rows, r);
    }

    static Object add(Req r) {
        JSONObject user = r.user();
        if (user == null) {
            return needLogin(null);
        }
        if (!user.getBooleanValue("publish") && !r.isAdmin()) {
            return env("403", "您没有发布报价的权限", null);
        }
        if (r.p("title").trim().isEmpty() || r.p("content").trim().isEmpty() || r.store.find("categories", r.p("category")) == null) {
            return env("400", "请填写标题、分类和内容", null);
        }
        JSONObject price = new JSONObject(true);
        price.put("id", r.store.newId());
        price.put("userId", r.userId);
        price.put("title", r.p("title").trim());
        price.put("category", r.p("category"));
        price.put("status", 1);
        price.put("createTime", Store.now());
        price.put("content", "<p>" + SiteHandlers.escape(r.p("content").trim()) + "</p>");
        String text = r.p("content").trim();
        price.put("shareContent", text.length() > 50 ? text.substring(0, 50) : text);
        price.put("shareTitle", r.p("title").trim());
        price.put("shareUrl", r.server.base + "/h5/price/" + price.getString("id") + ".html");
        r.store.t("prices").add(0, price);
        return ok("发布成功", null);
    }
}
