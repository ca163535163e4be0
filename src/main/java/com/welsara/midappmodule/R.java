package com.welsara.midappmodule;

public final class R {
    private R() {
    }

    public static final class anim {

        public static int loading_animation = 2130772012;
        public static int wisdow_rotate_anim = 2130772044;

        private anim() {
        }
    }

    public static final class array {

        public static int baudrate = 2130903042;
        public static int str_interf_type = 2130903043;

        private array() {
        }
    }

    public static final class drawable {

        public static int bg_status_blue = 2131230846;
        public static int bg_status_blue_20dr = 2131230847;
        public static int bg_status_default = 2131230848;
        public static int bg_status_default_20dr = 2131230849;
        public static int bg_status_green = 2131230850;
        public static int bg_status_green_20dr = 2131230851;
        public static int bg_status_orange = 2131230852;
        public static int bg_status_orange_20dr = 2131230853;
        public static int bg_status_purple = 2131230854;
        public static int bg_status_red = 2131230855;
        public static int bg_status_red_20dr = 2131230856;
        public static int custom_simple_btn_bground = 2131230869;
        public static int custom_simple_dialog_btn_press_bground = 2131230870;
        public static int custom_simple_dialog_clickselector = 2131230871;
        public static int enable_btone_bttwo_2dp = 2131230883;
        public static int enable_linetwo_t_lineone_bgpagethree_2dp = 2131230885;
        public static int ic_add_circle_fill_blue = 2131230892;
        public static int ic_add_line = 2131230893;
        public static int ic_add_line_blue = 2131230894;
        public static int ic_alert_fill = 2131230895;
        public static int ic_app_version_update = 2131230896;
        public static int ic_arrow_right_fill_blue = 2131230898;
        public static int ic_checkbox_fang_disabled = 2131230907;
        public static int ic_checkbox_fang_gou = 2131230908;
        public static int ic_checkbox_fang_no = 2131230909;
        public static int ic_delete_bin_line = 2131230919;
        public static int ic_edit_green = 2131230920;
        public static int ic_empty_status = 2131230921;
        public static int ic_file_text = 2131230924;
        public static int ic_gou_circle = 2131230926;
        public static int ic_gou_right_bottom = 2131230928;
        public static int ic_history_line = 2131230929;
        public static int ic_iid_num = 2131230930;
        public static int ic_main_bg = 2131230938;
        public static int ic_menu_add = 2131230945;
        public static int ic_menu_sub = 2131230946;
        public static int ic_person_set = 2131230954;
        public static int ic_printer_line = 2131230956;
        public static int ic_question_line = 2131230957;
        public static int ic_radio_blue = 2131230958;
        public static int ic_radio_no = 2131230959;
        public static int ic_radio_no_enable = 2131230960;
        public static int ic_scan_line = 2131230961;
        public static int ic_search_line = 2131230963;
        public static int ic_status_success = 2131230965;
        public static int ic_sub_circle_fill_red = 2131230966;
        public static int ic_sub_line = 2131230967;
        public static int ic_table = 2131230968;
        public static int ic_tag_del = 2131230969;
        public static int ic_three_dot_hor = 2131230970;
        public static int ic_three_dot_ver = 2131230971;
        public static int ic_time_fill_blue = 2131230972;
        public static int ic_time_fill_orgen = 2131230973;
        public static int ic_update_app_version_banner = 2131230974;
        public static int ic_update_app_version_df = 2131230975;
        public static int ic_warning_fill = 2131230979;
        public static int ic_warning_line = 2131230980;
        public static int ic_wrench_black = 2131230981;
        public static int ic_wrench_blue = 2131230982;
        public static int ic_x_circle = 2131230984;
        public static int icon_arrow_down_black = 2131230990;
        public static int icon_arrow_down_black2 = 2131230991;
        public static int icon_arrow_down_blue = 2131230992;
        public static int icon_delete_0 = 2131230995;
        public static int icon_deng = 2131230996;
        public static int icon_edit_blue = 2131230997;
        public static int icon_gantanhao = 2131230999;
        public static int icon_lock = 2131231004;
        public static int icon_more = 2131231006;
        public static int icon_refresh = 2131231007;
        public static int icon_sound = 2131231010;
        public static int icon_warn = 2131231011;
        public static int layer_bottom_right_line_gray2 = 2131231023;
        public static int layer_bottom_right_line_gray2_graybg = 2131231024;
        public static int layer_top_shadow = 2131231026;
        public static int layer_underline_gray2 = 2131231029;
        public static int oval_accent_blue = 2131231106;
        public static int oval_accent_red = 2131231107;
        public static int oval_basic_three = 2131231108;
        public static int oval_blue = 2131231109;
        public static int oval_tranblack = 2131231110;
        public static int pb_df_update_app_version = 2131231111;
        public static int progress_process_order_detail = 2131231118;
        public static int rectangle_34c759_2dr = 2131231181;
        public static int rectangle_60000a_2dr = 2131231182;
        public static int rectangle_accentblue_0d0d0d2dr = 2131231183;
        public static int rectangle_accentblue_25dr = 2131231184;
        public static int rectangle_accentblue_2d0d0d2dr = 2131231185;
        public static int rectangle_accentblue_4dr = 2131231187;
        public static int rectangle_accentblue_buttontwo_2dr = 2131231188;
        public static int rectangle_accentblue_ecf1fe_0d2d2d0dr_05w = 2131231189;
        public static int rectangle_accentblue_ecf1fe_2d0d0d2dr_05w = 2131231190;
        public static int rectangle_accentblue_t_2dr_05w = 2131231191;
        public static int rectangle_accentblue_t_30dr_05w = 2131231192;
        public static int rectangle_accentblue_t_4dr_05w = 2131231193;
        public static int rectangle_accentblue_w_2dp = 2131231194;
        public static int rectangle_accentblue_w_8dr = 2131231195;
        public static int rectangle_accentgoldone_accentgoldthree_2dr = 2131231196;
        public static int rectangle_accentgreen_2dr = 2131231197;
        public static int rectangle_accentorange_2dr = 2131231198;
        public static int rectangle_accentorange_t_2dr = 2131231199;
        public static int rectangle_accentprimary_4dr = 2131231201;
        public static int rectangle_accentred_2dr = 2131231204;
        public static int rectangle_adc6ff_f0f5ff_2dr = 2131231206;
        public static int rectangle_basicfour_t_25dr_05w = 2131231207;
        public static int rectangle_basicfour_t_2dr = 2131231208;
        public static int rectangle_basicfour_t_5dr_05w = 2131231209;
        public static int rectangle_basicone_25dr_05w = 2131231210;
        public static int rectangle_basicone_2dr_05w = 2131231211;
        public static int rectangle_basicone_4dr_05w = 2131231212;
        public static int rectangle_basicthree_t_0d2d2d0dr_05w = 2131231213;
        public static int rectangle_basicthree_t_25dr = 2131231214;
        public static int rectangle_basicthree_t_25dr_05d = 2131231215;
        public static int rectangle_basicthree_t_2d0d0d2dr_05w = 2131231216;
        public static int rectangle_basicthree_t_2dr = 2131231217;
        public static int rectangle_basicthree_t_4dr = 2131231218;
        public static int rectangle_basictwo_t_25dr = 2131231219;
        public static int rectangle_bgpagetwo_25dr = 2131231223;
        public static int rectangle_bgpagetwo_4dr = 2131231225;
        public static int rectangle_black_2dr = 2131231227;
        public static int rectangle_btone_25dr = 2131231228;
        public static int rectangle_btone_4dr = 2131231230;
        public static int rectangle_btone_btthree_2dr = 2131231231;
        public static int rectangle_btone_btthree_8dr = 2131231232;
        public static int rectangle_btone_t_25dr = 2131231233;
        public static int rectangle_btone_t_2dr = 2131231234;
        public static int rectangle_btthree_4dr = 2131231235;
        public static int rectangle_bttwo_25dr = 2131231236;
        public static int rectangle_bttwo_2dr = 2131231237;
        public static int rectangle_ff5f5f_2dr = 2131231239;
        public static int rectangle_ff8408_2dr = 2131231240;
        public static int rectangle_ff8408_t_2dr = 2131231241;
        public static int rectangle_ffd9c8_4dr = 2131231242;
        public static int rectangle_fff5da_2dr = 2131231243;
        public static int rectangle_lineone_bgpagerthree_2dp = 2131231244;
        public static int rectangle_lineone_t_20dr = 2131231245;
        public static int rectangle_lineone_t_4dp = 2131231247;
        public static int rectangle_linethree_t_4dp = 2131231248;
        public static int rectangle_linethree_t_4dp_05 = 2131231249;
        public static int rectangle_linetwo_2dp = 2131231250;
        public static int rectangle_linetwo_t_2dp = 2131231251;
        public static int rectangle_linetwo_t_4dp = 2131231252;
        public static int rectangle_w_0d0d10d10dr = 2131231254;
        public static int rectangle_w_0d0d4d4dr = 2131231255;
        public static int rectangle_w_12dr = 2131231256;
        public static int rectangle_w_40dr = 2131231258;
        public static int rectangle_w_4d4d0d0dr = 2131231259;
        public static int sel_checkbox_fang_gou = 2131231283;
        public static int selected_accentblue_basictwo_tv = 2131231285;
        public static int selected_accentblue_w_w_w_8dr = 2131231286;
        public static int selected_accentprimary_basicone_tv = 2131231287;
        public static int selected_accentprimary_basictwo_tv = 2131231288;
        public static int selected_basicone_basictwo_tv = 2131231289;
        public static int selected_btone_btthree_bgpagethree_2dr_bg = 2131231290;
        public static int selected_btone_btthree_lineone_t_2dr = 2131231291;
        public static int selected_btone_bttwo_25dr_bg = 2131231292;
        public static int selected_btone_bttwo_bgpagethree_8dr_bg = 2131231293;
        public static int selected_check_btone_btthree_bgpagethree_2dr_bg = 2131231294;
        public static int selected_ffd9c8_w_4dr = 2131231295;
        public static int selected_icon_arrow_down_blue_black = 2131231296;
        public static int selected_radio_blue = 2131231297;
        public static int selected_wrench = 2131231298;
        public static int selector_bg_color_1 = 2131231300;
        public static int selector_txtcolor_blue_black_select2 = 2131231306;
        public static int shape_roundconer_graybg_2px = 2131231307;
        public static int shape_roundconer_white_18dp = 2131231308;
        public static int switch_ios_thumb_20dp = 2131231309;
        public static int switch_ios_thumb_30dp = 2131231310;
        public static int switch_ios_track_off = 2131231311;
        public static int switch_ios_track_on = 2131231312;
        public static int switch_ios_track_selector = 2131231313;
        public static int vecotr_align_justify = 2131231339;
        public static int vector_close_line = 2131231340;
        public static int vector_sliders_horizontal = 2131231342;
        public static int vector_sort = 2131231343;
        public static int vector_tag = 2131231344;
        public static int vector_user = 2131231345;
        public static int web_progress_bg = 2131231346;

