package com.welsara.basemodule;

public final class R {

    public static final class anim {
        public static int alph_in = 2130771980;
        public static int alph_out = 2130771981;
        public static int anim_from_bottom = 2130771982;
        public static int anim_from_right = 2130771983;
        public static int anim_to_bottom = 2130771984;
        public static int anim_to_left = 2130771985;
        public static int bottom_top_250_in = 2130771986;
        public static int bottom_top_250_out = 2130771987;
        public static int end_start_250_in = 2130772004;
        public static int end_start_250_out = 2130772005;
        public static int loading_animation = 2130772012;
        public static int zoom_enter = 2130772045;
        public static int zoom_exit = 2130772046;

        private anim() {
        }
    }

    public static final class array {
        public static int WheelArrayDefault = 2130903040;
        public static int WheelArrayWeek = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static int accent_blue = 2131099673;
        public static int accent_gold_one = 2131099674;
        public static int accent_gold_three = 2131099675;
        public static int accent_green = 2131099676;
        public static int accent_orange = 2131099679;
        public static int accent_primary = 2131099680;
        public static int accent_purple = 2131099681;
        public static int accent_red = 2131099682;
        public static int basic_four = 2131099689;
        public static int basic_one = 2131099690;
        public static int basic_three = 2131099691;
        public static int basic_two = 2131099692;
        public static int bg_biometric_prompt_dialog = 2131099693;
        public static int bg_page_four = 2131099694;
        public static int bg_page_one = 2131099695;
        public static int bg_page_three = 2131099696;
        public static int bg_page_two = 2131099697;
        public static int black = 2131099698;
        public static int button_one = 2131099707;
        public static int button_three = 2131099708;
        public static int button_two = 2131099709;
        public static int line_one = 2131099766;
        public static int line_three = 2131099767;
        public static int line_two = 2131099768;
        public static int orange = 2131100597;
        public static int white = 2131100713;

        private color() {
        }
    }

    private R() {
    }

    public static final class attr {
        public static int bgColor = 2130968696;
        public static int bl_arrow_height = 2130968697;
        public static int bl_arrow_location_distance = 2130968698;
        public static int bl_arrow_location_weight = 2130968699;
        public static int bl_arrow_orientation = 2130968700;
        public static int bl_arrow_width = 2130968701;
        public static int bl_bg_color = 2130968702;
        public static int bl_border_color = 2130968703;
        public static int bl_border_size = 2130968704;
        public static int bl_border_style = 2130968705;
        public static int bl_bottom_left_radius = 2130968706;
        public static int bl_bottom_right_radius = 2130968707;
        public static int bl_radius = 2130968708;
        public static int bl_top_left_radius = 2130968709;
        public static int bl_top_right_radius = 2130968710;
        public static int columnCount = 2130968910;
        public static int dashGap = 2130968992;
        public static int dashLength = 2130968993;
        public static int dashThickness = 2130968994;
        public static int divider_line_color = 2130969022;
        public static int divider_orientation = 2130969023;
        public static int doubleClickControl = 2130969026;
        public static int end_ic = 2130969066;
        public static int end_ic_height = 2130969067;
        public static int end_ic_width = 2130969068;
        public static int extendThreshold = 2130969108;
        public static int fillColor = 2130969132;
        public static int foldThreshold = 2130969176;
        public static int heightWeight = 2130969215;
        public static int hint = 2130969225;
        public static int horizontalSpacingWeight = 2130969238;
        public static int isAllHeightMode = 2130969272;
        public static int isHeightMode = 2130969273;
        public static int isOpen = 2130969278;
        public static int itemRatio = 2130969294;
        public static int itemSpacing = 2130969303;
        public static int itemWeight = 2130969312;
        public static int leftBottomRadius = 2130969412;
        public static int leftTopRadius = 2130969414;
        public static int lineSpacing = 2130969420;
        public static int maxUploadPicCount = 2130969512;
        public static int maxUploadPicSpaceCount = 2130969513;
        public static int maxUploadPicType = 2130969514;
        public static int needFixItemPosition = 2130969599;
        public static int needHideLeft = 2130969600;
        public static int needShadow = 2130969601;
        public static int needVibrate = 2130969602;
        public static int normalColor = 2130969606;
        public static int ns_maxHeight = 2130969607;
        public static int ns_maxRatio = 2130969608;
        public static int paddingBackground = 2130969622;
        public static int paddingBottomBackground = 2130969623;
        public static int paddingBottomWeight = 2130969626;
        public static int paddingLeftBackground = 2130969628;
        public static int paddingLeftWeight = 2130969630;
        public static int paddingRightBackground = 2130969631;
        public static int paddingRightWeight = 2130969633;
        public static int paddingTopBackground = 2130969636;
        public static int paddingTopWeight = 2130969639;
        public static int paddingWeight = 2130969640;
        public static int radius = 2130969685;
        public static int rightBottomRadius = 2130969701;
        public static int rightTopRadius = 2130969703;
        public static int rowCount = 2130969708;
        public static int rv_maxHeight = 2130969709;
        public static int rv_maxRatio = 2130969710;
        public static int selectColor = 2130969742;
        public static int shape = 2130969748;
        public static int strokeColor = 2130969894;
        public static int strokeWidth = 2130969895;
        public static int textSizeWeight = 2130970027;
        public static int textStyle = 2130970029;
        public static int themeColor = 2130970035;
        public static int title = 2130970066;
        public static int type = 2130970165;
        public static int value = 2130970186;
        public static int verticalSpacingWeight = 2130970190;
        public static int wheel_atmospheric = 2130970251;
        public static int wheel_curtain = 2130970252;
        public static int wheel_curtain_color = 2130970253;
        public static int wheel_curved = 2130970254;
        public static int wheel_cyclic = 2130970255;
        public static int wheel_data = 2130970256;
        public static int wheel_font_path = 2130970257;
        public static int wheel_indicator = 2130970258;
        public static int wheel_indicator_color = 2130970259;
        public static int wheel_indicator_size = 2130970260;
        public static int wheel_item_align = 2130970261;
        public static int wheel_item_space = 2130970262;
        public static int wheel_item_text_color = 2130970263;
        public static int wheel_item_text_size = 2130970264;
        public static int wheel_maximum_width_text = 2130970265;
        public static int wheel_maximum_width_text_position = 2130970266;
        public static int wheel_same_width = 2130970267;
        public static int wheel_selected_item_position = 2130970268;
        public static int wheel_selected_item_text_color = 2130970269;
        public static int wheel_visible_item_count = 2130970270;
        public static int widthWeight = 2130970272;

