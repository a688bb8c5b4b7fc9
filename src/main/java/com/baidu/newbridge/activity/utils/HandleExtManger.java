/*
 * Routes an extension key to its action: a null or empty key returns at once, "news" makes a new
 * JinGangNewsManger and calls loadNews(true), and any other key is ignored.
 */
package com.baidu.newbridge.activity.utils;

import android.text.TextUtils;

import com.baidu.newbridge.main.home.manger.JinGangNewsManger;

/**
 * 处理外部扩展功能的管理类
 */

public class HandleExtManger {

    /**
     * 分发拓展功能
     */
    public void dispatchExtension(String str){
        if (TextUtils.isEmpty(str)){
            return;
        }
        switch (str) {
            case "news":
                // 打开快讯
                openNews();
                break;
            default:
                break;
        }
    }

    private void openNews() {
        JinGangNewsManger manger = new JinGangNewsManger();
        manger.loadNews(true);
    }
}
