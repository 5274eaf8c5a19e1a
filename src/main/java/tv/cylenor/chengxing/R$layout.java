/*
 * Maps 147 layout names to int resource ids that Android code passes to Activity.setContentView or
 * LayoutInflater.inflate to build the matching view tree. The class is only a table of constants:
 * it keeps no other state and needs no call order.
 */
package tv.cylenor.chengxing;

/**
 * Every member is a static final int set from a literal, so Java treats each as a constant
 * variable: callers compile the number into their own code, so a changed value reaches another
 * class only when that class is recompiled, and the same property lets these fields serve as case
 * labels in a switch. Each value must equal the id the packaged resource table gives that layout;
 * a mismatch makes inflation throw a not-found error or load a different layout.
 */
public final class R$layout
{
    /**
     * Ids start here at 2130903040 and rise by exactly one per entry in listing order, so any
     * entry's id equals 2130903040 plus the number of entries above it; this first entry has none
     * above it.
     */
    public final static int abc_action_bar_title_item = 2130903040;
    public final static int abc_action_bar_up_container = 2130903041;
    public final static int abc_action_bar_view_list_nav_layout = 2130903042;
    public final static int abc_action_menu_item_layout = 2130903043;
    public final static int abc_action_menu_layout = 2130903044;
    public final static int abc_action_mode_bar = 2130903045;
    public final static int abc_action_mode_close_item_material = 2130903046;
    public final static int abc_activity_chooser_view = 2130903047;
    public final static int abc_activity_chooser_view_list_item = 2130903048;
    public final static int abc_alert_dialog_material = 2130903049;
    public final static int abc_dialog_title_material = 2130903050;
    public final static int abc_expanded_menu_layout = 2130903051;
    public final static int abc_list_menu_item_checkbox = 2130903052;
    public final static int abc_list_menu_item_icon = 2130903053;
    public final static int abc_list_menu_item_layout = 2130903054;
    public final static int abc_list_menu_item_radio = 2130903055;
    public final static int abc_popup_menu_item_layout = 2130903056;
    public final static int abc_screen_content_include = 2130903057;
    public final static int abc_screen_simple = 2130903058;
    public final static int abc_screen_simple_overlay_action_mode = 2130903059;
    public final static int abc_screen_toolbar = 2130903060;
    public final static int abc_search_dropdown_item_icons_2line = 2130903061;
    public final static int abc_search_view = 2130903062;
    public final static int abc_select_dialog_material = 2130903063;
    public final static int abc_simple_dropdown_hint = 2130903064;
    /**
     * Worked check: activity_about has 25 entries above it, and 2130903040 + 25 = 2130903065, the
     * literal shown.
     */
    public final static int activity_about = 2130903065;
    public final static int activity_cover = 2130903066;
    public final static int activity_crop = 2130903067;
    public final static int activity_cx_chat_room = 2130903068;
    public final static int activity_edit_intro = 2130903069;
    public final static int activity_edit_nickname = 2130903070;
    public final static int activity_file_list = 2130903071;
    public final static int activity_info_edit = 2130903072;
    public final static int activity_kefu = 2130903073;
    public final static int activity_login = 2130903074;
    /**
     * activity_main has 35 entries above it, giving 2130903040 + 35 = 2130903075.
     */
    public final static int activity_main = 2130903075;
    public final static int activity_pay = 2130903076;
    public final static int activity_pay_channel = 2130903077;
    public final static int activity_place_choose = 2130903078;
    public final static int activity_player = 2130903079;
    public final static int activity_recent = 2130903080;
    public final static int activity_regist = 2130903081;
    public final static int activity_search = 2130903082;
    public final static int activity_sprite_sample = 2130903083;
    public final static int activity_suggest = 2130903084;
    public final static int activity_web = 2130903085;
    public final static int activity_wxpay_entry = 2130903086;
    public final static int adv_layout = 2130903087;
    /**
     * audience_item and audience_item_2 are distinct layouts with ids 2130903088 and 2130903089;
     * the suffix is only part of the name and plays no part in lookup.
     */
    public final static int audience_item = 2130903088;
    public final static int audience_item_2 = 2130903089;
    public final static int banner_ad_gallery = 2130903090;
    public final static int banner_gallery_image = 2130903091;
    public final static int bottom_msg_layout = 2130903092;
    public final static int chat_popinfo_layout = 2130903093;
    public final static int chat_textview_item = 2130903094;
    public final static int chatlist_bottom_placeholder = 2130903095;
    public final static int chatroom_input_layout = 2130903096;
    public final static int chatroom_landscape = 2130903097;
    public final static int chatroom_tab_indicator = 2130903098;
    public final static int chatroom_userinfo_op_layout = 2130903099;
    public final static int chattolist_item = 2130903100;
    public final static int common_head = 2130903101;
    public final static int crop_image_view = 2130903102;
    /**
     * The cube_ptr_ and pull_to_refresh_ names follow the same one-step rule:
     * cube_ptr_classic_default_header has 63 entries above it and gets 2130903040 + 63 =
     * 2130903103.
     */
    public final static int cube_ptr_classic_default_header = 2130903103;
    public final static int cube_ptr_simple_loading = 2130903104;
    public final static int custom_dialog_layout = 2130903105;
    public final static int cx_audience_layout = 2130903106;
    public final static int cx_chatronm_titlebar = 2130903107;
    public final static int cx_dialog_loading = 2130903108;
    public final static int cx_fans_layout = 2130903109;
    public final static int cx_leve_layout = 2130903110;
    public final static int cx_leve_layout_sz = 2130903111;
    public final static int dialog_loading = 2130903112;
    public final static int emoji_view_layout = 2130903113;
    public final static int face_item_layout = 2130903114;
    public final static int fans_item = 2130903115;
    public final static int fragment_attention_layout = 2130903116;
    public final static int fragment_hotshow_layout = 2130903117;
    /**
     * All fields are plain int, so passing a layout id where a string, view or integer id is
     * expected compiles without complaint; the error appears only at run time, when the resource
     * lookup finds no resource of the requested type under that id.
     */
    public final static int fragment_myinfo_layout = 2130903118;
    public final static int free_gift_tips = 2130903119;
    public final static int get_prize_layout = 2130903120;
    public final static int gift_tab_indicator = 2130903121;
    public final static int gift_view_layout = 2130903122;
    public final static int guizu_welcome_layout = 2130903123;
    public final static int header_show_status = 2130903124;
    public final static int hotshow_head_justshow_layout = 2130903125;
    public final static int hotshow_head_recommend_layout = 2130903126;
    public final static int item_attention = 2130903127;
    public final static int item_gift_view = 2130903128;
    public final static int item_pay = 2130903129;
    public final static int item_simple = 2130903130;
    public final static int kefu_item = 2130903131;
    public final static int living_show_head_view = 2130903132;
    public final static int living_show_item = 2130903133;
    public final static int loadmore_view = 2130903134;
    public final static int mediacontroller = 2130903135;
    public final static int my_dialog_layout = 2130903136;
    /**
     * A layout id is the same int wherever it goes, including the RemoteViews constructor, which
     * takes a package name and a layout id and inflates the layout outside the calling process;
     * nothing in the value marks a layout as meant for notifications.
     */
    public final static int notification_media_action = 2130903137;
    public final static int notification_media_cancel_action = 2130903138;
    public final static int notification_template_big_media = 2130903139;
    public final static int notification_template_big_media_narrow = 2130903140;
    public final static int notification_template_lines = 2130903141;
    public final static int notification_template_media = 2130903142;
    public final static int notification_template_part_chronometer = 2130903143;
    public final static int notification_template_part_time = 2130903144;
    public final static int pop_cover_choose = 2130903145;
    public final static int pop_gender_choose = 2130903146;
    public final static int pull_to_refresh_header_horizontal = 2130903147;
    public final static int pull_to_refresh_header_vertical = 2130903148;
    public final static int radiobutton_layout = 2130903149;
    public final static int renqi_layout = 2130903150;
    public final static int runway_layout = 2130903151;
    public final static int select_dialog_item_material = 2130903152;
    public final static int select_dialog_multichoice_material = 2130903153;
    public final static int select_dialog_singlechoice_material = 2130903154;
    public final static int select_to_layout = 2130903155;
    public final static int send_gift_view_layout = 2130903156;
    public final static int shouhu_item = 2130903157;
    public final static int social_layout = 2130903158;
    public final static int support_simple_spinner_dropdown_item = 2130903159;
    /**
     * tab_indicator differs from chatroom_tab_indicator and gift_tab_indicator only by prefix;
     * each is a separate layout with its own id (2130903160, 2130903098, 2130903121), so using one
     * name for another's screen loads the wrong layout.
     */
    public final static int tab_indicator = 2130903160;
    public final static int top_action_bar = 2130903161;
    public final static int top_gift_content_item = 2130903162;
    public final static int top_gift_title_item = 2130903163;
    public final static int top_list_fy_layout = 2130903164;
    public final static int top_list_gift_df_layout = 2130903165;
    public final static int top_list_layout = 2130903166;
    public final static int top_pop_time_select = 2130903167;
    public final static int top_pop_time_select_1 = 2130903168;
    /**
     * Entries with the umeng_fb_ prefix take part in the same run, holding 2130903169 to
     * 2130903183, so they share the one layout id space with the other names and repeat none of
     * their values.
     */
    public final static int umeng_fb_activity_conversation = 2130903169;
    public final static int umeng_fb_activity_help = 2130903170;
    public final static int umeng_fb_audio_dialog = 2130903171;
    public final static int umeng_fb_contact = 2130903172;
    public final static int umeng_fb_contact_spinner = 2130903173;
    public final static int umeng_fb_fragment = 2130903174;
    public final static int umeng_fb_fragment_question = 2130903175;
    public final static int umeng_fb_image_dialog = 2130903176;
    public final static int umeng_fb_input_contact = 2130903177;
    public final static int umeng_fb_input_conversation = 2130903178;
    public final static int umeng_fb_input_conversation_audio = 2130903179;
    public final static int umeng_fb_reply_item_audio = 2130903180;
    public final static int umeng_fb_reply_item_image = 2130903181;
    public final static int umeng_fb_reply_item_text = 2130903182;
    public final static int umeng_fb_welcome_item = 2130903183;
    public final static int welcome_fragment_layout = 2130903184;
    public final static int welcomeactivity_layout = 2130903185;
    /**
     * Last entry: 2130903186 lies 146 above the base, so the 147 entries fill the range 2130903040
     * to 2130903186 with no gap and no repeated id.
     */
    public final static int zj_gift_item = 2130903186;
}
