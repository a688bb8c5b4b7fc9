package com.baidu.newbridge.common;

import android.content.Context;

/**
 * Page-state callbacks a presenter uses to switch a screen between loading, empty, error and
 * content views. LoadingBaseActivity implements all of them.
 */
public interface BaseLoadingView {

    /**
     * 显示加载框
     */
    void showLoadDialog();

    /**
     * 取消加载框
     */
    void dismissLoadDialog();

    /**
     * 关闭页面
     */
    void closeActivity();

    /**
     * 显示页面加载视图
     */
    void showPageLoadingView();

    /**
     * 显示页面无数据view
     */
    void showPageEmptyView();

    /**
     * 显示页面无数据view
     *
     * @param emptyTips
     */
    void showPageEmptyView(String emptyTips);

    /**
     * 显示页面无数据view
     */
    void showPageEmptyBlackView(String empty, String emptyType);

    /**
     * 显示页面无数据view
     */
    void showPageEmptyBlackView(String empty, String emptyType, String button);

    /**
     * 加载出错的页面
     */
    void showPageErrorView();

    /**
     * 加载出错的页面
     */
    void showPageErrorView(String errorTip);

    /**
     * 加载出错的页面
     *
     * @param tryAgain     是否显示重试按钮
     * @param gestureLayer 用户手势引导
     */
    void showPageErrorView(String errorTip, boolean tryAgain, int gestureLayer);

    /**
     * 关闭页面加载视图
     */
    void setPageLoadingViewGone();

    /**
     * 获取绑定的上下文
     *
     * @return
     */
    Context getViewContext();
}
