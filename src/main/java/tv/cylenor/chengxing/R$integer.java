/*
 * Holds ids of ten integer resources that Android code reads with Resources.getInteger.
 */
package tv.cylenor.chengxing;

public final class R$integer
{
    public final static int abc_config_activityDefaultDur = 2131296257;
    public final static int abc_config_activityShortDur = 2131296258;
    /**
     * Listed third, this has the lowest id, 2131296256; the rest run 2131296257 to 2131296265 in
     * listing order, and every field is an id, not the number itself.
     */
    public final static int abc_max_action_buttons = 2131296256;
    public final static int cancel_button_image_alpha = 2131296259;
    public final static int default_circle_indicator_orientation = 2131296260;
    public final static int default_title_indicator_footer_indicator_style = 2131296261;
    public final static int default_title_indicator_line_position = 2131296262;
    public final static int default_underline_indicator_fade_delay = 2131296263;
    public final static int default_underline_indicator_fade_length = 2131296264;
    public final static int status_bar_notification_info_maxnum = 2131296265;
}
