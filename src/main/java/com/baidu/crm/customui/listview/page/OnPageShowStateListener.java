package com.baidu.crm.customui.listview.page;

/**
 * @function 对外显示空白页与错误页
 */
public interface OnPageShowStateListener {

    //显示网络错误切图
    public void showError(String... messages);

    //显示空白页
    public void showEmpty();
}
