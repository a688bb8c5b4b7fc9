package com.baidu.newbridge;

import android.content.Context;

/**
 * What a page with a loading area offers its presenter: the page states (loading, error, empty)
 * and a blocking loading dialog. LoadingBaseFragment implements it.
 */
public interface PageLoadingContract {

    void showPageLoadingView();

    void showPageErrorView(String errorText);

    void showPageEmptyView();

    void setPageLoadingViewGone();

    void showLoadDialog();

    void dismissLoadDialog();

    Context getViewContext();
}
