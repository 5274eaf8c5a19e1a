/*
 * Maps string resource names to int ids that Android code passes to Context.getString or
 * Resources.getString to fetch text for the current locale and configuration. Fields hold only
 * ids, so the wording itself comes from the packaged resources, and the class keeps no other
 * state.
 */
package tv.cylenor.chengxing;

/**
 * As static final ints set from literals these are constant variables: a referencing class keeps
 * its own copy of each number from when it was compiled, so a value changed here must be matched
 * by recompiling callers and by the packaged resource table, or lookups return another string or
 * throw a not-found error.
 */
public final class R$string
{
    /**
     * Listing order here is alphabetical but the numbers are not: ids span 2131034112 to
     * 2131034265, this first entry holds the lowest, and code must never derive one id from a
     * neighbour's value or position.
     */
    public final static int abc_action_bar_home_description = 2131034112;
    /**
     * The next name jumps to 2131034176 because the lower range, 2131034113 to 2131034175, goes to
     * most other abc_ entries, the pull_to_refresh_ and cube_ptr_ entries and most umeng_fb_
     * entries; the upper range from 2131034176 rises in listing order while skipping those names.
     */
    public final static int abc_action_bar_home_description_format = 2131034176;
    public final static int abc_action_bar_home_subtitle_description_format = 2131034177;
    public final static int abc_action_bar_up_description = 2131034113;
    public final static int abc_action_menu_overflow_description = 2131034114;
    public final static int abc_action_mode_done = 2131034115;
    public final static int abc_activity_chooser_view_see_all = 2131034116;
    public final static int abc_activitychooserview_choose_application = 2131034117;
    public final static int abc_search_hint = 2131034178;
    public final static int abc_searchview_description_clear = 2131034118;
    public final static int abc_searchview_description_query = 2131034119;
    public final static int abc_searchview_description_search = 2131034120;
    public final static int abc_searchview_description_submit = 2131034121;
    public final static int abc_searchview_description_voice = 2131034122;
    public final static int abc_shareactionprovider_share_with = 2131034123;
    public final static int abc_shareactionprovider_share_with_application = 2131034124;
    public final static int abc_toolbar_collapse_description = 2131034179;
    /**
     * about starts the other names at 2131034180, right after the four upper-range abc_ ids
     * 2131034176 to 2131034179; as a worked step, account follows at 2131034181.
     */
    public final static int about = 2131034180;
    public final static int account = 2131034181;
    public final static int account_length_unmatch = 2131034182;
    public final static int account_pw_null = 2131034183;
    public final static int action_settings = 2131034184;
    public final static int add_intro = 2131034185;
    public final static int add_screenshot = 2131034186;
    public final static int address = 2131034187;
    public final static int app_name = 2131034188;
    public final static int app_welcome = 2131034189;
    public final static int buffering = 2131034190;
    public final static int change_ava_fail = 2131034191;
    public final static int change_fail = 2131034192;
    public final static int change_gender_fail = 2131034193;
    public final static int change_success = 2131034194;
    public final static int complete = 2131034195;
    public final static int copyright = 2131034196;
    public final static int cube_ptr_hours_ago = 2131034131;
    public final static int cube_ptr_last_update = 2131034132;
    public final static int cube_ptr_minutes_ago = 2131034133;
    public final static int cube_ptr_pull_down = 2131034134;
    public final static int cube_ptr_pull_down_to_refresh = 2131034135;
    public final static int cube_ptr_refresh_complete = 2131034136;
    public final static int cube_ptr_refreshing = 2131034137;
    public final static int cube_ptr_release_to_refresh = 2131034138;
    public final static int cube_ptr_seconds_ago = 2131034139;
    public final static int current_version = 2131034197;
    public final static int digits_en = 2131034198;
    public final static int digits_pwd = 2131034199;
    public final static int dummy_button = 2131034200;
    public final static int dummy_content = 2131034201;
    public final static int edit_intro = 2131034202;
    public final static int edit_nickname = 2131034203;
    public final static int editinfo = 2131034204;
    public final static int fund = 2131034205;
    public final static int gender = 2131034206;
    public final static int gender_null = 2131034207;
    public final static int hello_world = 2131034208;
    public final static int home = 2131034209;
    public final static int input_account = 2131034210;
    public final static int input_pwd = 2131034211;
    public final static int input_pwd_again = 2131034212;
    public final static int intro = 2131034213;
    public final static int intro_num = 2131034214;
    public final static int kefu = 2131034215;
    public final static int log_off = 2131034216;
    /**
     * Context.getString accepts any int, so passing a layout, menu or integer id compiles but
     * fails at run time; only fields of this class name string resources, and login here is an id,
     * not the text shown on screen.
     */
    public final static int login = 2131034217;
    public final static int login_fail = 2131034218;
    public final static int login_sucess = 2131034219;
    public final static int man = 2131034220;
    public final static int mediacontroller_play_pause = 2131034221;
    public final static int message_remind = 2131034222;
    public final static int mobile = 2131034223;
    public final static int name_num = 2131034224;
    public final static int nickname = 2131034225;
    public final static int password = 2131034226;
    /**
     * The from_bottom labels sort first by name yet carry 2131034128 to 2131034130, three above
     * the plain labels below them at 2131034125 to 2131034127, another case where position says
     * nothing about value.
     */
    public final static int pull_to_refresh_from_bottom_pull_label = 2131034128;
    public final static int pull_to_refresh_from_bottom_refreshing_label = 2131034129;
    public final static int pull_to_refresh_from_bottom_release_label = 2131034130;
    public final static int pull_to_refresh_pull_label = 2131034125;
    public final static int pull_to_refresh_refreshing_label = 2131034126;
    public final static int pull_to_refresh_release_label = 2131034127;
    public final static int pwd_different = 2131034227;
    public final static int pwd_length_unmatch = 2131034228;
    public final static int qq = 2131034229;
    public final static int recharge = 2131034230;
    public final static int regist = 2131034231;
    public final static int regist_error = 2131034232;
    public final static int regist_success = 2131034233;
    public final static int req_change_fail = 2131034234;
    public final static int req_fail = 2131034235;
    public final static int sort = 2131034236;
    public final static int status_bar_notification_info_overflow = 2131034237;
    public final static int submit = 2131034238;
    public final static int submit_fail = 2131034239;
    public final static int submit_success = 2131034240;
    public final static int suggest_hint = 2131034241;
    public final static int suggest_is_null = 2131034242;
    public final static int suggestion = 2131034243;
    public final static int title_activity_pay = 2131034244;
    public final static int title_activity_pay_channel = 2131034245;
    public final static int title_activity_wxpay_entry = 2131034246;
    public final static int top_list_cage_daman = 2131034247;
    public final static int top_list_cage_hotman = 2131034248;
    public final static int top_list_cage_renhot = 2131034249;
    public final static int top_list_cage_renmq = 2131034250;
    public final static int top_list_cage_renqi = 2131034251;
    public final static int top_list_title = 2131034252;
    public final static int top_list_title_df = 2131034253;
    public final static int top_list_title_fy = 2131034254;
    public final static int top_list_title_gift = 2131034255;
    /**
     * umeng_fb_back opens the umeng_fb_ run in the lower range, 2131034140 to 2131034175, right
     * after the last cube_ptr_ id 2131034139.
     */
    public final static int umeng_fb_back = 2131034140;
    public final static int umeng_fb_change_contact_title = 2131034141;
    public final static int umeng_fb_contact_email = 2131034142;
    public final static int umeng_fb_contact_info = 2131034143;
    public final static int umeng_fb_contact_info_hint = 2131034144;
    public final static int umeng_fb_contact_key_email = 2131034145;
    public final static int umeng_fb_contact_key_other = 2131034146;
    public final static int umeng_fb_contact_key_phone = 2131034147;
    public final static int umeng_fb_contact_key_qq = 2131034148;
    public final static int umeng_fb_contact_other = 2131034149;
    public final static int umeng_fb_contact_phone = 2131034150;
    public final static int umeng_fb_contact_qq = 2131034151;
    public final static int umeng_fb_contact_save = 2131034152;
    public final static int umeng_fb_count_down = 2131034153;
    public final static int umeng_fb_feedback = 2131034154;
    public final static int umeng_fb_no_record_permission = 2131034155;
    public final static int umeng_fb_notification_content_formatter_multiple_msg = 2131034156;
    public final static int umeng_fb_notification_content_formatter_single_msg = 2131034157;
    public final static int umeng_fb_notification_ticker_text = 2131034158;
    public final static int umeng_fb_please_select_picture = 2131034159;
    public final static int umeng_fb_press_speech = 2131034160;
    /**
     * This entry and the next take 2131034256 and 2131034257 from the upper range, unlike the
     * other umeng_fb_ ids; the field name must be used exactly as spelled, since it is the only
     * handle callers have.
     */
    public final static int umeng_fb_questions_anwser = 2131034256;
    public final static int umeng_fb_questions_question = 2131034257;
    public final static int umeng_fb_record_fail = 2131034161;
    public final static int umeng_fb_record_time_short = 2131034162;
    public final static int umeng_fb_release_cancel = 2131034163;
    public final static int umeng_fb_release_send = 2131034164;
    public final static int umeng_fb_reply_content_default = 2131034165;
    public final static int umeng_fb_send = 2131034166;
    public final static int umeng_fb_send_fail = 2131034167;
    public final static int umeng_fb_sending = 2131034168;
    public final static int umeng_fb_slide_up_cancel = 2131034169;
    public final static int umeng_fb_time_minutes_ago = 2131034170;
    public final static int umeng_fb_time_pre_year_format = 2131034171;
    public final static int umeng_fb_time_right_now = 2131034172;
    public final static int umeng_fb_time_this_year_format = 2131034173;
    public final static int umeng_fb_title = 2131034174;
    public final static int umeng_fb_write_contact_title = 2131034175;
    /**
     * The six vitamio_ ids, 2131034258 to 2131034263, follow that pair in the upper range and
     * precede woman at 2131034264.
     */
    public final static int vitamio_init_decoders = 2131034258;
    public final static int vitamio_name = 2131034259;
    public final static int vitamio_videoview_error_button = 2131034260;
    public final static int vitamio_videoview_error_text_invalid_progressive_playback = 2131034261;
    public final static int vitamio_videoview_error_text_unknown = 2131034262;
    public final static int vitamio_videoview_error_title = 2131034263;
    public final static int woman = 2131034264;
    /**
     * zero is the id of a string resource, 2131034265, the highest in the class, not the number 0;
     * the text it names is reached only through a string lookup.
     */
    public final static int zero = 2131034265;
}
