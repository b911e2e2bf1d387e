package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellalin.offer.utlis.TOTP;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend stand-in's rules, over HTTP against the server started in-process on a free port. */
public class StubServerTest {
    static StubServer server;
    static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static Response call(String pathAndQuery, String token, RequestBody form) throws Exception {
        Request.Builder b = new Request.Builder().url(server.base() + pathAndQuery);
        if (token != null) {
            b.header("Authorization", "bearer" + token);
        }
        if (form != null) {
            b.post(form);
        }
        return HTTP.newCall(b.build()).execute();
    }

    static JSONObject get(String pathAndQuery, String token) throws Exception {
        try (Response res = call(pathAndQuery, token, null)) {
            assertEquals(200, res.code());
            return JSON.parseObject(res.body().string());
        }
    }

    static JSONObject post(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response res = call(path, token, form.build())) {
            return JSON.parseObject(res.body().string());
        }
    }

    static String key(long seconds) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("offer-upload-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(String.valueOf(seconds).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return seconds + ":" + hex;
    }

    @Test
    public void pagesFromZeroWithLast() throws Exception {
        JSONObject p0 = get("/price/getList?category=1&status=1&title=&size=2&page=0", null);
        assertEquals("000", p0.getString("code"));
        assertEquals(Arrays.asList("p1", "p2"), ids(p0.getJSONObject("data").getJSONArray("content")));
        assertFalse(p0.getJSONObject("data").getBooleanValue("last"));
        JSONObject p1 = get("/price/getList?category=1&status=1&title=&size=2&page=1", null).getJSONObject("data");
        assertEquals(Arrays.asList("p3"), ids(p1.getJSONArray("content")));
        assertTrue(p1.getBooleanValue("last"));
        // no page/size (card tabs): every row on one last page
        JSONObject all = get("/supply/getList?supplyType=6&status=1&userId=2", null).getJSONObject("data");
        assertEquals(Arrays.asList("s1"), ids(all.getJSONArray("content")));
        assertTrue(all.getBooleanValue("last"));
    }

    @Test
    public void filtersByTypeTitleAndDistrict() throws Exception {
        JSONArray purchases = get("/supply/getList?supplyType=4&title=&district=&category=&size=10&page=0", null)
                .getJSONObject("data").getJSONArray("content");
        assertEquals(Arrays.asList("s2"), ids(purchases));
        JSONArray byTitle = get("/supply/getList?supplyType=16&title=%E9%92%88%E5%B8%83&district=&status=1&size=10&page=0", null)
                .getJSONObject("data").getJSONArray("content");
        assertEquals(Arrays.asList("s4"), ids(byTitle));
        JSONArray cards = get("/card/getList?size=10&page=0&userType=&keyWord=&district=%E6%B1%9F%E8%8B%8F", null)
                .getJSONObject("data").getJSONArray("content");
        assertEquals(Arrays.asList("d3", "d5"), ids(cards));
    }

    @Test
    public void writesAreSeenByTheNextRead() throws Exception {
        String token = server.store().openSession("4");
        assertEquals("000", post("/supply/collect/add", token, "supplyId", "s4").getString("code"));
        assertEquals(Arrays.asList("s4"), ids(get("/supply/collect/mine?size=10&page=0&supplyType=16", token)
                .getJSONObject("data").getJSONArray("content")));
        assertTrue(get("/supply/getDetail?supplyId=s4", token).getJSONObject("data").getBooleanValue("collect"));

        JSONObject added = post("/supply/add", token, "categoryId", "62", "supplyType", "2", "title", "新发布梳理机",
                "district", "浙江省/绍兴市/柯桥区", "remark", "", "totalPrice", "", "videoUrl", "", "videoPic", "");
        assertEquals("32", added.getString("data"));
        JSONArray pending = get("/mine/getSupplyList?size=10&page=0&dealStatus=32&supplyType=6", token)
                .getJSONObject("data").getJSONArray("content");
        assertEquals("新发布梳理机", pending.getJSONObject(0).getString("title"));
        assertEquals("梳理设备", pending.getJSONObject(0).getString("categoryDesc"));

        post("/circle/comment/add", token, "circleId", "c2", "content", "还有货吗", "parentId", "0");
        JSONObject post = get("/circle/getList?page=0&size=10&title=&district=&status=1", token)
                .getJSONObject("data").getJSONArray("content").getJSONObject(1);
        assertEquals("1", post.getString("countComment"));
        assertEquals("王五", post.getJSONArray("comments").getJSONObject(0).getString("userName"));

        post("/user/personalizedRecommendationStatus", token, "status", "1");
        assertTrue(get("/user/userInfo/get", token).getJSONObject("data").getBooleanValue("personalizedRecommendationStatus"));
        assertEquals(0, get("/systemMessage/getUserReadStatus", token).getJSONObject("data").getIntValue("readStatus"));
        get("/systemMessage/getMessageList?size=10&page=0", token);
        assertEquals(1, get("/systemMessage/getUserReadStatus", token).getJSONObject("data").getIntValue("readStatus"));
    }

    @Test
    public void paywallCodesFollowTheStoredMemberships() throws Exception {
        String member = server.store().openSession("2");
        String trial = server.store().openSession("3");
        String plain = server.store().openSession("4");
        JSONObject ok = get("/price/getDetail?priceId=p1", member);
        assertEquals("000", ok.getString("code"));
        assertTrue(ok.getString("data").endsWith("/h5/price/p1.html"));
        assertEquals("801", get("/price/getDetail?priceId=p1", trial).getString("code"));
        assertEquals("000", get("/circle/getDetail?circleId=c2", trial).getString("code"));
        assertEquals("800", get("/price/getDetail?priceId=p1", plain).getString("code"));
        assertEquals("802", get("/card/getUserPhone?cardId=5&userId=4", plain).getString("code"));
        assertEquals("13800000005", get("/supply/getUserPhone?supplyId=s4&userId=4", plain).getString("data"));
        assertEquals("802", get("/supply/getUserPhone?supplyId=s4&userId=4", plain).getString("code"));
        assertEquals("700", get("/circle/getDetail?circleId=c1", "").getString("code"));

        server.store().setMembershipPaid("m4");
        assertEquals("000", get("/price/getDetail?priceId=p1", plain).getString("code"));
    }

    @Test
    public void smsCodeNeedsTheAppsOneTimeCode() throws Exception {
        JSONObject sent = post("/user/sms/getVerify", null, "phone", "13800000004", "verify", "1",
                "checkCode", TOTP.generateMyTOTP());
        assertEquals("000", sent.getString("code"));
        assertFalse(sent.getJSONObject("data").getString("ffId").isEmpty());
        JSONObject refused = post("/user/sms/getVerify", null, "phone", "13800000004", "verify", "1", "checkCode", "x");
        assertEquals("400", refused.getString("code"));
        assertFalse(refused.getString("message").isEmpty());
    }

    @Test
    public void sharingAnItemOpensItToTheSharer() throws Exception {
        String plain = server.store().openSession("5");
        assertEquals("800", get("/price/getDetail?priceId=p2", plain).getString("code"));
        assertEquals("401", post("/share/add", null, "detailsId", "p2", "moduleType", "1", "shareTarget", "微信好友")
                .getString("code"));
        assertEquals("000", post("/share/add", plain, "detailsId", "p2", "moduleType", "1", "shareTarget", "微信好友")
                .getString("code"));
        assertEquals("000", get("/price/getDetail?priceId=p2", plain).getString("code"));
        assertEquals("000", get("/price/getDetail?priceId=p2", plain).getString("code"));
        assertEquals("800", get("/price/getDetail?priceId=p3", plain).getString("code"));
    }

    @Test
    public void uploadRoundTrip() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key(System.currentTimeMillis() / 1000))
                .addFormDataPart("projectName", "offer/supply/equipment/chart")
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
        JSONObject up;
        try (Response res = call("/FileHandle/uploadImage", null, body)) {
            up = JSON.parseObject(res.body().string());
        }
        assertEquals(1, up.getIntValue("code"));
        String url = up.getJSONObject("url").getJSONArray("https").getString(0);
        assertTrue(url.startsWith(server.base() + "/files/") && url.endsWith(".png"));
        try (Response res = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(png, res.body().bytes());
        }
        assertEquals(1, post("/FileHandle/deleteFile", null, "key", key(System.currentTimeMillis() / 1000), "url", url)
                .getIntValue("code"));
        try (Response res = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(404, res.code());
        }
        long stale = System.currentTimeMillis() / 1000 - 600;
        RequestBody refused = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", key(stale))
                .addFormDataPart("file", "b.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
        try (Response res = call("/FileHandle/uploadImage", null, refused)) {
            assertEquals(0, JSON.parseObject(res.body().string()).getIntValue("code"));
        }
    }

    static List<String> ids(JSONArray rows) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            ids.add(rows.getJSONObject(i).getString("id"));
        }
        return ids;
    }
}
