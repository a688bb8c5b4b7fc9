/*
 * Defines named int codes for the places a verification or claim flow can be entered from. It has
 * no methods, so callers only pass these values around. The codes fall in three blocks: 2102 to
 * 2127, 2201, and 2401 to 2402, with 2109 and 2110 unused. Every value is distinct, so a new entry
 * needs a number not already taken here.
 */
package com.baidu.newbridge.company.community;

/**
 * 认证入口
 */
public class IdentifyEntry {

    /**
     * 主要人员
     */
    public static final int ZHU_YAO_RENG_YUAN = 2102;

    /**
     * 股东信息
     */
    public static final int GU_DONG_XIN_XI = 2103;

    public static final int JING_GANG_WEI = 2104;

    /**
     * 我的页面头像标签
     */
    public static final int MINE_HEAD_LABEL = 2105;

    public static final int MINE_SHE_QU_IDENTIFY = 2106;

    public static final int BOSS_DETAIL_IDENTIFY = 2107;

    /**
     * boss 点击邀请
     */
    public static final int BOSS_DETAIL_YAO_QING = 2108;

    /**
     * 发帖提示弹窗
     */
    public static final int TIE_ZI_DIALOG = 2111;

    public static final int CLAIM = 2112;

    public static final int IDENTIFY = 2113;

    /**
     * 公司详情
     */
    public static final int COMPANY_DETAIL = 2114;

    /**
     * 我的页面我的公司
     */
    public static final int FROM_MINE_MINE_COMPANY = 2115;

    /**
     * 我的权益
     */
    public static final int FROM_MINE_MINE_RIGHTS = 2116;

    public static final int FROM_COMPANY_DETAIL_CLAIM = 2117;

    public static final int FROM_COMPANY_DETAIL_MODIFY = 2118;

    public static final int FROM_MINE_SHOW_QUAN_DIALOG = 2119;

    public static final int FROM_CLAIM_LIST_FAIL = 2120;

    public static final int FROM_QI_YE_SHUO_SHI = 2121;

    public static final int FROM_SHEN_FEN_REN_ZHENG_CLAIM = 2122;

    public static final int FROM_SHEN_FEN_REN_ZHENG_CHA_KAN = 2123;

    /**
     * A separate code from FROM_COMPANY_DETAIL_MODIFY (2118), so a reader of the code can tell the
     * two modify entries apart.
     */
    public static final int FROM_COMPANY_DETAIL_MODIFY_2 = 2124;

    /**
     * 认证工商
     */
    public static final int FROM_COMPANY_DETAIL_GONG_SHANG = 2125;


    /**
     * 认证股东
     */
    public static final int FROM_COMPANY_DETAIL_GU_DONG = 2126;

    /**
     * 认证人员
     */
    public static final int FROM_COMPANY_DETAIL_PEOPLE = 2127;

    /**
     * 发现认证
     */
    public static final int FIND_IDENTIFY = 2201;

    /**
     * 首页广告
     */
    public static final int HOME_BANNER = 2401;

    /**
     * Shares the 24xx block with HOME_BANNER, one number above it.
     */
    public static final int IDENTIFY_BANNER = 2402;
}
