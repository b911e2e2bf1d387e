/*
 * Part of the stand-in for the app's backend server: the in-memory data, loaded at start from the class path
 * resource stubserver/seed.json ("{base}" in it becomes the server's own URL). Each top-level array of the seed is a
 * table of JSON rows; "config" is the system config. Rows are kept in the shape the app's beans read, ids as strings.
 *
 * Sessions map an opaque token to a user id. Tests (and the later login path) open one with openSession(userId).
 * Payment is not rebuilt: orders are created unpaid and no path marks one paid. Only test code calls
 * setOrderPaid(orderNo) or setMembershipPaid(membershipId).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    static final long DAY = 86400000L;

    final String base;
    public final JSONObject config;
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    int seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        }
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        config = seed.getJSONObject("config");
        for (String name : seed.keySet()) {
            if (seed.get(name) instanceof JSONArray) {
                List<JSONObject> rows = t(name);
                for (Object row : seed.getJSONArray(name)) {
                    rows.add((JSONObject) row);
                }
            }
        }
        for (JSONObject m : t("memberships")) {
            if ("1".equals(m.getString("openStatus"))) {
                open(m);
            }
        }
    }

    /** The table of that name (created empty when the seed has none). */
    public List<JSONObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JSONObject find(String table, String key, String value) {
        for (JSONObject row : t(table)) {
            if (value != null && value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject find(String table, String id) {
        return find(table, "id", id);
    }

    public JSONObject user(String id) {
        return find("users", id);
    }

    public String newId() {
        return String.valueOf(seq++);
    }

    /** Opens a session for the user and returns its token, sent as "Authorization: bearer<token>". */
    public synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    synchronized String userIdFor(String token) {
        return sessions.get(token);
    }

    /** Test only: marks a stored membership paid, so it is opened (in force) from now for its days. */
    public synchronized void setMembershipPaid(String membershipId) {
        JSONObject m = find("memberships", membershipId);
        m.put("openStatus", "1");
        open(m);
    }

    /**
     * Test only: marks an order paid; it then uses its coupon, opens the membership it bought (a renewal, moduleType
     * "2": extends the membership memberNo from its expiry) and counts as not yet viewed.
     */
    public synchronized void setOrderPaid(String orderNo) {
        JSONObject order = find("orders", "orderNo", orderNo);
        order.put("paid", true);
        order.put("viewed", false);
        JSONObject coupon = find("coupons", order.getString("couponId"));
        if (coupon != null) {
            coupon.put("used", true);
        }
        JSONObject renewed = "2".equals(order.getString("moduleType")) ? find("memberships", order.getString("memberNo")) : null;
        if (renewed != null) {
            renewed.put("expireTime", renewed.getLongValue("expireTime") + order.getLongValue("days") * DAY);
            return;
        }
        JSONObject m = new JSONObject(true);
        m.put("id", newId());
        m.put("userId", order.getString("userId"));
        m.put("kind", order.getString("memberFuseId").isEmpty() ? "type" : "fuse");
        for (String k : new String[]{"memberTypeCode", "memberFuseId", "foreignId", "limitType", "totalTimes", "days"}) {
            m.put(k, order.get(k));
        }
        m.put("remainTimes", order.getString("totalTimes"));
        m.put("openStatus", "1");
        open(m);
        t("memberships").add(m);
    }

    void open(JSONObject m) {
        long now = now();
        m.put("startTime", now);
        m.put("expireTime", now + m.getLongValue("days") * DAY);
    }

    /** The member type (kind "type") or fused package (kind "fuse") that a membership row is of. */
    JSONObject plan(JSONObject m) {
        return "fuse".equals(m.getString("kind")) ? find("fuseModels", m.getString("memberFuseId"))
                : find("memberTypes", "memberTypeCode", m.getString("memberTypeCode"));
    }

    /** Opened (paid), within its dates, and for a count-limited one (limitType "2") with views left. */
    boolean inForce(JSONObject m) {
        long now = now();
        return "1".equals(m.getString("openStatus")) && m.getLongValue("startTime") <= now
                && now <= m.getLongValue("expireTime")
                && (!"2".equals(m.getString("limitType")) || m.getIntValue("remainTimes") > 0);
    }

    /** Whether a category id is the filter category or one of its descendants; "" matches all. */
    boolean inCategory(String category, String filter) {
        for (String c = category; c != null && !c.isEmpty(); ) {
            if (c.equals(filter)) {
                return true;
            }
            JSONObject row = find("categories", c);
            c = row == null ? null : row.getString("parentId");
        }
        return filter.isEmpty();
    }

    boolean collected(String userId, String kind, String targetId) {
        return collect(userId, kind, targetId) != null;
    }

    JSONObject collect(String userId, String kind, String targetId) {
        for (JSONObject c : t("collects")) {
            if (c.getString("userId").equals(userId) && c.getString("kind").equals(kind)
                    && c.getString("targetId").equals(targetId)) {
                return c;
            }
        }
        return null;
    }

    int collectCount(String kind, String targetId) {
        int n = 0;
        for (JSONObject c : t("collects")) {
            if (c.getString("kind").equals(kind) && c.getString("targetId").equals(targetId)) {
                n++;
            }
        }
        return n;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }
}
