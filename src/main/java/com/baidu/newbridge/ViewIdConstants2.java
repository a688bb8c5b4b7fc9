/*
 * Gathers view-id integers from the generated R.id classes of several modules into one set of
 * public static final int fields, so callers can name any of these ids through a single class.
 * Each int field takes the value of the field with exactly the same name in one chosen R.id class;
 * nothing is computed or combined. The unqualified R means the imported scan-module class, and
 * every other source is written out with its full package. All but one field get their value from
 * their own initializer, and the last one is filled by the static block at the end. The JVM runs
 * these in source order when the class is initialized.
 */
package com.baidu.newbridge;

import com.baidu.crm.te.scan.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Declared final and given no methods, so it only holds values. It declares no constructor, so
 * Java supplies a public no-argument one, and an instance would carry nothing but the $fh field.
 */
public final class ViewIdConstants2 {
    /**
     * The one static field here that is not final, so code anywhere can replace it at run time.
     * This class never assigns it, so it holds null until something else sets it. Its type comes
     * from the com.baidu.titan.sdk.runtime package imported above.
     */
    public static Interceptable $ic;
    /**
     * Fields follow plain character order of their names. Upper-case names sort before lower-case
     * ones, which is why BOTTOM_END through TOP_START come first, and a new id belongs in that
     * same order. When a source R.id field is itself a compile-time constant, the field copying it
     * is one too, and javac writes the number straight into any class that reads it; callers then
     * keep the old number until they are recompiled against a changed id.
     */
    public static final int BOTTOM_END = com.baidu.push.R.id.BOTTOM_END;
    /**
     * The corner ids come from two places: the LEFT and RIGHT variants from the splash module's R,
     * and the START and END variants from the push module's R.
     */
    public static final int BOTTOM_LEFT = com.baidu.crm.splash.R.id.BOTTOM_LEFT;
    public static final int BOTTOM_RIGHT = com.baidu.crm.splash.R.id.BOTTOM_RIGHT;
    public static final int BOTTOM_START = com.baidu.push.R.id.BOTTOM_START;
    /**
     * Grivity_Center and Grivity_Fill keep exactly the spelling of the splash fields they copy.
     * Renaming either side on its own stops this line compiling.
     */
    public static final int Grivity_Center = com.baidu.crm.splash.R.id.Grivity_Center;
    public static final int Grivity_Fill = com.baidu.crm.splash.R.id.Grivity_Fill;
    public static final int TOP_END = com.baidu.push.R.id.TOP_END;
    public static final int TOP_LEFT = com.baidu.crm.splash.R.id.TOP_LEFT;
    public static final int TOP_RIGHT = com.baidu.crm.splash.R.id.TOP_RIGHT;
    public static final int TOP_START = com.baidu.push.R.id.TOP_START;
    /**
     * Like most ids in this class, this one comes from com.baidu.push.R.id, the largest single
     * source.
     */
    public static final int accessibility_action_clickable_span = com.baidu.push.R.id.accessibility_action_clickable_span;
    /**
     * There are 32 accessibility_custom_action fields, numbered 0 to 31, all read from the push
     * module's R. Because the order is by string rather than by number, _10 to _19 sit between _1
     * and _2, and _20 to _29 between _2 and _3. Count 32 entries when editing this run.
     */
    public static final int accessibility_custom_action_0 = com.baidu.push.R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = com.baidu.push.R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = com.baidu.push.R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = com.baidu.push.R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = com.baidu.push.R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = com.baidu.push.R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = com.baidu.push.R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = com.baidu.push.R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = com.baidu.push.R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = com.baidu.push.R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = com.baidu.push.R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = com.baidu.push.R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = com.baidu.push.R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = com.baidu.push.R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = com.baidu.push.R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = com.baidu.push.R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = com.baidu.push.R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = com.baidu.push.R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = com.baidu.push.R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = com.baidu.push.R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = com.baidu.push.R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = com.baidu.push.R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = com.baidu.push.R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = com.baidu.push.R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = com.baidu.push.R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = com.baidu.push.R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = com.baidu.push.R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = com.baidu.push.R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = com.baidu.push.R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = com.baidu.push.R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = com.baidu.push.R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = com.baidu.push.R.id.accessibility_custom_action_9;
    /**
     * action0 is one of five fields read from com.baidu.helios; the others are cancel_action,
     * end_padder, media_actions and status_bar_latest_event_content.
     */
    public static final int action0 = com.baidu.helios.R.id.action0;
    /**
     * The action_bar ids and the action_mode ids below them come from the push module's R, while
     * the action_container group in between does not.
     */
    public static final int action_bar = com.baidu.push.R.id.action_bar;
    public static final int action_bar_activity_content = com.baidu.push.R.id.action_bar_activity_content;
    public static final int action_bar_container = com.baidu.push.R.id.action_bar_container;
    public static final int action_bar_root = com.baidu.push.R.id.action_bar_root;
    public static final int action_bar_spinner = com.baidu.push.R.id.action_bar_spinner;
    public static final int action_bar_subtitle = com.baidu.push.R.id.action_bar_subtitle;
    public static final int action_bar_title = com.baidu.push.R.id.action_bar_title;
    /**
     * action_container, action_divider, action_image, action_text and actions come from
     * androidx.media. Other ids from that class appear further down, among them chronometer, icon,
     * info, line1, line3, the notification_ fields, right_icon, right_side, text, text2, time and
     * title.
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
    public static final int actions = androidx.media.R.id.actions;
    public static final int activity_chooser_view_content = com.baidu.push.R.id.activity_chooser_view_content;
    public static final int add = com.baidu.push.R.id.add;
    public static final int alertTitle = com.baidu.push.R.id.alertTitle;
    /**
     * arc is read from com.baidu.offline, as are invisible, layout, packed, parent, percent,
     * spread, spread_inside and wrap.
     */
    public static final int arc = com.baidu.offline.R.id.arc;
    /**
     * async is one of seven ids taken from androidx.core; the others are blocking, dialog_button,
     * forever, icon_group, italic and normal.
     */
    public static final int async = androidx.core.R.id.async;
    public static final int auto = com.baidu.push.R.id.auto;
    /**
     * automatic comes from com.baidu.swan.apps, as do hardware and software further down.
     */
    public static final int automatic = com.baidu.swan.apps.R.id.automatic;
    public static final int backTop = com.baidu.crm.splash.R.id.backTop;
    /**
     * It has no initializer here because it is a blank final, and Java requires a blank final to
     * be assigned exactly once, in this case by the static block at the end. A blank final is
     * never a compile-time constant, so readers always fetch its value from this class at run
     * time. It also cannot serve as a switch case label, although a field copying a constant id
     * could.
     */
    public static final int base_activity_layout1;
    public static final int bg_progress_white = com.baidu.crm.splash.R.id.bg_progress_white;
    public static final int blocking = androidx.core.R.id.blocking;
    public static final int bottom = com.baidu.push.R.id.bottom;
    /**
     * btn_cancel is read from com.baidu.walletsdk, as are btn_line, content_layout, error_tip,
     * root_view and text1.
     */
    public static final int btn_cancel = com.baidu.walletsdk.R.id.btn_cancel;
    public static final int btn_delete = com.baidu.crm.splash.R.id.btn_delete;
    public static final int btn_line = com.baidu.walletsdk.R.id.btn_line;
    public static final int buttonPanel = com.baidu.push.R.id.buttonPanel;
    public static final int cancel_action = com.baidu.helios.R.id.cancel_action;
    public static final int cancel_btn = com.baidu.crm.splash.R.id.cancel_btn;
    public static final int cancel_button = com.baidu.push.R.id.cancel_button;
    public static final int center = com.baidu.push.R.id.center;
    /**
     * centerCrop, centerInside, fitBottomStart, fitCenter, fitEnd, fitStart, fitXY and focusCrop
     * all come from com.baidu.swan.apps.
     */
    public static final int centerCrop = com.baidu.swan.apps.R.id.centerCrop;
    public static final int centerInside = com.baidu.swan.apps.R.id.centerInside;
    public static final int change = com.baidu.crm.splash.R.id.change;
    public static final int check = com.baidu.crm.splash.R.id.check;
    /**
     * checkbox, checked, chip and the chip group ids come from push, while change and check just
     * above come from splash.
     */
    public static final int checkbox = com.baidu.push.R.id.checkbox;
    public static final int checked = com.baidu.push.R.id.checked;
    public static final int chip = com.baidu.push.R.id.chip;
    public static final int chip1 = com.baidu.push.R.id.chip1;
    public static final int chip2 = com.baidu.push.R.id.chip2;
    public static final int chip3 = com.baidu.push.R.id.chip3;
    public static final int chip_group = com.baidu.push.R.id.chip_group;
    public static final int chronometer = androidx.media.R.id.chronometer;
    public static final int clear_text = com.baidu.push.R.id.clear_text;
    public static final int confirm_button = com.baidu.push.R.id.confirm_button;
    public static final int container = com.baidu.push.R.id.container;
    public static final int content = com.baidu.push.R.id.content;
    public static final int contentPanel = com.baidu.push.R.id.contentPanel;
    public static final int content_layout = com.baidu.walletsdk.R.id.content_layout;
    /**
     * Read through the imported scan-module R, not through any of the fully qualified classes.
     */
    public static final int content_tv = R.id.content_tv;
    public static final int coordinator = com.baidu.push.R.id.coordinator;
    public static final int count_tv = com.baidu.crm.splash.R.id.count_tv;
    /**
     * The ctv_bgatitlebar ids are split. center_img and left_img come through the imported scan R,
     * and the rest of this run comes from the splash module's R.
     */
    public static final int ctv_bgatitlebar_center_img = R.id.ctv_bgatitlebar_center_img;
    public static final int ctv_bgatitlebar_drop_view = com.baidu.crm.splash.R.id.ctv_bgatitlebar_drop_view;
    public static final int ctv_bgatitlebar_left = com.baidu.crm.splash.R.id.ctv_bgatitlebar_left;
    public static final int ctv_bgatitlebar_left_img = R.id.ctv_bgatitlebar_left_img;
    public static final int ctv_bgatitlebar_left_text = com.baidu.crm.splash.R.id.ctv_bgatitlebar_left_text;
    public static final int ctv_bgatitlebar_line = com.baidu.crm.splash.R.id.ctv_bgatitlebar_line;
    public static final int ctv_bgatitlebar_right = com.baidu.crm.splash.R.id.ctv_bgatitlebar_right;
    public static final int ctv_bgatitlebar_right_img = com.baidu.crm.splash.R.id.ctv_bgatitlebar_right_img;
    public static final int ctv_bgatitlebar_right_secondary = com.baidu.crm.splash.R.id.ctv_bgatitlebar_right_secondary;
    public static final int ctv_bgatitlebar_title = com.baidu.crm.splash.R.id.ctv_bgatitlebar_title;
    public static final int custom = com.baidu.push.R.id.custom;
    public static final int customPanel = com.baidu.push.R.id.customPanel;
    /**
     * custom_empty_view is a splash id placed between two push ids, customPanel and cut, only
     * because of name order.
     */
    public static final int custom_empty_view = com.baidu.crm.splash.R.id.custom_empty_view;
    public static final int cut = com.baidu.push.R.id.cut;
    public static final int date_picker_actions = com.baidu.push.R.id.date_picker_actions;
    public static final int decor_content_parent = com.baidu.push.R.id.decor_content_parent;
    public static final int default_activity_button = com.baidu.push.R.id.default_activity_button;
    public static final int default_empty_view = com.baidu.crm.splash.R.id.default_empty_view;
    public static final int default_error_layout = com.baidu.crm.splash.R.id.default_error_layout;
    public static final int del = com.baidu.crm.splash.R.id.del;
    public static final int design_bottom_sheet = com.baidu.push.R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = com.baidu.push.R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = com.baidu.push.R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = com.baidu.push.R.id.design_menu_item_text;
    public static final int design_navigation_view = com.baidu.push.R.id.design_navigation_view;
    /**
     * dialog_button comes from androidx.core, while the dialog_content, dialog_line and
     * dialog_loading fields after it come from splash.
     */
    public static final int dialog_button = androidx.core.R.id.dialog_button;
    public static final int dialog_content = com.baidu.crm.splash.R.id.dialog_content;
    public static final int dialog_line = com.baidu.crm.splash.R.id.dialog_line;
    public static final int dialog_loading_image = com.baidu.crm.splash.R.id.dialog_loading_image;
    public static final int dialog_loading_msg = com.baidu.crm.splash.R.id.dialog_loading_msg;
    public static final int drop_view = com.baidu.crm.splash.R.id.drop_view;
    public static final int dropdown_menu = com.baidu.push.R.id.dropdown_menu;
    public static final int edit = com.baidu.crm.splash.R.id.edit;
    public static final int edit_query = com.baidu.push.R.id.edit_query;
    public static final int empty = com.baidu.crm.splash.R.id.empty;
    public static final int empty_view = com.baidu.crm.splash.R.id.empty_view;
    public static final int end = com.baidu.push.R.id.end;
    public static final int end_padder = com.baidu.helios.R.id.end_padder;
    public static final int error_flush = com.baidu.crm.splash.R.id.error_flush;
    public static final int error_img = com.baidu.crm.splash.R.id.error_img;
    /**
     * The only field read from com.baidu.swan.arch. Its neighbours error_tip (walletsdk) and the
     * splash error_ ids come from other classes.
     */
    public static final int error_layout = com.baidu.swan.arch.R.id.error_layout;
    public static final int error_progress = com.baidu.crm.splash.R.id.error_progress;
    public static final int error_tip = com.baidu.walletsdk.R.id.error_tip;
    public static final int error_view_layout = com.baidu.crm.splash.R.id.error_view_layout;
    public static final int et_content = com.baidu.crm.splash.R.id.et_content;
    public static final int expand_activities_button = com.baidu.push.R.id.expand_activities_button;
    public static final int expanded_menu = com.baidu.push.R.id.expanded_menu;
    public static final int fade = com.baidu.push.R.id.fade;
    public static final int fill = com.baidu.push.R.id.fill;
    public static final int filled = com.baidu.push.R.id.filled;
    public static final int fitBottomStart = com.baidu.swan.apps.R.id.fitBottomStart;
    public static final int fitCenter = com.baidu.swan.apps.R.id.fitCenter;
    public static final int fitEnd = com.baidu.swan.apps.R.id.fitEnd;
    public static final int fitStart = com.baidu.swan.apps.R.id.fitStart;
    public static final int fitXY = com.baidu.swan.apps.R.id.fitXY;
    public static final int fixed = com.baidu.push.R.id.fixed;
    public static final int floating = com.baidu.push.R.id.floating;
    public static final int focusCrop = com.baidu.swan.apps.R.id.focusCrop;
    public static final int folding_circles = com.baidu.crm.splash.R.id.folding_circles;
    /**
     * forever is an androidx.core id; the surrounding f- and g- names come from splash or push.
     */
    public static final int forever = androidx.core.R.id.forever;
    public static final int ghost_view = com.baidu.push.R.id.ghost_view;
    public static final int ghost_view_holder = com.baidu.push.R.id.ghost_view_holder;
    public static final int gone = com.baidu.push.R.id.gone;
    public static final int google_music_dices = com.baidu.crm.splash.R.id.google_music_dices;
    public static final int group_divider = com.baidu.push.R.id.group_divider;
    public static final int gv_content = com.baidu.crm.splash.R.id.gv_content;
    /**
     * hardware and, further down, software both come from com.baidu.swan.apps.
     */
    public static final int hardware = com.baidu.swan.apps.R.id.hardware;
    public static final int home = com.baidu.push.R.id.home;
    public static final int icon = androidx.media.R.id.icon;
    public static final int icon_check_change = com.baidu.crm.splash.R.id.icon_check_change;
    public static final int icon_check_invisible = com.baidu.crm.splash.R.id.icon_check_invisible;
    /**
     * icon_group comes from androidx.core, and it sits between icon from androidx.media and the
     * icon_check ids from splash.
     */
    public static final int icon_group = androidx.core.R.id.icon_group;
    public static final int image = com.baidu.push.R.id.image;
    public static final int img = com.baidu.crm.splash.R.id.img;
    public static final int indicators = com.baidu.crm.splash.R.id.indicators;
    public static final int info = androidx.media.R.id.info;
    /**
     * invisible comes from com.baidu.offline, while gone and visible come from the push module's
     * R.
     */
    public static final int invisible = com.baidu.offline.R.id.invisible;
    public static final int ios_style_switch_button = com.baidu.crm.splash.R.id.ios_style_switch_button;
    public static final int italic = androidx.core.R.id.italic;
    public static final int item_touch_helper_previous_elevation = com.baidu.push.R.id.item_touch_helper_previous_elevation;
    public static final int iv_complete = com.baidu.crm.splash.R.id.iv_complete;
    public static final int iv_page_data_empty = com.baidu.crm.splash.R.id.iv_page_data_empty;
    public static final int iv_page_data_empty_bridge = com.baidu.crm.splash.R.id.iv_page_data_empty_bridge;
    public static final int label_arrow = com.baidu.crm.splash.R.id.label_arrow;
    public static final int label_iv = com.baidu.crm.splash.R.id.label_iv;
    public static final int label_msg_tv = com.baidu.crm.splash.R.id.label_msg_tv;
    public static final int label_subTitle = com.baidu.crm.splash.R.id.label_subTitle;
    public static final int label_tv = com.baidu.crm.splash.R.id.label_tv;
    /**
     * labeled is a push id, while the label_ fields above it come from splash, so the two prefixes
     * do not share a source.
     */
    public static final int labeled = com.baidu.push.R.id.labeled;
    public static final int layout = com.baidu.offline.R.id.layout;
    public static final int left = com.baidu.push.R.id.left;
    /**
     * The only field read from com.baidu.poly. line1 and line3 come from androidx.media and line2
     * from the imported scan R, so the four line names draw on three different classes.
     */
    public static final int line = com.baidu.poly.R.id.line;
    public static final int line1 = androidx.media.R.id.line1;
    public static final int line2 = R.id.line2;
    public static final int line3 = androidx.media.R.id.line3;
    public static final int linearLayout = com.baidu.crm.splash.R.id.linearLayout;
    public static final int listMode = com.baidu.push.R.id.listMode;
    public static final int listView = com.baidu.crm.splash.R.id.listView;
    public static final int list_item = com.baidu.push.R.id.list_item;
    /**
     * The ll_ fields all come from the splash module's R.
     */
    public static final int ll_1 = com.baidu.crm.splash.R.id.ll_1;
    public static final int ll_2 = com.baidu.crm.splash.R.id.ll_2;
    public static final int ll_complete = com.baidu.crm.splash.R.id.ll_complete;
    public static final int ll_content = com.baidu.crm.splash.R.id.ll_content;
    public static final int ll_custom_empty_view = com.baidu.crm.splash.R.id.ll_custom_empty_view;
    public static final int ll_grid_item_container = com.baidu.crm.splash.R.id.ll_grid_item_container;
    public static final int ll_inner = com.baidu.crm.splash.R.id.ll_inner;
    public static final int ll_outer = com.baidu.crm.splash.R.id.ll_outer;
    public static final int ll_progressbar_custom_view_pagedata_loader = com.baidu.crm.splash.R.id.ll_progressbar_custom_view_pagedata_loader;
    public static final int ll_swipe = com.baidu.crm.splash.R.id.ll_swipe;
    public static final int ll_with_text = com.baidu.crm.splash.R.id.ll_with_text;
    public static final int ll_without_text = com.baidu.crm.splash.R.id.ll_without_text;
    public static final int load_data_error_layout = com.baidu.crm.splash.R.id.load_data_error_layout;
    public static final int load_data_error_text = com.baidu.crm.splash.R.id.load_data_error_text;
    public static final int load_data_retry = com.baidu.crm.splash.R.id.load_data_retry;
    public static final int loading_img = com.baidu.crm.splash.R.id.loading_img;
    public static final int loading_lottie_view = com.baidu.crm.splash.R.id.loading_lottie_view;
    public static final int loading_tip = com.baidu.crm.splash.R.id.loading_tip;
    public static final int loading_view = com.baidu.crm.splash.R.id.loading_view;
    public static final int loading_view_progress = com.baidu.crm.splash.R.id.loading_view_progress;
    public static final int login_error_btn = com.baidu.crm.splash.R.id.login_error_btn;
    public static final int login_error_view = com.baidu.crm.splash.R.id.login_error_view;
    public static final int lottie = com.baidu.crm.splash.R.id.lottie;
    public static final int lottie_animation_view = com.baidu.crm.splash.R.id.lottie_animation_view;
    /**
     * lottie_layer_name comes from com.baidu.swan.apps, while lottie, lottie_animation_view and
     * lottie_view come from splash.
     */
    public static final int lottie_layer_name = com.baidu.swan.apps.R.id.lottie_layer_name;
    public static final int lottie_view = com.baidu.crm.splash.R.id.lottie_view;
    public static final int lv_content = com.baidu.crm.splash.R.id.lv_content;
    public static final int masked = com.baidu.push.R.id.masked;
    /**
     * media_actions is a helios id; message and mini below it come from push.
     */
    public static final int media_actions = com.baidu.helios.R.id.media_actions;
    public static final int message = com.baidu.push.R.id.message;
    public static final int mini = com.baidu.push.R.id.mini;
    public static final int month_grid = com.baidu.push.R.id.month_grid;
    public static final int month_navigation_bar = com.baidu.push.R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = com.baidu.push.R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = com.baidu.push.R.id.month_navigation_next;
    public static final int month_navigation_previous = com.baidu.push.R.id.month_navigation_previous;
    public static final int month_title = com.baidu.push.R.id.month_title;
    public static final int msg = com.baidu.crm.splash.R.id.msg;
    /**
     * Every mtrl_ field, from mtrl_calendar_day_selector_frame to mtrl_picker_title_text, reads
     * from the push module's R.
     */
    public static final int mtrl_calendar_day_selector_frame = com.baidu.push.R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = com.baidu.push.R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = com.baidu.push.R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = com.baidu.push.R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = com.baidu.push.R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = com.baidu.push.R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = com.baidu.push.R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = com.baidu.push.R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = com.baidu.push.R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = com.baidu.push.R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = com.baidu.push.R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = com.baidu.push.R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = com.baidu.push.R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = com.baidu.push.R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = com.baidu.push.R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = com.baidu.push.R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = com.baidu.push.R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = com.baidu.push.R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = com.baidu.push.R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = com.baidu.push.R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = com.baidu.push.R.id.mtrl_picker_title_text;
    public static final int multi_choice = com.baidu.crm.splash.R.id.multi_choice;
    public static final int multiply = com.baidu.push.R.id.multiply;
    public static final int navigation_header_container = com.baidu.push.R.id.navigation_header_container;
    public static final int negativeButton = com.baidu.crm.splash.R.id.negativeButton;
    public static final int nexus_rotation_cross = com.baidu.crm.splash.R.id.nexus_rotation_cross;
    public static final int none = com.baidu.push.R.id.none;
    public static final int normal = androidx.core.R.id.normal;
    /**
     * The three notification_ ids come from androidx.media.
     */
    public static final int notification_background = androidx.media.R.id.notification_background;
    public static final int notification_main_column = androidx.media.R.id.notification_main_column;
    public static final int notification_main_column_container = androidx.media.R.id.notification_main_column_container;
    public static final int off = com.baidu.push.R.id.off;
    public static final int on = com.baidu.push.R.id.on;
    public static final int outline = com.baidu.push.R.id.outline;
    /**
     * packed, parent, percent and spread come from com.baidu.offline, while parentPanel and
     * parent_matrix next to parent come from push.
     */
    public static final int packed = com.baidu.offline.R.id.packed;
    public static final int page_load = com.baidu.crm.splash.R.id.page_load;
    public static final int parallax = com.baidu.push.R.id.parallax;
    public static final int parent = com.baidu.offline.R.id.parent;
    public static final int parentPanel = com.baidu.push.R.id.parentPanel;
    public static final int parent_matrix = com.baidu.push.R.id.parent_matrix;
    public static final int password_toggle = com.baidu.push.R.id.password_toggle;
    public static final int percent = com.baidu.offline.R.id.percent;
    public static final int pin = com.baidu.push.R.id.pin;
    public static final int pop_layout = com.baidu.crm.splash.R.id.pop_layout;
    public static final int positiveButton = com.baidu.crm.splash.R.id.positiveButton;
    public static final int progress_circular = com.baidu.push.R.id.progress_circular;
    public static final int progress_horizontal = com.baidu.push.R.id.progress_horizontal;
    public static final int progress_view = com.baidu.crm.splash.R.id.progress_view;
    public static final int progressbar_pagedata_loader = com.baidu.crm.splash.R.id.progressbar_pagedata_loader;
    /**
     * The ptr_ fields all come from the splash module's R.
     */
    public static final int ptr_empty_view = com.baidu.crm.splash.R.id.ptr_empty_view;
    public static final int ptr_fl_inner = com.baidu.crm.splash.R.id.ptr_fl_inner;
    public static final int ptr_image = com.baidu.crm.splash.R.id.ptr_image;
    public static final int ptr_list = com.baidu.crm.splash.R.id.ptr_list;
    /**
     * Spelled exactly as its splash source field. It is not an alias of ptr_empty_view, which
     * reads a different field.
     */
    public static final int ptr_mpty = com.baidu.crm.splash.R.id.ptr_mpty;
    public static final int ptr_progress = com.baidu.crm.splash.R.id.ptr_progress;
    public static final int ptr_sub_text = com.baidu.crm.splash.R.id.ptr_sub_text;
    public static final int ptr_text = com.baidu.crm.splash.R.id.ptr_text;
    public static final int radio = com.baidu.push.R.id.radio;
    public static final int rb = com.baidu.crm.splash.R.id.rb;
    public static final int rect = com.baidu.crm.splash.R.id.rect;
    public static final int recycler_foot_id = com.baidu.crm.splash.R.id.recycler_foot_id;
    /**
     * The five refuse_ fields are read through the imported scan R.
     */
    public static final int refuse_cancel_tv = R.id.refuse_cancel_tv;
    public static final int refuse_content_tv = R.id.refuse_content_tv;
    public static final int refuse_open_tv = R.id.refuse_open_tv;
    public static final int refuse_tip_layout = R.id.refuse_tip_layout;
    public static final int refuse_title_tv = R.id.refuse_title_tv;
    /**
     * restart and reverse are the only two fields read from com.baidu.ufosdk.
     */
    public static final int restart = com.baidu.ufosdk.R.id.restart;
    public static final int reverse = com.baidu.ufosdk.R.id.reverse;
    public static final int right = com.baidu.push.R.id.right;
    public static final int right_icon = androidx.media.R.id.right_icon;
    public static final int right_layout = com.baidu.crm.splash.R.id.right_layout;
    public static final int right_side = androidx.media.R.id.right_side;
    public static final int rootLayout = com.baidu.crm.splash.R.id.rootLayout;
    /**
     * root_view comes from walletsdk, while rootLayout just above comes from splash.
     */
    public static final int root_view = com.baidu.walletsdk.R.id.root_view;
    public static final int round_rect = com.baidu.crm.splash.R.id.round_rect;
    public static final int rounded = com.baidu.push.R.id.rounded;
    public static final int row_index_key = com.baidu.push.R.id.row_index_key;
    public static final int rv_product_type = com.baidu.crm.splash.R.id.rv_product_type;
    public static final int save_non_transition_alpha = com.baidu.push.R.id.save_non_transition_alpha;
    public static final int save_overlay_view = com.baidu.push.R.id.save_overlay_view;
    public static final int scale = com.baidu.push.R.id.scale;
    public static final int screen = com.baidu.push.R.id.screen;
    public static final int scrollIndicatorDown = com.baidu.push.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = com.baidu.push.R.id.scrollIndicatorUp;
    public static final int scrollView = com.baidu.push.R.id.scrollView;
    public static final int scrollable = com.baidu.push.R.id.scrollable;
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
    /**
     * select comes from splash, but select_dialog_listview and selected come from push.
     */
    public static final int select = com.baidu.crm.splash.R.id.select;
    public static final int select_dialog_listview = com.baidu.push.R.id.select_dialog_listview;
    public static final int selected = com.baidu.push.R.id.selected;
    public static final int shortcut = com.baidu.push.R.id.shortcut;
    public static final int single_choice = com.baidu.crm.splash.R.id.single_choice;
    public static final int single_layout = com.baidu.crm.splash.R.id.single_layout;
    public static final int slide = com.baidu.push.R.id.slide;
    public static final int snackbar_action = com.baidu.push.R.id.snackbar_action;
    public static final int snackbar_text = com.baidu.push.R.id.snackbar_text;
    public static final int software = com.baidu.swan.apps.R.id.software;
    public static final int spacer = com.baidu.push.R.id.spacer;
    public static final int split_action_bar = com.baidu.push.R.id.split_action_bar;
    /**
     * spread and spread_inside come from com.baidu.offline, while the src_ ids after them come
     * from push.
     */
    public static final int spread = com.baidu.offline.R.id.spread;
    public static final int spread_inside = com.baidu.offline.R.id.spread_inside;
    public static final int src_atop = com.baidu.push.R.id.src_atop;
    public static final int src_in = com.baidu.push.R.id.src_in;
    public static final int src_over = com.baidu.push.R.id.src_over;
    /**
     * The srl_ fields, including srl_tag, come from the splash module's R.
     */
    public static final int srl_classics_arrow = com.baidu.crm.splash.R.id.srl_classics_arrow;
    public static final int srl_classics_center = com.baidu.crm.splash.R.id.srl_classics_center;
    public static final int srl_classics_progress = com.baidu.crm.splash.R.id.srl_classics_progress;
    public static final int srl_classics_title = com.baidu.crm.splash.R.id.srl_classics_title;
    public static final int srl_classics_update = com.baidu.crm.splash.R.id.srl_classics_update;
    public static final int srl_tag = com.baidu.crm.splash.R.id.srl_tag;
    public static final int start = com.baidu.push.R.id.start;
    /**
     * status_bar_latest_event_content is the last of the helios ids in this class.
     */
    public static final int status_bar_latest_event_content = com.baidu.helios.R.id.status_bar_latest_event_content;
    public static final int stretch = com.baidu.push.R.id.stretch;
    public static final int submenuarrow = com.baidu.push.R.id.submenuarrow;
    public static final int submit_area = com.baidu.push.R.id.submit_area;
    public static final int tabMode = com.baidu.push.R.id.tabMode;
    public static final int tab_tv = com.baidu.crm.splash.R.id.tab_tv;
    /**
     * The tag_ ids have three sources. The accessibility ones and tag_screen_reader_focusable come
     * from push, tag_first and tag_list_view from splash, and tag_transition_group and the two
     * tag_unhandled ids from androidx.media.
     */
    public static final int tag_accessibility_actions = com.baidu.push.R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = com.baidu.push.R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = com.baidu.push.R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = com.baidu.push.R.id.tag_accessibility_pane_title;
    public static final int tag_first = com.baidu.crm.splash.R.id.tag_first;
    public static final int tag_list_view = com.baidu.crm.splash.R.id.tag_list_view;
    public static final int tag_screen_reader_focusable = com.baidu.push.R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = androidx.media.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = androidx.media.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = androidx.media.R.id.tag_unhandled_key_listeners;
    public static final int temp_view = com.baidu.crm.splash.R.id.temp_view;
    /**
     * The four test_ ids come from push.
     */
    public static final int test_checkbox_android_button_tint = com.baidu.push.R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = com.baidu.push.R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = com.baidu.push.R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = com.baidu.push.R.id.test_radiobutton_app_button_tint;
    /**
     * text and text2 come from androidx.media, while text1 between them comes from walletsdk.
     */
    public static final int text = androidx.media.R.id.text;
    public static final int text1 = com.baidu.walletsdk.R.id.text1;
    public static final int text2 = androidx.media.R.id.text2;
    public static final int textSpacerNoButtons = com.baidu.push.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = com.baidu.push.R.id.textSpacerNoTitle;
    public static final int text_input_end_icon = com.baidu.push.R.id.text_input_end_icon;
    public static final int text_input_start_icon = com.baidu.push.R.id.text_input_start_icon;
    public static final int text_num = com.baidu.crm.splash.R.id.text_num;
    public static final int text_speech = com.baidu.crm.splash.R.id.text_speech;
    public static final int textinput_counter = com.baidu.push.R.id.textinput_counter;
    public static final int textinput_error = com.baidu.push.R.id.textinput_error;
    public static final int textinput_helper_text = com.baidu.push.R.id.textinput_helper_text;
    public static final int textinput_placeholder = com.baidu.push.R.id.textinput_placeholder;
    public static final int textinput_prefix_text = com.baidu.push.R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = com.baidu.push.R.id.textinput_suffix_text;
    /**
     * time and title come from androidx.media, title_panel from swan.apps, title_tv from the
     * imported scan R, and the remaining title ids from push or splash.
     */
    public static final int time = androidx.media.R.id.time;
    public static final int title = androidx.media.R.id.title;
    public static final int titleDividerNoCustom = com.baidu.push.R.id.titleDividerNoCustom;
    public static final int title_divider = com.baidu.crm.splash.R.id.title_divider;
    public static final int title_panel = com.baidu.swan.apps.R.id.title_panel;
    public static final int title_template = com.baidu.push.R.id.title_template;
    public static final int title_tv = R.id.title_tv;
    public static final int to_home_page = com.baidu.crm.splash.R.id.to_home_page;
    public static final int top = com.baidu.push.R.id.top;
    public static final int topPanel = com.baidu.push.R.id.topPanel;
    public static final int touch_outside = com.baidu.push.R.id.touch_outside;
    public static final int transition_current_scene = com.baidu.push.R.id.transition_current_scene;
    public static final int transition_layout_save = com.baidu.push.R.id.transition_layout_save;
    public static final int transition_position = com.baidu.push.R.id.transition_position;
    public static final int transition_scene_layoutid_cache = com.baidu.push.R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = com.baidu.push.R.id.transition_transform;
    /**
     * The tv_ fields, from tv_add_button_title to tv_title, all come from the splash module's R.
     */
    public static final int tv_add_button_title = com.baidu.crm.splash.R.id.tv_add_button_title;
    public static final int tv_add_item = com.baidu.crm.splash.R.id.tv_add_item;
    public static final int tv_complete = com.baidu.crm.splash.R.id.tv_complete;
    public static final int tv_content = com.baidu.crm.splash.R.id.tv_content;
    public static final int tv_content_date = com.baidu.crm.splash.R.id.tv_content_date;
    public static final int tv_error_info = com.baidu.crm.splash.R.id.tv_error_info;
    public static final int tv_essential = com.baidu.crm.splash.R.id.tv_essential;
    public static final int tv_group_title = com.baidu.crm.splash.R.id.tv_group_title;
    public static final int tv_multi_suggest_title = com.baidu.crm.splash.R.id.tv_multi_suggest_title;
    public static final int tv_page_data_empty = com.baidu.crm.splash.R.id.tv_page_data_empty;
    public static final int tv_page_data_empty_bridge = com.baidu.crm.splash.R.id.tv_page_data_empty_bridge;
    public static final int tv_page_data_empty_bridge_black = com.baidu.crm.splash.R.id.tv_page_data_empty_bridge_black;
    public static final int tv_page_data_empty_btn = com.baidu.crm.splash.R.id.tv_page_data_empty_btn;
    public static final int tv_pagedata_loader = com.baidu.crm.splash.R.id.tv_pagedata_loader;
    public static final int tv_radio_title = com.baidu.crm.splash.R.id.tv_radio_title;
    public static final int tv_reason = com.baidu.crm.splash.R.id.tv_reason;
    public static final int tv_system_offer_info_prefix = com.baidu.crm.splash.R.id.tv_system_offer_info_prefix;
    public static final int tv_system_offer_info_suffix = com.baidu.crm.splash.R.id.tv_system_offer_info_suffix;
    public static final int tv_tip = com.baidu.crm.splash.R.id.tv_tip;
    public static final int tv_title = com.baidu.crm.splash.R.id.tv_title;
    /**
     * unchecked, uniform, unlabeled and up come from push.
     */
    public static final int unchecked = com.baidu.push.R.id.unchecked;
    public static final int uniform = com.baidu.push.R.id.uniform;
    public static final int unlabeled = com.baidu.push.R.id.unlabeled;
    public static final int up = com.baidu.push.R.id.up;
    /**
     * viewLoading, viewPager, view_error_line and view_zhanwei_input_horizontal come from splash,
     * and view_offset_helper comes from push.
     */
    public static final int viewLoading = com.baidu.crm.splash.R.id.viewLoading;
    public static final int viewPager = com.baidu.crm.splash.R.id.viewPager;
    public static final int view_error_line = com.baidu.crm.splash.R.id.view_error_line;
    public static final int view_offset_helper = com.baidu.push.R.id.view_offset_helper;
    public static final int view_zhanwei_input_horizontal = com.baidu.crm.splash.R.id.view_zhanwei_input_horizontal;
    public static final int visible = com.baidu.push.R.id.visible;
    public static final int withinBounds = com.baidu.push.R.id.withinBounds;
    /**
     * wrap comes from com.baidu.offline, while wrap_content right after it comes from the push
     * module's R, so the two are separate fields with separate sources.
     */
    public static final int wrap = com.baidu.offline.R.id.wrap;
    public static final int wrap_content = com.baidu.push.R.id.wrap_content;
    public static final int zero_corner_chip = com.baidu.push.R.id.zero_corner_chip;
    /**
     * The only instance field in the class. As transient it is skipped by Java's default
     * serialization, and this class neither reads nor writes it.
     */
    public transient FieldHolder $fh;

    static {
        // Runs after every field initializer above, because Java executes static field
        // initializers and static blocks in source order. If loading any referenced R class fails
        // here or in those initializers, this class's initialization fails as a whole, and later
        // attempts to initialize it throw NoClassDefFoundError.
        base_activity_layout1 = R.id.base_activity_layout1;
    }
}
