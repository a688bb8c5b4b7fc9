/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.record;

import java.util.List;

/**
 * One page of authorization records: the records, the offset of the next page and whether there
 * is one.
 */
public class AuthRecordListModel {
    public final List<AuthRecordModel> recordList;
    public final int offset;
    public final boolean hasMore;

    public AuthRecordListModel(List<AuthRecordModel> recordList, int offset, boolean hasMore) {
        this.recordList = recordList;
        this.offset = offset;
        this.hasMore = hasMore;
    }
}
