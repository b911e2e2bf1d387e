/*
 * Maps the login response: the usual code and message envelope, and a nested object that holds the
 * two tokens.
 */
package com.tellalin.offer.entity.user;

/**
 * ================================================
 * Description：登录（密码或短信验证码），data 里是之后请求带的 token
 * ================================================
 */
public class LoginBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Token pair. A field stays null when its key is missing from the JSON.
     */
    public static class DataBean {

        /**
         * The underscore names follow the JSON keys: setAccess_token and setRefresh_token give the
         * property names access_token and refresh_token, which a setter-based parser matches.
         */
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
