/*
 * Lists the content kinds that can carry comments, each with a numeric code string, a Chinese
 * label and a string key, and resolves a key back to its kind.
 */
package com.baidu.newbridge.expert;

import com.baidu.crm.utils.StringUtil;

public enum CommentType {
    MATERIEL("0", "问答", "materiel"),
    EXPERT_VIDEO("1", "专家视频", "aiqichaexpertvideo"),
    NEWS("2", "新闻", "aiqichanews"),
    MORNING_NEWS("3", "早报", "aiqichareport"),
    HAO_KAN_VIDEO("4", "好看视频", "baidumedia"),
    SHE_QU("5", "企业说事", "aiqichacommunity"),
    ;

    private String type;
    private String content;
    private String strType;

    CommentType(String type, String content, String strType) {
        this.type = type;
        this.content = content;
        this.strType = strType;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getStrType() {
        return strType;
    }

    /**
     * Compares this kind's key with the given one through StringUtil.isEquals.
     */
    public boolean isComment(String strType) {
        return StringUtil.isEquals(getStrType(), strType);
    }

    /**
     * Returns the first kind in declaration order whose key matches, e.g. "aiqichanews" gives
     * NEWS; an unknown key gives null.
     */
    public static CommentType getByStrType(String strType) {
        for (CommentType type : values()) {
            if (type.isComment(strType)) {
                return type;
            }
        }
        return null;
    }
}
