/*
 * Sends positive request amounts to the Demand's requestMore, ignores zero, and rejects negative
 * amounts with IllegalArgumentException.
 */
package com.baidu.newbridge;

public class DemandRequester implements RequestProducer {
    public final DemandOperator.Demand demand;

    public DemandRequester(DemandOperator.Demand demand2) {
        this.demand = demand2;
    }

    @Override
    public void request(long j) {
        // A zero request matches neither branch and has no effect.
        if (j > 0) {
            this.demand.requestMore(j);
        } else if (j < 0) {
            throw new IllegalArgumentException("n >= 0 expected but it was " + j);
        }
    }
}
