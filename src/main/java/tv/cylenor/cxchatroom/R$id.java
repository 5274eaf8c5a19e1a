/*
 * Maps view and option names to the int id handles Android's resource system assigns, for lookups
 * such as findViewById or for matching against View.getId(). Every value packs package, type and
 * entry as 0xPPTTEEEE: 2131492864 is 0x7F0C0000, where 0x7F is the app package, 0x0C the type and
 * the low 16 bits the entry, so subtracting 2131492864 gives a field's entry. The fields are
 * static final ints set by constant expressions, so each reading class gets a copy at compile time
 * and sees a renumbering only after recompiling.
 */
package tv.cylenor.cxchatroom;

/**
 * Fields are listed alphabetically, not by value. action0 is entry 414 (2131493278 - 2131492864)
 * while the next field, action_bar, is entry 104 (2131492968 - 2131492864), so a field's position
 * says nothing about its number.
 */
public final class R$id {
    /**
     * action0, cancel_action and action_divider sit at entries 414, 415 and 418, a run near the
     * top of the range that the alphabetical order splits apart.
     */
    public static final int action0 = 2131493278;
    public static final int action_bar = 2131492968;
    /**
     * The lowest handle in the table, entry 0 (0x7F0C0000). Entries 1 to 3 belong to
     * action_bar_spinner, action_menu_divider and action_menu_presenter.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492967;
    public static final int action_bar_root = 2131492963;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492940;
    public static final int action_bar_title = 2131492939;
    public static final int action_context_bar = 2131492969;
    public static final int action_divider = 2131493282;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492965;
    public static final int action_mode_bar_stub = 2131492964;
    public static final int action_mode_close_button = 2131492941;
    /**
     * The highest handle, entry 529 (2131493393 - 2131492864, or 0x211). There are 265 fields
     * spread over the 530 indices 0 to 529, so at least 265 indices have no name in this class,
     * and consecutive numbers cannot be assumed to map to fields here.
     */
    public static final int action_settings = 2131493393;
    public static final int activity_chooser_view_content = 2131492942;
    public static final int alertTitle = 2131492952;
    /**
     * always is entry 49. Together with collapseActionView, ifRoom, never and withText it fills
     * entries 49 to 53, while alwaysScroll (entry 15) starts a separate run with disabled, normal,
     * listMode and tabMode at 16 to 19.
     */
    public static final int always = 2131492913;
    public static final int alwaysScroll = 2131492879;
    public static final int anchor_name = 2131493309;
    public static final int audice_layout_id = 2131493153;
    public static final int audice_list = 2131493156;
    public static final int avatar = 2131493029;
    public static final int beginning = 2131492911;
    /**
     * bottom opens a run at entries 34 to 46 that continues with center, center_horizontal,
     * center_vertical, clip_horizontal, clip_vertical, end, fill_horizontal, fill_vertical, left,
     * right, start and top. fill itself is entry 29, outside that run.
     */
    public static final int bottom = 2131492898;
    public static final int bottom_box = 2131493307;
    public static final int bottom_msg_content = 2131493101;
    public static final int bottom_msg_holder = 2131493016;
    public static final int bottom_msg_nickname = 2131493100;
    public static final int bottom_runway_holder = 2131493121;
    public static final int broadcast_holder = 2131493004;
    public static final int buffering_indicator = 2131493062;
    public static final int buffering_msg = 2131493063;
    public static final int buffering_progress = 2131493064;
    public static final int buttonPanel = 2131492958;
    public static final int cancel = 2131492990;
    public static final int cancel_action = 2131493279;
    public static final int cb_value = 2131493202;
    public static final int center = 2131492899;
    public static final int center_horizontal = 2131492900;
    public static final int center_vertical = 2131492901;
    public static final int chat_btn = 2131493007;
    public static final int chat_content = 2131493110;
    /**
     * chat_edit is entry 254 (0xFE). A handle only names an id: findViewById returns null when no
     * view in the searched tree carries it, so a layout without this id yields null rather than an
     * exception.
     */
    public static final int chat_edit = 2131493118;
    public static final int chat_input_view = 2131493018;
    public static final int chat_iv_attention = 2131493160;
    public static final int chat_iv_back = 2131493158;
    public static final int chat_room_title = 2131493159;
    public static final int chat_select_to_view = 2131493112;
    public static final int chat_to_nick_textview = 2131493113;
    /**
     * chatroomroot is entry 128 (0x80). position, player_holder, video_holder, noshow_pic,
     * connecting_pic, tabindicator and tab_content_frame follow at 129 to 135, and pub_chat_view
     * and pri_chat_view come next at 136 and 137.
     */
    public static final int chatroomroot = 2131492992;
    public static final int chattolist_text = 2131493141;
    public static final int check_private_img = 2131493115;
    public static final int checkbox = 2131492960;
    public static final int chronometer = 2131493285;
    public static final int clip_horizontal = 2131492902;
    public static final int clip_vertical = 2131492903;
    public static final int close = 2131493201;
    public static final int collapseActionView = 2131492914;
    public static final int connecting_pic = 2131492997;
    public static final int container = 2131493204;
    public static final int content = 2131493151;
    public static final int contentPanel = 2131492953;
    public static final int cost = 2131493254;
    public static final int custom = 2131492957;
    public static final int customPanel = 2131492956;
    public static final int cx_chatroom_bar = 2131493157;
    public static final int decor_content_parent = 2131492966;
    public static final int default_activity_button = 2131492945;
    /**
     * dialog and dropdown are entries 65 and 66. wrap_content, triangle, underline, multiply and
     * screen follow at 67 to 71, and src_atop, src_in and src_over end the run at 72 to 74.
     */
    public static final int dialog = 2131492929;
    /**
     * disableHome is entry 20, and homeAsUp, none, showCustom, showHome, showTitle and useLogo
     * take 21 to 26 in that order.
     */
    public static final int disableHome = 2131492884;
    public static final int disabled = 2131492880;
    public static final int dropdown = 2131492930;
    public static final int dummy_view = 2131493017;
    public static final int ed_fps = 2131493075;
    public static final int ed_repeat = 2131493076;
    public static final int edit_query = 2131492970;
    public static final int end = 2131492904;
    public static final int end_padder = 2131493289;
    public static final int expand_activities_button = 2131492943;
    public static final int expanded_menu = 2131492959;
    public static final int face_btn = 2131493117;
    public static final int face_item_imageview = 2131493176;
    public static final int face_view = 2131493119;
    public static final int fans_chang = 2131493164;
    public static final int fans_layout_id = 2131493163;
    public static final int fans_list = 2131493167;
    public static final int fans_yue = 2131493166;
    public static final int fans_zhou = 2131493165;
    public static final int fileListView = 2131493027;
    public static final int fill = 2131492893;
    public static final int fill_horizontal = 2131492905;
    public static final int fill_vertical = 2131492906;
    public static final int fps = 2131493073;
    public static final int free_gift_arc = 2131493012;
    public static final int free_gift_btn = 2131493010;
    public static final int free_gift_count = 2131493013;
    public static final int free_gift_rl = 2131493011;
    public static final int gift_btn = 2131493008;
    public static final int gift_img = 2131493252;
    public static final int gift_num = 2131493308;
    public static final int gift_view_holder = 2131493019;
    public static final int gl_tv = 2131493155;
    public static final int guizu_welcome_car_img = 2131493206;
    public static final int guizu_welcome_nick_text = 2131493205;
    public static final int gz_tv = 2131493154;
    public static final int head = 2131493067;
    public static final int head_shouhu = 2131493311;
    public static final int holder = 2131493072;
    public static final int home = 2131492871;
    public static final int homeAsUp = 2131492885;
    public static final int horizontalListView = 2131493109;
    public static final int icon = 2131492947;
    public static final int identity = 2131493130;
    public static final int ifRoom = 2131492915;
    public static final int image = 2131492944;
    public static final int img_box = 2131493251;
    public static final int indicator = 2131493175;
    public static final int indicator_holder = 2131493174;
    public static final int info = 2131493288;
    public static final int input_menu = 2131493006;
    public static final int input_root = 2131493111;
    public static final int item_touch_helper_previous_elevation = 2131492872;
    public static final int label_activity = 2131493253;
    public static final int landscape_top_title = 2131493122;
    public static final int landscape_video_holder = 2131493120;
    public static final int layout_2 = 2131493134;
    public static final int layout_3 = 2131493139;
    public static final int left = 2131492907;
    /**
     * left_gift, left_image and left_tv take entries 523 to 525, and right_gift, right_image and
     * right_tv take 526 to 528, just below action_settings at 529.
     */
    public static final int left_gift = 2131493387;
    public static final int left_image = 2131493388;
    public static final int left_lv = 2131493104;
    public static final int left_tv = 2131493389;
    public static final int leve = 2131493092;
    public static final int leve_icon = 2131493168;
    public static final int leve_icon_layout = 2131493091;
    public static final int level = 2131493177;
    public static final int line = 2131493108;
    public static final int line1 = 2131493283;
    public static final int line3 = 2131493287;
    public static final int line_1 = 2131493090;
    public static final int line_2 = 2131493138;
    public static final int listMode = 2131492882;
    public static final int list_item = 2131492946;
    public static final int media_actions = 2131493281;
    public static final int mediacontroller_file_name = 2131493277;
    /**
     * The mediacontroller ids occupy entries 409 to 413 in the order play_pause, time_current,
     * time_total, seekbar, file_name, just before action0 at 414. Alphabetically they appear as
     * file_name, play_pause, seekbar, time_current, time_total.
     */
    public static final int mediacontroller_play_pause = 2131493273;
    public static final int mediacontroller_seekbar = 2131493276;
    public static final int mediacontroller_time_current = 2131493274;
    public static final int mediacontroller_time_total = 2131493275;
    public static final int middle = 2131492912;
    public static final int multiply = 2131492934;
    public static final int name = 2131493093;
    public static final int never = 2131492916;
    public static final int nickname = 2131493026;
    public static final int none = 2131492886;
    public static final int normal = 2131492881;
    public static final int noshow_pic = 2131492996;
    public static final int num_box = 2131493306;
    public static final int parentPanel = 2131492949;
    public static final int player_holder = 2131492994;
    public static final int pop_layout = 2131493125;
    public static final int position = 2131492993;
    public static final int pri_chat_btn = 2131493114;
    public static final int pri_chat_view = 2131493001;
    public static final int pro = 2131493106;
    public static final int progressBar = 2131493162;
    /**
     * progress_circular and progress_horizontal are entries 9 and 10, between home at 7 and
     * split_action_bar and up at 12 and 13.
     */
    public static final int progress_circular = 2131492873;
    public static final int progress_horizontal = 2131492874;
    public static final int pub_chat_view = 2131493000;
    public static final int radio = 2131492962;
    public static final int red_dot_img = 2131493124;
    public static final int renqi_text = 2131493299;
    public static final int renqi_view = 2131493005;
    public static final int right = 2131492908;
    public static final int right_gift = 2131493390;
    public static final int right_image = 2131493391;
    public static final int right_lv = 2131493105;
    public static final int right_tv = 2131493392;
    public static final int runway_gift_count = 2131493302;
    public static final int runway_gift_name = 2131493303;
    public static final int runway_gift_pic = 2131493304;
    public static final int runway_msg_nickname = 2131493300;
    public static final int runway_msg_to_nickname = 2131493301;
    public static final int screen = 2131492935;
    public static final int scrollView = 2131492954;
    /**
     * The search ids form one run. search_bar is entry 107, then search_badge, search_button,
     * search_edit_frame, search_mag_icon, search_plate, search_src_text and search_close_btn reach
     * 114, followed by submit_area at 115, search_go_btn at 116 and search_voice_btn at 117.
     */
    public static final int search_badge = 2131492972;
    public static final int search_bar = 2131492971;
    public static final int search_button = 2131492973;
    public static final int search_close_btn = 2131492978;
    public static final int search_edit_frame = 2131492974;
    public static final int search_go_btn = 2131492980;
    public static final int search_mag_icon = 2131492975;
    public static final int search_plate = 2131492976;
    public static final int search_src_text = 2131492977;
    public static final int search_voice_btn = 2131492981;
    public static final int select_dialog_listview = 2131492982;
    public static final int select_to_layout = 2131493305;
    /**
     * send_btn is entry 252. Like every field here it is a compile-time constant, so it is legal
     * as a case label in a switch over View.getId(), and two labels with the same value would be a
     * compile error in that switch.
     */
    public static final int send_btn = 2131493116;
    public static final int send_flower_btn = 2131493009;
    public static final int shortcut = 2131492961;
    public static final int showCustom = 2131492887;
    public static final int showHome = 2131492888;
    public static final int showTitle = 2131492889;
    public static final int show_description = 2131493107;
    public static final int space_left = 2131493310;
    public static final int split_action_bar = 2131492876;
    public static final int sprite = 2131493074;
    public static final int src_atop = 2131492936;
    public static final int src_in = 2131492937;
    public static final int src_over = 2131492938;
    public static final int star_holder = 2131493002;
    public static final int star_name = 2131493103;
    public static final int start = 2131492909;
    public static final int status_bar_latest_event_content = 2131493280;
    public static final int submit_area = 2131492979;
    public static final int sure = 2131493152;
    public static final int swf_holder = 2131493003;
    public static final int tabMode = 2131492883;
    public static final int tab_content_frame = 2131492999;
    public static final int tab_guard = 2131493173;
    public static final int tab_holder = 2131493170;
    public static final int tab_normal = 2131493171;
    public static final int tab_text = 2131493123;
    public static final int tab_vip = 2131493172;
    public static final int tabindicator = 2131492998;
    public static final int text = 2131493258;
    public static final int text2 = 2131493286;
    public static final int textSpacerNoButtons = 2131492955;
    public static final int time = 2131493284;
    public static final int tips_tv = 2131493200;
    public static final int title = 2131492948;
    public static final int title_template = 2131492951;
    public static final int top = 2131492910;
    public static final int topPanel = 2131492950;
    public static final int top_bar_fullscr = 2131493161;
    public static final int top_marquee_view = 2131493015;
    public static final int top_runway = 2131493014;
    public static final int triangle = 2131492932;
    public static final int underline = 2131492933;
    public static final int up = 2131492877;
    public static final int upper = 2131493102;
    public static final int useLogo = 2131492890;
    public static final int userName = 2131493128;
    public static final int user_head = 2131493126;
    public static final int user_leve = 2131493127;
    public static final int user_leve_pro = 2131493129;
    public static final int user_lianghao = 2131493095;
    public static final int user_lianghao_layout = 2131493094;
    public static final int user_op_goba_jy = 2131493140;
    public static final int user_op_jinyan = 2131493135;
    public static final int user_op_sj = 2131493137;
    public static final int user_op_tichu = 2131493136;
    public static final int user_send_gift = 2131493131;
    public static final int user_send_pri = 2131493133;
    public static final int user_send_pub = 2131493132;
    public static final int value = 2131493178;
    public static final int video_holder = 2131492995;
    public static final int video_view = 2131493061;
    public static final int viewpager = 2131493169;
    public static final int withText = 2131492917;
    public static final int wrap_content = 2131492931;
    public static final int yk = 2131493096;
    /**
     * zj_gift_list comes last alphabetically but is the mid-range entry 339 (2131493203 -
     * 2131492864), far below the maximum at action_settings.
     */
    public static final int zj_gift_list = 2131493203;
}
