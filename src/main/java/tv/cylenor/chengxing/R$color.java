/*
 * Holds one int constant per color resource of the app. Each constant is an Android resource
 * identifier that resource lookups accept in place of the color itself. Every value shares the
 * high bytes 0x7f0b, so the set forms one block of 138 ids from 0x7f0b0000 to 0x7f0b0089, with no
 * gaps and no duplicates. Nothing here has state or runs at runtime; the values are fixed
 * literals.
 */
package tv.cylenor.chengxing;

/**
 * Declared final with only static members, so it is used without an instance, as R$color.name.
 * Each field is a static final int set from a literal, which makes it a compile-time constant that
 * Java copies into every class referring to it. A changed value therefore only takes effect in
 * classes that are recompiled.
 */
public final class R$color {

    /**
     * Each id packs three parts in the standard Android layout: the top byte is the package, the
     * next byte is the resource type shared by this whole class, and the low 16 bits are the entry
     * index. For this first field, 0x7f0b0000 splits into package 0x7f, type 0x0b and entry 0, the
     * lowest entry in the block.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0b0000;
    public static final int abc_search_url_text_normal = 0x7f0b0001;
    public static final int abc_search_url_text_pressed = 0x7f0b0002;
    public static final int abc_search_url_text_selected = 0x7f0b0003;
    public static final int accent_material_dark = 0x7f0b0004;
    public static final int accent_material_light = 0x7f0b0005;
    public static final int app_color_blue = 0x7f0b0006;
    public static final int app_color_org = 0x7f0b0007;
    public static final int app_color_zs = 0x7f0b0008;
    public static final int app_common_gray_bg = 0x7f0b0009;
    public static final int app_common_red_bg = 0x7f0b000a;
    public static final int app_common_text_gray = 0x7f0b000b;
    public static final int app_line_color = 0x7f0b000c;
    public static final int background_floating_material_dark = 0x7f0b000d;
    public static final int background_floating_material_light = 0x7f0b000e;
    public static final int background_material_dark = 0x7f0b000f;
    public static final int background_material_light = 0x7f0b0010;
    public static final int black_font = 0x7f0b0011;
    public static final int black_overlay = 0x7f0b0012;
    public static final int black_transparent = 0x7f0b0013;
    public static final int bright_foreground_disabled_material_dark = 0x7f0b0014;
    public static final int bright_foreground_disabled_material_light = 0x7f0b0015;
    public static final int bright_foreground_inverse_material_dark = 0x7f0b0016;
    public static final int bright_foreground_inverse_material_light = 0x7f0b0017;
    public static final int bright_foreground_material_dark = 0x7f0b0018;
    public static final int bright_foreground_material_light = 0x7f0b0019;
    public static final int button_material_dark = 0x7f0b001a;
    public static final int button_material_light = 0x7f0b001b;
    public static final int chat_gift_count_red = 0x7f0b001c;
    public static final int chat_nick_font_color = 0x7f0b001d;
    public static final int cx_item_press = 0x7f0b001e;
    /**
     * Fields from the first one through white_text are declared in strictly ascending order, one
     * entry per line. In that range the entry index equals the field's position counted from zero;
     * dark_red at 0x7f0b001f is position 31.
     */
    public static final int dark_red = 0x7f0b001f;
    public static final int darker_red = 0x7f0b0020;
    public static final int default_circle_indicator_fill_color = 0x7f0b0021;
    public static final int default_circle_indicator_page_color = 0x7f0b0022;
    public static final int default_circle_indicator_stroke_color = 0x7f0b0023;
    public static final int default_line_indicator_selected_color = 0x7f0b0024;
    public static final int default_line_indicator_unselected_color = 0x7f0b0025;
    public static final int default_title_indicator_footer_color = 0x7f0b0026;
    public static final int default_title_indicator_selected_color = 0x7f0b0027;
    public static final int default_title_indicator_text_color = 0x7f0b0028;
    public static final int default_underline_indicator_selected_color = 0x7f0b0029;
    public static final int dim_foreground_disabled_material_dark = 0x7f0b002a;
    public static final int dim_foreground_disabled_material_light = 0x7f0b002b;
    public static final int dim_foreground_material_dark = 0x7f0b002c;
    public static final int dim_foreground_material_light = 0x7f0b002d;
    public static final int divider_color = 0x7f0b002e;
    public static final int gift_tab_bg = 0x7f0b002f;
    public static final int gift_tab_bg_selected = 0x7f0b0030;
    public static final int gray_bg = 0x7f0b0031;
    public static final int gray_text_color = 0x7f0b0032;
    public static final int green_text = 0x7f0b0033;
    public static final int highlighted_text_material_dark = 0x7f0b0034;
    public static final int highlighted_text_material_light = 0x7f0b0035;
    public static final int hint_foreground_material_dark = 0x7f0b0036;
    public static final int hint_foreground_material_light = 0x7f0b0037;
    public static final int item_pressed = 0x7f0b0038;
    /**
     * A name that differs only by a trailing digit still gets its own entry, 0x0039, one above
     * item_pressed, so lookups by id never confuse the two.
     */
    public static final int item_pressed1 = 0x7f0b0039;
    public static final int line_color = 0x7f0b003a;
    public static final int link_text_material_dark = 0x7f0b003b;
    public static final int link_text_material_light = 0x7f0b003c;
    public static final int material_blue_grey_800 = 0x7f0b003d;
    public static final int material_blue_grey_900 = 0x7f0b003e;
    public static final int material_blue_grey_950 = 0x7f0b003f;
    public static final int material_deep_teal_200 = 0x7f0b0040;
    public static final int material_deep_teal_500 = 0x7f0b0041;
    public static final int opt_name_color = 0x7f0b0042;
    public static final int opt_name_color_dark = 0x7f0b0043;
    public static final int pop_btn_color = 0x7f0b0044;
    public static final int primary_dark_material_dark = 0x7f0b0045;
    public static final int primary_dark_material_light = 0x7f0b0046;
    public static final int primary_material_dark = 0x7f0b0047;
    public static final int primary_material_light = 0x7f0b0048;
    public static final int primary_text_default_material_dark = 0x7f0b0049;
    public static final int primary_text_default_material_light = 0x7f0b004a;
    public static final int primary_text_disabled_material_dark = 0x7f0b004b;
    public static final int primary_text_disabled_material_light = 0x7f0b004c;
    public static final int qc_black_font = 0x7f0b004d;
    public static final int qc_black_font_light = 0x7f0b004e;
    public static final int qc_blank = 0x7f0b004f;
    public static final int qc_chatbar_grey = 0x7f0b0050;
    public static final int qc_item_press = 0x7f0b0051;
    public static final int qc_white = 0x7f0b0052;
    public static final int ripple_material_dark = 0x7f0b0053;
    public static final int ripple_material_light = 0x7f0b0054;
    public static final int secondary_text_default_material_dark = 0x7f0b0055;
    public static final int secondary_text_default_material_light = 0x7f0b0056;
    public static final int secondary_text_disabled_material_dark = 0x7f0b0057;
    public static final int secondary_text_disabled_material_light = 0x7f0b0058;
    public static final int switch_thumb_disabled_material_dark = 0x7f0b0059;
    public static final int switch_thumb_disabled_material_light = 0x7f0b005a;
    public static final int switch_thumb_normal_material_dark = 0x7f0b005b;
    public static final int switch_thumb_normal_material_light = 0x7f0b005c;
    public static final int tab_gray_font = 0x7f0b005d;
    public static final int tab_red_font = 0x7f0b005e;
    public static final int tab_text = 0x7f0b005f;
    public static final int tab_text_pressed = 0x7f0b0060;
    public static final int text_title = 0x7f0b0061;
    /**
     * Three similarly named constants hold the separate ids 0x0062, 0x0063 and 0x0064, so code
     * choosing among them selects three distinct resources.
     */
    public static final int trans = 0x7f0b0062;
    public static final int translucent = 0x7f0b0063;
    public static final int transparent = 0x7f0b0064;
    public static final int umeng_fb_audo_dialog_bg = 0x7f0b0065;
    public static final int umeng_fb_background = 0x7f0b0066;
    public static final int umeng_fb_gray = 0x7f0b0067;
    public static final int umeng_fb_lightblue = 0x7f0b0068;
    public static final int umeng_fb_line = 0x7f0b0069;
    public static final int umeng_fb_secondary_text_light = 0x7f0b006a;
    public static final int umeng_fb_tab_bg_pressed = 0x7f0b006b;
    public static final int umeng_fb_white = 0x7f0b006c;
    public static final int vpi__background_holo_dark = 0x7f0b006d;
    public static final int vpi__background_holo_light = 0x7f0b006e;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0b006f;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0b0070;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0b0071;
    public static final int vpi__bright_foreground_holo_light = 0x7f0b0072;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0b0073;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0b0074;
    public static final int white = 0x7f0b0075;
    /**
     * This field closes the ascending run at entry 0x0076, which is 118 and also its position
     * counted from the first field.
     */
    public static final int white_text = 0x7f0b0076;
    /**
     * From this line on, the declaration order no longer follows the ids: entries 0x0079 to 0x007c
     * come before 0x0077 and 0x0078, and 0x007d is declared after 0x007f. Only the numeric value
     * identifies a resource, so the order of lines carries no meaning and fields can be reordered
     * without changing any id.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0079;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0b007a;
    public static final int abc_primary_text_material_dark = 0x7f0b007b;
    public static final int abc_primary_text_material_light = 0x7f0b007c;
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0077;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0078;
    public static final int abc_secondary_text_material_dark = 0x7f0b007e;
    public static final int abc_secondary_text_material_light = 0x7f0b007f;
    public static final int abc_search_url_text = 0x7f0b007d;
    /**
     * From this field through the last one, the ids again rise by one per line. They end at
     * 0x0089, entry 137, which gives 138 entries in total when counting from zero.
     */
    public static final int gift_tab_color = 0x7f0b0080;
    public static final int room_sj_color = 0x7f0b0081;
    public static final int send_gift_color = 0x7f0b0082;
    public static final int switch_thumb_material_dark = 0x7f0b0083;
    public static final int switch_thumb_material_light = 0x7f0b0084;
    public static final int tab_color = 0x7f0b0085;
    public static final int tab_text_selector = 0x7f0b0086;
    public static final int top_tab_text_selector = 0x7f0b0087;
    /**
     * The double underscore is part of the name as declared, and any reference to this constant
     * must spell it exactly.
     */
    public static final int vpi__dark_theme = 0x7f0b0088;
    public static final int vpi__light_theme = 0x7f0b0089;
}
