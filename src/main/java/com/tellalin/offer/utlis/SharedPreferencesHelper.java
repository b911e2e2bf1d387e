/*
 * Static wrapper around one private SharedPreferences file, opened once when the class loads. Most
 * save/get pairs read and write one fixed key; the banner methods take the key from the caller.
 * Writes go through apply(), so the in-memory value changes at once and reaches disk later. Each
 * getter supplies its own default when the key was never saved.
 */
package com.tellalin.offer.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellalin.offer.config.JGApplication;

/**
 * describe:本地缓存工具类
 */

public class SharedPreferencesHelper {
    /**
     * 与本地关联的名称
     */
    private static final String KEY_SPS_NAME = "SharedPreferences_name";

    /**
     * 注册id  key
     */

    private static final String KEY_REGISTRATION_ID = "key_registration_id";

    /**
     * 推荐新旧版本
     */
    private static final String KEY_OLD_AND_NEW = "key_old_and_new";

    /**
     * 权限申请
     */

    private static final String KEY_AUTHORITY = "key_authority ";

    /**
     * 展示电量权限申请
     */

    private static final String KEY_POWER_PERMISSION = "key_Power_permission";

    /**
     * 隐私协议同意码
     */

    private static final String KEY_PRIVACY_AGREEMENT_CODE = "key_privacy_Agreement_Code";


    /**
     * 上传名片地址
     */

    private static final String KEY_UPLOAD_ADDRESS = "key_upload_Address";

    /**
     * 上传项目名称
     */

    private static final String KEY_UPLOAD_PROJECT_NAME = "key_upload_Project_Name";


    /**
     * Runs during class initialisation, so JGApplication.context must already be non-null before
     * any method here is first used. Otherwise class loading fails with a NullPointerException.
     */
    private static final SharedPreferences sp = JGApplication.context.getSharedPreferences(KEY_SPS_NAME, Context.MODE_PRIVATE);

    /**
     * 保存 banner是否存在的集合
     *
     * @param key  关联的集合
     * @param list 保存的数据
     */
    public static void saveBannerView(String key, boolean list) {
        // The caller's key shares this file with the fixed keys below, so passing one of those
        // strings would overwrite that setting.
        sp.edit().putBoolean(key, list).apply();
    }

    /**
     * 获取Banner是否存在的集合
     *
     * @param key 关联的集合
     * @return 返回存的数据
     */
    public static Boolean getBannerView(String key) {
        // Returns false for a key that was never saved.
        return sp.getBoolean(key, false);
    }

    /**
     * 保存时间的集合
     *
     * @param key  关联的集合
     * @param time 保存的时间戳
     */
    public static void saveBannerViewTime(String key, Long time) {
        // The Long is unboxed for putLong, so a null time throws a NullPointerException.
        sp.edit().putLong(key, time).apply();
    }

    /**
     * 获取时间的集合
     *
     * @param key 关联的集合
     * @return 时间
     */
    public static Long getBannerViewTime(String key) {
        // A result of 0 means no time was ever stored under this key.
        return sp.getLong(key, 0L);
    }

    /**
     * 设置注册ID
     *
     * @param registrationID 注册ID
     */
    public static void saveRegistrationId(boolean registrationID) {
        // Despite the method name, this stores a boolean flag. It reads back as false until it is
        // first saved.
        sp.edit().putBoolean(KEY_REGISTRATION_ID, registrationID).apply();
    }

    /**
     * 获取注册ID
     */
    public static Boolean getRegistrationID() {
        return sp.getBoolean(KEY_REGISTRATION_ID, false);
    }

    /**
     * 设置新旧版本推荐
     */
    public static void saveOldAndNew(boolean time) {
        sp.edit().putBoolean(KEY_OLD_AND_NEW, time).apply();
    }

    /**
     * 获取新旧版本推荐，始终返回 true
     */
    public static Boolean getOldAndNew() {
        return true;
    }

    /**
     * 设置权限同意
     */
    public static void saveAuthority(boolean isAuthority) {
        // KEY_AUTHORITY ends with a space. The key must stay exactly as written, or previously
        // saved values will no longer be found.
        sp.edit().putBoolean(KEY_AUTHORITY, isAuthority).apply();
    }

    /**
     * 获取权限同意
     */
    public static Boolean getAuthority() {
        return sp.getBoolean(KEY_AUTHORITY, false);
    }

    /**
     * 设置展示电量权限
     */
    public static void savePowerPermission(boolean isPowerPermission) {
        sp.edit().putBoolean(KEY_POWER_PERMISSION, isPowerPermission).apply();
    }

    /**
     * 获取展示电量权限
     */
    public static Boolean getPowerPermission() {
        // Unlike the other flags, a missing value here reads as true.
        return sp.getBoolean(KEY_POWER_PERMISSION, true);
    }


    /**
     * 设置隐私协议码
     */
    public static void savePrivacyAgreementCode(int Code) {
        sp.edit().putInt(KEY_PRIVACY_AGREEMENT_CODE, Code).apply();
    }

    /**
     * 获取隐私协议码
     */
    public static int getPrivacyAgreementCode() {
        // Returns 0 when no agreement code was ever saved.
        return sp.getInt(KEY_PRIVACY_AGREEMENT_CODE, 0);
    }

    /**
     * 保存上传名片地址
     */
    public static void saveUploadAddress(String address) {
        sp.edit().putString(KEY_UPLOAD_ADDRESS, address).apply();
    }

    /**
     * 获取上传名片地址
     */
    public static String getUploadAddress() {
        // Returns an empty string, not null, when no address was saved; the project-name getter
        // does the same.
        return sp.getString(KEY_UPLOAD_ADDRESS, "");
    }

    /**
     * 保存上传名片 项目名称
     */
    public static void saveUploadProjectName(String projectName) {
        sp.edit().putString(KEY_UPLOAD_PROJECT_NAME, projectName).apply();
    }

    /**
     * 获取上传名片 项目名称
     */
    public static String getUploadProjectName() {
        return sp.getString(KEY_UPLOAD_PROJECT_NAME, "");
    }
}
