/*
 * Part of the stand-in for the app's backend server: business cards and manufacturers (/card/*, /manufactor/*;
 * api.md §7). One card per user (its userId). A card's phone is masked in the card plaza and its detail until
 * /card/getUserPhone lets it through; manufacturers (the home block, the manufacturer pages) show theirs.
 * A user who has applied (实力企业 or manufacturer) edits the enterprise information of their own card:
 * /card/getEnterpriseInformation answers it (a new card from the profile if they have none), and
 * /card/updateEnterpriseInformation saves the fields of ENTERPRISE (picture lists are comma-separated URLs, captions
 * paired with them by index; companyProfile is the HTML that /h5/company/<userId>.html shows).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.StubServer.env;
import static stubserver.StubServer.like;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class CardHandlers {

    static void register(StubServer s) {
        s.route("/card/getList", r -> page(cards(r, c -> true, true), r));
        s.route("/card/getDetail", r -> detail(r, true));
        s.route("/card/getUserPhone", CardHandlers::userPhone);
        s.route("/card/getRecommendList", r -> ok(cards(r, c -> c.getBooleanValue("recommend"), false)));
        s.route("/card/getTopManufactor", r -> ok(cards(r, c -> c.getBooleanValue("manufactorTop"), false)));
        s.route("/card/getRecommendAllList", r -> page(cards(r, c -> c.getBooleanValue("recommend"), false), r));
        s.route("/manufactor/getRecommend2AllList", r -> page(cards(r, c -> !c.getString("manufacturerClassificationId").isEmpty()
                && (r.p("manufacturerClassificationId").isEmpty()
                || r.p("manufacturerClassificationId").equals(c.getString("manufacturerClassificationId"))), false), r));
        s.route("/card/getFabricantDetail", r -> detail(r, false));
        s.route("/card/getEnterpriseInformation", r -> enterprise(r, false));
        s.route("/card/updateEnterpriseInformation", r -> enterprise(r, true));
    }

    static final String[] ENTERPRISE = {"companyPic", "adPic", "productPic", "productPicIntroduce", "enterpriseAlbum",
            "enterpriseAlbumIntroduce", "mainBusiness", "companyProfile"};

    static Object enterprise(Req r, boolean save) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        if (!u.getBooleanValue("powerfulEnterpriseApply") && !u.getBooleanValue("powerfulEnterprise2Apply")) {
            return env("403", "请先免费加入", null);
        }
        JSONObject c = r.store.find("cards", "userId", r.userId);
        if (c == null) {
            c = new JSONObject(true);
            c.put("id", r.store.newId());
            c.put("userId", r.userId);
            for (String k : new String[]{"avatarUrl", "name", "phone", "userType", "companyName", "district"}) {
                c.put(k, u.getString(k));
            }
            for (String k : new String[]{"supplyInfo", "demandInfo", "factoryPic", "manufacturerClassificationId"}) {
                c.put(k, "");
            }
            for (String k : ENTERPRISE) {
                c.put(k, "");
            }
            if (save) {
                r.store.t("cards").add(c);
            }
        }
        if (!save) {
            return ok(card(r, c, false));
        }
        for (String k : ENTERPRISE) {
            c.put(k, r.p(k));
        }
        return ok("保存成功", null);
    }

    static String mask(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static JSONObject card(Req r, JSONObject c, boolean masked) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        if (masked && !c.getString("userId").equals(r.userId)) {
            o.put("phone", mask(c.getString("phone")));
        }
        o.put("companyProfileDetailsUrl", r.server.base + "/h5/company/" + c.getString("userId") + ".html");
        o.put("manufacturerDetailsShareUrl", r.server.base + "/h5/company/" + c.getString("userId") + ".html");
        return o;
    }

    /** Cards that pass the list's own test and the filters district (substring), userType (identity), keyWord. */
    static List<JSONObject> cards(Req r, Predicate<JSONObject> test, boolean masked) {
        String key = r.p("keyWord");
        return r.store.t("cards").stream().filter(test)
                .filter(c -> like(c.getString("district"), r.p("district")))
                .filter(c -> r.p("userType").isEmpty() || r.p("userType").equals(c.getString("userType")))
                .filter(c -> like(c.getString("name"), key) || like(c.getString("companyName"), key)
                        || like(c.getString("mainBusiness"), key) || like(c.getString("supplyInfo"), key)
                        || like(c.getString("demandInfo"), key))
                .map(c -> card(r, c, masked)).collect(Collectors.toList());
    }

    static Object detail(Req r, boolean masked) {
        JSONObject c = r.store.find("cards", "userId", r.p("userId"));
        return c == null ? env("404", "名片不存在", null) : ok(card(r, c, masked));
    }

    /** Behind the paywall (module "card", keyed by the card's user: cardId = that userId); the owner sees it always. */
    static Object userPhone(Req r) {
        JSONObject c = r.store.find("cards", "userId", r.p("cardId"));
        if (c == null) {
            return env("404", "名片不存在", null);
        }
        JSONObject refusal = c.getString("userId").equals(r.userId) ? null : Paywall.check(r, "card", c.getString("userId"), c.getString("id"));
        return refusal != null ? refusal : ok(c.getString("phone"));
    }
}
