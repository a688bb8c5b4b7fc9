package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.utils.router.model.NaModuleModel;

/**
 * 剪贴板中带来的下载应用口令（JSON），action 与弹窗种类的 key 相同时弹出，点击后按其中的路由打开
 */
public class DownloadAppModel extends NaModuleModel {
    private String action;

    public String getAction() {
        return action;
    }
}
