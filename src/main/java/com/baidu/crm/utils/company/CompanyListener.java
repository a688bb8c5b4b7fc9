/*
 * Callbacks for one load: optional loading and completion hooks, plus required success and
 * failure.
 */
package com.baidu.crm.utils.company;

public interface CompanyListener {
    public default void onShowLoading() {
    }

    public void onLoadSuccess();

    public void onLoadFail(Object obj);

    public default void onLoadComplete() {
    }
}
