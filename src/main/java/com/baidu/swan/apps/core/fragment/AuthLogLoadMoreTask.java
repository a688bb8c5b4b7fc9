package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.setting.oauth.record.AuthRecordListModel;

/**
 * Holds the index, the fragment and the extra records until run, which passes the index and the
 * records unchanged to the fragment's onMoreRecordsLoaded.
 */
public final class AuthLogLoadMoreTask implements Runnable {
    public final int $index;
    public final SwanAppAuthorityLogFragment $this_onLoadMoreData;
    public final AuthRecordListModel $tmpData;

    public AuthLogLoadMoreTask(int i, SwanAppAuthorityLogFragment swanAppAuthorityLogFragment, AuthRecordListModel authRecordListModel) {
        this.$index = i;
        this.$this_onLoadMoreData = swanAppAuthorityLogFragment;
        this.$tmpData = authRecordListModel;
    }

    @Override
    public final void run() {
        this.$this_onLoadMoreData.onMoreRecordsLoaded(this.$index, this.$tmpData);
    }
}