        private attr() {
        }
    }

    public static final class dimen {
        public static int WheelIndicatorSize = 2131165184;
        public static int WheelItemSpace = 2131165185;
        public static int WheelItemTextSize = 2131165186;
        public static int WheelMargins = 2131165187;
        public static int activity_horizontal_margin = 2131165269;
        public static int activity_vertical_margin = 2131165270;
        public static int dp_1 = 2131165337;
        public static int dp_10 = 2131165338;
        public static int dp_100 = 2131165339;
        public static int dp_11 = 2131165340;
        public static int dp_12 = 2131165341;
        public static int dp_14 = 2131165342;
        public static int dp_15 = 2131165343;
        public static int dp_16 = 2131165344;
        public static int dp_17 = 2131165345;
        public static int dp_18 = 2131165346;
        public static int dp_19 = 2131165347;
        public static int dp_2 = 2131165348;
        public static int dp_20 = 2131165349;
        public static int dp_22 = 2131165350;
        public static int dp_23 = 2131165351;
        public static int dp_24 = 2131165352;
        public static int dp_25 = 2131165353;
        public static int dp_26 = 2131165354;
        public static int dp_28 = 2131165355;
        public static int dp_3 = 2131165356;
        public static int dp_30 = 2131165357;
        public static int dp_31 = 2131165358;
        public static int dp_34 = 2131165359;
        public static int dp_35 = 2131165360;
        public static int dp_4 = 2131165361;
        public static int dp_40 = 2131165362;
        public static int dp_44 = 2131165363;
        public static int dp_45 = 2131165364;
        public static int dp_47 = 2131165365;
        public static int dp_48 = 2131165366;
        public static int dp_5 = 2131165367;
        public static int dp_50 = 2131165368;
        public static int dp_6 = 2131165369;
        public static int dp_7 = 2131165370;
        public static int dp_72 = 2131165371;
        public static int dp_75 = 2131165372;
        public static int dp_8 = 2131165373;
        public static int dp_9 = 2131165374;
        public static int dp_half = 2131165375;
        public static int line_height_4 = 2131165389;
        public static int text_size_10 = 2131166258;
        public static int text_size_11 = 2131166259;
        public static int text_size_12 = 2131166260;
        public static int text_size_15 = 2131166261;
        public static int text_size_16 = 2131166262;
        public static int text_size_17 = 2131166263;
        public static int text_size_18 = 2131166264;
        public static int text_size_19 = 2131166265;
        public static int text_size_20 = 2131166266;
        public static int text_size_21 = 2131166267;
        public static int text_size_22 = 2131166268;
        public static int text_size_23 = 2131166269;
        public static int text_size_24 = 2131166270;
        public static int text_size_6 = 2131166271;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_toleft = 2131230839;
        public static int checkbox_bg = 2131230868;
        public static int debug_float_content_bg = 2131230872;
        public static int default_logo = 2131230873;
        public static int dilog_icon_careful = 2131230879;
        public static int dilog_icon_danger = 2131230880;
        public static int dilog_icon_info = 2131230881;
        public static int dilog_icon_succes = 2131230882;
        public static int ic_arrow_right_line_gray = 2131230899;
        public static int ic_checkbox_circle_line_white = 2131230906;
        public static int ic_checkbox_gou_blue = 2131230910;
        public static int ic_checkbox_gou_green = 2131230911;
        public static int ic_checkbox_gou_no = 2131230912;
        public static int ic_checkbox_gou_no_enable = 2131230913;
        public static int ic_close_circle = 2131230916;
        public static int ic_close_circle_line_white = 2131230917;
        public static int ic_dd_login = 2131230918;
        public static int ic_fingerprint = 2131230925;
        public static int ic_gou_line_blue = 2131230927;
        public static int ic_jump = 2131230931;
        public static int ic_launcher_background = 2131230934;
        public static int ic_sort_triangle_style_up = 2131230964;
        public static int ic_upload_pic_view = 2131230976;
        public static int ic_upload_pic_view_del = 2131230977;
        public static int ic_warn = 2131230978;
        public static int ic_wx_login = 2131230983;
        public static int ico_del = 2131230985;
        public static int ico_status_cancel = 2131230986;
        public static int ico_statusok = 2131230987;
        public static int icon_add = 2131230988;
        public static int icon_arrow_down = 2131230989;
        public static int icon_arrow_down_black = 2131230990;
        public static int icon_calendar = 2131230993;
        public static int icon_gantanhao_green = 2131231000;
        public static int icon_key = 2131231002;
        public static int icon_long_arrow_down = 2131231005;
        public static int icon_setting = 2131231008;
        public static int icon_sku_scan_big = 2131231009;
        public static int icon_wenhao = 2131231012;
        public static int l_1 = 2131231022;
        public static int layer_top_right_grayline = 2131231025;
        public static int layer_underline_gray = 2131231028;
        public static int little_monk = 2131231032;
        public static int rectangle_accentblue_2dr = 2131231186;
        public static int rectangle_accentprimary_25dr = 2131231200;
        public static int rectangle_accentprimary_t_25dr = 2131231202;
        public static int rectangle_accentred_25dr = 2131231203;
        public static int rectangle_accentred_t_25dr = 2131231205;
        public static int rectangle_bgpagethree_2dr = 2131231220;
        public static int rectangle_bgpagethree_4dr = 2131231221;
        public static int rectangle_bgpagethree_8dr = 2131231222;
        public static int rectangle_bgpagetwo_2dr = 2131231224;
        public static int rectangle_black75_8dr = 2131231226;
        public static int rectangle_btone_2dr = 2131231229;
        public static int rectangle_d926262a2e_4dr = 2131231238;
        public static int rectangle_lineone_t_2dp = 2131231246;
        public static int rectangle_w50_8dr = 2131231253;
        public static int rectangle_w_2dr = 2131231257;
        public static int rectangle_w_4dr = 2131231260;
        public static int rectangle_w_8dr = 2131231261;
        public static int search_icon_gray = 2131231282;
        public static int selected_accentblue_basicone_tv = 2131231284;
        public static int selector_checkbox_blue = 2131231302;
        public static int selector_checkbox_green = 2131231303;
        public static int selector_gou_line_blue = 2131231305;
        public static int selector_txtcolor_blue_black_select2 = 2131231306;
        public static int text_cursor = 2131231315;
        public static int vector_close_line = 2131231340;
        public static int vector_search_line = 2131231341;

