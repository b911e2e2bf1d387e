/*
 * Part of the stand-in for the app's backend server: the paths of the settings screens, which api.md leaves
 * unnamed: feedback (/feedback/add, signed in or not), change password (/user/updatePassword, old and new) and account
 * cancellation (/user/cancellation). A cancelled account keeps the rows others see (posts, cards) but loses its phone,
 * its password and its sessions, so it can no longer sign in.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.env;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;

public class SetupHandlers {

    static void register(StubServer s) {
        s.route("/feedback/add", SetupHandlers::feedback);
        s.route("/user/updatePassword", SetupHandlers::updatePassword);
        s.route("/user/cancellation", SetupHandlers::cancellation);
    }

    /** Keeps a feedback (title and content, both required) in the table "feedbacks", newest first. */
    static Object feedback(Req r) {
        if (r.p("title").trim().isEmpty() || r.p("content").trim().isEmpty()) {
            return env("400", "标题和内容不能为空", null);
        }
        JSONObject f = new JSONObject(true);
        f.put("id", r.store.newId());
        f.put("userId", r.userId == null ? "" : r.userId);
        f.put("title", r.p("title"));
        f.put("content", r.p("content"));
        f.put("createTime", Store.now());
        r.store.t("feedbacks").add(0, f);
        return ok("提交成功，感谢您的反馈", null);
    }

    static Object updatePassword(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        if (r.p("oldPassword").isEmpty() || !r.p("oldPassword").equals(u.getString("password"))) {
            return env("400", "原密码错误", null);
        }
        if (r.p("password").length() < 6 || r.p("password").length() > 14) {
            return env("400", "新密码应为6-14位", null);
        }
        u.put("password", r.p("password"));
        return ok("密码修改成功", null);
    }

    static Object cancellation(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return needLogin(null);
        }
        u.put("cancelled", true);
        u.put("phone", null);
        u.put("password", null);
        r.store.sessions.values().removeIf(r.userId::equals);
        return ok("账号已注销", null);
    }
}
