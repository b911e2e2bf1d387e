package com.huawei.android.hms.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034297;
        public static final int emui_color_gray_10 = 2131034298;
        public static final int emui_color_gray_7 = 2131034299;
        public static final int upsdk_color_gray_1 = 2131034858;
        public static final int upsdk_color_gray_10 = 2131034859;
        public static final int upsdk_color_gray_7 = 2131034860;

        private color() {
        }
    }

    public static final class string {
        public static final int ag_sdk_cbg_root = 2131689502;
        public static final int hms_abort = 2131689619;
        public static final int hms_abort_message = 2131689620;
        public static final int hms_bindfaildlg_message = 2131689621;
        public static final int hms_bindfaildlg_title = 2131689622;
        public static final int hms_cancel = 2131689623;
        public static final int hms_cancel_after_cancel = 2131689624;
        public static final int hms_cancel_install_message = 2131689625;
        public static final int hms_check_failure = 2131689626;
        public static final int hms_checking = 2131689627;
        public static final int hms_confirm = 2131689628;
        public static final int hms_download_failure = 2131689629;
        public static final int hms_download_no_space = 2131689630;
        public static final int hms_download_retry = 2131689631;
        public static final int hms_downloading_loading = 2131689632;
        public static final int hms_install = 2131689633;
        public static final int hms_install_after_cancel = 2131689634;
        public static final int hms_install_message = 2131689635;
        public static final int hms_is_spoof = 2131689636;
        public static final int hms_push_channel = 2131689637;
        public static final int hms_push_google = 2131689638;
        public static final int hms_push_vmall = 2131689639;
        public static final int hms_retry = 2131689640;
        public static final int hms_spoof_hints = 2131689641;
        public static final int hms_update = 2131689642;
        public static final int hms_update_continue = 2131689643;
        public static final int hms_update_message = 2131689644;
        public static final int hms_update_message_new = 2131689645;
        public static final int hms_update_nettype = 2131689646;
        public static final int hms_update_title = 2131689647;
        public static final int push_cat_body = 2131689779;
        public static final int push_cat_head = 2131689780;
        public static final int upsdk_app_download_info_new = 2131689830;
        public static final int upsdk_app_download_installing = 2131689831;
        public static final int upsdk_app_size = 2131689832;
        public static final int upsdk_app_version = 2131689833;
        public static final int upsdk_appstore_install = 2131689834;
        public static final int upsdk_cancel = 2131689835;
        public static final int upsdk_checking_update_prompt = 2131689836;
        public static final int upsdk_choice_update = 2131689837;
        public static final int upsdk_detail = 2131689838;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131689839;
        public static final int upsdk_mobile_dld_warn = 2131689840;
        public static final int upsdk_no_available_network_prompt_toast = 2131689841;
        public static final int upsdk_ota_app_name = 2131689842;
        public static final int upsdk_ota_cancel = 2131689843;
        public static final int upsdk_ota_force_cancel_new = 2131689844;
        public static final int upsdk_ota_notify_updatebtn = 2131689845;
        public static final int upsdk_ota_title = 2131689846;
        public static final int upsdk_storage_utils = 2131689847;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131689848;
        public static final int upsdk_third_app_dl_install_failed = 2131689849;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131689850;
        public static final int upsdk_update_check_no_new_version = 2131689851;

        private string() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131100673;
        public static final int upsdk_margin_m = 2131100674;
        public static final int upsdk_margin_xs = 2131100675;
        public static final int upsdk_master_body_2 = 2131100676;
        public static final int upsdk_master_subtitle = 2131100677;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427378;
        public static final int hwpush_trans_activity;
        public static final int hms_download_progress = 2131427481;
        public static final int upsdk_app_dl_progress_dialog = 2131427677;
        public static final int upsdk_ota_update_view = 2131427678;

        static {
            hwpush_trans_activity = 2131427482;
        }

        private layout() {
        }
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 2131165597;
        public static final int upsdk_cancel_normal = 2131165598;
        public static final int upsdk_cancel_pressed_bg = 2131165599;
        public static final int upsdk_third_download_bg = 2131165600;

        private drawable() {
        }
    }

    public static final class id_2 {
        public static final int action = 2131230779;
        public static final int allsize_textview = 2131230826;
        public static final int appsize_textview = 2131230836;
        public static final int cancel_bg = 2131230888;
        public static final int cancel_imageview = 2131230890;
        public static final int content_layout = 2131230934;
        public static final int content_textview = 2131230935;
        public static final int divider = 2131230984;
        public static final int download_info_progress = 2131230986;
        public static final int enable_service_text = 2131231014;
        public static final int hms_message_text = 2131231102;
        public static final int hms_progress_bar = 2131231103;
        public static final int hms_progress_text = 2131231104;
        public static final int name_layout = 2131231664;
        public static final int name_textview = 2131231665;
        public static final int scroll_layout = 2131231786;
        public static final int size_layout = 2131231820;
        public static final int third_app_dl_progress_text = 2131231906;
        public static final int third_app_dl_progressbar = 2131231907;
        public static final int third_app_warn_text = 2131231908;
        public static final int version_layout = 2131231966;
        public static final int version_textview = 2131231967;

        private id_2() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131755281;

        private style() {
        }
    }
}
