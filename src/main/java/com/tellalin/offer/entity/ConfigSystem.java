/*
 * Carries the app-wide settings reply: a code and a message around a DataBean of switches, phone
 * numbers, picture addresses, share texts and start-up advertisement timings. JGApplication starts
 * from a config whose DataBean is new and untouched. Until the backend's config is set, every
 * boolean therefore reads false, every int reads 0 and every String reads null, and readers must
 * cope with those defaults. JGApplication.setConfigSystem replaces the whole object, so anyone
 * holding an older reference keeps the old values.
 */
package com.tellalin.offer.entity;

/**
 * ================================================
 * Description：系统配置
 * ================================================
 */
public class ConfigSystem {

    private String code;
    private String message;
    /**
     * Non-null in the application's starting config; setData accepts null, so a config set later
     * holds whatever its reply carried.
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
     * A plain mutable holder with no validation: setters store negative numbers and null strings
     * exactly as given.
     */
    public static class DataBean {

        /**
         * No unit or range is enforced for this int or for the two timing ints at the end; each is
         * stored exactly as set.
         */
        private int adBlockDays;
        private boolean adBlockSwitch;
        private boolean futuresModule;
        private boolean videoModule;
        /**
         * The phone and picture fields come in name-matched pairs, each an independent String, and
         * either one of a pair may be null while the other is set.
         */
        private String customerServicePhone;
        private String customerServicePic;
        private String sameDevelopPhone;
        private String sameDevelopPic;
        private String joinUsPhone;
        private String joinUsPic;
        private String shareTitle;
        private String shareDesc;
        private int startupAdvertisementSwitchingTime;
        private int startupAdvertisingDuration;

        public int getAdBlockDays() {
            return adBlockDays;
        }

        public void setAdBlockDays(int adBlockDays) {
            this.adBlockDays = adBlockDays;
        }

        public boolean getAdBlockSwitch() {
            return adBlockSwitch;
        }

        public void setAdBlockSwitch(boolean adBlockSwitch) {
            this.adBlockSwitch = adBlockSwitch;
        }

        public boolean getFuturesModule() {
            return futuresModule;
        }

        public void setFuturesModule(boolean futuresModule) {
            this.futuresModule = futuresModule;
        }

        public boolean getVideoModule() {
            return videoModule;
        }

        public void setVideoModule(boolean videoModule) {
            this.videoModule = videoModule;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public String getCustomerServicePic() {
            return customerServicePic;
        }

        public void setCustomerServicePic(String customerServicePic) {
            this.customerServicePic = customerServicePic;
        }

        public String getSameDevelopPhone() {
            return sameDevelopPhone;
        }

        public void setSameDevelopPhone(String sameDevelopPhone) {
            this.sameDevelopPhone = sameDevelopPhone;
        }

        public String getSameDevelopPic() {
            return sameDevelopPic;
        }

        public void setSameDevelopPic(String sameDevelopPic) {
            this.sameDevelopPic = sameDevelopPic;
        }

        public String getJoinUsPhone() {
            return joinUsPhone;
        }

        public void setJoinUsPhone(String joinUsPhone) {
            this.joinUsPhone = joinUsPhone;
        }

        public String getJoinUsPic() {
            return joinUsPic;
        }

        public void setJoinUsPic(String joinUsPic) {
            this.joinUsPic = joinUsPic;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public int getStartupAdvertisementSwitchingTime() {
            return startupAdvertisementSwitchingTime;
        }

        public void setStartupAdvertisementSwitchingTime(int startupAdvertisementSwitchingTime) {
            this.startupAdvertisementSwitchingTime = startupAdvertisementSwitchingTime;
        }

        public int getStartupAdvertisingDuration() {
            return startupAdvertisingDuration;
        }

        public void setStartupAdvertisingDuration(int startupAdvertisingDuration) {
            this.startupAdvertisingDuration = startupAdvertisingDuration;
        }
    }
}
