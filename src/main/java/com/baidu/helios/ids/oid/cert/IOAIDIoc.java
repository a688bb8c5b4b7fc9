/*
 * Callback for reporting an error code and message as a statistic.
 */
package com.baidu.helios.ids.oid.cert;

public interface IOAIDIoc {
    void doStatistic(String errorCode, String errorMsg);
}
