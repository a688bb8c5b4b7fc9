/*
 * Stand-in for the mini-program (swan) engine's authorization log; no mini-program runs. The
 * records are kept in memory (no upload server), newest first.
 */
package com.baidu.swan.apps.setting.oauth.record;

import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import java.util.ArrayList;
import java.util.List;

public class SwanAppAuthRecordManager {
    public static final SwanAppAuthRecordManager INSTANCE = new SwanAppAuthRecordManager();

    /** Records in one page of the log. */
    public static final int PAGE_SIZE = 20;

    private static final List<AuthRecordModel> RECORDS = new ArrayList<>();

    public static void uploadAuthRecordsInIoThread() {
    }

    /** Records that the permission was used now. */
    public static void record(String text) {
        synchronized (RECORDS) {
            RECORDS.add(0, new AuthRecordModel(text, System.currentTimeMillis()));
        }
    }

    /** Reads the page of records from offset on the IO thread and hands it to callback there. */
    public static void queryRecordsInIoThread(int offset, TypedCallback<AuthRecordListModel> callback) {
        SwanAppExecutorUtils.postOnIO(() -> {
            AuthRecordListModel model;
            synchronized (RECORDS) {
                int end = Math.min(RECORDS.size(), offset + PAGE_SIZE);
                boolean hasMore = end < RECORDS.size();
                model = new AuthRecordListModel(new ArrayList<>(RECORDS.subList(Math.min(offset, end), end)),
                        hasMore ? end : 0, hasMore);
            }
            callback.onCallback(model);
        }, "queryAuthRecords");
    }
}