        private drawable() {
        }
    }

    public static final class id {
        public static int ADD = 2131361792;
        public static int BOTTOM = 2131361796;
        public static int CHOOSE = 2131361803;
        public static int INPUT = 2131361808;
        public static int LEFT = 2131361810;
        public static int RIGHT = 2131361816;
        public static int SHOW = 2131361819;
        public static int TOP = 2131361825;
        public static int add_iv = 2131361891;
        public static int advanced_edition_tv = 2131361897;
        public static int app_info_tv = 2131361909;
        public static int areapicker = 2131361913;
        public static int b_v = 2131361930;
        public static int bind_warehouse_line = 2131361957;
        public static int bind_warehouse_tv = 2131361958;
        public static int bold = 2131361960;
        public static int btn_cancel = 2131361987;
        public static int btn_close = 2131362003;
        public static int btn_commit = 2131362004;
        public static int btn_next = 2131362031;
        public static int btn_one = 2131362033;
        public static int btn_pay = 2131362036;
        public static int btn_reset = 2131362044;
        public static int btn_two = 2131362063;
        public static int cancel_btn = 2131362078;
        public static int cancel_tv = 2131362081;
        public static int center = 2131362085;
        public static int circle = 2131362107;
        public static int close_iv = 2131362117;
        public static int close_tv = 2131362119;
        public static int close_v = 2131362120;
        public static int content_group = 2131362136;
        public static int content_ll = 2131362137;
        public static int content_tv = 2131362138;
        public static int dashed = 2131362169;
        public static int date_picker = 2131362176;
        public static int del_iv = 2131362188;
        public static int des_tv = 2131362198;
        public static int device_tv = 2131362210;
        public static int dialog_icon_img = 2131362212;
        public static int dialog_mesage_txt = 2131362213;
        public static int dialog_view = 2131362220;
        public static int ed_input = 2131362251;
        public static int ensure_tv = 2131362304;
        public static int et = 2131362310;
        public static int etil = 2131362311;
        public static int float_btn = 2131362345;
        public static int float_id = 2131362346;
        public static int hint_tv = 2131362389;
        public static int horizontal = 2131362398;
        public static int icon_scan = 2131362406;
        public static int img = 2131362433;
        public static int input_et = 2131362473;
        public static int iv = 2131362547;
        public static int ivFlashlight = 2131362550;
        public static int iv_bottom_tip = 2131362560;
        public static int iv_check = 2131362561;
        public static int layout_bottom_tip = 2131362600;
        public static int layout_choose = 2131362605;
        public static int layout_content = 2131362611;
        public static int layout_date = 2131362614;
        public static int layout_top = 2131362644;
        public static int layout_year = 2131362652;
        public static int left = 2131362653;
        public static int left_button_tv = 2131362655;
        public static int left_layout = 2131362657;
        public static int left_tv = 2131362660;
        public static int line = 2131362665;
        public static int line_title = 2131362669;
        public static int ll = 2131362675;
        public static int lock_iv = 2131362690;
        public static int login_type_tv = 2131362692;
        public static int mIv = 2131362720;
        public static int mTv = 2131362721;
        public static int main_layout = 2131362724;
        public static int medium = 2131362762;
        public static int monk_relative_root = 2131362769;
        public static int name_tv = 2131362810;
        public static int normal = 2131362839;
        public static int one_context_tv = 2131362857;
        public static int pack_activated_tv = 2131362899;
        public static int permission_des_tv = 2131362922;
        public static int permission_title_tv = 2131362924;
        public static int picker = 2131362933;
        public static int previewView = 2131362945;
        public static int radio_check = 2131363038;
        public static int rect = 2131363049;
        public static int recyclerView = 2131363052;
        public static int right = 2131363087;
        public static int right_button_tv = 2131363089;
        public static int right_tv = 2131363096;
        public static int rl = 2131363097;
        public static int root_view = 2131363102;
        public static int row_index_key = 2131363108;
        public static int rv = 2131363111;
        public static int scan_gun_et = 2131363134;
        public static int scan_tttt_v = 2131363141;
        public static int search_cancel_tv = 2131363164;
        public static int search_et = 2131363169;
        public static int search_iv = 2131363173;
        public static int search_ll = 2131363174;
        public static int server_host_tv = 2131363195;
        public static int session_tv = 2131363197;
        public static int setting_debug_window = 2131363200;
        public static int show_camera = 2131363209;
        public static int show_iv = 2131363210;
        public static int show_rl = 2131363212;
        public static int state_tv = 2131363275;
        public static int stl = 2131363283;
        public static int swipeHorizontalDingWrapperView = 2131363302;
        public static int swipeHorizontalShadowView = 2131363303;
        public static int swipeHorizontalView = 2131363304;
        public static int tabLayout = 2131363319;
        public static int title_rl = 2131363381;
        public static int title_tv = 2131363387;
        public static int tool_bar_container = 2131363392;
        public static int top_back_btn = 2131363397;
        public static int top_iv = 2131363402;
        public static int top_title = 2131363405;
        public static int tv = 2131363427;
        public static int tv_args = 2131363442;
        public static int tv_bottom_tip = 2131363447;
        public static int tv_choose = 2131363450;
        public static int tv_content = 2131363456;
        public static int tv_debug = 2131363468;
        public static int tv_header = 2131363488;
        public static int tv_item = 2131363498;
        public static int tv_push = 2131363539;
        public static int tv_title = 2131363580;
        public static int two_context_tv = 2131363603;
        public static int use_password_btn = 2131363629;
        public static int v = 2131363640;
        public static int v_arrow_bottom = 2131363641;
        public static int v_arrow_top = 2131363642;
        public static int vertical = 2131363644;
        public static int viewPager = 2131363649;
        public static int view_0 = 2131363650;
        public static int view_1 = 2131363651;
        public static int view_10 = 2131363652;
        public static int view_11 = 2131363653;
        public static int view_2 = 2131363654;
        public static int view_3 = 2131363655;
        public static int view_4 = 2131363656;
        public static int view_5 = 2131363657;
        public static int view_6 = 2131363658;
        public static int view_7 = 2131363659;
        public static int view_8 = 2131363660;
        public static int view_9 = 2131363661;
        public static int viewfinderView = 2131363680;
        public static int vp = 2131363683;
        public static int wheel_date_picker_day = 2131363694;
        public static int wheel_date_picker_day_tv = 2131363695;
        public static int wheel_date_picker_hour = 2131363696;
        public static int wheel_date_picker_hour_tv = 2131363697;
        public static int wheel_date_picker_min = 2131363698;
        public static int wheel_date_picker_min_tv = 2131363699;
        public static int wheel_date_picker_month = 2131363700;
        public static int wheel_date_picker_month_tv = 2131363701;
        public static int wheel_date_picker_sec = 2131363702;
        public static int wheel_date_picker_sec_tv = 2131363703;
        public static int wheel_date_picker_year = 2131363704;
        public static int wheel_date_picker_year_tv = 2131363705;
        public static int wifi_tv = 2131363706;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_httppack_layout = 2131558444;
        public static int appm_activity_scan_work_reporting = 2131558499;
        public static int bm_bubble_item_pop = 2131558705;
        public static int bm_bubble_item_pop_p = 2131558706;
        public static int bm_bubble_option_hint = 2131558707;
        public static int bm_bubble_right_pop = 2131558708;
        public static int bm_df_bottom_remark = 2131558709;
        public static int bm_df_input_int_text = 2131558710;
        public static int bm_df_input_number = 2131558711;
        public static int bm_df_input_text = 2131558712;
        public static int bm_df_ios_style_hint = 2131558713;
        public static int bm_df_model_bottom = 2131558714;
        public static int bm_df_mul_model_bottom = 2131558715;
        public static int bm_df_permissions_hint = 2131558716;
        public static int bm_df_search_model_bottom = 2131558717;
        public static int bm_df_search_mul_model_bottom = 2131558718;
        public static int bm_df_time_select = 2131558719;
        public static int bm_df_time_select_f = 2131558720;
        public static int bm_f_no_data = 2131558721;
        public static int bm_item_df_model_bottom = 2131558723;
        public static int bm_item_df_mul_model_bottom = 2131558724;
        public static int bm_item_upload_pic_view = 2131558725;
        public static int bm_permissions_view = 2131558726;
        public static int bm_toast_default = 2131558727;
        public static int bm_toast_failure = 2131558728;
        public static int bm_toast_success = 2131558729;
        public static int bm_upload_pic_view = 2131558730;
        public static int camera_scan = 2131558732;
        public static int customer_dialog = 2131558737;
        public static int egg_list_layout = 2131558760;
        public static int float_littlemonk_layout = 2131558761;
        public static int item_debug_info = 2131558779;
        public static int layout_biometric_prompt_dialog = 2131558817;
        public static int layout_date_picker = 2131558818;
        public static int layout_datepick = 2131558819;
        public static int layout_itemview = 2131558824;
        public static int layout_keybord = 2131558825;
        public static int loading_dialog_new = 2131558845;
        public static int midm_item_mul_check = 2131558882;
        public static int midm_item_popu_menu_drop = 2131558883;
        public static int midm_item_top_filter = 2131558885;
        public static int midm_popu_menu_drop = 2131558886;
        public static int midm_popu_mul_check = 2131558887;
        public static int phone_home_top_layout = 2131558939;
        public static int popu_array_picker = 2131558945;
        public static int view_wheel_date_picker = 2131558996;

