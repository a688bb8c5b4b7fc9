/*
 * Gathers Android dimen resource ids from four generated R classes under one class, as public
 * static final ints: com.baidu.push.R, androidx.core.R, androidx.media.R and the app's own R
 * imported from com.baidu.xin.aiqicha. Each field is named exactly like the R field it copies.
 * Callers read an id here and pass it to Android resource lookups, so the class holds no logic.
 * Every constant is set while the class initializes, the last one in the static block. The only
 * mutable members are the static $ic and the per-instance $fh.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

/**
 * Final, so it cannot be subclassed, and it declares no constructor, so the compiler gives it a
 * public no-argument one. Every value here is an int resource id, not a measurement. To get a size
 * in pixels, pass the id to a Resources method such as getDimensionPixelSize. Ids are assigned
 * when the resources are built, so compare or store them only within one build.
 */
public final class NewbridgeDimens {
    /**
     * Static hook of type Interceptable, set to null. In SerialExecutor and
     * UploadImgResultCallback a field with this name guards each method: the body runs only while
     * it is null or while the hook call returns null.
     */
    public static Interceptable $ic = null;
    /**
     * Fields from here through abc_text_size_title_material_toolbar copy ids from
     * com.baidu.push.R.dimen, not from the app's R. If that class renames or drops an entry, the
     * matching line here stops compiling. Fields are kept in lexicographic order of name, which is
     * why dp_5 comes after dp_15 ('1' sorts before '5'), so add new ones at their sorted place.
     */
    public static final int abc_action_bar_content_inset_material = com.baidu.push.R.dimen.abc_action_bar_content_inset_material;
    public static final int abc_action_bar_content_inset_with_nav = com.baidu.push.R.dimen.abc_action_bar_content_inset_with_nav;
    public static final int abc_action_bar_default_height_material = com.baidu.push.R.dimen.abc_action_bar_default_height_material;
    public static final int abc_action_bar_default_padding_end_material = com.baidu.push.R.dimen.abc_action_bar_default_padding_end_material;
    public static final int abc_action_bar_default_padding_start_material = com.baidu.push.R.dimen.abc_action_bar_default_padding_start_material;
    public static final int abc_action_bar_elevation_material = com.baidu.push.R.dimen.abc_action_bar_elevation_material;
    public static final int abc_action_bar_icon_vertical_padding_material = com.baidu.push.R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static final int abc_action_bar_overflow_padding_end_material = com.baidu.push.R.dimen.abc_action_bar_overflow_padding_end_material;
    public static final int abc_action_bar_overflow_padding_start_material = com.baidu.push.R.dimen.abc_action_bar_overflow_padding_start_material;
    public static final int abc_action_bar_stacked_max_height = com.baidu.push.R.dimen.abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width = com.baidu.push.R.dimen.abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = com.baidu.push.R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static final int abc_action_bar_subtitle_top_margin_material = com.baidu.push.R.dimen.abc_action_bar_subtitle_top_margin_material;
    public static final int abc_action_button_min_height_material = com.baidu.push.R.dimen.abc_action_button_min_height_material;
    public static final int abc_action_button_min_width_material = com.baidu.push.R.dimen.abc_action_button_min_width_material;
    public static final int abc_action_button_min_width_overflow_material = com.baidu.push.R.dimen.abc_action_button_min_width_overflow_material;
    public static final int abc_alert_dialog_button_bar_height = com.baidu.push.R.dimen.abc_alert_dialog_button_bar_height;
    public static final int abc_alert_dialog_button_dimen = com.baidu.push.R.dimen.abc_alert_dialog_button_dimen;
    public static final int abc_button_inset_horizontal_material = com.baidu.push.R.dimen.abc_button_inset_horizontal_material;
    public static final int abc_button_inset_vertical_material = com.baidu.push.R.dimen.abc_button_inset_vertical_material;
    public static final int abc_button_padding_horizontal_material = com.baidu.push.R.dimen.abc_button_padding_horizontal_material;
    public static final int abc_button_padding_vertical_material = com.baidu.push.R.dimen.abc_button_padding_vertical_material;
    public static final int abc_cascading_menus_min_smallest_width = com.baidu.push.R.dimen.abc_cascading_menus_min_smallest_width;
    /**
     * Keeps its mixed case because every field name must match the source R field character for
     * character. Sorting still holds: "conf" comes before "cont".
     */
    public static final int abc_config_prefDialogWidth = com.baidu.push.R.dimen.abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = com.baidu.push.R.dimen.abc_control_corner_material;
    public static final int abc_control_inset_material = com.baidu.push.R.dimen.abc_control_inset_material;
    public static final int abc_control_padding_material = com.baidu.push.R.dimen.abc_control_padding_material;
    public static final int abc_dialog_corner_radius_material = com.baidu.push.R.dimen.abc_dialog_corner_radius_material;
    public static final int abc_dialog_fixed_height_major = com.baidu.push.R.dimen.abc_dialog_fixed_height_major;
    public static final int abc_dialog_fixed_height_minor = com.baidu.push.R.dimen.abc_dialog_fixed_height_minor;
    public static final int abc_dialog_fixed_width_major = com.baidu.push.R.dimen.abc_dialog_fixed_width_major;
    public static final int abc_dialog_fixed_width_minor = com.baidu.push.R.dimen.abc_dialog_fixed_width_minor;
    public static final int abc_dialog_list_padding_bottom_no_buttons = com.baidu.push.R.dimen.abc_dialog_list_padding_bottom_no_buttons;
    public static final int abc_dialog_list_padding_top_no_title = com.baidu.push.R.dimen.abc_dialog_list_padding_top_no_title;
    public static final int abc_dialog_min_width_major = com.baidu.push.R.dimen.abc_dialog_min_width_major;
    public static final int abc_dialog_min_width_minor = com.baidu.push.R.dimen.abc_dialog_min_width_minor;
    public static final int abc_dialog_padding_material = com.baidu.push.R.dimen.abc_dialog_padding_material;
    public static final int abc_dialog_padding_top_material = com.baidu.push.R.dimen.abc_dialog_padding_top_material;
    public static final int abc_dialog_title_divider_material = com.baidu.push.R.dimen.abc_dialog_title_divider_material;
    /**
     * Names containing "alpha" here and further down still live in the dimen table. The id only
     * locates the entry, so read it with the Resources call that fits how that entry is declared.
     */
    public static final int abc_disabled_alpha_material_dark = com.baidu.push.R.dimen.abc_disabled_alpha_material_dark;
    public static final int abc_disabled_alpha_material_light = com.baidu.push.R.dimen.abc_disabled_alpha_material_light;
    public static final int abc_dropdownitem_icon_width = com.baidu.push.R.dimen.abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left = com.baidu.push.R.dimen.abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = com.baidu.push.R.dimen.abc_dropdownitem_text_padding_right;
    public static final int abc_edit_text_inset_bottom_material = com.baidu.push.R.dimen.abc_edit_text_inset_bottom_material;
    public static final int abc_edit_text_inset_horizontal_material = com.baidu.push.R.dimen.abc_edit_text_inset_horizontal_material;
    public static final int abc_edit_text_inset_top_material = com.baidu.push.R.dimen.abc_edit_text_inset_top_material;
    public static final int abc_floating_window_z = com.baidu.push.R.dimen.abc_floating_window_z;
    public static final int abc_list_item_padding_horizontal_material = com.baidu.push.R.dimen.abc_list_item_padding_horizontal_material;
    public static final int abc_panel_menu_list_width = com.baidu.push.R.dimen.abc_panel_menu_list_width;
    public static final int abc_progress_bar_height_material = com.baidu.push.R.dimen.abc_progress_bar_height_material;
    public static final int abc_search_view_preferred_height = com.baidu.push.R.dimen.abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width = com.baidu.push.R.dimen.abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = com.baidu.push.R.dimen.abc_seekbar_track_background_height_material;
    public static final int abc_seekbar_track_progress_height_material = com.baidu.push.R.dimen.abc_seekbar_track_progress_height_material;
    public static final int abc_select_dialog_padding_start_material = com.baidu.push.R.dimen.abc_select_dialog_padding_start_material;
    public static final int abc_switch_padding = com.baidu.push.R.dimen.abc_switch_padding;
    public static final int abc_text_size_body_1_material = com.baidu.push.R.dimen.abc_text_size_body_1_material;
    public static final int abc_text_size_body_2_material = com.baidu.push.R.dimen.abc_text_size_body_2_material;
    public static final int abc_text_size_button_material = com.baidu.push.R.dimen.abc_text_size_button_material;
    public static final int abc_text_size_caption_material = com.baidu.push.R.dimen.abc_text_size_caption_material;
    public static final int abc_text_size_display_1_material = com.baidu.push.R.dimen.abc_text_size_display_1_material;
    public static final int abc_text_size_display_2_material = com.baidu.push.R.dimen.abc_text_size_display_2_material;
    public static final int abc_text_size_display_3_material = com.baidu.push.R.dimen.abc_text_size_display_3_material;
    public static final int abc_text_size_display_4_material = com.baidu.push.R.dimen.abc_text_size_display_4_material;
    public static final int abc_text_size_headline_material = com.baidu.push.R.dimen.abc_text_size_headline_material;
    public static final int abc_text_size_large_material = com.baidu.push.R.dimen.abc_text_size_large_material;
    public static final int abc_text_size_medium_material = com.baidu.push.R.dimen.abc_text_size_medium_material;
    public static final int abc_text_size_menu_header_material = com.baidu.push.R.dimen.abc_text_size_menu_header_material;
    public static final int abc_text_size_menu_material = com.baidu.push.R.dimen.abc_text_size_menu_material;
    public static final int abc_text_size_small_material = com.baidu.push.R.dimen.abc_text_size_small_material;
    public static final int abc_text_size_subhead_material = com.baidu.push.R.dimen.abc_text_size_subhead_material;
    public static final int abc_text_size_subtitle_material_toolbar = com.baidu.push.R.dimen.abc_text_size_subtitle_material_toolbar;
    public static final int abc_text_size_title_material = com.baidu.push.R.dimen.abc_text_size_title_material;
    public static final int abc_text_size_title_material_toolbar = com.baidu.push.R.dimen.abc_text_size_title_material_toolbar;
    /**
     * From here the sources mix. The compat_button and compat_control_corner ids come from
     * androidx.core.R, while the two compat_notification_large_icon_max fields just below come
     * from androidx.media.R. Before adding a neighbour, check which class declares it, since
     * naming a field the chosen R class lacks fails to compile.
     */
    public static final int compat_button_inset_horizontal_material = androidx.core.R.dimen.compat_button_inset_horizontal_material;
    public static final int compat_button_inset_vertical_material = androidx.core.R.dimen.compat_button_inset_vertical_material;
    public static final int compat_button_padding_horizontal_material = androidx.core.R.dimen.compat_button_padding_horizontal_material;
    public static final int compat_button_padding_vertical_material = androidx.core.R.dimen.compat_button_padding_vertical_material;
    public static final int compat_control_corner_material = androidx.core.R.dimen.compat_control_corner_material;
    public static final int compat_notification_large_icon_max_height = androidx.media.R.dimen.compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width = androidx.media.R.dimen.compat_notification_large_icon_max_width;
    /**
     * Back to com.baidu.push.R for the disabled, highlight and hint alpha entries that follow.
     */
    public static final int disabled_alpha_material_dark = com.baidu.push.R.dimen.disabled_alpha_material_dark;
    public static final int disabled_alpha_material_light = com.baidu.push.R.dimen.disabled_alpha_material_light;
    /**
     * Has no initializer, so dp_0 is a blank final that the static block at the end of the class
     * must assign exactly once. Deleting that block, or assigning dp_0 a second time, is a compile
     * error.
     */
    public static final int dp_0;
    /**
     * Like dp_0, dp_15 and dp_5 come from the app's own R through the import above. These three
     * are the only fields here that do not spell out their source class in full.
     */
    public static final int dp_15 = R.dimen.dp_15;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int highlight_alpha_material_colored = com.baidu.push.R.dimen.highlight_alpha_material_colored;
    public static final int highlight_alpha_material_dark = com.baidu.push.R.dimen.highlight_alpha_material_dark;
    public static final int highlight_alpha_material_light = com.baidu.push.R.dimen.highlight_alpha_material_light;
    public static final int hint_alpha_material_dark = com.baidu.push.R.dimen.hint_alpha_material_dark;
    public static final int hint_alpha_material_light = com.baidu.push.R.dimen.hint_alpha_material_light;
    public static final int hint_pressed_alpha_material_dark = com.baidu.push.R.dimen.hint_pressed_alpha_material_dark;
    public static final int hint_pressed_alpha_material_light = com.baidu.push.R.dimen.hint_pressed_alpha_material_light;
    /**
     * The notification ids switch between androidx.core.R and androidx.media.R. For example,
     * notification_large_icon_height comes from core but notification_large_icon_width comes from
     * media, so a related pair cannot be assumed to share a source.
     */
    public static final int notification_action_icon_size = androidx.core.R.dimen.notification_action_icon_size;
    public static final int notification_action_text_size = androidx.core.R.dimen.notification_action_text_size;
    public static final int notification_big_circle_margin = androidx.media.R.dimen.notification_big_circle_margin;
    public static final int notification_content_margin_start = androidx.core.R.dimen.notification_content_margin_start;
    public static final int notification_large_icon_height = androidx.core.R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width = androidx.media.R.dimen.notification_large_icon_width;
    public static final int notification_main_column_padding_top = androidx.core.R.dimen.notification_main_column_padding_top;
    public static final int notification_media_narrow_margin = androidx.core.R.dimen.notification_media_narrow_margin;
    public static final int notification_right_icon_size = androidx.media.R.dimen.notification_right_icon_size;
    public static final int notification_right_side_padding_top = androidx.core.R.dimen.notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding = androidx.media.R.dimen.notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large = androidx.media.R.dimen.notification_small_icon_size_as_large;
    public static final int notification_subtext_size = androidx.media.R.dimen.notification_subtext_size;
    public static final int notification_top_pad = androidx.media.R.dimen.notification_top_pad;
    public static final int notification_top_pad_large_text = androidx.media.R.dimen.notification_top_pad_large_text;
    /**
     * The tooltip ids through tooltip_y_offset_touch come from com.baidu.push.R again and end the
     * list of constants.
     */
    public static final int tooltip_corner_radius = com.baidu.push.R.dimen.tooltip_corner_radius;
    public static final int tooltip_horizontal_padding = com.baidu.push.R.dimen.tooltip_horizontal_padding;
    public static final int tooltip_margin = com.baidu.push.R.dimen.tooltip_margin;
    public static final int tooltip_precise_anchor_extra_offset = com.baidu.push.R.dimen.tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold = com.baidu.push.R.dimen.tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = com.baidu.push.R.dimen.tooltip_vertical_padding;
    public static final int tooltip_y_offset_non_touch = com.baidu.push.R.dimen.tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch = com.baidu.push.R.dimen.tooltip_y_offset_touch;
    /**
     * Per-instance holder of type FieldHolder. It is marked transient, which leaves it out of Java
     * serialization.
     */
    public transient FieldHolder $fh;

    static {
        // Static initializers and static field initializers run in textual order, so this runs
        // after every initializer above and dp_0 is the last constant assigned. Code that reads
        // dp_0 during a circular class initialization would see 0.
        dp_0 = R.dimen.dp_0;
    }
}
