/*
 * Holds the shared string constants used by the tracking helpers. Most are page identifiers passed
 * as the page argument of tracking calls, and one is an event name for page-load reporting.
 * UBCUtils uses PAGE_ID_HOME as the page of the install click it sends on first open.
 */
package com.baidu.newbridge.utils.tracking;

/**
 * Fields of an interface are implicitly public, static and final, so these values are fixed at
 * compile time and can be read without an instance.
 */
public interface TrackConstants {
    /**
     * Two identifiers follow an "app_" plus digits pattern, unlike most of the descriptive ones,
     * so match the exact string when searching reports.
     */
    String PAGE_ID_MAIN = "app_50001";
    String PAGE_ID_HOME = "home";
    String PAGE_ID_MARKET = "operation";
    String PAGE_ID_MARKET_DIALOG = "operation_pop";
    String PAGE_ID_CARD_DETAIL = "card_detail";
    String PAGE_ID_MINE = "mine";
    String PAGE_ID_TAB = "tab"; //页面通用的tab按钮
    String PAGE_ID_SETTING = "setting_page";
    String PAGE_ID_SCAN = "scan";
    String PAGE_ID_MAP = "map_search";
    String PAGE_ID_MINE_CARDS = "mine_cards";
    String PAGE_ID_CARD_EDIT = "card_edit";
    String PAGE_ID_COMPANY = "companyDetail";
    String PAGE_ID_CLAIM = "company_claim";
    String PAGE_ID_VIDEO = "company_video";
    String PAGE_ID_HOT_NEWS = "hotNews";
    String PAGE_ID_SENIOR = "senior_search";
    String PAGE_ID_PUSH = "app_50004";
    String PAGE_ID_PUSH_BIND = "app_50600";
    String PAGE_ID_DETAIL_NOTIFICATION = "detail_notification";
    String PAGE_ID_BRAND_LIST = "brandList";
    String PAGE_ID_COMPANY_LIST = "search_company_list";
    String PAGE_ID_COMPANY_SEARCH = "search_company";
    String PAGE_ID_BOSS_LIST = "search_boss_list";
    String PAGE_ID_BOSS_SEARCH = "search_boss";
    String PAGE_ID_BRAND_SEARCH = "brandSearch";
    String PAGE_ID_BRAND_RETRIEVE = "brandRetrieve";
    String PAGE_ID_AI_SEARCH = "scan_ai";
    String PAGE_ID_AI_SEARCH_RESULE = "scan_ai_result";
    String PAGE_ID_MONITOR = "monitor";
    String PAGE_ID_MONITOR_SET = "monitor_setting";
    String PAGE_ID_ADD_MONITOR_LIST = "add_monitor_list";
    String PAGE_ID_MAP_SEARCH_ADDRESS = "map_search_address";
    String PAGE_ID_MONITOR_DAILY = "monitor_daily";
    String PAGE_ID_COUPON = "pay_coupons";
    String PAGE_ID_CLAIM_LIST = "claim_list";
    String PAGE_ID_CLAIM_RIGHT_MANAGE = "claim_right_manage";
    String PAGE_ID_CLAIM_CLAIM_RIGHT_MANAGE_DIALOG = "claim_right_manage_dialog";
    String PAGE_ID_MONITOR_DAILY_DETAIL = "monitor_daily_detail";
    String PAGE_ID_INVITE_CODE = "inviteCode";//口令页
    String PAGE_ID_GIVE_MEMBER = "giveMembers";//领取页
    String PAGE_ID_APP_EVOKE = "app_evoke";//App Evoke

    /**
     * This is an event name rather than a page identifier.
     */
    String EVENT_PAGE_LOAD = "aiqichaandroidload";

}
