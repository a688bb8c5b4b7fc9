/*
 * Callback for one page request, reporting a page model or failure.
 */
package com.baidu.crm.customui.listview.page;

public interface OnPageDataListener<T> {

    //获取成功
    public void onSuccess(IPageModel iPageModel);

    //获取失败
    public void onFail(int errorCode, String... messages);

}
