/*
 * Part of the stand-in for the app's backend server: the /user/* paths (api.md §3). In place of an SMS gateway the
 * code it sends is written to the server's log. A code is sent only with a valid checkCode: the app's time-based
 * one-time code (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits) over the secret both share, the system property
 * "totp.secret" (default "offer-totp-secret"); the current and the previous step are accepted.
 * Sign-in (/user/login by password, /user/sms/login by a code sent with verify=2) opens a session whose token the app
 * sends as "Authorization: bearer<token>".
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.env;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class UserHandlers {
    static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("/user/sms/getVerify", UserHandlers::smsVerify);
        s.route("/user/resetPassword", UserHandlers::resetPassword);
        s.route("/user/login", UserHandlers::login);
        s.route("/user/sms/login", UserHandlers::smsLogin);
        s.route("/user/userInfo/update", UserHandlers::updateUserInfo);
        s.route("/user/defaultAvatar/getList", r -> ok(r.store.t("defaultAvatars")));
        s.route("/user/userInfo/get", UserHandlers::userInfo);
        s.route("/user/userType/getList", r -> page(r.store.t("userTypes"), r));
        s.route("/user/personalizedRecommendationStatus", UserHandlers::recommendationStatus);
        s.route("/user/powerfulEnterpriseApply", r -> apply(r, "powerfulEnterpriseApply"));
        s.route("/user/powerfulEnterprise2Apply", r -> apply(r, "powerfulEnterprise2Apply"));
    }

    /** Sends (logs) a 6-digit code for phone; data {ffId, timeId}: ffId comes back as verifySerial. */
    static Object smsVerify(Req r) throws Exception {
        long step = Store.now() / 1000 / 30;
        if (!r.p("checkCode").equals(totp(step)) && !r.p("checkCode").equals(totp(step - 1))) {
            return env("400", "校验失败，请稍后重试", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject sms = new JSONObject(true);
        sms.put("ffId", UUID.randomUUID().toString().replace("-", ""));
        sms.put("phone", r.p("phone"));
        sms.put("verify", r.p("verify"));
        sms.put("code", code);
        r.store.t("smsCodes").add(sms);
        System.out.println("[sms] to " + r.p("phone") + " (verify=" + r.p("verify") + "): " + code);
        JSONObject data = new JSONObject(true);
        data.put("ffId", sms.getString("ffId"));
        data.put("timeId", r.p("timeId").isEmpty() ? String.valueOf(Store.now()) : r.p("timeId"));
        return ok("验证码已发送", data);
    }

    /** The 6-digit code of a 30 s time step. */
    static String totp(long step) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(System.getProperty("totp.secret", "offer-totp-secret").getBytes(StandardCharsets.UTF_8),
                "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        return String.format("%06d", binary % 1000000);
    }

    static Object resetPassword(Req r) {
        JSONObject sms = r.store.find("smsCodes", "ffId", r.p("verifySerial"));
        if (sms == null || !sms.getString("phone").equals(r.p("phone")) || !sms.getString("code").equals(r.p("verifyCode"))) {
            return env("400", "验证码错误", null);
        }
        JSONObject user = r.store.find("users", "phone", r.p("phone"));
        if (user == null) {
            return env("404", "该手机号未注册", null);
        }
        user.put("password", r.p("password"));
        r.store.t("smsCodes").remove(sms);
        return ok("密码已重置", null);
    }

    /** Signs in by phone and password; data {access_token, refresh_token}, the token sent as "bearer<token>". */
    static Object login(Req r) {
        JSONObject user = r.store.find("users", "phone", r.p("phone"));
        if (user == null || r.p("password").isEmpty() || !r.p("password").equals(user.getString("password"))) {
            return env("400", "手机号或密码错误", null);
        }
        return session(r, user);
    }

    /** Signs in by a code sent with verify=2 (its ffId as verifySerial); a new phone is registered with an empty profile. */
    static Object smsLogin(Req r) {
        JSONObject sms = r.store.find("smsCodes", "ffId", r.p("verifySerial"));
        if (sms == null || !"2".equals(sms.getString("verify")) || !sms.getString("phone").equals(r.p("phone"))
                || !sms.getString("code").equals(r.p("verifyCode"))) {
            return env("400", "验证码错误", null);
        }
        r.store.t("smsCodes").remove(sms);
        JSONObject user = r.store.find("users", "phone", r.p("phone"));
        if (user == null) {
            user = new JSONObject(true);
            user.put("id", r.store.newId());
            user.put("phone", r.p("phone"));
            for (String k : new String[]{"password", "name", "avatarUrl", "userType", "companyName", "district", "messagesReadAt"}) {
                user.put(k, "");
            }
            user.put("role", "1");
            for (String k : new String[]{"publish", "personalizedRecommendationStatus", "powerfulEnterpriseApply",
                    "powerfulEnterprise2Apply"}) {
                user.put(k, false);
            }
            user.put("freeViews", new JSONObject());
            r.store.t("users").add(user);
        }
        return session(r, user);
    }

    static Object session(Req r, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("access_token", r.store.openSession(user.getString("id")));
        data.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        return ok("登录成功", data);
    }

    /** Saves the profile: avatarUrl, name, userType (identity), companyName and district. */
    static Object updateUserInfo(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        for (String k : new String[]{"avatarUrl", "name", "userType", "companyName", "district"}) {
            u.put(k, r.p(k).trim());
        }
        return ok("保存成功", null);
    }

    static Object userInfo(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        JSONObject data = new JSONObject(true);
        data.put("userId", u.getString("id"));
        for (String k : new String[]{"name", "phone", "avatarUrl", "role", "userType", "companyName", "district",
                "publish", "personalizedRecommendationStatus", "powerfulEnterpriseApply", "powerfulEnterprise2Apply"}) {
            data.put(k, u.get(k));
        }
        return ok(data);
    }

    static Object recommendationStatus(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        u.put("personalizedRecommendationStatus", "1".equals(r.p("status")));
        return ok("1".equals(r.p("status")) ? "已开启个性化推荐" : "已关闭个性化推荐", null);
    }

    /** Applies as a 实力企业 (flag powerfulEnterpriseApply) or as a manufacturer (powerfulEnterprise2Apply). */
    static Object apply(Req r, String flag) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        JSONObject a = new JSONObject(true);
        a.put("id", r.store.newId());
        a.put("userId", r.userId);
        a.put("type", flag);
        a.put("createTime", Store.now());
        r.store.t("applications").add(0, a);
        u.put(flag, true);
        return ok("申请成功", null);
    }
}
