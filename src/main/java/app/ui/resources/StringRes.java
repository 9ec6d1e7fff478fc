/*
 * Maps string names to fixed int identifiers, one public static final field each, with no methods
 * or state; callers read the fields directly. Being compile-time constants, the values are copied
 * into every class that reads them, so a change here reaches only readers that are recompiled. All
 * values fall between 2131820546 and 2131820709, a range sharing no number with the drawable
 * constants in this package, so a value from one class never equals one from the other even though
 * both are plain int and the compiler cannot tell them apart.
 */
package app.ui.resources;

/**
 * Final, with only static fields; the implicit public constructor exists but no field needs an
 * instance.
 */
public final class StringRes {
    /**
     * The first 27 fields, through abc_toolbar_collapse_description, take the contiguous values
     * 2131820546 to 2131820572, each one above the previous.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;

    /**
     * After the first block the values are sparse: 2131820588 follows 2131820572, and later steps
     * such as 2131820599 to 2131820624 jump further, so a field's position in the list cannot be
     * derived from its value.
     */
    public static final int appbar_scrolling_view_behavior = 2131820588;
    public static final int bottom_sheet_behavior = 2131820591;
    /**
     * 2131820595 to 2131820599 form a short contiguous run across five fields with different
     * prefixes.
     */
    public static final int character_counter_content_description = 2131820595;
    public static final int character_counter_overflowed_content_description = 2131820596;
    public static final int character_counter_pattern = 2131820597;
    public static final int chip_text = 2131820598;
    public static final int clear_text_end_icon_content_description = 2131820599;
    public static final int error_icon_content_description = 2131820624;
    public static final int exposed_dropdown_menu_content_description = 2131820627;
    public static final int fab_transformation_scrim_behavior = 2131820628;
    public static final int fab_transformation_sheet_behavior = 2131820629;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820647;
    public static final int icon_content_description = 2131820648;
    /**
     * The 34 fields from mtrl_badge_numberless_content_description to
     * mtrl_picker_toggle_to_year_selection are contiguous, 2131820660 to 2131820693, since
     * 2131820693 - 2131820660 + 1 = 34.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820660;
    public static final int mtrl_chip_close_icon_content_description = 2131820661;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820662;
    public static final int mtrl_picker_a11y_next_month = 2131820663;
    public static final int mtrl_picker_a11y_prev_month = 2131820664;
    public static final int mtrl_picker_announce_current_selection = 2131820665;
    public static final int mtrl_picker_cancel = 2131820666;
    public static final int mtrl_picker_confirm = 2131820667;
    public static final int mtrl_picker_date_header_selected = 2131820668;
    public static final int mtrl_picker_date_header_title = 2131820669;
    public static final int mtrl_picker_date_header_unselected = 2131820670;
    public static final int mtrl_picker_day_of_week_column_header = 2131820671;
    public static final int mtrl_picker_invalid_format = 2131820672;
    public static final int mtrl_picker_invalid_format_example = 2131820673;
    public static final int mtrl_picker_invalid_format_use = 2131820674;
    public static final int mtrl_picker_invalid_range = 2131820675;
    public static final int mtrl_picker_navigate_to_year_description = 2131820676;
    public static final int mtrl_picker_out_of_range = 2131820677;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820678;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820679;
    public static final int mtrl_picker_range_header_selected = 2131820680;
    public static final int mtrl_picker_range_header_title = 2131820681;
    public static final int mtrl_picker_range_header_unselected = 2131820682;
    public static final int mtrl_picker_save = 2131820683;
    public static final int mtrl_picker_text_input_date_hint = 2131820684;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820685;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820686;
    public static final int mtrl_picker_text_input_day_abbr = 2131820687;
    public static final int mtrl_picker_text_input_month_abbr = 2131820688;
    public static final int mtrl_picker_text_input_year_abbr = 2131820689;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820690;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820691;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820692;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820693;
    /**
     * Five contiguous values, 2131820697 to 2131820701, shared by the password toggle description
     * and the four path_password fields.
     */
    public static final int password_toggle_content_description = 2131820697;
    public static final int path_password_eye = 2131820698;
    public static final int path_password_eye_mask_strike_through = 2131820699;
    public static final int path_password_eye_mask_visible = 2131820700;
    public static final int path_password_strike_through = 2131820701;

    /**
     * The last two values, 2131820706 and 2131820709, are the highest in the class; any new field
     * with a larger value stays distinct from all others.
     */
    public static final int search_menu_title = 2131820706;
    public static final int status_bar_notification_info_overflow = 2131820709;
}
