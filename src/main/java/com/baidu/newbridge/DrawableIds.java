/*
 * Republishes drawable resource ids that are defined in other generated R classes, under one set
 * of names in this package. Each public static final int is a blank final that the static
 * initializer fills by reading the matching field of com.baidu.push.R, the app's own R,
 * androidx.core.R or androidx.media.R. The numbers are therefore copied from those classes when
 * DrawableIds is first initialized. Callers read an id here instead of importing the source R
 * class. The class has no methods, and its only other state is the two hook fields.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

/**
 * Declared final, with only static members besides the hook field, so it acts as a table of ints.
 * No constructor is declared, so the implicit public one still exists, but nothing here creates an
 * instance.
 */
public final class DrawableIds {
    /**
     * Static Interceptable slot shared by the whole class. Nothing in this file assigns it, so it
     * holds whatever code elsewhere puts there, or null.
     */
    public static Interceptable $ic;
    /**
     * These ids are assigned in the static block rather than in their declarations, so they are
     * not compile-time constants. javac does not inline them into callers, every read happens at
     * run time after class initialization, and they cannot be used as case labels in a switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015;
    public static final int abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material;
    public static final int abc_ic_voice_search_api_material;
    public static final int abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light;
    public static final int abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo;
    public static final int abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha;
    public static final int abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha;
    public static final int abc_text_cursor_material;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test;
    /**
     * The image-crop id is the only one taken from the app's own R class. Every id above it comes
     * from com.baidu.push.R.
     */
    public static final int crop_img_bg_crop;
    /**
     * The notification ids come from two library R classes. Action background, bg_low_normal,
     * bg_low_pressed, bg_normal, bg_normal_pressed, tile_bg and the notify-panel icon come from
     * androidx.core. bg, bg_low, icon_background and both template icon backgrounds come from
     * androidx.media. A source class can only be switched if it declares the same field name, or
     * the assignment will not compile.
     */
    public static final int notification_action_background;
    public static final int notification_bg;
    public static final int notification_bg_low;
    public static final int notification_bg_low_normal;
    public static final int notification_bg_low_pressed;
    public static final int notification_bg_normal;
    public static final int notification_bg_normal_pressed;
    public static final int notification_icon_background;
    public static final int notification_template_icon_bg;
    public static final int notification_template_icon_low_bg;
    public static final int notification_tile_bg;
    public static final int notify_panel_notification_icon_bg;
    public static final int tooltip_frame_dark;
    public static final int tooltip_frame_light;
    /**
     * Per-instance FieldHolder. It is transient, so Java serialization skips it.
     */
    public transient FieldHolder $fh;

