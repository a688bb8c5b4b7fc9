/*
 * Gathers Android view id values from the generated R classes of several modules into one flat set
 * of int constants. Each constant copies exactly one R.id field and keeps that field's name. An
 * unqualified R always means the R class imported at the top of the file, and every other source
 * class is written out in full. Nothing is computed: each value is fixed when this class
 * initializes, or at compile time when the source field is itself a constant. Two further fields,
 * one static and one per instance, take their types from an imported runtime package.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.walletsdk.R;

/**
 * View id aliases collected from the R classes of several modules.
 */
public final class ViewIdConstants {
    /**
     * Static, public and not final, so unlike every id below it can be reassigned from anywhere
     * and is never a compile-time constant. As a reference field it holds null until some code
     * assigns it.
     */
    public static Interceptable $ic;

    /**
     * Each entry is a static final int copied from one R.id field of the same name. Under Java's
     * rules, if the source field is itself a constant variable, the value is inlined into every
     * caller at compile time and can serve as a switch case label. If it is not, the value is read
     * once while this class initializes, and that first initializes the source R class. Entries
     * keep character-code order by name, so uppercase letters sort before the underscore and the
     * underscore sorts before lowercase letters.
     */
    public static final int action_bar = com.baidu.push.R.id.action_bar;
    public static final int action_bar_activity_content = com.baidu.push.R.id.action_bar_activity_content;
    public static final int action_bar_container = com.baidu.push.R.id.action_bar_container;
    public static final int action_bar_root = com.baidu.push.R.id.action_bar_root;
    public static final int action_bar_spinner = com.baidu.push.R.id.action_bar_spinner;
    public static final int action_bar_subtitle = com.baidu.push.R.id.action_bar_subtitle;
    public static final int action_bar_title = com.baidu.push.R.id.action_bar_title;
    /**
     * Fully qualified because each module generates its own class named R, and only one of them
     * can be imported by simple name. To move an entry to another module, rewrite this qualifier;
     * the target class must declare a field with the same name or compilation fails.
     */
    public static final int action_container = androidx.media.R.id.action_container;
    public static final int action_context_bar = com.baidu.push.R.id.action_context_bar;
    public static final int action_divider = androidx.media.R.id.action_divider;
    public static final int action_image = androidx.media.R.id.action_image;
    public static final int action_menu_divider = com.baidu.push.R.id.action_menu_divider;
    public static final int action_menu_presenter = com.baidu.push.R.id.action_menu_presenter;
    public static final int action_mode_bar = com.baidu.push.R.id.action_mode_bar;
    public static final int action_mode_bar_stub = com.baidu.push.R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = com.baidu.push.R.id.action_mode_close_button;
    public static final int action_text = androidx.media.R.id.action_text;
    /**
     * An unqualified R resolves to the class imported at the top of the file, so every entry
     * written as R.id reads from that import. Changing the import would retarget all of those
     * entries at once, and the build would succeed only if the new class declares every one of
     * those field names.
     */
    public static final int actionbar_statusbar_top = R.id.actionbar_statusbar_top;
    public static final int actions = androidx.media.R.id.actions;
    public static final int activity_chooser_view_content = com.baidu.push.R.id.activity_chooser_view_content;
    public static final int add = com.baidu.push.R.id.add;
    public static final int alertTitle = com.baidu.push.R.id.alertTitle;
    /**
     * async comes from the androidx core R class, as blocking, forever, icon_group, italic and
     * normal do. The entries on either side draw from other modules, so you cannot tell an id's
     * source from its neighbours; read it on each line.
     */
    public static final int async = androidx.core.R.id.async;
    /**
     * back is taken from the payment module's R class, and progress_bar further down uses the same
     * class.
     */
    public static final int back = com.baidu.payment.R.id.back;
    /**
     * barrier, invisible, packed, parent, percent, spread, spread_inside, standard and wrap all
     * come from the offline module's R class.
     */
    public static final int barrier = com.baidu.offline.R.id.barrier;
    public static final int bd_ab_ic_close = R.id.bd_ab_ic_close;
    public static final int bd_wallet_coupon_useless = R.id.bd_wallet_coupon_useless;
    public static final int bd_wallet_loadmore_text = R.id.bd_wallet_loadmore_text;
    public static final int bd_wallet_logo_layout = R.id.bd_wallet_logo_layout;
    public static final int bd_wallet_progress_bar = R.id.bd_wallet_progress_bar;
    public static final int bd_wallet_progress_footer = R.id.bd_wallet_progress_footer;
    public static final int bd_wallet_refresh_bar = R.id.bd_wallet_refresh_bar;
    public static final int bd_wallet_tip_img = R.id.bd_wallet_tip_img;
    public static final int bd_wallet_tip_time = R.id.bd_wallet_tip_time;
    public static final int bd_wallet_tip_title = R.id.bd_wallet_tip_title;
    public static final int bdactionbar = R.id.bdactionbar;
    public static final int bg_layout = R.id.bg_layout;
    public static final int blocking = androidx.core.R.id.blocking;
    public static final int bottom = com.baidu.push.R.id.bottom;
    public static final int brand_text = R.id.brand_text;
    /**
     * btn0 through btn9 form a run of ten ids. Their suffixes sort in numeric order only because
     * each is a single digit: a name such as btn10 would land between btn1 and btn2 under the
     * character-code ordering used here.
     */
    public static final int btn0 = R.id.btn0;
    public static final int btn1 = R.id.btn1;
    public static final int btn2 = R.id.btn2;
    public static final int btn3 = R.id.btn3;
    public static final int btn4 = R.id.btn4;
    public static final int btn5 = R.id.btn5;
    public static final int btn6 = R.id.btn6;
    public static final int btn7 = R.id.btn7;
    public static final int btn8 = R.id.btn8;
    public static final int btn9 = R.id.btn9;
    /**
     * The underscore-named buttons follow the digit run because the underscore has a higher
     * character code than any digit. btn9 continues with '9' (57), while btn_del continues with
     * '_' (95).
     */
    public static final int btn_del = R.id.btn_del;
    public static final int btn_line = R.id.btn_line;
    public static final int btn_retry = R.id.btn_retry;
    public static final int btn_x = R.id.btn_x;
    public static final int bubble = R.id.bubble;
    public static final int bubble_text = R.id.bubble_text;
    public static final int buttonPanel = com.baidu.push.R.id.buttonPanel;
    public static final int cancel_clip_btn = R.id.cancel_clip_btn;
    public static final int chains = R.id.chains;
    public static final int check_code = R.id.check_code;
    public static final int checkbox = com.baidu.push.R.id.checkbox;
    public static final int chronometer = androidx.media.R.id.chronometer;
    public static final int code_container = R.id.code_container;
    /**
     * content, contentPanel and content_frame_layout show the ordering rule at work. The bare name
     * comes first because it is a prefix of the others, and then 'P' (80) sorts before '_' (95).
     * The first two come from the push module, while content_frame_layout reads from the imported
     * R class.
     */
    public static final int content = com.baidu.push.R.id.content;
    public static final int contentPanel = com.baidu.push.R.id.contentPanel;
    public static final int content_frame_layout = R.id.content_frame_layout;
    public static final int cust_webview = R.id.cust_webview;
    public static final int custom = com.baidu.push.R.id.custom;
    public static final int customPanel = com.baidu.push.R.id.customPanel;
    public static final int decor_content_parent = com.baidu.push.R.id.decor_content_parent;
    public static final int default_activity_button = com.baidu.push.R.id.default_activity_button;
    public static final int dialog_btns = R.id.dialog_btns;
    public static final int dialog_content_layout = R.id.dialog_content_layout;
    public static final int dialog_image = R.id.dialog_image;
    public static final int dialog_image_tip = R.id.dialog_image_tip;
    public static final int dialog_image_tip_1 = R.id.dialog_image_tip_1;
    public static final int dialog_loading_view = R.id.dialog_loading_view;
    public static final int dialog_msg = R.id.dialog_msg;
    public static final int dialog_text_content = R.id.dialog_text_content;
    public static final int dialog_text_msg = R.id.dialog_text_msg;
    /**
     * dialog_title is taken from the swan.apps module, while the dialog ids around it, including
     * dialog_title_close, read from the imported R class. top_divider further down is drawn from
     * that same swan.apps class.
     */
    public static final int dialog_title = com.baidu.swan.apps.R.id.dialog_title;
    public static final int dialog_title_close = R.id.dialog_title_close;
    public static final int dimensions = R.id.dimensions;
    public static final int direct = R.id.direct;
    /**
     * The dxm-prefixed ids are separate constants from cust_webview above and wallet_auto_focus
     * further down. Each reads its own R.id field, so code that looks up one of these views must
     * use the matching constant.
     */
    public static final int dxm_cust_webview = R.id.dxm_cust_webview;
    public static final int dxm_wallet_auto_focus = R.id.dxm_wallet_auto_focus;
    public static final int ebpay_cancel = R.id.ebpay_cancel;
    public static final int ebpay_dialog_content_layout = R.id.ebpay_dialog_content_layout;
    public static final int ebpay_dialog_title = R.id.ebpay_dialog_title;
    public static final int ebpay_dialog_title_close = R.id.ebpay_dialog_title_close;
    public static final int ebpay_logout = R.id.ebpay_logout;
    public static final int edit_query = com.baidu.push.R.id.edit_query;
    public static final int empty_image = R.id.empty_image;
    public static final int empty_tip_1 = R.id.empty_tip_1;
    public static final int empty_tip_2 = R.id.empty_tip_2;
    public static final int end = com.baidu.push.R.id.end;
    public static final int exception_text_view = R.id.exception_text_view;
    public static final int exception_try_again = R.id.exception_try_again;
    public static final int expand_activities_button = com.baidu.push.R.id.expand_activities_button;
    public static final int expanded_menu = com.baidu.push.R.id.expanded_menu;
    public static final int first_btn = R.id.first_btn;
    public static final int forever = androidx.core.R.id.forever;
    public static final int front = R.id.front;
    public static final int get_code = R.id.get_code;
    public static final int gone = com.baidu.push.R.id.gone;
    public static final int gridview = R.id.gridview;
    public static final int group_divider = com.baidu.push.R.id.group_divider;
    public static final int home = com.baidu.push.R.id.home;
    /**
     * Keep the spelling exactly as written. The right-hand side must match the generated R field,
     * and callers refer to the left-hand name, so changing either one alone breaks the link
     * between them.
     */
    public static final int i_konw_btn = R.id.i_konw_btn;
    public static final int icon = androidx.media.R.id.icon;
    public static final int icon_group = androidx.core.R.id.icon_group;
    public static final int image = com.baidu.push.R.id.image;
    public static final int img_anim = R.id.img_anim;
    public static final int img_logo = R.id.img_logo;

