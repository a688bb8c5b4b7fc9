package com.baidu.crm.customui.baseview;

/**
 * 页面的头部、内容、底部准备步骤，页面创建时（init之后）依次调用
 */
public interface PrepareView {

    void prepareHeaderView();

    void prepareContentView();

    void prepareFooterView();
}
