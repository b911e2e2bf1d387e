/*
 * Part of the stand-in for the upload host that SavePhotoUtils posts to (FileHandle/uploadImage, uploadFile,
 * deleteFile; api.md §13), served by this same server under /FileHandle/, and for the backend's videos (api.md §12):
 * /video/add and /video/update (they wait for review, status 0), the feed /video/getList (approved ones, status 1),
 * the caller's own /mine/getVideoList (any status), /video/collect/add|cancel and /video/collect/mine (form or query
 * videoId; page, size), and /video/remove (its owner or an admin). A video row is answered with its publisher's
 * userName and avatarUrl and the caller's collect flag; the publisher's phone is not in it (it is behind the card's
 * paywall, /card/getUserPhone).
 * The key (made by the FileSigner stand-in) is seconds + ":" + lowercase hex HMAC-SHA256(secret, the seconds as
 * decimal text), secret = System.getProperty("upload.secret", "offer-upload-secret"); it is valid when the HMAC
 * matches and the seconds are within 300 of now. Uploads are kept in a temp folder under a new name with the original
 * extension (the app tells images from videos by it) and served at /files/<name>, as are the seed's images.
 * Answers: {"code":1,"url":{"https":[one URL per file, in order]}}; a refusal is {"code":0,"message":...}.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.StubServer.emptyPage;
import static stubserver.StubServer.env;
import static stubserver.StubServer.needLogin;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

public class MediaHandlers {

    static void register(StubServer s) {
        s.route("/FileHandle/uploadImage", MediaHandlers::upload);
        s.route("/FileHandle/uploadFile", MediaHandlers::upload);
        s.route("/FileHandle/deleteFile", MediaHandlers::delete);
        s.route("/files/", MediaHandlers::file);
        s.route("/video/add", MediaHandlers::video);
        s.route("/video/update", MediaHandlers::video);
        s.route("/video/getList", r -> page(videos(r, v -> v.getIntValue("status") == 1), r));
        s.route("/mine/getVideoList", r -> r.userId == null ? needLogin(emptyPage())
                : page(videos(r, v -> r.userId.equals(v.getString("userId"))), r));
        s.route("/video/collect/mine", r -> r.userId == null ? needLogin(emptyPage())
                : page(videos(r, v -> r.store.collected(r.userId, "video", v.getString("id"))), r));
        s.route("/video/collect/add", r -> r.userId == null ? needLogin(null) : CircleHandlers.setCollect(r, "video", r.p("videoId"), true));
        s.route("/video/collect/cancel", r -> r.userId == null ? needLogin(null) : CircleHandlers.setCollect(r, "video", r.p("videoId"), false));
        s.route("/video/remove", MediaHandlers::removeVideo);
    }

    static boolean validKey(String key) throws Exception {
        int colon = key.indexOf(':');
        if (colon < 0) {
            return false;
        }
        String seconds = key.substring(0, colon);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(System.getProperty("upload.secret", "offer-upload-secret")
                .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(seconds.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString().equals(key.substring(colon + 1))
                && Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(seconds)) <= 300;
    }

    static JSONObject refused(String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", message);
        return o;
    }

    static Object upload(Req r) throws Exception {
        if (!validKey(r.p("key"))) {
            return refused("key无效");
        }
        if (r.files.isEmpty()) {
            return refused("没有文件");
        }
        List<String> urls = new ArrayList<>();
        for (Req.Part part : r.files) {
            String name = part.filename;
            String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
            name = UUID.randomUUID().toString().replace("-", "") + (ext.matches("\\.[A-Za-z0-9]{1,8}") ? ext : "");
            Files.write(r.server.uploadDir.resolve(name), part.data);
            urls.add(r.server.base + "/files/" + name);
        }
        JSONObject url = new JSONObject();
        url.put("https", urls);
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("url", url);
        return o;
    }

    static Object delete(Req r) throws Exception {
        if (!validKey(r.p("key"))) {
            return refused("key无效");
        }
        String url = r.p("url");
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (!url.startsWith(r.server.base + "/files/") || name.isEmpty()
                || !Files.deleteIfExists(r.server.uploadDir.resolve(name))) {
            return refused("文件不存在");
        }
        JSONObject o = new JSONObject();
        o.put("code", 1);
        return o;
    }

    /** /files/<name>: an upload, else a seed image from the class path, else a real 404. */
    static Object file(Req r) throws IOException {
        String name = r.path.substring("/files/".length());
        if (name.isEmpty() || name.contains("/") || name.contains("..")) {
            return new StubServer.Raw(404, "text/plain", new byte[0]);
        }
        Path path = r.server.uploadDir.resolve(name);
        byte[] data = null;
        if (Files.exists(path)) {
            data = Files.readAllBytes(path);
        } else {
            try (InputStream in = MediaHandlers.class.getResourceAsStream("/stubserver/files/" + name)) {
                data = in == null ? null : in.readAllBytes();
            }
        }
        if (data == null) {
            return new StubServer.Raw(404, "text/plain", new byte[0]);
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? "image/jpeg" : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new StubServer.Raw(200, type, data);
    }

    /** /video/add (a new video) and /video/update (videoId, its owner or an admin): both wait for review. */
    static Object video(Req r) {
        if (r.userId == null) {
            return needLogin(null);
        }
        JSONObject v;
        if (r.path.endsWith("/add")) {
            v = new JSONObject(true);
            v.put("id", r.store.newId());
            v.put("userId", r.userId);
            v.put("createTime", Store.now());
            r.store.t("videos").add(0, v);
        } else {
            v = r.store.find("videos", r.p("videoId"));
            if (v == null) {
                return env("404", "视频不存在", null);
            }
            if (!r.userId.equals(v.getString("userId")) && !r.isAdmin()) {
                return env("403", "无权操作", null);
            }
        }
        for (String k : new String[]{"videoAddress", "describe", "shareContent", "shareTitle"}) {
            v.put(k, r.p(k));
        }
        v.put("status", 0);
        return ok("提交成功，请等待管理员审核", null);
    }

    /** The videos that pass the test, newest first, each with its publisher and the caller's collect flag. */
    static List<JSONObject> videos(Req r, Predicate<JSONObject> test) {
        return r.store.t("videos").stream().filter(test).map(v -> {
            JSONObject o = new JSONObject(true);
            o.putAll(v);
            JSONObject u = r.store.user(v.getString("userId"));
            o.put("userName", u.getString("name"));
            o.put("avatarUrl", u.getString("avatarUrl"));
            o.put("collect", r.store.collected(r.userId, "video", v.getString("id")));
            return o;
        }).collect(Collectors.toList());
    }

    /** /video/remove (videoId): its owner or an admin; its collects go with it. */
    static Object removeVideo(Req r) {
        if (r.userId == null) {
            return needLogin(null);
        }
        JSONObject v = r.store.find("videos", r.p("videoId"));
        if (v == null) {
            return env("404", "视频不存在", null);
        }
        if (!r.userId.equals(v.getString("userId")) && !r.isAdmin()) {
            return env("403", "无权操作", null);
        }
        r.store.t("videos").remove(v);
        r.store.t("collects").removeIf(c -> "video".equals(c.getString("kind")) && v.getString("id").equals(c.getString("targetId")));
        return ok("删除成功", null);
    }
}