    /**
     * Sits between blank lines but is an ordinary entry like the rest. The spacing means nothing
     * to the compiler, and the name still sorts between img_logo and invisible.
     */
    public static final int info = androidx.media.R.id.info;

    public static final int invisible = com.baidu.offline.R.id.invisible;
    public static final int italic = androidx.core.R.id.italic;
    /**
     * left and right are read from the push module's R class, as top, bottom, start and end are.
     */
    public static final int left = com.baidu.push.R.id.left;
    public static final int lin_red_button_view = R.id.lin_red_button_view;

    public static final int lin_sms = R.id.lin_sms;

    public static final int line1 = androidx.media.R.id.line1;
    public static final int line3 = androidx.media.R.id.line3;
    /**
     * listMode comes before list_item because 'M' (77) sorts before '_' (95). Both come from the
     * push module, which also supplies the action bar, search and Panel-suffixed ids.
     */
    public static final int listMode = com.baidu.push.R.id.listMode;
    public static final int list_item = com.baidu.push.R.id.list_item;
    public static final int loading_container = R.id.loading_container;
    public static final int message = com.baidu.push.R.id.message;
    public static final int middle_line = R.id.middle_line;
    public static final int multiply = com.baidu.push.R.id.multiply;
    public static final int negative_btn = R.id.negative_btn;
    public static final int none = com.baidu.push.R.id.none;
    public static final int normal = androidx.core.R.id.normal;
    /**
     * The three notification_ ids come from the androidx media R class.
     * notification_main_column_container follows notification_main_column because the shorter name
     * is its prefix.
     */
    public static final int notification_background = androidx.media.R.id.notification_background;
    public static final int notification_main_column = androidx.media.R.id.notification_main_column;
    public static final int notification_main_column_container = androidx.media.R.id.notification_main_column_container;
    public static final int packed = com.baidu.offline.R.id.packed;
    public static final int parent = com.baidu.offline.R.id.parent;
    public static final int parentPanel = com.baidu.push.R.id.parentPanel;
    public static final int pass_base_ui_dialog_content = R.id.pass_base_ui_dialog_content;
    public static final int pass_base_ui_dialog_horizontal_split_line = R.id.pass_base_ui_dialog_horizontal_split_line;
    public static final int pass_base_ui_dialog_root_view = R.id.pass_base_ui_dialog_root_view;
    public static final int pass_base_ui_dialog_title = R.id.pass_base_ui_dialog_title;
    public static final int pass_base_ui_dialog_vertical_split_line = R.id.pass_base_ui_dialog_vertical_split_line;
    /**
     * The other pass_base_ui entries just above read from the imported R class, but this one comes
     * from the pass module's R class. The two qualifiers can be swapped only if both classes
     * declare a field of this name.
     */
    public static final int pass_base_ui_first_btn_layout = com.baidu.pass.R.id.pass_base_ui_first_btn_layout;
    public static final int percent = com.baidu.offline.R.id.percent;
    public static final int phone = R.id.phone;
    public static final int positive_btn = R.id.positive_btn;
    public static final int progress = R.id.progress;
    public static final int progress_bar = com.baidu.payment.R.id.progress_bar;
    public static final int progress_circular = com.baidu.push.R.id.progress_circular;
    public static final int progress_horizontal = com.baidu.push.R.id.progress_horizontal;
    public static final int progress_layout = R.id.progress_layout;
    public static final int prompt = R.id.prompt;
    public static final int pwd_input = R.id.pwd_input;
    /**
     * The pwd_iv ids form a nested family. For each index from 1 to 6 there is a pwd_iv_N, a
     * pwd_iv_N_line and a pwd_iv_N_line_view, plus the unnumbered pwd_iv, pwd_iv_line and
     * pwd_iv_line_view. The unnumbered pwd_iv comes first because it is a prefix of all the
     * others.
     */
    public static final int pwd_iv = R.id.pwd_iv;
    public static final int pwd_iv_1 = R.id.pwd_iv_1;
    public static final int pwd_iv_1_line = R.id.pwd_iv_1_line;
    public static final int pwd_iv_1_line_view = R.id.pwd_iv_1_line_view;
    public static final int pwd_iv_2 = R.id.pwd_iv_2;
    public static final int pwd_iv_2_line = R.id.pwd_iv_2_line;
    public static final int pwd_iv_2_line_view = R.id.pwd_iv_2_line_view;
    public static final int pwd_iv_3 = R.id.pwd_iv_3;
    public static final int pwd_iv_3_line = R.id.pwd_iv_3_line;
    public static final int pwd_iv_3_line_view = R.id.pwd_iv_3_line_view;
    public static final int pwd_iv_4 = R.id.pwd_iv_4;
    public static final int pwd_iv_4_line = R.id.pwd_iv_4_line;
    public static final int pwd_iv_4_line_view = R.id.pwd_iv_4_line_view;
    public static final int pwd_iv_5 = R.id.pwd_iv_5;
    public static final int pwd_iv_5_line = R.id.pwd_iv_5_line;
    public static final int pwd_iv_5_line_view = R.id.pwd_iv_5_line_view;
    public static final int pwd_iv_6 = R.id.pwd_iv_6;
    public static final int pwd_iv_6_line = R.id.pwd_iv_6_line;
    public static final int pwd_iv_6_line_view = R.id.pwd_iv_6_line_view;
    /**
     * pwd_iv_line follows pwd_iv_6_line_view because, after the shared prefix pwd_iv_, '6' (54)
     * sorts before 'l' (108).
     */
    public static final int pwd_iv_line = R.id.pwd_iv_line;
    public static final int pwd_iv_line_view = R.id.pwd_iv_line_view;
    /**
     * pwd_warp1 to pwd_warp6 match the six numbered pwd_iv groups in count; this class expresses
     * no other relation between them.
     */
    public static final int pwd_warp1 = R.id.pwd_warp1;
    public static final int pwd_warp2 = R.id.pwd_warp2;
    public static final int pwd_warp3 = R.id.pwd_warp3;
    public static final int pwd_warp4 = R.id.pwd_warp4;
    public static final int pwd_warp5 = R.id.pwd_warp5;
    public static final int pwd_warp6 = R.id.pwd_warp6;
    public static final int radio = com.baidu.push.R.id.radio;
    public static final int reload_btn = R.id.reload_btn;
    public static final int reload_layout = R.id.reload_layout;
    public static final int right = com.baidu.push.R.id.right;
    public static final int right_icon = androidx.media.R.id.right_icon;
    public static final int right_side = androidx.media.R.id.right_side;
    public static final int root_view = R.id.root_view;
    public static final int safe_icon = R.id.safe_icon;
    public static final int sapi_background_picture = R.id.sapi_background_picture;
    public static final int sapi_bottom_back = R.id.sapi_bottom_back;
    public static final int sapi_clip_box = R.id.sapi_clip_box;
    public static final int sapi_layout_bottom_back = R.id.sapi_layout_bottom_back;
    public static final int sapi_sdk_bottom_divider_line = R.id.sapi_sdk_bottom_divider_line;
    public static final int sapi_sdk_fingerprint_icon = R.id.sapi_sdk_fingerprint_icon;
    public static final int sapi_sdk_fingerprint_negative_btn = R.id.sapi_sdk_fingerprint_negative_btn;
    public static final int sapi_sdk_fingerprint_positive_btn = R.id.sapi_sdk_fingerprint_positive_btn;
    public static final int sapi_sdk_fingerprint_sub_title = R.id.sapi_sdk_fingerprint_sub_title;
    public static final int sapi_sdk_fingerprint_title = R.id.sapi_sdk_fingerprint_title;
    public static final int sapi_sdk_loading_timeout_bg_layout = R.id.sapi_sdk_loading_timeout_bg_layout;
    public static final int sapi_sdk_loading_timeout_iv = R.id.sapi_sdk_loading_timeout_iv;
    public static final int sapi_sdk_loading_timeout_tv = R.id.sapi_sdk_loading_timeout_tv;
    public static final int sapi_sdk_sweep_bg_view = R.id.sapi_sdk_sweep_bg_view;
    public static final int sapi_sdk_sweep_light_loading_bg_layout = R.id.sapi_sdk_sweep_light_loading_bg_layout;
    public static final int sapi_title_bg_layout = R.id.sapi_title_bg_layout;
    public static final int sapi_title_layout = R.id.sapi_title_layout;
    public static final int sapi_webview = R.id.sapi_webview;
    public static final int screen = com.baidu.push.R.id.screen;
    public static final int scrollIndicatorDown = com.baidu.push.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = com.baidu.push.R.id.scrollIndicatorUp;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView come from the push module, while
     * scrollview on the next line comes from the imported R class. Java names are case-sensitive,
     * so scrollView and scrollview are two distinct constants that may hold different ids. Using
     * the wrong one still compiles and only shows up at run time, as a lookup that finds no view
     * or the wrong one.
     */
    public static final int scrollView = com.baidu.push.R.id.scrollView;
    public static final int scrollview = R.id.scrollview;
    public static final int search_badge = com.baidu.push.R.id.search_badge;
    public static final int search_bar = com.baidu.push.R.id.search_bar;
    public static final int search_button = com.baidu.push.R.id.search_button;
    public static final int search_close_btn = com.baidu.push.R.id.search_close_btn;
    public static final int search_edit_frame = com.baidu.push.R.id.search_edit_frame;
    public static final int search_go_btn = com.baidu.push.R.id.search_go_btn;
    public static final int search_mag_icon = com.baidu.push.R.id.search_mag_icon;
    public static final int search_plate = com.baidu.push.R.id.search_plate;
    public static final int search_src_text = com.baidu.push.R.id.search_src_text;
    public static final int search_voice_btn = com.baidu.push.R.id.search_voice_btn;
    public static final int second_btn = R.id.second_btn;
    public static final int select_dialog_listview = com.baidu.push.R.id.select_dialog_listview;
    public static final int separate_line = R.id.separate_line;
    public static final int shortcut = com.baidu.push.R.id.shortcut;
    public static final int six_circle = R.id.six_circle;
    public static final int sms_input = R.id.sms_input;
    public static final int spacer = com.baidu.push.R.id.spacer;
    public static final int split_action_bar = com.baidu.push.R.id.split_action_bar;
    public static final int spread = com.baidu.offline.R.id.spread;
    public static final int spread_inside = com.baidu.offline.R.id.spread_inside;
    public static final int src_atop = com.baidu.push.R.id.src_atop;
    public static final int src_in = com.baidu.push.R.id.src_in;
    public static final int src_over = com.baidu.push.R.id.src_over;
    public static final int standard = com.baidu.offline.R.id.standard;
    public static final int start = com.baidu.push.R.id.start;
    public static final int stub_bottom_back = R.id.stub_bottom_back;
    public static final int submenuarrow = com.baidu.push.R.id.submenuarrow;
    public static final int submit_area = com.baidu.push.R.id.submit_area;
    public static final int sure_clip_btn = R.id.sure_clip_btn;
    public static final int surfaceview = R.id.surfaceview;
    public static final int tabMode = com.baidu.push.R.id.tabMode;
    /**
     * tabMode sorts before tag_pos because 'b' precedes 'g'. tag_pos reads from the imported R
     * class, but the three tag_ ids after it come from the androidx media R class.
     */
    public static final int tag_pos = R.id.tag_pos;
    public static final int tag_transition_group = androidx.media.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = androidx.media.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = androidx.media.R.id.tag_unhandled_key_listeners;
    /**
     * text precedes text2 as its prefix, and text2 precedes textSpacerNoButtons because '2' (50)
     * sorts before 'S' (83). text and text2 come from the androidx media R class, and the two
     * spacer ids come from the push module.
     */
    public static final int text = androidx.media.R.id.text;
    public static final int text2 = androidx.media.R.id.text2;
    public static final int textSpacerNoButtons = com.baidu.push.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = com.baidu.push.R.id.textSpacerNoTitle;
    public static final int third_btn = R.id.third_btn;
    public static final int time = androidx.media.R.id.time;
    public static final int tipTextView = R.id.tipTextView;
    public static final int title = androidx.media.R.id.title;
    /**
     * titleDividerNoCustom, from the push module, sits between title and the title_ family because
     * 'D' (68) sorts before '_' (95). The long title_ run after it reads entirely from the
     * imported R class, up to title_template.
     */
    public static final int titleDividerNoCustom = com.baidu.push.R.id.titleDividerNoCustom;
    public static final int title_bar_content = R.id.title_bar_content;
    public static final int title_bottom_seperator = R.id.title_bottom_seperator;
    public static final int title_btn_left_iv = R.id.title_btn_left_iv;
    public static final int title_btn_left_tv = R.id.title_btn_left_tv;
    public static final int title_btn_right = R.id.title_btn_right;
    public static final int title_center_safe_layout = R.id.title_center_safe_layout;
    public static final int title_center_safe_tip = R.id.title_center_safe_tip;
    public static final int title_center_text = R.id.title_center_text;
    public static final int title_center_zone = R.id.title_center_zone;
    public static final int title_close = R.id.title_close;
    public static final int title_divider_line = R.id.title_divider_line;
    public static final int title_left_btn_layout = R.id.title_left_btn_layout;
    public static final int title_left_imgzone2 = R.id.title_left_imgzone2;
    public static final int title_left_imgzone2_img = R.id.title_left_imgzone2_img;
    public static final int title_left_imgzone2_notify = R.id.title_left_imgzone2_notify;
    public static final int title_right_close = R.id.title_right_close;
    public static final int title_right_imgzone1 = R.id.title_right_imgzone1;
    public static final int title_right_imgzone2 = R.id.title_right_imgzone2;
    /**
     * title_right_imgzone2 carries paired suffixes such as dot and dot1, img and img1, and notify
     * and notify1. In each pair the unnumbered name sorts first because it is a prefix of the
     * numbered one.
     */
    public static final int title_right_imgzone2_dot = R.id.title_right_imgzone2_dot;
    public static final int title_right_imgzone2_dot1 = R.id.title_right_imgzone2_dot1;
    public static final int title_right_imgzone2_img = R.id.title_right_imgzone2_img;
    public static final int title_right_imgzone2_img1 = R.id.title_right_imgzone2_img1;
    public static final int title_right_imgzone2_notify = R.id.title_right_imgzone2_notify;
    public static final int title_right_imgzone2_notify1 = R.id.title_right_imgzone2_notify1;
    public static final int title_right_imgzone2_notify_triangle = R.id.title_right_imgzone2_notify_triangle;
    public static final int title_right_imgzone2_notify_zone = R.id.title_right_imgzone2_notify_zone;
    public static final int title_template = com.baidu.push.R.id.title_template;
    /**
     * top and topPanel come from the push module and top_divider from the swan.apps module. The
     * ordering again puts 'P' before '_'.
     */
    public static final int top = com.baidu.push.R.id.top;
    public static final int topPanel = com.baidu.push.R.id.topPanel;
    public static final int top_divider = com.baidu.swan.apps.R.id.top_divider;
    public static final int tracking = R.id.tracking;
    public static final int tv_red_button_txt = R.id.tv_red_button_txt;
    public static final int uniform = com.baidu.push.R.id.uniform;
    public static final int up = com.baidu.push.R.id.up;

