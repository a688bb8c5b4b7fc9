/*
 * Callback contract with one method per outcome a DataSource2 reports: cancellation, failure, new
 * result and progress.
 */
package com.baidu.newbridge;

public interface DataSubscriber<T> {
    void onCancellation(DataSource2<T> dataSource2);

    void onFailure(DataSource2<T> dataSource2);

    void onNewResult(DataSource2<T> dataSource2);

    void onProgressUpdate(DataSource2<T> dataSource2);
}
