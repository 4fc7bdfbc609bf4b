package com.taobao.cun.bundle.bizsecurity;

public final class R {

    public static final class string {
        public static final int app_name = 2131232013;
        public static final int rp_sdk_version = 2131233100;

        public static final int dlg_msg_wait = 2131231201;
        public static final int error_41X_limit = 2131232509;
        public static final int error_common = 2131232510;
        public static final int error_data = 2131232511;
        public static final int error_no_network = 2131232513;
        public static final int error_session = 2131232514;

        public static final int security_request_rp_token;
        public static final int security_server_error = 2131233130;

        public static final int title_rp_preview_photo = 2131233315;
        public static final int ensure = 2131231218;
        public static final int cancel = 2131231167;

        // 人脸识别相关
        public static final int face_liveness_nav_title = 2131232582;
        public static final int face_liveness_nav_button_text = 2131232579;
        public static final int face_liveness_nav_hint_text = 2131232580;
        public static final int face_liveness_nav_tip_text = 2131232581;
        public static final int face_nav_btn_video = 2131232583;

        public static final int face_detect_toast_too_close = 2131232572;
        public static final int face_detect_toast_too_far = 2131232574;
        public static final int face_detect_toast_too_shake = 2131232575;
        public static final int face_detect_toast_no_dectect_action = 2131232569;
        public static final int face_detect_toast_not_in_screen = 2131232570;
        public static final int face_detect_toast_pitch_angle_not_suitable = 2131232571;
        public static final int face_detect_toast_too_dark = 2131232573;

        public static final int face_detect_action_turn_left = 2131232525;
        public static final int face_detect_action_turn_right = 2131232526;
        public static final int face_detect_action_raise_head = 2131232524;
        public static final int face_detect_action_pitch_down_head = 2131232523;
        public static final int face_detect_action_blink = 2131232518;
        public static final int face_detect_action_mirror = 2131232520;
        public static final int face_detect_action_mounth = 2131232521;
        public static final int face_detect_action_face_in_screen = 2131232519;
        public static final int face_detect_action_movein_circle = 2131232522;
        public static final int face_detect_action_turn_right_or_left = 2131232527;

        public static final int face_detect_dialog_btn_retry = 2131232556;
        public static final int face_detect_dialog_btn_cancel = 2131232554;
        public static final int face_detect_dialog_btn_ok = 2131232555;
        public static final int face_detect_dialog_btn_sure = 2131232558;
        public static final int face_detect_dialog_btn_reupload = 2131232557;

        public static final int face_detect_dialog_interrupt_error = 2131232559;
        public static final int face_detect_dialog_timeout_error = 2131232562;
        public static final int face_detect_dialog_network_error = 2131232560;
        public static final int face_detect_dialog_too_much_error = 2131232563;
        public static final int face_detect_dialog_quality_not_enough_error = 2131232561;
        public static final int face_detect_dialog_algorithm_init_error = 2131232553;
        public static final int face_detect_error_upload_retry_text = 2131232564;

        public static final int face_detect_auth_pass = 2131232539;
    	public static final int face_detect_auth_begin_title = 2131232538;
    	public static final int face_detect_auth_begin_text = 2131232537;
    	public static final int face_detect_auth_begin_ok = 2131232536;
    	public static final int face_detect_auth_begin_cancel = 2131232535;

        public static final int face_detect_camera_no_permission_title = 2131232545;
        public static final int face_detect_camera_no_permission_text = 2131232544;

        public static final int face_detect_camera_configuration_nofront_title = 2131232543;
        public static final int face_detect_camera_configuration_nofront_text = 2131232542;

        public static final int face_detect_camera_unconnect_title = 2131232550;
        public static final int face_detect_camera_unconnect_text = 2131232549;
        public static final int face_detect_camera_unconnect_ok_text = 2131232548;
        public static final int face_detect_camera_unconnect_cancle_text = 2131232547;

        public static final int face_detect_alert_dialog_msg_right_pose = 2131232533;
        public static final int face_detect_alert_dialog_msg_exit_text = 2131232529;
        public static final int face_detect_alert_dialog_msg_cancle_text = 2131232528;
        public static final int face_detect_alert_dialog_msg_ok_text = 2131232532;
        public static final int face_detect_alert_dialog_msg_timeout = 2131232534;
        public static final int face_detect_alert_dialog_msg_light_enough = 2131232530;
        public static final int face_detect_alert_dialog_msg_not_too_fast = 2131232531;

        public static final int face_detect_camera_open_permission_text = 2131232546;

        public static final int face_detect_identify = 2131232565;
        public static final int face_detect_mine = 2131232566;
        public static final int face_detect_sample = 2131232568;

        public static final int face_detect_btn_text = 2131232540;

        public static final int face_detect_upload_process_text = 2131232577;

        public static final int face_detect_circle_process_dialog_upload = 2131232552;
        public static final int face_detect_circle_process_dialog_success = 2131232551;

        public static final int face_detect_top_back_text = 2131232576;

        public static final int face_detect_windows_close = 2131232578;

        public static final int face_detect_camera_configuration_cpu_low_title = 2131232541;

        public static final int face_detect_retry_overtop_text = 2131232567;

        // 电子护照
        public static final int passport_tips_title = 2131232914;
        public static final int passport_tips_hint = 2131232913;
        public static final int hk_id_tips_title = 2131232660;
        public static final int hk_id_tips_hint = 2131232659;
        // 台湾身份证
        public static final int taiwan_id_tips_title = 2131233231;
        public static final int taiwan_id_tips_hint = 2131233230;
        // 身份证
        public static final int identity_front_title = 2131232672;
        public static final int identity_back_title = 2131232671;
        public static final int identity_hint = 2131232673;
        //RP
        public static final int title_rp_h5 = 2131233314;
        //上半身
        public static final int upper_body_tips_title = 2131233792;
        public static final int upper_body_tips_hint = 2131233791;
        public static final int gesture_tips_title=2131232638;
        public static final int gesture_tips_hint=2131232637;

        // 手势密码相关
        public static final int open_gesture = 2131232872;
        public static final int close_gesture = 2131232173;
        public static final int switch_gesture_hint = 2131233227;
        public static final int switch_gesture = 2131233226;
        public static final int load_gesture_img_faild = 2131232728;

        public static final int unit_byte = 2131233756;
        public static final int unit_kilo_byte = 2131233758;
        public static final int unit_mega_byte = 2131233759;
        public static final int unit_gibi_byte = 2131233757;

        static {
            security_request_rp_token = 2131233129;
        }
    }

}
