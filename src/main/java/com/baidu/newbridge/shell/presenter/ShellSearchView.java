/*
 * Callback contract the presenter drives: context, paged list view, page-load notice and result
 * delivery, with an optional failure hook.
 */
package com.baidu.newbridge.shell.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.PageListView;

public interface ShellSearchView {
    void onSuccess(Object res, String content);

    default void onFail(String type, String content) {
    }

    PageListView getListView();

    void onLoad(int p);

    Context getViewContext();
}
