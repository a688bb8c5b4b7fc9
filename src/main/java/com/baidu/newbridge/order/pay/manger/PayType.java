/*
 * Lists the paid features and entry points that can lead to a payment. Each entry has a display
 * name, a numeric id, an optional string key and a required VIP level that defaults to 1. Two
 * static lookups map back from the string key or from the numeric id, and both return null when
 * nothing matches. Only entries declared with a trailing string have a key, so the string lookup
 * can find just those.
 */
package com.baidu.newbridge.order.pay.manger;

import android.text.TextUtils;

import com.baidu.crm.utils.StringUtil;

/**
 * Both getPayType lookups return the first match in declaration order.
 */
public enum PayType {

    /**
     * 监控
     */
    MONITOR("监控", 1),

    /**
     * 财产线索
     */
    ASSET("财产线索", 2),

    /**
     * 导出
     */
    EXPORT("导出", 84),

    /**
     * 风险
     */
    RISK("风险", 4),

    /**
     * 高级搜索
     */
    SENIOR("高级搜索", 5),

    /**
     * 高级筛选
     */
    FILTER("高级筛选", 6),

    /**
     * 查关系
     */
    RELATION("查关系", 7),

    /**
     * 会员专区
     */
    VIP("会员专区", 8),

    /**
     * 新网快查
     */
    ICP("新网快查", 9),

    /**
     * 股权结构图
     */
    STOCK("股权结构图", 10, "structurechart"),

    /**
     * 疑似实际控制人
     */
    CONTROL("疑似实际控制人", 11, "doubtcontroller"),

    /**
     * 企业受益股东
     */
    PROFIT("企业受益股东", 12, "finalbenefit"),

    /**
     * 关联方认定图
     */
    IDENTIFICATION("关联方认定图", 13, "glf"),

    /**
     * 最终受益人
     */
    BENEFICIARY("最终受益人", 14, "benefitperson"),

    /**
     * 控股企业
     */
    HOLD("控股企业", 15, "holds"),

    /**
     * 企业集团
     */
    GROUP("企业集团", 16, "group"),

    /**
     * 人员详情
     */
    BOSS("人员详情", 19),

    /**
     * 订单续费
     */
    RENEW("订单续费", 20),

    /**
     * 风险动态
     */
    RISK_DYNAMIC("风险动态", 21, "rislintel"),

    /**
     * 同电话企业-更多电话
     */
    MORE_PHONE("更多电话", 22),

    /**
     * 同电话企业
     */
    SAME_PHONE_COMPANY("同电话企业", 23),

    /**
     * 企业征信报告
     */
    COMPANY_REPORT("企业征信报告", 24),

    /**
     * 老板风险
     */
    BOSS_RISK("老板风险", 33),

    /**
     * 空壳扫描
     */
    SHELL("空壳扫描", 34),

    /**
     * 涉诉关系
     */
    LITIGATION("涉诉关系", 35),

    /**
     * 企业风险扫描
     */
    RISK_SCAN_COMPANY("企业风险", 36),

    /**
     * 人员风险扫描
     */
    RISK_SCAN_PERSON("人员风险", 37),

    /**
     * 老板详情动态
     */
    BOSS_DETAIL_DYNAMIC("老板详情动态", 40, "personintel"),

    /**
     * 老板详情集团
     */
    BOSS_GROUP("老板详情集团", 41),

    /**
     * 老板风险关注
     */
    BOSS_RISK_FOCUS("老板风险关注", 45),

    /**
     * 间接持股
     */
    INDIRECT_SHARE_HOLD("间接持股企业", 49),

    /**
     * 老板人员简历
     */
    BOSS_RESUME("老板履历", 52),

    /**
     * 老板财产线索
     */
    BOSS_PROPERTY_CLUE("老板财产线索", 53),

    /**
     * 新增企业
     */
    NEW_COMP("新增企业", 58),

    /**
     * 开庭公告
     */
    COURT_NOTICE("开庭公告", 76),

    /**
     * 主要人员
     */
    MAIN_PERSON("主要人员", 80),

    /**
     * 工商注册
     */
    REGISTER("工商注册", 81),

    /**
     * 企业详情
     */
    COMPANY_DETAIL("企业详情", 83),

    /**
     * 专业会员图标
     */
    APP_ICON_PVIP("专业会员图标", 85, 2),

    /**
     * 超级会员图标
     */
    APP_ICON_SVIP("超级会员图标", 86),

    /**
     * 首页开通会员
     */
    HOME_PAY("首页开通会员", 87),

    /**
     * 企业详情底部
     */
    COMPANY_DETAIL_BOTTOM("企业详情底部", 88),

    /**
     * 老板详情底部
     */
    BOSS_BOTTOM("老板详情底部", 89),

    /**
     * 发票抬头
     */
    INVOICE("发票抬头", 90),

    /**
     * 债务
     */
    DEBT("债务", 91),

    /**
     * 导出上限
     */
    EXPORT_LIMIT("导出上限", 92),

    /**
     * 地图快搜
     */
    MAP_FAST_SEARCH("地图快搜", 93),

    /**
     * 更多搜索
     */
    MORE_SEARCH("更多搜索", 94),

    /**
     * 社区等级
     */
    COMMUNITY_LEVEL("社区等级", 95),

    /**
     * 企业历史信息
     */
    COMPANY_DETAIL_HISTORY("企业历史信息", 96);

    /**
     * sType stays null for entries declared without a string key, for example MONITOR.
     */
    private String name, sType;
    private int type;

    /**
     * 所需会员等级，对应 SVIPManager.coveredVipLevel：1 任一会员，2 专业会员及以上，3 仅 SVIP_PRO
     */
    private int vipLevel = 1;

    /**
     * Only the first string argument is kept and any extra ones are ignored; with none, sType
     * stays null.
     */
    PayType(String name, int pid, String... sType) {
        this.name = name;
        this.type = pid;
        if (sType != null && sType.length >= 1) {
            this.sType = sType[0];
        }
    }

    /**
     * Chains to the main constructor and then overrides vipLevel; APP_ICON_PVIP is the only entry
     * that uses it, which sets level 2.
     */
    PayType(String name, int pid, int vipLevel, String... sType) {
        this(name, pid, sType);
        this.vipLevel = vipLevel;
    }

    public static PayType getPayType(String sType) {
        // A null or empty key returns null at once, so an empty string never matches an entry that
        // has no key.
        if (TextUtils.isEmpty(sType)) {
            return null;
        }
        for (PayType type : values()) {
            // Compares the key with each entry in turn; for example "glf" returns IDENTIFICATION.
            if (StringUtil.isEquals(sType, type.getSType())) {
                return type;
            }
        }
        return null;
    }

    public String getSType() {
        return sType;
    }

    public int getType() {
        return type;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Linear scan by numeric id; 84 returns EXPORT, and an unused id such as 3 returns null.
     */
    public static PayType getPayType(int type) {
        for (PayType payType : values()) {
            if (type == payType.getType()) {
                return payType;
            }
        }
        return null;
    }
}
