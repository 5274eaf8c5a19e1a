/*
 * Holds one int constant per dimension resource, using the same Android id layout as the color
 * constants but with type byte 0x06, so every value has the form 0x7f06 followed by a 16-bit entry
 * index. The 99 fields cover entries 0x0000 through 0x0062 once each, with no gaps or repeats,
 * although they are not declared in id order. Nothing here runs at runtime; the values are fixed
 * literals.
 */
package tv.cylenor.chengxing;

/**
 * A final class of static compile-time constants only. Code that reads R$dimen.name gets the
 * literal copied in when it is compiled, so that code must be rebuilt whenever an id here changes.
 */
public final class R$dimen {

    /**
     * The first declared field is entry 1, not 0. Entry 0 belongs to
     * abc_alert_dialog_button_bar_height further down, so declaration order cannot be used to
     * predict an id.
     */
    public static final int abc_action_bar_default_height_material = 0x7f060001;
    public static final int abc_action_bar_default_padding_material = 0x7f060002;
    /**
     * The jump to 0x0011 here, and back to 0x0003 on the next line, shows that entries 0x0003 to
     * 0x0012 are scattered across the file. For instance, 0x0004 and 0x0005 sit among the text
     * size fields, and 0x0006 to 0x0010 appear near the end.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060011;
    public static final int abc_action_bar_progress_bar_size = 0x7f060003;
    public static final int abc_action_bar_stacked_max_height = 0x7f060013;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060014;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060015;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060016;
    public static final int abc_action_button_min_height_material = 0x7f060017;
    public static final int abc_action_button_min_width_material = 0x7f060018;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060019;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060000;
    /**
     * From here through abc_text_size_subhead_material, the ids run consecutively from 0x001a to
     * 0x003f: 38 entries, one per line.
     */
    public static final int abc_button_inset_horizontal_material = 0x7f06001a;
    public static final int abc_button_inset_vertical_material = 0x7f06001b;
    public static final int abc_button_padding_horizontal_material = 0x7f06001c;
    public static final int abc_button_padding_vertical_material = 0x7f06001d;
    public static final int abc_control_corner_material = 0x7f06001e;
    public static final int abc_control_inset_material = 0x7f06001f;
    public static final int abc_control_padding_material = 0x7f060020;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f060021;
    public static final int abc_dialog_min_width_major = 0x7f060022;
    public static final int abc_dialog_min_width_minor = 0x7f060023;
    public static final int abc_dialog_padding_material = 0x7f060024;
    public static final int abc_dialog_padding_top_material = 0x7f060025;
    public static final int abc_disabled_alpha_material_dark = 0x7f060026;
    public static final int abc_disabled_alpha_material_light = 0x7f060027;
    public static final int abc_dropdownitem_icon_width = 0x7f060028;
    public static final int abc_dropdownitem_text_padding_left = 0x7f060029;
    public static final int abc_dropdownitem_text_padding_right = 0x7f06002a;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06002b;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f06002c;
    public static final int abc_edit_text_inset_top_material = 0x7f06002d;
    public static final int abc_floating_window_z = 0x7f06002e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f06002f;
    public static final int abc_panel_menu_list_width = 0x7f060030;
    public static final int abc_search_view_preferred_width = 0x7f060031;
    public static final int abc_text_size_body_1_material = 0x7f060032;
    public static final int abc_text_size_body_2_material = 0x7f060033;
    public static final int abc_text_size_button_material = 0x7f060034;
    public static final int abc_text_size_caption_material = 0x7f060035;
    public static final int abc_text_size_display_1_material = 0x7f060036;
    public static final int abc_text_size_display_2_material = 0x7f060037;
    public static final int abc_text_size_display_3_material = 0x7f060038;
    public static final int abc_text_size_display_4_material = 0x7f060039;
    public static final int abc_text_size_headline_material = 0x7f06003a;
    public static final int abc_text_size_large_material = 0x7f06003b;
    public static final int abc_text_size_medium_material = 0x7f06003c;
    public static final int abc_text_size_menu_material = 0x7f06003d;
    public static final int abc_text_size_small_material = 0x7f06003e;
    public static final int abc_text_size_subhead_material = 0x7f06003f;
    /**
     * The toolbar subtitle and title sizes interrupt that run with the low entries 0x0004 and
     * 0x0005, and the run resumes between them at 0x0040.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060004;
    public static final int abc_text_size_title_material = 0x7f060040;
    public static final int abc_text_size_title_material_toolbar = 0x7f060005;
    /**
     * From this field through the last field of this run, the ids climb by one per line again. The
     * final value, 0x0062, is 98 and is the highest entry, so entries 0 to 98 account for all 99
     * fields.
     */
    public static final int activity_vertical_margin = 0x7f060041;
    public static final int default_circle_indicator_radius = 0x7f060042;
    public static final int default_circle_indicator_stroke_width = 0x7f060043;
    public static final int default_line_indicator_gap_width = 0x7f060044;
    public static final int default_line_indicator_line_width = 0x7f060045;
    public static final int default_line_indicator_stroke_width = 0x7f060046;
    public static final int default_title_indicator_clip_padding = 0x7f060047;
    public static final int default_title_indicator_footer_indicator_height = 0x7f060048;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f060049;
    public static final int default_title_indicator_footer_line_height = 0x7f06004a;
    public static final int default_title_indicator_footer_padding = 0x7f06004b;
    public static final int default_title_indicator_text_size = 0x7f06004c;
    public static final int default_title_indicator_title_padding = 0x7f06004d;
    public static final int default_title_indicator_top_padding = 0x7f06004e;
    public static final int disabled_alpha_material_dark = 0x7f06004f;
    public static final int disabled_alpha_material_light = 0x7f060050;
    public static final int header_footer_left_right_padding = 0x7f060051;
    public static final int header_footer_top_bottom_padding = 0x7f060052;
    public static final int indicator_corner_radius = 0x7f060053;
    public static final int indicator_internal_padding = 0x7f060054;
    public static final int indicator_right_padding = 0x7f060055;
    /**
     * Like every field here, this holds only the id of a dimension. The size itself and its unit
     * live in the resource it names, and the platform resolves that size for the current screen
     * only when it is asked through the id.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060056;
    public static final int notification_large_icon_height = 0x7f060057;
    public static final int notification_large_icon_width = 0x7f060058;
    public static final int notification_subtext_size = 0x7f060059;
    public static final int qc_margen = 0x7f06005a;
    public static final int text_size_myinfo = 0x7f06005b;
    public static final int umeng_fb_item_content_size = 0x7f06005c;
    public static final int umeng_fb_item_height = 0x7f06005d;
    public static final int umeng_fb_item_line_height = 0x7f06005e;
    public static final int umeng_fb_item_time_size = 0x7f06005f;
    public static final int umeng_fb_normal_size = 0x7f060060;
    public static final int umeng_fb_record_btn_text_size = 0x7f060061;
    public static final int umeng_fb_spinner_padding_left = 0x7f060062;
    /**
     * These trailing fields fill the low entries left open above, 0x0006 to 0x0010 plus 0x0012.
     * For example, abc_action_bar_content_inset_material is 0x7f06000c, which is entry 12.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f06000c;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f06000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060012;
    public static final int abc_config_prefDialogWidth = 0x7f060006;
    public static final int dialog_fixed_height_major = 0x7f060008;
    public static final int dialog_fixed_height_minor = 0x7f060009;
    public static final int abc_search_view_text_min_width = 0x7f060007;
    public static final int dialog_fixed_width_major = 0x7f06000a;
    public static final int dialog_fixed_width_minor = 0x7f06000b;
    public static final int abc_switch_padding = 0x7f06000f;
    /**
     * This field, at entry 0x0010, is declared last, even though activity_vertical_margin has the
     * much higher entry 0x0041. Paired names therefore give no hint of their ids.
     */
    public static final int activity_horizontal_margin = 0x7f060010;
}