        private drawable() {
        }
    }

    public static final class font {

        public static int oswald_medium = 2131296256;
        public static int oswald_regular = 2131296257;

        private font() {
        }
    }

    public static final class id {

        public static int add_iv = 2131361891;
        public static int arrow_iv = 2131361914;
        public static int b_v = 2131361930;
        public static int bottom_ll = 2131361966;
        public static int bottom_v = 2131361973;
        public static int btn_add_printer = 2131361985;
        public static int btn_cancel = 2131361987;
        public static int btn_center = 2131361991;
        public static int btn_choose = 2131361995;
        public static int btn_choose_model = 2131361998;
        public static int btn_choose_paper = 2131361999;
        public static int btn_choose_sort = 2131362001;
        public static int btn_close = 2131362003;
        public static int btn_commit = 2131362004;
        public static int btn_data_show = 2131362010;
        public static int btn_del = 2131362011;
        public static int btn_discover = 2131362014;
        public static int btn_qr_set = 2131362039;
        public static int btn_reset = 2131362044;
        public static int btn_set_remark = 2131362051;
        public static int btn_setting = 2131362052;
        public static int btn_space = 2131362056;
        public static int btn_sure = 2131362060;
        public static int cancel_tv = 2131362081;
        public static int check_btn = 2131362095;
        public static int check_btn2 = 2131362096;
        public static int child_rv = 2131362105;
        public static int close_iv = 2131362117;
        public static int close_ll = 2131362118;
        public static int close_tv = 2131362119;
        public static int content_tv = 2131362138;
        public static int des = 2131362196;
        public static int dot_ll = 2131362230;
        public static int ed_input = 2131362251;
        public static int ed_input_content = 2131362252;
        public static int ed_input_num = 2131362253;
        public static int ed_order_header = 2131362258;
        public static int ed_print_name = 2131362266;
        public static int edit_et = 2131362289;
        public static int ensure_tv = 2131362304;
        public static int fl = 2131362338;
        public static int group_cells = 2131362372;
        public static int hint_click_tv = 2131362386;
        public static int hint_close_iv = 2131362387;
        public static int hint_ll = 2131362388;
        public static int hint_tv = 2131362389;
        public static int input_et = 2131362473;
        public static int input_ll = 2131362474;
        public static int item_ll = 2131362505;
        public static int iv = 2131362547;
        public static int iv_check = 2131362561;
        public static int iv_load = 2131362574;
        public static int iv_statu = 2131362582;
        public static int layout_bottom = 2131362599;
        public static int layout_cell = 2131362602;
        public static int layout_center = 2131362603;
        public static int layout_connected = 2131362610;
        public static int layout_content_cloud = 2131362613;
        public static int layout_lock = 2131362624;
        public static int layout_model = 2131362625;
        public static int layout_supper = 2131362640;
        public static int layout_tip = 2131362642;
        public static int left_button_tv = 2131362655;
        public static int left_rv = 2131362658;
        public static int level_rv = 2131362664;
        public static int line_shu = 2131362668;
        public static int line_v = 2131362670;
        public static int ll_prefix_layout = 2131362678;
        public static int load_progress = 2131362686;
        public static int name_tv = 2131362810;
        public static int number_tv = 2131362853;
        public static int one_context_tv = 2131362857;
        public static int pb = 2131362912;
        public static int pic_iv = 2131362929;
        public static int print_copies_ll = 2131362950;
        public static int print_copies_tv = 2131362951;
        public static int pv = 2131363031;
        public static int radio_double_cell = 2131363039;
        public static int radio_single = 2131363041;
        public static int radio_single_cell = 2131363042;
        public static int refreshlayout = 2131363054;
        public static int reset_tv = 2131363083;
        public static int right_button_tv = 2131363089;
        public static int right_rv = 2131363093;
        public static int rv = 2131363111;
        public static int rv_blue = 2131363112;
        public static int rv_cloud = 2131363113;
        public static int select_iv = 2131363186;
        public static int selected_tv = 2131363192;
        public static int space = 2131363244;
        public static int sub_iv = 2131363289;
        public static int tabLayout = 2131363319;
        public static int title_rl = 2131363381;
        public static int title_sub_tv = 2131363385;
        public static int title_tv = 2131363387;
        public static int title_v = 2131363388;
        public static int tv = 2131363427;
        public static int tv_connect_flag = 2131363455;
        public static int tv_content = 2131363456;
        public static int tv_content_summary = 2131363457;
        public static int tv_copies = 2131363459;
        public static int tv_data_show = 2131363465;
        public static int tv_device_name = 2131363469;
        public static int tv_dic_status = 2131363470;
        public static int tv_disconnect_flag = 2131363471;
        public static int tv_item = 2131363498;
        public static int tv_model = 2131363504;
        public static int tv_order_title = 2131363512;
        public static int tv_paper = 2131363518;
        public static int tv_paper_size = 2131363519;
        public static int tv_prefix = 2131363526;
        public static int tv_printer = 2131363532;
        public static int tv_printer_code = 2131363533;
        public static int tv_qr_set = 2131363540;
        public static int tv_remark = 2131363554;
        public static int tv_selecor_tip = 2131363556;
        public static int tv_sort = 2131363564;
        public static int tv_sub_title = 2131363569;
        public static int tv_text = 2131363577;
        public static int tv_title = 2131363580;
        public static int upload_view = 2131363627;
        public static int v = 2131363640;
        public static int viewPager = 2131363649;
        public static int webView = 2131363691;
        public static int web_head = 2131363692;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_add_cloud_printer = 2131558428;
        public static int activity_choose_printer = 2131558440;
        public static int activity_company_print_set = 2131558441;
        public static int appm_df_update_app_version = 2131558554;
        public static int bm_a_show_image_list = 2131558704;
        public static int bm_item_a_show_iamge_list = 2131558722;
        public static int footer_blue_tip = 2131558762;
        public static int fragment_blue_printer = 2131558768;
        public static int fragment_cloud_printer = 2131558769;
        public static int fragment_print_setting = 2131558770;
        public static int item_cloud_printer = 2131558778;
        public static int item_text2 = 2131558807;
        public static int midm_a_web_view = 2131558867;
        public static int midm_df_bottom_show_remark = 2131558868;
        public static int midm_df_left_right_two_level_select_bottom = 2131558869;
        public static int midm_df_left_right_two_level_select_bottom_left = 2131558870;
        public static int midm_df_left_right_two_level_select_bottom_right = 2131558871;
        public static int midm_df_login_tint = 2131558872;
        public static int midm_df_model_bottom_pic = 2131558873;
        public static int midm_df_modify_number = 2131558874;
        public static int midm_df_multi_level_select_bottom = 2131558875;
        public static int midm_df_three_level_single_select_bottom = 2131558876;
        public static int midm_df_three_level_single_select_item = 2131558877;
        public static int midm_df_three_level_single_select_title = 2131558878;
        public static int midm_df_upload_pic = 2131558879;
        public static int midm_item_df_multi_level_select_bottom = 2131558880;
        public static int midm_item_df_multi_level_select_bottom_c = 2131558881;
        public static int midm_item_popu_menu_drop_mul = 2131558884;
        public static int midm_top_model_multiple_select_pop = 2131558888;
        public static int midm_top_model_single_select_pop = 2131558889;
        public static int popu_dialog = 2131558946;
        public static int top_hint_orange = 2131558985;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131755008;
        public static int wisdom_failure = 2131755011;
        public static int wisdom_loading = 2131755012;
        public static int wisdom_succee = 2131755013;
        public static int wisdom_warning = 2131755014;

