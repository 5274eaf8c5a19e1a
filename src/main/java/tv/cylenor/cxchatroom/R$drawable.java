/*
 * Maps image and shape names to fixed int identifiers, one public static final int per name, so
 * other code can refer to each drawable by a field name instead of a bare number. Nothing here
 * runs: there are no methods, no mutable state and no checks. Each value is a compile-time
 * constant, so Java copies it into every class that reads it, and a changed value only reaches
 * those classes once they are compiled again. The values rise roughly with the alphabetical order
 * of the names but have gaps, so every identifier must be taken from its own field and never
 * computed from another.
 */
package tv.cylenor.cxchatroom;

/**
 * Final and holding nothing but constants, so it is used only through its static fields and is
 * never subclassed or given state; the field name is the only dependable key, because neither
 * spacing nor order of the values follows a rule that arithmetic could use.
 */
public final class R$drawable {
	/**
	 * The abc_ entries form one unbroken run of 59 fields, from 2130837504 here to 2130837562 at
	 * abc_textfield_search_material, each exactly one above the one before, in alphabetical order
	 * of name.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
	public static final int abc_btn_borderless_material = 2130837505;
	public static final int abc_btn_check_material = 2130837506;
	/**
	 * Digit suffixes in this run sort as text, so _000 comes before _015 and gets the smaller
	 * value. The radio and switch pairs below follow the same rule.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
	public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
	public static final int abc_btn_default_mtrl_shape = 2130837509;
	public static final int abc_btn_radio_material = 2130837510;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
	public static final int abc_cab_background_internal_bg = 2130837517;
	public static final int abc_cab_background_top_material = 2130837518;
	public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
	public static final int abc_dialog_material_background_dark = 2130837520;
	public static final int abc_dialog_material_background_light = 2130837521;
	public static final int abc_edit_text_material = 2130837522;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
	public static final int abc_ic_clear_mtrl_alpha = 2130837524;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
	public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
	public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
	public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
	public static final int abc_item_background_holo_dark = 2130837535;
	public static final int abc_item_background_holo_light = 2130837536;
	public static final int abc_list_divider_mtrl_alpha = 2130837537;
	public static final int abc_list_focused_holo = 2130837538;
	public static final int abc_list_longpressed_holo = 2130837539;
	public static final int abc_list_pressed_holo_dark = 2130837540;
	public static final int abc_list_pressed_holo_light = 2130837541;
	public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
	public static final int abc_list_selector_background_transition_holo_light = 2130837543;
	public static final int abc_list_selector_disabled_holo_dark = 2130837544;
	public static final int abc_list_selector_disabled_holo_light = 2130837545;
	public static final int abc_list_selector_holo_dark = 2130837546;
	public static final int abc_list_selector_holo_light = 2130837547;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
	public static final int abc_popup_background_mtrl_mult = 2130837549;
	public static final int abc_ratingbar_full_material = 2130837550;
	public static final int abc_spinner_mtrl_am_alpha = 2130837551;
	public static final int abc_spinner_textfield_background_material = 2130837552;
	public static final int abc_switch_thumb_material = 2130837553;
	public static final int abc_switch_track_mtrl_alpha = 2130837554;
	public static final int abc_tab_indicator_material = 2130837555;
	public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
	public static final int abc_text_cursor_mtrl_alpha = 2130837557;
	public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
	public static final int abc_textfield_default_mtrl_alpha = 2130837559;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
	public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
	public static final int abc_textfield_search_material = 2130837562;
	/**
	 * The value jumps from 2130837562 to 2130837567 here, a step of 5 rather than 1, which is why
	 * adding an offset to one identifier to reach another gives a wrong number.
	 */
	public static final int bg_send_gift = 2130837567;
	/**
	 * Its value, 2130837575, is 8 above bg_send_gift, another gap in the sequence.
	 */
	public static final int ce_hua = 2130837575;
	public static final int chat_tab_bg = 2130837576;
	/**
	 * The chat_ and chatroom_ fields climb by one from 2130837576 to 2130837595. Their order is
	 * purely alphabetical: chatroom_pri_check, chatroom_pri_check_bg and chatroom_pri_uncheck sit
	 * next to each other only because their names do, so a checked and unchecked toggle must name
	 * both fields explicitly.
	 */
	public static final int chatroom_btn_bg = 2130837577;
	public static final int chatroom_chat_btn = 2130837578;
	public static final int chatroom_chatto_arrow = 2130837579;
	public static final int chatroom_check_bg = 2130837580;
	public static final int chatroom_connecting = 2130837581;
	public static final int chatroom_face_btn = 2130837582;
	public static final int chatroom_follow = 2130837583;
	public static final int chatroom_follow_selected = 2130837584;
	public static final int chatroom_fullscr = 2130837585;
	public static final int chatroom_gift_btn = 2130837586;
	public static final int chatroom_no_show = 2130837587;
	public static final int chatroom_pri_check = 2130837588;
	public static final int chatroom_pri_check_bg = 2130837589;
	public static final int chatroom_pri_uncheck = 2130837590;
	public static final int chatroom_red_dot = 2130837591;
	public static final int chatroom_send_btn_bg = 2130837592;
	public static final int chatroom_star_btn = 2130837593;
	public static final int chatroom_tab_bg = 2130837594;
	public static final int chatroom_tab_bg_normal = 2130837595;
	/**
	 * The value jumps from 2130837595 to 2130837604. Inside the cx_ group the steps are also
	 * uneven, 2, 3, 2, 2 and 3, so even fields with a shared prefix are not spaced evenly.
	 */
	public static final int cx_attention_rec_selector = 2130837604;
	public static final int cx_big_progressbar = 2130837606;
	public static final int cx_guard_icon = 2130837609;
	public static final int cx_head = 2130837611;
	public static final int cx_pop_close = 2130837613;
	public static final int cx_test_icon = 2130837614;
	public static final int cx_vip_icon = 2130837617;
	public static final int dark_red_rec_bg = 2130837619;
	/**
	 * The _bg and _selector fields come as pairs for several shapes here and further down, with
	 * the _bg one always first and one lower, because b sorts before s; darker_red_rec_bg has no
	 * selector partner.
	 */
	public static final int dark_red_rec_selector = 2130837620;
	public static final int darker_red_rec_bg = 2130837621;
	public static final int dot_yellow = 2130837628;
	/**
	 * The face_ fields form one unbroken run of 140 values, from 2130837629 here to 2130837768 at
	 * face_zy_thumb. Names are compared character by character, so face_bs2_thumb gets 2130837632
	 * and face_bs_thumb gets 2130837633, because the digit 2 sorts before the underscore. Most
	 * names end in _thumb, but face_cake, face_cry, face_laugh, face_pig and face_unheart do not,
	 * so a name cannot be assumed to carry that suffix.
	 */
	public static final int face_88_thumb = 2130837629;
	public static final int face_angrya_thumb = 2130837630;
	public static final int face_bba_thumb = 2130837631;
	public static final int face_bs2_thumb = 2130837632;
	public static final int face_bs_thumb = 2130837633;
	public static final int face_bz_thumb = 2130837634;
	public static final int face_cake = 2130837635;
	public static final int face_cbianlian_thumb = 2130837636;
	public static final int face_cdaxiao_thumb = 2130837637;
	public static final int face_cgaoming_thumb = 2130837638;
	public static final int face_chan_thumb = 2130837639;
	public static final int face_cj_thumb = 2130837640;
	public static final int face_cjiong_thumb = 2130837641;
	public static final int face_cmiantan_thumb = 2130837642;
	public static final int face_cmihu_thumb = 2130837643;
	public static final int face_cool_thumb = 2130837644;
	public static final int face_cqiexi_thumb = 2130837645;
	public static final int face_crazya_thumb = 2130837646;
	public static final int face_cry = 2130837647;
	public static final int face_cshuai_thumb = 2130837648;
	public static final int face_cza_thumb = 2130837649;
	public static final int face_dizzya_thumb = 2130837650;
	/**
	 * The number after guibao sorts as text, not as a count: guibao10dese is 2130837651,
	 * guibao19koubi is 2130837659 and guibao1sikao follows at 2130837660, with guibao20koubi after
	 * it at 2130837661. The number therefore cannot index the value.
	 */
	public static final int face_guibao10dese_thumb = 2130837651;
	public static final int face_guibao11meiyan_thumb = 2130837652;
	public static final int face_guibao12wugu_thumb = 2130837653;
	public static final int face_guibao13tiaomei_thumb = 2130837654;
	public static final int face_guibao14mojing_thumb = 2130837655;
	public static final int face_guibao16mojing_thumb = 2130837656;
	public static final int face_guibao17bianlian_thumb = 2130837657;
	public static final int face_guibao18shanxiao_thumb = 2130837658;
	public static final int face_guibao19koubi_thumb = 2130837659;
	public static final int face_guibao1sikao_thumb = 2130837660;
	public static final int face_guibao20koubi_thumb = 2130837661;
	public static final int face_guibao21baohan_thumb = 2130837662;
	public static final int face_guibao22handi_thumb = 2130837663;
	public static final int face_guibao23jujue_thumb = 2130837664;
	public static final int face_guibao24yinying_thumb = 2130837665;
	public static final int face_guibao25bixue_thumb = 2130837666;
	public static final int face_guibao26outu_thumb = 2130837667;
	public static final int face_guibao27penxue_thumb = 2130837668;
	public static final int face_guibao28leidi_thumb = 2130837669;
	public static final int face_guibao29jingya_thumb = 2130837670;
	public static final int face_guibao2zhenjing_thumb = 2130837671;
	public static final int face_guibao30touyun_thumb = 2130837672;
	public static final int face_guibao31shanya_thumb = 2130837673;
	public static final int face_guibao33juhan_thumb = 2130837674;
	public static final int face_guibao34guzhang_thumb = 2130837675;
	public static final int face_guibao35zhaohu_thumb = 2130837676;
	public static final int face_guibao36guzhang_thumb = 2130837677;
	public static final int face_guibao37wusuowei_thumb = 2130837678;
	public static final int face_guibao38leiji_thumb = 2130837679;
	public static final int face_guibao3kuangxiao_thumb = 2130837680;
	public static final int face_guibao40luoben_thumb = 2130837681;
	public static final int face_guibao41luoben_thumb = 2130837682;
	public static final int face_guibao42luoben_thumb = 2130837683;
	public static final int face_guibao43judao_thumb = 2130837684;
	public static final int face_guibao45yaoshou_thumb = 2130837685;
	public static final int face_guibao48haoleng_thumb = 2130837686;
	public static final int face_guibao4lianhong_thumb = 2130837687;
	public static final int face_guibao50fapiao_thumb = 2130837688;
	public static final int face_guibao51maimeng_thumb = 2130837689;
	public static final int face_guibao52changge_thumb = 2130837690;
	public static final int face_guibao53chitang_thumb = 2130837691;
	public static final int face_guibao54guibao_thumb = 2130837692;
	public static final int face_guibao59jingya_thumb = 2130837693;
	public static final int face_guibao5faleng_thumb = 2130837694;
	/**
	 * The number 60 appears in two names, guibao60baoku at 2130837695 and guibao60jidong at
	 * 2130837696, so that number alone does not pick out one field.
	 */
	public static final int face_guibao60baoku_thumb = 2130837695;
	public static final int face_guibao60jidong_thumb = 2130837696;
	public static final int face_guibao6hualao_thumb = 2130837697;
	public static final int face_guibao7chuifa_thumb = 2130837698;
	public static final int face_guibao8baoku_thumb = 2130837699;
	public static final int face_guibao9shangxin_thumb = 2130837700;
	public static final int face_gza_thumb = 2130837701;
	public static final int face_h_thumb = 2130837702;
	public static final int face_hatea_thumb = 2130837703;
	public static final int face_hearta_thumb = 2130837704;
	public static final int face_heia_thumb = 2130837705;
	public static final int face_hsa_thumb = 2130837706;
	public static final int face_k_thumb = 2130837707;
	public static final int face_kbsa_thumb = 2130837708;
	public static final int face_kl_thumb = 2130837709;
	public static final int face_laugh = 2130837710;
	public static final int face_ldln_thumb = 2130837711;
	public static final int face_lovea_thumb = 2130837712;
	public static final int face_mb_thumb = 2130837713;
	public static final int face_money_thumb = 2130837714;
	public static final int face_nm_thumb = 2130837715;
	public static final int face_pig = 2130837716;
	public static final int face_qq_thumb = 2130837717;
	public static final int face_sada_thumb = 2130837718;
	public static final int face_sb_thumb = 2130837719;
	public static final int face_shamea_thumb = 2130837720;
	public static final int face_sk_thumb = 2130837721;
	public static final int face_sleepa_thumb = 2130837722;
	public static final int face_sleepya_thumb = 2130837723;
	public static final int face_smilea_thumb = 2130837724;
	public static final int face_sw_thumb = 2130837725;
	public static final int face_sweata_thumb = 2130837726;
	public static final int face_t_thumb = 2130837727;
	public static final int face_tootha_thumb = 2130837728;
	public static final int face_tza_thumb = 2130837729;
	public static final int face_unheart = 2130837730;
	public static final int face_wq_thumb = 2130837731;
	public static final int face_x_thumb = 2130837732;
	/**
	 * The face_xcj fields are 31 consecutive values, from 2130837733 here to 2130837763 at
	 * face_xcjzuoyoukan_thumb, again ordered only by the letters of the name.
	 */
	public static final int face_xcjbeicui_thumb = 2130837733;
	public static final int face_xcjdese_thumb = 2130837734;
	public static final int face_xcjdeyixiao_thumb = 2130837735;
	public static final int face_xcjfahuo_thumb = 2130837736;
	public static final int face_xcjfanzao_thumb = 2130837737;
	public static final int face_xcjguanzhu_thumb = 2130837738;
	public static final int face_xcjhuaixiao_thumb = 2130837739;
	public static final int face_xcjjiaoxiu_thumb = 2130837740;
	public static final int face_xcjjingya_thumb = 2130837741;
	public static final int face_xcjkaixin_thumb = 2130837742;
	public static final int face_xcjkanrenao_thumb = 2130837743;
	public static final int face_xcjlengyan_thumb = 2130837744;
	public static final int face_xcjmaimeng_thumb = 2130837745;
	public static final int face_xcjqidai_thumb = 2130837746;
	public static final int face_xcjqinqin_thumb = 2130837747;
	public static final int face_xcjshangxin_thumb = 2130837748;
	public static final int face_xcjshuaishetou_thumb = 2130837749;
	public static final int face_xcjwabikong_thumb = 2130837750;
	public static final int face_xcjweiqu_thumb = 2130837751;
	public static final int face_xcjwulian_thumb = 2130837752;
	public static final int face_xcjwuliao_thumb = 2130837753;
	public static final int face_xcjwuyu_thumb = 2130837754;
	public static final int face_xcjxiushe_thumb = 2130837755;
	public static final int face_xcjyaobai_thumb = 2130837756;
	public static final int face_xcjyaotoukan_thumb = 2130837757;
	public static final int face_xcjyaotoumeng_thumb = 2130837758;
	public static final int face_xcjyihuo_thumb = 2130837759;
	public static final int face_xcjzhengjing_thumb = 2130837760;
	public static final int face_xcjzhenjingku_thumb = 2130837761;
	public static final int face_xcjzhuakuang_thumb = 2130837762;
	public static final int face_xcjzuoyoukan_thumb = 2130837763;
	public static final int face_yhh_thumb = 2130837764;
	public static final int face_yw_thumb = 2130837765;
	public static final int face_yx_thumb = 2130837766;
	public static final int face_zhh_thumb = 2130837767;
	public static final int face_zy_thumb = 2130837768;
	/**
	 * fans_gray continues directly after face_zy_thumb at 2130837769, and fans_red follows at
	 * 2130837770.
	 */
	public static final int fans_gray = 2130837769;
	public static final int fans_red = 2130837770;
	/**
	 * There is a gap of 4 between free_gift_tps_bg at 2130837771 and gift_tab_bg at 2130837775.
	 */
	public static final int free_gift_tps_bg = 2130837771;
	public static final int gift_tab_bg = 2130837775;
	public static final int gray_rec_bg = 2130837778;
	public static final int gray_rec_selector = 2130837779;
	public static final int gray_round_rec_bg = 2130837780;
	public static final int hlv_overscroll_edge = 2130837781;
	public static final int hlv_overscroll_glow = 2130837782;
	public static final int ic_back = 2130837785;
	/**
	 * Each left, middle and right icon has a normal and a pressed field, with normal always one
	 * below pressed because n sorts before p. Between middle_pressed at 2130837799 and
	 * right_normal at 2130837802 the step is 3, so the sides are not evenly spaced.
	 */
	public static final int ic_left_normal = 2130837796;
	public static final int ic_left_pressed = 2130837797;
	public static final int ic_middle_normal = 2130837798;
	public static final int ic_middle_pressed = 2130837799;
	public static final int ic_right_normal = 2130837802;
	public static final int ic_right_pressed = 2130837803;
	/**
	 * The left, middle and right item selectors are far apart, at 2130837820, 2130837929 and
	 * 2130837949, because each is placed by its whole name among the other fields.
	 */
	public static final int left_item_selector = 2130837820;
	/**
	 * The level_car numbers sort as text, so level_car1 is 2130837821 but level_car10 is
	 * 2130837822 and level_car2 is 2130837824. Computing 2130837821 plus (level minus 1) for level
	 * 2 would give the level_car10 value. A table indexed by level has to list the fields by name.
	 */
	public static final int level_car1 = 2130837821;
	public static final int level_car10 = 2130837822;
	public static final int level_car11 = 2130837823;
	public static final int level_car2 = 2130837824;
	public static final int level_car3 = 2130837825;
	public static final int level_car4 = 2130837826;
	public static final int level_car5 = 2130837827;
	public static final int level_car6 = 2130837828;
	public static final int level_car7 = 2130837829;
	public static final int level_car8 = 2130837830;
	public static final int level_car9 = 2130837831;
	/**
	 * For these seven fields level_gzN equals 2130837831 plus N, for example level_gz4 is
	 * 2130837835, but only because every number here has a single digit.
	 */
	public static final int level_gz1 = 2130837832;
	public static final int level_gz2 = 2130837833;
	public static final int level_gz3 = 2130837834;
	public static final int level_gz4 = 2130837835;
	public static final int level_gz5 = 2130837836;
	public static final int level_gz6 = 2130837837;
	public static final int level_gz7 = 2130837838;
	/**
	 * The level_yh numbers run from 1 to 32 over 2130837839 to 2130837870 in text order: level_yh3
	 * is 2130837861 while level_yh30 is 2130837862, and level_yh4 only comes after level_yh32, at
	 * 2130837865.
	 */
	public static final int level_yh1 = 2130837839;
	public static final int level_yh10 = 2130837840;
	public static final int level_yh11 = 2130837841;
	public static final int level_yh12 = 2130837842;
	public static final int level_yh13 = 2130837843;
	public static final int level_yh14 = 2130837844;
	public static final int level_yh15 = 2130837845;
	public static final int level_yh16 = 2130837846;
	public static final int level_yh17 = 2130837847;
	public static final int level_yh18 = 2130837848;
	public static final int level_yh19 = 2130837849;
	public static final int level_yh2 = 2130837850;
	public static final int level_yh20 = 2130837851;
	public static final int level_yh21 = 2130837852;
	public static final int level_yh22 = 2130837853;
	public static final int level_yh23 = 2130837854;
	public static final int level_yh24 = 2130837855;
	public static final int level_yh25 = 2130837856;
	public static final int level_yh26 = 2130837857;
	public static final int level_yh27 = 2130837858;
	public static final int level_yh28 = 2130837859;
	public static final int level_yh29 = 2130837860;
	public static final int level_yh3 = 2130837861;
	public static final int level_yh30 = 2130837862;
	public static final int level_yh31 = 2130837863;
	public static final int level_yh32 = 2130837864;
	public static final int level_yh4 = 2130837865;
	public static final int level_yh5 = 2130837866;
	public static final int level_yh6 = 2130837867;
	public static final int level_yh7 = 2130837868;
	public static final int level_yh8 = 2130837869;
	public static final int level_yh9 = 2130837870;
	/**
	 * The level_zb numbers run from 1 to 41 over 2130837871 to 2130837911. As with the other level
	 * groups, level_zb2 is 2130837882, eleven above level_zb1, because level_zb10 to level_zb19
	 * sit in between.
	 */
	public static final int level_zb1 = 2130837871;
	public static final int level_zb10 = 2130837872;
	public static final int level_zb11 = 2130837873;
	public static final int level_zb12 = 2130837874;
	public static final int level_zb13 = 2130837875;
	public static final int level_zb14 = 2130837876;
	public static final int level_zb15 = 2130837877;
	public static final int level_zb16 = 2130837878;
	public static final int level_zb17 = 2130837879;
	public static final int level_zb18 = 2130837880;
	public static final int level_zb19 = 2130837881;
	public static final int level_zb2 = 2130837882;
	public static final int level_zb20 = 2130837883;
	public static final int level_zb21 = 2130837884;
	public static final int level_zb22 = 2130837885;
	public static final int level_zb23 = 2130837886;
	public static final int level_zb24 = 2130837887;
	public static final int level_zb25 = 2130837888;
	public static final int level_zb26 = 2130837889;
	public static final int level_zb27 = 2130837890;
	public static final int level_zb28 = 2130837891;
	public static final int level_zb29 = 2130837892;
	public static final int level_zb3 = 2130837893;
	public static final int level_zb30 = 2130837894;
	public static final int level_zb31 = 2130837895;
	public static final int level_zb32 = 2130837896;
	public static final int level_zb33 = 2130837897;
	public static final int level_zb34 = 2130837898;
	public static final int level_zb35 = 2130837899;
	public static final int level_zb36 = 2130837900;
	public static final int level_zb37 = 2130837901;
	public static final int level_zb38 = 2130837902;
	public static final int level_zb39 = 2130837903;
	public static final int level_zb4 = 2130837904;
	public static final int level_zb40 = 2130837905;
	public static final int level_zb41 = 2130837906;
	public static final int level_zb5 = 2130837907;
	public static final int level_zb6 = 2130837908;
	public static final int level_zb7 = 2130837909;
	public static final int level_zb8 = 2130837910;
	public static final int level_zb9 = 2130837911;
	/**
	 * liang_icon, the light_gray pair and loading_dialog_bg run on by one from 2130837912 to
	 * 2130837915.
	 */
	public static final int liang_icon = 2130837912;
	public static final int light_gray_rec_bg = 2130837913;
	public static final int light_gray_rec_selector = 2130837914;
	public static final int loading_dialog_bg = 2130837915;
	/**
	 * The mediacontroller_ fields run from 2130837920 to 2130837928. Because a digit sorts before
	 * the underscore, pause01 and pause02 come before pause_button, and play01, play02 and
	 * play_button follow the same pattern.
	 */
	public static final int mediacontroller_bg = 2130837920;
	public static final int mediacontroller_pause01 = 2130837921;
	public static final int mediacontroller_pause02 = 2130837922;
	public static final int mediacontroller_pause_button = 2130837923;
	public static final int mediacontroller_play01 = 2130837924;
	public static final int mediacontroller_play02 = 2130837925;
	public static final int mediacontroller_play_button = 2130837926;
	public static final int mediacontroller_seekbar01 = 2130837927;
	public static final int mediacontroller_seekbar02 = 2130837928;
	public static final int middle_item_selector = 2130837929;
	/**
	 * At 2130838027 this value is larger than every other one here, including the last field,
	 * zj_500 at 2130838022, though it is listed between middle_item_selector and progressbar_mini.
	 * Field order in this class is therefore no guide to value order.
	 */
	public static final int notification_template_icon_bg = 2130838027;
	/**
	 * The values continue from middle_item_selector: progressbar_mini is 2130837937, eight above
	 * 2130837929.
	 */
	public static final int progressbar_mini = 2130837937;
	/**
	 * The values run on by one from 2130837946 to 2130837951, through red_round_rec_bg, renqi_bg,
	 * renqi_heart, right_item_selector, round_rec_bg and round_rec_bg_green.
	 */
	public static final int red_round_rec_bg = 2130837946;
	public static final int renqi_bg = 2130837947;
	public static final int renqi_heart = 2130837948;
	public static final int right_item_selector = 2130837949;
	public static final int round_rec_bg = 2130837950;
	public static final int round_rec_bg_green = 2130837951;
	/**
	 * The scrubber_ fields are nine consecutive values from 2130837952 to 2130837960. The four
	 * control state fields, disabled, focused, normal and pressed, come in alphabetical order,
	 * with control_selector_holo after them.
	 */
	public static final int scrubber_control_disabled_holo = 2130837952;
	public static final int scrubber_control_focused_holo = 2130837953;
	public static final int scrubber_control_normal_holo = 2130837954;
	public static final int scrubber_control_pressed_holo = 2130837955;
	public static final int scrubber_control_selector_holo = 2130837956;
	public static final int scrubber_primary_holo = 2130837957;
	public static final int scrubber_progress_horizontal_holo_dark = 2130837958;
	public static final int scrubber_secondary_holo = 2130837959;
	public static final int scrubber_track_holo_dark = 2130837960;
	/**
	 * select_to_bg and shouhu_line are 2130837961 and 2130837962, then the steps widen:
	 * top_head_bg is 2130837971 and trans_round_rec_bg is 2130837984.
	 */
	public static final int select_to_bg = 2130837961;
	public static final int shouhu_line = 2130837962;
	public static final int top_head_bg = 2130837971;
	public static final int trans_round_rec_bg = 2130837984;
	/**
	 * The vpi__ fields, spelled with a double underscore, are seven consecutive values from
	 * 2130837998 to 2130838004. tab_selected_focused_holo comes before tab_selected_holo because f
	 * sorts before h.
	 */
	public static final int vpi__tab_indicator = 2130837998;
	public static final int vpi__tab_selected_focused_holo = 2130837999;
	public static final int vpi__tab_selected_holo = 2130838000;
	public static final int vpi__tab_selected_pressed_holo = 2130838001;
	public static final int vpi__tab_unselected_focused_holo = 2130838002;
	public static final int vpi__tab_unselected_holo = 2130838003;
	public static final int vpi__tab_unselected_pressed_holo = 2130838004;
	/**
	 * The white_ shapes take four consecutive values, from 2130838013 to 2130838016, as a rec pair
	 * and a round_rec pair, each with _bg before _selector.
	 */
	public static final int white_rec_bg = 2130838013;
	public static final int white_rec_selector = 2130838014;
	public static final int white_round_rec_bg = 2130838015;
	public static final int white_round_rec_selector = 2130838016;
	/**
	 * The zj_ suffixes sort as text: 10, 100, 1000, 20, 50, 500 take 2130838017 to 2130838022 in
	 * that order. So zj_20 is 2130838020, three above zj_10, and the largest value goes to zj_500,
	 * not zj_1000. Code that picks one of these by amount has to map each amount to its field by
	 * name.
	 */
	public static final int zj_10 = 2130838017;
	public static final int zj_100 = 2130838018;
	public static final int zj_1000 = 2130838019;
	public static final int zj_20 = 2130838020;
	public static final int zj_50 = 2130838021;
	public static final int zj_500 = 2130838022;
}
