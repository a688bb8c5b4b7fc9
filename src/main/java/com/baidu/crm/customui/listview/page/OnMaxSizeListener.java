package com.baidu.crm.customui.listview.page;

/**
 * @function 列表长度监听
 */
public interface OnMaxSizeListener {

    //每页达到最大
    public void onMaxSize(int mPositionState);
}
