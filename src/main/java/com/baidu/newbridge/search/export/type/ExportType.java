package com.baidu.newbridge.search.export.type;

import android.text.TextUtils;

/**
 * 数据导出的来源类型。type 为跳转导出页与导出接口所带的值；pro 表示该来源只对高级会员开放。
 * 各值的线上取值不可考，这里取各来源名的小写形式，且没有来源标为仅高级会员。
 */
public enum ExportType {
    SEARCH("search", false),
    MAP("map", false),
    MAP_FAST_SEARCH("map_fast_search", false),
    CLUE("clue", false),
    NEW_COMP("new_comp", false),
    BOSS_DYNAMIC("boss_dynamic", false),
    LINK_SEARCH("link_search", false);

    private final String type;
    private final boolean pro;

    ExportType(String type, boolean pro) {
        this.type = type;
        this.pro = pro;
    }

    public String getType() {
        return type;
    }

    public boolean isPro() {
        return pro;
    }

    /**
     * 按 type 取来源，未知或为空时返回 null
     */
    public static ExportType getExportType(String type) {
        for (ExportType item : values()) {
            if (TextUtils.equals(item.type, type)) {
                return item;
            }
        }
        return null;
    }
}
