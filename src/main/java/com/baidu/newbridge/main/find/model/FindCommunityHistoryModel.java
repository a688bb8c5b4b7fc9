/*
 * Holds a list of FindCommunityModel entries. The list is stored and returned as given and may be
 * null.
 */
package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public final class FindCommunityHistoryModel implements KeepAttr {

    private List<FindCommunityModel> list;

    public final List<FindCommunityModel> getList() {
        return list;
    }

    public final void setList(List<FindCommunityModel> list) {
        this.list = list;
    }
}
