/*
 * Holds named int identifiers for drawable entries, one public static final field per name, for
 * other code to use wherever a drawable is referenced by number. Every value starts with 0x7f07,
 * and the values rise in step with the alphabetically sorted names, with no two fields equal.
 * Fields set at declaration are constant expressions. The many blank finals without an initializer
 * are fixed only at run time, filled in by the static block at the end.
 */
package app.resources;

/**
 * A final class with only static fields; none of its values change after class initialization.
 */
public final class DrawableResources {
    /**
     * Blank final set to 0x7f070007 in the static block. It is the lowest value in the class, one
     * below the next field's 0x7f070008. Because it is not a constant expression, it cannot label
     * a switch case, while the field below can.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 0x7f070008;
    /**
     * This field and the next two are filled in as 0x7f070009 through 0x7f07000b, just before the
     * two explicit entries at 0x7f07000c and 0x7f07000d.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
    /**
     * Blank finals 0x7f07000e to 0x7f070011 span the four names down to
     * abc_btn_radio_material_anim.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
    /**
     * Three static-block entries, 0x7f070016 to 0x7f070018, sit between the switch entry at
     * 0x7f070015 and the control background at 0x7f070019.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 0x7f070019;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 0x7f07001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
    public static final int abc_ic_clear_material = 0x7f07001e;
    /**
     * Assigned 0x7f07001f in the static block, filling the gap between 0x7f07001e and 0x7f070020.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 0x7f070020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 0x7f070023;
    /**
     * These three take 0x7f070024 to 0x7f070026, just after the overflow icon at 0x7f070023.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 0x7f070027;
    public static final int abc_ic_star_black_16dp = 0x7f070028;
    public static final int abc_ic_star_black_36dp = 0x7f070029;
    public static final int abc_ic_star_black_48dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;
    public static final int abc_ic_voice_search_api_material = 0x7f07002e;
    public static final int abc_item_background_holo_dark = 0x7f07002f;
    public static final int abc_item_background_holo_light = 0x7f070030;
    public static final int abc_list_divider_material = 0x7f070031;
    /**
     * Set in the static block to 0x7f070032, the slot between the list drawables on either side.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 0x7f070033;
    public static final int abc_list_longpressed_holo = 0x7f070034;
    public static final int abc_list_pressed_holo_dark = 0x7f070035;
    public static final int abc_list_pressed_holo_light = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;
    public static final int abc_list_selector_holo_dark = 0x7f07003b;
    public static final int abc_list_selector_holo_light = 0x7f07003c;
    /**
     * From here, five consecutive blank finals cover 0x7f07003d to 0x7f070041, and explicit values
     * resume at 0x7f070042.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;
    /**
     * Start of the longest block-assigned stretch: eight fields from 0x7f070047 to 0x7f07004e,
     * then the explicit 0x7f07004f, then twelve more from 0x7f070050 to 0x7f07005b.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Highest value before the gap. Counting the block assignments, entries run unbroken from
     * 0x7f070007 to 0x7f07005c.
     */
    public static final int abc_vector_test = 0x7f07005c;
    /**
     * Jumps to 0x7f07007a. The checkbox and radio sets each form a run of four, 0x7a to 0x7d and
     * 0x86 to 0x89 in the low byte, with no field in this class between them.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07007a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07007c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007d;
    public static final int btn_radio_off_mtrl = 0x7f070086;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070087;
    public static final int btn_radio_on_mtrl = 0x7f070088;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070089;
    /**
     * The notification entries run unbroken from 0x7f07012f to 0x7f07013a.
     */
    public static final int notification_action_background = 0x7f07012f;
    public static final int notification_bg = 0x7f070130;
    public static final int notification_bg_low = 0x7f070131;
    public static final int notification_bg_low_normal = 0x7f070132;
    public static final int notification_bg_low_pressed = 0x7f070133;
    public static final int notification_bg_normal = 0x7f070134;
    public static final int notification_bg_normal_pressed = 0x7f070135;
    public static final int notification_icon_background = 0x7f070136;
    public static final int notification_template_icon_bg = 0x7f070137;
    public static final int notification_template_icon_low_bg = 0x7f070138;
    public static final int notification_tile_bg = 0x7f070139;
    public static final int notify_panel_notification_icon_bg = 0x7f07013a;
    /**
     * The last two explicit values, 0x7f07014e and 0x7f07014f, are the highest in the class.
     */
    public static final int tooltip_frame_dark = 0x7f07014e;
    public static final int tooltip_frame_light = 0x7f07014f;

    static {
        // Runs once at class initialization and must assign each blank final exactly once, or the
        // class does not compile. The assignments follow declaration order, though that order does
        // not affect the results.
        abc_ab_share_pack_mtrl_alpha = 0x7f070007;
        abc_btn_borderless_material = 0x7f070009;
        abc_btn_check_material = 0x7f07000a;
        abc_btn_check_material_anim = 0x7f07000b;
        abc_btn_colored_material = 0x7f07000e;
        abc_btn_default_mtrl_shape = 0x7f07000f;
        abc_btn_radio_material = 0x7f070010;
        abc_btn_radio_material_anim = 0x7f070011;
        abc_cab_background_internal_bg = 0x7f070016;
        abc_cab_background_top_material = 0x7f070017;
        abc_cab_background_top_mtrl_alpha = 0x7f070018;
        abc_dialog_material_background = 0x7f07001a;
        abc_edit_text_material = 0x7f07001b;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
        abc_ic_menu_share_mtrl_alpha = 0x7f070026;
        // 0x7f070032 fills the one slot left between abc_list_divider_material and
        // abc_list_focused_holo.
        abc_list_divider_mtrl_alpha = 0x7f070032;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
        abc_popup_background_mtrl_mult = 0x7f07003e;
        abc_ratingbar_indicator_material = 0x7f07003f;
        abc_ratingbar_material = 0x7f070040;
        abc_ratingbar_small_material = 0x7f070041;
        abc_seekbar_thumb_material = 0x7f070047;
        abc_seekbar_tick_mark_material = 0x7f070048;
        abc_seekbar_track_material = 0x7f070049;
        abc_spinner_mtrl_am_alpha = 0x7f07004a;
        abc_spinner_textfield_background_material = 0x7f07004b;
        abc_switch_thumb_material = 0x7f07004c;
        abc_switch_track_mtrl_alpha = 0x7f07004d;
        abc_tab_indicator_material = 0x7f07004e;
        // From here, twelve assignments cover 0x7f070050 to 0x7f07005b, stopping just below
        // abc_vector_test at 0x7f07005c.
        abc_text_cursor_material = 0x7f070050;
        abc_text_select_handle_left_mtrl_dark = 0x7f070051;
        abc_text_select_handle_left_mtrl_light = 0x7f070052;
        abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
        abc_text_select_handle_middle_mtrl_light = 0x7f070054;
        abc_text_select_handle_right_mtrl_dark = 0x7f070055;
        abc_text_select_handle_right_mtrl_light = 0x7f070056;
        abc_textfield_activated_mtrl_alpha = 0x7f070057;
        abc_textfield_default_mtrl_alpha = 0x7f070058;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
        abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
        abc_textfield_search_material = 0x7f07005b;
    }
}
