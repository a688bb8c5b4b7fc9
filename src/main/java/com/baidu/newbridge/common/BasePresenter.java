/*
 * Declares a presenter bound to a view of type V, with start and destroy hooks.
 */
package com.baidu.newbridge.common;

public interface BasePresenter<V> {

    /**
     * 获取绑定的View
     *
     * @return
     */
    public V getView();

    /**
     * 初始化View数据
     */
    public void start();

    /**
     * 页面销毁处理
     */
    public void onDestroy();
}
