/*
 * Fixed set of home ranking lists, each with a request tag, a display title and a subtitle such as
 * "TOP10" or "TOP100".
 */
package com.baidu.newbridge.main.home.view.company;

public enum HomeBottomType {

    FINANCE("finance", "新获融资企业", "TOP10"),
    REGISTER("register", "最新注册企业", "TOP10"),
    CLIME("claim", "最新入驻企业", "TOP10"),
    SEARCH_COMPANY("company", "企业热榜", "TOP100"),
    SEARCH_PERSON("person", "人物热榜", "TOP50");

    /**
     * Set once in the constructor and never changed afterwards, because the enum offers only
     * getters.
     */
    private String tag;
    private String title;
    private String subTitle;

    /**
     * @param tag      榜单 tag
     * @param title    榜单 title
     * @param subTitle 榜单 副标题
     */
    HomeBottomType(String tag, String title, String subTitle) {
        this.tag = tag;
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
