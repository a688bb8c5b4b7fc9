/*
 * Receives group results of type T; isTab tells which request failed.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.common.BaseLoadingView;

public interface ICompanyGroupView<T> extends BaseLoadingView {
    public void onSuccess(T model);

    public void onFailed(int errorNo, String errorMsg, boolean isTab);
}
