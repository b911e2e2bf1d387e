/*
 * Maps the current user's details response: code and message around a single data object of
 * profile fields. String fields such as name, phone and district stay null when absent. The
 * boolean flags fall back to false, the Java default for a primitive. There are only getters and
 * setters; no field is checked or derived here.
 */
package com.tellalin.offer.entity.user;

/**
 * ================================================
 * Description：用户信息
 * ================================================
 */
public class UserDetailsBean {

    private String code;
    private String message;
    /**
     * data is null when the response has no data object. getData() returns it as is, so a reader
     * must check it before reading any profile field.
     */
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
     * Profile payload. The boolean fields use is-getters (isPublish and the like), the form that
     * bean parsers and serializers accept for a primitive boolean property.
     */
    public static class DataBean {

        private String userId;
        private String name;
        private String phone;
        private String avatarUrl;
        /**
         * role and userType are both free strings; this class defines no set of allowed values for
         * either.
         */
        private String role;
        private boolean publish;
        private String userType;
        private String companyName;
        private String district;
        /**
         * These primitives cannot show a missing key: an omitted personalizedRecommendationStatus
         * or powerfulEnterpriseApply reads the same as false.
         */
        private boolean personalizedRecommendationStatus;
        private boolean powerfulEnterpriseApply;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public boolean isPublish() {
            return publish;
        }

        public void setPublish(boolean publish) {
            this.publish = publish;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public boolean isPersonalizedRecommendationStatus() {
            return personalizedRecommendationStatus;
        }

        public void setPersonalizedRecommendationStatus(boolean personalizedRecommendationStatus) {
            this.personalizedRecommendationStatus = personalizedRecommendationStatus;
        }

        public boolean isPowerfulEnterpriseApply() {
            return powerfulEnterpriseApply;
        }

        public void setPowerfulEnterpriseApply(boolean powerfulEnterpriseApply) {
            this.powerfulEnterpriseApply = powerfulEnterpriseApply;
        }
    }
}
