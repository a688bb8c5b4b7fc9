package com.baidu.newbridge.rating.manager;

/**
 * 评分规则行为
 */
public enum RuleAction {

    // 搜索企业
    SEARCH_COMPANY("1"),
    // 搜索老板
    SEARCH_BOSS("2"),
    // 发送回复
    SEND_REPLY("3"),
    // 赞一下
    ZAN("4"),
    // 添加监控
    ADD_MONITOR("5"),
    // 高级搜索
    SENIOR_SEARCH("6"),
    // 签到
    SIGN("7"),
    // 搜索地图
    SEARCH_MAP("8"),
    // 导出
    EXPORT("9");

    /**
     * Numeric string code for the action. Keep the codes unique across the actions.
     */
    private String action;

    RuleAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }


}
