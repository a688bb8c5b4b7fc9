/*
 * Collects drawable resource IDs from several generated R classes into one set of public static
 * int constants, so callers can name them through a single class. Most entries read from
 * com.baidu.push.R. The jc_, launcher, new_, sb_, replay_video, share_video and tv_time_bg entries
 * come from the imported app R. icon_back comes from com.baidu.poly.R, and the notification
 * entries from androidx.core.R or androidx.media.R. There are no methods: each value is final, is
 * set when the class is initialized and equals the R field it copies.
 */
package com.baidu.newbridge;

import com.baidu.xin.aiqicha.R;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so the implicit public
 * one remains, but an instance carries no state of its own.
 */
public final class DrawableResources {

    /**
     * The full name com.baidu.push.R is needed because the import binds the simple name R to the
     * app's class. An entry copied from the wrong R class points into a different resource table,
     * or fails to compile if that table has no field of that name. Fields are ordered by name
     * across the whole class, not grouped by the R class they come from.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = com.baidu.push.R.drawable.abc_ab_share_pack_mtrl_alpha;

    public static final int abc_action_bar_item_background_material = com.baidu.push.R.drawable.abc_action_bar_item_background_material;

    public static final int abc_btn_borderless_material = com.baidu.push.R.drawable.abc_btn_borderless_material;

    public static final int abc_btn_check_material = com.baidu.push.R.drawable.abc_btn_check_material;

    /**
     * The _000 and _015 pair, like the other numbered pairs below, are two separate fields in
     * com.baidu.push.R. Neither value is computed from the other; each is copied as it stands.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = com.baidu.push.R.drawable.abc_btn_check_to_on_mtrl_000;

    public static final int abc_btn_check_to_on_mtrl_015 = com.baidu.push.R.drawable.abc_btn_check_to_on_mtrl_015;

    public static final int abc_btn_colored_material = com.baidu.push.R.drawable.abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape = com.baidu.push.R.drawable.abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material = com.baidu.push.R.drawable.abc_btn_radio_material;

    public static final int abc_btn_radio_to_on_mtrl_000 = com.baidu.push.R.drawable.abc_btn_radio_to_on_mtrl_000;

    public static final int abc_btn_radio_to_on_mtrl_015 = com.baidu.push.R.drawable.abc_btn_radio_to_on_mtrl_015;

    /**
     * These suffixes have five digits rather than three. The constant must match the R field name
     * exactly, digits included, or the reference does not compile.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = com.baidu.push.R.drawable.abc_btn_switch_to_on_mtrl_00001;

    public static final int abc_btn_switch_to_on_mtrl_00012 = com.baidu.push.R.drawable.abc_btn_switch_to_on_mtrl_00012;

    public static final int abc_cab_background_internal_bg = com.baidu.push.R.drawable.abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material = com.baidu.push.R.drawable.abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha = com.baidu.push.R.drawable.abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = com.baidu.push.R.drawable.abc_control_background_material;

    public static final int abc_dialog_material_background = com.baidu.push.R.drawable.abc_dialog_material_background;

    public static final int abc_edit_text_material = com.baidu.push.R.drawable.abc_edit_text_material;

    public static final int abc_ic_ab_back_material = com.baidu.push.R.drawable.abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = com.baidu.push.R.drawable.abc_ic_arrow_drop_right_black_24dp;

    public static final int abc_ic_clear_material = com.baidu.push.R.drawable.abc_ic_clear_material;

    public static final int abc_ic_commit_search_api_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = com.baidu.push.R.drawable.abc_ic_go_search_api_material;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = com.baidu.push.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = com.baidu.push.R.drawable.abc_ic_menu_overflow_material;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = com.baidu.push.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha = com.baidu.push.R.drawable.abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = com.baidu.push.R.drawable.abc_ic_search_api_material;

    public static final int abc_ic_voice_search_api_material = com.baidu.push.R.drawable.abc_ic_voice_search_api_material;

    public static final int abc_item_background_holo_dark = com.baidu.push.R.drawable.abc_item_background_holo_dark;

    public static final int abc_item_background_holo_light = com.baidu.push.R.drawable.abc_item_background_holo_light;

    public static final int abc_list_divider_material = com.baidu.push.R.drawable.abc_list_divider_material;

    public static final int abc_list_divider_mtrl_alpha = com.baidu.push.R.drawable.abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = com.baidu.push.R.drawable.abc_list_focused_holo;

    public static final int abc_list_longpressed_holo = com.baidu.push.R.drawable.abc_list_longpressed_holo;

    public static final int abc_list_pressed_holo_dark = com.baidu.push.R.drawable.abc_list_pressed_holo_dark;

    public static final int abc_list_pressed_holo_light = com.baidu.push.R.drawable.abc_list_pressed_holo_light;

    public static final int abc_list_selector_background_transition_holo_dark = com.baidu.push.R.drawable.abc_list_selector_background_transition_holo_dark;

    public static final int abc_list_selector_background_transition_holo_light = com.baidu.push.R.drawable.abc_list_selector_background_transition_holo_light;

    public static final int abc_list_selector_disabled_holo_dark = com.baidu.push.R.drawable.abc_list_selector_disabled_holo_dark;

    public static final int abc_list_selector_disabled_holo_light = com.baidu.push.R.drawable.abc_list_selector_disabled_holo_light;

    public static final int abc_list_selector_holo_dark = com.baidu.push.R.drawable.abc_list_selector_holo_dark;

    public static final int abc_list_selector_holo_light = com.baidu.push.R.drawable.abc_list_selector_holo_light;

    public static final int abc_menu_hardkey_panel_mtrl_mult = com.baidu.push.R.drawable.abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult = com.baidu.push.R.drawable.abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material = com.baidu.push.R.drawable.abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material = com.baidu.push.R.drawable.abc_ratingbar_material;

    public static final int abc_ratingbar_small_material = com.baidu.push.R.drawable.abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = com.baidu.push.R.drawable.abc_scrubber_control_off_mtrl_alpha;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = com.baidu.push.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = com.baidu.push.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

    public static final int abc_scrubber_primary_mtrl_alpha = com.baidu.push.R.drawable.abc_scrubber_primary_mtrl_alpha;

    public static final int abc_scrubber_track_mtrl_alpha = com.baidu.push.R.drawable.abc_scrubber_track_mtrl_alpha;

    public static final int abc_seekbar_thumb_material = com.baidu.push.R.drawable.abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material = com.baidu.push.R.drawable.abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material = com.baidu.push.R.drawable.abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha = com.baidu.push.R.drawable.abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material = com.baidu.push.R.drawable.abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material = com.baidu.push.R.drawable.abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha = com.baidu.push.R.drawable.abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material = com.baidu.push.R.drawable.abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = com.baidu.push.R.drawable.abc_tab_indicator_mtrl_alpha;

    public static final int abc_text_cursor_material = com.baidu.push.R.drawable.abc_text_cursor_material;

    public static final int abc_textfield_activated_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha = com.baidu.push.R.drawable.abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material = com.baidu.push.R.drawable.abc_textfield_search_material;

    /**
     * Copied like every entry above it. Nothing in this class reads or checks any of these values,
     * so a wrong source shows up only where callers use the ID.
     */
    public static final int abc_vector_test = com.baidu.push.R.drawable.abc_vector_test;

