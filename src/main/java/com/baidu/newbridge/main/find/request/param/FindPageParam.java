/*
 * Carries paging values for a request as strings, starting at page "0" with size "10". Both
 * setters pass the new value to NullCheckUtils.checkNotNullParameter before storing it, so a null
 * is never stored through them.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.NullCheckUtils;
import com.baidu.newbridge.utils.KeepAttr;

public final class FindPageParam implements KeepAttr {

    private String currPage = "0";

    private String pageSize = "10";

    public final String getCurrPage() {
        return this.currPage;
    }

    public final String getPageSize() {
        return this.pageSize;
    }

    public final void setCurrPage(String currPage) {
        NullCheckUtils.checkNotNullParameter(currPage, "<set-?>");
        this.currPage = currPage;
    }

    public final void setPageSize(String pageSize) {
        NullCheckUtils.checkNotNullParameter(pageSize, "<set-?>");
        this.pageSize = pageSize;
    }

}
