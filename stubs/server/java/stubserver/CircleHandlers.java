/*
 * Part of the stand-in for the app's backend server: circle posts, their comments and collects (/circle/*; api.md §6),
 * and the complaints and collects that listings share with posts. A post's publisher name, avatar and identity are
 * read from its user; each post carries its three newest comments.
 * A post is published at once (/circle/add) and edited by its publisher (/circle/update): title (the text), pic
 * (csv), videoUrl, district. An admin shields (/circle/disable, status 0) or enables (/circle/enable) posts; the
 * feed lists status 1 only. /circle/collect/mine lists the caller's collected posts, newest collect first;
 * /mine/getCircleList the caller's own posts in any state.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import static stubserver.StubServer.emptyPage;
import static stubserver.StubServer.env;
import static stubserver.StubServer.like;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.sorted;

public class CircleHandlers {

    static void register(StubServer s) {
        s.route("/circle/getList", CircleHandlers::list);
        s.route("/circle/getDetail", CircleHandlers::detail);
        s.route("/circle/comment/getList", r -> page(comments(r.store, r.p("circleId")), r));
        s.route("/circle/comment/add", CircleHandlers::addComment);
        s.route("/circle/comment/delete", CircleHandlers::deleteComment);
        s.route("/circle/collect/add", r -> r.userId == null ? needLogin(null) : setCollect(r, "circle", r.p("circleId"), true));
        s.route("/circle/collect/cancel", r -> r.userId == null ? needLogin(null) : setCollect(r, "circle", r.p("circleId"), false));
        s.route("/circle/remove", CircleHandlers::remove);
        s.route("/circle/add", r -> save(r, true));
        s.route("/circle/update", r -> save(r, false));
        s.route("/circle/enable", r -> setStatus(r, 1));
        s.route("/circle/disable", r -> setStatus(r, 0));
        s.route("/circle/collect/mine", CircleHandlers::collectMine);
        s.route("/mine/getCircleList", CircleHandlers::mine);
        s.route("/circle/complain/add", r -> complain(r, "circle", r.p("circleId")));
        s.route("/circle/circleStatistics", r -> {
            r.store.config.put("circleClicks", r.store.config.getIntValue("circleClicks") + 1);
            return ok(null);
        });
    }

    static JSONObject post(Req r, JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        JSONObject u = r.store.user(c.getString("userId"));
        o.put("avatar", u.getString("avatarUrl"));
        o.put("userName", u.getString("name"));
        o.put("userType", u.getString("userType"));
        o.put("collect", r.store.collected(r.userId, "circle", c.getString("id")));
        o.put("countCollect", String.valueOf(r.store.collectCount("circle", c.getString("id"))));
        List<JSONObject> comments = comments(r.store, c.getString("id"));
        o.put("countComment", String.valueOf(comments.size()));
        o.put("comments", comments.subList(0, Math.min(3, comments.size())));
        return o;
    }

    /** A post's comments, newest first, each with its writer's name and avatar. */
    static List<JSONObject> comments(Store st, String circleId) {
        return st.t("comments").stream().filter(c -> c.getString("circleId").equals(circleId)).map(c -> {
            JSONObject o = new JSONObject(true);
            o.putAll(c);
            JSONObject u = st.user(c.getString("userId"));
            o.put("userName", u.getString("name"));
            o.put("userAvatar", u.getString("avatarUrl"));
            return o;
        }).collect(Collectors.toList());
    }

    /** Filters: title, district (substrings), status ("" = all), userId (the publisher). Top and newest first. */
    static Object list(Req r) {
        List<JSONObject> rows = sorted(r.store.t("circles").stream()
                .filter(c -> like(c.getString("title"), r.p("title")) && like(c.getString("district"), r.p("district")))
                .filter(c -> r.p("status").isEmpty() || r.p("status").equals(c.getString("status")))
                .filter(c -> r.p("userId").isEmpty() || r.p("userId").equals(c.getString("userId"))))
                .map(c -> post(r, c)).collect(Collectors.toList());
        return page(rows, r);
    }

    static Object mine(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        return page(sorted(r.store.t("circles").stream().filter(c -> r.userId.equals(c.getString("userId"))))
                .map(c -> post(r, c)).collect(Collectors.toList()), r);
    }

    static Object collectMine(Req r) {
        if (r.userId == null) {
            return needLogin(emptyPage());
        }
        return page(r.store.t("collects").stream()
                .filter(c -> c.getString("userId").equals(r.userId) && "circle".equals(c.getString("kind")))
                .map(c -> r.store.find("circles", c.getString("targetId"))).filter(Objects::nonNull)
                .map(c -> post(r, c)).collect(Collectors.toList()), r);
    }

    /** A new post by the caller (add), or the caller's own post changed (update, circleId). */
    static Object save(Req r, boolean add) {
        if (r.userId == null) {
            return needLogin(null);
        }
        JSONObject c = add ? new JSONObject(true) : r.store.find("circles", r.p("circleId"));
        if (c == null) {
            return env("404", "该圈子已删除", null);
        }
        if (!add && !r.userId.equals(c.getString("userId"))) {
            return env("403", "无权操作", null);
        }
        String text = r.p("title").trim();
        if (text.isEmpty()) {
            return env("400", "请输入圈子内容", null);
        }
        if (add) {
            c.put("id", r.store.newId());
            c.put("userId", r.userId);
            c.put("status", 1);
            c.put("top", false);
            c.put("shareTitle", "圈子动态");
            c.put("shareUrl", r.server.base + "/h5/circle/" + c.getString("id") + ".html");
            r.store.t("circles").add(0, c);
        }
        c.put("title", text);
        c.put("pic", r.p("pic"));
        c.put("videoUrl", r.p("videoUrl"));
        c.put("district", r.p("district"));
        c.put("shareContent", text.length() > 50 ? text.substring(0, 50) : text);
        c.put("updateTime", Store.now());
        return ok(add ? "发布成功" : "修改成功", null);
    }

    /** Admin only: ids (csv) of posts set enabled (1) or shielded (0). */
    static Object setStatus(Req r, int status) {
        if (!r.isAdmin()) {
            return env("403", "无权操作", null);
        }
        for (String id : r.p("ids").split(",")) {
            JSONObject c = r.store.find("circles", id);
            if (c != null) {
                c.put("status", status);
            }
        }
        return ok(status == 1 ? "已启用" : "已屏蔽", null);
    }

    /** Behind the paywall (module "circle", single purchase keyed by the publisher); the publisher sees it always. */
    static Object detail(Req r) {
        JSONObject c = r.store.find("circles", r.p("circleId"));
        if (c == null) {
            return env("404", "该圈子已删除", null);
        }
        JSONObject refusal = c.getString("userId").equals(r.userId) ? null : Paywall.check(r, "circle", c.getString("userId"), c.getString("id"));
        return refusal != null ? refusal : ok(post(r, c));
    }

    static Object addComment(Req r) {
        if (r.userId == null) {
            return needLogin(null);
        }
        if (r.store.find("circles", r.p("circleId")) == null) {
            return env("404", "该圈子已删除", null);
        }
        JSONObject c = new JSONObject(true);
        c.put("id", r.store.newId());
        c.put("circleId", r.p("circleId"));
        c.put("parentId", r.p("parentId").isEmpty() ? "0" : r.p("parentId"));
        c.put("userId", r.userId);
        c.put("content", r.p("content"));
        c.put("createTime", Store.format(Store.now(), "yyyy-MM-dd HH:mm"));
        r.store.t("comments").add(0, c);
        return ok("评论成功", null);
    }

    /** The writer of the comment, the publisher of the post or an admin deletes it. */
    static Object deleteComment(Req r) {
        if (r.userId == null) {
            return needLogin(null);
        }
        JSONObject c = r.store.find("comments", r.p("commentId"));
        if (c == null) {
            return env("404", "评论不存在", null);
        }
        JSONObject post = r.store.find("circles", c.getString("circleId"));
        if (!r.userId.equals(c.getString("userId")) && !r.isAdmin()
                && (post == null || !r.userId.equals(post.getString("userId")))) {
            return env("403", "无权操作", null);
        }
        r.store.t("comments").remove(c);
        return ok("删除成功", null);
    }

    /** The publisher or an admin removes posts (ids csv). */
    static Object remove(Req r) {
        if (r.userId == null) {
            return needLogin(null);
        }
        for (String id : r.p("ids").split(",")) {
            JSONObject c = r.store.find("circles", id);
            if (c != null && !r.userId.equals(c.getString("userId")) && !r.isAdmin()) {
                return env("403", "无权操作", null);
            }
            r.store.t("circles").remove(c);
        }
        return ok("删除成功", null);
    }

    /** Collects (add) or un-collects a post or a listing (kind "circle" / "supply") for the caller. */
    static Object setCollect(Req r, String kind, String targetId, boolean add) {
        JSONObject existing = r.store.collect(r.userId, kind, targetId);
        if (add && existing == null) {
            JSONObject c = new JSONObject(true);
            c.put("userId", r.userId);
            c.put("kind", kind);
            c.put("targetId", targetId);
            c.put("createTime", Store.now());
            r.store.t("collects").add(0, c);
        } else if (!add && existing != null) {
            r.store.t("collects").remove(existing);
        }
        return ok(add ? "收藏成功" : "已取消收藏", null);
    }

    /** Stores a complaint (report) about a post or a listing. */
    static Object complain(Req r, String kind, String targetId) {
        if (r.userId == null) {
            return needLogin(null);
        }
        JSONObject c = new JSONObject(true);
        c.put("id", r.store.newId());
        c.put("kind", kind);
        c.put("targetId", targetId);
        c.put("userId", r.userId);
        c.put("content", r.p("content"));
        c.put("createTime", Store.now());
        r.store.t("complaints").add(0, c);
        return ok("举报成功，我们会尽快处理", null);
    }
}
