/*
 * Holds a flat table of 344 named int constants and nothing else: no methods, no changing state
 * and no call order to respect. Every value shares the upper sixteen bits 0x7F06 and differs only
 * in the lower sixteen, which run from 0x0005 to 0x0195. Read from top to bottom, both the names
 * and the values rise, so the two orders agree. A value can therefore be found by name, or a name
 * by value, with a binary search over either column. Because each field is a compile-time
 * constant, its number is copied into any class that reads it when that class is compiled.
 */
package h.f.b.c;

/**
 * Declared final so no subclass can add or shadow constants, and every member is static, so the
 * fields are reached through the class name. Any new field should keep the pattern: a static final
 * int set from a literal, placed where its name sorts, and given a value that keeps the column
 * strictly rising.
 */
public final class Dimen {
  /**
   * Worked value: 0x7F060005 is 0x7F06 times 65536 plus 5, which is 2131099653 in decimal. The top
   * byte 0x7F is below 0x80, so the sign bit is clear here and in every later field. Each value is
   * therefore a positive int, and plain signed comparisons order the values the same way as their
   * hex form.
   */
  public static final int abc_action_bar_content_inset_material = 0x7F060005;
  public static final int abc_action_bar_content_inset_with_nav = 0x7F060006;
  public static final int abc_action_bar_default_height_material = 0x7F060007;
  public static final int abc_action_bar_default_padding_end_material = 0x7F060008;
  public static final int abc_action_bar_default_padding_start_material = 0x7F060009;
  public static final int abc_action_bar_elevation_material = 0x7F06000A;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7F06000B;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7F06000C;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7F06000D;
  public static final int abc_action_bar_stacked_max_height = 0x7F06000E;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7F06000F;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F060010;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7F060011;
  public static final int abc_action_button_min_height_material = 0x7F060012;
  public static final int abc_action_button_min_width_material = 0x7F060013;
  public static final int abc_action_button_min_width_overflow_material = 0x7F060014;
  public static final int abc_alert_dialog_button_bar_height = 0x7F060015;
  public static final int abc_alert_dialog_button_dimen = 0x7F060016;
  public static final int abc_button_inset_horizontal_material = 0x7F060017;
  public static final int abc_button_inset_vertical_material = 0x7F060018;
  public static final int abc_button_padding_horizontal_material = 0x7F060019;
  public static final int abc_button_padding_vertical_material = 0x7F06001A;
  public static final int abc_cascading_menus_min_smallest_width = 0x7F06001B;
  public static final int abc_config_prefDialogWidth = 0x7F06001C;
  public static final int abc_control_corner_material = 0x7F06001D;
  public static final int abc_control_inset_material = 0x7F06001E;
  public static final int abc_control_padding_material = 0x7F06001F;
  public static final int abc_dialog_corner_radius_material = 0x7F060020;
  public static final int abc_dialog_fixed_height_major = 0x7F060021;
  public static final int abc_dialog_fixed_height_minor = 0x7F060022;
  public static final int abc_dialog_fixed_width_major = 0x7F060023;
  public static final int abc_dialog_fixed_width_minor = 0x7F060024;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F060025;
  public static final int abc_dialog_list_padding_top_no_title = 0x7F060026;
  public static final int abc_dialog_min_width_major = 0x7F060027;
  public static final int abc_dialog_min_width_minor = 0x7F060028;
  public static final int abc_dialog_padding_material = 0x7F060029;
  public static final int abc_dialog_padding_top_material = 0x7F06002A;
  public static final int abc_dialog_title_divider_material = 0x7F06002B;
  /**
   * This field and disabled_alpha_material_dark further down share every word but the leading
   * prefix. They are still two separate fields with different numbers, 0x7F06002C against
   * 0x7F060092. Code that picks one of them by name gets only that one's value, so changing one
   * leaves the other untouched.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7F06002C;
  public static final int abc_disabled_alpha_material_light = 0x7F06002D;
  public static final int abc_dropdownitem_icon_width = 0x7F06002E;
  public static final int abc_dropdownitem_text_padding_left = 0x7F06002F;
  public static final int abc_dropdownitem_text_padding_right = 0x7F060030;
  public static final int abc_edit_text_inset_bottom_material = 0x7F060031;
  public static final int abc_edit_text_inset_horizontal_material = 0x7F060032;
  public static final int abc_edit_text_inset_top_material = 0x7F060033;
  public static final int abc_floating_window_z = 0x7F060034;
  public static final int abc_list_item_height_large_material = 0x7F060035;
  public static final int abc_list_item_height_material = 0x7F060036;
  public static final int abc_list_item_height_small_material = 0x7F060037;
  public static final int abc_list_item_padding_horizontal_material = 0x7F060038;
  public static final int abc_panel_menu_list_width = 0x7F060039;
  public static final int abc_progress_bar_height_material = 0x7F06003A;
  public static final int abc_search_view_preferred_height = 0x7F06003B;
  public static final int abc_search_view_preferred_width = 0x7F06003C;
  public static final int abc_seekbar_track_background_height_material = 0x7F06003D;
  public static final int abc_seekbar_track_progress_height_material = 0x7F06003E;
  public static final int abc_select_dialog_padding_start_material = 0x7F06003F;
  public static final int abc_switch_padding = 0x7F060040;
  public static final int abc_text_size_body_1_material = 0x7F060041;
  public static final int abc_text_size_body_2_material = 0x7F060042;
  public static final int abc_text_size_button_material = 0x7F060043;
  public static final int abc_text_size_caption_material = 0x7F060044;
  public static final int abc_text_size_display_1_material = 0x7F060045;
  public static final int abc_text_size_display_2_material = 0x7F060046;
  public static final int abc_text_size_display_3_material = 0x7F060047;
  public static final int abc_text_size_display_4_material = 0x7F060048;
  public static final int abc_text_size_headline_material = 0x7F060049;
  public static final int abc_text_size_large_material = 0x7F06004A;
  public static final int abc_text_size_medium_material = 0x7F06004B;
  public static final int abc_text_size_menu_header_material = 0x7F06004C;
  public static final int abc_text_size_menu_material = 0x7F06004D;
  public static final int abc_text_size_small_material = 0x7F06004E;
  public static final int abc_text_size_subhead_material = 0x7F06004F;
  /**
   * The order is by character code, not by word. subtitle_material_toolbar sorts before
   * title_material because 's' comes before 't'. title_material sorts before
   * title_material_toolbar because a shorter name that is a prefix of a longer one comes first.
   * The values 0x50, 0x51 and 0x52 follow the same order.
   */
  public static final int abc_text_size_subtitle_material_toolbar = 0x7F060050;
  public static final int abc_text_size_title_material = 0x7F060051;
  public static final int abc_text_size_title_material_toolbar = 0x7F060052;
  /**
   * Each field is static final and set from a literal, so javac copies the number into every class
   * that reads it. Changing a value here changes nothing in classes compiled earlier: they keep
   * the old number until they are compiled again. Every reader must be rebuilt after such an edit.
   */
  public static final int action_bar_size = 0x7F060053;
  public static final int appcompat_dialog_background_inset = 0x7F060054;
  /**
   * The low part jumps from 0x0054 on the field above to 0x0057 here, so no field in this class
   * uses 0x0055 or 0x0056. A new field whose name sorts into such a hole can take one of its
   * values and keep the rising order without renumbering any neighbour.
   */
  public static final int cardview_compat_inset_shadow = 0x7F060057;
  public static final int cardview_default_elevation = 0x7F060058;
  public static final int cardview_default_radius = 0x7F060059;
  /**
   * Another skipped value sits just above: 0x005A lies between cardview_default_radius at 0x0059
   * and this field at 0x005B. A new name that sorts between those two could take 0x005A and leave
   * every other number as it is. A name that sorts where there is no hole would need its
   * neighbours renumbered to keep the values rising.
   */
  public static final int compat_button_inset_horizontal_material = 0x7F06005B;
  public static final int compat_button_inset_vertical_material = 0x7F06005C;
  public static final int compat_button_padding_horizontal_material = 0x7F06005D;
  public static final int compat_button_padding_vertical_material = 0x7F06005E;
  public static final int compat_control_corner_material = 0x7F06005F;
  public static final int compat_notification_large_icon_max_height = 0x7F060060;
  public static final int compat_notification_large_icon_max_width = 0x7F060061;
  /**
   * 0x0062 is skipped just before this field. Since the constants are compile-time values and no
   * two are equal, a switch over these values can use each field as a case label. Giving a new
   * field a value already in use would make such a switch fail to compile with a duplicate label.
   */
  public static final int default_dimension = 0x7F060063;
  public static final int design_appbar_elevation = 0x7F060064;
  public static final int design_bottom_navigation_active_item_max_width = 0x7F060065;
  public static final int design_bottom_navigation_active_item_min_width = 0x7F060066;
  public static final int design_bottom_navigation_active_text_size = 0x7F060067;
  public static final int design_bottom_navigation_elevation = 0x7F060068;
  public static final int design_bottom_navigation_height = 0x7F060069;
  public static final int design_bottom_navigation_icon_size = 0x7F06006A;
  public static final int design_bottom_navigation_item_max_width = 0x7F06006B;
  public static final int design_bottom_navigation_item_min_width = 0x7F06006C;
  public static final int design_bottom_navigation_margin = 0x7F06006D;
  public static final int design_bottom_navigation_shadow_height = 0x7F06006E;
  public static final int design_bottom_navigation_text_size = 0x7F06006F;
  public static final int design_bottom_sheet_elevation = 0x7F060070;
  public static final int design_bottom_sheet_modal_elevation = 0x7F060071;
  public static final int design_bottom_sheet_peek_height_min = 0x7F060072;
  public static final int design_fab_border_width = 0x7F060073;
  public static final int design_fab_elevation = 0x7F060074;
  public static final int design_fab_image_size = 0x7F060075;
  public static final int design_fab_size_mini = 0x7F060076;
  public static final int design_fab_size_normal = 0x7F060077;
  public static final int design_fab_translation_z_hovered_focused = 0x7F060078;
  public static final int design_fab_translation_z_pressed = 0x7F060079;
  public static final int design_navigation_elevation = 0x7F06007A;
  public static final int design_navigation_icon_padding = 0x7F06007B;
  public static final int design_navigation_icon_size = 0x7F06007C;
  public static final int design_navigation_item_horizontal_padding = 0x7F06007D;
  public static final int design_navigation_item_icon_padding = 0x7F06007E;
  public static final int design_navigation_max_width = 0x7F06007F;
  public static final int design_navigation_padding_bottom = 0x7F060080;
  public static final int design_navigation_separator_vertical_padding = 0x7F060081;
  public static final int design_snackbar_action_inline_max_width = 0x7F060082;
  public static final int design_snackbar_action_text_color_alpha = 0x7F060083;
  public static final int design_snackbar_background_corner_radius = 0x7F060084;
  public static final int design_snackbar_elevation = 0x7F060085;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7F060086;
  public static final int design_snackbar_max_width = 0x7F060087;
  public static final int design_snackbar_min_width = 0x7F060088;
  public static final int design_snackbar_padding_horizontal = 0x7F060089;
  public static final int design_snackbar_padding_vertical = 0x7F06008A;
  public static final int design_snackbar_padding_vertical_2lines = 0x7F06008B;
  public static final int design_snackbar_text_size = 0x7F06008C;
  public static final int design_tab_max_width = 0x7F06008D;
  public static final int design_tab_scrollable_min_width = 0x7F06008E;
  public static final int design_tab_text_size = 0x7F06008F;
  public static final int design_tab_text_size_2line = 0x7F060090;
  public static final int design_textinput_caption_translate_y = 0x7F060091;
  /**
   * disabled_alpha_material_dark here and abc_disabled_alpha_material_dark near the top hold
   * 0x0092 and 0x002C. Renaming either one to add or drop the prefix would move the field to the
   * other end of the table to keep the names sorted, and its value would need to change with it.
   */
  public static final int disabled_alpha_material_dark = 0x7F060092;
  public static final int disabled_alpha_material_light = 0x7F060093;
  /**
   * Between disabled_alpha_material_light at 0x0093 and this field at 0x0098, four values (0x0094
   * to 0x0097) go unused. That is the widest hole up to this point.
   */
  public static final int fastscroll_default_thickness = 0x7F060098;
  public static final int fastscroll_margin = 0x7F060099;
  public static final int fastscroll_minimum_range = 0x7F06009A;
  public static final int highlight_alpha_material_colored = 0x7F06009B;
  public static final int highlight_alpha_material_dark = 0x7F06009C;
  public static final int highlight_alpha_material_light = 0x7F06009D;
  public static final int hint_alpha_material_dark = 0x7F06009E;
  public static final int hint_alpha_material_light = 0x7F06009F;
  public static final int hint_pressed_alpha_material_dark = 0x7F0600A0;
  public static final int hint_pressed_alpha_material_light = 0x7F0600A1;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F0600A2;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F0600A3;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7F0600A4;
  /**
   * 0x00A5 and 0x00A6 are skipped just before this field.
   */
  public static final int material_emphasis_disabled = 0x7F0600A7;
  public static final int material_emphasis_high_type = 0x7F0600A8;
  public static final int material_emphasis_medium = 0x7F0600A9;
  public static final int material_text_view_test_line_height = 0x7F0600AA;
  public static final int material_text_view_test_line_height_override = 0x7F0600AB;
  /**
   * From 0x00AB on the line above to 0x00D6 here, the low part skips 42 values, 0x00AC through
   * 0x00D5. This is the largest hole in the table. A lookup that assumes the values are packed,
   * for instance one that subtracts 0x7F060005 to get an index, gives 209 for this field. But this
   * is only the 158th field, index 157, so such a lookup goes wrong from here on; only a search
   * over the actual values finds the right name.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F0600D6;
  public static final int mtrl_alert_dialog_background_inset_end = 0x7F0600D7;
  public static final int mtrl_alert_dialog_background_inset_start = 0x7F0600D8;
  public static final int mtrl_alert_dialog_background_inset_top = 0x7F0600D9;
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7F0600DA;
  public static final int mtrl_badge_horizontal_edge_offset = 0x7F0600DB;
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7F0600DC;
  public static final int mtrl_badge_radius = 0x7F0600DD;
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F0600DE;
  public static final int mtrl_badge_text_size = 0x7F0600DF;
  public static final int mtrl_badge_with_text_radius = 0x7F0600E0;
  /**
   * fabOffsetEndMode sorts before fab_bottom_margin on the next line because uppercase 'O' (code
   * 0x4F) is lower than '_' (code 0x5F). The values 0x00E1 and 0x00E2 follow that character-code
   * order, not a case-blind one.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F0600E1;
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F0600E2;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F0600E3;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F0600E4;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F0600E5;
  public static final int mtrl_bottomappbar_height = 0x7F0600E6;
  public static final int mtrl_btn_corner_radius = 0x7F0600E7;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7F0600E8;
  public static final int mtrl_btn_disabled_elevation = 0x7F0600E9;
  public static final int mtrl_btn_disabled_z = 0x7F0600EA;
  public static final int mtrl_btn_elevation = 0x7F0600EB;
  public static final int mtrl_btn_focused_z = 0x7F0600EC;
  public static final int mtrl_btn_hovered_z = 0x7F0600ED;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7F0600EE;
  public static final int mtrl_btn_icon_padding = 0x7F0600EF;
  public static final int mtrl_btn_inset = 0x7F0600F0;
  public static final int mtrl_btn_letter_spacing = 0x7F0600F1;
  public static final int mtrl_btn_padding_bottom = 0x7F0600F2;
  public static final int mtrl_btn_padding_left = 0x7F0600F3;
  public static final int mtrl_btn_padding_right = 0x7F0600F4;
  public static final int mtrl_btn_padding_top = 0x7F0600F5;
  public static final int mtrl_btn_pressed_z = 0x7F0600F6;
  public static final int mtrl_btn_stroke_size = 0x7F0600F7;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7F0600F8;
  public static final int mtrl_btn_text_btn_padding_left = 0x7F0600F9;
  public static final int mtrl_btn_text_btn_padding_right = 0x7F0600FA;
  public static final int mtrl_btn_text_size = 0x7F0600FB;
  public static final int mtrl_btn_z = 0x7F0600FC;
  /**
   * 0x7F0600FF on the line above rolls over to 0x7F060100 here. Only the low sixteen bits carry,
   * so value & 0xFFFF still gives the low part (0x0100, which is 256). value >>> 16 still gives
   * 0x7F06, for this field and every other.
   */
  public static final int mtrl_calendar_action_height = 0x7F0600FD;
  public static final int mtrl_calendar_action_padding = 0x7F0600FE;
  public static final int mtrl_calendar_bottom_padding = 0x7F0600FF;
  public static final int mtrl_calendar_content_padding = 0x7F060100;
  public static final int mtrl_calendar_day_corner = 0x7F060101;
  public static final int mtrl_calendar_day_height = 0x7F060102;
  public static final int mtrl_calendar_day_horizontal_padding = 0x7F060103;
  public static final int mtrl_calendar_day_today_stroke = 0x7F060104;
  public static final int mtrl_calendar_day_vertical_padding = 0x7F060105;
  public static final int mtrl_calendar_day_width = 0x7F060106;
  public static final int mtrl_calendar_days_of_week_height = 0x7F060107;
  public static final int mtrl_calendar_dialog_background_inset = 0x7F060108;
  public static final int mtrl_calendar_header_content_padding = 0x7F060109;
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F06010A;
  public static final int mtrl_calendar_header_divider_thickness = 0x7F06010B;
  public static final int mtrl_calendar_header_height = 0x7F06010C;
  public static final int mtrl_calendar_header_height_fullscreen = 0x7F06010D;
  public static final int mtrl_calendar_header_selection_line_height = 0x7F06010E;
  public static final int mtrl_calendar_header_text_padding = 0x7F06010F;
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F060110;
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7F060111;
  public static final int mtrl_calendar_landscape_header_width = 0x7F060112;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F060113;
  public static final int mtrl_calendar_month_horizontal_padding = 0x7F060114;
  public static final int mtrl_calendar_month_vertical_padding = 0x7F060115;
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7F060116;
  public static final int mtrl_calendar_navigation_height = 0x7F060117;
  public static final int mtrl_calendar_navigation_top_padding = 0x7F060118;
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F060119;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F06011A;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F06011B;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F06011C;
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F06011D;
  public static final int mtrl_calendar_text_input_padding_top = 0x7F06011E;
  public static final int mtrl_calendar_title_baseline_to_top = 0x7F06011F;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F060120;
  public static final int mtrl_calendar_year_corner = 0x7F060121;
  public static final int mtrl_calendar_year_height = 0x7F060122;
  public static final int mtrl_calendar_year_horizontal_padding = 0x7F060123;
  public static final int mtrl_calendar_year_vertical_padding = 0x7F060124;
  public static final int mtrl_calendar_year_width = 0x7F060125;
  public static final int mtrl_card_checked_icon_margin = 0x7F060126;
  public static final int mtrl_card_checked_icon_size = 0x7F060127;
  public static final int mtrl_card_corner_radius = 0x7F060128;
  public static final int mtrl_card_dragged_z = 0x7F060129;
  public static final int mtrl_card_elevation = 0x7F06012A;
  public static final int mtrl_card_spacing = 0x7F06012B;
  public static final int mtrl_chip_pressed_translation_z = 0x7F06012C;
  public static final int mtrl_chip_text_size = 0x7F06012D;
  public static final int mtrl_edittext_rectangle_top_offset = 0x7F06012E;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7F06012F;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F060130;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F060131;
  public static final int mtrl_extended_fab_bottom_padding = 0x7F060132;
  public static final int mtrl_extended_fab_corner_radius = 0x7F060133;
  public static final int mtrl_extended_fab_disabled_elevation = 0x7F060134;
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7F060135;
  public static final int mtrl_extended_fab_elevation = 0x7F060136;
  public static final int mtrl_extended_fab_end_padding = 0x7F060137;
  public static final int mtrl_extended_fab_end_padding_icon = 0x7F060138;
  public static final int mtrl_extended_fab_icon_size = 0x7F060139;
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7F06013A;
  public static final int mtrl_extended_fab_min_height = 0x7F06013B;
  public static final int mtrl_extended_fab_min_width = 0x7F06013C;
  public static final int mtrl_extended_fab_start_padding = 0x7F06013D;
  public static final int mtrl_extended_fab_start_padding_icon = 0x7F06013E;
  public static final int mtrl_extended_fab_top_padding = 0x7F06013F;
  public static final int mtrl_extended_fab_translation_z_base = 0x7F060140;
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F060141;
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7F060142;
  public static final int mtrl_fab_elevation = 0x7F060143;
  public static final int mtrl_fab_min_touch_target = 0x7F060144;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7F060145;
  public static final int mtrl_fab_translation_z_pressed = 0x7F060146;
  public static final int mtrl_high_ripple_default_alpha = 0x7F060147;
  public static final int mtrl_high_ripple_focused_alpha = 0x7F060148;
  public static final int mtrl_high_ripple_hovered_alpha = 0x7F060149;
  public static final int mtrl_high_ripple_pressed_alpha = 0x7F06014A;
  /**
   * This field splits the high and low groups because names are sorted as whole strings. By their
   * first differing letters, "high" sorts before "large" and "large" before "low". So 0x014B falls
   * between 0x014A and 0x014C instead of after all the ripple fields.
   */
  public static final int mtrl_large_touch_target = 0x7F06014B;
  public static final int mtrl_low_ripple_default_alpha = 0x7F06014C;
  public static final int mtrl_low_ripple_focused_alpha = 0x7F06014D;
  public static final int mtrl_low_ripple_hovered_alpha = 0x7F06014E;
  public static final int mtrl_low_ripple_pressed_alpha = 0x7F06014F;
  public static final int mtrl_min_touch_target_size = 0x7F060150;
  public static final int mtrl_navigation_elevation = 0x7F060151;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7F060152;
  public static final int mtrl_navigation_item_icon_padding = 0x7F060153;
  public static final int mtrl_navigation_item_icon_size = 0x7F060154;
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F060155;
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F060156;
  /**
   * The three corner fields appear as large, medium and small because that is their alphabetical
   * order. Their values, 0x0157 to 0x0159, rise in name order like everything else in the table.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7F060157;
  public static final int mtrl_shape_corner_size_medium_component = 0x7F060158;
  public static final int mtrl_shape_corner_size_small_component = 0x7F060159;
  public static final int mtrl_slider_halo_radius = 0x7F06015A;
  public static final int mtrl_slider_label_padding = 0x7F06015B;
  public static final int mtrl_slider_label_radius = 0x7F06015C;
  public static final int mtrl_slider_label_square_side = 0x7F06015D;
  public static final int mtrl_slider_thumb_elevation = 0x7F06015E;
  public static final int mtrl_slider_thumb_radius = 0x7F06015F;
  public static final int mtrl_slider_track_height = 0x7F060160;
  public static final int mtrl_slider_track_side_padding = 0x7F060161;
  public static final int mtrl_slider_track_top = 0x7F060162;
  public static final int mtrl_slider_widget_height = 0x7F060163;
  /**
   * This field, at 0x7F060164, and design_snackbar_action_text_color_alpha, at 0x7F060083, differ
   * only in prefix. Like the other pairs that share a tail, they are distinct fields with distinct
   * numbers.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7F060164;
  public static final int mtrl_snackbar_background_corner_radius = 0x7F060165;
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F060166;
  public static final int mtrl_snackbar_margin = 0x7F060167;
  public static final int mtrl_switch_thumb_elevation = 0x7F060168;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7F060169;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7F06016A;
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7F06016B;
  public static final int mtrl_textinput_box_stroke_width_default = 0x7F06016C;
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7F06016D;
  public static final int mtrl_textinput_counter_margin_start = 0x7F06016E;
  public static final int mtrl_textinput_end_icon_margin_start = 0x7F06016F;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F060170;
  public static final int mtrl_textinput_start_icon_margin_end = 0x7F060171;
  public static final int mtrl_toolbar_default_height = 0x7F060172;
  /**
   * Mixed-case tails such as arrowSize, cornerSize, minHeight and minWidth still sort by their
   * first differing character. The five tooltip fields here therefore take 0x0173 to 0x0177 in
   * that order.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7F060173;
  public static final int mtrl_tooltip_cornerSize = 0x7F060174;
  public static final int mtrl_tooltip_minHeight = 0x7F060175;
  public static final int mtrl_tooltip_minWidth = 0x7F060176;
  public static final int mtrl_tooltip_padding = 0x7F060177;
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7F060178;
  public static final int notification_action_icon_size = 0x7F060179;
  public static final int notification_action_text_size = 0x7F06017A;
  public static final int notification_big_circle_margin = 0x7F06017B;
  public static final int notification_content_margin_start = 0x7F06017C;
  public static final int notification_large_icon_height = 0x7F06017D;
  public static final int notification_large_icon_width = 0x7F06017E;
  public static final int notification_main_column_padding_top = 0x7F06017F;
  public static final int notification_media_narrow_margin = 0x7F060180;
  public static final int notification_right_icon_size = 0x7F060181;
  public static final int notification_right_side_padding_top = 0x7F060182;
  public static final int notification_small_icon_background_padding = 0x7F060183;
  public static final int notification_small_icon_size_as_large = 0x7F060184;
  public static final int notification_subtext_size = 0x7F060185;
  public static final int notification_top_pad = 0x7F060186;
  public static final int notification_top_pad_large_text = 0x7F060187;
  /**
   * Three values, 0x0188 to 0x018A, are skipped before this field. Two more, 0x018C and 0x018D, go
   * unused after it, before tooltip_corner_radius at 0x018E.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7F06018B;
  public static final int tooltip_corner_radius = 0x7F06018E;
  public static final int tooltip_horizontal_padding = 0x7F06018F;
  public static final int tooltip_margin = 0x7F060190;
  public static final int tooltip_precise_anchor_extra_offset = 0x7F060191;
  public static final int tooltip_precise_anchor_threshold = 0x7F060192;
  public static final int tooltip_vertical_padding = 0x7F060193;
  public static final int tooltip_y_offset_non_touch = 0x7F060194;
  /**
   * This is the last and highest field; its low part 0x0195 is 405. The 344 fields are spread over
   * the 401 values from 0x0005 to 0x0195, so 57 values in that span belong to no field. That count
   * is the sum of the holes noted above: 2, 1, 1, 4, 2, 42, 3 and 2.
   */
  public static final int tooltip_y_offset_touch = 0x7F060195;
}
