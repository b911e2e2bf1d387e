/*
 * Part of the stand-in for the app's backend server: the /user/* paths (api.md §3). In place of an SMS gateway the
 * code it sends is written to the server's log.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.env;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class UserHandlers {
    static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("/user/sms/getVerify", UserHandlers::smsVerify);
        s.route("/user/resetPassword", UserHandlers::resetPassword);
        s.route("/user/userInfo/get", UserHandlers::userInfo);
        s.route("/user/userType/getList", r -> page(r.store.t("userTypes"), r));
        s.route("/user/personalizedRecommendationStatus", UserHandlers::recommendationStatus);
        s.route("/user/powerfulEnterpriseApply", r -> apply(r, "powerfulEnterpriseApply"));
        s.route("/user/powerfulEnterprise2Apply", r -> apply(r, "powerfulEnterprise2Apply"));
    }

    /** Sends (logs) a 6-digit code for phone; data {ffId, timeId}: ffId comes back as verifySerial. */
    static Object smsVerify(Req r) {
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