    static {
        // Runs once, when the class is first initialized. Java's definite-assignment rules require
        // every blank final above to be assigned exactly once here. A new field therefore needs
        // its own line in this block, and deleting a line stops the class from compiling.
        abc_ab_share_pack_mtrl_alpha = com.baidu.push.R.drawable.abc_ab_share_pack_mtrl_alpha;
        abc_action_bar_item_background_material = com.baidu.push.R.drawable.abc_action_bar_item_background_material;
        abc_btn_borderless_material = com.baidu.push.R.drawable.abc_btn_borderless_material;
        abc_btn_check_material = com.baidu.push.R.drawable.abc_btn_check_material;
        abc_btn_check_to_on_mtrl_000 = com.baidu.push.R.drawable.abc_btn_check_to_on_mtrl_000;
        abc_btn_check_to_on_mtrl_015 = com.baidu.push.R.drawable.abc_btn_check_to_on_mtrl_015;
        abc_btn_colored_material = com.baidu.push.R.drawable.abc_btn_colored_material;
        abc_btn_default_mtrl_shape = com.baidu.push.R.drawable.abc_btn_default_mtrl_shape;
        abc_btn_radio_material = com.baidu.push.R.drawable.abc_btn_radio_material;
        abc_btn_radio_to_on_mtrl_000 = com.baidu.push.R.drawable.abc_btn_radio_to_on_mtrl_000;
        abc_btn_radio_to_on_mtrl_015 = com.baidu.push.R.drawable.abc_btn_radio_to_on_mtrl_015;
        abc_btn_switch_to_on_mtrl_00001 = com.baidu.push.R.drawable.abc_btn_switch_to_on_mtrl_00001;
        abc_btn_switch_to_on_mtrl_00012 = com.baidu.push.R.drawable.abc_btn_switch_to_on_mtrl_00012;
        abc_cab_background_internal_bg = com.baidu.push.R.drawable.abc_cab_background_internal_bg;
        abc_cab_background_top_material = com.baidu.push.R.drawable.abc_cab_background_top_material;
        abc_cab_background_top_mtrl_alpha = com.baidu.push.R.drawable.abc_cab_background_top_mtrl_alpha;
        abc_control_background_material = com.baidu.push.R.drawable.abc_control_background_material;
        abc_dialog_material_background = com.baidu.push.R.drawable.abc_dialog_material_background;
        abc_edit_text_material = com.baidu.push.R.drawable.abc_edit_text_material;
        abc_ic_ab_back_material = com.baidu.push.R.drawable.abc_ic_ab_back_material;
        abc_ic_arrow_drop_right_black_24dp = com.baidu.push.R.drawable.abc_ic_arrow_drop_right_black_24dp;
        abc_ic_clear_material = com.baidu.push.R.drawable.abc_ic_clear_material;
        abc_ic_commit_search_api_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        abc_ic_go_search_api_material = com.baidu.push.R.drawable.abc_ic_go_search_api_material;
        abc_ic_menu_copy_mtrl_am_alpha = com.baidu.push.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        abc_ic_menu_cut_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_menu_cut_mtrl_alpha;
        abc_ic_menu_overflow_material = com.baidu.push.R.drawable.abc_ic_menu_overflow_material;
        abc_ic_menu_paste_mtrl_am_alpha = com.baidu.push.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        abc_ic_menu_selectall_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        abc_ic_menu_share_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_menu_share_mtrl_alpha;
        abc_ic_search_api_material = com.baidu.push.R.drawable.abc_ic_search_api_material;
        abc_ic_voice_search_api_material = com.baidu.push.R.drawable.abc_ic_voice_search_api_material;
        abc_item_background_holo_dark = com.baidu.push.R.drawable.abc_item_background_holo_dark;
        abc_item_background_holo_light = com.baidu.push.R.drawable.abc_item_background_holo_light;
        abc_list_divider_material = com.baidu.push.R.drawable.abc_list_divider_material;
        abc_list_divider_mtrl_alpha = com.baidu.push.R.drawable.abc_list_divider_mtrl_alpha;
        abc_list_focused_holo = com.baidu.push.R.drawable.abc_list_focused_holo;
        abc_list_longpressed_holo = com.baidu.push.R.drawable.abc_list_longpressed_holo;
        abc_list_pressed_holo_dark = com.baidu.push.R.drawable.abc_list_pressed_holo_dark;
        abc_list_pressed_holo_light = com.baidu.push.R.drawable.abc_list_pressed_holo_light;
        abc_list_selector_background_transition_holo_dark = com.baidu.push.R.drawable.abc_list_selector_background_transition_holo_dark;
        abc_list_selector_background_transition_holo_light = com.baidu.push.R.drawable.abc_list_selector_background_transition_holo_light;
        abc_list_selector_disabled_holo_dark = com.baidu.push.R.drawable.abc_list_selector_disabled_holo_dark;
        abc_list_selector_disabled_holo_light = com.baidu.push.R.drawable.abc_list_selector_disabled_holo_light;
        abc_list_selector_holo_dark = com.baidu.push.R.drawable.abc_list_selector_holo_dark;
        abc_list_selector_holo_light = com.baidu.push.R.drawable.abc_list_selector_holo_light;
        abc_menu_hardkey_panel_mtrl_mult = com.baidu.push.R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        abc_popup_background_mtrl_mult = com.baidu.push.R.drawable.abc_popup_background_mtrl_mult;
        abc_ratingbar_indicator_material = com.baidu.push.R.drawable.abc_ratingbar_indicator_material;
        abc_ratingbar_material = com.baidu.push.R.drawable.abc_ratingbar_material;
        abc_ratingbar_small_material = com.baidu.push.R.drawable.abc_ratingbar_small_material;
        abc_scrubber_control_off_mtrl_alpha = com.baidu.push.R.drawable.abc_scrubber_control_off_mtrl_alpha;
        abc_scrubber_control_to_pressed_mtrl_000 = com.baidu.push.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        abc_scrubber_control_to_pressed_mtrl_005 = com.baidu.push.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        abc_scrubber_primary_mtrl_alpha = com.baidu.push.R.drawable.abc_scrubber_primary_mtrl_alpha;
        abc_scrubber_track_mtrl_alpha = com.baidu.push.R.drawable.abc_scrubber_track_mtrl_alpha;
        abc_seekbar_thumb_material = com.baidu.push.R.drawable.abc_seekbar_thumb_material;
        abc_seekbar_tick_mark_material = com.baidu.push.R.drawable.abc_seekbar_tick_mark_material;
        abc_seekbar_track_material = com.baidu.push.R.drawable.abc_seekbar_track_material;
        abc_spinner_mtrl_am_alpha = com.baidu.push.R.drawable.abc_spinner_mtrl_am_alpha;
        abc_spinner_textfield_background_material = com.baidu.push.R.drawable.abc_spinner_textfield_background_material;
        abc_switch_thumb_material = com.baidu.push.R.drawable.abc_switch_thumb_material;
        abc_switch_track_mtrl_alpha = com.baidu.push.R.drawable.abc_switch_track_mtrl_alpha;
        abc_tab_indicator_material = com.baidu.push.R.drawable.abc_tab_indicator_material;
        abc_tab_indicator_mtrl_alpha = com.baidu.push.R.drawable.abc_tab_indicator_mtrl_alpha;
        abc_text_cursor_material = com.baidu.push.R.drawable.abc_text_cursor_material;
        abc_textfield_activated_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_activated_mtrl_alpha;
        abc_textfield_default_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_default_mtrl_alpha;
        abc_textfield_search_activated_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_search_activated_mtrl_alpha;
        abc_textfield_search_default_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_search_default_mtrl_alpha;
        abc_textfield_search_material = com.baidu.push.R.drawable.abc_textfield_search_material;
        abc_vector_test = com.baidu.push.R.drawable.abc_vector_test;
        // Only this line uses the imported R, which is com.baidu.xin.aiqicha.R. Every other id is
        // read through a fully qualified class name, so an unqualified R here means the app's
        // class, not one of the library ones.
        crop_img_bg_crop = R.drawable.crop_img_bg_crop;
        notification_action_background = androidx.core.R.drawable.notification_action_background;
        notification_bg = androidx.media.R.drawable.notification_bg;
        notification_bg_low = androidx.media.R.drawable.notification_bg_low;
        notification_bg_low_normal = androidx.core.R.drawable.notification_bg_low_normal;
        notification_bg_low_pressed = androidx.core.R.drawable.notification_bg_low_pressed;
        notification_bg_normal = androidx.core.R.drawable.notification_bg_normal;
        notification_bg_normal_pressed = androidx.core.R.drawable.notification_bg_normal_pressed;
        notification_icon_background = androidx.media.R.drawable.notification_icon_background;
        notification_template_icon_bg = androidx.media.R.drawable.notification_template_icon_bg;
        notification_template_icon_low_bg = androidx.media.R.drawable.notification_template_icon_low_bg;
        notification_tile_bg = androidx.core.R.drawable.notification_tile_bg;
        notify_panel_notification_icon_bg = androidx.core.R.drawable.notify_panel_notification_icon_bg;
        // The two tooltip frames go back to com.baidu.push.R, the same source as the abc_ block,
        // rather than an androidx class.
        tooltip_frame_dark = com.baidu.push.R.drawable.tooltip_frame_dark;
        tooltip_frame_light = com.baidu.push.R.drawable.tooltip_frame_light;
    }
}
