package com.tellalin.offer.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 接口地址：the backend's base address plus the path. The base is a setting kept in
 * SharedPreferences, so a start or a test can point the app at another server.
 */
public class InterfaceUrl {

    private static final String DEFAULT_BASE_URL = "https://api.app.example/api";
    private static final String KEY_BASE_URL = "key_base_url";

    private static SharedPreferences sp() {
        return JGApplication.context.getSharedPreferences("InterfaceUrl", Context.MODE_PRIVATE);
    }

    public static String getInterfaceUrl(String path) {
        return sp().getString(KEY_BASE_URL, DEFAULT_BASE_URL) + path;
    }

    /**
     * A page of the backend's site (the agreements), given by its address on the default backend: at another
     * backend address it is that address's page of the same name.
     */
    public static String getPageUrl(String defaultUrl) {
        String base = sp().getString(KEY_BASE_URL, DEFAULT_BASE_URL);
        return base.equals(DEFAULT_BASE_URL) ? defaultUrl : base + defaultUrl.substring(defaultUrl.lastIndexOf('/'));
    }

    public static void setBaseUrl(String baseUrl) {
        sp().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }
}
