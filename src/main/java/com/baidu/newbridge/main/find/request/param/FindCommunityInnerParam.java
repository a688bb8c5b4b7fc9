/*
 * Paging values for a community request, kept as strings; page size starts at "5" while page
 * number stays null until set.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindCommunityInnerParam implements KeepAttr {

    private String pageNum;

    /**
     * This default applies only to new instances; setPageSize replaces it with any string, null
     * included.
     */
    private String pageSize = "5";

    public final String getPageNum() {
        return this.pageNum;
    }

    public final String getPageSize() {
        return this.pageSize;
    }

    public final void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
