/*
 * Groups a query string, a type string and a FindPageParam for paging. All three start null, and
 * the setters store whatever they receive without checks, so page stays null until it is set.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindTieZiInnerParam implements KeepAttr {

    private String query;
    private String type;
    private FindPageParam page;

    public final FindPageParam getPage() {
        return this.page;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getType() {
        return this.type;
    }

    public final void setPage(FindPageParam findPageParam) {
        this.page = findPageParam;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final void setType(String type) {
        this.type = type;
    }

}
