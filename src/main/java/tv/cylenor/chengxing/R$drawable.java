/*
 * Maps each drawable resource name to the int ID that Android resource APIs take, for example when
 * a view's background or an image is set by resource ID. Every value has the Android resource ID
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x02 shared by all fields here, and a 16-bit
 * entry index in the low half. The 526 fields cover every entry index from 0x0000 through 0x020d
 * exactly once, so no two names share an ID and there are no gaps. Most indexes rise with the
 * alphabetical order of the names, but seven fields take the top indexes 0x0207 to 0x020d out of
 * that order. The class holds no state and runs no code; callers only read its constants.
 */
package tv.cylenor.chengxing;

/**
 * Holds only public static final int fields initialised with literals, so each one is a constant
 * variable in the Java sense. Every class that reads one has the number copied into its own code
 * when that class is compiled, so changing a value here without recompiling those readers leaves
 * them using the old number. Because they are constants, the fields can also be used as case
 * labels in a switch statement.
 */
public final class R$drawable {
    /**
     * Entries 0x0000 through 0x003a form an unbroken run of 59 names sharing the abc_ prefix, one
     * index per field, in name order. Worked example: 0x7f020000 splits into package 0x7f, type
     * 0x02 and entry 0x0000, and as a Java int it equals 2130837504. It is positive because the
     * top byte 0x7f is below 0x80, so no value in this class is negative.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;//0x7f020000
    public static final int abc_btn_borderless_material=0x7f020001;//0x7f020001
    public static final int abc_btn_check_material=0x7f020002;//0x7f020002
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;//0x7f020003
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;//0x7f020004
    public static final int abc_btn_default_mtrl_shape=0x7f020005;//0x7f020005
    public static final int abc_btn_radio_material=0x7f020006;//0x7f020006
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;//0x7f020007
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;//0x7f020008
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;//0x7f020009
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;//0x7f02000a
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;//0x7f02000b
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;//0x7f02000c
    public static final int abc_cab_background_internal_bg=0x7f02000d;//0x7f02000d
    public static final int abc_cab_background_top_material=0x7f02000e;//0x7f02000e
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;//0x7f02000f
    public static final int abc_dialog_material_background_dark=0x7f020010;//0x7f020010
    public static final int abc_dialog_material_background_light=0x7f020011;//0x7f020011
    public static final int abc_edit_text_material=0x7f020012;//0x7f020012
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;//0x7f020013
    public static final int abc_ic_clear_mtrl_alpha=0x7f020014;//0x7f020014
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;//0x7f020015
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;//0x7f020016
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;//0x7f020017
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;//0x7f020018
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;//0x7f020019
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;//0x7f02001a
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;//0x7f02001b
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;//0x7f02001c
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;//0x7f02001d
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;//0x7f02001e
    public static final int abc_item_background_holo_dark=0x7f02001f;//0x7f02001f
    public static final int abc_item_background_holo_light=0x7f020020;//0x7f020020
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;//0x7f020021
    public static final int abc_list_focused_holo=0x7f020022;//0x7f020022
    public static final int abc_list_longpressed_holo=0x7f020023;//0x7f020023
    public static final int abc_list_pressed_holo_dark=0x7f020024;//0x7f020024
    public static final int abc_list_pressed_holo_light=0x7f020025;//0x7f020025
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;//0x7f020026
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;//0x7f020027
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;//0x7f020028
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;//0x7f020029
    public static final int abc_list_selector_holo_dark=0x7f02002a;//0x7f02002a
    public static final int abc_list_selector_holo_light=0x7f02002b;//0x7f02002b
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;//0x7f02002c
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;//0x7f02002d
    public static final int abc_ratingbar_full_material=0x7f02002e;//0x7f02002e
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;//0x7f02002f
    public static final int abc_spinner_textfield_background_material=0x7f020030;//0x7f020030
    public static final int abc_switch_thumb_material=0x7f020031;//0x7f020031
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;//0x7f020032
    public static final int abc_tab_indicator_material=0x7f020033;//0x7f020033
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;//0x7f020034
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;//0x7f020035
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;//0x7f020036
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;//0x7f020037
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;//0x7f020038
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;//0x7f020039
    public static final int abc_textfield_search_material=0x7f02003a;//0x7f02003a
    /**
     * about_logo takes entry 0x003b, the slot right after the last abc_ entry at 0x003a, so the
     * name-ordered run carries straight on. Its decimal value is 2130837504 + 59 = 2130837563.
     */
    public static final int about_logo=0x7f02003b;//0x7f02003b
    /**
     * adv_selected and adv_unselected break the name-ordered run. Their entries, 0x0207 and
     * 0x0208, lie beyond zj_500 at 0x0206, the last name in the alphabet. Masking with 0xFFFF
     * gives 0x0207, which is 519. A field's place in this listing therefore does not predict its
     * ID, so code should refer to the field and not to a neighbouring value.
     */
    public static final int adv_selected=0x7f020207;//0x7f020207
    public static final int adv_unselected=0x7f020208;//0x7f020208
    /**
     * alph_image_bg resumes the main run at 0x003c, directly after about_logo at 0x003b, because
     * the two adv_ fields above take no slot in that run.
     */
    public static final int alph_image_bg=0x7f02003c;//0x7f02003c
    public static final int app_btn_common_selector=0x7f02003d;//0x7f02003d
    public static final int bg_seaech_bar=0x7f02003e;//0x7f02003e
    public static final int bg_send_gift=0x7f02003f;//0x7f02003f
    public static final int big_progressbar=0x7f020040;//0x7f020040
    /**
     * black_transparent and black_transparent1 are two more of the seven high-range entries, at
     * 0x0209 and 0x020a. btn_black_transparent, just below, returns to the main run at 0x0041,
     * right after big_progressbar at 0x0040.
     */
    public static final int black_transparent=0x7f020209;//0x7f020209
    public static final int black_transparent1=0x7f02020a;//0x7f02020a
    public static final int btn_black_transparent=0x7f020041;//0x7f020041
    public static final int btn_common_bg_gray=0x7f020042;//0x7f020042
    public static final int btn_common_bg_selector=0x7f020043;//0x7f020043
    public static final int btn_common_bg_white=0x7f020044;//0x7f020044
    public static final int btn_unregiest_selector=0x7f020045;//0x7f020045
    public static final int buildings=0x7f020046;//0x7f020046
    public static final int ce_hua=0x7f020047;//0x7f020047
    public static final int chat_tab_bg=0x7f020048;//0x7f020048
    /**
     * The 19 chatroom_ names fill 0x0049 through 0x005b in name order. chatroom_follow at 0x004f
     * and chatroom_follow_selected at 0x0050 are neighbours only because no other name sorts
     * between them, so one ID should not be derived from the other by adding one.
     */
    public static final int chatroom_btn_bg=0x7f020049;//0x7f020049
    public static final int chatroom_chat_btn=0x7f02004a;//0x7f02004a
    public static final int chatroom_chatto_arrow=0x7f02004b;//0x7f02004b
    public static final int chatroom_check_bg=0x7f02004c;//0x7f02004c
    public static final int chatroom_connecting=0x7f02004d;//0x7f02004d
    public static final int chatroom_face_btn=0x7f02004e;//0x7f02004e
    public static final int chatroom_follow=0x7f02004f;//0x7f02004f
    public static final int chatroom_follow_selected=0x7f020050;//0x7f020050
    public static final int chatroom_fullscr=0x7f020051;//0x7f020051
    public static final int chatroom_gift_btn=0x7f020052;//0x7f020052
    public static final int chatroom_no_show=0x7f020053;//0x7f020053
    public static final int chatroom_pri_check=0x7f020054;//0x7f020054
    public static final int chatroom_pri_check_bg=0x7f020055;//0x7f020055
    public static final int chatroom_pri_uncheck=0x7f020056;//0x7f020056
    public static final int chatroom_red_dot=0x7f020057;//0x7f020057
    public static final int chatroom_send_btn_bg=0x7f020058;//0x7f020058
    public static final int chatroom_star_btn=0x7f020059;//0x7f020059
    public static final int chatroom_tab_bg=0x7f02005a;//0x7f02005a
    public static final int chatroom_tab_bg_normal=0x7f02005b;//0x7f02005b
    public static final int click_bg=0x7f02005c;//0x7f02005c
    /**
     * cornerstyle1 through cornerstyle_yellow occupy 0x005d to 0x0063. A shorter name sorts before
     * a longer one that extends it, so cornerstyle1 (0x005d) precedes cornerstyle1_pressed
     * (0x005e). A digit sorts before an underscore, so cornerstyle3 (0x0061) precedes
     * cornerstyle_blue (0x0062).
     */
    public static final int cornerstyle1=0x7f02005d;//0x7f02005d
    public static final int cornerstyle1_pressed=0x7f02005e;//0x7f02005e
    public static final int cornerstyle2=0x7f02005f;//0x7f02005f
    public static final int cornerstyle2_pressed=0x7f020060;//0x7f020060
    public static final int cornerstyle3=0x7f020061;//0x7f020061
    public static final int cornerstyle_blue=0x7f020062;//0x7f020062
    public static final int cornerstyle_yellow=0x7f020063;//0x7f020063
    /**
     * The 15 cx_ names span 0x0064 to 0x0072. cx_top_back at 0x006f sits just before cx_top_back_2
     * at 0x0070 because the shorter name sorts first.
     */
    public static final int cx_attention_rec_selector=0x7f020064;//0x7f020064
    public static final int cx_bangdan_icon=0x7f020065;//0x7f020065
    public static final int cx_big_progressbar=0x7f020066;//0x7f020066
    public static final int cx_but_off=0x7f020067;//0x7f020067
    public static final int cx_but_on=0x7f020068;//0x7f020068
    public static final int cx_guard_icon=0x7f020069;//0x7f020069
    public static final int cx_gz=0x7f02006a;//0x7f02006a
    public static final int cx_head=0x7f02006b;//0x7f02006b
    public static final int cx_men=0x7f02006c;//0x7f02006c
    public static final int cx_pop_close=0x7f02006d;//0x7f02006d
    public static final int cx_test_icon=0x7f02006e;//0x7f02006e
    public static final int cx_top_back=0x7f02006f;//0x7f02006f
    public static final int cx_top_back_2=0x7f020070;//0x7f020070
    public static final int cx_vip_icon=0x7f020071;//0x7f020071
    public static final int cx_women=0x7f020072;//0x7f020072
    public static final int dark_red_rec_bg=0x7f020073;//0x7f020073
    public static final int dark_red_rec_selector=0x7f020074;//0x7f020074
    public static final int darker_red_rec_bg=0x7f020075;//0x7f020075
    public static final int default_ptr_flip=0x7f020076;//0x7f020076
    public static final int default_ptr_rotate=0x7f020077;//0x7f020077
    public static final int delete_normal=0x7f020078;//0x7f020078
    public static final int df_lable_icon=0x7f020079;//0x7f020079
    /**
     * dot_gray, dot_red and dot_yellow take 0x007a, 0x007b and 0x007c in name order, not in any
     * order of colour or state.
     */
    public static final int dot_gray=0x7f02007a;//0x7f02007a
    public static final int dot_red=0x7f02007b;//0x7f02007b
    public static final int dot_yellow=0x7f02007c;//0x7f02007c
    /**
     * The face_ names form the largest run in the class: 140 consecutive entries from 0x007d
     * (face_88_thumb) through 0x0108 (face_zy_thumb). Any code that picks one of these by index
     * must map from a stored list of fields, since their order is by name and not by meaning.
     */
    public static final int face_88_thumb=0x7f02007d;//0x7f02007d
    public static final int face_angrya_thumb=0x7f02007e;//0x7f02007e
    public static final int face_bba_thumb=0x7f02007f;//0x7f02007f
    public static final int face_bs2_thumb=0x7f020080;//0x7f020080
    public static final int face_bs_thumb=0x7f020081;//0x7f020081
    public static final int face_bz_thumb=0x7f020082;//0x7f020082
    public static final int face_cake=0x7f020083;//0x7f020083
    public static final int face_cbianlian_thumb=0x7f020084;//0x7f020084
    public static final int face_cdaxiao_thumb=0x7f020085;//0x7f020085
    public static final int face_cgaoming_thumb=0x7f020086;//0x7f020086
    public static final int face_chan_thumb=0x7f020087;//0x7f020087
    public static final int face_cj_thumb=0x7f020088;//0x7f020088
    public static final int face_cjiong_thumb=0x7f020089;//0x7f020089
    public static final int face_cmiantan_thumb=0x7f02008a;//0x7f02008a
    public static final int face_cmihu_thumb=0x7f02008b;//0x7f02008b
    public static final int face_cool_thumb=0x7f02008c;//0x7f02008c
    public static final int face_cqiexi_thumb=0x7f02008d;//0x7f02008d
    public static final int face_crazya_thumb=0x7f02008e;//0x7f02008e
    public static final int face_cry=0x7f02008f;//0x7f02008f
    public static final int face_cshuai_thumb=0x7f020090;//0x7f020090
    public static final int face_cza_thumb=0x7f020091;//0x7f020091
    public static final int face_dizzya_thumb=0x7f020092;//0x7f020092
    /**
     * Within face_guibao the numbers embedded in the names are compared character by character,
     * not as numbers. So guibao10dese at 0x0093 comes before guibao1sikao at 0x009c, because '0'
     * sorts before 's'. Worked example: the ten names from guibao10 through guibao19 and
     * guibao1sikao fill 0x0093 to 0x009c.
     */
    public static final int face_guibao10dese_thumb=0x7f020093;//0x7f020093
    public static final int face_guibao11meiyan_thumb=0x7f020094;//0x7f020094
    public static final int face_guibao12wugu_thumb=0x7f020095;//0x7f020095
    public static final int face_guibao13tiaomei_thumb=0x7f020096;//0x7f020096
    public static final int face_guibao14mojing_thumb=0x7f020097;//0x7f020097
    public static final int face_guibao16mojing_thumb=0x7f020098;//0x7f020098
    public static final int face_guibao17bianlian_thumb=0x7f020099;//0x7f020099
    public static final int face_guibao18shanxiao_thumb=0x7f02009a;//0x7f02009a
    public static final int face_guibao19koubi_thumb=0x7f02009b;//0x7f02009b
    /**
     * face_guibao1sikao lands at 0x009c, after guibao19koubi (0x009b) and before guibao20koubi
     * (0x009d). The number in a name therefore cannot be turned into an ID by adding it to a base
     * value.
     */
    public static final int face_guibao1sikao_thumb=0x7f02009c;//0x7f02009c
    public static final int face_guibao20koubi_thumb=0x7f02009d;//0x7f02009d
    public static final int face_guibao21baohan_thumb=0x7f02009e;//0x7f02009e
    public static final int face_guibao22handi_thumb=0x7f02009f;//0x7f02009f
    public static final int face_guibao23jujue_thumb=0x7f0200a0;//0x7f0200a0
    public static final int face_guibao24yinying_thumb=0x7f0200a1;//0x7f0200a1
    public static final int face_guibao25bixue_thumb=0x7f0200a2;//0x7f0200a2
    public static final int face_guibao26outu_thumb=0x7f0200a3;//0x7f0200a3
    public static final int face_guibao27penxue_thumb=0x7f0200a4;//0x7f0200a4
    public static final int face_guibao28leidi_thumb=0x7f0200a5;//0x7f0200a5
    public static final int face_guibao29jingya_thumb=0x7f0200a6;//0x7f0200a6
    /**
     * face_guibao2zhenjing (0x00a7) sorts after guibao29jingya (0x00a6) for the same
     * character-by-character reason. The pattern repeats for every single-digit guibao name that
     * shares a first digit with two-digit ones.
     */
    public static final int face_guibao2zhenjing_thumb=0x7f0200a7;//0x7f0200a7
    public static final int face_guibao30touyun_thumb=0x7f0200a8;//0x7f0200a8
    public static final int face_guibao31shanya_thumb=0x7f0200a9;//0x7f0200a9
    public static final int face_guibao33juhan_thumb=0x7f0200aa;//0x7f0200aa
    public static final int face_guibao34guzhang_thumb=0x7f0200ab;//0x7f0200ab
    public static final int face_guibao35zhaohu_thumb=0x7f0200ac;//0x7f0200ac
    public static final int face_guibao36guzhang_thumb=0x7f0200ad;//0x7f0200ad
    public static final int face_guibao37wusuowei_thumb=0x7f0200ae;//0x7f0200ae
    public static final int face_guibao38leiji_thumb=0x7f0200af;//0x7f0200af
    public static final int face_guibao3kuangxiao_thumb=0x7f0200b0;//0x7f0200b0
    public static final int face_guibao40luoben_thumb=0x7f0200b1;//0x7f0200b1
    public static final int face_guibao41luoben_thumb=0x7f0200b2;//0x7f0200b2
    public static final int face_guibao42luoben_thumb=0x7f0200b3;//0x7f0200b3
    public static final int face_guibao43judao_thumb=0x7f0200b4;//0x7f0200b4
    public static final int face_guibao45yaoshou_thumb=0x7f0200b5;//0x7f0200b5
    public static final int face_guibao48haoleng_thumb=0x7f0200b6;//0x7f0200b6
    public static final int face_guibao4lianhong_thumb=0x7f0200b7;//0x7f0200b7
    public static final int face_guibao50fapiao_thumb=0x7f0200b8;//0x7f0200b8
    public static final int face_guibao51maimeng_thumb=0x7f0200b9;//0x7f0200b9
    public static final int face_guibao52changge_thumb=0x7f0200ba;//0x7f0200ba
    public static final int face_guibao53chitang_thumb=0x7f0200bb;//0x7f0200bb
    public static final int face_guibao54guibao_thumb=0x7f0200bc;//0x7f0200bc
    public static final int face_guibao59jingya_thumb=0x7f0200bd;//0x7f0200bd
    public static final int face_guibao5faleng_thumb=0x7f0200be;//0x7f0200be
    public static final int face_guibao60baoku_thumb=0x7f0200bf;//0x7f0200bf
    /**
     * face_guibao60baoku (0x00bf) and face_guibao60jidong (0x00c0) share the number 60 but are
     * separate entries. Only the full name keys an ID, so a repeated number in two names causes no
     * clash.
     */
    public static final int face_guibao60jidong_thumb=0x7f0200c0;//0x7f0200c0
    public static final int face_guibao6hualao_thumb=0x7f0200c1;//0x7f0200c1
    public static final int face_guibao7chuifa_thumb=0x7f0200c2;//0x7f0200c2
    public static final int face_guibao8baoku_thumb=0x7f0200c3;//0x7f0200c3
    public static final int face_guibao9shangxin_thumb=0x7f0200c4;//0x7f0200c4
    public static final int face_gza_thumb=0x7f0200c5;//0x7f0200c5
    public static final int face_h_thumb=0x7f0200c6;//0x7f0200c6
    public static final int face_hatea_thumb=0x7f0200c7;//0x7f0200c7
    public static final int face_hearta_thumb=0x7f0200c8;//0x7f0200c8
    public static final int face_heia_thumb=0x7f0200c9;//0x7f0200c9
    public static final int face_hsa_thumb=0x7f0200ca;//0x7f0200ca
    public static final int face_k_thumb=0x7f0200cb;//0x7f0200cb
    public static final int face_kbsa_thumb=0x7f0200cc;//0x7f0200cc
    public static final int face_kl_thumb=0x7f0200cd;//0x7f0200cd
    public static final int face_laugh=0x7f0200ce;//0x7f0200ce
    public static final int face_ldln_thumb=0x7f0200cf;//0x7f0200cf
    public static final int face_lovea_thumb=0x7f0200d0;//0x7f0200d0
    public static final int face_mb_thumb=0x7f0200d1;//0x7f0200d1
    public static final int face_money_thumb=0x7f0200d2;//0x7f0200d2
    public static final int face_nm_thumb=0x7f0200d3;//0x7f0200d3
    public static final int face_pig=0x7f0200d4;//0x7f0200d4
    public static final int face_qq_thumb=0x7f0200d5;//0x7f0200d5
    public static final int face_sada_thumb=0x7f0200d6;//0x7f0200d6
    public static final int face_sb_thumb=0x7f0200d7;//0x7f0200d7
    public static final int face_shamea_thumb=0x7f0200d8;//0x7f0200d8
    public static final int face_sk_thumb=0x7f0200d9;//0x7f0200d9
    public static final int face_sleepa_thumb=0x7f0200da;//0x7f0200da
    public static final int face_sleepya_thumb=0x7f0200db;//0x7f0200db
    public static final int face_smilea_thumb=0x7f0200dc;//0x7f0200dc
    public static final int face_sw_thumb=0x7f0200dd;//0x7f0200dd
    public static final int face_sweata_thumb=0x7f0200de;//0x7f0200de
    public static final int face_t_thumb=0x7f0200df;//0x7f0200df
    public static final int face_tootha_thumb=0x7f0200e0;//0x7f0200e0
    public static final int face_tza_thumb=0x7f0200e1;//0x7f0200e1
    public static final int face_unheart=0x7f0200e2;//0x7f0200e2
    public static final int face_wq_thumb=0x7f0200e3;//0x7f0200e3
    public static final int face_x_thumb=0x7f0200e4;//0x7f0200e4
    /**
     * The 31 face_xcj names span 0x00e5 through 0x0103 in name order, inside the larger face_ run.
     */
    public static final int face_xcjbeicui_thumb=0x7f0200e5;//0x7f0200e5
    public static final int face_xcjdese_thumb=0x7f0200e6;//0x7f0200e6
    public static final int face_xcjdeyixiao_thumb=0x7f0200e7;//0x7f0200e7
    public static final int face_xcjfahuo_thumb=0x7f0200e8;//0x7f0200e8
    public static final int face_xcjfanzao_thumb=0x7f0200e9;//0x7f0200e9
    public static final int face_xcjguanzhu_thumb=0x7f0200ea;//0x7f0200ea
    public static final int face_xcjhuaixiao_thumb=0x7f0200eb;//0x7f0200eb
    public static final int face_xcjjiaoxiu_thumb=0x7f0200ec;//0x7f0200ec
    public static final int face_xcjjingya_thumb=0x7f0200ed;//0x7f0200ed
    public static final int face_xcjkaixin_thumb=0x7f0200ee;//0x7f0200ee
    public static final int face_xcjkanrenao_thumb=0x7f0200ef;//0x7f0200ef
    public static final int face_xcjlengyan_thumb=0x7f0200f0;//0x7f0200f0
    public static final int face_xcjmaimeng_thumb=0x7f0200f1;//0x7f0200f1
    public static final int face_xcjqidai_thumb=0x7f0200f2;//0x7f0200f2
    public static final int face_xcjqinqin_thumb=0x7f0200f3;//0x7f0200f3
    public static final int face_xcjshangxin_thumb=0x7f0200f4;//0x7f0200f4
    public static final int face_xcjshuaishetou_thumb=0x7f0200f5;//0x7f0200f5
    public static final int face_xcjwabikong_thumb=0x7f0200f6;//0x7f0200f6
    public static final int face_xcjweiqu_thumb=0x7f0200f7;//0x7f0200f7
    public static final int face_xcjwulian_thumb=0x7f0200f8;//0x7f0200f8
    public static final int face_xcjwuliao_thumb=0x7f0200f9;//0x7f0200f9
    public static final int face_xcjwuyu_thumb=0x7f0200fa;//0x7f0200fa
    public static final int face_xcjxiushe_thumb=0x7f0200fb;//0x7f0200fb
    public static final int face_xcjyaobai_thumb=0x7f0200fc;//0x7f0200fc
    public static final int face_xcjyaotoukan_thumb=0x7f0200fd;//0x7f0200fd
    public static final int face_xcjyaotoumeng_thumb=0x7f0200fe;//0x7f0200fe
    public static final int face_xcjyihuo_thumb=0x7f0200ff;//0x7f0200ff
    public static final int face_xcjzhengjing_thumb=0x7f020100;//0x7f020100
    public static final int face_xcjzhenjingku_thumb=0x7f020101;//0x7f020101
    public static final int face_xcjzhuakuang_thumb=0x7f020102;//0x7f020102
    public static final int face_xcjzuoyoukan_thumb=0x7f020103;//0x7f020103
    public static final int face_yhh_thumb=0x7f020104;//0x7f020104
    public static final int face_yw_thumb=0x7f020105;//0x7f020105
    public static final int face_yx_thumb=0x7f020106;//0x7f020106
    public static final int face_zhh_thumb=0x7f020107;//0x7f020107
    public static final int face_zy_thumb=0x7f020108;//0x7f020108
    /**
     * fans_gray and fans_red take 0x0109 and 0x010a, directly after face_zy_thumb at 0x0108. This
     * confirms the face_ run ends there.
     */
    public static final int fans_gray=0x7f020109;//0x7f020109
    public static final int fans_red=0x7f02010a;//0x7f02010a
    public static final int free_gift_tps_bg=0x7f02010b;//0x7f02010b
    public static final int fy_lable_icon=0x7f02010c;//0x7f02010c
    public static final int gallery_selector=0x7f02010d;//0x7f02010d
    public static final int gift_lable_icon=0x7f02010e;//0x7f02010e
    public static final int gift_tab_bg=0x7f02010f;//0x7f02010f
    public static final int global_default=0x7f020110;//0x7f020110
    public static final int gray_asymmetric_rec=0x7f020111;//0x7f020111
    public static final int gray_rec_bg=0x7f020112;//0x7f020112
    public static final int gray_rec_selector=0x7f020113;//0x7f020113
    public static final int gray_round_rec_bg=0x7f020114;//0x7f020114
    /**
     * The two hlv_ names take 0x0115 and 0x0116 in name order; nothing else in the table refers to
     * them.
     */
    public static final int hlv_overscroll_edge=0x7f020115;//0x7f020115
    public static final int hlv_overscroll_glow=0x7f020116;//0x7f020116
    public static final int ic_action_right_arrow=0x7f020117;//0x7f020117
    public static final int ic_arr_indic=0x7f020118;//0x7f020118
    public static final int ic_back=0x7f020119;//0x7f020119
    public static final int ic_clock=0x7f02011a;//0x7f02011a
    public static final int ic_cx_search=0x7f02011b;//0x7f02011b
    public static final int ic_cx_time=0x7f02011c;//0x7f02011c
    public static final int ic_cxlogo=0x7f02011d;//0x7f02011d
    public static final int ic_done=0x7f02011e;//0x7f02011e
    public static final int ic_heart=0x7f02011f;//0x7f02011f
    public static final int ic_label_good=0x7f020120;//0x7f020120
    public static final int ic_label_not_show=0x7f020121;//0x7f020121
    public static final int ic_label_showing=0x7f020122;//0x7f020122
    /**
     * ic_launcher is entry 0x0123, which is 291, giving the decimal ID 2130837504 + 291 =
     * 2130837795.
     */
    public static final int ic_launcher=0x7f020123;//0x7f020123
    /**
     * For ic_left, ic_middle and ic_right, each pressed variant is its normal ID plus one:
     * 0x0124/0x0125, 0x0126/0x0127 and 0x012a/0x012b. This holds only because no name sorts
     * between each pair; ic_no_subscribe and ic_people_label already sit between the middle and
     * right pairs.
     */
    public static final int ic_left_normal=0x7f020124;//0x7f020124
    public static final int ic_left_pressed=0x7f020125;//0x7f020125
    public static final int ic_middle_normal=0x7f020126;//0x7f020126
    public static final int ic_middle_pressed=0x7f020127;//0x7f020127
    public static final int ic_no_subscribe=0x7f020128;//0x7f020128
    public static final int ic_people_label=0x7f020129;//0x7f020129
    public static final int ic_right_normal=0x7f02012a;//0x7f02012a
    public static final int ic_right_pressed=0x7f02012b;//0x7f02012b
    /**
     * The three ic_tab_ pairs fill 0x012c to 0x0131, each name followed by its _pressed form one
     * entry later.
     */
    public static final int ic_tab_discover=0x7f02012c;//0x7f02012c
    public static final int ic_tab_discover_pressed=0x7f02012d;//0x7f02012d
    public static final int ic_tab_game=0x7f02012e;//0x7f02012e
    public static final int ic_tab_game_pressed=0x7f02012f;//0x7f02012f
    public static final int ic_tab_liveshow=0x7f020130;//0x7f020130
    public static final int ic_tab_liveshow_pressed=0x7f020131;//0x7f020131
    public static final int ic_test_avatar=0x7f020132;//0x7f020132
    public static final int indicator_arrow=0x7f020133;//0x7f020133
    public static final int indicator_bg_bottom=0x7f020134;//0x7f020134
    public static final int indicator_bg_top=0x7f020135;//0x7f020135
    public static final int input_bg=0x7f020136;//0x7f020136
    public static final int item_gray=0x7f020137;//0x7f020137
    public static final int item_white=0x7f020138;//0x7f020138
    public static final int item_white_bg=0x7f020139;//0x7f020139
    public static final int item_white_selector=0x7f02013a;//0x7f02013a
    public static final int kefu_qq=0x7f02013b;//0x7f02013b
    public static final int left_item_selector=0x7f02013c;//0x7f02013c
    /**
     * level_car names sort as text, so after level_car1 at 0x013d come level_car10 (0x013e) and
     * level_car11 (0x013f), and only then level_car2 (0x0140). Worked example: level_car1 + 1
     * gives level_car10, not level_car2. Mapping a car level to an ID therefore needs an explicit
     * table of these fields.
     */
    public static final int level_car1=0x7f02013d;//0x7f02013d
    public static final int level_car10=0x7f02013e;//0x7f02013e
    public static final int level_car11=0x7f02013f;//0x7f02013f
    public static final int level_car2=0x7f020140;//0x7f020140
    public static final int level_car3=0x7f020141;//0x7f020141
    public static final int level_car4=0x7f020142;//0x7f020142
    public static final int level_car5=0x7f020143;//0x7f020143
    public static final int level_car6=0x7f020144;//0x7f020144
    public static final int level_car7=0x7f020145;//0x7f020145
    public static final int level_car8=0x7f020146;//0x7f020146
    public static final int level_car9=0x7f020147;//0x7f020147
    /**
     * The seven level_gz names use single digits only, so their text order matches numeric order:
     * level_gz1 is 0x0148 and level_gz7 is 0x014e. With these values, level_gz1 + (n − 1) equals
     * level_gzn for n from 1 to 7.
     */
    public static final int level_gz1=0x7f020148;//0x7f020148
    public static final int level_gz2=0x7f020149;//0x7f020149
    public static final int level_gz3=0x7f02014a;//0x7f02014a
    public static final int level_gz4=0x7f02014b;//0x7f02014b
    public static final int level_gz5=0x7f02014c;//0x7f02014c
    public static final int level_gz6=0x7f02014d;//0x7f02014d
    public static final int level_gz7=0x7f02014e;//0x7f02014e
    /**
     * The 32 level_yh names fill 0x014f through 0x016e in text order. level_yh1 is 0x014f,
     * level_yh10 is 0x0150 and level_yh2 is 0x015a, after the ten names from yh1 through yh19. The
     * last entry is level_yh9 at 0x016e, not level_yh32.
     */
    public static final int level_yh1=0x7f02014f;//0x7f02014f
    public static final int level_yh10=0x7f020150;//0x7f020150
    public static final int level_yh11=0x7f020151;//0x7f020151
    public static final int level_yh12=0x7f020152;//0x7f020152
    public static final int level_yh13=0x7f020153;//0x7f020153
    public static final int level_yh14=0x7f020154;//0x7f020154
    public static final int level_yh15=0x7f020155;//0x7f020155
    public static final int level_yh16=0x7f020156;//0x7f020156
    public static final int level_yh17=0x7f020157;//0x7f020157
    public static final int level_yh18=0x7f020158;//0x7f020158
    public static final int level_yh19=0x7f020159;//0x7f020159
    public static final int level_yh2=0x7f02015a;//0x7f02015a
    public static final int level_yh20=0x7f02015b;//0x7f02015b
    public static final int level_yh21=0x7f02015c;//0x7f02015c
    public static final int level_yh22=0x7f02015d;//0x7f02015d
    public static final int level_yh23=0x7f02015e;//0x7f02015e
    public static final int level_yh24=0x7f02015f;//0x7f02015f
    public static final int level_yh25=0x7f020160;//0x7f020160
    public static final int level_yh26=0x7f020161;//0x7f020161
    public static final int level_yh27=0x7f020162;//0x7f020162
    public static final int level_yh28=0x7f020163;//0x7f020163
    public static final int level_yh29=0x7f020164;//0x7f020164
    public static final int level_yh3=0x7f020165;//0x7f020165
    public static final int level_yh30=0x7f020166;//0x7f020166
    public static final int level_yh31=0x7f020167;//0x7f020167
    public static final int level_yh32=0x7f020168;//0x7f020168
    public static final int level_yh4=0x7f020169;//0x7f020169
    public static final int level_yh5=0x7f02016a;//0x7f02016a
    public static final int level_yh6=0x7f02016b;//0x7f02016b
    public static final int level_yh7=0x7f02016c;//0x7f02016c
    public static final int level_yh8=0x7f02016d;//0x7f02016d
    public static final int level_yh9=0x7f02016e;//0x7f02016e
    /**
     * The 41 level_zb names fill 0x016f through 0x0197. level_zb2 lands at 0x017a, after the
     * eleven names from level_zb1 through level_zb19, and level_zb9 closes the group at 0x0197.
     */
    public static final int level_zb1=0x7f02016f;//0x7f02016f
    public static final int level_zb10=0x7f020170;//0x7f020170
    public static final int level_zb11=0x7f020171;//0x7f020171
    public static final int level_zb12=0x7f020172;//0x7f020172
    public static final int level_zb13=0x7f020173;//0x7f020173
    public static final int level_zb14=0x7f020174;//0x7f020174
    public static final int level_zb15=0x7f020175;//0x7f020175
    public static final int level_zb16=0x7f020176;//0x7f020176
    public static final int level_zb17=0x7f020177;//0x7f020177
    public static final int level_zb18=0x7f020178;//0x7f020178
    public static final int level_zb19=0x7f020179;//0x7f020179
    public static final int level_zb2=0x7f02017a;//0x7f02017a
    public static final int level_zb20=0x7f02017b;//0x7f02017b
    public static final int level_zb21=0x7f02017c;//0x7f02017c
    public static final int level_zb22=0x7f02017d;//0x7f02017d
    public static final int level_zb23=0x7f02017e;//0x7f02017e
    public static final int level_zb24=0x7f02017f;//0x7f02017f
    public static final int level_zb25=0x7f020180;//0x7f020180
    public static final int level_zb26=0x7f020181;//0x7f020181
    public static final int level_zb27=0x7f020182;//0x7f020182
    public static final int level_zb28=0x7f020183;//0x7f020183
    public static final int level_zb29=0x7f020184;//0x7f020184
    public static final int level_zb3=0x7f020185;//0x7f020185
    public static final int level_zb30=0x7f020186;//0x7f020186
    public static final int level_zb31=0x7f020187;//0x7f020187
    public static final int level_zb32=0x7f020188;//0x7f020188
    public static final int level_zb33=0x7f020189;//0x7f020189
    public static final int level_zb34=0x7f02018a;//0x7f02018a
    public static final int level_zb35=0x7f02018b;//0x7f02018b
    public static final int level_zb36=0x7f02018c;//0x7f02018c
    public static final int level_zb37=0x7f02018d;//0x7f02018d
    public static final int level_zb38=0x7f02018e;//0x7f02018e
    public static final int level_zb39=0x7f02018f;//0x7f02018f
    public static final int level_zb4=0x7f020190;//0x7f020190
    public static final int level_zb40=0x7f020191;//0x7f020191
    public static final int level_zb41=0x7f020192;//0x7f020192
    public static final int level_zb5=0x7f020193;//0x7f020193
    public static final int level_zb6=0x7f020194;//0x7f020194
    public static final int level_zb7=0x7f020195;//0x7f020195
    public static final int level_zb8=0x7f020196;//0x7f020196
    public static final int level_zb9=0x7f020197;//0x7f020197
    /**
     * liang_icon takes 0x0198, the entry right after level_zb9 at 0x0197. This confirms level_zb9,
     * not level_zb41, is the last zb entry by index.
     */
    public static final int liang_icon=0x7f020198;//0x7f020198
    public static final int light_gray_rec_bg=0x7f020199;//0x7f020199
    public static final int light_gray_rec_selector=0x7f02019a;//0x7f02019a
    public static final int loading_dialog_bg=0x7f02019b;//0x7f02019b
    public static final int login_qq=0x7f02019c;//0x7f02019c
    public static final int login_qq_2=0x7f02019d;//0x7f02019d
    public static final int login_sina=0x7f02019e;//0x7f02019e
    public static final int login_sina_2=0x7f02019f;//0x7f02019f
    /**
     * The nine mediacontroller_ names occupy 0x01a0 through 0x01a8. The play and pause pairs are
     * ordered by name, with the _button forms following the numbered ones.
     */
    public static final int mediacontroller_bg=0x7f0201a0;//0x7f0201a0
    public static final int mediacontroller_pause01=0x7f0201a1;//0x7f0201a1
    public static final int mediacontroller_pause02=0x7f0201a2;//0x7f0201a2
    public static final int mediacontroller_pause_button=0x7f0201a3;//0x7f0201a3
    public static final int mediacontroller_play01=0x7f0201a4;//0x7f0201a4
    public static final int mediacontroller_play02=0x7f0201a5;//0x7f0201a5
    public static final int mediacontroller_play_button=0x7f0201a6;//0x7f0201a6
    public static final int mediacontroller_seekbar01=0x7f0201a7;//0x7f0201a7
    public static final int mediacontroller_seekbar02=0x7f0201a8;//0x7f0201a8
    public static final int middle_item_selector=0x7f0201a9;//0x7f0201a9
    public static final int nologin_head=0x7f0201aa;//0x7f0201aa
    /**
     * notification_template_icon_bg is the fifth of the seven high-range entries, at 0x020b. It
     * sits in the listing between nologin_head (0x01aa) and pop_btn_normal (0x01ab), which are
     * themselves consecutive.
     */
    public static final int notification_template_icon_bg=0x7f02020b;//0x7f02020b
    public static final int pop_btn_normal=0x7f0201ab;//0x7f0201ab
    public static final int pop_btn_pressed=0x7f0201ac;//0x7f0201ac
    public static final int pop_btn_selector=0x7f0201ad;//0x7f0201ad
    public static final int pop_text_bg_normal=0x7f0201ae;//0x7f0201ae
    public static final int pop_text_bg_pressed=0x7f0201af;//0x7f0201af
    public static final int pop_text_bg_selector=0x7f0201b0;//0x7f0201b0
    public static final int progressbar_mini=0x7f0201b1;//0x7f0201b1
    public static final int ptr_rotate_arrow=0x7f0201b2;//0x7f0201b2
    /**
     * qc_card_single (0x01b3) precedes qc_card_single_normal (0x01b4) and qc_card_single_press
     * (0x01b5), because the shorter name sorts first.
     */
    public static final int qc_card_single=0x7f0201b3;//0x7f0201b3
    public static final int qc_card_single_normal=0x7f0201b4;//0x7f0201b4
    public static final int qc_card_single_press=0x7f0201b5;//0x7f0201b5
    public static final int qc_default_avatar_big_men=0x7f0201b6;//0x7f0201b6
    public static final int qq_image_selector=0x7f0201b7;//0x7f0201b7
    public static final int red_asymmetric_rec=0x7f0201b8;//0x7f0201b8
    public static final int red_norma_bg=0x7f0201b9;//0x7f0201b9
    public static final int red_round_rec_bg=0x7f0201ba;//0x7f0201ba
    public static final int renqi_bg=0x7f0201bb;//0x7f0201bb
    public static final int renqi_heart=0x7f0201bc;//0x7f0201bc
    public static final int right_item_selector=0x7f0201bd;//0x7f0201bd
    public static final int round_rec_bg=0x7f0201be;//0x7f0201be
    public static final int round_rec_bg_green=0x7f0201bf;//0x7f0201bf
    /**
     * The nine scrubber_ names run from 0x01c0 to 0x01c8 without a break.
     */
    public static final int scrubber_control_disabled_holo=0x7f0201c0;//0x7f0201c0
    public static final int scrubber_control_focused_holo=0x7f0201c1;//0x7f0201c1
    public static final int scrubber_control_normal_holo=0x7f0201c2;//0x7f0201c2
    public static final int scrubber_control_pressed_holo=0x7f0201c3;//0x7f0201c3
    public static final int scrubber_control_selector_holo=0x7f0201c4;//0x7f0201c4
    public static final int scrubber_primary_holo=0x7f0201c5;//0x7f0201c5
    public static final int scrubber_progress_horizontal_holo_dark=0x7f0201c6;//0x7f0201c6
    public static final int scrubber_secondary_holo=0x7f0201c7;//0x7f0201c7
    public static final int scrubber_track_holo_dark=0x7f0201c8;//0x7f0201c8
    public static final int select_to_bg=0x7f0201c9;//0x7f0201c9
    public static final int shouhu_line=0x7f0201ca;//0x7f0201ca
    public static final int sky=0x7f0201cb;//0x7f0201cb
    public static final int social_line=0x7f0201cc;//0x7f0201cc
    public static final int sun=0x7f0201cd;//0x7f0201cd
    public static final int tab_attention_selector=0x7f0201ce;//0x7f0201ce
    /**
     * tab_bg (0x020c) and tab_bg_pressed (0x020d) are the last two high-range entries; 0x7f02020d,
     * decimal 2130838029, is the largest ID in the class. tab_bg_selector just below still belongs
     * to the main run, at 0x01cf between 0x01ce and 0x01d0.
     */
    public static final int tab_bg=0x7f02020c;//0x7f02020c
    public static final int tab_bg_pressed=0x7f02020d;//0x7f02020d
    public static final int tab_bg_selector=0x7f0201cf;//0x7f0201cf
    public static final int tab_liveshow_selector=0x7f0201d0;//0x7f0201d0
    public static final int tab_my_selector=0x7f0201d1;//0x7f0201d1
    public static final int toggle_btn=0x7f0201d2;//0x7f0201d2
    public static final int top_head_bg=0x7f0201d3;//0x7f0201d3
    /**
     * top_list_01 through top_list_07 take 0x01d4 through 0x01da. top_list_7 is a different name
     * with its own entry, 0x01db, so it and top_list_07 do not refer to the same resource.
     */
    public static final int top_list_01=0x7f0201d4;//0x7f0201d4
    public static final int top_list_02=0x7f0201d5;//0x7f0201d5
    public static final int top_list_03=0x7f0201d6;//0x7f0201d6
    public static final int top_list_04=0x7f0201d7;//0x7f0201d7
    public static final int top_list_05=0x7f0201d8;//0x7f0201d8
    public static final int top_list_06=0x7f0201d9;//0x7f0201d9
    public static final int top_list_07=0x7f0201da;//0x7f0201da
    public static final int top_list_7=0x7f0201db;//0x7f0201db
    public static final int top_list_bottom_bg=0x7f0201dc;//0x7f0201dc
    public static final int top_list_cb=0x7f0201dd;//0x7f0201dd
    public static final int top_test_icon=0x7f0201de;//0x7f0201de
    public static final int top_xiala_icon=0x7f0201df;//0x7f0201df
    public static final int trans_round_rec_bg=0x7f0201e0;//0x7f0201e0
    /**
     * The 13 names sharing this line's prefix fill 0x01e1 through 0x01ed in name order, with no
     * gaps.
     */
    public static final int umeng_fb_action_replay=0x7f0201e1;//0x7f0201e1
    public static final int umeng_fb_arrow_right=0x7f0201e2;//0x7f0201e2
    public static final int umeng_fb_audio_dialog_cancel=0x7f0201e3;//0x7f0201e3
    public static final int umeng_fb_audio_dialog_content=0x7f0201e4;//0x7f0201e4
    public static final int umeng_fb_audio_play_01=0x7f0201e5;//0x7f0201e5
    public static final int umeng_fb_audio_play_02=0x7f0201e6;//0x7f0201e6
    public static final int umeng_fb_audio_play_03=0x7f0201e7;//0x7f0201e7
    public static final int umeng_fb_audio_play_bg=0x7f0201e8;//0x7f0201e8
    public static final int umeng_fb_help_tab_bg=0x7f0201e9;//0x7f0201e9
    public static final int umeng_fb_keyboard=0x7f0201ea;//0x7f0201ea
    public static final int umeng_fb_plus=0x7f0201eb;//0x7f0201eb
    public static final int umeng_fb_record=0x7f0201ec;//0x7f0201ec
    public static final int umeng_fb_round_white_bg=0x7f0201ed;//0x7f0201ed
    /**
     * The seven vpi__ names, with their double underscore, occupy 0x01ee through 0x01f4.
     */
    public static final int vpi__tab_indicator=0x7f0201ee;//0x7f0201ee
    public static final int vpi__tab_selected_focused_holo=0x7f0201ef;//0x7f0201ef
    public static final int vpi__tab_selected_holo=0x7f0201f0;//0x7f0201f0
    public static final int vpi__tab_selected_pressed_holo=0x7f0201f1;//0x7f0201f1
    public static final int vpi__tab_unselected_focused_holo=0x7f0201f2;//0x7f0201f2
    public static final int vpi__tab_unselected_holo=0x7f0201f3;//0x7f0201f3
    public static final int vpi__tab_unselected_pressed_holo=0x7f0201f4;//0x7f0201f4
    public static final int weibo_image_selector=0x7f0201f5;//0x7f0201f5
    /**
     * wel_1 through wel_4 are consecutive at 0x01f6 to 0x01f9, so wel_1 + (n − 1) gives wel_n for
     * n from 1 to 4 with these values. Naming the field directly stays correct even if a name is
     * added between them.
     */
    public static final int wel_1=0x7f0201f6;//0x7f0201f6
    public static final int wel_2=0x7f0201f7;//0x7f0201f7
    public static final int wel_3=0x7f0201f8;//0x7f0201f8
    public static final int wel_4=0x7f0201f9;//0x7f0201f9
    /**
     * welcome_bg_ entries follow at 0x01fa to 0x01fc. wel_ sorts before welcome because '_' comes
     * before 'c' in character order.
     */
    public static final int welcome_bg_blue=0x7f0201fa;//0x7f0201fa
    public static final int welcome_bg_org=0x7f0201fb;//0x7f0201fb
    public static final int welcome_bg_zs=0x7f0201fc;//0x7f0201fc
    public static final int white_rec_bg=0x7f0201fd;//0x7f0201fd
    public static final int white_rec_selector=0x7f0201fe;//0x7f0201fe
    public static final int white_round_rec_bg=0x7f0201ff;//0x7f0201ff
    public static final int white_round_rec_selector=0x7f020200;//0x7f020200
    /**
     * zj_ names sort as text, not by amount: zj_10 0x0201, zj_100 0x0202, zj_1000 0x0203, zj_20
     * 0x0204, zj_50 0x0205, zj_500 0x0206. Worked example: in ascending amount the IDs run 0x0201,
     * 0x0204, 0x0205, 0x0202, 0x0206, 0x0203. zj_500 at 0x0206 closes the name-ordered run, and
     * the seven out-of-order entries take 0x0207 to 0x020d after it.
     */
    public static final int zj_10=0x7f020201;//0x7f020201
    public static final int zj_100=0x7f020202;//0x7f020202
    public static final int zj_1000=0x7f020203;//0x7f020203
    public static final int zj_20=0x7f020204;//0x7f020204
    public static final int zj_50=0x7f020205;//0x7f020205
    public static final int zj_500=0x7f020206;//0x7f020206
}
