/*
 * Gathers view id constants under short names in one class, each copied from the R.id class of the
 * app or of another module. Callers read ids from here instead of importing several R classes.
 * Each name can appear only once in the class, so an id that exists under the same name in more
 * than one module has one chosen source.
 */
package com.baidu.newbridge;

import com.baidu.xin.aiqicha.R;

public final class ResourceIds {

    /**
     * These five take their values from the com.baidu.helios R class rather than the app's own.
     */
    public static final int action0 = com.baidu.helios.R.id.action0;
    public static final int cancel_action = com.baidu.helios.R.id.cancel_action;
    public static final int end_padder = com.baidu.helios.R.id.end_padder;
    public static final int media_actions = com.baidu.helios.R.id.media_actions;
    public static final int status_bar_latest_event_content = com.baidu.helios.R.id.status_bar_latest_event_content;

    /**
     * Mostly from the app's own R, imported above, but progress, video_view, tv_title, iv_share
     * and center are read from other modules' R classes. Each of those fields compiles only while
     * that module still declares the id.
     */
    public static final int jc_back = R.id.jc_back;
    public static final int jc_title = R.id.jc_title;
    public static final int current = R.id.current;
    public static final int total = R.id.total;
    public static final int progress = com.baidu.walletsdk.R.id.progress;
    public static final int thumb = R.id.thumb;
    public static final int tv_time = R.id.tv_time;
    public static final int video_view = com.baidu.swan.apps.R.id.video_view;
    public static final int iv_back = R.id.iv_back;
    public static final int tv_title = com.baidu.crm.splash.R.id.tv_title;
    public static final int iv_share = com.baidu.swan.arch.R.id.iv_share;
    public static final int clarity = R.id.clarity;
    public static final int layout_top = R.id.layout_top;
    public static final int center = com.baidu.push.R.id.center;
    public static final int bottom_seek_progress = R.id.bottom_seek_progress;
    public static final int iv_fullscreen = R.id.iv_fullscreen;
    public static final int layout_bottom = R.id.layout_bottom;
    public static final int replay_layout = R.id.replay_layout;
    public static final int duration_image_tip = R.id.duration_image_tip;
    public static final int tv_current = R.id.tv_current;
    public static final int duration_progressbar = R.id.duration_progressbar;
    public static final int tv_duration = R.id.tv_duration;
    public static final int volume_progressbar = R.id.volume_progressbar;
    public static final int loading = R.id.loading;
    public static final int tv_use_time = R.id.tv_use_time;
    public static final int pb_loading = R.id.pb_loading;
    public static final int iv_play = R.id.iv_play;
    public static final int seekBar = R.id.seekBar;
    public static final int rl_play_finish = R.id.rl_play_finish;
    public static final int iv_replay = R.id.iv_replay;
    public static final int ll_play_control = R.id.ll_play_control;
    public static final int voice = R.id.voice;
    public static final int fullscreen = R.id.fullscreen;

    /**
     * Also from the app's own R class.
     */
    public static final int surface_container = R.id.surface_container;
    public static final int videoView = R.id.videoView;
    public static final int media = R.id.media;
    public static final int mediaController = R.id.mediaController;

    public static final int share_layout = R.id.share_layout;

