/*
 * Runnable that holds a fragment and a record list model, and when run hands that model unchanged
 * to the fragment's onRecordsLoaded, so it can be posted to whatever thread should deliver the
 * records.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.setting.oauth.record.AuthRecordListModel;

public final class AuthLogInitDataTask implements Runnable {
    public final SwanAppAuthorityLogFragment $fragment;
    public final AuthRecordListModel $recordModel;

    public AuthLogInitDataTask(SwanAppAuthorityLogFragment swanAppAuthorityLogFragment, AuthRecordListModel authRecordListModel) {
        this.$fragment = swanAppAuthorityLogFragment;
        this.$recordModel = authRecordListModel;
    }

    @Override
    public final void run() {
        this.$fragment.onRecordsLoaded(this.$recordModel);
    }
}
