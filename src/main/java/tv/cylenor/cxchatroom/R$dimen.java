/*
 * Maps dimension-resource names to the int handles Android's resource system assigns. The handles
 * go to Resources lookups such as getDimension or getDimensionPixelSize and are not sizes
 * themselves. Each value packs package, type and entry as 0xPPTTEEEE: 2131099648 is 0x7F060000,
 * where 0x7F is the app package, 0x06 the type this table shares, and the low 16 bits the entry
 * index. The fields are static final ints set by constant expressions, so Java copies their values
 * into every class that reads them at compile time, and a changed value reaches callers only when
 * they are recompiled.
 */
package tv.cylenor.cxchatroom;

/**
 * Fields are listed alphabetically, not by value. The first field holds entry 12 (2131099660 -
 * 2131099648) and the next holds entry 1, so a field's position tells nothing about its number.
 */
public final class R$dimen {
    public static final int abc_action_bar_content_inset_material = 2131099660;
    public static final int abc_action_bar_default_height_material = 2131099649;
    public static final int abc_action_bar_default_padding_material = 2131099650;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099665;
    public static final int abc_action_bar_navigation_padding_start_material = 2131099661;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099662;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099666;
    public static final int abc_action_bar_progress_bar_size = 2131099651;
    public static final int abc_action_bar_stacked_max_height = 2131099667;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099668;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099669;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099670;
    public static final int abc_action_button_min_height_material = 2131099671;
    public static final int abc_action_button_min_width_material = 2131099672;
    public static final int abc_action_button_min_width_overflow_material = 2131099673;
    /**
     * The lowest handle in the table, entry 0 (0x7F060000). Referring to it by name rather than by
     * the literal keeps a caller in step with this table after recompilation.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131099648;
    public static final int abc_button_inset_horizontal_material = 2131099674;
    public static final int abc_button_inset_vertical_material = 2131099675;
    public static final int abc_button_padding_horizontal_material = 2131099676;
    public static final int abc_button_padding_vertical_material = 2131099677;
    public static final int abc_config_prefDialogWidth = 2131099654;
    public static final int abc_control_corner_material = 2131099678;
    public static final int abc_control_inset_material = 2131099679;
    public static final int abc_control_padding_material = 2131099680;
    public static final int abc_dialog_list_padding_vertical_material = 2131099681;
    public static final int abc_dialog_min_width_major = 2131099682;
    public static final int abc_dialog_min_width_minor = 2131099683;
    public static final int abc_dialog_padding_material = 2131099684;
    public static final int abc_dialog_padding_top_material = 2131099685;
    public static final int abc_disabled_alpha_material_dark = 2131099686;
    public static final int abc_disabled_alpha_material_light = 2131099687;
    public static final int abc_dropdownitem_icon_width = 2131099688;
    public static final int abc_dropdownitem_text_padding_left = 2131099689;
    public static final int abc_dropdownitem_text_padding_right = 2131099690;
    public static final int abc_edit_text_inset_bottom_material = 2131099691;
    public static final int abc_edit_text_inset_horizontal_material = 2131099692;
    public static final int abc_edit_text_inset_top_material = 2131099693;
    public static final int abc_floating_window_z = 2131099694;
    public static final int abc_list_item_padding_horizontal_material = 2131099695;
    public static final int abc_panel_menu_list_width = 2131099696;
    public static final int abc_search_view_preferred_width = 2131099697;
    public static final int abc_search_view_text_min_width = 2131099655;
    public static final int abc_switch_padding = 2131099663;
    public static final int abc_text_size_body_1_material = 2131099698;
    public static final int abc_text_size_body_2_material = 2131099699;
    public static final int abc_text_size_button_material = 2131099700;
    public static final int abc_text_size_caption_material = 2131099701;
    public static final int abc_text_size_display_1_material = 2131099702;
    public static final int abc_text_size_display_2_material = 2131099703;
    public static final int abc_text_size_display_3_material = 2131099704;
    public static final int abc_text_size_display_4_material = 2131099705;
    public static final int abc_text_size_headline_material = 2131099706;
    public static final int abc_text_size_large_material = 2131099707;
    public static final int abc_text_size_medium_material = 2131099708;
    public static final int abc_text_size_menu_material = 2131099709;
    public static final int abc_text_size_small_material = 2131099710;
    public static final int abc_text_size_subhead_material = 2131099711;
    /**
     * The two toolbar text sizes are entries 4 and 5, here and two lines below, while the other
     * abc_text_size_ fields span entries 50 to 64, so related names need not have neighbouring
     * numbers.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131099652;
    public static final int abc_text_size_title_material = 2131099712;
    public static final int abc_text_size_title_material_toolbar = 2131099653;
    /**
     * activity_horizontal_margin is entry 16 but activity_vertical_margin is entry 65, another
     * paired name whose numbers lie far apart.
     */
    public static final int activity_horizontal_margin = 2131099664;
    public static final int activity_vertical_margin = 2131099713;
    public static final int default_circle_indicator_radius = 2131099714;
    public static final int default_circle_indicator_stroke_width = 2131099715;
    public static final int default_line_indicator_gap_width = 2131099716;
    public static final int default_line_indicator_line_width = 2131099717;
    public static final int default_line_indicator_stroke_width = 2131099718;
    public static final int default_title_indicator_clip_padding = 2131099719;
    public static final int default_title_indicator_footer_indicator_height = 2131099720;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131099721;
    public static final int default_title_indicator_footer_line_height = 2131099722;
    public static final int default_title_indicator_footer_padding = 2131099723;
    public static final int default_title_indicator_text_size = 2131099724;
    public static final int default_title_indicator_title_padding = 2131099725;
    public static final int default_title_indicator_top_padding = 2131099726;
    /**
     * The four dialog_fixed_ sizes take consecutive entries 8 to 11, in the same order as listed.
     */
    public static final int dialog_fixed_height_major = 2131099656;
    public static final int dialog_fixed_height_minor = 2131099657;
    public static final int dialog_fixed_width_major = 2131099658;
    public static final int dialog_fixed_width_minor = 2131099659;
    /**
     * disabled_alpha_material_dark and disabled_alpha_material_light are entries 79 and 80, apart
     * from the abc_ pair at 38 and 39. Entries 81 to 85 have no field here, and they are the only
     * gap between 0 and 89.
     */
    public static final int disabled_alpha_material_dark = 2131099727;
    public static final int disabled_alpha_material_light = 2131099728;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099734;
    public static final int notification_large_icon_height = 2131099735;
    public static final int notification_large_icon_width = 2131099736;
    /**
     * The highest handle, entry 89 (2131099737 - 2131099648, or 0x59). With 85 fields over 90
     * indices, those five gap indices are the only unnamed ones.
     */
    public static final int notification_subtext_size = 2131099737;
}