    /**
     * view_sms_blank matches lin_sms and sms_input above by name, and all three read from the
     * imported R class.
     */
    public static final int view_sms_blank = R.id.view_sms_blank;

    /**
     * wallet_auto_focus and dxm_wallet_auto_focus earlier in the file are distinct constants, each
     * reading its own field of the imported R class.
     */
    public static final int wallet_auto_focus = R.id.wallet_auto_focus;
    public static final int wallet_banner_gallery = R.id.wallet_banner_gallery;
    public static final int wallet_banner_indicators = R.id.wallet_banner_indicators;
    public static final int wallet_base_safekeyboard_confirm = R.id.wallet_base_safekeyboard_confirm;
    public static final int wallet_base_safekeyboard_hide = R.id.wallet_base_safekeyboard_hide;
    public static final int wallet_base_toast_icon = R.id.wallet_base_toast_icon;
    public static final int wallet_base_toast_message = R.id.wallet_base_toast_message;
    public static final int wallet_charge_promotion_image_del = R.id.wallet_charge_promotion_image_del;
    public static final int wallet_charge_promotion_img = R.id.wallet_charge_promotion_img;
    public static final int wallet_light_app_menu_item = R.id.wallet_light_app_menu_item;
    public static final int wallet_mobile_divide_line1 = R.id.wallet_mobile_divide_line1;
    public static final int wallet_mobile_divide_line2 = R.id.wallet_mobile_divide_line2;
    public static final int wallet_mobile_fix_layout = R.id.wallet_mobile_fix_layout;
    public static final int wallet_mobile_fix_line1 = R.id.wallet_mobile_fix_line1;
    public static final int wallet_mobile_fix_list = R.id.wallet_mobile_fix_list;
    public static final int wallet_mobile_fix_msg = R.id.wallet_mobile_fix_msg;
    public static final int wallet_mobile_fix_select = R.id.wallet_mobile_fix_select;
    public static final int wallet_mobile_layout = R.id.wallet_mobile_layout;
    public static final int wallet_name = R.id.wallet_name;
    public static final int wallet_name_fix = R.id.wallet_name_fix;
    public static final int wallet_phone = R.id.wallet_phone;
    public static final int wallet_phone_fix = R.id.wallet_phone_fix;

