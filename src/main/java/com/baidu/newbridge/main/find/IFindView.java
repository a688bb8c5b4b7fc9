/*
 * Callbacks through which a view is told the loading, success, empty or failure state of a data
 * request.
 */
package com.baidu.newbridge.main.find;

import com.baidu.newbridge.common.BaseLoadingView;

public interface IFindView extends BaseLoadingView {

    public void onSuccess(Object obj);

    public void onEmpty(String msg);

    public void onFail(int errNo, String errMsg);

    public void onLoading();

}
