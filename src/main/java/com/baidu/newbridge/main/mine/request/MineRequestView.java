package com.baidu.newbridge.main.mine.request;

import android.content.Context;
import android.net.Uri;

import com.baidu.newbridge.main.mine.model.MineLabelModel1;

/**
 * View contract for the mine page: T is the model passed to onSuccess, and the other methods
 * switch loading, error, empty and navigation states. Implementers override only the states they
 * show; the others do nothing.
 */
public interface MineRequestView<T> {

    void onSuccess(T model, String str);

    default void hidePageLoadingView() {
    }

    default void showPageErrorView(String str) {
    }

    default void showPageLoadingView() {
    }

    default void showEmptyView() {
    }

    default void showLoadingDialog(String str, boolean fullScreen) {
    }

    default void disLoadingDialog() {
    }

    default void toNaTargetPage(String str, String str2) {
    }

    default void toH5TargetPage(String targetPage, String title, String str2) {
    }

    Context getMineContext();

    default void showLabel(MineLabelModel1 labelModel) {
    }

    default void showImage(Uri uri, boolean isRadius) {
    }

    void onFailed(int i, String errorMsg, String str);

}
