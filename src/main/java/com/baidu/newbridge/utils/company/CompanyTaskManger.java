/*
 * Aggregates the states of its task list and notifies one listener. onAllSucceeded fires when
 * every task has state 1, and onSucceeded fires when none has state 0. Both checks return early
 * when the list is empty or canceled is set.
 */
package com.baidu.newbridge.utils.company;

import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyTaskManger {

    CompanyListener listener;
    boolean canceled;
    List<CompanyTask> tasks = new ArrayList<CompanyTask>();

    final void notifyAllSucceeded() {
        if (ListUtil.isEmpty(tasks) || canceled) {
            return;
        }
        // Any task not in state 1, including the initial -1, blocks the all-succeeded
        // notification.
        for (CompanyTask task : tasks) {
            if (task.getState() != 1) {
                return;
            }
        }
        if (null != listener) {
            listener.onAllSucceeded();
        }
    }

    final void notifyAllCompleted(Object result) {
        if (ListUtil.isEmpty(tasks) || canceled) {
            return;
        }
        // Only state 0 blocks here, so tasks still at -1 count as finished for this check.
        for (CompanyTask task : tasks) {
            if (task.getState() == 0) {
                return;
            }
        }
        if (null != listener) {
            listener.onSucceeded(result);
        }
    }


}