    /**
     * The only entry taken from com.baidu.poly.R. Pointing it at another R class changes which
     * library's resource table supplies the ID, or breaks compilation if that table lacks
     * icon_back.
     */
    public static final int icon_back = com.baidu.poly.R.drawable.icon_back;

    /**
     * From here on, an unqualified R means com.baidu.xin.aiqicha.R from the import, not a class in
     * this package. The launcher and jc_ entries all resolve there.
     */
    public static final int ic_launcher_background = R.drawable.ic_launcher_background;

    public static final int ic_launcher_foreground = R.drawable.ic_launcher_foreground;

    /**
     * The jc_ run ends at jc_volume_progress_bg, and every entry in it reads from the imported app
     * R. Adding a jc_ drawable means declaring it in that app's resources first, or this line will
     * not compile.
     */
    public static final int jc_back = R.drawable.jc_back;

    public static final int jc_back_tiny_normal = R.drawable.jc_back_tiny_normal;

    public static final int jc_back_tiny_pressed = R.drawable.jc_back_tiny_pressed;

    public static final int jc_backward_icon = R.drawable.jc_backward_icon;

    public static final int jc_click_back_tiny_selector = R.drawable.jc_click_back_tiny_selector;

    public static final int jc_click_error_selector = R.drawable.jc_click_error_selector;

    public static final int jc_click_pause_selector = R.drawable.jc_click_pause_selector;

    public static final int jc_click_play_selector = R.drawable.jc_click_play_selector;

    public static final int jc_dialog_progress = R.drawable.jc_dialog_progress;

    public static final int jc_dialog_progress_bg = R.drawable.jc_dialog_progress_bg;

    public static final int jc_enlarge = R.drawable.jc_enlarge;

