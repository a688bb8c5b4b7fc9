/*
 * Same shape as FindCommunityParam: a single param field holding a paging object, null until set.
 */
package com.baidu.newbridge.main.find.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindCommunityParamLogin implements KeepAttr {

    private FindCommunityInnerParam param;

    public final FindCommunityInnerParam getParam() {
        return this.param;
    }

    public final void setParam(FindCommunityInnerParam findCommunityInnerParam) {
        this.param = findCommunityInnerParam;
    }
}
