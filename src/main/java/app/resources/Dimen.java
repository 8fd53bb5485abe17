/*
 * Holds named int constants that other code can read by name instead of writing the raw number.
 * Most fields get their value inline in the declaration. The fields left blank there get theirs in
 * the static block at the end of the class. Taken in declaration order, the values rise, and the
 * two groups interleave: each blank field's value fills a gap between the inline ones, so no two
 * names share a number.
 */
package app.resources;

/**
 * The class is final and has no instance members, so only its static fields carry anything. No
 * constructor is declared, so Java supplies a public no-arg one, but an instance would hold no
 * data.
 */
public final class Dimen {
    /**
     * A final field set to a literal like this is a compile-time constant. javac copies 2131099664
     * into every class that reads this name. If the value changes here, those classes must be
     * recompiled or they keep the old number. The name can also serve as a switch case label.
     */
    public static final int abc_action_bar_content_inset_material = 2131099664;
    public static final int abc_action_bar_content_inset_with_nav = 2131099665;
    public static final int abc_action_bar_default_height_material = 2131099666;
    public static final int abc_action_bar_default_padding_end_material = 2131099667;
    public static final int abc_action_bar_default_padding_start_material = 2131099668;
    public static final int abc_action_bar_elevation_material = 2131099669;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099670;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099671;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099672;
    /**
     * This is a blank final: it gets no value here and is assigned once in the static block
     * (2131099673). It is not a constant expression, so readers fetch it at run time and cannot
     * use it as a case label. Deleting its assignment below would stop the class compiling.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * Numbering resumes at 2131099675 because 2131099673 and 2131099674 went to the two blank
     * fields just above. Any new value must avoid every number used here or in the static block,
     * or two names would compare equal.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099675;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099676;
    public static final int abc_action_button_min_height_material = 2131099677;
    public static final int abc_action_button_min_width_material = 2131099678;
    public static final int abc_action_button_min_width_overflow_material = 2131099679;
    public static final int abc_alert_dialog_button_bar_height = 2131099680;
    public static final int abc_alert_dialog_button_dimen = 2131099681;
    public static final int abc_button_inset_horizontal_material = 2131099682;
    public static final int abc_button_inset_vertical_material = 2131099683;
    public static final int abc_button_padding_horizontal_material = 2131099684;
    public static final int abc_button_padding_vertical_material = 2131099685;
    /**
     * The next two fields are blank and take 2131099686 and 2131099687. This closes the gap
     * between abc_button_padding_vertical_material (2131099685) and abc_control_corner_material
     * (2131099688).
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131099688;
    public static final int abc_control_inset_material = 2131099689;
    public static final int abc_control_padding_material = 2131099690;
    public static final int abc_dialog_corner_radius_material = 2131099691;
    public static final int abc_dialog_fixed_height_major = 2131099692;
    public static final int abc_dialog_fixed_height_minor = 2131099693;
    public static final int abc_dialog_fixed_width_major = 2131099694;
    public static final int abc_dialog_fixed_width_minor = 2131099695;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099696;
    public static final int abc_dialog_list_padding_top_no_title = 2131099697;
    public static final int abc_dialog_min_width_major = 2131099698;
    public static final int abc_dialog_min_width_minor = 2131099699;
    public static final int abc_dialog_padding_material = 2131099700;
    public static final int abc_dialog_padding_top_material = 2131099701;
    public static final int abc_dialog_title_divider_material = 2131099702;
    public static final int abc_disabled_alpha_material_dark = 2131099703;
    public static final int abc_disabled_alpha_material_light = 2131099704;
    /**
     * These two are blank finals set to 2131099705 and 2131099706. The right-padding entry after
     * them stays inline at 2131099707, so one name group can mix both kinds of field.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131099707;
    public static final int abc_edit_text_inset_bottom_material = 2131099708;
    public static final int abc_edit_text_inset_horizontal_material = 2131099709;
    public static final int abc_edit_text_inset_top_material = 2131099710;
    public static final int abc_floating_window_z = 2131099711;
    public static final int abc_list_item_height_large_material = 2131099712;
    public static final int abc_list_item_height_material = 2131099713;
    public static final int abc_list_item_height_small_material = 2131099714;
    public static final int abc_list_item_padding_horizontal_material = 2131099715;
    public static final int abc_panel_menu_list_width = 2131099716;
    public static final int abc_progress_bar_height_material = 2131099717;
    /**
     * These two are blank finals set to 2131099718 and 2131099719, sitting between 2131099717
     * above and 2131099720 below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131099720;
    public static final int abc_seekbar_track_progress_height_material = 2131099721;
    public static final int abc_select_dialog_padding_start_material = 2131099722;
    public static final int abc_switch_padding = 2131099723;
    public static final int abc_text_size_body_1_material = 2131099724;
    public static final int abc_text_size_body_2_material = 2131099725;
    public static final int abc_text_size_button_material = 2131099726;
    public static final int abc_text_size_caption_material = 2131099727;
    public static final int abc_text_size_display_1_material = 2131099728;
    public static final int abc_text_size_display_2_material = 2131099729;
    public static final int abc_text_size_display_3_material = 2131099730;
    public static final int abc_text_size_display_4_material = 2131099731;
    public static final int abc_text_size_headline_material = 2131099732;
    public static final int abc_text_size_large_material = 2131099733;
    public static final int abc_text_size_medium_material = 2131099734;
    public static final int abc_text_size_menu_header_material = 2131099735;
    public static final int abc_text_size_menu_material = 2131099736;
    public static final int abc_text_size_small_material = 2131099737;
    public static final int abc_text_size_subhead_material = 2131099738;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099739;
    public static final int abc_text_size_title_material = 2131099740;
    public static final int abc_text_size_title_material_toolbar = 2131099741;
    /**
     * The sequence jumps here from 2131099741 to 2131099763. None of the numbers in between is
     * held by any field of this class, so comparing against them matches none of these names.
     */
    public static final int compat_button_inset_horizontal_material = 2131099763;
    public static final int compat_button_inset_vertical_material = 2131099764;
    public static final int compat_button_padding_horizontal_material = 2131099765;
    public static final int compat_button_padding_vertical_material = 2131099766;
    public static final int compat_control_corner_material = 2131099767;
    public static final int compat_notification_large_icon_max_height = 2131099768;
    public static final int compat_notification_large_icon_max_width = 2131099769;
    /**
     * Another jump, this time from 2131099769 to 2131099814.
     */
    public static final int disabled_alpha_material_dark = 2131099814;
    public static final int disabled_alpha_material_light = 2131099815;
    public static final int highlight_alpha_material_colored = 2131099819;
    public static final int highlight_alpha_material_dark = 2131099820;
    public static final int highlight_alpha_material_light = 2131099821;
    public static final int hint_alpha_material_dark = 2131099822;
    public static final int hint_alpha_material_light = 2131099823;
    public static final int hint_pressed_alpha_material_dark = 2131099824;
    public static final int hint_pressed_alpha_material_light = 2131099825;
    /**
     * The numbering skips again, from 2131099825 to 2131099877. After that it runs without a break
     * through 2131099891.
     */
    public static final int notification_action_icon_size = 2131099877;
    public static final int notification_action_text_size = 2131099878;
    public static final int notification_big_circle_margin = 2131099879;
    public static final int notification_content_margin_start = 2131099880;
    public static final int notification_large_icon_height = 2131099881;
    public static final int notification_large_icon_width = 2131099882;
    public static final int notification_main_column_padding_top = 2131099883;
    public static final int notification_media_narrow_margin = 2131099884;
    public static final int notification_right_icon_size = 2131099885;
    public static final int notification_right_side_padding_top = 2131099886;
    public static final int notification_small_icon_background_padding = 2131099887;
    public static final int notification_small_icon_size_as_large = 2131099888;
    public static final int notification_subtext_size = 2131099889;
    public static final int notification_top_pad = 2131099890;
    public static final int notification_top_pad_large_text = 2131099891;
    public static final int tooltip_corner_radius = 2131099896;
    public static final int tooltip_horizontal_padding = 2131099897;
    public static final int tooltip_margin = 2131099898;
    /**
     * These two are blank finals at 2131099899 and 2131099900, between tooltip_margin (2131099898)
     * and tooltip_vertical_padding (2131099901).
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131099901;
    /**
     * These last two blank finals take 2131099902 and 2131099903, the highest values in the class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // This block runs once, when the class is initialized, which is before any of these fields
        // can be read. Each blank final above must be assigned exactly once here. The order of the
        // assignments does not matter, because none of them reads another field.
        abc_action_bar_stacked_max_height = 2131099673;
        abc_action_bar_stacked_tab_max_width = 2131099674;
        abc_cascading_menus_min_smallest_width = 2131099686;
        abc_config_prefDialogWidth = 2131099687;
        abc_dropdownitem_icon_width = 2131099705;
        abc_dropdownitem_text_padding_left = 2131099706;
        abc_search_view_preferred_height = 2131099718;
        abc_search_view_preferred_width = 2131099719;
        tooltip_precise_anchor_extra_offset = 2131099899;
        tooltip_precise_anchor_threshold = 2131099900;
        tooltip_y_offset_non_touch = 2131099902;
        tooltip_y_offset_touch = 2131099903;
    }
}