    public static final int jc_error_normal = R.drawable.jc_error_normal;

    public static final int jc_error_pressed = R.drawable.jc_error_pressed;

    public static final int jc_forward_icon = R.drawable.jc_forward_icon;

    public static final int jc_loading = R.drawable.jc_loading;

    public static final int jc_loading_bg = R.drawable.jc_loading_bg;

    public static final int jc_pause_normal = R.drawable.jc_pause_normal;

    public static final int jc_pause_pressed = R.drawable.jc_pause_pressed;

    public static final int jc_play_normal = R.drawable.jc_play_normal;

    public static final int jc_play_pressed = R.drawable.jc_play_pressed;

    public static final int jc_progress = R.drawable.jc_progress;

    public static final int jc_seek_progress = R.drawable.jc_seek_progress;

    public static final int jc_seek_thumb = R.drawable.jc_seek_thumb;

    public static final int jc_seek_thumb_normal = R.drawable.jc_seek_thumb_normal;

    public static final int jc_seek_thumb_pressed = R.drawable.jc_seek_thumb_pressed;

    public static final int jc_shrink = R.drawable.jc_shrink;

    public static final int jc_title_bg = R.drawable.jc_title_bg;

    public static final int jc_video_voice = R.drawable.jc_video_voice;

    public static final int jc_voice_select = R.drawable.jc_voice_select;

    public static final int jc_volume_icon = R.drawable.jc_volume_icon;

    public static final int jc_volume_icon_close = R.drawable.jc_volume_icon_close;

    public static final int jc_volume_progress_bg = R.drawable.jc_volume_progress_bg;

    /**
     * The two new_ entries also come from the imported app R. They keep alphabetical order, which
     * is why they sit between the jc_ and notification runs.
     */
    public static final int new_pause_video = R.drawable.new_pause_video;

    public static final int new_play_video = R.drawable.new_play_video;

    /**
     * The notification entries mix androidx.core.R and androidx.media.R field by field. Each one
     * must name the library whose R declares it, so an entry can fail to compile even when its
     * neighbour, read from the other class, compiles.
     */
    public static final int notification_action_background = androidx.core.R.drawable.notification_action_background;

    /**
     * notification_bg, notification_bg_low, notification_icon_background and both
     * notification_template entries are read from androidx.media.R. The rest of this run,
     * notification_action_background through notify_panel_notification_icon_bg, are read from
     * androidx.core.R.
     */
    public static final int notification_bg = androidx.media.R.drawable.notification_bg;

    public static final int notification_bg_low = androidx.media.R.drawable.notification_bg_low;

    public static final int notification_bg_low_normal = androidx.core.R.drawable.notification_bg_low_normal;

    public static final int notification_bg_low_pressed = androidx.core.R.drawable.notification_bg_low_pressed;

    public static final int notification_bg_normal = androidx.core.R.drawable.notification_bg_normal;

    public static final int notification_bg_normal_pressed = androidx.core.R.drawable.notification_bg_normal_pressed;

    public static final int notification_icon_background = androidx.media.R.drawable.notification_icon_background;

    public static final int notification_template_icon_bg = androidx.media.R.drawable.notification_template_icon_bg;

    public static final int notification_template_icon_low_bg = androidx.media.R.drawable.notification_template_icon_low_bg;

    public static final int notification_tile_bg = androidx.core.R.drawable.notification_tile_bg;

    public static final int notify_panel_notification_icon_bg = androidx.core.R.drawable.notify_panel_notification_icon_bg;

    /**
     * The source switches back to the imported app R for replay_video, the four sb_ entries and
     * share_video.
     */
    public static final int replay_video = R.drawable.replay_video;

    public static final int sb_bg = R.drawable.sb_bg;

    public static final int sb_progress = R.drawable.sb_progress;

    public static final int sb_progress_drawable = R.drawable.sb_progress_drawable;

    public static final int sb_second = R.drawable.sb_second;

    public static final int share_video = R.drawable.share_video;

    /**
     * Both tooltip entries return to com.baidu.push.R even though they sit among app entries.
     * Their position follows their names, not their source.
     */
    public static final int tooltip_frame_dark = com.baidu.push.R.drawable.tooltip_frame_dark;

    public static final int tooltip_frame_light = com.baidu.push.R.drawable.tooltip_frame_light;

    /**
     * This is the last entry and reads from the imported app R. A constant added after it still
     * has to pick its R class by where that drawable is declared, not by its neighbours.
     */
    public static final int tv_time_bg = R.drawable.tv_time_bg;

}
