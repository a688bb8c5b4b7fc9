/*
 * Callback base class with empty default hooks, so subclasses override only the events they need.
 */
package com.baidu.newbridge.utils.company;

public abstract class CompanyListener {

    public void onAllSucceeded(){}

    ;

    public void onSucceeded(Object obj) {
    }

    public void onComplete() {
    }
}
