/*
 * Forwards task callbacks to its manager. Success events go to the manager's aggregate checks.
 * onComplete reaches the manager's listener only when no task has state 0 and the manager is not
 * canceled.
 */
package com.baidu.newbridge.utils.company;

class CompanyTaskManger$1 extends CompanyListener {
    CompanyTaskManger manager;

    public void onAllSucceeded() {
        this.manager.notifyAllSucceeded();
    }

    public void onComplete() {
        for (CompanyTask task : this.manager.tasks) {
            if (task.getState() == 0) {
                return;
            }
        }
        if (this.manager.listener != null && !this.manager.canceled) {
            this.manager.listener.onComplete();
        }
    }

    public void onSucceeded(Object obj) {
        this.manager.notifyAllCompleted(obj);
    }
}