        private layout() {
        }
    }

    public static final class raw {
        public static int add = 2131886080;
        public static int air = 2131886081;
        public static int caigouquehuotingxing = 2131886082;
        public static int end = 2131886084;
        public static int fenxiaoshangshenqing = 2131886085;
        public static int fxssqztgb = 2131886086;
        public static int kehuhezuoshenqing = 2131886087;
        public static int mul = 2131886088;
        public static int peidanwancheng = 2131886089;
        public static int picijieshu = 2131886090;
        public static int reregister = 2131886092;
        public static int scan_return = 2131886093;
        public static int scan_sale = 2131886094;
        public static int tip = 2131886095;
        public static int xindedingdan = 2131886096;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017164;
        public static int MyRadioButton = 2132017478;
        public static int MyRadioButtonBlue = 2132017479;
        public static int anim_bottom_enter_exit = 2132018407;
        public static int anim_bottom_top_250 = 2132018408;
        public static int anim_end_start_250 = 2132018409;
        public static int checkbox_circle = 2132018410;
        public static int loading_dialog = 2132018411;

        private style() {
        }
    }

    public static final class styleable {
        public static int BubbleLayout_bl_arrow_height = 0;
        public static int BubbleLayout_bl_arrow_location_distance = 1;
        public static int BubbleLayout_bl_arrow_location_weight = 2;
        public static int BubbleLayout_bl_arrow_orientation = 3;
        public static int BubbleLayout_bl_arrow_width = 4;
        public static int BubbleLayout_bl_bg_color = 5;
        public static int BubbleLayout_bl_border_color = 6;
        public static int BubbleLayout_bl_border_size = 7;
        public static int BubbleLayout_bl_border_style = 8;
        public static int BubbleLayout_bl_bottom_left_radius = 9;
        public static int BubbleLayout_bl_bottom_right_radius = 10;
        public static int BubbleLayout_bl_radius = 11;
        public static int BubbleLayout_bl_top_left_radius = 12;
        public static int BubbleLayout_bl_top_right_radius = 13;
        public static int DividerView_dashGap = 0;
        public static int DividerView_dashLength = 1;
        public static int DividerView_dashThickness = 2;
        public static int DividerView_divider_line_color = 3;
        public static int DividerView_divider_orientation = 4;
        public static int FlowLayout_horizontalItemSpacing = 0;
        public static int FlowLayout_itemSpacing = 1;
        public static int FlowLayout_lineSpacing = 2;
        public static int HorizontalRecyclerView_extendThreshold = 0;
        public static int HorizontalRecyclerView_foldThreshold = 1;
        public static int HorizontalRecyclerView_needFixItemPosition = 2;
        public static int HorizontalRecyclerView_needHideLeft = 3;
        public static int HorizontalRecyclerView_needShadow = 4;
        public static int HorizontalRecyclerView_needVibrate = 5;
        public static int ItemView_hint = 0;
        public static int ItemView_title = 1;
        public static int ItemView_type = 2;
        public static int ItemView_value = 3;
        public static int JST_columnCount = 0;
        public static int JST_doubleClickControl = 1;
        public static int JST_fillColor = 2;
        public static int JST_heightWeight = 3;
        public static int JST_horizontalSpacingWeight = 4;
        public static int JST_isAllHeightMode = 5;
        public static int JST_isHeightMode = 6;
        public static int JST_itemRatio = 7;
        public static int JST_itemWeight = 8;
        public static int JST_leftBottomRadius = 9;
        public static int JST_leftTopRadius = 10;
        public static int JST_normalColor = 11;
        public static int JST_paddingBackground = 12;
        public static int JST_paddingBottomBackground = 13;
        public static int JST_paddingBottomWeight = 14;
        public static int JST_paddingLeftBackground = 15;
        public static int JST_paddingLeftWeight = 16;
        public static int JST_paddingRightBackground = 17;
        public static int JST_paddingRightWeight = 18;
        public static int JST_paddingTopBackground = 19;
        public static int JST_paddingTopWeight = 20;
        public static int JST_paddingWeight = 21;
        public static int JST_radius = 22;
        public static int JST_rightBottomRadius = 23;
        public static int JST_rightTopRadius = 24;
        public static int JST_rowCount = 25;
        public static int JST_selectColor = 26;
        public static int JST_strokeColor = 27;
        public static int JST_strokeWidth = 28;
        public static int JST_textSizeWeight = 29;
        public static int JST_textStyle = 30;
        public static int JST_verticalSpacingWeight = 31;
        public static int JST_widthWeight = 32;
        public static int MaxHeightNestedScrollView_ns_maxHeight = 0;
        public static int MaxHeightNestedScrollView_ns_maxRatio = 1;
        public static int MaxHeightRecyclerView_rv_maxHeight = 0;
        public static int MaxHeightRecyclerView_rv_maxRatio = 1;
        public static int ShowEndIconEditText_end_ic = 0;
        public static int ShowEndIconEditText_end_ic_height = 1;
        public static int ShowEndIconEditText_end_ic_width = 2;
        public static int UploadPicView_maxUploadPicCount = 0;
        public static int UploadPicView_maxUploadPicSpaceCount = 1;
        public static int UploadPicView_maxUploadPicType = 2;
        public static int WheelPicker_wheel_atmospheric = 0;
        public static int WheelPicker_wheel_curtain = 1;
        public static int WheelPicker_wheel_curtain_color = 2;
        public static int WheelPicker_wheel_curved = 3;
        public static int WheelPicker_wheel_cyclic = 4;
        public static int WheelPicker_wheel_data = 5;
        public static int WheelPicker_wheel_font_path = 6;
        public static int WheelPicker_wheel_indicator = 7;
        public static int WheelPicker_wheel_indicator_color = 8;
        public static int WheelPicker_wheel_indicator_size = 9;
        public static int WheelPicker_wheel_item_align = 10;
        public static int WheelPicker_wheel_item_space = 11;
        public static int WheelPicker_wheel_item_text_color = 12;
        public static int WheelPicker_wheel_item_text_size = 13;
        public static int WheelPicker_wheel_maximum_width_text = 14;
        public static int WheelPicker_wheel_maximum_width_text_position = 15;
        public static int WheelPicker_wheel_same_width = 16;
        public static int WheelPicker_wheel_selected_item_position = 17;
        public static int WheelPicker_wheel_selected_item_text_color = 18;
        public static int WheelPicker_wheel_visible_item_count = 19;
        public static int slideswitch_bgColor = 0;
        public static int slideswitch_isOpen = 1;
        public static int slideswitch_shape = 2;
        public static int slideswitch_themeColor = 3;
        public static int[] BubbleLayout = {2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710};
        public static int[] DividerView = {2130968992, 2130968993, 2130968994, 2130969022, 2130969023};
        public static int[] FlowLayout = {2130969233, 2130969303, 2130969420};
        public static int[] HorizontalRecyclerView = {2130969108, 2130969176, 2130969599, 2130969600, 2130969601, 2130969602};
        public static int[] ItemView = {2130969225, 2130970066, 2130970165, 2130970186};
        public static int[] JST = {2130968910, 2130969026, 2130969132, 2130969215, 2130969238, 2130969272, 2130969273, 2130969294, 2130969312, 2130969412, 2130969414, 2130969606, 2130969622, 2130969623, 2130969626, 2130969628, 2130969630, 2130969631, 2130969633, 2130969636, 2130969639, 2130969640, 2130969685, 2130969701, 2130969703, 2130969708, 2130969742, 2130969894, 2130969895, 2130970027, 2130970029, 2130970190, 2130970272};
        public static int[] MaxHeightNestedScrollView = {2130969607, 2130969608};
        public static int[] MaxHeightRecyclerView = {2130969709, 2130969710};
        public static int[] ShowEndIconEditText = {2130969066, 2130969067, 2130969068};
        public static int[] UploadPicView = {2130969512, 2130969513, 2130969514};
        public static int[] WheelPicker = {2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270};
        public static int[] slideswitch = {2130968696, 2130969278, 2130969748, 2130970035};

        private styleable() {
        }
    }
}
