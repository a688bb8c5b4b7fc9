/*
 * Wraps one paging object in the field param, which stays null until setParam stores one.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindCommunityParam implements KeepAttr {

    private FindCommunityInnerParam param;

    public final FindCommunityInnerParam getParam() {
        return this.param;
    }

    public final void setParam(FindCommunityInnerParam findCommunityInnerParam) {
        this.param = findCommunityInnerParam;
    }
}
