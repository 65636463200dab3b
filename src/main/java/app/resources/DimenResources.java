/*
 * Holds named int identifiers for dimension entries, one public static final field per name, for
 * other code to pass wherever a dimension is looked up by number. Every value starts with 0x7f06,
 * and the values rise in the same order as the alphabetically sorted names, with no two fields
 * sharing one. Most fields get their value at declaration. A handful are blank finals filled in by
 * the static block at the end, which changes how Java treats them but not the numbers they hold.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed; it holds no instance state, and every member is read
 * statically.
 */
public final class DimenResources {
    /**
     * Counting the entries assigned in the static block, values from here through
     * abc_text_size_title_material_toolbar run without a gap from 0x7f060005 to 0x7f060052, so
     * each name sits one above the name before it.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060005;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060006;
    public static final int abc_action_bar_default_height_material = 0x7f060007;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060008;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060009;
    public static final int abc_action_bar_elevation_material = 0x7f06000a;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06000b;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06000c;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f06000d;
    /**
     * Blank final with no initializer, so it is not a constant expression and cannot serve as a
     * switch case label or annotation value. The static block gives it 0x7f06000e, filling the
     * slot between 0x7f06000d above and 0x7f060010 below. Reading it from another class makes this
     * class initialize first.
     */
    public static final int abc_action_bar_stacked_max_height;
    /**
     * Also assigned in the static block, as 0x7f06000f, the entry just after the previous field.
     */
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060010;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060011;
    public static final int abc_action_button_min_height_material = 0x7f060012;
    public static final int abc_action_button_min_width_material = 0x7f060013;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060014;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060015;
    public static final int abc_alert_dialog_button_dimen = 0x7f060016;
    public static final int abc_button_inset_horizontal_material = 0x7f060017;
    public static final int abc_button_inset_vertical_material = 0x7f060018;
    public static final int abc_button_padding_horizontal_material = 0x7f060019;
    public static final int abc_button_padding_vertical_material = 0x7f06001a;
    /**
     * Blank final set to 0x7f06001b in the static block; together with the next field it bridges
     * 0x7f06001a and 0x7f06001d.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f06001d;
    public static final int abc_control_inset_material = 0x7f06001e;
    public static final int abc_control_padding_material = 0x7f06001f;
    public static final int abc_dialog_corner_radius_material = 0x7f060020;
    public static final int abc_dialog_fixed_height_major = 0x7f060021;
    public static final int abc_dialog_fixed_height_minor = 0x7f060022;
    public static final int abc_dialog_fixed_width_major = 0x7f060023;
    public static final int abc_dialog_fixed_width_minor = 0x7f060024;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060025;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f060026;
    public static final int abc_dialog_min_width_major = 0x7f060027;
    public static final int abc_dialog_min_width_minor = 0x7f060028;
    public static final int abc_dialog_padding_material = 0x7f060029;
    public static final int abc_dialog_padding_top_material = 0x7f06002a;
    public static final int abc_dialog_title_divider_material = 0x7f06002b;
    public static final int abc_disabled_alpha_material_dark = 0x7f06002c;
    public static final int abc_disabled_alpha_material_light = 0x7f06002d;
    /**
     * Blank final like the next field, set to 0x7f06002e and 0x7f06002f in the static block, which
     * keeps the run unbroken before 0x7f060030.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f060030;
    public static final int abc_edit_text_inset_bottom_material = 0x7f060031;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f060032;
    public static final int abc_edit_text_inset_top_material = 0x7f060033;
    public static final int abc_floating_window_z = 0x7f060034;
    public static final int abc_list_item_height_large_material = 0x7f060035;
    public static final int abc_list_item_height_material = 0x7f060036;
    public static final int abc_list_item_height_small_material = 0x7f060037;
    public static final int abc_list_item_padding_horizontal_material = 0x7f060038;
    public static final int abc_panel_menu_list_width = 0x7f060039;
    public static final int abc_progress_bar_height_material = 0x7f06003a;
    /**
     * Another static-block pair: 0x7f06003b and 0x7f06003c, for height and width, between
     * 0x7f06003a and 0x7f06003d.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f06003d;
    public static final int abc_seekbar_track_progress_height_material = 0x7f06003e;
    public static final int abc_select_dialog_padding_start_material = 0x7f06003f;
    public static final int abc_switch_padding = 0x7f060040;
    public static final int abc_text_size_body_1_material = 0x7f060041;
    public static final int abc_text_size_body_2_material = 0x7f060042;
    public static final int abc_text_size_button_material = 0x7f060043;
    public static final int abc_text_size_caption_material = 0x7f060044;
    public static final int abc_text_size_display_1_material = 0x7f060045;
    public static final int abc_text_size_display_2_material = 0x7f060046;
    public static final int abc_text_size_display_3_material = 0x7f060047;
    public static final int abc_text_size_display_4_material = 0x7f060048;
    public static final int abc_text_size_headline_material = 0x7f060049;
    public static final int abc_text_size_large_material = 0x7f06004a;
    public static final int abc_text_size_medium_material = 0x7f06004b;
    public static final int abc_text_size_menu_header_material = 0x7f06004c;
    public static final int abc_text_size_menu_material = 0x7f06004d;
    public static final int abc_text_size_small_material = 0x7f06004e;
    public static final int abc_text_size_subhead_material = 0x7f06004f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f060050;
    public static final int abc_text_size_title_material = 0x7f060051;
    public static final int abc_text_size_title_material_toolbar = 0x7f060052;
    /**
     * The run breaks here, from 0x7f060052 on the previous line to 0x7f06005b, so no field in this
     * class holds any of the eight values in between.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f06005b;
    public static final int compat_button_inset_vertical_material = 0x7f06005c;
    public static final int compat_button_padding_horizontal_material = 0x7f06005d;
    public static final int compat_button_padding_vertical_material = 0x7f06005e;
    public static final int compat_control_corner_material = 0x7f06005f;
    public static final int compat_notification_large_icon_max_height = 0x7f060060;
    public static final int compat_notification_large_icon_max_width = 0x7f060061;
    /**
     * Another jump, from 0x7f060061 to 0x7f060092. The alpha entries that follow form two short
     * runs, 0x92 to 0x93 and 0x9b to 0xa1 in the low byte.
     */
    public static final int disabled_alpha_material_dark = 0x7f060092;
    public static final int disabled_alpha_material_light = 0x7f060093;
    public static final int highlight_alpha_material_colored = 0x7f06009b;
    public static final int highlight_alpha_material_dark = 0x7f06009c;
    public static final int highlight_alpha_material_light = 0x7f06009d;
    public static final int hint_alpha_material_dark = 0x7f06009e;
    public static final int hint_alpha_material_light = 0x7f06009f;
    public static final int hint_pressed_alpha_material_dark = 0x7f0600a0;
    public static final int hint_pressed_alpha_material_light = 0x7f0600a1;
    /**
     * The notification group runs unbroken from 0x7f060179 to 0x7f060187.
     */
    public static final int notification_action_icon_size = 0x7f060179;
    public static final int notification_action_text_size = 0x7f06017a;
    public static final int notification_big_circle_margin = 0x7f06017b;
    public static final int notification_content_margin_start = 0x7f06017c;
    public static final int notification_large_icon_height = 0x7f06017d;
    public static final int notification_large_icon_width = 0x7f06017e;
    public static final int notification_main_column_padding_top = 0x7f06017f;
    public static final int notification_media_narrow_margin = 0x7f060180;
    public static final int notification_right_icon_size = 0x7f060181;
    public static final int notification_right_side_padding_top = 0x7f060182;
    public static final int notification_small_icon_background_padding = 0x7f060183;
    public static final int notification_small_icon_size_as_large = 0x7f060184;
    public static final int notification_subtext_size = 0x7f060185;
    public static final int notification_top_pad = 0x7f060186;
    public static final int notification_top_pad_large_text = 0x7f060187;
    /**
     * The tooltip group runs from 0x7f06018e to 0x7f060195, and four of its eight entries are set
     * in the static block.
     */
    public static final int tooltip_corner_radius = 0x7f06018e;
    public static final int tooltip_horizontal_padding = 0x7f06018f;
    public static final int tooltip_margin = 0x7f060190;
    /**
     * Blank final given 0x7f060191 in the static block, one above tooltip_margin; the next field
     * takes 0x7f060192.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7f060193;
    /**
     * The last two entries, 0x7f060194 and 0x7f060195, are also assigned in the static block, so
     * the highest value in the class does not appear at its declaration.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once when the class initializes and assigns each of the twelve blank finals exactly
        // once, as Java requires for a static final without an initializer. Dropping any line here
        // stops the class compiling.
        abc_action_bar_stacked_max_height = 0x7f06000e;
        abc_action_bar_stacked_tab_max_width = 0x7f06000f;
        abc_cascading_menus_min_smallest_width = 0x7f06001b;
        abc_config_prefDialogWidth = 0x7f06001c;
        abc_dropdownitem_icon_width = 0x7f06002e;
        abc_dropdownitem_text_padding_left = 0x7f06002f;
        abc_search_view_preferred_height = 0x7f06003b;
        abc_search_view_preferred_width = 0x7f06003c;
        // The tooltip entries are written in the same ascending order as their declarations; the
        // order of these assignments does not change any value.
        tooltip_precise_anchor_extra_offset = 0x7f060191;
        tooltip_precise_anchor_threshold = 0x7f060192;
        tooltip_y_offset_non_touch = 0x7f060194;
        tooltip_y_offset_touch = 0x7f060195;
    }
}
