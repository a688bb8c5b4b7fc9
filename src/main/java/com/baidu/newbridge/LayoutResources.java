/*
 * Gathers layout resource ids from several generated R classes under one set of names, so a single
 * class supplies ids that live in different libraries. Each field is static final and holds the
 * same int as the R field it names, so it can be passed anywhere that id is expected. The short
 * name R means com.baidu.walletsdk.R through the import, while the other sources are written with
 * full package names. Fields are listed in alphabetical order by name, whatever class they come
 * from.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.walletsdk.R;

/**
 * Declared final, so no subclass can add to or hide these ids.
 */
public final class LayoutResources {
    public static Interceptable $ic;
    /**
     * If the source R field is a compile-time constant, javac copies its value into this field at
     * compile time; otherwise the value is read when LayoutResources is initialized. This run
     * comes from com.baidu.push.R, written in full because the short name R is already bound to
     * the wallet SDK class.
     */
    public static final int abc_action_bar_title_item = com.baidu.push.R.layout.abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = com.baidu.push.R.layout.abc_action_bar_up_container;
    public static final int abc_action_menu_item_layout = com.baidu.push.R.layout.abc_action_menu_item_layout;
    public static final int abc_action_menu_layout = com.baidu.push.R.layout.abc_action_menu_layout;
    public static final int abc_action_mode_bar = com.baidu.push.R.layout.abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material = com.baidu.push.R.layout.abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = com.baidu.push.R.layout.abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item = com.baidu.push.R.layout.abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = com.baidu.push.R.layout.abc_alert_dialog_button_bar_material;
    public static final int abc_alert_dialog_material = com.baidu.push.R.layout.abc_alert_dialog_material;
    public static final int abc_alert_dialog_title_material = com.baidu.push.R.layout.abc_alert_dialog_title_material;
    public static final int abc_cascading_menu_item_layout = com.baidu.push.R.layout.abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material = com.baidu.push.R.layout.abc_dialog_title_material;
    public static final int abc_expanded_menu_layout = com.baidu.push.R.layout.abc_expanded_menu_layout;
    /**
     * The four list_menu_item ids are separate entries, one each for the checkbox, icon, plain
     * layout and radio variants.
     */
    public static final int abc_list_menu_item_checkbox = com.baidu.push.R.layout.abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon = com.baidu.push.R.layout.abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout = com.baidu.push.R.layout.abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio = com.baidu.push.R.layout.abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout = com.baidu.push.R.layout.abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout = com.baidu.push.R.layout.abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = com.baidu.push.R.layout.abc_screen_content_include;
    public static final int abc_screen_simple = com.baidu.push.R.layout.abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode = com.baidu.push.R.layout.abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar = com.baidu.push.R.layout.abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line = com.baidu.push.R.layout.abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = com.baidu.push.R.layout.abc_search_view;
    public static final int abc_select_dialog_material = com.baidu.push.R.layout.abc_select_dialog_material;
    public static final int abc_tooltip = com.baidu.push.R.layout.abc_tooltip;
    /**
     * From here the ids come from com.baidu.walletsdk.R through the import. Many dxm_wallet_base_*
     * names have a wallet_base_* counterpart further down, but they are distinct fields tied to
     * distinct source entries, so changing one does not change the other.
     */
    public static final int dxm_wallet_base_action_bar = R.layout.dxm_wallet_base_action_bar;
    public static final int dxm_wallet_base_dialog_logout = R.layout.dxm_wallet_base_dialog_logout;
    public static final int dxm_wallet_base_dialog_notitle = R.layout.dxm_wallet_base_dialog_notitle;
    public static final int dxm_wallet_base_empty_layout = R.layout.dxm_wallet_base_empty_layout;
    public static final int dxm_wallet_base_layout_common_dialog = R.layout.dxm_wallet_base_layout_common_dialog;
    public static final int dxm_wallet_base_layout_common_dialog_btn = R.layout.dxm_wallet_base_layout_common_dialog_btn;
    public static final int dxm_wallet_base_layout_common_dialog_multibtn = R.layout.dxm_wallet_base_layout_common_dialog_multibtn;
    public static final int dxm_wallet_base_layout_common_dialog_singlebtn = R.layout.dxm_wallet_base_layout_common_dialog_singlebtn;
    public static final int dxm_wallet_base_layout_content_dialog = R.layout.dxm_wallet_base_layout_content_dialog;
    public static final int dxm_wallet_base_layout_dialog = R.layout.dxm_wallet_base_layout_dialog;
    public static final int dxm_wallet_base_layout_image_dialog = R.layout.dxm_wallet_base_layout_image_dialog;
    public static final int dxm_wallet_base_layout_loading = R.layout.dxm_wallet_base_layout_loading;
    public static final int dxm_wallet_base_layout_multibtn_dialog = R.layout.dxm_wallet_base_layout_multibtn_dialog;
    public static final int dxm_wallet_base_layout_no_title_content_dialog = R.layout.dxm_wallet_base_layout_no_title_content_dialog;
    public static final int dxm_wallet_base_layout_tip_dialog = R.layout.dxm_wallet_base_layout_tip_dialog;
    public static final int dxm_wallet_base_menu_item_view = R.layout.dxm_wallet_base_menu_item_view;
    public static final int dxm_wallet_base_menu_item_web_view = R.layout.dxm_wallet_base_menu_item_web_view;
    public static final int dxm_wallet_base_new_view_six_pwd = R.layout.dxm_wallet_base_new_view_six_pwd;
    /**
     * The sms view and its item layout exist only in the dxm_wallet_base set; the wallet_base set
     * below has no sms entries.
     */
    public static final int dxm_wallet_base_new_view_sms = R.layout.dxm_wallet_base_new_view_sms;
    public static final int dxm_wallet_base_new_view_sms_item = R.layout.dxm_wallet_base_new_view_sms_item;
    public static final int dxm_wallet_base_red_fa5050_button = R.layout.dxm_wallet_base_red_fa5050_button;
    /**
     * Four safekeyboard popup variants, plain, mini, new and new mini; the wallet_base block below
     * repeats the same four suffixes as separate ids.
     */
    public static final int dxm_wallet_base_safekeyboard_popupwindow = R.layout.dxm_wallet_base_safekeyboard_popupwindow;
    public static final int dxm_wallet_base_safekeyboard_popupwindow_mini = R.layout.dxm_wallet_base_safekeyboard_popupwindow_mini;
    public static final int dxm_wallet_base_safekeyboard_popupwindow_new = R.layout.dxm_wallet_base_safekeyboard_popupwindow_new;
    public static final int dxm_wallet_base_safekeyboard_popupwindow_new_mini = R.layout.dxm_wallet_base_safekeyboard_popupwindow_new_mini;
    public static final int dxm_wallet_base_toast = R.layout.dxm_wallet_base_toast;
    public static final int dxm_wallet_base_webview_layout = R.layout.dxm_wallet_base_webview_layout;
    public static final int dxm_wallet_camera_detection = R.layout.dxm_wallet_camera_detection;
    /**
     * The layout_sapi_* ids also resolve through com.baidu.walletsdk.R, not through a separate R
     * class of their own.
     */
    public static final int layout_sapi_bottom_back_bar = R.layout.layout_sapi_bottom_back_bar;
    public static final int layout_sapi_sdk_fingerprint_dialog = R.layout.layout_sapi_sdk_fingerprint_dialog;
    public static final int layout_sapi_sdk_horizontal_screen_webview_with_title_bar = R.layout.layout_sapi_sdk_horizontal_screen_webview_with_title_bar;
    public static final int layout_sapi_sdk_image_clip = R.layout.layout_sapi_sdk_image_clip;
    public static final int layout_sapi_sdk_loading_dialog = R.layout.layout_sapi_sdk_loading_dialog;
    public static final int layout_sapi_sdk_loading_timeout = R.layout.layout_sapi_sdk_loading_timeout;
    public static final int layout_sapi_sdk_night_mode_mask = R.layout.layout_sapi_sdk_night_mode_mask;
    public static final int layout_sapi_sdk_normal_webview_with_title_bar = R.layout.layout_sapi_sdk_normal_webview_with_title_bar;
    public static final int layout_sapi_sdk_sms_login_view = R.layout.layout_sapi_sdk_sms_login_view;
    public static final int layout_sapi_sdk_sweep_light_loading_view = R.layout.layout_sapi_sdk_sweep_light_loading_view;
    public static final int layout_sapi_sdk_title_bar = R.layout.layout_sapi_sdk_title_bar;
    public static final int layout_sapi_sdk_webview_with_title_bar = R.layout.layout_sapi_sdk_webview_with_title_bar;
    /**
     * The notification ids mix sources: the first three come from androidx.media.R and the next
     * three from androidx.core.R, each written in full.
     */
    public static final int notification_action = androidx.media.R.layout.notification_action;
    public static final int notification_action_tombstone = androidx.media.R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = androidx.media.R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = androidx.core.R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = androidx.core.R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = androidx.core.R.layout.notification_template_part_time;
    /**
     * Resolves through the imported walletsdk R, like the wallet ids.
     */
    public static final int pass_sdk_base_ui_common_dialog = R.layout.pass_sdk_base_ui_common_dialog;
    /**
     * These four ids go back to com.baidu.push.R; they sit here only because their names sort
     * after pass_sdk.
     */
    public static final int select_dialog_item_material = com.baidu.push.R.layout.select_dialog_item_material;
    public static final int select_dialog_multichoice_material = com.baidu.push.R.layout.select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material = com.baidu.push.R.layout.select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item = com.baidu.push.R.layout.support_simple_spinner_dropdown_item;
    /**
     * The wallet_base_* block is the largest group here and resolves through
     * com.baidu.walletsdk.R.
     */
    public static final int wallet_base_action_bar = R.layout.wallet_base_action_bar;
    public static final int wallet_base_banner_vip = R.layout.wallet_base_banner_vip;
    public static final int wallet_base_dialog_logout = R.layout.wallet_base_dialog_logout;
    public static final int wallet_base_dialog_notitle = R.layout.wallet_base_dialog_notitle;
    public static final int wallet_base_empty_layout = R.layout.wallet_base_empty_layout;
    public static final int wallet_base_fix_item = R.layout.wallet_base_fix_item;
    public static final int wallet_base_history_item = R.layout.wallet_base_history_item;
    public static final int wallet_base_layout_common_dialog = R.layout.wallet_base_layout_common_dialog;
    public static final int wallet_base_layout_common_dialog_btn = R.layout.wallet_base_layout_common_dialog_btn;
    public static final int wallet_base_layout_common_dialog_multibtn = R.layout.wallet_base_layout_common_dialog_multibtn;
    public static final int wallet_base_layout_common_dialog_singlebtn = R.layout.wallet_base_layout_common_dialog_singlebtn;
    public static final int wallet_base_layout_content_dialog = R.layout.wallet_base_layout_content_dialog;
    public static final int wallet_base_layout_dialog = R.layout.wallet_base_layout_dialog;
    /**
     * dialog_base and edit_dialog appear only in the wallet_base set, with no dxm_wallet_base
     * counterpart.
     */
    public static final int wallet_base_layout_dialog_base = R.layout.wallet_base_layout_dialog_base;
    public static final int wallet_base_layout_edit_dialog = R.layout.wallet_base_layout_edit_dialog;
    public static final int wallet_base_layout_image_dialog = R.layout.wallet_base_layout_image_dialog;
    public static final int wallet_base_layout_loading = R.layout.wallet_base_layout_loading;
    public static final int wallet_base_layout_multibtn_dialog = R.layout.wallet_base_layout_multibtn_dialog;
    public static final int wallet_base_layout_no_title_content_dialog = R.layout.wallet_base_layout_no_title_content_dialog;
    public static final int wallet_base_layout_tip_dialog = R.layout.wallet_base_layout_tip_dialog;
    public static final int wallet_base_load_more = R.layout.wallet_base_load_more;
    public static final int wallet_base_loading_dialog_for_light_app = R.layout.wallet_base_loading_dialog_for_light_app;
    public static final int wallet_base_logo_layout = R.layout.wallet_base_logo_layout;
    public static final int wallet_base_menu_item_view = R.layout.wallet_base_menu_item_view;
    public static final int wallet_base_menu_item_web_view = R.layout.wallet_base_menu_item_web_view;
    public static final int wallet_base_mobile_phone_history_fix = R.layout.wallet_base_mobile_phone_history_fix;
    /**
     * The wallet_base set has both new_view_six_pwd and a separate view_six_pwd further down; the
     * dxm set has only the new one.
     */
    public static final int wallet_base_new_view_six_pwd = R.layout.wallet_base_new_view_six_pwd;
    public static final int wallet_base_outer_horizontal_seperator = R.layout.wallet_base_outer_horizontal_seperator;
    public static final int wallet_base_promotion_layout = R.layout.wallet_base_promotion_layout;
    public static final int wallet_base_promotion_view = R.layout.wallet_base_promotion_view;
    public static final int wallet_base_safekeyboard_popupwindow = R.layout.wallet_base_safekeyboard_popupwindow;
    public static final int wallet_base_safekeyboard_popupwindow_mini = R.layout.wallet_base_safekeyboard_popupwindow_mini;
    public static final int wallet_base_safekeyboard_popupwindow_new = R.layout.wallet_base_safekeyboard_popupwindow_new;
    public static final int wallet_base_safekeyboard_popupwindow_new_mini = R.layout.wallet_base_safekeyboard_popupwindow_new_mini;
    public static final int wallet_base_title_activity = R.layout.wallet_base_title_activity;
    public static final int wallet_base_toast = R.layout.wallet_base_toast;
    public static final int wallet_base_view_six_pwd = R.layout.wallet_base_view_six_pwd;
    public static final int wallet_base_webview_layout = R.layout.wallet_base_webview_layout;
    /**
     * From here the names drop the base segment but still come from the same walletsdk R.
     */
    public static final int wallet_camera_detection = R.layout.wallet_camera_detection;
    public static final int wallet_coupon_useless_layout1 = R.layout.wallet_coupon_useless_layout1;
    public static final int wallet_langbridge_sub_menu_bubble = R.layout.wallet_langbridge_sub_menu_bubble;
    /**
     * The exception id and its _layout variant are two separate resources, not aliases of each
     * other.
     */
    public static final int wallet_login_sapi_exception = R.layout.wallet_login_sapi_exception;
    public static final int wallet_login_sapi_exception_layout = R.layout.wallet_login_sapi_exception_layout;
    public static final int wallet_ui_refresh_bar = R.layout.wallet_ui_refresh_bar;
    public transient FieldHolder $fh;
}