    /**
     * The wallet_promotion entries all read from the imported R class. The blank lines between
     * them, like those elsewhere in the class, change neither the values nor their order.
     */
    public static final int wallet_promotion_all = R.id.wallet_promotion_all;

    public static final int wallet_promotion_big_image = R.id.wallet_promotion_big_image;

    public static final int wallet_promotion_image_del = R.id.wallet_promotion_image_del;

    public static final int wallet_promotion_img = R.id.wallet_promotion_img;

    public static final int wallet_promotion_txt = R.id.wallet_promotion_txt;

    public static final int wallet_titlebar_left_imgzone2_close = R.id.wallet_titlebar_left_imgzone2_close;
    /**
     * webview is one of several web view ids here, alongside cust_webview, dxm_cust_webview and
     * sapi_webview. They are separate constants, each naming its own resource.
     */
    public static final int webview = R.id.webview;
    public static final int welcome_page = R.id.welcome_page;
    /**
     * wrap comes from the offline module, but wrap_content on the next line comes from the push
     * module, so the pair shares a prefix but not a source.
     */
    public static final int wrap = com.baidu.offline.R.id.wrap;
    public static final int wrap_content = com.baidu.push.R.id.wrap_content;

    /**
     * The only instance field: every id is static, so an instance of this final class, made
     * through the implicit public no-argument constructor Java supplies, holds nothing else. The
     * transient modifier keeps it out of default Java serialization. Its type comes from the same
     * runtime package as $ic.
     */
    public transient FieldHolder $fh;
}
