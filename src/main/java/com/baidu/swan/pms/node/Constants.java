/*
 * Collects the string keys and fixed values that the node code uses when it reads server JSON.
 * errno and data are read by AbsNodeProcessor.getData. The other keys name node types, the version
 * fields of single nodes and config entries inside them, and CODE holds result codes.
 */
package com.baidu.swan.pms.node;

public class Constants {

    /**
     * 通用节点共用key
     */
    public static final String KEY_VERSION = "version";
    /**
     * Key of the object that AbsNodeProcessor.getData returns on success.
     */
    public static final String KEY_DATA = "data";
    /**
     * Key of the status code; getData accepts only 0 and reads a missing value as -1.
     */
    public static final String KEY_ERRNO = "errno";
    public static final String KEY_TYPE = "type";
    public static final String KEY_BUNDLE_ID = "bundle_id";
    public static final String KEY_VERSION_CODE = "version_code";

    public static final String KEY_VERSION_NAME = "version_name";



    /**
     * Keys under which each named node reports its own version; the long-press text menu also has
     * a separate detail key two lines below.
     */
    public static final String KEY_LANDSCAPE_NODE_VERSION = "landscape_node_version";
    public static final String KEY_LINGJING_NODE_VERSION = "lingjing_node_version";
    public static final String KEY_TTS_NODE_VERSION = "tts_node_version";
    public static final String KEY_PICKER_REGION_NODE_VERSION = "picker_region_node_version";
    public static final String KEY_CUSTOM_PANEL_MENU_NODE_VERSION = "custom_panel_menu_node_version";
    public static final String KEY_LONGPRESS_TEXT_MENU_NODE_VERSION = "longpress_custom_textmenu_node_version";
    public static final String KEY_LONGPRESS_TEXT_MENU_DATA = "longpress_custom_textmenu_detail";

    public static final String DEFAULT_VERSION = "0";

    public static final String KEY_MAX_EMIT_APP_CLOSE_NUM = "max_emit_app_close_num";

    public static final String KEY_AGENT_CENTER_SCHEME = "agent_center_scheme";

    public static final String KEY_CUSTOM_PANEL_MENU_CONFIG = "custom_panel_menu_config";

    public static final String KEY_PICKER_REGION_JSON_URL = "picker_region_json_url";

    public static final String KEY_TTS_EXTRACT_JS_URL = "extract_js_url";

    public static final String KEY_DYNAMIC_LIB_UPDATE_NODE_VERSION = "dynamic_lib_force_update_node_version";

    public static final String KEY_SIMPLE_CONTROL_ITEM_VERSION = "simple_control_item_version";

    /**
     * 不同节点类型值
     */
    public static final String NODE_PACKAGE = "package";
    /**
     * Further node type values, kept as plain strings like NODE_PACKAGE.
     */
    public static final String NODE_HOST = "host";
    public static final String NODE_COMMON = "common";
    public static final String NODE_UBC = "ubc";
    public static final String NODE_CERES = "ceres";

    /**
     * Version and data keys for offline UBC content, spelt like the NODE_UBC type value.
     */
    public static final String KEY_UBC_OFFLINE_VERSION = "ubc_offline_version";
    public static final String KEY_UBC_OFFLINE_DATA = "ubc_offline_data";

    /**
     * Version and switch keys for package-fetch retry; GET_PKG_NOT_RETRY and GET_PKG_RETRY below
     * are the two int values named for that switch.
     */
    public static final String KEY_RETRY_VERSION = "get_pkg_retry_version";
    public static final String KEY_RETRY_SWITCH = "get_pkg_retry_switch";

    public static final int GET_PKG_NOT_RETRY = 0;
    public static final int GET_PKG_RETRY = 1;

    public static final String KEY_LANDSCAPE_INFO_EXPIRE_TIME = "landscape_info_expire_time";

    public static final String KEY_WEB_MODE_DEGRADE_LIST = "web_mode_degrade_list";
    public static final String KEY_BEIAN_URL = "beian_url";
    public static final String KEY_RETRIEVE_LOG_VERSION = "retrieve_log_version";

    // 是否强制webview降级
    public static final String KEY_FORCE_WEB_MODE_DEGRADE_SWITCH = "force_web_mode_degrade_switch";

    /**
     * webview-mode相关node
     */
    // 组件是否开启web-mode
    public static final String KEY_WEB_MODE_SWITCH = "web_mode_switch";

    // 强制更新lib的共用节点 node key
    public static final String KEY_DYNAMIC_LIB_UPDATE_CONFIG = "dynamic_lib_force_update_config";

    /**
     * Result codes compared as ints; SUCCESS equals the errno value 0 that getData accepts.
     */
    public static class CODE {
        /** 成功 */
        public static final int SUCCESS = 0;
        /** 服务器回包是最新的不需要更新 */
        public static final int ERR_LATEST = 1010;
        /** 获取基本配置失败 */
        public static final int ERR_GET_CONFIG_NODE_FAIL = 1017;

    }
}
