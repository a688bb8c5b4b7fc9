/*
 * Shared menu constants: integer message-type codes, string keys for unread-message data and
 * shield state, the count label "99+", and three refresh-type values for menu tips.
 */
package com.baidu.swan.menu;

/**
 * menu constant class
 */
public class MenuConstant {
    /**
     * Message-type codes are plain integers, so code that receives them can only tell the types
     * apart by these values.
     */
    public final static int MESSAGE_TYPE_MESSAGE = 999;
    public final static int MESSAGE_TYPE_SERVICE_NOTIFICATIONS = 17;
    public final static int MESSAGE_TYPE_MARKETING = 27;
    public final static int MESSAGE_TYPE_CUSTOMER_SERVICE = 7;
    public final static int MESSAGE_TYPE_GLOBAL_NOTICE = 666;
    public final static int MESSAGE_TYPE_GLOBAL_NOTICE_PRIVATE = 555;
    public final static int MESSAGE_TYPE_GLOBAL_PRIVATE = 888;

    /**
     * Any code that stores or reads unread data under these keys must use the same string values.
     */
    public static final String KEY_UNREAD_PA_UID_LIST = "pa_uid_list";
    public static final String KEY_UNREAD_MESSAGE_SUM = "pa_unread_sums";
    public static final String KEY_UNREAD_MESSAGE_CHAT_TYPE = "pa_type";
    public static final String KEY_UNREAD_MESSAGE_PAID = "pa_uid";
    public static final String KEY_UNREAD_LIST = "un_read_list";

    public final static String KEY_SHIELD_STATE = "shield_state";

    public final static String MAX_NEWS_COUNT = "99+";
    /**
     * 不刷新菜单或将菜单刷新到初始态
     */
    public static final int REFRESH_TYPE_NO_TIP = 0;
    /**
     * 刷新菜单为文本提示
     */
    public static final int REFRESH_TYPE_TEXT_TIP = 1;
    /**
     * 刷新菜单提示为点状提示
     */
    public static final int REFRESH_TYPE_DOT_TIP = 2;
}