        private mipmap() {
        }
    }

    public static final class string {

        public static int bluetooth_device_list = 2131951646;
        public static int bluetooth_is_not_enabled = 2131951647;
        public static int connect = 2131951668;
        public static int connected = 2131951669;
        public static int connecting = 2131951670;
        public static int cut = 2131951671;
        public static int cutting = 2131951672;
        public static int disconnect = 2131951675;
        public static int init_port_info = 2131951683;
        public static int none_bluetooth_device_found = 2131951796;
        public static int none_paired = 2131951797;
        public static int none_usb_device = 2131951798;
        public static int port = 2131951810;
        public static int printer001 = 2131951811;
        public static int printer002 = 2131951812;
        public static int printer003 = 2131951813;
        public static int printer004 = 2131951814;
        public static int scan = 2131951891;
        public static int scaning = 2131951892;
        public static int select_bluetooth_device = 2131951909;
        public static int str_address = 2131951930;
        public static int str_amid_power = 2131951931;
        public static int str_baudrate = 2131951932;
        public static int str_bluetooth = 2131951933;
        public static int str_bluetooth_connect = 2131951934;
        public static int str_cancel = 2131951935;
        public static int str_cann_printer = 2131951936;
        public static int str_charging = 2131951937;
        public static int str_choice_printer_command = 2131951938;
        public static int str_confirm = 2131951939;
        public static int str_conn_devices = 2131951940;
        public static int str_conn_fail = 2131951941;
        public static int str_conn_receipt_and_label_continuity_print = 2131951942;
        public static int str_conn_state_connected = 2131951943;
        public static int str_conn_state_connecting = 2131951944;
        public static int str_conn_state_disconnect = 2131951945;
        public static int str_conn_successful = 2131951946;
        public static int str_connecting = 2131951947;
        public static int str_continuity_count = 2131951948;
        public static int str_continuityprinter = 2131951949;
        public static int str_cpcl_print = 2131951950;
        public static int str_cpclmode = 2131951951;
        public static int str_disconn = 2131951952;
        public static int str_disconnect = 2131951953;
        public static int str_disconnect_success = 2131951954;
        public static int str_enter_print_counts = 2131951955;
        public static int str_escmode = 2131951956;
        public static int str_high_power = 2131951957;
        public static int str_interface_undefine = 2131951958;
        public static int str_ip = 2131951959;
        public static int str_label_print = 2131951960;
        public static int str_low_power = 2131951961;
        public static int str_mode_change = 2131951962;
        public static int str_no_serialport = 2131951963;
        public static int str_please_enter_name = 2131951964;
        public static int str_please_less_9 = 2131951965;
        public static int str_port = 2131951966;
        public static int str_power_query = 2131951967;
        public static int str_print_selftest = 2131951968;
        public static int str_print_xml = 2131951969;
        public static int str_printer_conn_normal = 2131951970;
        public static int str_printer_error = 2131951971;
        public static int str_printer_open_cover = 2131951972;
        public static int str_printer_out_of_paper = 2131951973;
        public static int str_printer_printmode_cpcl = 2131951974;
        public static int str_printer_printmode_esc = 2131951975;
        public static int str_printer_printmode_tsc = 2131951976;
        public static int str_receipt_print = 2131951977;
        public static int str_select_printer_id = 2131951978;
        public static int str_serialport = 2131951979;
        public static int str_serialport_connect = 2131951980;
        public static int str_serialport_path = 2131951981;
        public static int str_state = 2131951982;
        public static int str_state_query = 2131951983;
        public static int str_stop_continuityprint = 2131951984;
        public static int str_stop_continuityprint_success = 2131951985;
        public static int str_synchronous_print = 2131951986;
        public static int str_title_newdev = 2131951987;
        public static int str_title_pairedev = 2131951988;
        public static int str_tscmode = 2131951989;
        public static int str_tv_printcount = 2131951990;
        public static int str_update_bluetooth_name = 2131951991;
        public static int str_usb = 2131951992;
        public static int str_usb_connect = 2131951993;
        public static int str_wifi = 2131951994;
        public static int str_wifi_connect = 2131951995;
        public static int str_wifi_ip = 2131951996;
        public static int str_wifi_port = 2131951997;
        public static int title_other_devices = 2131951998;
        public static int title_paired_devices = 2131951999;
        public static int usb_devices_list = 2131952010;

        private string() {
        }
    }

    public static final class style {

        public static int AlertDialogStyle = 2132017154;
        public static int alert_dialog_text_1 = 2132018405;
        public static int alert_dialog_text_2 = 2132018406;
        public static int settingNameStyle = 2132018412;
        public static int time_dialog = 2132018413;
        public static int txt_wrap_13_gray = 2132018414;
        public static int txt_wrap_14_black = 2132018415;

        private style() {
        }
    }
}
