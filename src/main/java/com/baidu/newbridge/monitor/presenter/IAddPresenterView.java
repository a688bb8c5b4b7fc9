/*
 * View callbacks for the add flow: the hot list has loaded, and the loading dialog is shown or
 * dismissed.
 */
package com.baidu.newbridge.monitor.presenter;

public interface IAddPresenterView {
    void onHotListSuccess();

    void showLoadingDialog();

    void dismissLoadingDialog();
}
