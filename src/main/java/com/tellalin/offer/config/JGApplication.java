package com.tellalin.offer.config;

import android.content.Context;

import com.alibaba.sdk.android.push.PushServiceFactory;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.offer.entity.ConfigSystem;
import com.tellalin.offer.entity.MemberShowBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: the login state, the configs the screens read, and the SDK set-up after consent.
 */
public class JGApplication extends BaseApplication {

    public static Context context;
    public static IWXAPI WX_API;
    // 短信验证码的流水时间，下次获取时带回
    public static String timeId;
    // 验证码倒计时剩余毫秒，60000 表示没有进行中的倒计时
    public static long millisUntilFinished = 60000;
    // 图片选择中“添加”一项的位置标识
    public static final int IMAGE_ITEM_ADD = -1;

    private static JGApplication instance;
    private static String access_token;
    private static String refresh_token;
    private static UserDetailsBean userTypeBean;
    private static MemberShowBean memberShowBean;
    private static String memberSupplyDemand;
    // The launcher loads the config from the backend; until then the screens read an empty one.
    private static ConfigSystem configSystem = emptyConfigSystem();

    public static JGApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // The token is kept across restarts.
        access_token = SPUtils.get(this, "access_token", "");
        // init() is not called here: after consent MainActivity.initView() calls it on every launch.
    }

    /**
     * 同意协议后初始化微信和推送
     */
    public void init() {
        WX_API = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        WX_API.registerApp("YOUR_WX_APP_ID");
        PushServiceFactory.init(this);
    }

    public static String getAccess_token() {
        return access_token;
    }

    public static void setAccess_token(String token) {
        access_token = token;
        SPUtils.put(context, "access_token", token);
    }

    public static String getRefresh_token() {
        return refresh_token;
    }

    public static void setRefresh_token(String token) {
        refresh_token = token;
    }

    public static UserDetailsBean getUserTypeBean() {
        return userTypeBean;
    }

    public static void setUserTypeBean(UserDetailsBean bean) {
        userTypeBean = bean;
    }

    public static MemberShowBean getMemberShowBean() {
        return memberShowBean;
    }

    public static void setMemberShowBean(MemberShowBean bean) {
        memberShowBean = bean;
    }

    public static String getMemberSupplyDemand() {
        return memberSupplyDemand;
    }

    public static void setMemberSupplyDemand(String supplyDemand) {
        memberSupplyDemand = supplyDemand;
    }

    public static ConfigSystem getConfigSystem() {
        return configSystem;
    }

    public static void setConfigSystem(ConfigSystem config) {
        configSystem = config;
    }

    private static ConfigSystem emptyConfigSystem() {
        ConfigSystem config = new ConfigSystem();
        config.setData(new ConfigSystem.DataBean());
        return config;
    }

    /**
     * The original played videos through a caching proxy; no served package does that here, so the
     * player streams the URL directly.
     */
    public static VideoProxy getProxy(Context context) {
        return new VideoProxy();
    }

    public static class VideoProxy {
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
