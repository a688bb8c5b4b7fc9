/*
 * Zero-argument action that calls resume on the Demand it was built with.
 */
package com.baidu.newbridge;

public class ResumeAction implements ZeroArgAction {
    public final DemandOperator.Demand demand;

    public ResumeAction(DemandOperator.Demand demand2) {
        this.demand = demand2;
    }

    @Override
    public void call() {
        this.demand.resume();
    }
}
