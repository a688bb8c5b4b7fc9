/*
 * Callback that a page request uses to report a loaded page, or a failure with a code and
 * messages.
 */
package com.baidu.newbridge.view.listview.page;

import com.baidu.crm.customui.listview.page.IPageModel;

public interface OnPageDataListener {
    void onSuccess(IPageModel pageModel);

    void onFail(int code,String... errorMsg);
}