    /**
     * Read from the androidx.media and androidx.core R classes under the same names the libraries
     * use. The two sources are mixed line by line, so check the module before moving one.
     */
    public static final int tag_transition_group = androidx.media.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = androidx.media.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = androidx.media.R.id.tag_unhandled_key_listeners;
    public static final int action_container = androidx.media.R.id.action_container;
    public static final int action_divider = androidx.media.R.id.action_divider;
    public static final int action_image = androidx.media.R.id.action_image;
    public static final int action_text = androidx.media.R.id.action_text;
    public static final int actions = androidx.media.R.id.actions;
    public static final int async = androidx.core.R.id.async;
    public static final int blocking = androidx.core.R.id.blocking;
    public static final int chronometer = androidx.media.R.id.chronometer;
    public static final int forever = androidx.core.R.id.forever;
    public static final int icon = androidx.media.R.id.icon;
    public static final int icon_group = androidx.core.R.id.icon_group;
    public static final int info = androidx.media.R.id.info;
    public static final int italic = androidx.core.R.id.italic;
    public static final int line1 = androidx.media.R.id.line1;
    public static final int line3 = androidx.media.R.id.line3;
    public static final int normal = androidx.core.R.id.normal;
    public static final int notification_background = androidx.media.R.id.notification_background;
    public static final int notification_main_column = androidx.media.R.id.notification_main_column;
    public static final int notification_main_column_container = androidx.media.R.id.notification_main_column_container;
    public static final int right_icon = androidx.media.R.id.right_icon;
    public static final int right_side = androidx.media.R.id.right_side;
    public static final int text = androidx.media.R.id.text;
    public static final int text2 = androidx.media.R.id.text2;
    public static final int time = androidx.media.R.id.time;
    public static final int title = androidx.media.R.id.title;
    
    /**
     * All seven come from com.baidu.swan.apps; video_view above reads from the same class.
     */
    public static final int fitCenter = com.baidu.swan.apps.R.id.fitCenter;
    public static final int fitEnd = com.baidu.swan.apps.R.id.fitEnd;
    public static final int fitStart = com.baidu.swan.apps.R.id.fitStart;
    public static final int fitXY = com.baidu.swan.apps.R.id.fitXY;
    public static final int centerCrop = com.baidu.swan.apps.R.id.centerCrop;
    public static final int centerInside = com.baidu.swan.apps.R.id.centerInside;
    public static final int focusCrop = com.baidu.swan.apps.R.id.focusCrop;

    /**
     * Taken from com.baidu.offline's R class.
     */
    public static final int parent = com.baidu.offline.R.id.parent;
    public static final int percent = com.baidu.offline.R.id.percent;
    public static final int invisible = com.baidu.offline.R.id.invisible;
    public static final int spread = com.baidu.offline.R.id.spread;
    public static final int spread_inside = com.baidu.offline.R.id.spread_inside;
    public static final int packed = com.baidu.offline.R.id.packed;
    public static final int wrap = com.baidu.offline.R.id.wrap;

