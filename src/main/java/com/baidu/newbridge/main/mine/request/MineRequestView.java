package com.baidu.newbridge.main.mine.request;

import android.content.Context;
import android.net.Uri;

import com.baidu.newbridge.main.mine.model.MineLabelModel1;

/**
 * View contract for the mine page: T is the model passed to onSuccess, and the other methods
 * switch loading, error, empty and navigation states.
 */
public interface MineRequestView<T> {

    void onSuccess(T model, String str);

    void hidePageLoadingView();

    void showPageErrorView(String str);

    void showPageLoadingView();

    void showEmptyView();

    void showLoadingDialog(String str, boolean fullScreen);

    void disLoadingDialog();

    void toNaTargetPage(String str, String str2);

    void toH5TargetPage(String targetPage, String title, String str2);

    Context getMineContext();

    void showLabel(MineLabelModel1 labelModel);

    void showImage(Uri uri, boolean isRadius);

    void onFailed(int i, String errorMsg, String str);

}
