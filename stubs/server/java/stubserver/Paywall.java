/*
 * Part of the stand-in for the app's backend server: the paywall behind /price/getDetail (module "price"),
 * /circle/getDetail ("circle"), /supply/getUserPhone ("supply") and /card/getUserPhone ("card"), whose refusals
 * SetViewPermissionDialogUtils turns into the purchase dialog (api.md §0.4). The owner of the item is let through by
 * the caller before it asks here. The rule, from the stored memberships and free views:
 * - no token, or an unknown one: "700" (not a member; the dialog offers online purchase only);
 * - a share (/share/add: 分享查看) opens nothing: it is made in WeChat or QQ, outside apps that no stand-in here can
 *   confirm, so the item stays behind the paywall;
 * - a membership in force that covers the module: "000". In force = opened (paid), now within startTime..expireTime,
 *   and for a count-limited one (limitType "2") remainTimes > 0, one of which each view spends. Covering = the module
 *   flag of its plan: a member type's price/circle/supply/card, a fused package's price/circle/supply (or demand)/card.
 *   A single purchase (a member type row with a foreignId: 128 = the price id, 328 = the publisher's userId) covers
 *   only that item;
 * - otherwise a membership in force (not a single purchase) that does not cover it, e.g. the trial package: "801"
 *   (a member, but not a long-term one of this kind);
 * - a non-member with free views left for the module (user.freeViews[module] > 0) spends one: "000";
 * - a non-member whose free views for the module are used up (stored count 0): "802" (buy, or buy the single item);
 * - a non-member with no free views for the module: "800" (buy, share to view, or buy the single item).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class Paywall {

    /**
     * null when the caller may see the item, else the refusal envelope. foreignId: price id or publisher's userId;
     * itemId: the id of the price, post, listing or card.
     */
    static JSONObject check(Req r, String module, String foreignId, String itemId) {
        Store st = r.store;
        JSONObject user = r.user();
        if (user == null) {
            return StubServer.env("700", "请登录并开通会员后查看", null);
        }
        boolean member = false;
        for (JSONObject m : st.t("memberships")) {
            if (!r.userId.equals(m.getString("userId")) || !st.inForce(m)) {
                continue;
            }
            boolean covers = planCovers(st.plan(m), module);
            String single = m.getString("foreignId");
            if (single == null || single.isEmpty()) {
                member = true;
            } else {
                covers = covers && single.equals(foreignId);
            }
            if (covers) {
                if ("2".equals(m.getString("limitType"))) {
                    m.put("remainTimes", String.valueOf(m.getIntValue("remainTimes") - 1));
                }
                return null;
            }
        }
        if (member) {
            return StubServer.env("801", "您的会员不包含此内容，开通长期会员后可查看", null);
        }
        JSONObject freeViews = user.getJSONObject("freeViews");
        if (freeViews == null || !freeViews.containsKey(module)) {
            return StubServer.env("800", "开通会员后可查看，也可分享或单条购买后查看", null);
        }
        int left = freeViews.getIntValue(module);
        if (left <= 0) {
            return StubServer.env("802", "免费查看次数已用完，开通会员或单条购买后可查看", null);
        }
        freeViews.put(module, left - 1);
        return null;
    }

    /** /share/add: records a share of an item (detailsId, moduleType, shareTarget) by the caller. */
    static Object share(Req r) {
        if (r.userId == null) {
            return StubServer.needLogin(null);
        }
        JSONObject share = new JSONObject(true);
        share.put("id", r.store.newId());
        share.put("userId", r.userId);
        share.put("detailsId", r.p("detailsId"));
        share.put("moduleType", r.p("moduleType"));
        share.put("shareTarget", r.p("shareTarget"));
        share.put("createTime", Store.now());
        r.store.t("shares").add(share);
        return StubServer.ok("分享成功", null);
    }

    static boolean planCovers(JSONObject plan, String module) {
        return plan.getBooleanValue(module) || ("supply".equals(module) && plan.getBooleanValue("demand"));
    }

    /** Whether the user has a membership in force (not a single purchase) that covers the module; spends nothing. */
    static boolean covers(Store st, String userId, String module) {
        for (JSONObject m : st.t("memberships")) {
            String single = m.getString("foreignId");
            if (m.getString("userId").equals(userId) && st.inForce(m) && (single == null || single.isEmpty())
                    && planCovers(st.plan(m), module)) {
                return true;
            }
        }
        return false;
    }
}
