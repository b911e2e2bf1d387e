/*
 * Part of the stand-in for the app's backend server: the system config, ads, the notice ticker, system messages
 * (api.md §9, §10, §11), the HTML pages that detail URLs point at (/h5/<kind>/<id>.html) and the agreement and policy
 * pages of MainActivity and SetUpActivity (/<page>.html), each a plain page with its name.
 * /config/system/get and /notice/getList are the paths api.md suggests for the config and ticker loaders that are
 * still missing in the app (JGApplication's ConfigSystem, NoticeUtil). /config/version/get answers the newest app
 * version (config "version": versionCode, versionName, downloadUrl, content, force) for UpdateManagerUtils.
 * A system message is read once the user's messagesReadAt is not before its createTime; listing marks all read.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.emptyPage;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class SiteHandlers {
    static final Map<String, String[]> PAGES = Map.of("price", new String[]{"prices", "id", "content"},
            "news", new String[]{"news", "id", "countent"}, "supply", new String[]{"supplies", "id", "remark"},
            "circle", new String[]{"circles", "id", "title"}, "company", new String[]{"cards", "userId", "companyProfile"});
    static final Map<String, String> AGREEMENTS = Map.of("privacyPolicy", "隐私政策", "userConsentTerms", "用户服务协议",
            "membershipServiceAgreement", "会员服务协议", "qualificationPublicity", "资质公示");

    static void register(StubServer s) {
        s.route("/config/system/get", r -> ok(r.store.config.getJSONObject("system")));
        s.route("/config/version/get", r -> ok(r.store.config.getJSONObject("version")));
        s.route("/ad/getList", r -> page(r.store.t("ads").stream()
                .filter(a -> r.p("position").equals(a.getString("position")))
                .filter(a -> r.p("type").isEmpty() || r.p("type").equals(a.getString("type")))
                .collect(Collectors.toList()), r));
        s.route("/ad/getRandomAd", SiteHandlers::randomAd);
        s.route("/notice/getList", r -> page(r.store.t("notices").stream()
                .filter(n -> r.p("position").isEmpty() || r.p("position").equals(n.getString("position")))
                .collect(Collectors.toList()), r));
        s.route("/systemMessage/getMessageList", SiteHandlers::messages);
        s.route("/systemMessage/getUserReadStatus", SiteHandlers::readStatus);
        s.route("/h5/", SiteHandlers::html);
        AGREEMENTS.forEach((page, name) -> s.route("/" + page + ".html", r -> "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name + "</h3></body></html>"));
    }

    static Object randomAd(Req r) {
        List<JSONObject> ads = r.store.t("ads").stream().filter(a -> r.p("adPosition").equals(a.getString("position")))
                .collect(Collectors.toCollection(ArrayList::new));
        Collections.shuffle(ads);
        return ok(ads.subList(0, Math.min(r.i("size", 1), ads.size())));
    }

    /** The caller's messages (its own and those to all, userId ""), newest first; listing them marks them read. */
    static List<JSONObject> messagesOf(Req r) {
        return r.store.t("messages").stream()
                .filter(m -> m.getString("userId").isEmpty() || m.getString("userId").equals(r.userId))
                .sorted((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")))
                .collect(Collectors.toList());
    }

    static Object messages(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        r.user().put("messagesReadAt", Store.format(Store.now(), "yyyy-MM-dd HH:mm:ss"));
        return page(messagesOf(r), r);
    }

    static Object readStatus(Req r) {
        JSONObject data = new JSONObject();
        JSONObject u = r.user();
        String readAt = u == null || u.getString("messagesReadAt") == null ? "" : u.getString("messagesReadAt");
        boolean unread = u != null && messagesOf(r).stream().anyMatch(m -> m.getString("createTime").compareTo(readAt) > 0);
        data.put("readStatus", unread ? 0 : 1);
        return ok(data);
    }

    /** /h5/<kind>/<id>.html: the title and body of a quote, news item, listing, post or company profile. */
    static Object html(Req r) {
        String[] parts = r.path.split("/");
        String[] page = parts.length == 4 ? PAGES.get(parts[2]) : null;
        JSONObject row = page == null ? null : r.store.find(page[0], page[1], parts[3].replace(".html", ""));
        String title = row == null ? "内容不存在" : row.getString(page[0].equals("cards") ? "companyName" : "title");
        String body = row == null ? "" : row.getString(page[2]);
        title = escape(title);
        if (page != null && !page[0].equals("prices") && !page[0].equals("news") && !page[0].equals("cards")) {
            body = escape(body); // users' own text; quotes, news and profiles are HTML
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><div>" + body + "</div></body></html>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }
}