    /**
     * The longest block, all read from com.baidu.push's R class, including short names such as up,
     * home, top, bottom, left, right, start, end and none. When the source field is a compile-time
     * constant, Java copies its value into each class that reads these fields, so those classes
     * must be recompiled when resource ids change.
     */
    public static final int default_activity_button = com.baidu.push.R.id.default_activity_button;
    public static final int list_item = com.baidu.push.R.id.list_item;
    public static final int activity_chooser_view_content = com.baidu.push.R.id.activity_chooser_view_content;
    public static final int up = com.baidu.push.R.id.up;
    public static final int expand_activities_button = com.baidu.push.R.id.expand_activities_button;
    public static final int image = com.baidu.push.R.id.image;
    public static final int expanded_menu = com.baidu.push.R.id.expanded_menu;
    public static final int action_bar_root = com.baidu.push.R.id.action_bar_root;
    public static final int action_bar = com.baidu.push.R.id.action_bar;
    public static final int progress_circular = com.baidu.push.R.id.progress_circular;
    public static final int progress_horizontal = com.baidu.push.R.id.progress_horizontal;
    public static final int home = com.baidu.push.R.id.home;
    public static final int action_bar_container = com.baidu.push.R.id.action_bar_container;
    public static final int action_bar_title = com.baidu.push.R.id.action_bar_title;
    public static final int action_bar_subtitle = com.baidu.push.R.id.action_bar_subtitle;
    public static final int textSpacerNoButtons = com.baidu.push.R.id.textSpacerNoButtons;
    public static final int scrollIndicatorUp = com.baidu.push.R.id.scrollIndicatorUp;
    public static final int scrollIndicatorDown = com.baidu.push.R.id.scrollIndicatorDown;
    public static final int select_dialog_listview = com.baidu.push.R.id.select_dialog_listview;
    public static final int submit_area = com.baidu.push.R.id.submit_area;
    public static final int action_menu_divider = com.baidu.push.R.id.action_menu_divider;
    public static final int right = com.baidu.push.R.id.right;
    public static final int left = com.baidu.push.R.id.left;
    public static final int action_menu_presenter = com.baidu.push.R.id.action_menu_presenter;
    public static final int decor_content_parent = com.baidu.push.R.id.decor_content_parent;
    public static final int group_divider = com.baidu.push.R.id.group_divider;
    public static final int search_button = com.baidu.push.R.id.search_button;
    public static final int search_edit_frame = com.baidu.push.R.id.search_edit_frame;
    public static final int search_mag_icon = com.baidu.push.R.id.search_mag_icon;
    public static final int search_close_btn = com.baidu.push.R.id.search_close_btn;
    public static final int screen = com.baidu.push.R.id.screen;
    public static final int search_src_text = com.baidu.push.R.id.search_src_text;
    public static final int search_go_btn = com.baidu.push.R.id.search_go_btn;
    public static final int search_voice_btn = com.baidu.push.R.id.search_voice_btn;
    public static final int checkbox = com.baidu.push.R.id.checkbox;
    public static final int none = com.baidu.push.R.id.none;
    public static final int radio = com.baidu.push.R.id.radio;
    public static final int shortcut = com.baidu.push.R.id.shortcut;
    public static final int split_action_bar = com.baidu.push.R.id.split_action_bar;
    public static final int tabMode = com.baidu.push.R.id.tabMode;
    public static final int submenuarrow = com.baidu.push.R.id.submenuarrow;
    public static final int action_mode_bar = com.baidu.push.R.id.action_mode_bar;
    public static final int action_mode_bar_stub = com.baidu.push.R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = com.baidu.push.R.id.action_mode_close_button;
    public static final int alertTitle = com.baidu.push.R.id.alertTitle;
    public static final int content = com.baidu.push.R.id.content;
    public static final int customPanel = com.baidu.push.R.id.customPanel;
    public static final int custom = com.baidu.push.R.id.custom;
    public static final int parentPanel = com.baidu.push.R.id.parentPanel;
    public static final int contentPanel = com.baidu.push.R.id.contentPanel;
    public static final int titleDividerNoCustom = com.baidu.push.R.id.titleDividerNoCustom;
    public static final int title_template = com.baidu.push.R.id.title_template;
    public static final int topPanel = com.baidu.push.R.id.topPanel;
    public static final int top = com.baidu.push.R.id.top;
    public static final int multiply = com.baidu.push.R.id.multiply;
    public static final int src_atop = com.baidu.push.R.id.src_atop;
    public static final int src_in = com.baidu.push.R.id.src_in;
    public static final int bottom = com.baidu.push.R.id.bottom;
    public static final int src_over = com.baidu.push.R.id.src_over;
    public static final int buttonPanel = com.baidu.push.R.id.buttonPanel;
    public static final int end = com.baidu.push.R.id.end;
    public static final int spacer = com.baidu.push.R.id.spacer;
    public static final int uniform = com.baidu.push.R.id.uniform;
    public static final int edit_query = com.baidu.push.R.id.edit_query;
    public static final int start = com.baidu.push.R.id.start;
    public static final int search_badge = com.baidu.push.R.id.search_badge;
    public static final int search_bar = com.baidu.push.R.id.search_bar;
    public static final int search_plate = com.baidu.push.R.id.search_plate;
    public static final int message = com.baidu.push.R.id.message;
    public static final int add = com.baidu.push.R.id.add;
    public static final int gone = com.baidu.push.R.id.gone;
    public static final int action_bar_activity_content = com.baidu.push.R.id.action_bar_activity_content;
    public static final int action_bar_spinner = com.baidu.push.R.id.action_bar_spinner;
    public static final int action_context_bar = com.baidu.push.R.id.action_context_bar;
    public static final int listMode = com.baidu.push.R.id.listMode;
    public static final int scrollView = com.baidu.push.R.id.scrollView;
    public static final int textSpacerNoTitle = com.baidu.push.R.id.textSpacerNoTitle;
    public static final int wrap_content = com.baidu.push.R.id.wrap_content;
}
